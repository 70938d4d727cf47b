/*
 * Binds the fragment_forgot_password layout, a coordinator-rooted screen with an email field,
 * error text, two titles, a done image, a progress bar and a nested bottom-sheet handle. Inflate
 * produces a detached tree and passes it to bind. bind resolves views in a fixed order and wraps
 * the handle view in its own BottomSheetHandleBinding. Every field is final and fixed at
 * construction, and a missing view makes bind throw instead of returning.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;

public final class FragmentForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView btnDone;

  @NonNull
  public final ConstraintLayout contents;

  @NonNull
  public final EditText email;

  /**
   * Holds the nested binding for the included handle, not the raw view; reach the handle's own
   * children through this object.
   */
  @NonNull
  public final BottomSheetHandleBinding forgotPasswordBottomSheetHandle;

  /**
   * Refers to the same object as rootView and getRoot(), since bind takes it by casting the root.
   */
  @NonNull
  public final CoordinatorLayout forgotPasswordModal;

  @NonNull
  public final ProgressBar indicator;

  @NonNull
  public final TextView loginEmailError;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  private FragmentForgotPasswordBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView btnDone, @NonNull ConstraintLayout contents, @NonNull EditText email,
      @NonNull BottomSheetHandleBinding forgotPasswordBottomSheetHandle,
      @NonNull CoordinatorLayout forgotPasswordModal, @NonNull ProgressBar indicator,
      @NonNull TextView loginEmailError, @NonNull TextView title1, @NonNull TextView title2) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.contents = contents;
    this.email = email;
    this.forgotPasswordBottomSheetHandle = forgotPasswordBottomSheetHandle;
    this.forgotPasswordModal = forgotPasswordModal;
    this.indicator = indicator;
    this.loginEmailError = loginEmailError;
    this.title1 = title1;
    this.title2 = title2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment is done by addView below, which
    // throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookup order decides which id is reported when several views are missing: only the first one
    // hit is named.
    missingId: {
      id = R.id.btn_done;
      ImageView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.contents;
      ConstraintLayout contents = ViewBindings.findChildViewById(rootView, id);
      if (contents == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.forgot_password_bottom_sheet_handle;
      View forgotPasswordBottomSheetHandle = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordBottomSheetHandle == null) {
        break missingId;
      }
      // Wraps the found handle before the remaining lookups, so anything this call throws surfaces
      // ahead of a missing indicator or title.
      BottomSheetHandleBinding binding_forgotPasswordBottomSheetHandle = BottomSheetHandleBinding.bind(forgotPasswordBottomSheetHandle);

      // Cast placed mid-sequence: a root that is not a CoordinatorLayout throws ClassCastException
      // here, before the indicator, error text and titles are checked.
      CoordinatorLayout forgotPasswordModal = (CoordinatorLayout) rootView;

      id = R.id.indicator;
      ProgressBar indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.login_email_error;
      TextView loginEmailError = ViewBindings.findChildViewById(rootView, id);
      if (loginEmailError == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      return new FragmentForgotPasswordBinding((CoordinatorLayout) rootView, btnDone, contents,
          email, binding_forgotPasswordBottomSheetHandle, forgotPasswordModal, indicator,
          loginEmailError, title1, title2);
    }
    // Reached only by a break; getResourceName turns the saved id into its name, e.g. a missing
    // title2 is reported by the name of R.id.title2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
