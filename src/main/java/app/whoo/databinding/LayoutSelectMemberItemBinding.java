/*
 * Gives typed access to the four required child views of a select-member list item: a checkbox, a
 * name text, the ConstraintLayout around that text and an image. Both inflate overloads inflate
 * the layout and hand the root to bind. bind resolves each child by ID and throws, naming the
 * first missing ID, if any child is absent. The root is cast to a ConstraintLayout.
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

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;

public final class LayoutSelectMemberItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox check;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final ConstraintLayout displayNameArea;

  @NonNull
  public final ShapeableImageView friendImageView;

  private LayoutSelectMemberItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox check, @NonNull TextView displayName,
      @NonNull ConstraintLayout displayNameArea, @NonNull ShapeableImageView friendImageView) {
    this.rootView = rootView;
    this.check = check;
    this.displayName = displayName;
    this.displayNameArea = displayNameArea;
    this.friendImageView = friendImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root. Attaching is done
    // afterwards and only on request, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_select_member_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectMemberItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order check, display_name, display_name_area, friend_imageView. The first
    // null breaks out with id still holding the failing ID.
    missingId: {
      id = R.id.check;
      MaterialCheckBox check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.display_name;
      TextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.display_name_area;
      // The generic lookup is cast to ConstraintLayout by this assignment, so a different view
      // class under display_name_area throws ClassCastException.
      ConstraintLayout displayNameArea = ViewBindings.findChildViewById(rootView, id);
      if (displayNameArea == null) {
        break missingId;
      }

      id = R.id.friend_imageView;
      ShapeableImageView friendImageView = ViewBindings.findChildViewById(rootView, id);
      if (friendImageView == null) {
        break missingId;
      }

      // The root passed to bind must be a ConstraintLayout, or this cast throws.
      return new LayoutSelectMemberItemBinding((ConstraintLayout) rootView, check, displayName,
          displayNameArea, friendImageView);
    }
    // The error names the resource rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
