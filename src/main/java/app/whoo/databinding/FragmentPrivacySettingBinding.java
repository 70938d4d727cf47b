/*
 * Gives typed access to the views of the fragment_privacy_setting layout, whose root must be a
 * FrameLayout. Both inflate overloads build the view tree and pass its root to bind. bind looks up
 * each required child by id, wraps the bottom sheet handle in its own binding, and hands the
 * results to the private constructor. If any view is missing, bind throws a NullPointerException
 * naming its id. The object holds only final references, so it stays tied to the one view tree it
 * was built from.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;
import app.whoo.ui.component.BottomSheetCloseButton;

public final class FragmentPrivacySettingBinding implements ViewBinding {
  /**
   * This is the top FrameLayout of the layout, and bind stores the same object in halfModalSample,
   * so getRoot() and that field are one view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BottomSheetCloseButton closeButton;

  @NonNull
  public final ConstraintLayout contents;

  /**
   * Holds a nested binding built around the handle view rather than the view itself, so the
   * handle's own children are reached through this object.
   */
  @NonNull
  public final BottomSheetHandleBinding halfModalBottomSheetHandle;

  /**
   * Not found by id: bind fills it by casting rootView, so it is identical to getRoot().
   */
  @NonNull
  public final FrameLayout halfModalSample;

  @NonNull
  public final FrameLayout indicator;

  @NonNull
  public final CardView privateModeCardView;

  @NonNull
  public final SwitchCompat privateModeSwitch;

  @NonNull
  public final TextView privateModeTitle;

  @NonNull
  public final CardView recommendationCardView;

  @NonNull
  public final SwitchCompat recommendationSwitch;

  @NonNull
  public final TextView recommendationTitle;

  @NonNull
  public final TextView titleText;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null.
   */
  private FragmentPrivacySettingBinding(@NonNull FrameLayout rootView,
      @NonNull BottomSheetCloseButton closeButton, @NonNull ConstraintLayout contents,
      @NonNull BottomSheetHandleBinding halfModalBottomSheetHandle,
      @NonNull FrameLayout halfModalSample, @NonNull FrameLayout indicator,
      @NonNull CardView privateModeCardView, @NonNull SwitchCompat privateModeSwitch,
      @NonNull TextView privateModeTitle, @NonNull CardView recommendationCardView,
      @NonNull SwitchCompat recommendationSwitch, @NonNull TextView recommendationTitle,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.contents = contents;
    this.halfModalBottomSheetHandle = halfModalBottomSheetHandle;
    this.halfModalSample = halfModalSample;
    this.indicator = indicator;
    this.privateModeCardView = privateModeCardView;
    this.privateModeSwitch = privateModeSwitch;
    this.privateModeTitle = privateModeTitle;
    this.recommendationCardView = recommendationCardView;
    this.recommendationSwitch = recommendationSwitch;
    this.recommendationTitle = recommendationTitle;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivacySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivacySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root from the parent without
    // adding it; had attach been true, inflate would return the parent instead of the layout root,
    // and bind would search the wrong view.
    View root = inflater.inflate(R.layout.fragment_privacy_setting, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here, so
      // callers that attach must supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivacySettingBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.close_button;
      // Checks run in field order and the first failure exits the block; if both close_button and
      // indicator were absent, the exception would name close_button.
      BottomSheetCloseButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.contents;
      ConstraintLayout contents = ViewBindings.findChildViewById(rootView, id);
      if (contents == null) {
        break missingId;
      }

      id = R.id.half_modal_bottom_sheet_handle;
      View halfModalBottomSheetHandle = ViewBindings.findChildViewById(rootView, id);
      if (halfModalBottomSheetHandle == null) {
        break missingId;
      }
      // The handle view found above is handed to BottomSheetHandleBinding.bind, and its result is
      // what the halfModalBottomSheetHandle field stores.
      BottomSheetHandleBinding binding_halfModalBottomSheetHandle = BottomSheetHandleBinding.bind(halfModalBottomSheetHandle);

      // The cast runs before the indicator lookup, so a root that is not a FrameLayout fails with
      // ClassCastException even when later views are also missing.
      FrameLayout halfModalSample = (FrameLayout) rootView;

      id = R.id.indicator;
      FrameLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.private_mode_cardView;
      CardView privateModeCardView = ViewBindings.findChildViewById(rootView, id);
      if (privateModeCardView == null) {
        break missingId;
      }

      id = R.id.private_mode_switch;
      SwitchCompat privateModeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (privateModeSwitch == null) {
        break missingId;
      }

      id = R.id.private_mode_title;
      TextView privateModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (privateModeTitle == null) {
        break missingId;
      }

      id = R.id.recommendation_cardView;
      CardView recommendationCardView = ViewBindings.findChildViewById(rootView, id);
      if (recommendationCardView == null) {
        break missingId;
      }

      id = R.id.recommendation_switch;
      SwitchCompat recommendationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (recommendationSwitch == null) {
        break missingId;
      }

      id = R.id.recommendation_title;
      TextView recommendationTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendationTitle == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new FragmentPrivacySettingBinding((FrameLayout) rootView, closeButton, contents,
          binding_halfModalBottomSheetHandle, halfModalSample, indicator, privateModeCardView,
          privateModeSwitch, privateModeTitle, recommendationCardView, recommendationSwitch,
          recommendationTitle, titleText);
    }
    // Reached only through a break; getResourceName turns the numeric id left in id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
