/*
 * Holds typed references to the views of the dialog_get_app_icon layout: a ConstraintLayout root
 * with eleven required children reached through public final fields. The inflate methods produce
 * the root and delegate to bind. bind finds each child by id, throws on the first that is missing,
 * and only then calls the private constructor, so no instance exists with an unset view.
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

import com.google.android.material.card.MaterialCardView;

public final class DialogGetAppIconBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * conditions and dialogLayout are ConstraintLayouts found among the root's descendants. Neither
   * is the root itself, which stays private behind getRoot.
   */
  @NonNull
  public final ConstraintLayout conditions;

  @NonNull
  public final TextView daysNumber;

  @NonNull
  public final TextView daysText;

  @NonNull
  public final ConstraintLayout dialogLayout;

  @NonNull
  public final TextView friendsNumber;

  @NonNull
  public final TextView friendsText;

  /**
   * Typed as TextView, so callers get only TextView and View methods from it, such as click
   * listeners, not a Button type.
   */
  @NonNull
  public final TextView getButton;

  /**
   * A MaterialCardView whose label is the separate field lockButtonText, looked up on its own id.
   * Changing the label goes through that field, not through this card.
   */
  @NonNull
  public final MaterialCardView lockButton;

  @NonNull
  public final TextView lockButtonText;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  private DialogGetAppIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conditions, @NonNull TextView daysNumber,
      @NonNull TextView daysText, @NonNull ConstraintLayout dialogLayout,
      @NonNull TextView friendsNumber, @NonNull TextView friendsText, @NonNull TextView getButton,
      @NonNull MaterialCardView lockButton, @NonNull TextView lockButtonText,
      @NonNull TextView message, @NonNull TextView title) {
    this.rootView = rootView;
    this.conditions = conditions;
    this.daysNumber = daysNumber;
    this.daysText = daysText;
    this.dialogLayout = dialogLayout;
    this.friendsNumber = friendsNumber;
    this.friendsText = friendsText;
    this.getButton = getButton;
    this.lockButton = lockButton;
    this.lockButtonText = lockButtonText;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGetAppIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGetAppIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Adding the view happens below, when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_get_app_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGetAppIconBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Checks run in field order, so if both message and title are missing, message is the one
    // reported because it is checked first.
    missingId: {
      id = R.id.conditions;
      ConstraintLayout conditions = ViewBindings.findChildViewById(rootView, id);
      if (conditions == null) {
        break missingId;
      }

      id = R.id.days_number;
      TextView daysNumber = ViewBindings.findChildViewById(rootView, id);
      if (daysNumber == null) {
        break missingId;
      }

      id = R.id.days_text;
      TextView daysText = ViewBindings.findChildViewById(rootView, id);
      if (daysText == null) {
        break missingId;
      }

      id = R.id.dialog_layout;
      ConstraintLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      id = R.id.friends_number;
      TextView friendsNumber = ViewBindings.findChildViewById(rootView, id);
      if (friendsNumber == null) {
        break missingId;
      }

      id = R.id.friends_text;
      TextView friendsText = ViewBindings.findChildViewById(rootView, id);
      if (friendsText == null) {
        break missingId;
      }

      id = R.id.get_button;
      TextView getButton = ViewBindings.findChildViewById(rootView, id);
      if (getButton == null) {
        break missingId;
      }

      id = R.id.lock_button;
      MaterialCardView lockButton = ViewBindings.findChildViewById(rootView, id);
      if (lockButton == null) {
        break missingId;
      }

      id = R.id.lock_button_text;
      TextView lockButtonText = ViewBindings.findChildViewById(rootView, id);
      if (lockButtonText == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast happens only here, after every lookup. A root that is not a ConstraintLayout
      // still passes all the id checks and then fails with ClassCastException.
      return new DialogGetAppIconBinding((ConstraintLayout) rootView, conditions, daysNumber,
          daysText, dialogLayout, friendsNumber, friendsText, getButton, lockButton,
          lockButtonText, message, title);
    }
    // The message carries the package:type/entry name of the first missing id, for example one
    // ending in id/lock_button_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
