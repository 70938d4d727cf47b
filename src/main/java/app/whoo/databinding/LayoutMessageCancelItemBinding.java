/*
 * Gives typed access to the views of a canceled-message row, whose date and read-boundary parts
 * are included layouts wrapped in their own bindings. bind checks the direct children first. For
 * each included part, it finds the part's root view and delegates to that part's bind, so the
 * part's checks run inside this one. The result holds only references to views owned by the
 * inflated hierarchy.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;

public final class LayoutMessageCancelItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView canceled;

  @NonNull
  public final FrameLayout container;

  /**
   * Binding of the included date layout, built by LayoutMessageDateBinding.bind from the view
   * carrying this id.
   */
  @NonNull
  public final LayoutMessageDateBinding date;

  @NonNull
  public final LayoutReadBoundaryBinding readBoundary;

  private LayoutMessageCancelItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView canceled, @NonNull FrameLayout container,
      @NonNull LayoutMessageDateBinding date, @NonNull LayoutReadBoundaryBinding readBoundary) {
    this.rootView = rootView;
    this.canceled = canceled;
    this.container = container;
    this.date = date;
    this.readBoundary = readBoundary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageCancelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageCancelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; it must be non-null when attachToParent is
    // true, because addView is called on it.
    View root = inflater.inflate(R.layout.layout_message_cancel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageCancelItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.canceled;
      TextView canceled = ViewBindings.findChildViewById(rootView, id);
      if (canceled == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.date;
      // Found as a plain View and then wrapped by LayoutMessageDateBinding.bind, which requires it
      // to be a ConstraintLayout holding a date text view.
      View date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }
      LayoutMessageDateBinding binddate = LayoutMessageDateBinding.bind(date);

      id = R.id.read_boundary;
      View readBoundary = ViewBindings.findChildViewById(rootView, id);
      if (readBoundary == null) {
        break missingId;
      }
      LayoutReadBoundaryBinding bindreadBoundary = LayoutReadBoundaryBinding.bind(readBoundary);

      return new LayoutMessageCancelItemBinding((ConstraintLayout) rootView, canceled, container,
          binddate, bindreadBoundary);
    }
    // Reached only through a break, with id holding the first failed lookup. For example, if
    // canceled was found but container was not, the message names container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
