/*
 * Binds the password registration layout, fragment_register_password. inflate creates the tree,
 * attaching it by hand if asked, and passes the root to bind. bind checks six child ids in a fixed
 * order, reuses the root as settingPage, and constructs one holder with final fields. The first
 * absent id ends bind with an exception carrying its resource name, so later ids in the order are
 * not checked.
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

public final class FragmentRegisterPasswordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnDone;

    @NonNull
    public final Guideline line;

    @NonNull
    public final TextView loginPasswordError;

    /**
     * Declared as EditText; the view under R.id.password must be an EditText or a subclass, or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final EditText password;

    @NonNull
    public final ConstraintLayout settingPage;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView title2;

    private FragmentRegisterPasswordBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView btnDone, @NonNull Guideline line,
            @NonNull TextView loginPasswordError, @NonNull EditText password,
            @NonNull ConstraintLayout settingPage, @NonNull TextView title,
            @NonNull TextView title2) {
        this.rootView = rootView;
        this.btnDone = btnDone;
        this.line = line;
        this.loginPasswordError = loginPasswordError;
        this.password = password;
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
    public static FragmentRegisterPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns an unattached tree. The caller is responsible for adding getRoot() to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRegisterPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate is given false so it returns the layout root, not the parent, and bind can
        // search beneath it.
        View root = inflater.inflate(R.layout.fragment_register_password, parent, false);
        // If this is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRegisterPasswordBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; a missing one breaks out with its id.
        int id;
        missingId: {
            id = R.id.btn_done;
            ImageView btnDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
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

            // The root is cast directly here, so a wrong root type throws ClassCastException
            // rather than going through the missing-id path.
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

            // Every looked-up view is non-null here, and settingPage is the same view as the first
            // argument.
            return new FragmentRegisterPasswordBinding((ConstraintLayout) rootView, btnDone, line,
                    loginPasswordError, password, settingPage, title, title2);
        }
        // Example: if login_password_error is absent, the break leaves id equal to
        // R.id.login_password_error, and password, title and title2 are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
