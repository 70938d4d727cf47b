/*
 * Abstract data-binding handle for one recommendation entry, exposing its button, icon image and
 * name text. The inflate overloads resolve to ViewDataBinding.inflateInternal with
 * R.layout.layout_user_page_recommendation_item, and the bind overloads resolve to
 * ViewDataBinding.bind with that id. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The subclass registered for the layout finds the views
 * and calls the protected constructor.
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
import app.whoo.ui.common.SuperEllipsizedImage;

import com.google.android.material.button.MaterialButton;

public abstract class LayoutUserPageRecommendationItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final SuperEllipsizedImage icon;

  @NonNull
  public final TextView name;

  /**
   * Parameter order is button, icon, name. _localFieldCount goes to ViewDataBinding as the count
   * of tracked observable fields, which the subclass passes as zero.
   */
  protected LayoutUserPageRecommendationItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton button, SuperEllipsizedImage icon, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.icon = icon;
    this.name = name;
  }

  @NonNull
  public static LayoutUserPageRecommendationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the entry takes root's layout parameters
    // without being added as a child, leaving the caller to add it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutUserPageRecommendationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutUserPageRecommendationItemBinding>inflateInternal(inflater, R.layout.layout_user_page_recommendation_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutUserPageRecommendationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the entry's root has no layout parameters until it is added to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutUserPageRecommendationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutUserPageRecommendationItemBinding>inflateInternal(inflater, R.layout.layout_user_page_recommendation_item, null, false, component);
  }

  public static LayoutUserPageRecommendationItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutUserPageRecommendationItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of this layout, because the result of the lookup by its layout id is
    // cast to this type.
    return (LayoutUserPageRecommendationItemBinding)bind(component, view, R.layout.layout_user_page_recommendation_item);
  }
}
