/*
 * Gives typed access to the views of layout_message_my_reply_whatsup_media_item. inflate builds
 * the layout and calls bind, and bind resolves 18 child ids in a fixed order. The included date,
 * read_boundary and read_mark views are wrapped in their own bindings, and all results are passed
 * to the private constructor. If any required view is missing, bind throws and no binding is
 * created.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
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

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class LayoutMessageMyReplyWhatsupMediaItemBinding implements ViewBinding {
  /**
   * Filled by casting the view passed to bind and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a LinearLayout, so the layout's container view must be of that class for bind to
   * succeed.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView countText;

  /**
   * Holds a LayoutMessageDateBinding built from the included view, not the raw View; readBoundary
   * and readMark below work the same way.
   */
  @NonNull
  public final LayoutMessageDateBinding date;

  @NonNull
  public final LinearLayout errorPanel;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout overlap;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final ReactionsLayout reactionLayout;

  @NonNull
  public final LayoutReadBoundaryBinding readBoundary;

  @NonNull
  public final LayoutReadMarkBinding readMark;

  @NonNull
  public final ReplyProgressView reply;

  @NonNull
  public final Space space;

  @NonNull
  public final SwipeLayout swipeLayout;

  /**
   * timeIn and timeOut are both ConstraintLayout groups. bind looks each up by its own id, so both
   * must be present even though only one may be shown at a time.
   */
  @NonNull
  public final ConstraintLayout timeIn;

  @NonNull
  public final ConstraintLayout timeOut;

  @NonNull
  public final TextView timeoutText;

  @NonNull
  public final FrameLayout uploadingPanel;

  /**
   * Private; only bind calls it, after every lookup has returned a non-null result.
   */
  private LayoutMessageMyReplyWhatsupMediaItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView countText,
      @NonNull LayoutMessageDateBinding date, @NonNull LinearLayout errorPanel,
      @NonNull ImageView image, @NonNull FrameLayout overlap, @NonNull ImageView playIcon,
      @NonNull CircularProgressIndicator progress, @NonNull ReactionsLayout reactionLayout,
      @NonNull LayoutReadBoundaryBinding readBoundary, @NonNull LayoutReadMarkBinding readMark,
      @NonNull ReplyProgressView reply, @NonNull Space space, @NonNull SwipeLayout swipeLayout,
      @NonNull ConstraintLayout timeIn, @NonNull ConstraintLayout timeOut,
      @NonNull TextView timeoutText, @NonNull FrameLayout uploadingPanel) {
    this.rootView = rootView;
    this.container = container;
    this.countText = countText;
    this.date = date;
    this.errorPanel = errorPanel;
    this.image = image;
    this.overlap = overlap;
    this.playIcon = playIcon;
    this.progress = progress;
    this.reactionLayout = reactionLayout;
    this.readBoundary = readBoundary;
    this.readMark = readMark;
    this.reply = reply;
    this.space = space;
    this.swipeLayout = swipeLayout;
    this.timeIn = timeIn;
    this.timeOut = timeOut;
    this.timeoutText = timeoutText;
    this.uploadingPanel = uploadingPanel;
  }

  /**
   * Returns the root given to bind; this is the view to add to a hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attach false, so the root keeps no parent-derived layout
   * params.
   */
  @NonNull
  public static LayoutMessageMyReplyWhatsupMediaItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only to build layout params, never to attach. The root is added by
   * addView afterwards, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static LayoutMessageMyReplyWhatsupMediaItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_message_my_reply_whatsup_media_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Tries the 18 ids in the order written, writing each into id first. A break out of the labeled
   * block therefore carries the id of the first missing view. If count_text and overlap are both
   * absent, the exception names R.id.count_text, because overlap is never reached.
   */
  @NonNull
  public static LayoutMessageMyReplyWhatsupMediaItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.container;
      // The lookup's generic return is cast to the declared type at this assignment. A view that
      // exists but has another class throws ClassCastException here instead of taking the break.
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.date;
      View date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }
      // Delegates to LayoutMessageDateBinding.bind before the next lookup, so checks inside the
      // included layout run at this point in the sequence.
      LayoutMessageDateBinding binding_date = LayoutMessageDateBinding.bind(date);

      id = R.id.error_panel;
      LinearLayout errorPanel = ViewBindings.findChildViewById(rootView, id);
      if (errorPanel == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.overlap;
      FrameLayout overlap = ViewBindings.findChildViewById(rootView, id);
      if (overlap == null) {
        break missingId;
      }

      id = R.id.play_icon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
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
      // Same wrapping as for date: the raw view found under read_boundary becomes a
      // LayoutReadBoundaryBinding.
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

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      // The first of the three lookups that the stamp and plain media bindings lack: time_in,
      // time_out and timeout_text.
      id = R.id.time_in;
      ConstraintLayout timeIn = ViewBindings.findChildViewById(rootView, id);
      if (timeIn == null) {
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

      id = R.id.uploading_panel;
      FrameLayout uploadingPanel = ViewBindings.findChildViewById(rootView, id);
      if (uploadingPanel == null) {
        break missingId;
      }

      // Casting rootView makes a root of any class other than ConstraintLayout fail with
      // ClassCastException, even after every lookup succeeded.
      return new LayoutMessageMyReplyWhatsupMediaItemBinding((ConstraintLayout) rootView, container,
          countText, binding_date, errorPanel, image, overlap, playIcon, progress, reactionLayout,
          binding_readBoundary, binding_readMark, reply, space, swipeLayout, timeIn, timeOut,
          timeoutText, uploadingPanel);
    }
    // Only reached via a break; the id is turned into its resource name so the message can be read
    // without the R class.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
