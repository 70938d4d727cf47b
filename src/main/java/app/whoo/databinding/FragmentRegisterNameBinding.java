/*
 * Binds the name registration layout, fragment_register_name. bind finds six required children in
 * order, reuses the root as settingPage, and returns a holder whose references never change. If a
 * child is absent, bind exits early and throws with that id's resource name, so a partial binding
 * is never returned. inflate delegates to bind once the tree exists.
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

public final class FragmentRegisterNameBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnDone;

    @NonNull
    public final Guideline line;

    /**
     * Declared as EditText; a view of another type under R.id.name throws ClassCastException in
     * bind rather than reaching the null check.
     */
    @NonNull
    public final EditText name;

    @NonNull
    public final TextView nameError;

    @NonNull
    public final ConstraintLayout settingPage;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView title2;

    private FragmentRegisterNameBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView btnDone, @NonNull Guideline line, @NonNull EditText name,
            @NonNull TextView nameError, @NonNull ConstraintLayout settingPage,
            @NonNull TextView title, @NonNull TextView title2) {
        this.rootView = rootView;
        this.btnDone = btnDone;
        this.line = line;
        this.name = name;
        this.nameError = nameError;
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
    public static FragmentRegisterNameBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): no parent, nothing attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRegisterNameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the step below so that inflate returns the new root, which bind
        // needs.
        View root = inflater.inflate(R.layout.fragment_register_name, parent, false);
        // A true flag with a null parent throws at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRegisterNameBinding bind(@NonNull View rootView) {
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

            id = R.id.name;
            EditText name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.name_error;
            TextView nameError = ViewBindings.findChildViewById(rootView, id);
            if (nameError == null) {
                break missingId;
            }

            // This step is a cast, not a lookup. It needs a ConstraintLayout root and leaves id
            // unchanged.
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

            // Reached only when none of the six lookups broke out; the root fills both the first
            // and the settingPage argument.
            return new FragmentRegisterNameBinding((ConstraintLayout) rootView, btnDone, line, name,
                    nameError, settingPage, title, title2);
        }
        // After a break, id is the one that failed. For example, an absent name_error makes the
        // message name R.id.name_error, even though btn_done, line and name were found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
