/*
 * Gives typed access to the two required child views of a selected-member item: a rounded image
 * and a remove icon. Both inflate overloads inflate the layout and hand the root to bind. bind
 * resolves both children by ID and throws, naming the first missing ID, if either is absent.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;

import com.google.android.material.imageview.ShapeableImageView;

public final class LayoutSelectedMemberItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView friend;

  @NonNull
  public final ImageView remove;

  private LayoutSelectedMemberItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView friend, @NonNull ImageView remove) {
    this.rootView = rootView;
    this.friend = friend;
    this.remove = remove;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectedMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectedMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, then added to parent only when requested. A null parent
    // with attachToParent true throws.
    View root = inflater.inflate(R.layout.layout_selected_member_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectedMemberItemBinding bind(@NonNull View rootView) {
    int id;
    // friend is looked up before remove, so if both are missing the error reports friend.
    missingId: {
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

      // The root must be a ConstraintLayout for this cast to succeed.
      return new LayoutSelectedMemberItemBinding((ConstraintLayout) rootView, friend, remove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
