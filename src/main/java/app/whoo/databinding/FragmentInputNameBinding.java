/*
 * Gives typed, non-null access to the views of the name input layout: back and next buttons and a
 * TextInputEditText for the display name. It has no progress bar or error text, so bind checks
 * only three ids before building the binding.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;

import com.google.android.material.textfield.TextInputEditText;

public final class FragmentInputNameBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton buttonBack;

    @NonNull
    public final ImageButton buttonNext;

    @NonNull
    public final TextInputEditText editTextDisplayName;

    private FragmentInputNameBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton buttonBack, @NonNull ImageButton buttonNext,
            @NonNull TextInputEditText editTextDisplayName) {
        this.rootView = rootView;
        this.buttonBack = buttonBack;
        this.buttonNext = buttonNext;
        this.editTextDisplayName = editTextDisplayName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInputNameBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates the layout detached, with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInputNameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value as the inflated root. Attaching to the parent,
        // which must then be non-null, happens on the next lines.
        View root = inflater.inflate(R.layout.fragment_input_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInputNameBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so that a failed lookup can be named afterwards.
        int id;
        // Each view is required. The first null lookup breaks out of the block with id still set
        // to that view, and the remaining ids are skipped.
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

            id = R.id.edit_text_display_name;
            TextInputEditText editTextDisplayName = ViewBindings.findChildViewById(rootView, id);
            if (editTextDisplayName == null) {
                break missingId;
            }

            return new FragmentInputNameBinding((ConstraintLayout) rootView, buttonBack, buttonNext,
                    editTextDisplayName);
        }
        // Only reached through a break. It builds the message from the missing id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
