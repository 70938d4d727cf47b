/*
 * Inflates layout_grid_select_member_item and holds typed references to its ConstraintLayout root,
 * a name TextView, a ShapeableImageView and an ImageView. Both inflate overloads end in bind,
 * which finds the three children in order. It throws a NullPointerException naming the first one
 * it cannot find.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;

import com.google.android.material.imageview.ShapeableImageView;

public final class LayoutGridSelectMemberItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final ShapeableImageView friend;

  @NonNull
  public final ImageView remove;

  private LayoutGridSelectMemberItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView displayName, @NonNull ShapeableImageView friend,
      @NonNull ImageView remove) {
    this.rootView = rootView;
    this.displayName = displayName;
    this.friend = friend;
    this.remove = remove;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGridSelectMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGridSelectMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives layout params. false keeps the inflated root as the return value, so
    // bind receives the item root, not the parent.
    View root = inflater.inflate(R.layout.layout_grid_select_member_item, parent, false);
    if (attachToParent) {
      // attachToParent needs a non-null parent, as the root is added to it here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGridSelectMemberItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The order is display_name, friend, remove. If friend and remove are both missing, the search
    // stops at the second lookup and only friend is named.
    missingId: {
      id = R.id.display_name;
      TextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.friend;
      ShapeableImageView friend = ViewBindings.findChildViewById(rootView, id);
      if (friend == null) {
        break missingId;
      }

      id = R.id.remove;
      ImageView remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      // The inflated root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new LayoutGridSelectMemberItemBinding((ConstraintLayout) rootView, displayName, friend,
          remove);
    }
    // The failed lookup's id is turned into its resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
