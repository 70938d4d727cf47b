/*
 * Gives typed access to the views of the fragment_super_whoo_subscription_completed layout, so
 * callers need not look each one up by id. Either inflate overload builds the view tree and passes
 * its root to bind. bind looks up six required children by id and constructs the binding only when
 * all are found; otherwise it throws, naming the first missing id. The root must be a
 * ConstraintLayout, and every reference is final and fixed at construction.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;

import com.google.android.material.card.MaterialCardView;

public final class FragmentSuperWhooSubscriptionCompletedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline buttonLine;

    @NonNull
    public final MaterialCardView close;

    @NonNull
    public final Guideline descriptionLine;

    @NonNull
    public final TextView letsGoButton;

    @NonNull
    public final TextView title;

    @NonNull
    public final Guideline titleLine;

    /**
     * Private, so the only instances are those bind creates after every lookup has succeeded; this
     * is what lets each field be marked non-null.
     */
    private FragmentSuperWhooSubscriptionCompletedBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline buttonLine, @NonNull MaterialCardView close,
            @NonNull Guideline descriptionLine, @NonNull TextView letsGoButton,
            @NonNull TextView title, @NonNull Guideline titleLine) {
        this.rootView = rootView;
        this.buttonLine = buttonLine;
        this.close = close;
        this.descriptionLine = descriptionLine;
        this.letsGoButton = letsGoButton;
        this.title = title;
        this.titleLine = titleLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSuperWhooSubscriptionCompletedBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is left
        // detached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSuperWhooSubscriptionCompletedBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. A given parent still supplies layout params, but
        // inflate then returns the inflated root rather than the parent, which is what bind needs.
        View root = inflater.inflate(R.layout.fragment_super_whoo_subscription_completed, parent,
                false);
        if (attachToParent) {
            // Attaching is done explicitly so the return value stays the binding of the new root.
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSuperWhooSubscriptionCompletedBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // id is set before each lookup so that after a break it still holds the id that
            // failed. Lookups run in a fixed order, so only the first missing view is reported.
            id = R.id.button_line;
            Guideline buttonLine = ViewBindings.findChildViewById(rootView, id);
            if (buttonLine == null) {
                break missingId;
            }

            id = R.id.close;
            MaterialCardView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.description_line;
            Guideline descriptionLine = ViewBindings.findChildViewById(rootView, id);
            if (descriptionLine == null) {
                break missingId;
            }

            id = R.id.lets_go_button;
            TextView letsGoButton = ViewBindings.findChildViewById(rootView, id);
            if (letsGoButton == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.title_line;
            Guideline titleLine = ViewBindings.findChildViewById(rootView, id);
            if (titleLine == null) {
                break missingId;
            }

            // Reached only when all six lookups returned non-null; the cast is the single place
            // the root type is checked.
            return new FragmentSuperWhooSubscriptionCompletedBinding((ConstraintLayout) rootView,
                    buttonLine, close, descriptionLine, letsGoButton, title, titleLine);
        }
        // Maps the failed id to its resource name for the message. For example, if close is
        // missing, id is R.id.close and the message ends with that id's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
