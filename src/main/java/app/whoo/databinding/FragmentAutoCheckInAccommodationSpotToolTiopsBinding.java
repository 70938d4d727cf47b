/*
 * Binds the views of the fragment_auto_check_in_accommodation_spot_tool_tiops layout to typed,
 * final fields. The inflate methods inflate the layout, optionally add it to a parent, and pass
 * the root to bind. bind looks up each required child by id in a fixed order and throws a
 * NullPointerException naming the first id that is absent. The root ConstraintLayout is stored
 * twice, as the root view and as myspotBalloonArea, so both names refer to one object.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;

/**
 * An immutable holder whose only instances come from bind, so every field is filled once it
 * exists.
 */
public final class FragmentAutoCheckInAccommodationSpotToolTiopsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView autoCheckInAccommodationMapPlace;

  @NonNull
  public final ConstraintLayout autoCheckInAccommodationMapPlaceArea;

  @NonNull
  public final LinearLayoutCompat autoCheckInAccommodationMapPlaceBalloon;

  @NonNull
  public final ImageView autoCheckInAccommodationMapPlaceImage;

  @NonNull
  public final TextView autoCheckInAccommodationMapStayText;

  /**
   * This is the same object as rootView, because bind assigns the cast root to both fields.
   */
  @NonNull
  public final ConstraintLayout myspotBalloonArea;

  @NonNull
  public final Guideline spotToolTipsTopLine;

  private FragmentAutoCheckInAccommodationSpotToolTiopsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView autoCheckInAccommodationMapPlace,
      @NonNull ConstraintLayout autoCheckInAccommodationMapPlaceArea,
      @NonNull LinearLayoutCompat autoCheckInAccommodationMapPlaceBalloon,
      @NonNull ImageView autoCheckInAccommodationMapPlaceImage,
      @NonNull TextView autoCheckInAccommodationMapStayText,
      @NonNull ConstraintLayout myspotBalloonArea, @NonNull Guideline spotToolTipsTopLine) {
    this.rootView = rootView;
    this.autoCheckInAccommodationMapPlace = autoCheckInAccommodationMapPlace;
    this.autoCheckInAccommodationMapPlaceArea = autoCheckInAccommodationMapPlaceArea;
    this.autoCheckInAccommodationMapPlaceBalloon = autoCheckInAccommodationMapPlaceBalloon;
    this.autoCheckInAccommodationMapPlaceImage = autoCheckInAccommodationMapPlaceImage;
    this.autoCheckInAccommodationMapStayText = autoCheckInAccommodationMapStayText;
    this.myspotBalloonArea = myspotBalloonArea;
    this.spotToolTipsTopLine = spotToolTipsTopLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAutoCheckInAccommodationSpotToolTiopsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching, so the caller must place getRoot() into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutoCheckInAccommodationSpotToolTiopsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the method adds the view itself so that it returns this
    // layout's root, and parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_auto_check_in_accommodation_spot_tool_tiops, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAutoCheckInAccommodationSpotToolTiopsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Each lookup sets id first, so a break leaves the failing id available for the error
      // message below.
      id = R.id.auto_check_in_accommodation_map_place;
      TextView autoCheckInAccommodationMapPlace = ViewBindings.findChildViewById(rootView, id);
      if (autoCheckInAccommodationMapPlace == null) {
        break missingId;
      }

      id = R.id.auto_check_in_accommodation_map_place_area;
      ConstraintLayout autoCheckInAccommodationMapPlaceArea = ViewBindings.findChildViewById(rootView, id);
      if (autoCheckInAccommodationMapPlaceArea == null) {
        break missingId;
      }

      id = R.id.auto_check_in_accommodation_map_place_balloon;
      LinearLayoutCompat autoCheckInAccommodationMapPlaceBalloon = ViewBindings.findChildViewById(rootView, id);
      if (autoCheckInAccommodationMapPlaceBalloon == null) {
        break missingId;
      }

      id = R.id.auto_check_in_accommodation_map_place_image;
      ImageView autoCheckInAccommodationMapPlaceImage = ViewBindings.findChildViewById(rootView, id);
      if (autoCheckInAccommodationMapPlaceImage == null) {
        break missingId;
      }

      id = R.id.auto_check_in_accommodation_map_stay_text;
      TextView autoCheckInAccommodationMapStayText = ViewBindings.findChildViewById(rootView, id);
      if (autoCheckInAccommodationMapStayText == null) {
        break missingId;
      }

      // Needs no lookup or null check, since it is the root itself; the cast fails with a
      // ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout myspotBalloonArea = (ConstraintLayout) rootView;

      id = R.id.spot_tool_tips_top_line;
      // A Guideline is a real view in the tree, so it is looked up and required like any other
      // child.
      Guideline spotToolTipsTopLine = ViewBindings.findChildViewById(rootView, id);
      if (spotToolTipsTopLine == null) {
        break missingId;
      }

      return new FragmentAutoCheckInAccommodationSpotToolTiopsBinding((ConstraintLayout) rootView,
          autoCheckInAccommodationMapPlace, autoCheckInAccommodationMapPlaceArea,
          autoCheckInAccommodationMapPlaceBalloon, autoCheckInAccommodationMapPlaceImage,
          autoCheckInAccommodationMapStayText, myspotBalloonArea, spotToolTipsTopLine);
    }
    // Resolves the failed id into a name such as app.whoo:id/spot_tool_tips_top_line before
    // throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
