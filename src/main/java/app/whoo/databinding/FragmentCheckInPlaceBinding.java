/*
 * Wraps the fragment_check_in_place layout, a coordinator root holding a title, an edit text, a
 * done button and an included bottom-sheet handle. inflate creates the views and bind resolves
 * each one by id, checking them in a fixed order. The first missing view raises an exception
 * naming its resource. The included handle is exposed as its own BottomSheetHandleBinding rather
 * than as a plain view.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;

public final class FragmentCheckInPlaceBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout checkInPlaceBottomDialog;

  @NonNull
  public final BottomSheetHandleBinding checkInPlaceBottomSheetHandle;

  @NonNull
  public final AppCompatImageView checkInPlaceDoneButton;

  @NonNull
  public final AppCompatEditText checkInPlaceEditText;

  @NonNull
  public final TextView checkInPlaceTitle;

  @NonNull
  public final ConstraintLayout contents;

  /**
   * Only bind calls this, so every field is non-null once an instance exists.
   */
  private FragmentCheckInPlaceBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout checkInPlaceBottomDialog,
      @NonNull BottomSheetHandleBinding checkInPlaceBottomSheetHandle,
      @NonNull AppCompatImageView checkInPlaceDoneButton,
      @NonNull AppCompatEditText checkInPlaceEditText, @NonNull TextView checkInPlaceTitle,
      @NonNull ConstraintLayout contents) {
    this.rootView = rootView;
    this.checkInPlaceBottomDialog = checkInPlaceBottomDialog;
    this.checkInPlaceBottomSheetHandle = checkInPlaceBottomSheetHandle;
    this.checkInPlaceDoneButton = checkInPlaceDoneButton;
    this.checkInPlaceEditText = checkInPlaceEditText;
    this.checkInPlaceTitle = checkInPlaceTitle;
    this.contents = contents;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckInPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckInPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root by hand when asked. A null parent together
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_check_in_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckInPlaceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The dialog field is the root itself, so checkInPlaceBottomDialog and getRoot return the
      // same view.
      CoordinatorLayout checkInPlaceBottomDialog = (CoordinatorLayout) rootView;

      id = R.id.check_in_place_bottom_sheet_handle;
      // The included layout is found as a plain View first, so a missing include is reported by
      // its own id.
      View checkInPlaceBottomSheetHandle = ViewBindings.findChildViewById(rootView, id);
      if (checkInPlaceBottomSheetHandle == null) {
        break missingId;
      }
      // Binding the include checks that layout's own children, and any failure there comes from
      // BottomSheetHandleBinding.bind rather than from this block.
      BottomSheetHandleBinding binding_checkInPlaceBottomSheetHandle = BottomSheetHandleBinding.bind(checkInPlaceBottomSheetHandle);

      id = R.id.check_in_place_done_button;
      AppCompatImageView checkInPlaceDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (checkInPlaceDoneButton == null) {
        break missingId;
      }

      id = R.id.check_in_place_edit_text;
      AppCompatEditText checkInPlaceEditText = ViewBindings.findChildViewById(rootView, id);
      if (checkInPlaceEditText == null) {
        break missingId;
      }

      id = R.id.check_in_place_title;
      TextView checkInPlaceTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkInPlaceTitle == null) {
        break missingId;
      }

      id = R.id.contents;
      // The contents id is checked last, so it is reported only when every earlier view was
      // present.
      ConstraintLayout contents = ViewBindings.findChildViewById(rootView, id);
      if (contents == null) {
        break missingId;
      }

      return new FragmentCheckInPlaceBinding((CoordinatorLayout) rootView,
          checkInPlaceBottomDialog, binding_checkInPlaceBottomSheetHandle, checkInPlaceDoneButton,
          checkInPlaceEditText, checkInPlaceTitle, contents);
    }
    // id still holds the id stored just before the failed lookup, which names the first missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
