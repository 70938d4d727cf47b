/*
 * Holds direct references to the views of the change-password layout, whose root is a
 * CoordinatorLayout. inflate builds the view tree and passes its root to bind, which looks up each
 * required child by id and fails fast on the first one that is absent. The resulting object only
 * exposes those views as final fields, with the nested bottom sheet handle wrapped in its own
 * BottomSheetHandleBinding.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;

import com.google.android.material.card.MaterialCardView;

public final class FragmentChangePasswordBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayoutCompat btnDone;

  @NonNull
  public final BottomSheetHandleBinding changePasswordBottomSheetHandle;

  /**
   * Set from the root view itself, not from a child lookup.
   */
  @NonNull
  public final CoordinatorLayout changePasswordModal;

  @NonNull
  public final ConstraintLayout contents;

  @NonNull
  public final MaterialCardView createCardView;

  @NonNull
  public final ProgressBar indicator;

  @NonNull
  public final TextView loginPasswordError;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextView title2;

  private FragmentChangePasswordBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayoutCompat btnDone,
      @NonNull BottomSheetHandleBinding changePasswordBottomSheetHandle,
      @NonNull CoordinatorLayout changePasswordModal, @NonNull ConstraintLayout contents,
      @NonNull MaterialCardView createCardView, @NonNull ProgressBar indicator,
      @NonNull TextView loginPasswordError, @NonNull EditText password, @NonNull TextView title2) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.changePasswordBottomSheetHandle = changePasswordBottomSheetHandle;
    this.changePasswordModal = changePasswordModal;
    this.contents = contents;
    this.createCardView = createCardView;
    this.indicator = indicator;
    this.loginPasswordError = loginPasswordError;
    this.password = password;
    this.title2 = title2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is in no view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, then adds the view by hand; in
    // that case parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its resource id in id before searching, so when a view is missing the
    // labeled break leaves id naming exactly that view for the error message.
    missingId: {
      id = R.id.btn_done;
      LinearLayoutCompat btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.change_password_bottom_sheet_handle;
      View changePasswordBottomSheetHandle = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordBottomSheetHandle == null) {
        break missingId;
      }
      // Delegates to the nested binding, which checks the handle's own children in turn.
      BottomSheetHandleBinding binding_changePasswordBottomSheetHandle = BottomSheetHandleBinding.bind(changePasswordBottomSheetHandle);

      // Unchecked cast: a root that is not a CoordinatorLayout throws a ClassCastException here
      // rather than the missing-view error.
      CoordinatorLayout changePasswordModal = (CoordinatorLayout) rootView;

      id = R.id.contents;
      ConstraintLayout contents = ViewBindings.findChildViewById(rootView, id);
      if (contents == null) {
        break missingId;
      }

      id = R.id.create_card_view;
      MaterialCardView createCardView = ViewBindings.findChildViewById(rootView, id);
      if (createCardView == null) {
        break missingId;
      }

      id = R.id.indicator;
      ProgressBar indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.login_password_error;
      TextView loginPasswordError = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordError == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so all fields are non-null.
      return new FragmentChangePasswordBinding((CoordinatorLayout) rootView, btnDone,
          binding_changePasswordBottomSheetHandle, changePasswordModal, contents, createCardView,
          indicator, loginPasswordError, password, title2);
    }
    // Example: if create_card_view is absent, id still holds R.id.create_card_view and the message
    // ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
