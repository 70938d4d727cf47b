/*
 * Binds the fragment_survey_answer layout, whose root is a NestedScrollView, to fourteen typed
 * child references. inflate creates the tree and hands the root to bind, and bind can also be
 * called directly on a tree inflated elsewhere from the same layout. bind checks the fourteen ids
 * in declaration order and stops at the first one absent, throwing an exception that names it.
 * Only a fully resolved tree produces an instance, so every public field is non-null and never
 * reassigned.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.whoo.R;
import app.whoo.ui.survey.ViewPagerLineIndicator;

import com.google.android.material.card.MaterialCardView;

public final class FragmentSurveyAnswerBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final FrameLayout answerContainer;

    @NonNull
    public final RadioGroup answerSelect;

    @NonNull
    public final TextView answerTextCount;

    @NonNull
    public final EditText answerTextEdit;

    @NonNull
    public final MaterialCardView answerTextRoot;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TextView currentQuestionProgress;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ProgressBar indicator;

    /**
     * An app-defined view type. It is resolved like the framework views, so it only needs to be a
     * View subclass.
     */
    @NonNull
    public final ViewPagerLineIndicator mediaIndicator;

    @NonNull
    public final ViewPager2 mediaPager;

    @NonNull
    public final MaterialCardView nextButton;

    @NonNull
    public final TextView questionCount;

    @NonNull
    public final TextView title;

    /**
     * Parameter order matches the order of lookups in bind, and both follow the field order;
     * adding a view means updating all three.
     */
    private FragmentSurveyAnswerBinding(@NonNull NestedScrollView rootView,
            @NonNull FrameLayout answerContainer, @NonNull RadioGroup answerSelect,
            @NonNull TextView answerTextCount, @NonNull EditText answerTextEdit,
            @NonNull MaterialCardView answerTextRoot, @NonNull ImageView closeButton,
            @NonNull TextView currentQuestionProgress, @NonNull FrameLayout frameLayout,
            @NonNull ProgressBar indicator, @NonNull ViewPagerLineIndicator mediaIndicator,
            @NonNull ViewPager2 mediaPager, @NonNull MaterialCardView nextButton,
            @NonNull TextView questionCount, @NonNull TextView title) {
        this.rootView = rootView;
        this.answerContainer = answerContainer;
        this.answerSelect = answerSelect;
        this.answerTextCount = answerTextCount;
        this.answerTextEdit = answerTextEdit;
        this.answerTextRoot = answerTextRoot;
        this.closeButton = closeButton;
        this.currentQuestionProgress = currentQuestionProgress;
        this.frameLayout = frameLayout;
        this.indicator = indicator;
        this.mediaIndicator = mediaIndicator;
        this.mediaPager = mediaPager;
        this.nextButton = nextButton;
        this.questionCount = questionCount;
        this.title = title;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSurveyAnswerBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment. The caller places the returned
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSurveyAnswerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false gives the root the parent's layout params
        // without adding it. That keeps inflate's return value the new root rather than the
        // parent.
        View root = inflater.inflate(R.layout.fragment_survey_answer, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent; otherwise this throws
            // NullPointerException before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSurveyAnswerBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // The labelled block acts as a single exit for every failed lookup. Each null check
            // breaks out with id still naming the view that was not found.
            id = R.id.answer_container;
            // ViewBindings.findChildViewById searches the root's descendants. The result is cast
            // to the declared type on assignment, so a view with this id but another class throws
            // ClassCastException instead of breaking out.
            FrameLayout answerContainer = ViewBindings.findChildViewById(rootView, id);
            if (answerContainer == null) {
                break missingId;
            }

            id = R.id.answer_select;
            RadioGroup answerSelect = ViewBindings.findChildViewById(rootView, id);
            if (answerSelect == null) {
                break missingId;
            }

            id = R.id.answer_text_count;
            TextView answerTextCount = ViewBindings.findChildViewById(rootView, id);
            if (answerTextCount == null) {
                break missingId;
            }

            id = R.id.answer_text_edit;
            EditText answerTextEdit = ViewBindings.findChildViewById(rootView, id);
            if (answerTextEdit == null) {
                break missingId;
            }

            id = R.id.answer_text_root;
            MaterialCardView answerTextRoot = ViewBindings.findChildViewById(rootView, id);
            if (answerTextRoot == null) {
                break missingId;
            }

            id = R.id.close_button;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.current_question_progress;
            TextView currentQuestionProgress = ViewBindings.findChildViewById(rootView, id);
            if (currentQuestionProgress == null) {
                break missingId;
            }

            id = R.id.frameLayout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.indicator;
            ProgressBar indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.media_indicator;
            ViewPagerLineIndicator mediaIndicator = ViewBindings.findChildViewById(rootView, id);
            if (mediaIndicator == null) {
                break missingId;
            }

            // For example, if every earlier id resolves but media_pager is absent, id is
            // R.id.media_pager at the break. The message then names media_pager, and next_button,
            // question_count and title are never checked.
            id = R.id.media_pager;
            ViewPager2 mediaPager = ViewBindings.findChildViewById(rootView, id);
            if (mediaPager == null) {
                break missingId;
            }

            id = R.id.next_button;
            MaterialCardView nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.question_count;
            TextView questionCount = ViewBindings.findChildViewById(rootView, id);
            if (questionCount == null) {
                break missingId;
            }

            // R.id.title is shared by several layouts in this package. The search only covers this
            // root's subtree, so a title in another layout cannot satisfy it.
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The unchecked cast requires the layout's root to be a NestedScrollView; any other
            // root type throws ClassCastException even after all children were found.
            return new FragmentSurveyAnswerBinding((NestedScrollView) rootView, answerContainer,
                    answerSelect, answerTextCount, answerTextEdit, answerTextRoot, closeButton,
                    currentQuestionProgress, frameLayout, indicator, mediaIndicator, mediaPager,
                    nextButton, questionCount, title);
        }
        // Builds the error text from the resource name of the failed id. getResourceName throws if
        // id is not a known resource, but here it always comes from R.id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
