/*
 * Wraps a message-room list item whose root is the custom MessageRoomListItemLayout. It exposes 23
 * public view fields: 22 are children looked up by id and one is the root itself under a second
 * name. Both inflate overloads feed the inflated root into bind. bind checks each child in a fixed
 * order and throws a NullPointerException naming the first id that is not found. The constructor
 * only stores what bind found, so every field is non-null once an instance exists.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;
import app.whoo.ui.message.MessageRoomListItemLayout;

import com.google.android.material.imageview.ShapeableImageView;

public final class LayoutMessageRoomListItemBinding implements ViewBinding {
  /**
   * Typed as the custom layout so getRoot hands callers a MessageRoomListItemLayout without a cast
   * on their side.
   */
  @NonNull
  private final MessageRoomListItemLayout rootView;

  @NonNull
  public final LinearLayout badge;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView descriptionColor;

  @NonNull
  public final FrameLayout descriptionContainer;

  @NonNull
  public final TextView descriptionNormal;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final FrameLayout displayNameContainer;

  @NonNull
  public final ConstraintLayout firstLineContainer;

  @NonNull
  public final TextView hide;

  /**
   * Refers to the same object as rootView; bind assigns both from the one root, so it is not a
   * child found by id.
   */
  @NonNull
  public final MessageRoomListItemLayout messageRoomListItemLayout;

  @NonNull
  public final ImageView onlineBadge;

  @NonNull
  public final FrameLayout pin;

  @NonNull
  public final ImageView pinButtonImage;

  @NonNull
  public final ImageView pinnedImage;

  @NonNull
  public final ImageView premiumBadge;

  @NonNull
  public final ConstraintLayout profileContainer;

  @NonNull
  public final ShapeableImageView profileImage;

  @NonNull
  public final ConstraintLayout secondLineContainer;

  @NonNull
  public final TextView submitSend;

  @NonNull
  public final TextView unreadCount;

  @NonNull
  public final ImageView whatsup;

  /**
   * Arguments are positional and many neighbours share a type, such as the TextViews date, delete
   * and descriptionColor. Swapping two of them in the call from bind would still compile but would
   * bind the wrong views, so the order here and at that call must stay in step.
   */
  private LayoutMessageRoomListItemBinding(@NonNull MessageRoomListItemLayout rootView,
      @NonNull LinearLayout badge, @NonNull ConstraintLayout container, @NonNull TextView date,
      @NonNull TextView delete, @NonNull TextView descriptionColor,
      @NonNull FrameLayout descriptionContainer, @NonNull TextView descriptionNormal,
      @NonNull TextView displayName, @NonNull FrameLayout displayNameContainer,
      @NonNull ConstraintLayout firstLineContainer, @NonNull TextView hide,
      @NonNull MessageRoomListItemLayout messageRoomListItemLayout, @NonNull ImageView onlineBadge,
      @NonNull FrameLayout pin, @NonNull ImageView pinButtonImage, @NonNull ImageView pinnedImage,
      @NonNull ImageView premiumBadge, @NonNull ConstraintLayout profileContainer,
      @NonNull ShapeableImageView profileImage, @NonNull ConstraintLayout secondLineContainer,
      @NonNull TextView submitSend, @NonNull TextView unreadCount, @NonNull ImageView whatsup) {
    this.rootView = rootView;
    this.badge = badge;
    this.container = container;
    this.date = date;
    this.delete = delete;
    this.descriptionColor = descriptionColor;
    this.descriptionContainer = descriptionContainer;
    this.descriptionNormal = descriptionNormal;
    this.displayName = displayName;
    this.displayNameContainer = displayNameContainer;
    this.firstLineContainer = firstLineContainer;
    this.hide = hide;
    this.messageRoomListItemLayout = messageRoomListItemLayout;
    this.onlineBadge = onlineBadge;
    this.pin = pin;
    this.pinButtonImage = pinButtonImage;
    this.pinnedImage = pinnedImage;
    this.premiumBadge = premiumBadge;
    this.profileContainer = profileContainer;
    this.profileImage = profileImage;
    this.secondLineContainer = secondLineContainer;
    this.submitSend = submitSend;
    this.unreadCount = unreadCount;
    this.whatsup = whatsup;
  }

  @Override
  @NonNull
  public MessageRoomListItemLayout getRoot() {
    // Returns the custom layout type, which narrows the View return type declared by ViewBinding.
    return rootView;
  }

  @NonNull
  public static LayoutMessageRoomListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the item root has no parent layout params until someone adds it
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageRoomListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, and attach is false so the result is the item
    // root. A list adapter normally calls this with attachToParent false, because a RecyclerView
    // attaches item views itself. With true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_message_room_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageRoomListItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a failed lookup can report which view is missing.
    int id;
    // Lookups run in the same alphabetical order as the fields, and the first null one breaks out
    // with id still set to it. For example, if both pin and whatsup are missing, the break happens
    // at pin, so the error names pin, and whatsup is never checked.
    missingId: {
      id = R.id.badge;
      // findChildViewById searches the root's descendants, so every id here has to belong to a
      // view inside the item, not to the root.
      LinearLayout badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.description_color;
      TextView descriptionColor = ViewBindings.findChildViewById(rootView, id);
      if (descriptionColor == null) {
        break missingId;
      }

      id = R.id.description_container;
      FrameLayout descriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.description_normal;
      TextView descriptionNormal = ViewBindings.findChildViewById(rootView, id);
      if (descriptionNormal == null) {
        break missingId;
      }

      id = R.id.display_name;
      TextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.display_name_container;
      FrameLayout displayNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (displayNameContainer == null) {
        break missingId;
      }

      id = R.id.first_line_container;
      ConstraintLayout firstLineContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstLineContainer == null) {
        break missingId;
      }

      id = R.id.hide;
      TextView hide = ViewBindings.findChildViewById(rootView, id);
      if (hide == null) {
        break missingId;
      }

      // There is no lookup here, so id keeps R.id.hide. A wrong root type throws
      // ClassCastException at this line, after the first eleven lookups succeeded, and it never
      // goes through the missing-id path.
      MessageRoomListItemLayout messageRoomListItemLayout = (MessageRoomListItemLayout) rootView;

      id = R.id.online_badge;
      ImageView onlineBadge = ViewBindings.findChildViewById(rootView, id);
      if (onlineBadge == null) {
        break missingId;
      }

      id = R.id.pin;
      FrameLayout pin = ViewBindings.findChildViewById(rootView, id);
      if (pin == null) {
        break missingId;
      }

      id = R.id.pin_button_image;
      ImageView pinButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (pinButtonImage == null) {
        break missingId;
      }

      id = R.id.pinned_image;
      ImageView pinnedImage = ViewBindings.findChildViewById(rootView, id);
      if (pinnedImage == null) {
        break missingId;
      }

      id = R.id.premium_badge;
      ImageView premiumBadge = ViewBindings.findChildViewById(rootView, id);
      if (premiumBadge == null) {
        break missingId;
      }

      id = R.id.profile_container;
      ConstraintLayout profileContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileContainer == null) {
        break missingId;
      }

      id = R.id.profile_image;
      ShapeableImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.second_line_container;
      ConstraintLayout secondLineContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondLineContainer == null) {
        break missingId;
      }

      id = R.id.submit_send;
      TextView submitSend = ViewBindings.findChildViewById(rootView, id);
      if (submitSend == null) {
        break missingId;
      }

      id = R.id.unread_count;
      TextView unreadCount = ViewBindings.findChildViewById(rootView, id);
      if (unreadCount == null) {
        break missingId;
      }

      id = R.id.whatsup;
      ImageView whatsup = ViewBindings.findChildViewById(rootView, id);
      if (whatsup == null) {
        break missingId;
      }

      // The root is cast a second time and passed again, once as rootView and once as
      // messageRoomListItemLayout, so both fields point to one object.
      return new LayoutMessageRoomListItemBinding((MessageRoomListItemLayout) rootView, badge,
          container, date, delete, descriptionColor, descriptionContainer, descriptionNormal,
          displayName, displayNameContainer, firstLineContainer, hide, messageRoomListItemLayout,
          onlineBadge, pin, pinButtonImage, pinnedImage, premiumBadge, profileContainer,
          profileImage, secondLineContainer, submitSend, unreadCount, whatsup);
    }
    // Reached only through a break, so id is the id of the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
