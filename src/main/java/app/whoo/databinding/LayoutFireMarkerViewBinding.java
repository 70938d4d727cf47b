/*
 * Inflates layout_fire_marker_view and holds typed references to its ConstraintLayout root and
 * thirteen named children, one of which is itself wrapped in LayoutWhatsOnYouPopupBinding. Both
 * inflate overloads end in bind, which looks each child up in a fixed order and builds the binding
 * only once every lookup has found a view. The first id that yields no view ends the search, and
 * bind throws a NullPointerException naming that id. Since the constructor is private and called
 * only from there, a binding object never holds a null child.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;
import app.whoo.ui.maps.MarkerProfileImageView;
import app.whoo.ui.maps.SuperEllipseView;

import com.airbnb.lottie.LottieAnimationView;

public final class LayoutFireMarkerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final SuperEllipseView backgroundRoot;

  @NonNull
  public final TextView count;

  @NonNull
  public final ConstraintLayout countContainer;

  @NonNull
  public final LottieAnimationView fire;

  @NonNull
  public final ConstraintLayout fireContainer;

  @NonNull
  public final LottieAnimationView fireHalloween;

  @NonNull
  public final MarkerProfileImageView profile;

  @NonNull
  public final Space spaceRight;

  @NonNull
  public final ImageView userBackground;

  @NonNull
  public final ConstraintLayout userContainer;

  @NonNull
  public final MarkerProfileImageView userProfile;

  /**
   * Exposed as a nested binding rather than a View, so callers reach the popup's own children
   * through this field.
   */
  @NonNull
  public final LayoutWhatsOnYouPopupBinding whatsOnYouPopup;

  /**
   * Private, so instances come only from bind, after every lookup has returned a view.
   */
  private LayoutFireMarkerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View background, @NonNull SuperEllipseView backgroundRoot, @NonNull TextView count,
      @NonNull ConstraintLayout countContainer, @NonNull LottieAnimationView fire,
      @NonNull ConstraintLayout fireContainer, @NonNull LottieAnimationView fireHalloween,
      @NonNull MarkerProfileImageView profile, @NonNull Space spaceRight,
      @NonNull ImageView userBackground, @NonNull ConstraintLayout userContainer,
      @NonNull MarkerProfileImageView userProfile,
      @NonNull LayoutWhatsOnYouPopupBinding whatsOnYouPopup) {
    this.rootView = rootView;
    this.background = background;
    this.backgroundRoot = backgroundRoot;
    this.count = count;
    this.countContainer = countContainer;
    this.fire = fire;
    this.fireContainer = fireContainer;
    this.fireHalloween = fireHalloween;
    this.profile = profile;
    this.spaceRight = spaceRight;
    this.userBackground = userBackground;
    this.userContainer = userContainer;
    this.userProfile = userProfile;
    this.whatsOnYouPopup = whatsOnYouPopup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFireMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFireMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it. false keeps the return
    // value the inflated root rather than parent, so bind gets the marker's own ConstraintLayout.
    View root = inflater.inflate(R.layout.layout_fire_marker_view, parent, false);
    if (attachToParent) {
      // attachToParent needs a non-null parent, because the view is added to it here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFireMarkerViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in this order, which decides which id is reported when more than one is absent.
    // For example, if both count and fire are missing, the search stops at count, three lookups
    // in, and the message names count.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.background_root;
      SuperEllipseView backgroundRoot = ViewBindings.findChildViewById(rootView, id);
      if (backgroundRoot == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.count_container;
      ConstraintLayout countContainer = ViewBindings.findChildViewById(rootView, id);
      if (countContainer == null) {
        break missingId;
      }

      id = R.id.fire;
      LottieAnimationView fire = ViewBindings.findChildViewById(rootView, id);
      if (fire == null) {
        break missingId;
      }

      id = R.id.fire_container;
      ConstraintLayout fireContainer = ViewBindings.findChildViewById(rootView, id);
      if (fireContainer == null) {
        break missingId;
      }

      id = R.id.fire_halloween;
      LottieAnimationView fireHalloween = ViewBindings.findChildViewById(rootView, id);
      if (fireHalloween == null) {
        break missingId;
      }

      id = R.id.profile;
      MarkerProfileImageView profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }

      id = R.id.space_right;
      Space spaceRight = ViewBindings.findChildViewById(rootView, id);
      if (spaceRight == null) {
        break missingId;
      }

      id = R.id.user_background;
      ImageView userBackground = ViewBindings.findChildViewById(rootView, id);
      if (userBackground == null) {
        break missingId;
      }

      id = R.id.user_container;
      ConstraintLayout userContainer = ViewBindings.findChildViewById(rootView, id);
      if (userContainer == null) {
        break missingId;
      }

      id = R.id.user_profile;
      MarkerProfileImageView userProfile = ViewBindings.findChildViewById(rootView, id);
      if (userProfile == null) {
        break missingId;
      }

      // The include's id finds the popup's root view, which is then handed to the popup binding's
      // own bind to resolve its children.
      id = R.id.whats_on_you_popup;
      View whatsOnYouPopup = ViewBindings.findChildViewById(rootView, id);
      if (whatsOnYouPopup == null) {
        break missingId;
      }
      LayoutWhatsOnYouPopupBinding binding_whatsOnYouPopup = LayoutWhatsOnYouPopupBinding.bind(whatsOnYouPopup);

      // The cast needs the inflated root to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException instead of the missing-view message.
      return new LayoutFireMarkerViewBinding((ConstraintLayout) rootView, background,
          backgroundRoot, count, countContainer, fire, fireContainer, fireHalloween, profile,
          spaceRight, userBackground, userContainer, userProfile, binding_whatsOnYouPopup);
    }
    // getResourceName turns the int id left by the failed step into its resource name, so the
    // message reads by name, not by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
