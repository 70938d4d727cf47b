/*
 * View-binding holder for layout_auto_checkin_menu_item, a ConstraintLayout root containing an
 * icon image, a MaterialCardView row and a title text. inflate creates the tree and passes it to
 * bind. bind looks up the three children in order and returns a holder for all of them, or throws
 * a NullPointerException naming the first id not found. The fields are fixed references; nothing
 * here sets their content.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;

import com.google.android.material.card.MaterialCardView;

public final class LayoutAutoCheckinMenuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconImageView;

  @NonNull
  public final MaterialCardView rowCardView;

  @NonNull
  public final AppCompatTextView titleText;

  private LayoutAutoCheckinMenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconImageView, @NonNull MaterialCardView rowCardView,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.iconImageView = iconImageView;
    this.rowCardView = rowCardView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAutoCheckinMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false give a detached tree without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAutoCheckinMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout params are built for it; attaching happens below, not in
    // the inflater.
    View root = inflater.inflate(R.layout.layout_auto_checkin_menu_item, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAutoCheckinMenuItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // Order is icon_image_view, row_card_view, title_text; the first miss leaves the block and
    // later ids go unchecked.
    missingId: {
      id = R.id.icon_image_view;
      AppCompatImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.row_card_view;
      MaterialCardView rowCardView = ViewBindings.findChildViewById(rootView, id);
      if (rowCardView == null) {
        break missingId;
      }

      // If the image and card were found but not the title, id is R.id.title_text when the block
      // is left.
      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, or ClassCastException is
      // thrown.
      return new LayoutAutoCheckinMenuItemBinding((ConstraintLayout) rootView, iconImageView,
          rowCardView, titleText);
    }
    // Only reached by a break, with id naming the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
