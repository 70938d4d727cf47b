/*
 * Gives typed, non-null access to the views of the password input layout: back and next buttons, a
 * TextInputEditText for the password and the invalid_password text view. Unlike the password login
 * binding, it has no progress bar and holds invalidPassword instead. inflate and bind follow the
 * same lookup-then-construct path.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;

import com.google.android.material.textfield.TextInputEditText;

public final class FragmentInputPasswordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton buttonBack;

    @NonNull
    public final ImageButton buttonNext;

    @NonNull
    public final TextInputEditText editTextPassword;

    @NonNull
    public final TextView invalidPassword;

    private FragmentInputPasswordBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton buttonBack, @NonNull ImageButton buttonNext,
            @NonNull TextInputEditText editTextPassword, @NonNull TextView invalidPassword) {
        this.rootView = rootView;
        this.buttonBack = buttonBack;
        this.buttonNext = buttonNext;
        this.editTextPassword = editTextPassword;
        this.invalidPassword = invalidPassword;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInputPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller attaches getRoot where needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInputPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate is told not to attach so that it returns the new root, which bind expects. The
        // parent argument only supplies matching layout params.
        View root = inflater.inflate(R.layout.fragment_input_password, parent, false);
        // parent must be non-null here, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInputPasswordBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block runs top to bottom: button_back, button_next, edit_text_password,
        // then invalid_password. A null at any step breaks out and skips the rest.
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

            id = R.id.invalid_password;
            TextView invalidPassword = ViewBindings.findChildViewById(rootView, id);
            if (invalidPassword == null) {
                break missingId;
            }

            // All four views were found, so the root is cast to ConstraintLayout and the binding
            // is built.
            return new FragmentInputPasswordBinding((ConstraintLayout) rootView, buttonBack,
                    buttonNext, editTextPassword, invalidPassword);
        }
        // id still holds the failed lookup, so its resource name goes into the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
