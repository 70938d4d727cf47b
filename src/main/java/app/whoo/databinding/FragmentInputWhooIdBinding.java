/*
 * Gives typed, non-null access to the views of the whoo id input layout: back and next buttons, a
 * TextInputEditText, a progress bar and the invalid_whoo_id text view. inflate creates the tree
 * and bind resolves each view once. After that, callers use the public fields directly without
 * further lookups.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;

import com.google.android.material.textfield.TextInputEditText;

public final class FragmentInputWhooIdBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton buttonBack;

    @NonNull
    public final ImageButton buttonNext;

    /**
     * Bound to the view with id edit_text_user_name, and named after that id.
     */
    @NonNull
    public final TextInputEditText editTextUserName;

    @NonNull
    public final ProgressBar indicator;

    @NonNull
    public final TextView invalidWhooId;

    private FragmentInputWhooIdBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton buttonBack, @NonNull ImageButton buttonNext,
            @NonNull TextInputEditText editTextUserName, @NonNull ProgressBar indicator,
            @NonNull TextView invalidWhooId) {
        this.rootView = rootView;
        this.buttonBack = buttonBack;
        this.buttonNext = buttonNext;
        this.editTextUserName = editTextUserName;
        this.indicator = indicator;
        this.invalidWhooId = invalidWhooId;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInputWhooIdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInputWhooIdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent for layout params but never attaches, so root is the new
        // view itself. Attaching it to the parent is done by hand, and only when requested.
        View root = inflater.inflate(R.layout.fragment_input_whoo_id, parent, false);
        if (attachToParent) {
            // A null parent here throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInputWhooIdBinding bind(@NonNull View rootView) {
        int id;
        // There are five lookups in a fixed order, and the first null breaks out of the block.
        // Example: if indicator is missing, the buttons and text field were already found, id
        // equals R.id.indicator, and invalid_whoo_id is never looked up.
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

            id = R.id.edit_text_user_name;
            TextInputEditText editTextUserName = ViewBindings.findChildViewById(rootView, id);
            if (editTextUserName == null) {
                break missingId;
            }

            id = R.id.indicator;
            ProgressBar indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.invalid_whoo_id;
            TextView invalidWhooId = ViewBindings.findChildViewById(rootView, id);
            if (invalidWhooId == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, which the layout's root must be.
            return new FragmentInputWhooIdBinding((ConstraintLayout) rootView, buttonBack,
                    buttonNext, editTextUserName, indicator, invalidWhooId);
        }
        // Converts the failing id to its resource name for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
