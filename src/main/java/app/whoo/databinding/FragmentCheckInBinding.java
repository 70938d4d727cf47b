/*
 * Gives typed access to the views of the check-in layout, rooted at a CoordinatorLayout. The
 * static inflate methods create that tree and hand its root to bind, which resolves each required
 * child by id in a fixed order, wraps the bottom sheet handle in its own binding, and stops at the
 * first missing view with an error naming it. Once built, the object holds only its final fields
 * and returns the root through getRoot; it binds no data.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;

public final class FragmentCheckInBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayoutCompat atPlaceArea;

  /**
   * An included layout, exposed through its own binding so callers reach its children without
   * further lookups.
   */
  @NonNull
  public final BottomSheetHandleBinding bottomSheetHandle;

  @NonNull
  public final TextView checkInCompanion;

  @NonNull
  public final LinearLayoutCompat checkInFriendsTag;

  @NonNull
  public final ConstraintLayout checkInPlaceArea;

  @NonNull
  public final TextView checkInPlaceName;

  @NonNull
  public final ImageView checkInPlacePencil;

  @NonNull
  public final ImageView checkInPlaceQuestion;

  @NonNull
  public final ConstraintLayout contents;

  /**
   * Not looked up by id: this is the root view itself.
   */
  @NonNull
  public final CoordinatorLayout halfModalSample;

  @NonNull
  public final FrameLayout indicator;

  @NonNull
  public final NestedScrollView loadedLayout;

  @NonNull
  public final LinearLayoutCompat messageForm;

  @NonNull
  public final TextView textInMessageForm;

  /**
   * Private so instances come only from bind, which supplies every argument non-null.
   */
  private FragmentCheckInBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayoutCompat atPlaceArea,
      @NonNull BottomSheetHandleBinding bottomSheetHandle, @NonNull TextView checkInCompanion,
      @NonNull LinearLayoutCompat checkInFriendsTag,
      @NonNull ConstraintLayout checkInPlaceArea, @NonNull TextView checkInPlaceName,
      @NonNull ImageView checkInPlacePencil, @NonNull ImageView checkInPlaceQuestion,
      @NonNull ConstraintLayout contents, @NonNull CoordinatorLayout halfModalSample,
      @NonNull FrameLayout indicator, @NonNull NestedScrollView loadedLayout,
      @NonNull LinearLayoutCompat messageForm, @NonNull TextView textInMessageForm) {
    this.rootView = rootView;
    this.atPlaceArea = atPlaceArea;
    this.bottomSheetHandle = bottomSheetHandle;
    this.checkInCompanion = checkInCompanion;
    this.checkInFriendsTag = checkInFriendsTag;
    this.checkInPlaceArea = checkInPlaceArea;
    this.checkInPlaceName = checkInPlaceName;
    this.checkInPlacePencil = checkInPlacePencil;
    this.checkInPlaceQuestion = checkInPlaceQuestion;
    this.contents = contents;
    this.halfModalSample = halfModalSample;
    this.indicator = indicator;
    this.loadedLayout = loadedLayout;
    this.messageForm = messageForm;
    this.textInMessageForm = textInMessageForm;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same instance on every call.
    return rootView;
  }

  @NonNull
  public static FragmentCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is in no view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from parent when one
    // is given, while the actual adding happens below only on request.
    View root = inflater.inflate(R.layout.fragment_check_in, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckInBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and each writes id first; the first null breaks out of the
    // block with id still naming the missing view.
    missingId: {
      id = R.id.at_place_area;
      LinearLayoutCompat atPlaceArea = ViewBindings.findChildViewById(rootView, id);
      if (atPlaceArea == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_handle;
      // Found as a plain View and only then bound, because the handle's own binding does the typed
      // checks for its children.
      View bottomSheetHandle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHandle == null) {
        break missingId;
      }
      BottomSheetHandleBinding binding_bottomSheetHandle = BottomSheetHandleBinding.bind(bottomSheetHandle);

      id = R.id.check_in_companion;
      TextView checkInCompanion = ViewBindings.findChildViewById(rootView, id);
      if (checkInCompanion == null) {
        break missingId;
      }

      id = R.id.check_in_friends_tag;
      LinearLayoutCompat checkInFriendsTag = ViewBindings.findChildViewById(rootView, id);
      if (checkInFriendsTag == null) {
        break missingId;
      }

      id = R.id.check_in_place_area;
      ConstraintLayout checkInPlaceArea = ViewBindings.findChildViewById(rootView, id);
      if (checkInPlaceArea == null) {
        break missingId;
      }

      id = R.id.check_in_place_name;
      TextView checkInPlaceName = ViewBindings.findChildViewById(rootView, id);
      if (checkInPlaceName == null) {
        break missingId;
      }

      id = R.id.check_in_place_pencil;
      ImageView checkInPlacePencil = ViewBindings.findChildViewById(rootView, id);
      if (checkInPlacePencil == null) {
        break missingId;
      }

      id = R.id.check_in_place_question;
      ImageView checkInPlaceQuestion = ViewBindings.findChildViewById(rootView, id);
      if (checkInPlaceQuestion == null) {
        break missingId;
      }

      id = R.id.contents;
      ConstraintLayout contents = ViewBindings.findChildViewById(rootView, id);
      if (contents == null) {
        break missingId;
      }

      // Assumes the root is a CoordinatorLayout; any other type throws a ClassCastException before
      // the remaining lookups run.
      CoordinatorLayout halfModalSample = (CoordinatorLayout) rootView;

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

      id = R.id.message_form;
      LinearLayoutCompat messageForm = ViewBindings.findChildViewById(rootView, id);
      if (messageForm == null) {
        break missingId;
      }

      id = R.id.text_in_message_form;
      TextView textInMessageForm = ViewBindings.findChildViewById(rootView, id);
      if (textInMessageForm == null) {
        break missingId;
      }

      // Reached only after every lookup and the root cast have passed, so every field of the new
      // binding is non-null.
      return new FragmentCheckInBinding((CoordinatorLayout) rootView, atPlaceArea,
          binding_bottomSheetHandle, checkInCompanion, checkInFriendsTag, checkInPlaceArea,
          checkInPlaceName, checkInPlacePencil, checkInPlaceQuestion, contents, halfModalSample,
          indicator, loadedLayout, messageForm, textInMessageForm);
    }
    // getResourceName gives the full package:type/entry form of the id, so when that view is
    // absent the message ends in id/loaded_layout, for example.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
