/*
 * Binds the views of the fragment_auto_check_in_accommodation_spot layout to typed, final fields
 * so callers can reach them without repeated lookups. Either inflate method inflates the layout,
 * optionally adds it to a parent, and hands the root to bind. bind looks up each required view by
 * id, wraps the included bottom sheet handle in its own BottomSheetHandleBinding, and passes
 * everything to the private constructor. If any lookup comes back empty, bind throws a
 * NullPointerException naming that view's resource, so the layout file and this class must keep
 * the same ids and view types.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;

import com.google.android.material.card.MaterialCardView;

public final class FragmentAutoCheckInAccommodationSpotBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts it to CoordinatorLayout, so a layout with a different
   * root type fails with a ClassCastException instead of the missing-view error.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialCardView autoCheckInAccommodationAdjustLocationArea;

  /**
   * A nested binding for an included layout rather than a bare view, so the handle's own children
   * are reached through this object.
   */
  @NonNull
  public final BottomSheetHandleBinding autoCheckInAccommodationSpotBottomSheetHandle;

  @NonNull
  public final MaterialCardView autoCheckInAccommodationSpotSelectArea;

  @NonNull
  public final MaterialCardView autoCheckInAccommodationSpotSelectArea3;

  @NonNull
  public final AppCompatImageView autoCheckInAccommodationSpotSelectFirstImage;

  @NonNull
  public final AppCompatImageView autoCheckInAccommodationSpotSelectFirstImage2;

  @NonNull
  public final AppCompatImageView autoCheckInAccommodationSpotSelectFirstImageFromStayedCheckIn;

  @NonNull
  public final TextView autoCheckInAccommodationSpotSelectFirstText;

  @NonNull
  public final TextView autoCheckInAccommodationSpotSelectFirstText2;

  @NonNull
  public final AppCompatImageView autoCheckInAccommodationSpotSelectSecondImage;

  @NonNull
  public final AppCompatImageView autoCheckInAccommodationSpotSelectSecondImageFromStayedCheckIn;

  @NonNull
  public final TextView autoCheckInAccommodationSpotSelectSecondText;

  @NonNull
  public final TextView autoCheckInAccommodationSpotTitle;

  @NonNull
  public final ConstraintLayout contents;

  @NonNull
  public final FrameLayout indicator;

  @NonNull
  public final NestedScrollView loadedLayout;

  /**
   * Private so that bind is the only way to build an instance; bind passes a view only after its
   * null check, which is why every field can be marked non-null.
   */
  private FragmentAutoCheckInAccommodationSpotBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialCardView autoCheckInAccommodationAdjustLocationArea,
      @NonNull BottomSheetHandleBinding autoCheckInAccommodationSpotBottomSheetHandle,
      @NonNull MaterialCardView autoCheckInAccommodationSpotSelectArea,
      @NonNull MaterialCardView autoCheckInAccommodationSpotSelectArea3,
      @NonNull AppCompatImageView autoCheckInAccommodationSpotSelectFirstImage,
      @NonNull AppCompatImageView autoCheckInAccommodationSpotSelectFirstImage2,
      @NonNull AppCompatImageView autoCheckInAccommodationSpotSelectFirstImageFromStayedCheckIn,
      @NonNull TextView autoCheckInAccommodationSpotSelectFirstText,
      @NonNull TextView autoCheckInAccommodationSpotSelectFirstText2,
      @NonNull AppCompatImageView autoCheckInAccommodationSpotSelectSecondImage,
      @NonNull AppCompatImageView autoCheckInAccommodationSpotSelectSecondImageFromStayedCheckIn,
      @NonNull TextView autoCheckInAccommodationSpotSelectSecondText,
      @NonNull TextView autoCheckInAccommodationSpotTitle, @NonNull ConstraintLayout contents,
      @NonNull FrameLayout indicator, @NonNull NestedScrollView loadedLayout) {
    this.rootView = rootView;
    this.autoCheckInAccommodationAdjustLocationArea = autoCheckInAccommodationAdjustLocationArea;
    this.autoCheckInAccommodationSpotBottomSheetHandle = autoCheckInAccommodationSpotBottomSheetHandle;
    this.autoCheckInAccommodationSpotSelectArea = autoCheckInAccommodationSpotSelectArea;
    this.autoCheckInAccommodationSpotSelectArea3 = autoCheckInAccommodationSpotSelectArea3;
    this.autoCheckInAccommodationSpotSelectFirstImage = autoCheckInAccommodationSpotSelectFirstImage;
    this.autoCheckInAccommodationSpotSelectFirstImage2 = autoCheckInAccommodationSpotSelectFirstImage2;
    this.autoCheckInAccommodationSpotSelectFirstImageFromStayedCheckIn = autoCheckInAccommodationSpotSelectFirstImageFromStayedCheckIn;
    this.autoCheckInAccommodationSpotSelectFirstText = autoCheckInAccommodationSpotSelectFirstText;
    this.autoCheckInAccommodationSpotSelectFirstText2 = autoCheckInAccommodationSpotSelectFirstText2;
    this.autoCheckInAccommodationSpotSelectSecondImage = autoCheckInAccommodationSpotSelectSecondImage;
    this.autoCheckInAccommodationSpotSelectSecondImageFromStayedCheckIn = autoCheckInAccommodationSpotSelectSecondImageFromStayedCheckIn;
    this.autoCheckInAccommodationSpotSelectSecondText = autoCheckInAccommodationSpotSelectSecondText;
    this.autoCheckInAccommodationSpotTitle = autoCheckInAccommodationSpotTitle;
    this.contents = contents;
    this.indicator = indicator;
    this.loadedLayout = loadedLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAutoCheckInAccommodationSpotBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutoCheckInAccommodationSpotBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent still supplies layout
    // params for the root while the returned view stays the layout root rather than the parent
    // that LayoutInflater would return.
    View root = inflater.inflate(R.layout.fragment_auto_check_in_accommodation_spot, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAutoCheckInAccommodationSpotBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first failure, so if both the title and
      // indicator views were missing, the error would name only the title.
      id = R.id.auto_check_in_accommodation_adjust_location_area;
      // findChildViewById searches the views under rootView and returns null when nothing carries
      // the id, which is the signal for the break below.
      MaterialCardView autoCheckInAccommodationAdjustLocationArea = ViewBindings.findChildViewById(rootView, id);
      if (autoCheckInAccommodationAdjustLocationArea == null) {
        break missingId;
      }

      id = R.id.auto_check_in_accommodation_spot_bottom_sheet_handle;
      // Found as a plain View because only its root is needed here; BottomSheetHandleBinding.bind
      // then wraps it before the next lookup.
      View autoCheckInAccommodationSpotBottomSheetHandle = ViewBindings.findChildViewById(rootView, id);
      if (autoCheckInAccommodationSpotBottomSheetHandle == null) {
        break missingId;
      }
      BottomSheetHandleBinding binding_autoCheckInAccommodationSpotBottomSheetHandle = BottomSheetHandleBinding.bind(autoCheckInAccommodationSpotBottomSheetHandle);

      id = R.id.auto_check_in_accommodation_spot_select_area;
      MaterialCardView autoCheckInAccommodationSpotSelectArea = ViewBindings.findChildViewById(rootView, id);
      if (autoCheckInAccommodationSpotSelectArea == null) {
        break missingId;
      }

      id = R.id.auto_check_in_accommodation_spot_select_area3;
      MaterialCardView autoCheckInAccommodationSpotSelectArea3 = ViewBindings.findChildViewById(rootView, id);
      if (autoCheckInAccommodationSpotSelectArea3 == null) {
        break missingId;
      }

      id = R.id.auto_check_in_accommodation_spot_select_first_image;
      AppCompatImageView autoCheckInAccommodationSpotSelectFirstImage = ViewBindings.findChildViewById(rootView, id);
      if (autoCheckInAccommodationSpotSelectFirstImage == null) {
        break missingId;
      }

      id = R.id.auto_check_in_accommodation_spot_select_first_image2;
      AppCompatImageView autoCheckInAccommodationSpotSelectFirstImage2 = ViewBindings.findChildViewById(rootView, id);
      if (autoCheckInAccommodationSpotSelectFirstImage2 == null) {
        break missingId;
      }

      id = R.id.auto_check_in_accommodation_spot_select_first_image_from_stayed_check_in;
      AppCompatImageView autoCheckInAccommodationSpotSelectFirstImageFromStayedCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (autoCheckInAccommodationSpotSelectFirstImageFromStayedCheckIn == null) {
        break missingId;
      }

      id = R.id.auto_check_in_accommodation_spot_select_first_text;
      TextView autoCheckInAccommodationSpotSelectFirstText = ViewBindings.findChildViewById(rootView, id);
      if (autoCheckInAccommodationSpotSelectFirstText == null) {
        break missingId;
      }

      id = R.id.auto_check_in_accommodation_spot_select_first_text2;
      TextView autoCheckInAccommodationSpotSelectFirstText2 = ViewBindings.findChildViewById(rootView, id);
      if (autoCheckInAccommodationSpotSelectFirstText2 == null) {
        break missingId;
      }

      id = R.id.auto_check_in_accommodation_spot_select_second_image;
      AppCompatImageView autoCheckInAccommodationSpotSelectSecondImage = ViewBindings.findChildViewById(rootView, id);
      if (autoCheckInAccommodationSpotSelectSecondImage == null) {
        break missingId;
      }

      id = R.id.auto_check_in_accommodation_spot_select_second_image_from_stayed_check_in;
      AppCompatImageView autoCheckInAccommodationSpotSelectSecondImageFromStayedCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (autoCheckInAccommodationSpotSelectSecondImageFromStayedCheckIn == null) {
        break missingId;
      }

      id = R.id.auto_check_in_accommodation_spot_select_second_text;
      TextView autoCheckInAccommodationSpotSelectSecondText = ViewBindings.findChildViewById(rootView, id);
      if (autoCheckInAccommodationSpotSelectSecondText == null) {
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

      id = R.id.indicator;
      FrameLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.loaded_layout;
      NestedScrollView loadedLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadedLayout == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CoordinatorLayout; all seventeen references are
      // stored once here and never reassigned.
      return new FragmentAutoCheckInAccommodationSpotBinding((CoordinatorLayout) rootView,
          autoCheckInAccommodationAdjustLocationArea, binding_autoCheckInAccommodationSpotBottomSheetHandle,
          autoCheckInAccommodationSpotSelectArea, autoCheckInAccommodationSpotSelectArea3,
          autoCheckInAccommodationSpotSelectFirstImage, autoCheckInAccommodationSpotSelectFirstImage2,
          autoCheckInAccommodationSpotSelectFirstImageFromStayedCheckIn,
          autoCheckInAccommodationSpotSelectFirstText, autoCheckInAccommodationSpotSelectFirstText2,
          autoCheckInAccommodationSpotSelectSecondImage,
          autoCheckInAccommodationSpotSelectSecondImageFromStayedCheckIn,
          autoCheckInAccommodationSpotSelectSecondText, autoCheckInAccommodationSpotTitle, contents,
          indicator, loadedLayout);
    }
    // id still holds the id of the lookup that failed, and getResourceName turns it into a
    // readable name of the form package:id/entry, for example app.whoo:id/indicator.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown at bind time rather than letting a null field fail later at
    // some distant use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
