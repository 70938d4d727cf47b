/*
 * Binds the event row, a simpler layout without swipe, reply or reaction views. inflate builds
 * layout_message_others_event_item, and bind resolves six children in field order, wrapping the
 * date and read_boundary includes in their own bindings. A returned instance has every field set,
 * because any absent id ends bind with an exception naming it.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;

import com.google.android.material.imageview.ShapeableImageView;

public final class LayoutMessageOthersEventItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the other rows, container here is a FrameLayout; a container of another class fails the
   * lookup assignment with ClassCastException.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LayoutMessageDateBinding date;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView message;

  @NonNull
  public final ShapeableImageView messageUserIcon;

  @NonNull
  public final LayoutReadBoundaryBinding readBoundary;

  private LayoutMessageOthersEventItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull LayoutMessageDateBinding date,
      @NonNull Guideline guideline, @NonNull TextView message,
      @NonNull ShapeableImageView messageUserIcon, @NonNull LayoutReadBoundaryBinding readBoundary) {
    this.rootView = rootView;
    this.container = container;
    this.date = date;
    this.guideline = guideline;
    this.message = message;
    this.messageUserIcon = messageUserIcon;
    this.readBoundary = readBoundary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageOthersEventItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageOthersEventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the row root. Attaching, when asked for, is
    // the explicit addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_message_others_event_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageOthersEventItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.date;
      View date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }
      LayoutMessageDateBinding binding_date = LayoutMessageDateBinding.bind(date);

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.message_user_icon;
      ShapeableImageView messageUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageUserIcon == null) {
        break missingId;
      }

      id = R.id.read_boundary;
      View readBoundary = ViewBindings.findChildViewById(rootView, id);
      if (readBoundary == null) {
        break missingId;
      }
      LayoutReadBoundaryBinding binding_readBoundary = LayoutReadBoundaryBinding.bind(readBoundary);

      // Reached only when all six lookups succeed; the root must also be a ConstraintLayout, or
      // the cast throws ClassCastException.
      return new LayoutMessageOthersEventItemBinding((ConstraintLayout) rootView, container,
          binding_date, guideline, message, messageUserIcon, binding_readBoundary);
    }
    // If message_user_icon is absent, id still holds R.id.message_user_icon and the exception text
    // ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
