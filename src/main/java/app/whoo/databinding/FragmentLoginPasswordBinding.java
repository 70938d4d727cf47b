/*
 * Wraps the views of the fragment_login_password layout, which has a password field and a
 * forgot-password area, behind final typed fields. The two inflate methods inflate that layout and
 * hand the root to bind. bind resolves eight children by id plus the root itself, and throws on
 * the first one it cannot find. An instance therefore exists only with all fields populated, and
 * its getRoot value is what a fragment returns as its view.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;

public final class FragmentLoginPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnDone;

  @NonNull
  public final LinearLayoutCompat forgotPasswordArea;

  @NonNull
  public final ProgressBar indicator;

  @NonNull
  public final Guideline line;

  @NonNull
  public final TextView loginPasswordError;

  @NonNull
  public final EditText password;

  @NonNull
  public final ConstraintLayout settingPage;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  private FragmentLoginPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnDone, @NonNull LinearLayoutCompat forgotPasswordArea,
      @NonNull ProgressBar indicator, @NonNull Guideline line,
      @NonNull TextView loginPasswordError, @NonNull EditText password,
      @NonNull ConstraintLayout settingPage, @NonNull TextView title1, @NonNull TextView title2) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.forgotPasswordArea = forgotPasswordArea;
    this.indicator = indicator;
    this.line = line;
    this.loginPasswordError = loginPasswordError;
    this.password = password;
    this.settingPage = settingPage;
    this.title1 = title1;
    this.title2 = title2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, giving a detached root without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own. When attachToParent is true the root is added to parent
    // afterwards, so a null parent is allowed only with attachToParent false.
    View root = inflater.inflate(R.layout.fragment_login_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginPasswordBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns every failed lookup into a jump to the throw below, with id left at
    // the missing view. Lookups run in field order, so if both password and title2 are absent,
    // only password is reported.
    missingId: {
      id = R.id.btn_done;
      ImageView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.forgot_password_area;
      LinearLayoutCompat forgotPasswordArea = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordArea == null) {
        break missingId;
      }

      id = R.id.indicator;
      ProgressBar indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.line;
      Guideline line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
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

      // No lookup here: the root view is reused as settingPage, so only a ConstraintLayout root
      // passes this cast.
      ConstraintLayout settingPage = (ConstraintLayout) rootView;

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

      return new FragmentLoginPasswordBinding((ConstraintLayout) rootView, btnDone,
          forgotPasswordArea, indicator, line, loginPasswordError, password, settingPage, title1,
          title2);
    }
    // getResourceName turns the numeric id into its package-qualified resource name, so the
    // NullPointerException message names the layout entry that was not found rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
