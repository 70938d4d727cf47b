/*
 * Looks up and holds the children of the my-event message row, including ConstraintLayout helpers
 * (a Barrier and two Guidelines) alongside the text views and containers. Unlike in the cancel and
 * expired-reply rows, date here is a plain TextView, and only readBoundary is an included layout
 * with its own binding. inflate and bind follow the same path as the other bindings: inflate
 * without attaching, optionally add to the parent, then resolve each id in order and fail on the
 * first absent one.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;

public final class LayoutMessageMyEventItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept as a plain View, so no type beyond View is imposed on it.
   */
  @NonNull
  public final View anchor;

  /**
   * Barrier and Guideline draw nothing, yet they are required like any other child, so removing
   * one from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final LinearLayout childContainer;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView date;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final TextView message;

  @NonNull
  public final LayoutReadBoundaryBinding readBoundary;

  private LayoutMessageMyEventItemBinding(@NonNull ConstraintLayout rootView, @NonNull View anchor,
      @NonNull Barrier barrier, @NonNull LinearLayout childContainer,
      @NonNull ConstraintLayout container, @NonNull TextView date, @NonNull Guideline guideline,
      @NonNull Guideline guideline2, @NonNull TextView message,
      @NonNull LayoutReadBoundaryBinding readBoundary) {
    this.rootView = rootView;
    this.anchor = anchor;
    this.barrier = barrier;
    this.childContainer = childContainer;
    this.container = container;
    this.date = date;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.message = message;
    this.readBoundary = readBoundary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageMyEventItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageMyEventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the inflater returns the row root itself, which is what bind
    // expects. Passing true for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_message_my_event_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageMyEventItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.anchor;
      View anchor = ViewBindings.findChildViewById(rootView, id);
      if (anchor == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.child_container;
      LinearLayout childContainer = ViewBindings.findChildViewById(rootView, id);
      if (childContainer == null) {
        break missingId;
      }

      id = R.id.container;
      // A ConstraintLayout distinct from the root type check; a view of another class carrying
      // this id fails the assignment with ClassCastException.
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.read_boundary;
      View readBoundary = ViewBindings.findChildViewById(rootView, id);
      if (readBoundary == null) {
        break missingId;
      }
      // readBoundary is the last id checked, so it is reported only after all eight direct views
      // were found.
      LayoutReadBoundaryBinding bindreadBoundary = LayoutReadBoundaryBinding.bind(readBoundary);

      return new LayoutMessageMyEventItemBinding((ConstraintLayout) rootView, anchor, barrier,
          childContainer, container, date, guideline, guideline2, message, bindreadBoundary);
    }
    // Maps the failing id to its resource name. For example, if guideline was found but guideline2
    // was not, the name ends in guideline2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
