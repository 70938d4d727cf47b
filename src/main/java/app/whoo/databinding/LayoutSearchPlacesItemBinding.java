/*
 * Gives typed access to the six required child views of a search-places list item, whose root is a
 * ConstraintLayout. Both inflate overloads inflate the layout and hand the root to bind. bind
 * resolves every child by ID and returns a binding only when all six are found; otherwise it
 * throws, naming the first ID that could not be found. The fields are final and are set once by
 * the private constructor.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;

import com.google.android.material.imageview.ShapeableImageView;

public final class LayoutSearchPlacesItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView rate;

  @NonNull
  public final TextView rateStart;

  @NonNull
  public final ShapeableImageView thumbnail;

  private LayoutSearchPlacesItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView distance, @NonNull TextView name, @NonNull TextView price, @NonNull TextView rate,
      @NonNull TextView rateStart, @NonNull ShapeableImageView thumbnail) {
    this.rootView = rootView;
    this.distance = distance;
    this.name = name;
    this.price = price;
    this.rate = rate;
    this.rateStart = rateStart;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchPlacesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchPlacesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so the layout's own root is returned. It is then
    // added to parent only when attachToParent is true, and that step throws if parent is null.
    View root = inflater.inflate(R.layout.layout_search_places_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchPlacesItemBinding bind(@NonNull View rootView) {
    // id lives outside the labeled block so the failure path can name the lookup that failed.
    int id;
    // The lookups run in the order distance, name, price, rate, rate_start, thumbnail, and break
    // out on the first null. The declared variable type drives the generic cast, so a view of
    // another class under one of these IDs throws ClassCastException.
    missingId: {
      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.rate;
      TextView rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.rate_start;
      TextView rateStart = ViewBindings.findChildViewById(rootView, id);
      if (rateStart == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ShapeableImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new LayoutSearchPlacesItemBinding((ConstraintLayout) rootView, distance, name, price, rate,
          rateStart, thumbnail);
    }
    // The numeric ID is converted to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
