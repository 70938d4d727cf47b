/*
 * Abstract data-binding holder for layout_applying_friend_list_item that exposes six child views
 * as public final fields, including applyingButton where the add-friend item has addButton.
 * Instances come from inflate, which builds a new view tree from the layout resource, or from
 * bind, which wraps an existing tree. Both routes go through ViewDataBinding, which supplies the
 * concrete subclass for this layout. The overloads without a component argument forward
 * DataBindingUtil's default component, so each pair ends in the same call.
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

public abstract class LayoutApplyingFriendListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView applyingButton;

  @NonNull
  public final ImageView deleteFriendButton;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final LinearLayoutCompat displayNameArea;

  @NonNull
  public final ShapeableImageView friendImageView;

  @NonNull
  public final TextView userFriendsNumber;

  /**
   * Only stores views the subclass has already located; the first three arguments go straight to
   * the base constructor.
   */
  protected LayoutApplyingFriendListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView applyingButton, ImageView deleteFriendButton,
      TextView displayName, LinearLayoutCompat displayNameArea,
      ShapeableImageView friendImageView, TextView userFriendsNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyingButton = applyingButton;
    this.deleteFriendButton = deleteFriendButton;
    this.displayName = displayName;
    this.displayNameArea = displayNameArea;
    this.friendImageView = friendImageView;
    this.userFriendsNumber = userFriendsNumber;
  }

  @NonNull
  public static LayoutApplyingFriendListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new root to root; with root null the tree is returned unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutApplyingFriendListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here decides which layout is inflated and so which binding type comes
    // back.
    return ViewDataBinding.<LayoutApplyingFriendListItemBinding>inflateInternal(inflater, R.layout.layout_applying_friend_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutApplyingFriendListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutApplyingFriendListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and false: the tree is neither attached nor given layout params from a parent.
    return ViewDataBinding.<LayoutApplyingFriendListItemBinding>inflateInternal(inflater, R.layout.layout_applying_friend_list_item, null, false, component);
  }

  public static LayoutApplyingFriendListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutApplyingFriendListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from layout_applying_friend_list_item, the
    // layout id handed to the base bind.
    return (LayoutApplyingFriendListItemBinding)bind(component, view, R.layout.layout_applying_friend_list_item);
  }
}
