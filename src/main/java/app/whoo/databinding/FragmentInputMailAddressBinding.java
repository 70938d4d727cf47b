/*
 * Gives typed, non-null access to the views of the mail-address input layout. It has the same five
 * views and ids as the login mail-address binding but inflates its own layout resource. Callers
 * either inflate through this class or pass an already inflated root to bind. Both paths end in
 * one pass of id lookups that either returns a complete binding or throws.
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

public final class FragmentInputMailAddressBinding implements ViewBinding {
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

    private FragmentInputMailAddressBinding(@NonNull ConstraintLayout rootView,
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
    public static FragmentInputMailAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the caller must add getRoot to a view tree
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInputMailAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout params. Attaching here would make inflate return the
        // parent instead of the root that bind needs.
        View root = inflater.inflate(R.layout.fragment_input_mail_address, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if parent is null while attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInputMailAddressBinding bind(@NonNull View rootView) {
        int id;
        // In this labelled block, any null lookup breaks out with id still naming that view, so
        // the code after the block can report it. If all five lookups succeed, the return inside
        // the block is taken and the throw below is never reached.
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

            // The root must be a ConstraintLayout, or this cast throws.
            return new FragmentInputMailAddressBinding((ConstraintLayout) rootView, buttonBack,
                    buttonNext, editTextMailAddress, indicator, invalidMailAddress);
        }
        // Example: a layout without invalid_mail_address ends here, with that resource name in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
