/*
 * Inflates layout_ghost_mode_user_list_recycler_view_item and holds typed references to its
 * ConstraintLayout root, an AppCompatCheckBox and a ShapeableImageView. bind finds the two
 * children by id and throws a NullPointerException naming the first absent one.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;

import com.google.android.material.imageview.ShapeableImageView;

public final class LayoutGhostModeUserListRecyclerViewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox checked;

  @NonNull
  public final ShapeableImageView userImage;

  private LayoutGhostModeUserListRecyclerViewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox checked, @NonNull ShapeableImageView userImage) {
    this.rootView = rootView;
    this.checked = checked;
    this.userImage = userImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGhostModeUserListRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGhostModeUserListRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params. false keeps the inflated root as the return value, so bind
    // receives the item's own root rather than parent.
    View root = inflater.inflate(R.layout.layout_ghost_mode_user_list_recycler_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGhostModeUserListRecyclerViewItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.checked;
      AppCompatCheckBox checked = ViewBindings.findChildViewById(rootView, id);
      // checked is looked up first, so if both views are absent the message names checked, not
      // user_image.
      if (checked == null) {
        break missingId;
      }

      id = R.id.user_image;
      ShapeableImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      // The inflated root must be a ConstraintLayout for this cast to succeed.
      return new LayoutGhostModeUserListRecyclerViewItemBinding((ConstraintLayout) rootView,
          checked, userImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
