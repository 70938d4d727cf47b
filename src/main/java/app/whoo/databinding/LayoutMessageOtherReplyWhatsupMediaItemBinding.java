/*
 * Binds the views of layout_message_other_reply_whatsup_media_item to typed fields. Its root is a
 * ConstraintLayout with twenty-one required children, two of which (date and read_boundary) are
 * included layouts bound through their own binding classes. The inflate overloads inflate the
 * layout and pass the root to bind. bind looks up each child by ID in a fixed order and either
 * builds the binding through the private constructor or, at the first missing child, throws a
 * NullPointerException naming that ID. The binding only holds references and sets no visibility or
 * content on any view.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;
import app.whoo.ui.common.SuperEllipsizedImage;
import app.whoo.ui.message.reaction.ReactionsLayout;
import app.whoo.ui.message.reply.ReplyProgressView;
import app.whoo.ui.message.reply.SwipeLayout;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * The fields include several parallel groups, such as countTextFull and countTextHalf, overlapFull
 * and overlapHalf, and the three time containers. The binding holds every one of them at once, and
 * choosing which to show is left to the code that uses it.
 */
public final class LayoutMessageOtherReplyWhatsupMediaItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout archived;

  @NonNull
  public final TextView archivedEnableText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView countTextFull;

  @NonNull
  public final TextView countTextHalf;

  @NonNull
  public final LayoutMessageDateBinding date;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView markerOutline;

  @NonNull
  public final ImageView overlapFull;

  @NonNull
  public final ImageView overlapHalf;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final ReactionsLayout reactionLayout;

  @NonNull
  public final LayoutReadBoundaryBinding readBoundary;

  @NonNull
  public final ReplyProgressView reply;

  @NonNull
  public final SwipeLayout swipeLayout;

  /**
   * timeInAlreadyOpened, timeInUnOpen and timeOut are three distinct containers. All three are
   * required, so bind fails if the layout drops any of them.
   */
  @NonNull
  public final ConstraintLayout timeInAlreadyOpened;

  @NonNull
  public final ConstraintLayout timeInUnOpen;

  @NonNull
  public final ConstraintLayout timeOut;

  @NonNull
  public final TextView timeoutText;

  @NonNull
  public final ShapeableImageView userIcon;

  /**
   * Typed as the app's own view class. A view with this ID of another type fails at the assignment
   * in bind.
   */
  @NonNull
  public final SuperEllipsizedImage userIconInner;

  /**
   * Private, so an instance exists only after bind has found all twenty-one children.
   */
  private LayoutMessageOtherReplyWhatsupMediaItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout archived, @NonNull TextView archivedEnableText,
      @NonNull LinearLayout container, @NonNull TextView countTextFull,
      @NonNull TextView countTextHalf, @NonNull LayoutMessageDateBinding date,
      @NonNull ImageView image, @NonNull ImageView markerOutline, @NonNull ImageView overlapFull,
      @NonNull ImageView overlapHalf, @NonNull ImageView playIcon,
      @NonNull ReactionsLayout reactionLayout, @NonNull LayoutReadBoundaryBinding readBoundary,
      @NonNull ReplyProgressView reply, @NonNull SwipeLayout swipeLayout,
      @NonNull ConstraintLayout timeInAlreadyOpened, @NonNull ConstraintLayout timeInUnOpen,
      @NonNull ConstraintLayout timeOut, @NonNull TextView timeoutText,
      @NonNull ShapeableImageView userIcon, @NonNull SuperEllipsizedImage userIconInner) {
    this.rootView = rootView;
    this.archived = archived;
    this.archivedEnableText = archivedEnableText;
    this.container = container;
    this.countTextFull = countTextFull;
    this.countTextHalf = countTextHalf;
    this.date = date;
    this.image = image;
    this.markerOutline = markerOutline;
    this.overlapFull = overlapFull;
    this.overlapHalf = overlapHalf;
    this.playIcon = playIcon;
    this.reactionLayout = reactionLayout;
    this.readBoundary = readBoundary;
    this.reply = reply;
    this.swipeLayout = swipeLayout;
    this.timeInAlreadyOpened = timeInAlreadyOpened;
    this.timeInUnOpen = timeInUnOpen;
    this.timeOut = timeOut;
    this.timeoutText = timeoutText;
    this.userIcon = userIcon;
    this.userIconInner = userIconInner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment, so the root gets default layout params and the
   * caller must add it.
   */
  @NonNull
  public static LayoutMessageOtherReplyWhatsupMediaItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageOtherReplyWhatsupMediaItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach, so root is always the item's own ConstraintLayout and not
    // the parent. A non-null parent still provides layout params for it.
    View root = inflater.inflate(R.layout.layout_message_other_reply_whatsup_media_item, parent, false);
    // attachToParent true with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Fails with the missing view's name if the inflated layout lacks any required child.
    return bind(root);
  }

  @NonNull
  public static LayoutMessageOtherReplyWhatsupMediaItemBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its ID in id.
    int id;
    // id is updated before each lookup, so a break carries the ID of the view that was just found
    // null. The views are checked in this order, so only the first missing one is reported.
    missingId: {
      id = R.id.archived;
      ConstraintLayout archived = ViewBindings.findChildViewById(rootView, id);
      if (archived == null) {
        break missingId;
      }

      id = R.id.archived_enable_text;
      TextView archivedEnableText = ViewBindings.findChildViewById(rootView, id);
      if (archivedEnableText == null) {
        break missingId;
      }

      id = R.id.container;
      // findChildViewById is generic, so the cast to LinearLayout happens at this assignment. In
      // this layout, container is a LinearLayout, not the FrameLayout used in the other media
      // item. A view with this ID but another type throws ClassCastException rather than taking
      // the missing-ID path.
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.count_text_full;
      TextView countTextFull = ViewBindings.findChildViewById(rootView, id);
      if (countTextFull == null) {
        break missingId;
      }

      id = R.id.count_text_half;
      TextView countTextHalf = ViewBindings.findChildViewById(rootView, id);
      if (countTextHalf == null) {
        break missingId;
      }

      id = R.id.date;
      View date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }
      // The include's own bind runs as soon as its root is found, so a fault inside the date
      // layout surfaces before later top-level lookups.
      LayoutMessageDateBinding binding_date = LayoutMessageDateBinding.bind(date);

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.marker_outline;
      ImageView markerOutline = ViewBindings.findChildViewById(rootView, id);
      if (markerOutline == null) {
        break missingId;
      }

      id = R.id.overlap_full;
      ImageView overlapFull = ViewBindings.findChildViewById(rootView, id);
      if (overlapFull == null) {
        break missingId;
      }

      id = R.id.overlap_half;
      ImageView overlapHalf = ViewBindings.findChildViewById(rootView, id);
      if (overlapHalf == null) {
        break missingId;
      }

      id = R.id.play_icon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.reaction_layout;
      ReactionsLayout reactionLayout = ViewBindings.findChildViewById(rootView, id);
      if (reactionLayout == null) {
        break missingId;
      }

      id = R.id.read_boundary;
      View readBoundary = ViewBindings.findChildViewById(rootView, id);
      if (readBoundary == null) {
        break missingId;
      }
      // As with date, the read boundary include is wrapped in its own binding, and the field
      // stores that wrapper, not the raw view.
      LayoutReadBoundaryBinding binding_readBoundary = LayoutReadBoundaryBinding.bind(readBoundary);

      id = R.id.reply;
      ReplyProgressView reply = ViewBindings.findChildViewById(rootView, id);
      if (reply == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.time_in_already_opened;
      ConstraintLayout timeInAlreadyOpened = ViewBindings.findChildViewById(rootView, id);
      if (timeInAlreadyOpened == null) {
        break missingId;
      }

      id = R.id.time_in_un_open;
      ConstraintLayout timeInUnOpen = ViewBindings.findChildViewById(rootView, id);
      if (timeInUnOpen == null) {
        break missingId;
      }

      id = R.id.time_out;
      ConstraintLayout timeOut = ViewBindings.findChildViewById(rootView, id);
      if (timeOut == null) {
        break missingId;
      }

      id = R.id.timeout_text;
      TextView timeoutText = ViewBindings.findChildViewById(rootView, id);
      if (timeoutText == null) {
        break missingId;
      }

      id = R.id.user_icon;
      ShapeableImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_icon_inner;
      SuperEllipsizedImage userIconInner = ViewBindings.findChildViewById(rootView, id);
      if (userIconInner == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed. The cast throws ClassCastException if
      // the view given to bind is not a ConstraintLayout.
      return new LayoutMessageOtherReplyWhatsupMediaItemBinding((ConstraintLayout) rootView, archived,
          archivedEnableText, container, countTextFull, countTextHalf, binding_date, image,
          markerOutline, overlapFull, overlapHalf, playIcon, reactionLayout, binding_readBoundary,
          reply, swipeLayout, timeInAlreadyOpened, timeInUnOpen, timeOut, timeoutText, userIcon,
          userIconInner);
    }
    // For example, if timeout_text is absent, id equals R.id.timeout_text here, and the message
    // ends with a name of the form package:id/timeout_text. The ID is resolved to a name only on
    // this failure path, never during a successful bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
