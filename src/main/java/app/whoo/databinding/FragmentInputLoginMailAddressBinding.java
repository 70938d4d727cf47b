/*
 * Gives typed, non-null access to the views of the mail-address login layout. inflate builds the
 * view tree from the layout resource, optionally adds it to a parent, and passes its root to bind.
 * bind finds the two buttons, the text field, the progress bar and the error text by id and stores
 * them in final fields. Nothing is looked up again later, so a missing id fails at bind time
 * rather than when the view is used.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;

public final class FragmentInputLoginMailAddressBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton buttonBack;

    @NonNull
    public final ImageButton buttonNext;

    @NonNull
    public final EditText editTextMailAddress;

    @NonNull
    public final ProgressBar indicator;

    @NonNull
    public final TextView invalidMailAddress;

    private FragmentInputLoginMailAddressBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton buttonBack, @NonNull ImageButton buttonNext,
            @NonNull EditText editTextMailAddress, @NonNull ProgressBar indicator,
            @NonNull TextView invalidMailAddress) {
        this.rootView = rootView;
        this.buttonBack = buttonBack;
        this.buttonNext = buttonNext;
        this.editTextMailAddress = editTextMailAddress;
        this.indicator = indicator;
        this.invalidMailAddress = invalidMailAddress;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInputLoginMailAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is not attached and gets no layout params derived from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInputLoginMailAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching. With true, LayoutInflater.inflate
        // would return the parent rather than the new root, and bind would search and cast the
        // wrong view. Passing the parent still builds the root's layout params for it.
        View root = inflater.inflate(R.layout.fragment_input_login_mail_address, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInputLoginMailAddressBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup breaks out of this labelled block on null, leaving id set to the view that
        // was not found. Example: with button_back present but button_next absent, id equals
        // R.id.button_next at the break, and the error names it.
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

            id = R.id.edit_text_mail_address;
            EditText editTextMailAddress = ViewBindings.findChildViewById(rootView, id);
            if (editTextMailAddress == null) {
                break missingId;
            }

            id = R.id.indicator;
            ProgressBar indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.invalid_mail_address;
            TextView invalidMailAddress = ViewBindings.findChildViewById(rootView, id);
            if (invalidMailAddress == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new FragmentInputLoginMailAddressBinding((ConstraintLayout) rootView, buttonBack,
                    buttonNext, editTextMailAddress, indicator, invalidMailAddress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
