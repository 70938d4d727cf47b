/*
 * Gives typed access to the views of layout_message_my_stamp_item. inflate builds that layout and
 * passes the root to bind. bind finds twelve child ids in order and wraps four included layouts
 * (date, layout_reply_info, read_boundary, read_mark) in their own binding classes. It hands the
 * results to the private constructor, and a missing view stops bind with an exception naming that
 * view's id.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;
import app.whoo.ui.message.reaction.ReactionsLayout;
import app.whoo.ui.message.reply.ReplyProgressView;
import app.whoo.ui.message.reply.SwipeLayout;

public final class LayoutMessageMyStampItemBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after a cast to ConstraintLayout, and exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LayoutMessageDateBinding date;

  @NonNull
  public final ImageView dividerReply;

  /**
   * Holds a LayoutMessageReplyInfoBinding built from the included reply-info view. This nested
   * binding is absent from the media item bindings.
   */
  @NonNull
  public final LayoutMessageReplyInfoBinding layoutReplyInfo;

  @NonNull
  public final ReactionsLayout reactionLayout;

  @NonNull
  public final LayoutReadBoundaryBinding readBoundary;

  @NonNull
  public final LayoutReadMarkBinding readMark;

  @NonNull
  public final ReplyProgressView reply;

  @NonNull
  public final LinearLayout replyContainer;

  /**
   * A Space found under R.id.space_read_mark; bind fails if the layout names it differently.
   */
  @NonNull
  public final Space spaceReadMark;

  @NonNull
  public final ImageView stamp;

  @NonNull
  public final SwipeLayout swipeLayout;

  /**
   * Private; the only caller is bind, after each lookup has returned a non-null result.
   */
  private LayoutMessageMyStampItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull LayoutMessageDateBinding date,
      @NonNull ImageView dividerReply, @NonNull LayoutMessageReplyInfoBinding layoutReplyInfo,
      @NonNull ReactionsLayout reactionLayout, @NonNull LayoutReadBoundaryBinding readBoundary,
      @NonNull LayoutReadMarkBinding readMark, @NonNull ReplyProgressView reply,
      @NonNull LinearLayout replyContainer, @NonNull Space spaceReadMark, @NonNull ImageView stamp,
      @NonNull SwipeLayout swipeLayout) {
    this.rootView = rootView;
    this.container = container;
    this.date = date;
    this.dividerReply = dividerReply;
    this.layoutReplyInfo = layoutReplyInfo;
    this.reactionLayout = reactionLayout;
    this.readBoundary = readBoundary;
    this.readMark = readMark;
    this.reply = reply;
    this.replyContainer = replyContainer;
    this.spaceReadMark = spaceReadMark;
    this.stamp = stamp;
    this.swipeLayout = swipeLayout;
  }

  /**
   * Returns the root view passed to bind, unchanged.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): no parent, so the root is detached and gets no
   * parent-derived layout params.
   */
  @NonNull
  public static LayoutMessageMyStampItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches. parent only supplies layout params, and the root is added by addView
   * afterwards, so attachToParent true with a null parent throws NullPointerException.
   */
  @NonNull
  public static LayoutMessageMyStampItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_message_my_stamp_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Sets id before each lookup, so the break out of the labeled block carries the id of the first
   * view not found. If divider_reply is missing, the error names R.id.divider_reply and
   * layout_reply_info onward are never looked up.
   */
  @NonNull
  public static LayoutMessageMyStampItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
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
      ImageView dividerReply = ViewBindings.findChildViewById(rootView, id);
      if (dividerReply == null) {
        break missingId;
      }

      id = R.id.layout_reply_info;
      View layoutReplyInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutReplyInfo == null) {
        break missingId;
      }
      // The nested class's bind runs here, before reaction_layout is checked, so its own checks
      // come in this position of the sequence.
      LayoutMessageReplyInfoBinding binding_layoutReplyInfo = LayoutMessageReplyInfoBinding.bind(layoutReplyInfo);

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

      id = R.id.read_mark;
      View readMark = ViewBindings.findChildViewById(rootView, id);
      if (readMark == null) {
        break missingId;
      }
      LayoutReadMarkBinding binding_readMark = LayoutReadMarkBinding.bind(readMark);

      id = R.id.reply;
      ReplyProgressView reply = ViewBindings.findChildViewById(rootView, id);
      if (reply == null) {
        break missingId;
      }

      id = R.id.reply_container;
      LinearLayout replyContainer = ViewBindings.findChildViewById(rootView, id);
      if (replyContainer == null) {
        break missingId;
      }

      id = R.id.space_read_mark;
      Space spaceReadMark = ViewBindings.findChildViewById(rootView, id);
      if (spaceReadMark == null) {
        break missingId;
      }

      id = R.id.stamp;
      ImageView stamp = ViewBindings.findChildViewById(rootView, id);
      if (stamp == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout, even when
      // all twelve lookups succeeded.
      return new LayoutMessageMyStampItemBinding((ConstraintLayout) rootView, container,
          binding_date, dividerReply, binding_layoutReplyInfo, reactionLayout, binding_readBoundary,
          binding_readMark, reply, replyContainer, spaceReadMark, stamp, swipeLayout);
    }
    // Reached only through a break; getResourceName converts the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
