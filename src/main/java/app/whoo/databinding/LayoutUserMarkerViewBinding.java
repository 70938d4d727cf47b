/*
 * Wraps one inflated instance of the user marker layout and holds a typed reference to each
 * required child view, plus a nested binding for the embedded popup. Both inflate overloads build
 * the view tree without attaching it, add it to the parent only on request, then hand it to bind.
 * bind looks up every child id in a fixed order, binds the popup subtree through its own binding
 * class, and only then calls the private constructor. The result is that every public field is
 * non-null once an instance exists. The first id that cannot be found ends the lookup with an
 * exception that names that id.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;
import app.whoo.ui.maps.MarkerProfileImageView;
import app.whoo.ui.maps.SuperEllipseView;

import com.airbnb.lottie.LottieAnimationView;
import com.daasuu.bl.BubbleLayout;

/**
 * All references are final and set once, so an instance stays tied to the one view tree it was
 * bound from.
 */
public final class LayoutUserMarkerViewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot so the ViewBinding contract returns the layout's top
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView backgroundOnline;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView battery;

  @NonNull
  public final ConstraintLayout batteryContainer;

  @NonNull
  public final TextView batteryText;

  @NonNull
  public final LottieAnimationView bearing;

  @NonNull
  public final ConstraintLayout detailMarkerContainer;

  @NonNull
  public final ImageView direction;

  /**
   * Typed as a plain View, so the lookup accepts whatever view class the layout uses under this
   * id.
   */
  @NonNull
  public final View dot;

  @NonNull
  public final ConstraintLayout dotContainer;

  @NonNull
  public final BubbleLayout freezeRoot;

  @NonNull
  public final TextView freezeText;

  @NonNull
  public final ImageView ghostIcon;

  @NonNull
  public final ImageView icUpdating;

  @NonNull
  public final ConstraintLayout inactiveInfoContainer;

  @NonNull
  public final TextView lastUpdatedAt;

  @NonNull
  public final ImageView markerPin;

  @NonNull
  public final ImageView mySpot;

  @NonNull
  public final ConstraintLayout mySpotContainer;

  @NonNull
  public final TextView online;

  @NonNull
  public final ConstraintLayout onlineTextContainer;

  @NonNull
  public final MarkerProfileImageView profile;

  @NonNull
  public final View profileBackground;

  @NonNull
  public final SuperEllipseView profileBackgroundRoot;

  @NonNull
  public final FrameLayout profileContainer;

  @NonNull
  public final Space spaceLeft;

  @NonNull
  public final Space spaceRight;

  @NonNull
  public final TextView speed;

  @NonNull
  public final ConstraintLayout speedContainer;

  @NonNull
  public final TextView stayMinutes;

  @NonNull
  public final ConstraintLayout stayMinutesContainer;

  @NonNull
  public final LinearLayout timeStatusContainer;

  /**
   * Holds a binding object rather than a view; its root is the child found under the
   * whats_on_you_popup id.
   */
  @NonNull
  public final LayoutWhatsOnYouPopupBinding whatsOnYouPopup;

  /**
   * Private, so bind is the only path that creates an instance, and it calls this only after every
   * lookup has succeeded.
   */
  private LayoutUserMarkerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView backgroundOnline, @NonNull Barrier barrier,
      @NonNull ImageView battery, @NonNull ConstraintLayout batteryContainer,
      @NonNull TextView batteryText, @NonNull LottieAnimationView bearing,
      @NonNull ConstraintLayout detailMarkerContainer, @NonNull ImageView direction,
      @NonNull View dot, @NonNull ConstraintLayout dotContainer, @NonNull BubbleLayout freezeRoot,
      @NonNull TextView freezeText, @NonNull ImageView ghostIcon, @NonNull ImageView icUpdating,
      @NonNull ConstraintLayout inactiveInfoContainer, @NonNull TextView lastUpdatedAt,
      @NonNull ImageView markerPin, @NonNull ImageView mySpot,
      @NonNull ConstraintLayout mySpotContainer, @NonNull TextView online,
      @NonNull ConstraintLayout onlineTextContainer, @NonNull MarkerProfileImageView profile,
      @NonNull View profileBackground, @NonNull SuperEllipseView profileBackgroundRoot,
      @NonNull FrameLayout profileContainer, @NonNull Space spaceLeft, @NonNull Space spaceRight,
      @NonNull TextView speed, @NonNull ConstraintLayout speedContainer,
      @NonNull TextView stayMinutes, @NonNull ConstraintLayout stayMinutesContainer,
      @NonNull LinearLayout timeStatusContainer,
      @NonNull LayoutWhatsOnYouPopupBinding whatsOnYouPopup) {
    this.rootView = rootView;
    this.backgroundOnline = backgroundOnline;
    this.barrier = barrier;
    this.battery = battery;
    this.batteryContainer = batteryContainer;
    this.batteryText = batteryText;
    this.bearing = bearing;
    this.detailMarkerContainer = detailMarkerContainer;
    this.direction = direction;
    this.dot = dot;
    this.dotContainer = dotContainer;
    this.freezeRoot = freezeRoot;
    this.freezeText = freezeText;
    this.ghostIcon = ghostIcon;
    this.icUpdating = icUpdating;
    this.inactiveInfoContainer = inactiveInfoContainer;
    this.lastUpdatedAt = lastUpdatedAt;
    this.markerPin = markerPin;
    this.mySpot = mySpot;
    this.mySpotContainer = mySpotContainer;
    this.online = online;
    this.onlineTextContainer = onlineTextContainer;
    this.profile = profile;
    this.profileBackground = profileBackground;
    this.profileBackgroundRoot = profileBackgroundRoot;
    this.profileContainer = profileContainer;
    this.spaceLeft = spaceLeft;
    this.spaceRight = spaceRight;
    this.speed = speed;
    this.speedContainer = speedContainer;
    this.stayMinutes = stayMinutes;
    this.stayMinutesContainer = stayMinutesContainer;
    this.timeStatusContainer = timeStatusContainer;
    this.whatsOnYouPopup = whatsOnYouPopup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to resolve the layout root's layout_ attributes
    // against, so the caller must supply layout params when adding the view elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because attaching here would make the inflater
    // return the parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.layout_user_marker_view, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserMarkerViewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // The ids are checked in this order, so when several children are absent, the exception
      // names the earliest one checked, starting with background_online.
      id = R.id.background_online;
      // The generic lookup is assigned to a typed local, so a view of a different class under this
      // id fails with a ClassCastException at this assignment, not with the missing-view
      // exception.
      LottieAnimationView backgroundOnline = ViewBindings.findChildViewById(rootView, id);
      if (backgroundOnline == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.battery;
      ImageView battery = ViewBindings.findChildViewById(rootView, id);
      if (battery == null) {
        break missingId;
      }

      id = R.id.battery_container;
      ConstraintLayout batteryContainer = ViewBindings.findChildViewById(rootView, id);
      if (batteryContainer == null) {
        break missingId;
      }

      id = R.id.battery_text;
      TextView batteryText = ViewBindings.findChildViewById(rootView, id);
      if (batteryText == null) {
        break missingId;
      }

      id = R.id.bearing;
      LottieAnimationView bearing = ViewBindings.findChildViewById(rootView, id);
      if (bearing == null) {
        break missingId;
      }

      id = R.id.detail_marker_container;
      ConstraintLayout detailMarkerContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailMarkerContainer == null) {
        break missingId;
      }

      id = R.id.direction;
      ImageView direction = ViewBindings.findChildViewById(rootView, id);
      if (direction == null) {
        break missingId;
      }

      id = R.id.dot;
      View dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.dot_container;
      ConstraintLayout dotContainer = ViewBindings.findChildViewById(rootView, id);
      if (dotContainer == null) {
        break missingId;
      }

      id = R.id.freeze_root;
      BubbleLayout freezeRoot = ViewBindings.findChildViewById(rootView, id);
      if (freezeRoot == null) {
        break missingId;
      }

      id = R.id.freeze_text;
      TextView freezeText = ViewBindings.findChildViewById(rootView, id);
      if (freezeText == null) {
        break missingId;
      }

      id = R.id.ghost_icon;
      ImageView ghostIcon = ViewBindings.findChildViewById(rootView, id);
      if (ghostIcon == null) {
        break missingId;
      }

      id = R.id.ic_updating;
      ImageView icUpdating = ViewBindings.findChildViewById(rootView, id);
      if (icUpdating == null) {
        break missingId;
      }

      id = R.id.inactive_info_container;
      ConstraintLayout inactiveInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (inactiveInfoContainer == null) {
        break missingId;
      }

      id = R.id.last_updated_at;
      TextView lastUpdatedAt = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdatedAt == null) {
        break missingId;
      }

      id = R.id.marker_pin;
      ImageView markerPin = ViewBindings.findChildViewById(rootView, id);
      if (markerPin == null) {
        break missingId;
      }

      id = R.id.my_spot;
      ImageView mySpot = ViewBindings.findChildViewById(rootView, id);
      if (mySpot == null) {
        break missingId;
      }

      id = R.id.my_spot_container;
      ConstraintLayout mySpotContainer = ViewBindings.findChildViewById(rootView, id);
      if (mySpotContainer == null) {
        break missingId;
      }

      id = R.id.online;
      TextView online = ViewBindings.findChildViewById(rootView, id);
      if (online == null) {
        break missingId;
      }

      id = R.id.online_text_container;
      ConstraintLayout onlineTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (onlineTextContainer == null) {
        break missingId;
      }

      id = R.id.profile;
      MarkerProfileImageView profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }

      id = R.id.profile_background;
      View profileBackground = ViewBindings.findChildViewById(rootView, id);
      if (profileBackground == null) {
        break missingId;
      }

      id = R.id.profile_background_root;
      SuperEllipseView profileBackgroundRoot = ViewBindings.findChildViewById(rootView, id);
      if (profileBackgroundRoot == null) {
        break missingId;
      }

      id = R.id.profile_container;
      FrameLayout profileContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileContainer == null) {
        break missingId;
      }

      id = R.id.space_left;
      Space spaceLeft = ViewBindings.findChildViewById(rootView, id);
      if (spaceLeft == null) {
        break missingId;
      }

      id = R.id.space_right;
      Space spaceRight = ViewBindings.findChildViewById(rootView, id);
      if (spaceRight == null) {
        break missingId;
      }

      id = R.id.speed;
      TextView speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      id = R.id.speed_container;
      ConstraintLayout speedContainer = ViewBindings.findChildViewById(rootView, id);
      if (speedContainer == null) {
        break missingId;
      }

      id = R.id.stay_minutes;
      TextView stayMinutes = ViewBindings.findChildViewById(rootView, id);
      if (stayMinutes == null) {
        break missingId;
      }

      id = R.id.stay_minutes_container;
      ConstraintLayout stayMinutesContainer = ViewBindings.findChildViewById(rootView, id);
      if (stayMinutesContainer == null) {
        break missingId;
      }

      id = R.id.time_status_container;
      LinearLayout timeStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeStatusContainer == null) {
        break missingId;
      }

      // The popup is fetched as a plain View first, so the missing-view check applies to it like
      // every other child before its own binding runs.
      id = R.id.whats_on_you_popup;
      View whatsOnYouPopup = ViewBindings.findChildViewById(rootView, id);
      if (whatsOnYouPopup == null) {
        break missingId;
      }
      // The nested bind casts the popup root to FrameLayout and requires whats_on_you_text inside
      // it, and any failure there is thrown from that call with its own message.
      LayoutWhatsOnYouPopupBinding binding_whatsOnYouPopup = LayoutWhatsOnYouPopupBinding.bind(whatsOnYouPopup);

      // The cast of the root comes after all child lookups, so a root that is not a
      // ConstraintLayout raises a ClassCastException only once every child has been found.
      return new LayoutUserMarkerViewBinding((ConstraintLayout) rootView, backgroundOnline, barrier,
          battery, batteryContainer, batteryText, bearing, detailMarkerContainer, direction, dot,
          dotContainer, freezeRoot, freezeText, ghostIcon, icUpdating, inactiveInfoContainer,
          lastUpdatedAt, markerPin, mySpot, mySpotContainer, online, onlineTextContainer, profile,
          profileBackground, profileBackgroundRoot, profileContainer, spaceLeft, spaceRight, speed,
          speedContainer, stayMinutes, stayMinutesContainer, timeStatusContainer,
          binding_whatsOnYouPopup);
    }
    // Reached only through a break, at which point id still holds the value assigned just before
    // the failed lookup. For example, a missing battery view gives a name of the form
    // app.whoo:id/battery.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which is why callers never receive a half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
