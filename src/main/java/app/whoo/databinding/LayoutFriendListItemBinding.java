/*
 * Gives typed access to the three id'd views of layout_friend_list_item: two ImageView fields and
 * a name TextView. It has no bindable variable. Its factories either inflate the layout or wrap an
 * existing view, and each one ends in the ViewDataBinding base with
 * R.layout.layout_friend_list_item. The object returned there fills the fields through the
 * protected constructor.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.whoo.R;

public abstract class LayoutFriendListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView friendImageView;

  @NonNull
  public final TextView friendNameTextView;

  @NonNull
  public final ImageView image;

  /**
   * Two parameters share the ImageView type, so the caller's argument order alone decides which
   * view lands in friendImageView and which in image.
   */
  protected LayoutFriendListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView friendImageView, TextView friendNameTextView, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.friendImageView = friendImageView;
    this.friendNameTextView = friendNameTextView;
    this.image = image;
  }

  @NonNull
  public static LayoutFriendListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; attachToRoot true adds the inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFriendListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The base inflates the layout and returns the binding object for it.
    return ViewDataBinding.<LayoutFriendListItemBinding>inflateInternal(inflater, R.layout.layout_friend_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFriendListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached with no parent, so the caller adds the root to a view group itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFriendListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutFriendListItemBinding>inflateInternal(inflater, R.layout.layout_friend_list_item, null, false, component);
  }

  public static LayoutFriendListItemBinding bind(@NonNull View view) {
    // Wraps a view already inflated from layout_friend_list_item, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFriendListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base returns a ViewDataBinding, narrowed here to this type.
    return (LayoutFriendListItemBinding)bind(component, view, R.layout.layout_friend_list_item);
  }
}
