/*
 * Builds a typed holder for the login-email screen's views, either by inflating the
 * fragment_login_email layout or by wrapping an already inflated root. Both inflate overloads end
 * in bind, which looks up each required child by id and throws if any is absent, so a returned
 * instance always has every public view field set. The holder keeps no other state: callers read
 * the final fields directly and use getRoot as the fragment's content view.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;

public final class FragmentLoginEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnDone;

  @NonNull
  public final EditText email;

  @NonNull
  public final ProgressBar indicator;

  @NonNull
  public final Guideline line;

  @NonNull
  public final TextView loginEmailError;

  @NonNull
  public final ConstraintLayout settingPage;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  private FragmentLoginEmailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnDone,
      @NonNull EditText email, @NonNull ProgressBar indicator, @NonNull Guideline line,
      @NonNull TextView loginEmailError, @NonNull ConstraintLayout settingPage,
      @NonNull TextView title1, @NonNull TextView title2) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.email = email;
    this.indicator = indicator;
    this.line = line;
    this.loginEmailError = loginEmailError;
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
  public static FragmentLoginEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root gets layout params suited to it.
    // Attaching always waits for the explicit addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_login_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginEmailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break out of this labeled block leaves id naming the
    // first view, in declaration order, that was not found under the root.
    missingId: {
      id = R.id.btn_done;
      ImageView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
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

      id = R.id.login_email_error;
      TextView loginEmailError = ViewBindings.findChildViewById(rootView, id);
      if (loginEmailError == null) {
        break missingId;
      }

      // The root itself serves as settingPage. A root that is not a ConstraintLayout fails this
      // cast with ClassCastException rather than with the missing-view error.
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

      return new FragmentLoginEmailBinding((ConstraintLayout) rootView, btnDone, email, indicator,
          line, loginEmailError, settingPage, title1, title2);
    }
    // For example, if the email field is absent, id still holds R.id.email and the message ends
    // with its full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
