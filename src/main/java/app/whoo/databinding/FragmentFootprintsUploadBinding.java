/*
 * Binds the fragment_footprints_upload layout to typed fields, so callers reach its views without
 * repeated lookups. Either inflate overload builds a detached view tree and hands it to bind. bind
 * looks up five child views in a fixed order, casts the root and builds the holder, or throws if
 * any view is absent. The fields are final and set once in the private constructor, so instances
 * only come from bind.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;
import app.whoo.ui.DarkBlueOutlineTextView;

public final class FragmentFootprintsUploadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView executeTextView;

  @NonNull
  public final LinearLayoutCompat footprintsUploadButton;

  @NonNull
  public final TextView footprintsUploadLater;

  @NonNull
  public final DarkBlueOutlineTextView footprintsUploadTitle;

  @NonNull
  public final FrameLayout indicator;

  /**
   * Same object as rootView: bind fills it from a cast of the root rather than a child lookup, so
   * layout_2 and getRoot() refer to one view.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  private FragmentFootprintsUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView executeTextView, @NonNull LinearLayoutCompat footprintsUploadButton,
      @NonNull TextView footprintsUploadLater,
      @NonNull DarkBlueOutlineTextView footprintsUploadTitle, @NonNull FrameLayout indicator,
      @NonNull ConstraintLayout layout2) {
    this.rootView = rootView;
    this.executeTextView = executeTextView;
    this.footprintsUploadButton = footprintsUploadButton;
    this.footprintsUploadLater = footprintsUploadLater;
    this.footprintsUploadTitle = footprintsUploadTitle;
    this.indicator = indicator;
    this.layout_2 = layout2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFootprintsUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root is in no hierarchy until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFootprintsUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, passing parent only so the root's layout params are built for it;
    // attaching is done by hand below. If attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_footprints_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFootprintsUploadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the view that was missing;
    // the first absent view in this order is the one reported.
    missingId: {
      id = R.id.execute_text_view;
      TextView executeTextView = ViewBindings.findChildViewById(rootView, id);
      if (executeTextView == null) {
        break missingId;
      }

      id = R.id.footprints_upload_button;
      LinearLayoutCompat footprintsUploadButton = ViewBindings.findChildViewById(rootView, id);
      if (footprintsUploadButton == null) {
        break missingId;
      }

      id = R.id.footprints_upload_later;
      TextView footprintsUploadLater = ViewBindings.findChildViewById(rootView, id);
      if (footprintsUploadLater == null) {
        break missingId;
      }

      id = R.id.footprints_upload_title;
      DarkBlueOutlineTextView footprintsUploadTitle = ViewBindings.findChildViewById(rootView, id);
      if (footprintsUploadTitle == null) {
        break missingId;
      }

      id = R.id.indicator;
      FrameLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // Throws ClassCastException, not the missing-view error, if the layout root is not a
      // ConstraintLayout.
      ConstraintLayout layout2 = (ConstraintLayout) rootView;

      return new FragmentFootprintsUploadBinding((ConstraintLayout) rootView, executeTextView,
          footprintsUploadButton, footprintsUploadLater, footprintsUploadTitle, indicator,
          layout2);
    }
    // Turns the numeric id into its resource name for the message, e.g. a missing indicator is
    // reported by the name of R.id.indicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
