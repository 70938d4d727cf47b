/*
 * Binds the text message row: inflate builds layout_message_other_text_item, and bind resolves its
 * thirteen named children by id in field order. It hands the date, layout_reply_info and
 * read_boundary includes to their own binding classes. Only when every lookup succeeds does the
 * private constructor store them, so all fields are non-null; the first missing id ends bind with
 * an exception naming it.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;
import app.whoo.ui.message.reaction.ReactionsLayout;
import app.whoo.ui.message.reply.ReplyProgressView;
import app.whoo.ui.message.reply.SwipeLayout;

import com.google.android.material.imageview.ShapeableImageView;

public final class LayoutMessageOtherTextItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LayoutMessageDateBinding date;

  /**
   * Declared as plain View, so any view class works for divider_reply in this layout; the stamp
   * row instead requires an ImageView under the same id.
   */
  @NonNull
  public final View dividerReply;

  /**
   * A Guideline draws nothing, yet it is looked up and required like the others, so removing it
   * from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * Nested binding through which the reply preview's own views, such as description and
   * profile_image, are reached.
   */
  @NonNull
  public final LayoutMessageReplyInfoBinding layoutReplyInfo;

  @NonNull
  public final LinearLayout linkMessageContainer;

  @NonNull
  public final TextView message;

  @NonNull
  public final ConstraintLayout messageContainer;

  @NonNull
  public final ReactionsLayout reactionLayout;

  @NonNull
  public final LayoutReadBoundaryBinding readBoundary;

  @NonNull
  public final ReplyProgressView reply;

  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final ShapeableImageView userIcon;

  private LayoutMessageOtherTextItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull LayoutMessageDateBinding date,
      @NonNull View dividerReply, @NonNull Guideline guideline,
      @NonNull LayoutMessageReplyInfoBinding layoutReplyInfo,
      @NonNull LinearLayout linkMessageContainer, @NonNull TextView message,
      @NonNull ConstraintLayout messageContainer, @NonNull ReactionsLayout reactionLayout,
      @NonNull LayoutReadBoundaryBinding readBoundary, @NonNull ReplyProgressView reply,
      @NonNull SwipeLayout swipeLayout, @NonNull ShapeableImageView userIcon) {
    this.rootView = rootView;
    this.container = container;
    this.date = date;
    this.dividerReply = dividerReply;
    this.guideline = guideline;
    this.layoutReplyInfo = layoutReplyInfo;
    this.linkMessageContainer = linkMessageContainer;
    this.message = message;
    this.messageContainer = messageContainer;
    this.reactionLayout = reactionLayout;
    this.readBoundary = readBoundary;
    this.reply = reply;
    this.swipeLayout = swipeLayout;
    this.userIcon = userIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageOtherTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageOtherTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for LayoutParams only; attachToRoot false keeps the returned view as the
    // row root that bind expects.
    View root = inflater.inflate(R.layout.layout_message_other_text_item, parent, false);
    // Attaching here requires parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go through the root's children and their subtrees. If two descendants share an id,
   * findChildViewById returns the first one found in child order.
   */
  @NonNull
  public static LayoutMessageOtherTextItemBinding bind(@NonNull View rootView) {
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
      LayoutMessageDateBinding binding_date = LayoutMessageDateBinding.bind(date);

      id = R.id.divider_reply;
      View dividerReply = ViewBindings.findChildViewById(rootView, id);
      if (dividerReply == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.layout_reply_info;
      View layoutReplyInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutReplyInfo == null) {
        break missingId;
      }
      // LayoutMessageReplyInfoBinding.bind checks the include's inner ids, so if one of them is
      // missing the exception comes from there and names that inner id.
      LayoutMessageReplyInfoBinding binding_layoutReplyInfo = LayoutMessageReplyInfoBinding.bind(layoutReplyInfo);

      id = R.id.link_message_container;
      LinearLayout linkMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (linkMessageContainer == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.message_container;
      ConstraintLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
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

      id = R.id.user_icon;
      ShapeableImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      // The root cast is the final check, after all thirteen lookups; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new LayoutMessageOtherTextItemBinding((ConstraintLayout) rootView, container,
          binding_date, dividerReply, guideline, binding_layoutReplyInfo, linkMessageContainer,
          message, messageContainer, reactionLayout, binding_readBoundary, reply, swipeLayout,
          userIcon);
    }
    // For example, with message absent, id was left at R.id.message when the block was left, so
    // the text ends with the resource name for message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
