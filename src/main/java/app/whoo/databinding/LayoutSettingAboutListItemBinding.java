/*
 * Declares the data-binding class for an about-settings list item, which exposes one title
 * TextView and no bindable variables. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's ID. Overloads that
 * take no component pass DataBindingUtil's default component.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.whoo.R;

public abstract class LayoutSettingAboutListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  /**
   * _localFieldCount is the number of observable local fields the base class tracks. title is the
   * view already resolved from the layout.
   */
  protected LayoutSettingAboutListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  @NonNull
  public static LayoutSettingAboutListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This delegates with DataBindingUtil.getDefaultComponent(), which is null when no default
    // component has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSettingAboutListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates layout_setting_about_list_item and returns its generated binding.
    // The view is added to root only when attachToRoot is true.
    return ViewDataBinding.<LayoutSettingAboutListItemBinding>inflateInternal(inflater, R.layout.layout_setting_about_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSettingAboutListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSettingAboutListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This passes a null root with attachToRoot false, so the view is returned detached.
    return ViewDataBinding.<LayoutSettingAboutListItemBinding>inflateInternal(inflater, R.layout.layout_setting_about_list_item, null, false, component);
  }

  @NonNull
  public static LayoutSettingAboutListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSettingAboutListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the base bind returning the binding class mapped to
    // layout_setting_about_list_item.
    return (LayoutSettingAboutListItemBinding)bind(component, view, R.layout.layout_setting_about_list_item);
  }
}
