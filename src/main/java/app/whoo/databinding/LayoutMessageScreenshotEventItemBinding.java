/*
 * Wraps the screenshot-event message item: a ConstraintLayout root with a card container, a
 * message text, and two included sub-layouts. The included date and read-boundary views are each
 * wrapped in their own binding class. bind checks the children in order and stops at the first
 * missing one.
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

import com.google.android.material.card.MaterialCardView;

public final class LayoutMessageScreenshotEventItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView container;

  /**
   * A nested binding rather than a view; its own getRoot gives the included date view.
   */
  @NonNull
  public final LayoutMessageDateBinding date;

  @NonNull
  public final TextView message;

  /**
   * Also a nested binding, built from the view found under R.id.read_boundary.
   */
  @NonNull
  public final LayoutReadBoundaryBinding readBoundary;

  private LayoutMessageScreenshotEventItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView container, @NonNull LayoutMessageDateBinding date,
      @NonNull TextView message, @NonNull LayoutReadBoundaryBinding readBoundary) {
    this.rootView = rootView;
    this.container = container;
    this.date = date;
    this.message = message;
    this.readBoundary = readBoundary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageScreenshotEventItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageScreenshotEventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false, so bind receives the item root.
    // If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.layout_message_screenshot_event_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageScreenshotEventItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a failed lookup can report which view is missing.
    int id;
    missingId: {
      id = R.id.container;
      MaterialCardView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.date;
      // Found as a plain View because the id marks an included layout; this check only covers
      // whether that include root exists before it is handed to the nested bind.
      View date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }
      // Any exception thrown inside the nested bind propagates directly to the caller and does not
      // go through the missing-id path below.
      LayoutMessageDateBinding binding_date = LayoutMessageDateBinding.bind(date);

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
      LayoutReadBoundaryBinding binding_readBoundary = LayoutReadBoundaryBinding.bind(readBoundary);

      // The cast throws ClassCastException if the root is not a ConstraintLayout. Otherwise the
      // holder keeps the nested bindings, not the raw include views.
      return new LayoutMessageScreenshotEventItemBinding((ConstraintLayout) rootView, container,
          binding_date, message, binding_readBoundary);
    }
    // The id is the first one that was not found, in the order container, date, message,
    // read_boundary.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
