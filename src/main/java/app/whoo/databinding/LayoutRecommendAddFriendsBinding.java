/*
 * Gives typed access to the four required child views of the recommend-add-friends layout, whose
 * root is a ConstraintLayout. Both inflate overloads inflate the layout and pass the root to bind.
 * bind looks up each child by ID and builds the binding only when every lookup succeeds; otherwise
 * it throws, naming the first missing ID.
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
import app.whoo.ui.component.BottomSheetCloseButton;

public final class LayoutRecommendAddFriendsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addButton;

  @NonNull
  public final BottomSheetCloseButton closeButton;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ImageView imageView;

  private LayoutRecommendAddFriendsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addButton, @NonNull BottomSheetCloseButton closeButton,
      @NonNull TextView emptyText, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.closeButton = closeButton;
    this.emptyText = emptyText;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecommendAddFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecommendAddFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so the returned view is the layout's own
    // root rather than the parent. Attaching is done on the next line instead; if attachToParent
    // is true while parent is null, that addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_recommend_add_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecommendAddFriendsBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the failure path after it can report which
    // lookup came back null. Lookups run in the order add_button, close_button, empty_text,
    // imageView, and the first miss breaks out.
    int id;
    missingId: {
      id = R.id.add_button;
      TextView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      BottomSheetCloseButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The cast assumes the root view is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new LayoutRecommendAddFriendsBinding((ConstraintLayout) rootView, addButton,
          closeButton, emptyText, imageView);
    }
    // getResourceName turns the numeric ID into its resource name, so the message shows a readable
    // ID rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
