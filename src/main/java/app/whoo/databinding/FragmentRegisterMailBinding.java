/*
 * Binds the email registration layout, fragment_register_mail. bind looks up six children in a
 * fixed order, stores the root as both rootView and settingPage, and builds one holder with final
 * fields. A missing child stops the lookups and throws with that child's resource name. inflate
 * only creates the tree and, if asked, attaches it before delegating to bind.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;

public final class FragmentRegisterMailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnDone;

    /**
     * Declared as EditText, so the view under R.id.email must be an EditText or a subclass, or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final EditText email;

    @NonNull
    public final Guideline line;

    @NonNull
    public final TextView loginEmailError;

    @NonNull
    public final ConstraintLayout settingPage;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView title2;

    private FragmentRegisterMailBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView btnDone, @NonNull EditText email, @NonNull Guideline line,
            @NonNull TextView loginEmailError, @NonNull ConstraintLayout settingPage,
            @NonNull TextView title, @NonNull TextView title2) {
        this.rootView = rootView;
        this.btnDone = btnDone;
        this.email = email;
        this.line = line;
        this.loginEmailError = loginEmailError;
        this.settingPage = settingPage;
        this.title = title;
        this.title2 = title2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRegisterMailBinding inflate(@NonNull LayoutInflater inflater) {
        // The result has no parent; attaching it is left to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRegisterMailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false stops inflate from returning the parent, so bind always gets the inflated root.
        View root = inflater.inflate(R.layout.fragment_register_mail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRegisterMailBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; a missing one breaks out with its id.
        int id;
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

            // The root itself is reused here without a lookup, so it must be a ConstraintLayout
            // for this cast to succeed.
            ConstraintLayout settingPage = (ConstraintLayout) rootView;

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.title2;
            TextView title2 = ViewBindings.findChildViewById(rootView, id);
            if (title2 == null) {
                break missingId;
            }

            // All six children are non-null here, and settingPage is the same object as the first
            // argument.
            return new FragmentRegisterMailBinding((ConstraintLayout) rootView, btnDone, email, line,
                    loginEmailError, settingPage, title, title2);
        }
        // Example: if title2 is the only absent view, id is R.id.title2 when the block exits, and
        // the exception text ends with that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
