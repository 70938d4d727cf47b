/*
 * Declares typed references to the rows of a friend list item, each built on the data binding base
 * class, along with static factories that produce instances. The overloads that take no component
 * fetch the default component from DataBindingUtil and delegate to the deprecated overloads that
 * take one. Those call ViewDataBinding.inflateInternal or the base bind with this layout's id, and
 * the library then supplies the concrete subclass whose constructor fills these fields.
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

/**
 * The public overloads delegate to deprecated component-taking overloads, and this annotation
 * silences the warnings those calls raise.
 */
@SuppressWarnings("deprecation")
public abstract class LayoutUserPageFriendListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView addButton;

  @NonNull
  public final TextView blockedButton;

  @NonNull
  public final TextView blockingButton;

  @NonNull
  public final LinearLayoutCompat buttonArea;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final LinearLayoutCompat displayNameArea;

  @NonNull
  public final ShapeableImageView friendImageView;

  @NonNull
  public final TextView holdingButton;

  @NonNull
  public final LinearLayoutCompat itIsMe;

  @NonNull
  public final TextView itIsMeText;

  @NonNull
  public final LinearLayoutCompat privateMode;

  @NonNull
  public final TextView requestedButton;

  @NonNull
  public final TextView requestingButton;

  @NonNull
  public final TextView userFriendsNumber;

  /**
   * Subclasses must pass the views in exactly this parameter order, and the local field count
   * tells the base class how many observable fields to track.
   */
  protected LayoutUserPageFriendListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addButton, TextView blockedButton, TextView blockingButton,
      LinearLayoutCompat buttonArea, TextView displayName, LinearLayoutCompat displayNameArea,
      ShapeableImageView friendImageView, TextView holdingButton, LinearLayoutCompat itIsMe,
      TextView itIsMeText, LinearLayoutCompat privateMode, TextView requestedButton,
      TextView requestingButton, TextView userFriendsNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.blockedButton = blockedButton;
    this.blockingButton = blockingButton;
    this.buttonArea = buttonArea;
    this.displayName = displayName;
    this.displayNameArea = displayNameArea;
    this.friendImageView = friendImageView;
    this.holdingButton = holdingButton;
    this.itIsMe = itIsMe;
    this.itIsMeText = itIsMeText;
    this.privateMode = privateMode;
    this.requestedButton = requestedButton;
    this.requestingButton = requestingButton;
    this.userFriendsNumber = userFriendsNumber;
  }

  @NonNull
  public static LayoutUserPageFriendListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's attachToRoot choice and adds only the default component before routing
    // through the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutUserPageFriendListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike a plain view binding, the parent and the attach flag are passed straight to the
    // library, which inflates and binds in one step.
    return ViewDataBinding.<LayoutUserPageFriendListItemBinding>inflateInternal(inflater, R.layout.layout_user_page_friend_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutUserPageFriendListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutUserPageFriendListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates with no parent and without attaching.
    return ViewDataBinding.<LayoutUserPageFriendListItemBinding>inflateInternal(inflater, R.layout.layout_user_page_friend_list_item, null, false, component);
  }

  @NonNull
  public static LayoutUserPageFriendListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutUserPageFriendListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding for the given layout id, so the cast narrows
    // it to this type.
    return (LayoutUserPageFriendListItemBinding)bind(component, view, R.layout.layout_user_page_friend_list_item);
  }
}
