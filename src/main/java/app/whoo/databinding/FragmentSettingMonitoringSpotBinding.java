/*
 * Holds typed references to the views of the monitoring-spot settings screen. The root is a
 * ConstraintLayout, and the fourteen required descendants include a FragmentContainerView named
 * map, two BezierZoomEffectView instances and a register area. Callers get an instance from
 * inflate, which builds the tree from R.layout.fragment_setting_monitoring_spot and passes it to
 * bind, or they call bind directly on a tree that is already inflated. bind looks up every
 * descendant by id and then either returns a binding with all fields set or throws, so a binding
 * that exists has no null field.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;
import app.whoo.ui.maps.BezierZoomEffectView;

import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentSettingMonitoringSpotBinding implements ViewBinding {
  /**
   * The inflated root is private and reached only through getRoot. Every public field below is a
   * view found inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView button;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final BezierZoomEffectView leftEffect;

  /**
   * This field is typed as a FragmentContainerView, so it is a container that hosts a fragment.
   * The binding only holds the container and does not reach into that fragment.
   */
  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final FrameLayout mapOverlay;

  @NonNull
  public final ImageView pageClose;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout register;

  @NonNull
  public final ShapeableImageView registerButtonBackground;

  @NonNull
  public final BezierZoomEffectView rightEffect;

  @NonNull
  public final TextView title;

  @NonNull
  public final Space titleSpace;

  @NonNull
  public final ImageView trash;

  /**
   * The constructor is private so instances come only from bind, and bind has already checked
   * every argument. The constructor stores the references and does no checks of its own.
   */
  private FragmentSettingMonitoringSpotBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView button, @NonNull Guideline guideline,
      @NonNull BezierZoomEffectView leftEffect, @NonNull FragmentContainerView map,
      @NonNull FrameLayout mapContainer, @NonNull FrameLayout mapOverlay,
      @NonNull ImageView pageClose, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout register,
      @NonNull ShapeableImageView registerButtonBackground,
      @NonNull BezierZoomEffectView rightEffect, @NonNull TextView title,
      @NonNull Space titleSpace, @NonNull ImageView trash) {
    this.rootView = rootView;
    this.button = button;
    this.guideline = guideline;
    this.leftEffect = leftEffect;
    this.map = map;
    this.mapContainer = mapContainer;
    this.mapOverlay = mapOverlay;
    this.pageClose = pageClose;
    this.progressBar = progressBar;
    this.register = register;
    this.registerButtonBackground = registerButtonBackground;
    this.rightEffect = rightEffect;
    this.title = title;
    this.titleSpace = titleSpace;
    this.trash = trash;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This overload passes no parent, so the inflater builds no layout params for the root and
   * attaches it nowhere. The caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentSettingMonitoringSpotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingMonitoringSpotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can derive layout params for the root from it, but the
    // inflater is never asked to attach. Attachment happens below through addView, so when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_setting_monitoring_spot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingMonitoringSpotBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the resource id
    // that failed. The label and the later String local both use the name missingId without
    // clashing, because Java keeps labels in a separate namespace.
    missingId: {
      // Lookups run in this fixed order, so only the first missing view is reported. For example,
      // if both map and trash are absent, the exception names map because map is checked first.
      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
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

      id = R.id.page_close;
      ImageView pageClose = ViewBindings.findChildViewById(rootView, id);
      if (pageClose == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.register;
      ConstraintLayout register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      id = R.id.register_button_background;
      ShapeableImageView registerButtonBackground = ViewBindings.findChildViewById(rootView, id);
      if (registerButtonBackground == null) {
        break missingId;
      }

      id = R.id.right_effect;
      BezierZoomEffectView rightEffect = ViewBindings.findChildViewById(rootView, id);
      if (rightEffect == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_space;
      Space titleSpace = ViewBindings.findChildViewById(rootView, id);
      if (titleSpace == null) {
        break missingId;
      }

      id = R.id.trash;
      ImageView trash = ViewBindings.findChildViewById(rootView, id);
      if (trash == null) {
        break missingId;
      }

      // Every child has been found at this point, but the cast to ConstraintLayout still throws
      // ClassCastException if the layout's top element is some other type.
      return new FragmentSettingMonitoringSpotBinding((ConstraintLayout) rootView, button, guideline,
          leftEffect, map, mapContainer, mapOverlay, pageClose, progressBar, register,
          registerButtonBackground, rightEffect, title, titleSpace, trash);
    }
    // Only a break reaches this line. getResourceName turns the numeric id into package:type/entry
    // form, so a missing trash view gives a name ending in id/trash.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, which keeps the @NonNull return
    // contract of bind and both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
