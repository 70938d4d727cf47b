/*
 * Looks up and holds the eleven child views of the expired reply message row; two of them, date
 * and readBoundary, come from included layouts wrapped in their own bindings. inflate reads the
 * layout without attaching, adds it to the parent only on request, and passes the root to bind.
 * bind checks every id in a fixed order and throws on the first one missing. Callers then reach
 * the row's parts through the public fields and the whole row through getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;
import app.whoo.ui.message.reaction.ReactionsLayout;
import app.whoo.ui.message.reply.ReplyProgressView;
import app.whoo.ui.message.reply.SwipeLayout;

import com.google.android.material.imageview.ShapeableImageView;

public final class LayoutMessageExpiredOtherReplyWhatsupItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout archived;

  @NonNull
  public final TextView archivedEnableText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LayoutMessageDateBinding date;

  @NonNull
  public final ReactionsLayout reactionLayout;

  @NonNull
  public final LayoutReadBoundaryBinding readBoundary;

  @NonNull
  public final ReplyProgressView reply;

  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final ConstraintLayout timeOut;

  @NonNull
  public final TextView timeoutText;

  @NonNull
  public final ShapeableImageView userIcon;

  /**
   * Private, so every instance is built by bind after all twelve references, root included, have
   * been found.
   */
  private LayoutMessageExpiredOtherReplyWhatsupItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout archived, @NonNull TextView archivedEnableText,
      @NonNull LinearLayout container, @NonNull LayoutMessageDateBinding date,
      @NonNull ReactionsLayout reactionLayout, @NonNull LayoutReadBoundaryBinding readBoundary,
      @NonNull ReplyProgressView reply, @NonNull SwipeLayout swipeLayout,
      @NonNull ConstraintLayout timeOut, @NonNull TextView timeoutText,
      @NonNull ShapeableImageView userIcon) {
    this.rootView = rootView;
    this.archived = archived;
    this.archivedEnableText = archivedEnableText;
    this.container = container;
    this.date = date;
    this.reactionLayout = reactionLayout;
    this.readBoundary = readBoundary;
    this.reply = reply;
    this.swipeLayout = swipeLayout;
    this.timeOut = timeOut;
    this.timeoutText = timeoutText;
    this.userIcon = userIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageExpiredOtherReplyWhatsupItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageExpiredOtherReplyWhatsupItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which is what bind needs. Attaching is then done by hand when asked, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_message_expired_other_reply_whatsup_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageExpiredOtherReplyWhatsupItemBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so when the block is left by break, id still holds
    // the failing one. For example, if reply and user_icon are both absent, the error names reply
    // because it is checked first.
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
      // The assignment checks the found view against the declared type, so a view with this id of
      // another class throws ClassCastException rather than the missing-view error.
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.date;
      View date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }
      // The date part is wrapped right after its root is found, before the later lookups. Any
      // exception its bind raises therefore comes ahead of a missing reaction_layout or any later
      // id.
      LayoutMessageDateBinding binddate = LayoutMessageDateBinding.bind(date);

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
      // Same pattern for the read boundary: it is wrapped through LayoutReadBoundaryBinding.bind
      // before the reply lookup, so anything that call throws precedes checks on the remaining
      // ids.
      LayoutReadBoundaryBinding bindreadBoundary = LayoutReadBoundaryBinding.bind(readBoundary);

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

      // Reached only once every lookup succeeded; the root cast requires the layout's top element
      // to be a ConstraintLayout.
      return new LayoutMessageExpiredOtherReplyWhatsupItemBinding((ConstraintLayout) rootView,
          archived, archivedEnableText, container, binddate, reactionLayout, bindreadBoundary,
          reply, swipeLayout, timeOut, timeoutText, userIcon);
    }
    // Turns the failing id into its resource name for the message. For example, if only that view
    // is absent, the name ends in timeout_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
