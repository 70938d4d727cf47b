/*
 * Declares the data-binding class for a block-list settings item. It exposes a name text, a
 * container around it, an image, a settings icon and a settings button container, and has no
 * bindable variables. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout's ID. Overloads without a component use DataBindingUtil's
 * default component.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.whoo.R;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class LayoutSettingBlockListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView displayName;

  @NonNull
  public final LinearLayoutCompat displayNameArea;

  @NonNull
  public final ShapeableImageView friendImageView;

  @NonNull
  public final ImageView settings;

  @NonNull
  public final LinearLayoutCompat settingsButton;

  /**
   * The concrete subclass resolves all five views from the layout before calling this.
   * _localFieldCount is the number of observable fields the base class should track.
   */
  protected LayoutSettingBlockListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView displayName, LinearLayoutCompat displayNameArea,
      ShapeableImageView friendImageView, ImageView settings,
      LinearLayoutCompat settingsButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.displayName = displayName;
    this.displayNameArea = displayNameArea;
    this.friendImageView = friendImageView;
    this.settings = settings;
    this.settingsButton = settingsButton;
  }

  @NonNull
  public static LayoutSettingBlockListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With no component supplied, this delegates with DataBindingUtil.getDefaultComponent(), which
    // may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSettingBlockListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates layout_setting_block_list_item and builds its binding. The view is
    // attached to root only when attachToRoot is true.
    return ViewDataBinding.<LayoutSettingBlockListItemBinding>inflateInternal(inflater, R.layout.layout_setting_block_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSettingBlockListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSettingBlockListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is null and attachToRoot false here, so the view is returned unattached, with no
    // parent layout params applied.
    return ViewDataBinding.<LayoutSettingBlockListItemBinding>inflateInternal(inflater, R.layout.layout_setting_block_list_item, null, false, component);
  }

  @NonNull
  public static LayoutSettingBlockListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSettingBlockListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the base bind returning the binding class registered for
    // layout_setting_block_list_item.
    return (LayoutSettingBlockListItemBinding)bind(component, view, R.layout.layout_setting_block_list_item);
  }
}
