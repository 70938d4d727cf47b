/*
 * Holds typed references to the views of the fragment_auto_check_in_my_spot_tool_tips layout,
 * whose root is a ConstraintLayout. inflate inflates the layout and passes its root to bind. bind
 * resolves the map place text, area, balloon, image, stay text and top-line guideline by id, and
 * throws a NullPointerException naming the first id it cannot find. The myspotBalloonArea field is
 * never looked up by id: it is the root view itself.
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

public final class FragmentAutoCheckInMySpotToolTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView autoCheckInMySpotMapPlace;

  @NonNull
  public final ConstraintLayout autoCheckInMySpotMapPlaceArea;

  @NonNull
  public final LinearLayoutCompat autoCheckInMySpotMapPlaceBalloon;

  @NonNull
  public final ImageView autoCheckInMySpotMapPlaceImage;

  @NonNull
  public final TextView autoCheckInMySpotMapStayText;

  /**
   * Same object as rootView and getRoot(); bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout myspotBalloonArea;

  /**
   * A Guideline only anchors constraints and draws nothing, yet bind still requires it to be
   * present.
   */
  @NonNull
  public final Guideline spotToolTipsTopLine;

  private FragmentAutoCheckInMySpotToolTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView autoCheckInMySpotMapPlace,
      @NonNull ConstraintLayout autoCheckInMySpotMapPlaceArea,
      @NonNull LinearLayoutCompat autoCheckInMySpotMapPlaceBalloon,
      @NonNull ImageView autoCheckInMySpotMapPlaceImage,
      @NonNull TextView autoCheckInMySpotMapStayText, @NonNull ConstraintLayout myspotBalloonArea,
      @NonNull Guideline spotToolTipsTopLine) {
    this.rootView = rootView;
    this.autoCheckInMySpotMapPlace = autoCheckInMySpotMapPlace;
    this.autoCheckInMySpotMapPlaceArea = autoCheckInMySpotMapPlaceArea;
    this.autoCheckInMySpotMapPlaceBalloon = autoCheckInMySpotMapPlaceBalloon;
    this.autoCheckInMySpotMapPlaceImage = autoCheckInMySpotMapPlaceImage;
    this.autoCheckInMySpotMapStayText = autoCheckInMySpotMapStayText;
    this.myspotBalloonArea = myspotBalloonArea;
    this.spotToolTipsTopLine = spotToolTipsTopLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAutoCheckInMySpotToolTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutoCheckInMySpotToolTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent so that layout params fit it, but not attached here. attachToParent
    // true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_auto_check_in_my_spot_tool_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAutoCheckInMySpotToolTipsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Each break jumps past the return to the error path below, with id set to the lookup that
    // failed. For example, a missing guideline leaves id at spot_tool_tips_top_line.
    missingId: {
      id = R.id.auto_check_in_my_spot_map_place;
      TextView autoCheckInMySpotMapPlace = ViewBindings.findChildViewById(rootView, id);
      if (autoCheckInMySpotMapPlace == null) {
        break missingId;
      }

      id = R.id.auto_check_in_my_spot_map_place_area;
      ConstraintLayout autoCheckInMySpotMapPlaceArea = ViewBindings.findChildViewById(rootView, id);
      if (autoCheckInMySpotMapPlaceArea == null) {
        break missingId;
      }

      id = R.id.auto_check_in_my_spot_map_place_balloon;
      LinearLayoutCompat autoCheckInMySpotMapPlaceBalloon = ViewBindings.findChildViewById(rootView, id);
      if (autoCheckInMySpotMapPlaceBalloon == null) {
        break missingId;
      }

      id = R.id.auto_check_in_my_spot_map_place_image;
      ImageView autoCheckInMySpotMapPlaceImage = ViewBindings.findChildViewById(rootView, id);
      if (autoCheckInMySpotMapPlaceImage == null) {
        break missingId;
      }

      id = R.id.auto_check_in_my_spot_map_stay_text;
      TextView autoCheckInMySpotMapStayText = ViewBindings.findChildViewById(rootView, id);
      if (autoCheckInMySpotMapStayText == null) {
        break missingId;
      }

      // No lookup and no null check: the root passed in serves as this view. A root of another
      // type throws ClassCastException here, before the guideline is searched.
      ConstraintLayout myspotBalloonArea = (ConstraintLayout) rootView;

      id = R.id.spot_tool_tips_top_line;
      Guideline spotToolTipsTopLine = ViewBindings.findChildViewById(rootView, id);
      if (spotToolTipsTopLine == null) {
        break missingId;
      }

      return new FragmentAutoCheckInMySpotToolTipsBinding((ConstraintLayout) rootView,
          autoCheckInMySpotMapPlace, autoCheckInMySpotMapPlaceArea,
          autoCheckInMySpotMapPlaceBalloon, autoCheckInMySpotMapPlaceImage,
          autoCheckInMySpotMapStayText, myspotBalloonArea, spotToolTipsTopLine);
    }
    // Converts the failed numeric id into its resource name, in package:type/entry form, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
