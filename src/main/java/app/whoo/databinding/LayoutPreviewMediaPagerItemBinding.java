/*
 * Binds the layout_preview_media_pager_item layout, a FrameLayout holding a zoomable photo view, a
 * zoomable surface inside its own frame, an ExoPlayer PlayerControlView, a play icon and a
 * buffering row with its text. inflate builds the tree and bind resolves all seven children by id,
 * so each field is non-null once the constructor runs. Any missing child makes bind throw with
 * that child's resource name.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.otaliastudios.zoom.ZoomImageView;
import com.otaliastudios.zoom.ZoomSurfaceView;

public final class LayoutPreviewMediaPagerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView bufferingText;

  @NonNull
  public final ImageView imageViewPlay;

  @NonNull
  public final LinearLayout linearLayoutBuffering;

  @NonNull
  public final ZoomImageView photoPreview;

  @NonNull
  public final PlayerControlView playerControlView;

  @NonNull
  public final ZoomSurfaceView surfaceView;

  @NonNull
  public final FrameLayout zoomSurface;

  private LayoutPreviewMediaPagerItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView bufferingText, @NonNull ImageView imageViewPlay,
      @NonNull LinearLayout linearLayoutBuffering, @NonNull ZoomImageView photoPreview,
      @NonNull PlayerControlView playerControlView, @NonNull ZoomSurfaceView surfaceView,
      @NonNull FrameLayout zoomSurface) {
    this.rootView = rootView;
    this.bufferingText = bufferingText;
    this.imageViewPlay = imageViewPlay;
    this.linearLayoutBuffering = linearLayoutBuffering;
    this.photoPreview = photoPreview;
    this.playerControlView = playerControlView;
    this.surfaceView = surfaceView;
    this.zoomSurface = zoomSurface;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPreviewMediaPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPreviewMediaPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the inflated FrameLayout itself, not parent, is what bind
    // casts.
    View root = inflater.inflate(R.layout.layout_preview_media_pager_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPreviewMediaPagerItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups follow field order; the first null breaks out with id left at that view, e.g. a tree
    // without the player controls exits with id equal to R.id.player_control_view after four
    // successful lookups.
    missingId: {
      id = R.id.buffering_text;
      TextView bufferingText = ViewBindings.findChildViewById(rootView, id);
      if (bufferingText == null) {
        break missingId;
      }

      id = R.id.image_view_play;
      ImageView imageViewPlay = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlay == null) {
        break missingId;
      }

      id = R.id.linear_layout_buffering;
      LinearLayout linearLayoutBuffering = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutBuffering == null) {
        break missingId;
      }

      id = R.id.photo_preview;
      // The found view must be a ZoomImageView; the generic lookup returns whatever sits at that
      // id, so a different type fails with ClassCastException at this assignment.
      ZoomImageView photoPreview = ViewBindings.findChildViewById(rootView, id);
      if (photoPreview == null) {
        break missingId;
      }

      id = R.id.player_control_view;
      PlayerControlView playerControlView = ViewBindings.findChildViewById(rootView, id);
      if (playerControlView == null) {
        break missingId;
      }

      id = R.id.surface_view;
      ZoomSurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.zoom_surface;
      FrameLayout zoomSurface = ViewBindings.findChildViewById(rootView, id);
      if (zoomSurface == null) {
        break missingId;
      }

      // Only reached once all seven views are found; the root must be a FrameLayout for this cast.
      return new LayoutPreviewMediaPagerItemBinding((FrameLayout) rootView, bufferingText,
          imageViewPlay, linearLayoutBuffering, photoPreview, playerControlView, surfaceView,
          zoomSurface);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the readable id name, such as the entry for zoom_surface
    // when that frame is the only one absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
