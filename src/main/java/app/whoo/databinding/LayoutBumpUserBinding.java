/*
 * Holds typed references to the views of layout_bump_user: a ConstraintLayout root with a
 * MarkerProfileImageView and a background ImageView inside it. Both inflate overloads end in the
 * three-argument form. It inflates the layout detached, adds it to the parent only when asked, and
 * passes the root to bind. bind finds each child by ID and builds the binding only when every
 * child is present.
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
import app.whoo.ui.maps.MarkerProfileImageView;

public final class LayoutBumpUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MarkerProfileImageView profile;

  @NonNull
  public final ImageView profileBackground;

  private LayoutBumpUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull MarkerProfileImageView profile, @NonNull ImageView profileBackground) {
    this.rootView = rootView;
    this.profile = profile;
    this.profileBackground = profileBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBumpUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBumpUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so that inflate returns the layout's own root rather
    // than the parent; the attach, if wanted, is done by hand just below.
    View root = inflater.inflate(R.layout.layout_bump_user, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null despite its
      // annotation, or this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBumpUserBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.profile;
      MarkerProfileImageView profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }

      id = R.id.profile_background;
      ImageView profileBackground = ViewBindings.findChildViewById(rootView, id);
      if (profileBackground == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new LayoutBumpUserBinding((ConstraintLayout) rootView, profile, profileBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
