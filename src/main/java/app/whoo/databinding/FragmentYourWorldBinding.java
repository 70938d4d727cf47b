/*
 * Binds the fragment_your_world layout and exposes its ConstraintLayout root plus nine child
 * views. Among them are two FragmentContainerView hosts, a FootprintsView, two
 * BezierZoomEffectView instances and a ProgressBar. Callers either inflate, which builds the tree
 * unattached, adds it to the given parent only on request and then binds, or they bind an existing
 * view directly. bind resolves the ids one at a time in declaration order and throws a
 * NullPointerException naming the first id not found, so no partially filled binding is ever
 * returned.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;
import app.whoo.ui.component.BottomSheetCloseButton;
import app.whoo.ui.maps.BezierZoomEffectView;
import app.whoo.ui.yourworld.footprint.FootprintsView;

public final class FragmentYourWorldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView bottomSheetFragment;

  @NonNull
  public final BottomSheetCloseButton closeButton;

  @NonNull
  public final FootprintsView footprintsView;

  @NonNull
  public final BezierZoomEffectView leftEffect;

  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final FrameLayout mapOverlay;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final BezierZoomEffectView rightEffect;

  private FragmentYourWorldBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView bottomSheetFragment,
      @NonNull BottomSheetCloseButton closeButton, @NonNull FootprintsView footprintsView,
      @NonNull BezierZoomEffectView leftEffect, @NonNull FragmentContainerView map,
      @NonNull FrameLayout mapContainer, @NonNull FrameLayout mapOverlay,
      @NonNull ProgressBar progress, @NonNull BezierZoomEffectView rightEffect) {
    this.rootView = rootView;
    this.bottomSheetFragment = bottomSheetFragment;
    this.closeButton = closeButton;
    this.footprintsView = footprintsView;
    this.leftEffect = leftEffect;
    this.map = map;
    this.mapContainer = mapContainer;
    this.mapOverlay = mapOverlay;
    this.progress = progress;
    this.rightEffect = rightEffect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYourWorldBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYourWorldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given. The parent only supplies layout params
    // here, and root remains the inflated layout rather than the parent that an attaching inflate
    // would return.
    View root = inflater.inflate(R.layout.fragment_your_world, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here, so callers that attach must supply the
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYourWorldBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The labeled block acts as a single exit: every failed lookup breaks out with id still set to
    // the view it just tried. For example, a missing map leaves id at R.id.map even though the
    // four earlier lookups succeeded.
    missingId: {
      id = R.id.bottom_sheet_fragment;
      FragmentContainerView bottomSheetFragment = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetFragment == null) {
        break missingId;
      }

      id = R.id.close_button;
      BottomSheetCloseButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.footprints_view;
      FootprintsView footprintsView = ViewBindings.findChildViewById(rootView, id);
      if (footprintsView == null) {
        break missingId;
      }

      id = R.id.left_effect;
      BezierZoomEffectView leftEffect = ViewBindings.findChildViewById(rootView, id);
      if (leftEffect == null) {
        break missingId;
      }

      id = R.id.map;
      FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.map_container;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.map_overlay;
      FrameLayout mapOverlay = ViewBindings.findChildViewById(rootView, id);
      if (mapOverlay == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.right_effect;
      BezierZoomEffectView rightEffect = ViewBindings.findChildViewById(rootView, id);
      if (rightEffect == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views. The root is cast to ConstraintLayout,
      // and any other root type throws ClassCastException here.
      return new FragmentYourWorldBinding((ConstraintLayout) rootView, bottomSheetFragment,
          closeButton, footprintsView, leftEffect, map, mapContainer, mapOverlay, progress,
          rightEffect);
    }
    // Converts the id left by the failed step into its resource name, in package:type/entry form,
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
