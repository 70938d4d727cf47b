/*
 * Holds typed references to every named child of the request-whatsup row, so row code reaches them
 * as fields instead of searching the tree each time. Both inflate overloads build the tree from
 * layout_message_other_request_whatsup_item and hand its root to bind. bind looks up each id in
 * field order, wraps the date and read_boundary includes in their own bindings, and only then
 * calls the private constructor. The first absent id aborts bind with an exception naming it.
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
import app.whoo.ui.message.reaction.ReactionsLayout;
import app.whoo.ui.message.reply.ReplyProgressView;
import app.whoo.ui.message.reply.SwipeLayout;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * The constructor is private, and bind returns only after every lookup has succeeded, so each
 * public field of an instance is final and non-null and callers need no null checks.
 */
public final class LayoutMessageOtherRequestWhatsupItemBinding implements ViewBinding {
  /**
   * This is always the view passed to bind, cast to ConstraintLayout; it stays private and is
   * reached through getRoot, as the ViewBinding contract expects.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Holds a binding for the included date layout, not the raw view, so views inside that include
   * are reached through this field's own members.
   */
  @NonNull
  public final LayoutMessageDateBinding date;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout reaction;

  @NonNull
  public final ReactionsLayout reactionLayout;

  @NonNull
  public final LayoutReadBoundaryBinding readBoundary;

  @NonNull
  public final ConstraintLayout remaining;

  @NonNull
  public final TextView remainingTime;

  @NonNull
  public final ReplyProgressView reply;

  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView timeOut;

  @NonNull
  public final ShapeableImageView userIcon;

  @NonNull
  public final TextView whatsupLabel;

  private LayoutMessageOtherRequestWhatsupItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull LayoutMessageDateBinding date,
      @NonNull ImageView image, @NonNull LinearLayout reaction,
      @NonNull ReactionsLayout reactionLayout, @NonNull LayoutReadBoundaryBinding readBoundary,
      @NonNull ConstraintLayout remaining, @NonNull TextView remainingTime,
      @NonNull ReplyProgressView reply, @NonNull SwipeLayout swipeLayout,
      @NonNull TextView timeOut, @NonNull ShapeableImageView userIcon,
      @NonNull TextView whatsupLabel) {
    this.rootView = rootView;
    this.container = container;
    this.date = date;
    this.image = image;
    this.reaction = reaction;
    this.reactionLayout = reactionLayout;
    this.readBoundary = readBoundary;
    this.remaining = remaining;
    this.remainingTime = remainingTime;
    this.reply = reply;
    this.swipeLayout = swipeLayout;
    this.timeOut = timeOut;
    this.userIcon = userIcon;
    this.whatsupLabel = whatsupLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageOtherRequestWhatsupItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root element's layout_ attributes are not turned into LayoutParams,
    // and a container that adds the view later falls back to its own default LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageOtherRequestWhatsupItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams for that container. attachToRoot false
    // makes inflate return the row itself rather than parent, so bind always receives the row root
    // and attaching is left to the addView below.
    View root = inflater.inflate(R.layout.layout_message_other_request_whatsup_item, parent, false);
    // Valid only with a non-null parent; with attachToParent true and parent null, the addView
    // call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root whose descendants carry all required ids. findChildViewById looks through
   * the root's children and their subtrees, never the root itself, and returns null when nothing
   * matches.
   */
  @NonNull
  public static LayoutMessageOtherRequestWhatsupItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.date;
      View date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }
      // The include is checked for presence first, and then LayoutMessageDateBinding.bind resolves
      // its inner views, so lookups inside the include happen in that call, not in this method.
      LayoutMessageDateBinding binding_date = LayoutMessageDateBinding.bind(date);

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.reaction;
      LinearLayout reaction = ViewBindings.findChildViewById(rootView, id);
      if (reaction == null) {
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
      LayoutReadBoundaryBinding binding_readBoundary = LayoutReadBoundaryBinding.bind(readBoundary);

      id = R.id.remaining;
      ConstraintLayout remaining = ViewBindings.findChildViewById(rootView, id);
      if (remaining == null) {
        break missingId;
      }

      id = R.id.remaining_time;
      TextView remainingTime = ViewBindings.findChildViewById(rootView, id);
      if (remainingTime == null) {
        break missingId;
      }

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

      id = R.id.time_out;
      TextView timeOut = ViewBindings.findChildViewById(rootView, id);
      if (timeOut == null) {
        break missingId;
      }

      id = R.id.user_icon;
      ShapeableImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.whatsup_label;
      TextView whatsupLabel = ViewBindings.findChildViewById(rootView, id);
      if (whatsupLabel == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all thirteen lookups have succeeded, so a root
      // of another type passes every check and then fails here with ClassCastException.
      return new LayoutMessageOtherRequestWhatsupItemBinding((ConstraintLayout) rootView, container,
          binding_date, image, reaction, reactionLayout, binding_readBoundary, remaining,
          remainingTime, reply, swipeLayout, timeOut, userIcon, whatsupLabel);
    }
    // Reached only through a break, with id left at the lookup that failed. For example, if
    // R.id.reply is absent, the earlier lookups passed and the message ends with its full resource
    // name in the form package:id/reply.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
