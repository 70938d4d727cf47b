/*
 * View-binding holder for layout_add_monitoring_spot_item, whose root is a CardView holding a
 * MaterialCardView and a TextView. inflate builds the tree and hands it to bind. bind finds each
 * required child by id and either returns a holder with both or throws naming the first id it
 * could not find. Nothing is observed or rebound; the fields are plain references fixed at
 * construction.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;

import com.google.android.material.card.MaterialCardView;

public final class LayoutAddMonitoringSpotItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialCardView spotCustomAdd;

  @NonNull
  public final TextView spotName;

  private LayoutAddMonitoringSpotItemBinding(@NonNull CardView rootView,
      @NonNull MaterialCardView spotCustomAdd, @NonNull TextView spotName) {
    this.rootView = rootView;
    this.spotCustomAdd = spotCustomAdd;
    this.spotName = spotName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddMonitoringSpotItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddMonitoringSpotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent but false lets the root take layout params from the parent; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.layout_add_monitoring_spot_item, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddMonitoringSpotItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.spot_custom_add;
      MaterialCardView spotCustomAdd = ViewBindings.findChildViewById(rootView, id);
      if (spotCustomAdd == null) {
        break missingId;
      }

      id = R.id.spot_name;
      TextView spotName = ViewBindings.findChildViewById(rootView, id);
      if (spotName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView; any other root type throws
      // ClassCastException here.
      return new LayoutAddMonitoringSpotItemBinding((CardView) rootView, spotCustomAdd, spotName);
    }
    // Reached only through a break, so id holds the lookup that failed; for example R.id.spot_name
    // when spot_custom_add was found but spot_name was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
