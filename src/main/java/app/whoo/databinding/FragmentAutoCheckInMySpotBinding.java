/*
 * Holds typed references to the views of the fragment_auto_check_in_my_spot layout, so callers
 * reach them without repeated id lookups. Callers get an instance from inflate, which inflates the
 * layout and passes its root to bind, or from bind directly on a hierarchy that is already
 * inflated. bind resolves every required view by id and wraps the included bottom-sheet handle in
 * its own BottomSheetHandleBinding. It throws a NullPointerException naming the first id it cannot
 * find. All fields are final and set once, so the references never change after bind returns.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;

import com.google.android.material.card.MaterialCardView;

/**
 * The constructor is private, so bind is the only way to build an instance, and each instance
 * refers to exactly one inflated hierarchy.
 */
public final class FragmentAutoCheckInMySpotBinding implements ViewBinding {
  /**
   * Outermost view of the layout. bind casts the given root to CoordinatorLayout, so a root of any
   * other type throws ClassCastException at that cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The five card fields are this unsuffixed Area plus Area2 through Area5. The image and text
   * fields below use ordinal words instead, and nothing in this class ties a card to a particular
   * image or text.
   */
  @NonNull
  public final MaterialCardView autoCheckInAccommodationSpotSelectArea;

  @NonNull
  public final MaterialCardView autoCheckInAccommodationSpotSelectArea2;

  @NonNull
  public final MaterialCardView autoCheckInAccommodationSpotSelectArea3;

  @NonNull
  public final MaterialCardView autoCheckInAccommodationSpotSelectArea4;

  @NonNull
  public final MaterialCardView autoCheckInAccommodationSpotSelectArea5;

  @NonNull
  public final AppCompatImageView autoCheckInAccommodationSpotSelectFifthImage;

  @NonNull
  public final TextView autoCheckInAccommodationSpotSelectFifthText;

  @NonNull
  public final AppCompatImageView autoCheckInAccommodationSpotSelectFirstImage;

  @NonNull
  public final TextView autoCheckInAccommodationSpotSelectFirstText;

  @NonNull
  public final AppCompatImageView autoCheckInAccommodationSpotSelectFourthImage;

  @NonNull
  public final TextView autoCheckInAccommodationSpotSelectFourthText;

  @NonNull
  public final AppCompatImageView autoCheckInAccommodationSpotSelectSecondImage;

  @NonNull
  public final TextView autoCheckInAccommodationSpotSelectSecondText;

  @NonNull
  public final AppCompatImageView autoCheckInAccommodationSpotSelectThirdImage;

  @NonNull
  public final TextView autoCheckInAccommodationSpotSelectThirdText;

  @NonNull
  public final TextView autoCheckInAccommodationSpotTitle;

  @NonNull
  public final ConstraintLayout contents;

  /**
   * This is a binding rather than a view: bind builds it from the view found under
   * half_modal_bottom_sheet_handle.
   */
  @NonNull
  public final BottomSheetHandleBinding halfModalBottomSheetHandle;

  @NonNull
  public final FrameLayout indicator;

  /**
   * Only stores references, with no checks, because bind has already rejected any missing view
   * before calling it. Parameters follow the alphabetical field order, and many share a type, so
   * two swapped arguments would still compile and bind the wrong views.
   */
  private FragmentAutoCheckInMySpotBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialCardView autoCheckInAccommodationSpotSelectArea,
      @NonNull MaterialCardView autoCheckInAccommodationSpotSelectArea2,
      @NonNull MaterialCardView autoCheckInAccommodationSpotSelectArea3,
      @NonNull MaterialCardView autoCheckInAccommodationSpotSelectArea4,
      @NonNull MaterialCardView autoCheckInAccommodationSpotSelectArea5,
      @NonNull AppCompatImageView autoCheckInAccommodationSpotSelectFifthImage,
      @NonNull TextView autoCheckInAccommodationSpotSelectFifthText,
      @NonNull AppCompatImageView autoCheckInAccommodationSpotSelectFirstImage,
      @NonNull TextView autoCheckInAccommodationSpotSelectFirstText,
      @NonNull AppCompatImageView autoCheckInAccommodationSpotSelectFourthImage,
      @NonNull TextView autoCheckInAccommodationSpotSelectFourthText,
      @NonNull AppCompatImageView autoCheckInAccommodationSpotSelectSecondImage,
      @NonNull TextView autoCheckInAccommodationSpotSelectSecondText,
      @NonNull AppCompatImageView autoCheckInAccommodationSpotSelectThirdImage,
      @NonNull TextView autoCheckInAccommodationSpotSelectThirdText,
      @NonNull TextView autoCheckInAccommodationSpotTitle,
      @NonNull ConstraintLayout contents,
      @NonNull BottomSheetHandleBinding halfModalBottomSheetHandle,
      @NonNull FrameLayout indicator) {
    this.rootView = rootView;
    this.autoCheckInAccommodationSpotSelectArea = autoCheckInAccommodationSpotSelectArea;
    this.autoCheckInAccommodationSpotSelectArea2 = autoCheckInAccommodationSpotSelectArea2;
    this.autoCheckInAccommodationSpotSelectArea3 = autoCheckInAccommodationSpotSelectArea3;
    this.autoCheckInAccommodationSpotSelectArea4 = autoCheckInAccommodationSpotSelectArea4;
    this.autoCheckInAccommodationSpotSelectArea5 = autoCheckInAccommodationSpotSelectArea5;
    this.autoCheckInAccommodationSpotSelectFifthImage = autoCheckInAccommodationSpotSelectFifthImage;
    this.autoCheckInAccommodationSpotSelectFifthText = autoCheckInAccommodationSpotSelectFifthText;
    this.autoCheckInAccommodationSpotSelectFirstImage = autoCheckInAccommodationSpotSelectFirstImage;
    this.autoCheckInAccommodationSpotSelectFirstText = autoCheckInAccommodationSpotSelectFirstText;
    this.autoCheckInAccommodationSpotSelectFourthImage = autoCheckInAccommodationSpotSelectFourthImage;
    this.autoCheckInAccommodationSpotSelectFourthText = autoCheckInAccommodationSpotSelectFourthText;
    this.autoCheckInAccommodationSpotSelectSecondImage = autoCheckInAccommodationSpotSelectSecondImage;
    this.autoCheckInAccommodationSpotSelectSecondText = autoCheckInAccommodationSpotSelectSecondText;
    this.autoCheckInAccommodationSpotSelectThirdImage = autoCheckInAccommodationSpotSelectThirdImage;
    this.autoCheckInAccommodationSpotSelectThirdText = autoCheckInAccommodationSpotSelectThirdText;
    this.autoCheckInAccommodationSpotTitle = autoCheckInAccommodationSpotTitle;
    this.contents = contents;
    this.halfModalBottomSheetHandle = halfModalBottomSheetHandle;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAutoCheckInMySpotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutoCheckInMySpotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params suited to
    // that parent without adding the view. The add happens below only when requested, and it
    // requires a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_auto_check_in_my_spot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing the exception is thrown after the
    // root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAutoCheckInMySpotBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.auto_check_in_accommodation_spot_select_area;
      // findChildViewById returns null when no view has this id. Its generic return is assigned
      // straight to MaterialCardView, so a view of another type carrying this id fails with
      // ClassCastException rather than producing null.
      MaterialCardView autoCheckInAccommodationSpotSelectArea = ViewBindings.findChildViewById(rootView, id);
      if (autoCheckInAccommodationSpotSelectArea == null) {
        break missingId;
      }

      id = R.id.auto_check_in_accommodation_spot_select_area2;
      MaterialCardView autoCheckInAccommodationSpotSelectArea2 = ViewBindings.findChildViewById(rootView, id);
      if (autoCheckInAccommodationSpotSelectArea2 == null) {
        break missingId;
      }

      id = R.id.auto_check_in_accommodation_spot_select_area3;
      MaterialCardView autoCheckInAccommodationSpotSelectArea3 = ViewBindings.findChildViewById(rootView, id);
      if (autoCheckInAccommodationSpotSelectArea3 == null) {
        break missingId;
      }

      id = R.id.auto_check_in_accommodation_spot_select_area4;
      MaterialCardView autoCheckInAccommodationSpotSelectArea4 = ViewBindings.findChildViewById(rootView, id);
      if (autoCheckInAccommodationSpotSelectArea4 == null) {
        break missingId;
      }

      id = R.id.auto_check_in_accommodation_spot_select_area5;
      MaterialCardView autoCheckInAccommodationSpotSelectArea5 = ViewBindings.findChildViewById(rootView, id);
      if (autoCheckInAccommodationSpotSelectArea5 == null) {
        break missingId;
      }

      id = R.id.auto_check_in_accommodation_spot_select_fifth_image;
      AppCompatImageView autoCheckInAccommodationSpotSelectFifthImage = ViewBindings.findChildViewById(rootView, id);
      if (autoCheckInAccommodationSpotSelectFifthImage == null) {
        break missingId;
      }

      id = R.id.auto_check_in_accommodation_spot_select_fifth_text;
      TextView autoCheckInAccommodationSpotSelectFifthText = ViewBindings.findChildViewById(rootView, id);
      if (autoCheckInAccommodationSpotSelectFifthText == null) {
        break missingId;
      }

      id = R.id.auto_check_in_accommodation_spot_select_first_image;
      AppCompatImageView autoCheckInAccommodationSpotSelectFirstImage = ViewBindings.findChildViewById(rootView, id);
      if (autoCheckInAccommodationSpotSelectFirstImage == null) {
        break missingId;
      }

      id = R.id.auto_check_in_accommodation_spot_select_first_text;
      TextView autoCheckInAccommodationSpotSelectFirstText = ViewBindings.findChildViewById(rootView, id);
      if (autoCheckInAccommodationSpotSelectFirstText == null) {
        break missingId;
      }

      id = R.id.auto_check_in_accommodation_spot_select_fourth_image;
      AppCompatImageView autoCheckInAccommodationSpotSelectFourthImage = ViewBindings.findChildViewById(rootView, id);
      if (autoCheckInAccommodationSpotSelectFourthImage == null) {
        break missingId;
      }

      id = R.id.auto_check_in_accommodation_spot_select_fourth_text;
      TextView autoCheckInAccommodationSpotSelectFourthText = ViewBindings.findChildViewById(rootView, id);
      if (autoCheckInAccommodationSpotSelectFourthText == null) {
        break missingId;
      }

      id = R.id.auto_check_in_accommodation_spot_select_second_image;
      AppCompatImageView autoCheckInAccommodationSpotSelectSecondImage = ViewBindings.findChildViewById(rootView, id);
      if (autoCheckInAccommodationSpotSelectSecondImage == null) {
        break missingId;
      }

      id = R.id.auto_check_in_accommodation_spot_select_second_text;
      TextView autoCheckInAccommodationSpotSelectSecondText = ViewBindings.findChildViewById(rootView, id);
      if (autoCheckInAccommodationSpotSelectSecondText == null) {
        break missingId;
      }

      id = R.id.auto_check_in_accommodation_spot_select_third_image;
      AppCompatImageView autoCheckInAccommodationSpotSelectThirdImage = ViewBindings.findChildViewById(rootView, id);
      if (autoCheckInAccommodationSpotSelectThirdImage == null) {
        break missingId;
      }

      id = R.id.auto_check_in_accommodation_spot_select_third_text;
      TextView autoCheckInAccommodationSpotSelectThirdText = ViewBindings.findChildViewById(rootView, id);
      if (autoCheckInAccommodationSpotSelectThirdText == null) {
        break missingId;
      }

      id = R.id.auto_check_in_accommodation_spot_title;
      TextView autoCheckInAccommodationSpotTitle = ViewBindings.findChildViewById(rootView, id);
      if (autoCheckInAccommodationSpotTitle == null) {
        break missingId;
      }

      id = R.id.contents;
      ConstraintLayout contents = ViewBindings.findChildViewById(rootView, id);
      if (contents == null) {
        break missingId;
      }

      id = R.id.half_modal_bottom_sheet_handle;
      // Looked up as a plain View because only its binding is stored; its own children are
      // resolved by BottomSheetHandleBinding.bind.
      View halfModalBottomSheetHandle = ViewBindings.findChildViewById(rootView, id);
      if (halfModalBottomSheetHandle == null) {
        break missingId;
      }
      // This nested bind runs before indicator is checked, so any exception it throws surfaces
      // ahead of a missing indicator.
      BottomSheetHandleBinding binding_halfModalBottomSheetHandle = BottomSheetHandleBinding.bind(halfModalBottomSheetHandle);

      id = R.id.indicator;
      FrameLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, and the cast requires the layout
      // root to be a CoordinatorLayout.
      return new FragmentAutoCheckInMySpotBinding((CoordinatorLayout) rootView,
          autoCheckInAccommodationSpotSelectArea, autoCheckInAccommodationSpotSelectArea2,
          autoCheckInAccommodationSpotSelectArea3, autoCheckInAccommodationSpotSelectArea4,
          autoCheckInAccommodationSpotSelectArea5, autoCheckInAccommodationSpotSelectFifthImage,
          autoCheckInAccommodationSpotSelectFifthText, autoCheckInAccommodationSpotSelectFirstImage,
          autoCheckInAccommodationSpotSelectFirstText, autoCheckInAccommodationSpotSelectFourthImage,
          autoCheckInAccommodationSpotSelectFourthText, autoCheckInAccommodationSpotSelectSecondImage,
          autoCheckInAccommodationSpotSelectSecondText, autoCheckInAccommodationSpotSelectThirdImage,
          autoCheckInAccommodationSpotSelectThirdText, autoCheckInAccommodationSpotTitle, contents,
          binding_halfModalBottomSheetHandle, indicator);
    }
    // id holds the lookup that failed, because each step assigns id before searching.
    // getResourceName gives the package:type/entry form, so a missing indicator produces a message
    // ending in :id/indicator. The local variable may share the label's name because Java keeps
    // labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
