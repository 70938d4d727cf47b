/*
 * Gives typed access to the views of the layout_message_my_media_item resource. Either inflate
 * overload builds that layout and passes the new root to bind. bind looks up each required child
 * by id and wraps the included date, read_boundary and read_mark views in their own binding
 * classes. It then hands everything to the private constructor. A binding is returned only after
 * every lookup succeeds; if any one fails, bind throws instead of returning a partial object.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class LayoutMessageMyMediaItemBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; bind fills it by casting the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * A nested binding, not a view: bind wraps the view found under R.id.date with
   * LayoutMessageDateBinding.bind. readBoundary and readMark are filled the same way.
   */
  @NonNull
  public final LayoutMessageDateBinding date;

  @NonNull
  public final LinearLayout errorPanel;

  @NonNull
  public final ShapeableImageView image;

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

  @NonNull
  public final FrameLayout uploadingPanel;

  /**
   * Private, so instances come only from bind, which has already null-checked each view it passes
   * in.
   */
  private LayoutMessageMyMediaItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull LayoutMessageDateBinding date,
      @NonNull LinearLayout errorPanel, @NonNull ShapeableImageView image,
      @NonNull ImageView playIcon, @NonNull CircularProgressIndicator progress,
      @NonNull ReactionsLayout reactionLayout, @NonNull LayoutReadBoundaryBinding readBoundary,
      @NonNull LayoutReadMarkBinding readMark, @NonNull ReplyProgressView reply,
      @NonNull Space space, @NonNull SwipeLayout swipeLayout,
      @NonNull FrameLayout uploadingPanel) {
    this.rootView = rootView;
    this.container = container;
    this.date = date;
    this.errorPanel = errorPanel;
    this.image = image;
    this.playIcon = playIcon;
    this.progress = progress;
    this.reactionLayout = reactionLayout;
    this.readBoundary = readBoundary;
    this.readMark = readMark;
    this.reply = reply;
    this.space = space;
    this.swipeLayout = swipeLayout;
    this.uploadingPanel = uploadingPanel;
  }

  /**
   * Returns the same object that was passed to bind, so the layout's top view is never a separate
   * copy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no layout params from a parent and is
   * left detached.
   */
  @NonNull
  public static LayoutMessageMyMediaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach set to false and adds the root itself afterwards. Passing parent
   * still lets the inflater build layout params for the root from that parent. When attachToParent
   * is true, parent must be non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static LayoutMessageMyMediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_message_my_media_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Assigns each required id to id before its lookup, so a break out of the labeled block leaves
   * id naming the first view not found. For example, if container exists but date does not, the
   * block breaks at date; error_panel and every later id are never checked, and the exception
   * names R.id.date.
   */
  @NonNull
  public static LayoutMessageMyMediaItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.date;
      View date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }
      // Delegates to the nested class's bind, so any checks on the included layout's own children
      // happen before the remaining lookups here.
      LayoutMessageDateBinding binding_date = LayoutMessageDateBinding.bind(date);

      id = R.id.error_panel;
      LinearLayout errorPanel = ViewBindings.findChildViewById(rootView, id);
      if (errorPanel == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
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

      id = R.id.uploading_panel;
      FrameLayout uploadingPanel = ViewBindings.findChildViewById(rootView, id);
      if (uploadingPanel == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the passed root is not a ConstraintLayout, even if
      // every child was found.
      return new LayoutMessageMyMediaItemBinding((ConstraintLayout) rootView, container,
          binding_date, errorPanel, image, playIcon, progress, reactionLayout, binding_readBoundary,
          binding_readMark, reply, space, swipeLayout, uploadingPanel);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absent view as an unchecked NullPointerException, so callers of bind and inflate
    // declare nothing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
