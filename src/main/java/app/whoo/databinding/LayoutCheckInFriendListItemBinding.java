/*
 * Declares the data-binding type for layout_check_in_friend_list_item. It exposes six views: an
 * add-friend checkbox and its area, a display name and its area, a friend image and a friend-at
 * label. All six are final fields set once by the protected constructor. Each overload without a
 * component fetches DataBindingUtil's default component and forwards to the deprecated one that
 * takes it. That overload calls ViewDataBinding's inflateInternal or bind with this layout's
 * resource ID. The returned object is the concrete subclass that resolves the views and installs
 * the row's touch behaviour.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.whoo.R;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class LayoutCheckInFriendListItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox checkInAddFriendCheckBox;

  @NonNull
  public final LinearLayoutCompat checkInCheckBoxArea;

  @NonNull
  public final TextView checkInDisplayName;

  @NonNull
  public final LinearLayoutCompat checkInDisplayNameArea;

  @NonNull
  public final ShapeableImageView checkInFriendImageView;

  @NonNull
  public final TextView friendAtTextView;

  /**
   * Parameter order matters: the subclass passes its bindings array entries 6, 5, 3, 2, 1, 4 in
   * exactly this order, so reordering these parameters mismatches the casts.
   */
  protected LayoutCheckInFriendListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatCheckBox checkInAddFriendCheckBox,
      LinearLayoutCompat checkInCheckBoxArea, TextView checkInDisplayName,
      LinearLayoutCompat checkInDisplayNameArea, ShapeableImageView checkInFriendImageView,
      TextView friendAtTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkInAddFriendCheckBox = checkInAddFriendCheckBox;
    this.checkInCheckBoxArea = checkInCheckBoxArea;
    this.checkInDisplayName = checkInDisplayName;
    this.checkInDisplayNameArea = checkInDisplayNameArea;
    this.checkInFriendImageView = checkInFriendImageView;
    this.friendAtTextView = friendAtTextView;
  }

  @NonNull
  public static LayoutCheckInFriendListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation attaches to parent only when attachToParent is true; otherwise the root is
    // returned detached.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCheckInFriendListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<LayoutCheckInFriendListItemBinding>inflateInternal(inflater, R.layout.layout_check_in_friend_list_item, parent, attachToParent, component);
  }

  @NonNull
  public static LayoutCheckInFriendListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, so the root is always returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCheckInFriendListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutCheckInFriendListItemBinding>inflateInternal(inflater, R.layout.layout_check_in_friend_list_item, null, false, component);
  }

  public static LayoutCheckInFriendListItemBinding bind(@NonNull View view) {
    // The view must be the root of an inflated layout_check_in_friend_list_item for the bind by
    // layout ID and the cast to succeed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCheckInFriendListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutCheckInFriendListItemBinding)bind(component, view, R.layout.layout_check_in_friend_list_item);
  }
}
