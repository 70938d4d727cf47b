/*
 * Declares the abstract data-binding type for layout_account_list_item, exposing two
 * ShapeableImageView fields and two TextView fields that a subclass fills from the mapped views.
 * Every inflate overload ends in ViewDataBinding.inflateInternal, and every bind overload ends in
 * ViewDataBinding.bind, both with this layout's resource id. When no component is passed,
 * DataBindingUtil.getDefaultComponent supplies one. The instance returned is whatever the
 * data-binding runtime creates for that layout, cast to this type.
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

import com.google.android.material.imageview.ShapeableImageView;

public abstract class LayoutAccountListItemBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final ShapeableImageView shareIcon;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textValue;

  /**
   * Forwards the component, root view and local field count to ViewDataBinding, then stores the
   * four views handed in by the subclass.
   */
  protected LayoutAccountListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView icon, ShapeableImageView shareIcon, TextView textTitle, TextView textValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.shareIcon = shareIcon;
    this.textTitle = textTitle;
    this.textValue = textValue;
  }

  @NonNull
  public static LayoutAccountListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAccountListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes attachToRoot straight to the runtime, unlike the view-binding classes here that
    // attach by hand.
    return ViewDataBinding.<LayoutAccountListItemBinding>inflateInternal(inflater, R.layout.layout_account_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAccountListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAccountListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutAccountListItemBinding>inflateInternal(inflater, R.layout.layout_account_list_item, null, false, component);
  }

  public static LayoutAccountListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAccountListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime's bind returns a ViewDataBinding for the layout id; the cast assumes the view
    // was inflated from layout_account_list_item.
    return (LayoutAccountListItemBinding)bind(component, view, R.layout.layout_account_list_item);
  }
}
