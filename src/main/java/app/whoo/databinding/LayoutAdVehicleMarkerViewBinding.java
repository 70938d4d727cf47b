/*
 * Binds the layout_ad_vehicle_marker_view layout: a ConstraintLayout root containing a
 * LottieAnimationView named particle, an ImageView named vehicle, and a nested ConstraintLayout
 * named vehicleContainer. The inflate overloads build the tree without attaching, add it to the
 * parent only on request, and then bind it. bind looks the three ids up in order and throws a
 * NullPointerException naming the first one missing, so a returned binding never has a null field.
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

import com.airbnb.lottie.LottieAnimationView;

public final class LayoutAdVehicleMarkerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView particle;

  @NonNull
  public final ImageView vehicle;

  @NonNull
  public final ConstraintLayout vehicleContainer;

  private LayoutAdVehicleMarkerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView particle, @NonNull ImageView vehicle,
      @NonNull ConstraintLayout vehicleContainer) {
    this.rootView = rootView;
    this.particle = particle;
    this.vehicle = vehicle;
    this.vehicleContainer = vehicleContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdVehicleMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdVehicleMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the inflated view rather than the parent relies on attachToRoot being false. The
    // optional attachment below needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_ad_vehicle_marker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdVehicleMarkerViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.particle;
      LottieAnimationView particle = ViewBindings.findChildViewById(rootView, id);
      if (particle == null) {
        break missingId;
      }

      id = R.id.vehicle;
      ImageView vehicle = ViewBindings.findChildViewById(rootView, id);
      if (vehicle == null) {
        break missingId;
      }

      id = R.id.vehicle_container;
      ConstraintLayout vehicleContainer = ViewBindings.findChildViewById(rootView, id);
      if (vehicleContainer == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; a root that is not a ConstraintLayout makes
      // this cast throw ClassCastException.
      return new LayoutAdVehicleMarkerViewBinding((ConstraintLayout) rootView, particle, vehicle,
          vehicleContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
