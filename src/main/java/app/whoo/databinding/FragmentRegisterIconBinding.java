/*
 * Binds the profile-icon registration layout, fragment_register_icon. inflate builds the tree and
 * bind checks eight child ids in order. It stores the root both as rootView and as settingPage,
 * then constructs one holder whose fields never change. The first missing id ends bind with an
 * exception that names it, and a child of the wrong class ends it with a ClassCastException.
 * Callers use the public fields for the views and getRoot to attach the tree.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.google.android.material.card.MaterialCardView;

public final class FragmentRegisterIconBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnDone;

    @NonNull
    public final TextView errorMessage;

    /**
     * Typed as the Material library's MaterialCardView, so the view under R.id.icon must be that
     * class or a subclass, or the assignment in bind throws.
     */
    @NonNull
    public final MaterialCardView icon;

    /**
     * Declared as the plain platform ProgressBar, so any ProgressBar subclass under R.id.indicator
     * is accepted.
     */
    @NonNull
    public final ProgressBar indicator;

    @NonNull
    public final Guideline line;

    @NonNull
    public final ImageView profileIcon;

    /**
     * This is the root view itself, cast in bind, not a looked-up child.
     */
    @NonNull
    public final ConstraintLayout settingPage;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView title2;

    private FragmentRegisterIconBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView btnDone, @NonNull TextView errorMessage,
            @NonNull MaterialCardView icon, @NonNull ProgressBar indicator, @NonNull Guideline line,
            @NonNull ImageView profileIcon, @NonNull ConstraintLayout settingPage,
            @NonNull TextView title, @NonNull TextView title2) {
        this.rootView = rootView;
        this.btnDone = btnDone;
        this.errorMessage = errorMessage;
        this.icon = icon;
        this.indicator = indicator;
        this.line = line;
        this.profileIcon = profileIcon;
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
    public static FragmentRegisterIconBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to calling inflate(inflater, null, false).
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRegisterIconBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate is given false here, and addView below does the attaching, so root is always the
        // layout's own top view.
        View root = inflater.inflate(R.layout.fragment_register_icon, parent, false);
        // If this is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRegisterIconBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; a missing one breaks out with its id.
        int id;
        missingId: {
            id = R.id.btn_done;
            ImageView btnDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }

            id = R.id.error_message;
            TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
            if (errorMessage == null) {
                break missingId;
            }

            id = R.id.icon;
            MaterialCardView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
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

            id = R.id.profile_icon;
            ImageView profileIcon = ViewBindings.findChildViewById(rootView, id);
            if (profileIcon == null) {
                break missingId;
            }

            // No id is assigned for this field. Because the root is cast directly, a failure here
            // cannot produce the missing-view message.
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

            // Runs only after all eight lookups returned non-null; settingPage repeats the first
            // argument.
            return new FragmentRegisterIconBinding((ConstraintLayout) rootView, btnDone,
                    errorMessage, icon, indicator, line, profileIcon, settingPage, title, title2);
        }
        // id holds the id whose lookup failed. For example, if profile_icon is absent after
        // btn_done through line were found, the message names R.id.profile_icon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
