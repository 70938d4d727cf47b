/*
 * Binds the fragment_survey_complete layout, rooted at a ScrollView, to five typed child views.
 * inflate creates the tree and passes its root to bind, which resolves the children in order. A
 * missing child stops construction with an exception that names its id, so instances exist only
 * for complete trees.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;

import com.google.android.material.card.MaterialCardView;

public final class FragmentSurveyCompleteBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextView answer;

    /**
     * close is an ImageView here, while the same R.id.close is a MaterialCardView in the
     * subscription-completed binding. Each binding expects the type its own layout declares.
     */
    @NonNull
    public final ImageView close;

    @NonNull
    public final ImageView image;

    @NonNull
    public final RatingBar rate;

    @NonNull
    public final MaterialCardView sendRate;

    private FragmentSurveyCompleteBinding(@NonNull ScrollView rootView, @NonNull TextView answer,
            @NonNull ImageView close, @NonNull ImageView image, @NonNull RatingBar rate,
            @NonNull MaterialCardView sendRate) {
        this.rootView = rootView;
        this.answer = answer;
        this.close = close;
        this.image = image;
        this.rate = rate;
        this.sendRate = sendRate;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSurveyCompleteBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is used, so the root is inflated without container layout params and left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSurveyCompleteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the result is the new root. Any attaching happens through
        // addView below.
        View root = inflater.inflate(R.layout.fragment_survey_complete, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSurveyCompleteBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // Every lookup first stores its id so the message after a break can name the failed
            // view. Checks stop at the first null in the order answer, close, image, rate,
            // send_rate.
            id = R.id.answer;
            TextView answer = ViewBindings.findChildViewById(rootView, id);
            if (answer == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.rate;
            // The found view is cast to RatingBar on assignment; a different view class under this
            // id throws ClassCastException rather than the missing-view exception.
            RatingBar rate = ViewBindings.findChildViewById(rootView, id);
            if (rate == null) {
                break missingId;
            }

            id = R.id.send_rate;
            MaterialCardView sendRate = ViewBindings.findChildViewById(rootView, id);
            if (sendRate == null) {
                break missingId;
            }

            // Runs only after all five lookups succeed. The ScrollView cast is where a wrong root
            // type fails.
            return new FragmentSurveyCompleteBinding((ScrollView) rootView, answer, close, image,
                    rate, sendRate);
        }
        // The id still holds the failed lookup, so the message names that view's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
