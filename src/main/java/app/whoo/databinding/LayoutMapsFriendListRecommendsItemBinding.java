/*
 * Declares typed view fields for the recommended-friend row under the data binding library,
 * leaving all rebinding logic to the concrete subclass. Every static entry point funnels into
 * ViewDataBinding: the inflate overloads go through inflateInternal with this row's layout, and
 * the bind overloads go through the library's bind. The shorter forms fill in DataBindingUtil's
 * default component. The library picks the concrete class from the layout, so callers see it only
 * as this abstract type.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.whoo.R;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class LayoutMapsFriendListRecommendsItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView addButton;

  @NonNull
  public final LinearLayoutCompat blockButton;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final LinearLayoutCompat displayNameArea;

  @NonNull
  public final ShapeableImageView friendImageView;

  @NonNull
  public final TextView userFriendsNumber;

  /**
   * Receives views already resolved by the subclass; _localFieldCount is forwarded so the base
   * class knows how many observable fields to track.
   */
  protected LayoutMapsFriendListRecommendsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addButton, LinearLayoutCompat blockButton,
      TextView displayName, LinearLayoutCompat displayNameArea,
      ShapeableImageView friendImageView, TextView userFriendsNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.blockButton = blockButton;
    this.displayName = displayName;
    this.displayNameArea = displayNameArea;
    this.friendImageView = friendImageView;
    this.userFriendsNumber = userFriendsNumber;
  }

  @NonNull
  public static LayoutMapsFriendListRecommendsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMapsFriendListRecommendsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMapsFriendListRecommendsItemBinding>inflateInternal(inflater, R.layout.layout_maps_friend_list_recommends_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMapsFriendListRecommendsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMapsFriendListRecommendsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, matching the single-argument overload.
    return ViewDataBinding.<LayoutMapsFriendListRecommendsItemBinding>inflateInternal(inflater, R.layout.layout_maps_friend_list_recommends_item, null, false, component);
  }

  @NonNull
  public static LayoutMapsFriendListRecommendsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMapsFriendListRecommendsItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library returning a binding built for this layout id.
    return (LayoutMapsFriendListRecommendsItemBinding)bind(component, view, R.layout.layout_maps_friend_list_recommends_item);
  }
}
