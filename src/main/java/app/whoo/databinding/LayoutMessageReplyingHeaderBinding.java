/*
 * Wraps the reply header layout, whose root is a ConstraintLayout holding two text views, two
 * shapeable images and two plain image views, so callers can use typed fields instead of calling
 * findViewById. Both inflate overloads build the view tree and pass its root to bind. bind looks
 * up each child by id in a fixed order. It builds the holder only when all six children are found;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;

import com.google.android.material.imageview.ShapeableImageView;

public final class LayoutMessageReplyingHeaderBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; it is the same view that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ImageView imageVideoFrame;

  @NonNull
  public final ShapeableImageView profileImage;

  /**
   * Private, so instances only come from bind, which has already checked every argument for null.
   */
  private LayoutMessageReplyingHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull TextView displayName,
      @NonNull ShapeableImageView image, @NonNull ImageView imageClose,
      @NonNull ImageView imageVideoFrame, @NonNull ShapeableImageView profileImage) {
    this.rootView = rootView;
    this.description = description;
    this.displayName = displayName;
    this.image = image;
    this.imageClose = imageClose;
    this.imageVideoFrame = imageVideoFrame;
    this.profileImage = profileImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageReplyingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageReplyingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching
    // stays false so the root itself is returned, not the parent. When attachToParent is true the
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_message_replying_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageReplyingHeaderBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a failed lookup can report which view is missing.
    int id;
    // The block is left either by a break on the first null lookup or by the return once all
    // lookups succeed, so the code after it always sees the failing id. For example, if both image
    // and profile_image are absent, the break happens at image and the message names image.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.display_name;
      TextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_close;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.image_video_frame;
      ImageView imageVideoFrame = ViewBindings.findChildViewById(rootView, id);
      if (imageVideoFrame == null) {
        break missingId;
      }

      id = R.id.profile_image;
      ShapeableImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and this is only
      // reached after every child was found.
      return new LayoutMessageReplyingHeaderBinding((ConstraintLayout) rootView, description,
          displayName, image, imageClose, imageVideoFrame, profileImage);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
