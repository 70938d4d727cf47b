/*
 * Binds a list item made of a TextView and a ShapeableImageView under a LinearLayout root, giving
 * callers typed fields for both. The inflate overloads inflate the layout and then defer to bind.
 * bind looks up the two children in a fixed order and reports the first one missing as a
 * NullPointerException that carries its resource name. Each instance is immutable once built.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;

import com.google.android.material.imageview.ShapeableImageView;

public final class LayoutYourPopsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final ShapeableImageView friendImageView;

  private LayoutYourPopsListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView displayName, @NonNull ShapeableImageView friendImageView) {
    this.rootView = rootView;
    this.displayName = displayName;
    this.friendImageView = friendImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutYourPopsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutYourPopsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the item root and not parent. The
    // manual addView below does the attaching when it is asked for.
    View root = inflater.inflate(R.layout.layout_your_pops_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutYourPopsListItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order, first display_name and then friend_imageView. If both are missing,
    // only display_name is reported.
    missingId: {
      id = R.id.display_name;
      TextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.friend_imageView;
      // The generic lookup casts to the declared type, so a view of another class under this id
      // throws ClassCastException instead of returning null.
      ShapeableImageView friendImageView = ViewBindings.findChildViewById(rootView, id);
      if (friendImageView == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a missing child is reported before
      // any root type mismatch.
      return new LayoutYourPopsListItemBinding((LinearLayout) rootView, displayName,
          friendImageView);
    }
    // getResourceName turns the numeric id left over from the failed step into a readable
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
