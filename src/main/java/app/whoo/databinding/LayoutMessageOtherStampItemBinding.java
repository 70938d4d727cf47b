/*
 * Holds typed references to the named children of the stamp row. inflate builds the tree from
 * layout_message_other_stamp_item, and bind resolves each id in field order, turning the date,
 * layout_reply_info and read_boundary includes into nested bindings before the private constructor
 * runs. Any absent id stops bind with an exception that names it, so a returned instance has every
 * field set.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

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

public final class LayoutMessageOtherStampItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LayoutMessageDateBinding date;

  /**
   * Typed as ImageView here, whereas the text row types its divider_reply as View. A divider_reply
   * of another class in this layout fails with ClassCastException at the lookup assignment, not
   * with the missing-view message.
   */
  @NonNull
  public final ImageView dividerReply;

  /**
   * Nested binding for the reply preview; its five inner views are reached through this field
   * rather than directly from this class.
   */
  @NonNull
  public final LayoutMessageReplyInfoBinding layoutReplyInfo;

  @NonNull
  public final ReactionsLayout reactionLayout;

  @NonNull
  public final LayoutReadBoundaryBinding readBoundary;

  @NonNull
  public final ReplyProgressView reply;

  @NonNull
  public final LinearLayout replyContainer;

  @NonNull
  public final ImageView stamp;

  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final ShapeableImageView userIcon;

  private LayoutMessageOtherStampItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull LayoutMessageDateBinding date,
      @NonNull ImageView dividerReply, @NonNull LayoutMessageReplyInfoBinding layoutReplyInfo,
      @NonNull ReactionsLayout reactionLayout, @NonNull LayoutReadBoundaryBinding readBoundary,
      @NonNull ReplyProgressView reply, @NonNull LinearLayout replyContainer,
      @NonNull ImageView stamp, @NonNull SwipeLayout swipeLayout,
      @NonNull ShapeableImageView userIcon) {
    this.rootView = rootView;
    this.container = container;
    this.date = date;
    this.dividerReply = dividerReply;
    this.layoutReplyInfo = layoutReplyInfo;
    this.reactionLayout = reactionLayout;
    this.readBoundary = readBoundary;
    this.reply = reply;
    this.replyContainer = replyContainer;
    this.stamp = stamp;
    this.swipeLayout = swipeLayout;
    this.userIcon = userIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageOtherStampItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, which is the form to use when no container is at
    // hand yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageOtherStampItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so inflate returns the stamp row itself. The parent only
    // shapes its LayoutParams, and attaching happens in the branch below.
    View root = inflater.inflate(R.layout.layout_message_other_stamp_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageOtherStampItemBinding bind(@NonNull View rootView) {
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
      ImageView dividerReply = ViewBindings.findChildViewById(rootView, id);
      if (dividerReply == null) {
        break missingId;
      }

      id = R.id.layout_reply_info;
      View layoutReplyInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutReplyInfo == null) {
        break missingId;
      }
      // LayoutMessageReplyInfoBinding.bind requires the include's root to be a ConstraintLayout
      // holding description, display_name, image, image_video_frame and profile_image. If one of
      // these is missing, the exception names that inner id rather than layout_reply_info.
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

      id = R.id.user_icon;
      ShapeableImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view. The rootView cast is the last check and
      // fails with ClassCastException for a root that is not a ConstraintLayout.
      return new LayoutMessageOtherStampItemBinding((ConstraintLayout) rootView, container,
          binding_date, dividerReply, binding_layoutReplyInfo, reactionLayout,
          binding_readBoundary, reply, replyContainer, stamp, swipeLayout, userIcon);
    }
    // id still holds the failed lookup, so if R.id.stamp is absent the message ends with the
    // resource name for stamp. getResourceName yields the package:type/entry form, not the bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
