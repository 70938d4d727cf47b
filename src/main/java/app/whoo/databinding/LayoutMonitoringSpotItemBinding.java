/*
 * Holds typed references to the views of the layout_monitoring_spot_item layout: a card with a
 * checkbox in its own frame, a name area, a spot image and a name text. Both inflate overloads
 * build the view tree and hand its root to bind. bind looks up each required child by id and only
 * then constructs the object, and getRoot returns the card itself. A tree lacking any of the five
 * ids makes bind throw, so a returned binding never holds a null view.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;

import com.google.android.material.checkbox.MaterialCheckBox;

public final class LayoutMonitoringSpotItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialCheckBox check;

  @NonNull
  public final FrameLayout checkFrame;

  @NonNull
  public final ConstraintLayout displayNameArea;

  @NonNull
  public final ImageView spotImage;

  @NonNull
  public final TextView spotName;

  private LayoutMonitoringSpotItemBinding(@NonNull CardView rootView, @NonNull MaterialCheckBox check,
      @NonNull FrameLayout checkFrame, @NonNull ConstraintLayout displayNameArea,
      @NonNull ImageView spotImage, @NonNull TextView spotName) {
    this.rootView = rootView;
    this.check = check;
    this.checkFrame = checkFrame;
    this.displayNameArea = displayNameArea;
    this.spotImage = spotImage;
    this.spotName = spotName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMonitoringSpotItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMonitoringSpotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is this layout's root rather than the
    // parent; passing parent still lets the root's layout params be built for it.
    View root = inflater.inflate(R.layout.layout_monitoring_spot_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMonitoringSpotItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order and the first absent view exits the block with id still set to
    // it: if only check_frame is missing, id holds R.id.check_frame and the message names that
    // resource.
    missingId: {
      id = R.id.check;
      MaterialCheckBox check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.check_frame;
      FrameLayout checkFrame = ViewBindings.findChildViewById(rootView, id);
      if (checkFrame == null) {
        break missingId;
      }

      id = R.id.display_name_area;
      ConstraintLayout displayNameArea = ViewBindings.findChildViewById(rootView, id);
      if (displayNameArea == null) {
        break missingId;
      }

      id = R.id.spot_image;
      ImageView spotImage = ViewBindings.findChildViewById(rootView, id);
      if (spotImage == null) {
        break missingId;
      }

      id = R.id.spot_name;
      TextView spotName = ViewBindings.findChildViewById(rootView, id);
      if (spotName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CardView.
      return new LayoutMonitoringSpotItemBinding((CardView) rootView, check, checkFrame,
          displayNameArea, spotImage, spotName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
