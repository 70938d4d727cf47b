/*
 * Binds the views of layout_message_other_media_item, whose root is a ConstraintLayout, to typed
 * fields. The inflate overloads inflate that layout and pass its root to bind. bind finds the nine
 * required children in turn, wraps the date and read_boundary includes in their own binding
 * classes, and builds the object through the private constructor. If any child is missing, bind
 * throws a NullPointerException that names it, so no instance ever holds a null field.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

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

public final class LayoutMessageOtherMediaItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LayoutMessageDateBinding date;

  @NonNull
  public final ShapeableImageView image;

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

  @NonNull
  public final ShapeableImageView userIcon;

  /**
   * Only bind calls this, and only once every child has been found.
   */
  private LayoutMessageOtherMediaItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull LayoutMessageDateBinding date,
      @NonNull ShapeableImageView image, @NonNull ImageView playIcon,
      @NonNull ReactionsLayout reactionLayout, @NonNull LayoutReadBoundaryBinding readBoundary,
      @NonNull ReplyProgressView reply, @NonNull SwipeLayout swipeLayout,
      @NonNull ShapeableImageView userIcon) {
    this.rootView = rootView;
    this.container = container;
    this.date = date;
    this.image = image;
    this.playIcon = playIcon;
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

  /**
   * Inflates detached and without parent layout params; the caller attaches the root.
   */
  @NonNull
  public static LayoutMessageOtherMediaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageOtherMediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it always returns the item's own root. With a non-null
    // parent, that parent still supplies the layout params.
    View root = inflater.inflate(R.layout.layout_message_other_media_item, parent, false);
    // attachToParent true requires a non-null parent; otherwise this line throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageOtherMediaItemBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its ID in id.
    int id;
    // The lookups run in a fixed order, and id is assigned before each one. As a result, the first
    // missing view is the one reported, even if later views are also absent.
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
      // Binding the include can throw for views missing inside it, before the remaining top-level
      // lookups run.
      LayoutMessageDateBinding binding_date = LayoutMessageDateBinding.bind(date);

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

      // The cast requires the view given to bind to be a ConstraintLayout, or ClassCastException
      // is thrown.
      return new LayoutMessageOtherMediaItemBinding((ConstraintLayout) rootView, container,
          binding_date, image, playIcon, reactionLayout, binding_readBoundary, reply, swipeLayout,
          userIcon);
    }
    // For example, a layout without user_icon reaches this line with id equal to R.id.user_icon.
    // getResourceName yields a name of the form package:id/user_icon for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
