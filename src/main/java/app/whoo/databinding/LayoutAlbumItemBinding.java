/*
 * View-binding holder for layout_album_item, a ConstraintLayout root with a FrameLayout, a
 * TextView and two ImageViews. inflate creates the tree and passes it to bind. bind checks the
 * four children in a fixed order and either returns a holder for all of them or throws a
 * NullPointerException naming the first missing id. The holder only stores references; nothing
 * here sets text, images or visibility.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;

public final class LayoutAlbumItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout countFrame;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView movieIcon;

  private LayoutAlbumItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout countFrame, @NonNull TextView countText, @NonNull ImageView image,
      @NonNull ImageView movieIcon) {
    this.rootView = rootView;
    this.countFrame = countFrame;
    this.countText = countText;
    this.image = image;
    this.movieIcon = movieIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlbumItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false give a detached tree whose root has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlbumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it; the tree is attached
    // below, not by the inflater.
    View root = inflater.inflate(R.layout.layout_album_item, parent, false);
    if (attachToParent) {
      // With attachToParent true a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlbumItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // Lookups run count_frame, count_text, image, movie_icon; the first one missing ends the
    // block, so later ids are never checked.
    missingId: {
      id = R.id.count_frame;
      FrameLayout countFrame = ViewBindings.findChildViewById(rootView, id);
      if (countFrame == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // If count_frame and count_text were found but image was not, id is R.id.image when the
      // block is left.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.movie_icon;
      ImageView movieIcon = ViewBindings.findChildViewById(rootView, id);
      if (movieIcon == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, otherwise ClassCastException
      // is thrown.
      return new LayoutAlbumItemBinding((ConstraintLayout) rootView, countFrame, countText, image,
          movieIcon);
    }
    // Only reached by a break; getResourceName turns the failed id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
