/*
 * Binds the views of the layout_message_my_text_item layout to typed fields, so callers reach each
 * child without their own lookups. Either inflate overload inflates the layout and hands its root
 * to bind. bind looks up every required child by ID in a fixed order, wraps the included
 * sub-layouts in their own binding classes, and passes everything to the private constructor.
 * Because a binding can only be built through bind, every field is set once and is non-null; a
 * missing child makes bind throw a NullPointerException instead of returning a partial binding.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;
import app.whoo.ui.message.reaction.ReactionsLayout;
import app.whoo.ui.message.reply.ReplyProgressView;
import app.whoo.ui.message.reply.SwipeLayout;

/**
 * Holds the root LinearLayout and its children. date, layoutReplyInfo, linkReadMark, readBoundary
 * and readMark are bindings of nested layouts rather than plain views, so their own fields are
 * reached through them.
 */
public final class LayoutMessageMyTextItemBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which satisfies the ViewBinding interface.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Barrier barrierMessage;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LayoutMessageDateBinding date;

  @NonNull
  public final View dividerReply;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LayoutMessageReplyInfoBinding layoutReplyInfo;

  @NonNull
  public final ConstraintLayout linkContainer;

  @NonNull
  public final LinearLayout linkMessageContainer;

  /**
   * Bound to the link_read_mark view and separate from readMark, although both use
   * LayoutReadMarkBinding; changing one instance leaves the other untouched.
   */
  @NonNull
  public final LayoutReadMarkBinding linkReadMark;

  @NonNull
  public final TextView message;

  @NonNull
  public final ReactionsLayout reactionLayout;

  @NonNull
  public final LayoutReadBoundaryBinding readBoundary;

  @NonNull
  public final LayoutReadMarkBinding readMark;

  @NonNull
  public final ReplyProgressView reply;

  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final ConstraintLayout textContainer;

  /**
   * Private, and called only by bind after every lookup has succeeded, so no field can end up
   * null.
   */
  private LayoutMessageMyTextItemBinding(@NonNull LinearLayout rootView,
      @NonNull Barrier barrierMessage, @NonNull ConstraintLayout container,
      @NonNull LayoutMessageDateBinding date, @NonNull View dividerReply,
      @NonNull Guideline guideline, @NonNull LayoutMessageReplyInfoBinding layoutReplyInfo,
      @NonNull ConstraintLayout linkContainer, @NonNull LinearLayout linkMessageContainer,
      @NonNull LayoutReadMarkBinding linkReadMark, @NonNull TextView message,
      @NonNull ReactionsLayout reactionLayout, @NonNull LayoutReadBoundaryBinding readBoundary,
      @NonNull LayoutReadMarkBinding readMark, @NonNull ReplyProgressView reply,
      @NonNull SwipeLayout swipeLayout, @NonNull ConstraintLayout textContainer) {
    this.rootView = rootView;
    this.barrierMessage = barrierMessage;
    this.container = container;
    this.date = date;
    this.dividerReply = dividerReply;
    this.guideline = guideline;
    this.layoutReplyInfo = layoutReplyInfo;
    this.linkContainer = linkContainer;
    this.linkMessageContainer = linkMessageContainer;
    this.linkReadMark = linkReadMark;
    this.message = message;
    this.reactionLayout = reactionLayout;
    this.readBoundary = readBoundary;
    this.readMark = readMark;
    this.reply = reply;
    this.swipeLayout = swipeLayout;
    this.textContainer = textContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent;
   * the caller must add it to a view hierarchy itself.
   */
  @NonNull
  public static LayoutMessageMyTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageMyTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so that it returns the layout's own root
    // rather than the parent, and bind receives the right view. Passing the parent still lets it
    // supply the root's layout params.
    View root = inflater.inflate(R.layout.layout_message_my_text_item, parent, false);
    // Attaches by hand after inflating. A true flag with a null parent makes this call throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Can throw if the inflated layout lacks any required child.
    return bind(root);
  }

  @NonNull
  public static LayoutMessageMyTextItemBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its ID in id.
    int id;
    // Each step assigns id before the lookup, so after a break id names the view that was just
    // found missing. Swapping those two lines would report the previous view's ID instead.
    missingId: {
      id = R.id.barrier_message;
      Barrier barrierMessage = ViewBindings.findChildViewById(rootView, id);
      if (barrierMessage == null) {
        break missingId;
      }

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
      // The included date layout gets its own binding; that bind can itself throw if a view inside
      // the include is missing.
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
      LayoutMessageReplyInfoBinding binding_layoutReplyInfo = LayoutMessageReplyInfoBinding.bind(layoutReplyInfo);

      id = R.id.link_container;
      ConstraintLayout linkContainer = ViewBindings.findChildViewById(rootView, id);
      if (linkContainer == null) {
        break missingId;
      }

      id = R.id.link_message_container;
      LinearLayout linkMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (linkMessageContainer == null) {
        break missingId;
      }

      id = R.id.link_read_mark;
      View linkReadMark = ViewBindings.findChildViewById(rootView, id);
      if (linkReadMark == null) {
        break missingId;
      }
      LayoutReadMarkBinding binding_linkReadMark = LayoutReadMarkBinding.bind(linkReadMark);

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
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

      id = R.id.swipe_layout;
      SwipeLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.text_container;
      ConstraintLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups have succeeded. The cast throws ClassCastException
      // if the view passed to bind is not a LinearLayout.
      return new LayoutMessageMyTextItemBinding((LinearLayout) rootView, barrierMessage, container,
          binding_date, dividerReply, guideline, binding_layoutReplyInfo, linkContainer,
          linkMessageContainer, binding_linkReadMark, message, reactionLayout, binding_readBoundary,
          binding_readMark, reply, swipeLayout, textContainer);
    }
    // Turns the numeric ID into its resource name. For example, if no view with R.id.message
    // exists, id still holds R.id.message here, and the exception reads "Missing required view
    // with ID: " followed by a name of the form package:id/message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
