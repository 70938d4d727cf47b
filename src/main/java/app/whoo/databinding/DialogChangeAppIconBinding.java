/*
 * Holds typed references to the views of the dialog_change_app_icon layout, and an instance can
 * only be built through the static methods because the constructor is private. Either inflate
 * method inflates that layout, adds it to a parent only on request, and hands the root to bind.
 * bind looks up six child views by id and stores them with the root. Callers reach the root
 * through getRoot and the children through public final fields that never change after
 * construction.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;

public final class DialogChangeAppIconBinding implements ViewBinding {

  /**
   * Kept private and exposed through getRoot. bind casts its argument to CoordinatorLayout only
   * after all six lookups succeed, so a root of another type fails with ClassCastException rather
   * than with the missing-view error.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView changeIconButton;

  @NonNull
  public final AppCompatImageView closeIconButton;

  @NonNull
  public final ConstraintLayout contents;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final FrameLayout indicator;

  @NonNull
  public final TextView warningText;

  private DialogChangeAppIconBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView changeIconButton, @NonNull AppCompatImageView closeIconButton,
      @NonNull ConstraintLayout contents, @NonNull ImageView iconImageView,
      @NonNull FrameLayout indicator, @NonNull TextView warningText) {
    this.rootView = rootView;
    this.changeIconButton = changeIconButton;
    this.closeIconButton = closeIconButton;
    this.contents = contents;
    this.iconImageView = iconImageView;
    this.indicator = indicator;
    this.warningText = warningText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeAppIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeAppIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from the parent
    // without adding the view. Attaching is done separately just below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_change_app_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeAppIconBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order and stop at the first null. If both close_icon_button and
    // indicator are absent, only close_icon_button is reported. ViewBindings.findChildViewById
    // searches the root's descendants, not the root itself.
    missingId: {
      id = R.id.change_icon_button;
      TextView changeIconButton = ViewBindings.findChildViewById(rootView, id);
      if (changeIconButton == null) {
        break missingId;
      }

      id = R.id.close_icon_button;
      AppCompatImageView closeIconButton = ViewBindings.findChildViewById(rootView, id);
      if (closeIconButton == null) {
        break missingId;
      }

      id = R.id.contents;
      ConstraintLayout contents = ViewBindings.findChildViewById(rootView, id);
      if (contents == null) {
        break missingId;
      }

      id = R.id.icon_image_view;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.indicator;
      FrameLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.warning_text;
      TextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      return new DialogChangeAppIconBinding((CoordinatorLayout) rootView, changeIconButton,
          closeIconButton, contents, iconImageView, indicator, warningText);
    }
    // getResourceName returns a package:type/entry name, so a missing close icon gives a message
    // ending in id/close_icon_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
