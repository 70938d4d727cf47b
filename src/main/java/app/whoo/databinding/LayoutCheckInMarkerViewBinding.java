/*
 * Binds layout_check_in_marker_view: a ConstraintLayout root with an inner detail-marker
 * ConstraintLayout and two ImageViews, icon and image. Both inflate overloads end in one path. It
 * inflates detached, adds the root to the parent only when asked and passes it to bind. bind
 * resolves the container, icon and image in that order, stopping at the first missing one.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;

public final class LayoutCheckInMarkerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout detailMarkerContainer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView image;

  private LayoutCheckInMarkerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout detailMarkerContainer, @NonNull ImageView icon,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.detailMarkerContainer = detailMarkerContainer;
    this.icon = icon;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCheckInMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCheckInMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching still lets it supply layout parameters to the root.
    View root = inflater.inflate(R.layout.layout_check_in_marker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCheckInMarkerViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.detail_marker_container;
      // The detail container is a child ConstraintLayout found by ID, separate from the root
      // ConstraintLayout, which is never looked up.
      ConstraintLayout detailMarkerContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailMarkerContainer == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // icon and image are both ImageViews; only their IDs tell them apart, so swapping the IDs in
      // the layout would silently swap the fields.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a different root type throws ClassCastException
      // instead of the missing-view error.
      return new LayoutCheckInMarkerViewBinding((ConstraintLayout) rootView, detailMarkerContainer,
          icon, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
