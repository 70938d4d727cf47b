/*
 * Gives typed, non-null access to the views of the password login layout: back and next buttons, a
 * Material TextInputEditText for the password and a progress bar. Both inflate overloads lead into
 * bind, which resolves every view once and builds the immutable binding. getRoot returns the
 * layout root for the caller to display.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;

import com.google.android.material.textfield.TextInputEditText;

public final class FragmentInputLoginPasswordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton buttonBack;

    @NonNull
    public final ImageButton buttonNext;

    @NonNull
    public final TextInputEditText editTextPassword;

    @NonNull
    public final ProgressBar indicator;

    private FragmentInputLoginPasswordBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton buttonBack, @NonNull ImageButton buttonNext,
            @NonNull TextInputEditText editTextPassword, @NonNull ProgressBar indicator) {
        this.rootView = rootView;
        this.buttonBack = buttonBack;
        this.buttonNext = buttonNext;
        this.editTextPassword = editTextPassword;
        this.indicator = indicator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInputLoginPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInputLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the new root itself. Attaching is done
        // by addView below only when requested, and in that case parent cannot be null.
        View root = inflater.inflate(R.layout.fragment_input_login_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInputLoginPasswordBinding bind(@NonNull View rootView) {
        // Updated before every lookup so the error path can report which id was missing.
        int id;
        // There are four lookups in a fixed order. The first one that returns null ends the block,
        // and the later views are not looked up.
        missingId: {
            id = R.id.button_back;
            ImageButton buttonBack = ViewBindings.findChildViewById(rootView, id);
            if (buttonBack == null) {
                break missingId;
            }

            id = R.id.button_next;
            ImageButton buttonNext = ViewBindings.findChildViewById(rootView, id);
            if (buttonNext == null) {
                break missingId;
            }

            id = R.id.edit_text_password;
            TextInputEditText editTextPassword = ViewBindings.findChildViewById(rootView, id);
            if (editTextPassword == null) {
                break missingId;
            }

            id = R.id.indicator;
            ProgressBar indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            // Runs only when all four views were found. It casts the root to ConstraintLayout.
            return new FragmentInputLoginPasswordBinding((ConstraintLayout) rootView, buttonBack,
                    buttonNext, editTextPassword, indicator);
        }
        // getResourceName turns the numeric id into its resource name, which makes the exception
        // message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
