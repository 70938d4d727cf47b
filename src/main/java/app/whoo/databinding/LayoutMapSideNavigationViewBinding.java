/*
 * Gives typed access to the map side navigation layout: a LinearLayoutCompat root and eleven
 * required children, among them buttons, their icon images and a notification badge. inflate loads
 * the resource detached and passes its root to bind. bind looks up every child by id in
 * alphabetical field order and stops at the first miss, throwing a NullPointerException that names
 * that id. Adding or renaming a view in the layout therefore needs the matching lookup here, and a
 * layout variant lacking any one child, the debug menu button included, cannot be bound.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;

import com.google.android.material.card.MaterialCardView;

public final class LayoutMapSideNavigationViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout addFriendButton;

  @NonNull
  public final AppCompatImageView addFriendImage;

  /**
   * Required like every other child: bind throws if the layout lacks it.
   */
  @NonNull
  public final FrameLayout debugMenuButton;

  @NonNull
  public final MaterialCardView mypageButton;

  @NonNull
  public final AppCompatImageView mypageButtonIcon;

  /**
   * A plain ImageView, unlike the AppCompatImageView icons. The lookup below is generic, so the
   * field type must match the view's actual class, or the assignment fails with a
   * ClassCastException.
   */
  @NonNull
  public final ImageView notificationBadge;

  @NonNull
  public final FrameLayout notificationButton;

  @NonNull
  public final AppCompatImageView notificationImage;

  @NonNull
  public final FrameLayout settingButton;

  @NonNull
  public final AppCompatImageView settingImage;

  @NonNull
  public final AppCompatImageView userButton;

  private LayoutMapSideNavigationViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout addFriendButton, @NonNull AppCompatImageView addFriendImage,
      @NonNull FrameLayout debugMenuButton, @NonNull MaterialCardView mypageButton,
      @NonNull AppCompatImageView mypageButtonIcon, @NonNull ImageView notificationBadge,
      @NonNull FrameLayout notificationButton, @NonNull AppCompatImageView notificationImage,
      @NonNull FrameLayout settingButton, @NonNull AppCompatImageView settingImage,
      @NonNull AppCompatImageView userButton) {
    this.rootView = rootView;
    this.addFriendButton = addFriendButton;
    this.addFriendImage = addFriendImage;
    this.debugMenuButton = debugMenuButton;
    this.mypageButton = mypageButton;
    this.mypageButtonIcon = mypageButtonIcon;
    this.notificationBadge = notificationBadge;
    this.notificationButton = notificationButton;
    this.notificationImage = notificationImage;
    this.settingButton = settingButton;
    this.settingImage = settingImage;
    this.userButton = userButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapSideNavigationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapSideNavigationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the inflater returns the layout root; attaching is
    // done by hand only when asked.
    View root = inflater.inflate(R.layout.layout_map_side_navigation_view, parent, false);
    if (attachToParent) {
      // parent must be non-null here; the one-argument overload passes false, so it never reaches
      // this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapSideNavigationViewBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Each step records its id before searching, so the id left after a break is exactly the one
    // not found. For example, if only user_button is absent, ten lookups succeed and the message
    // names user_button.
    missingId: {
      id = R.id.add_friend_button;
      // findChildViewById searches below rootView, not rootView itself, so the root's own id is
      // never matched.
      FrameLayout addFriendButton = ViewBindings.findChildViewById(rootView, id);
      if (addFriendButton == null) {
        break missingId;
      }

      id = R.id.add_friend_image;
      AppCompatImageView addFriendImage = ViewBindings.findChildViewById(rootView, id);
      if (addFriendImage == null) {
        break missingId;
      }

      id = R.id.debug_menu_button;
      FrameLayout debugMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (debugMenuButton == null) {
        break missingId;
      }

      id = R.id.mypage_button;
      MaterialCardView mypageButton = ViewBindings.findChildViewById(rootView, id);
      if (mypageButton == null) {
        break missingId;
      }

      id = R.id.mypage_button_icon;
      AppCompatImageView mypageButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (mypageButtonIcon == null) {
        break missingId;
      }

      id = R.id.notification_badge;
      ImageView notificationBadge = ViewBindings.findChildViewById(rootView, id);
      if (notificationBadge == null) {
        break missingId;
      }

      id = R.id.notification_button;
      FrameLayout notificationButton = ViewBindings.findChildViewById(rootView, id);
      if (notificationButton == null) {
        break missingId;
      }

      id = R.id.notification_image;
      AppCompatImageView notificationImage = ViewBindings.findChildViewById(rootView, id);
      if (notificationImage == null) {
        break missingId;
      }

      id = R.id.setting_button;
      FrameLayout settingButton = ViewBindings.findChildViewById(rootView, id);
      if (settingButton == null) {
        break missingId;
      }

      id = R.id.setting_image;
      AppCompatImageView settingImage = ViewBindings.findChildViewById(rootView, id);
      if (settingImage == null) {
        break missingId;
      }

      id = R.id.user_button;
      AppCompatImageView userButton = ViewBindings.findChildViewById(rootView, id);
      if (userButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat.
      return new LayoutMapSideNavigationViewBinding((LinearLayoutCompat) rootView, addFriendButton,
          addFriendImage, debugMenuButton, mypageButton, mypageButtonIcon, notificationBadge,
          notificationButton, notificationImage, settingButton, settingImage, userButton);
    }
    // getResourceName gives the full resource name for the message, and itself throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
