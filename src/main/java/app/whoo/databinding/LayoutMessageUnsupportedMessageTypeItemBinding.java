/*
 * Wraps the item shown for a message type the app cannot display. Its ConstraintLayout root holds
 * a container, an image card, a remaining area, two labels, and two included sub-layouts, date and
 * read_boundary, each wrapped in its own binding class. The inflate overloads feed the root to
 * bind. bind checks seven ids in order and throws a NullPointerException naming the first one that
 * is not found.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;

import com.google.android.material.card.MaterialCardView;

public final class LayoutMessageUnsupportedMessageTypeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout container;

  /**
   * A nested binding for the included date layout, not a view; its getRoot returns the include's
   * root.
   */
  @NonNull
  public final LayoutMessageDateBinding date;

  @NonNull
  public final MaterialCardView imageContainer;

  /**
   * A nested binding for the included read-boundary layout, built from the view found under
   * R.id.read_boundary.
   */
  @NonNull
  public final LayoutReadBoundaryBinding readBoundary;

  @NonNull
  public final LinearLayoutCompat remaining;

  @NonNull
  public final TextView unsupportedLabel;

  @NonNull
  public final TextView updateLabel;

  /**
   * Arguments are positional; unsupportedLabel and updateLabel are both TextViews, so swapping
   * them at the call in bind would compile but bind the wrong labels.
   */
  private LayoutMessageUnsupportedMessageTypeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout container, @NonNull LayoutMessageDateBinding date,
      @NonNull MaterialCardView imageContainer, @NonNull LayoutReadBoundaryBinding readBoundary,
      @NonNull LinearLayoutCompat remaining, @NonNull TextView unsupportedLabel,
      @NonNull TextView updateLabel) {
    this.rootView = rootView;
    this.container = container;
    this.date = date;
    this.imageContainer = imageContainer;
    this.readBoundary = readBoundary;
    this.remaining = remaining;
    this.unsupportedLabel = unsupportedLabel;
    this.updateLabel = updateLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageUnsupportedMessageTypeItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageUnsupportedMessageTypeItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params while attach stays false, so the item root is
    // returned. If attachToParent is true, the parent must not be null.
    View root = inflater.inflate(R.layout.layout_message_unsupported_message_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageUnsupportedMessageTypeItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a failed lookup can report which view is missing.
    int id;
    // Lookups run container, date, image_container, read_boundary, remaining, unsupported_label,
    // update_label. For example, if date and update_label are both missing, the break happens at
    // date and update_label is never reached.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.date;
      // The include root is found as a plain View and only checked for presence before the nested
      // bind gets it.
      View date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }
      // An exception from the nested bind propagates straight to the caller and skips the
      // missing-id path.
      LayoutMessageDateBinding binding_date = LayoutMessageDateBinding.bind(date);

      id = R.id.image_container;
      MaterialCardView imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.read_boundary;
      View readBoundary = ViewBindings.findChildViewById(rootView, id);
      if (readBoundary == null) {
        break missingId;
      }
      LayoutReadBoundaryBinding binding_readBoundary = LayoutReadBoundaryBinding.bind(readBoundary);

      id = R.id.remaining;
      // Typed as LinearLayoutCompat, so a view of another type under this id ends in
      // ClassCastException, not the missing-view error.
      LinearLayoutCompat remaining = ViewBindings.findChildViewById(rootView, id);
      if (remaining == null) {
        break missingId;
      }

      id = R.id.unsupported_label;
      TextView unsupportedLabel = ViewBindings.findChildViewById(rootView, id);
      if (unsupportedLabel == null) {
        break missingId;
      }

      id = R.id.update_label;
      TextView updateLabel = ViewBindings.findChildViewById(rootView, id);
      if (updateLabel == null) {
        break missingId;
      }

      // The holder stores the two nested bindings in place of the raw include views.
      return new LayoutMessageUnsupportedMessageTypeItemBinding((ConstraintLayout) rootView,
          container, binding_date, imageContainer, binding_readBoundary, remaining,
          unsupportedLabel, updateLabel);
    }
    // The id holds whichever lookup last returned null, which is the first missing child in the
    // order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
