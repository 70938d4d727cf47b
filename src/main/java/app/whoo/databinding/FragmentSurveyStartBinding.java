/*
 * Gives typed references to the five children of the fragment_survey_start layout, whose root is a
 * ConstraintLayout. Inflation and binding are split: inflate builds the tree and delegates to
 * bind, which can also wrap a tree inflated elsewhere. bind resolves the children in a fixed order
 * and builds the binding only when all exist, else it throws naming the first missing id.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;

public final class FragmentSurveyStartBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts its argument to ConstraintLayout, so the layout root must be
     * one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView answer;

    @NonNull
    public final ImageView close;

    @NonNull
    public final ImageView startImage;

    @NonNull
    public final TextView surveyInfo;

    @NonNull
    public final TextView title;

    /**
     * Private; bind calls it only after each child was found, which makes the non-null fields
     * hold.
     */
    private FragmentSurveyStartBinding(@NonNull ConstraintLayout rootView, @NonNull TextView answer,
            @NonNull ImageView close, @NonNull ImageView startImage, @NonNull TextView surveyInfo,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.answer = answer;
        this.close = close;
        this.startImage = startImage;
        this.surveyInfo = surveyInfo;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSurveyStartBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without a parent's layout params; the caller must add the root to
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSurveyStartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the inflated root, not the parent.
        View root = inflater.inflate(R.layout.fragment_survey_start, parent, false);
        if (attachToParent) {
            // When attachToParent is true the parent must be non-null, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSurveyStartBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // On any failed lookup the break jumps past the return, and id still holds the id that was
        // not found.
        missingId: {
            id = R.id.answer;
            TextView answer = ViewBindings.findChildViewById(rootView, id);
            if (answer == null) {
                break missingId;
            }

            // The same R.id.close and R.id.title also appear in other layouts. Only children of
            // this root are searched, so those layouts' views never match.
            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.start_image;
            ImageView startImage = ViewBindings.findChildViewById(rootView, id);
            if (startImage == null) {
                break missingId;
            }

            id = R.id.survey_info;
            TextView surveyInfo = ViewBindings.findChildViewById(rootView, id);
            if (surveyInfo == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The ConstraintLayout cast runs only after all five children resolved; a wrong root
            // type surfaces here as ClassCastException.
            return new FragmentSurveyStartBinding((ConstraintLayout) rootView, answer, close,
                    startImage, surveyInfo, title);
        }
        // For example, if survey_info is missing, id is R.id.survey_info and the thrown message
        // ends with that resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
