/*
 * Binds the layout_read_boundary layout: a ConstraintLayout with two plain View dividers, backward
 * and forward, around a message TextView. inflate builds the tree and bind looks up the three
 * children by id. If one is missing, bind throws with the first missing id's name instead of
 * returning a partial binding.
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

public final class LayoutReadBoundaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class at backward_divider satisfies the lookup.
   */
  @NonNull
  public final View backwardDivider;

  @NonNull
  public final View forwardDivider;

  @NonNull
  public final TextView readBoundaryMessage;

  private LayoutReadBoundaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backwardDivider, @NonNull View forwardDivider,
      @NonNull TextView readBoundaryMessage) {
    this.rootView = rootView;
    this.backwardDivider = backwardDivider;
    this.forwardDivider = forwardDivider;
    this.readBoundaryMessage = readBoundaryMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReadBoundaryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReadBoundaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_read_boundary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so the lookups happen on the same tree either way.
    return bind(root);
  }

  @NonNull
  public static LayoutReadBoundaryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The dividers are looked up before the message; a tree missing both forward_divider and
    // read_boundary_message reports only forward_divider.
    missingId: {
      id = R.id.backward_divider;
      View backwardDivider = ViewBindings.findChildViewById(rootView, id);
      if (backwardDivider == null) {
        break missingId;
      }

      id = R.id.forward_divider;
      View forwardDivider = ViewBindings.findChildViewById(rootView, id);
      if (forwardDivider == null) {
        break missingId;
      }

      id = R.id.read_boundary_message;
      TextView readBoundaryMessage = ViewBindings.findChildViewById(rootView, id);
      if (readBoundaryMessage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new LayoutReadBoundaryBinding((ConstraintLayout) rootView, backwardDivider,
          forwardDivider, readBoundaryMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
