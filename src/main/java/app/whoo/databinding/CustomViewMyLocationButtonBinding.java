/*
 * Abstract data-binding base for the custom_view_my_location_button layout, exposing its single
 * SuperEllipsesImageView. The inflate and bind overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take the component as
 * Object. Those call ViewDataBinding's inflateInternal or bind with this layout's id, and the
 * instance the library builds for that id is returned as this type.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.whoo.R;
import app.whoo.ui.SuperEllipsesImageView;

public abstract class CustomViewMyLocationButtonBinding extends ViewDataBinding {
  @NonNull
  public final SuperEllipsesImageView ellipsesImageView;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to reserve; the concrete
   * subclass passes 0 because it observes nothing.
   */
  protected CustomViewMyLocationButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SuperEllipsesImageView ellipsesImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ellipsesImageView = ellipsesImageView;
  }

  @NonNull
  public static CustomViewMyLocationButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null only when attachToRoot is false, since the library needs a parent to attach
    // to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CustomViewMyLocationButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which generated binding the library creates for the inflated view.
    return ViewDataBinding.<CustomViewMyLocationButtonBinding>inflateInternal(inflater, R.layout.custom_view_my_location_button, root, attachToRoot, component);
  }

  @NonNull
  public static CustomViewMyLocationButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CustomViewMyLocationButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false inflate the view detached and without layout params from a parent.
    return ViewDataBinding.<CustomViewMyLocationButtonBinding>inflateInternal(inflater, R.layout.custom_view_my_location_button, null, false, component);
  }

  @NonNull
  public static CustomViewMyLocationButtonBinding bind(@NonNull View view) {
    // Uses the default component so callers need not supply one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CustomViewMyLocationButtonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library maps the view to a binding by this layout id, and the result is cast down to
    // this type.
    return (CustomViewMyLocationButtonBinding)bind(component, view, R.layout.custom_view_my_location_button);
  }
}
