/*
 * Binds the reply preview block that the stamp and text rows include under layout_reply_info;
 * those rows call bind on the include's root. The inflate overloads build the same block from
 * layout_message_reply_info. bind requires five views and a ConstraintLayout root, and the first
 * absent id ends it with an exception naming that id.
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

public final class LayoutMessageReplyInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView displayName;

  /**
   * The image id is searched only under the root passed to bind, so when bound from a row's
   * include it never picks up views outside that include.
   */
  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final ImageView imageVideoFrame;

  @NonNull
  public final ShapeableImageView profileImage;

  private LayoutMessageReplyInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull TextView displayName,
      @NonNull ShapeableImageView image, @NonNull ImageView imageVideoFrame,
      @NonNull ShapeableImageView profileImage) {
    this.rootView = rootView;
    this.description = description;
    this.displayName = displayName;
    this.image = image;
    this.imageVideoFrame = imageVideoFrame;
    this.profileImage = profileImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageReplyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageReplyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes LayoutParams; attachToRoot stays false, so bind receives the
    // block root rather than the parent.
    View root = inflater.inflate(R.layout.layout_message_reply_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageReplyInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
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

      // The ConstraintLayout cast comes after all five lookups, so an include whose root is
      // another class passes them and then throws ClassCastException here.
      return new LayoutMessageReplyInfoBinding((ConstraintLayout) rootView, description, displayName,
          image, imageVideoFrame, profileImage);
    }
    // With image_video_frame absent, id still equals R.id.image_video_frame, and a row that called
    // this bind sees that inner name rather than layout_reply_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
