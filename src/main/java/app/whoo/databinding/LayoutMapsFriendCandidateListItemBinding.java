/*
 * Looks up and holds the views of one maps friend-candidate list row, so callers reach them
 * through typed fields instead of repeated lookups. Either inflate overload reads the row layout
 * and hands its root to bind. bind looks up seven required children in a fixed order and throws on
 * the first one that is absent. A caller that already has the inflated root can call bind
 * directly, and the binding keeps only references, so the views stay owned by their hierarchy.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;

import com.google.android.material.button.MaterialButton;

public final class LayoutMapsFriendCandidateListItemBinding implements ViewBinding {
  /**
   * Root of the inflated row, exposed only through getRoot so callers attach or detach the whole
   * row as one unit.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView displayNameText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView informationText;

  @NonNull
  public final LinearLayoutCompat operation;

  @NonNull
  public final CardView rejectButton;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private LayoutMapsFriendCandidateListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton button, @NonNull CardView card, @NonNull TextView displayNameText,
      @NonNull ImageView icon, @NonNull TextView informationText,
      @NonNull LinearLayoutCompat operation, @NonNull CardView rejectButton) {
    this.rootView = rootView;
    this.button = button;
    this.card = card;
    this.displayNameText = displayNameText;
    this.icon = icon;
    this.informationText = informationText;
    this.operation = operation;
    this.rejectButton = rejectButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapsFriendCandidateListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapsFriendCandidateListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below, so the parent only supplies layout
    // parameters. When attachToParent is true, parent must be non-null because addView is called
    // on it.
    View root = inflater.inflate(R.layout.layout_maps_friend_candidate_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapsFriendCandidateListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out of this block leaves id naming the
    // first view not found. For example, with both card and icon absent, the error names card
    // because card is checked first.
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.display_name_text;
      TextView displayNameText = ViewBindings.findChildViewById(rootView, id);
      if (displayNameText == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.information_text;
      TextView informationText = ViewBindings.findChildViewById(rootView, id);
      if (informationText == null) {
        break missingId;
      }

      id = R.id.operation;
      LinearLayoutCompat operation = ViewBindings.findChildViewById(rootView, id);
      if (operation == null) {
        break missingId;
      }

      id = R.id.reject_button;
      CardView rejectButton = ViewBindings.findChildViewById(rootView, id);
      if (rejectButton == null) {
        break missingId;
      }

      // The cast requires the row's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view exception.
      return new LayoutMapsFriendCandidateListItemBinding((ConstraintLayout) rootView, button, card,
          displayNameText, icon, informationText, operation, rejectButton);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the
    // NullPointerException message shows a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
