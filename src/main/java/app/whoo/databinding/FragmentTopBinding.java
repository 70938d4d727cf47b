/*
 * Binds the fragment_top layout, whose root is a ConstraintLayout, to ten typed view references.
 * inflate creates the tree and passes it to bind. bind finds nine children by id in order, and
 * stops with an exception naming the first id it cannot find. The tenth reference, topPage, is the
 * root itself rather than a found child, so it and getRoot return the same object.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;

public final class FragmentTopBinding implements ViewBinding {
    /**
     * Private root returned by getRoot. It is the same object as the public topPage field.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView alreadyHasWhooAccount;

    @NonNull
    public final TextView btnStart;

    @NonNull
    public final Guideline buttonLine;

    @NonNull
    public final ImageView imgTopTitle;

    @NonNull
    public final TextView login;

    @NonNull
    public final TextView privacy;

    @NonNull
    public final TextView privacyPolicyView;

    @NonNull
    public final TextView terms;

    /**
     * The only LinearLayoutCompat here. It is found by its own id like the TextViews and does not
     * change the lookup of its siblings.
     */
    @NonNull
    public final LinearLayoutCompat termsAndPrivacy;

    /**
     * Not looked up: bind assigns it from the root, so it needs no id match among the children.
     */
    @NonNull
    public final ConstraintLayout topPage;

    /**
     * Only bind calls this, after all nine lookups succeed, so no argument can be null.
     */
    private FragmentTopBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView alreadyHasWhooAccount, @NonNull TextView btnStart,
            @NonNull Guideline buttonLine, @NonNull ImageView imgTopTitle, @NonNull TextView login,
            @NonNull TextView privacy, @NonNull TextView privacyPolicyView, @NonNull TextView terms,
            @NonNull LinearLayoutCompat termsAndPrivacy, @NonNull ConstraintLayout topPage) {
        this.rootView = rootView;
        this.alreadyHasWhooAccount = alreadyHasWhooAccount;
        this.btnStart = btnStart;
        this.buttonLine = buttonLine;
        this.imgTopTitle = imgTopTitle;
        this.login = login;
        this.privacy = privacy;
        this.privacyPolicyView = privacyPolicyView;
        this.terms = terms;
        this.termsAndPrivacy = termsAndPrivacy;
        this.topPage = topPage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTopBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; the caller is responsible for placing the
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing attachToRoot false keeps inflate's result the new root. A non-null parent still
        // provides its layout params.
        View root = inflater.inflate(R.layout.fragment_top, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here before
            // binding.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTopBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // id is reassigned before each lookup so a break leaves it naming the failed view.
            // Lookups run in the order listed, and only the first absent id is reported.
            id = R.id.already_has_whoo_account;
            TextView alreadyHasWhooAccount = ViewBindings.findChildViewById(rootView, id);
            if (alreadyHasWhooAccount == null) {
                break missingId;
            }

            id = R.id.btn_start;
            TextView btnStart = ViewBindings.findChildViewById(rootView, id);
            if (btnStart == null) {
                break missingId;
            }

            // R.id.button_line is also used in the subscription-completed layout. Lookups only
            // search this root's descendants, so the two never clash.
            id = R.id.button_line;
            Guideline buttonLine = ViewBindings.findChildViewById(rootView, id);
            if (buttonLine == null) {
                break missingId;
            }

            id = R.id.img_top_title;
            ImageView imgTopTitle = ViewBindings.findChildViewById(rootView, id);
            if (imgTopTitle == null) {
                break missingId;
            }

            id = R.id.login;
            TextView login = ViewBindings.findChildViewById(rootView, id);
            if (login == null) {
                break missingId;
            }

            id = R.id.privacy;
            TextView privacy = ViewBindings.findChildViewById(rootView, id);
            if (privacy == null) {
                break missingId;
            }

            id = R.id.privacy_policy_view;
            TextView privacyPolicyView = ViewBindings.findChildViewById(rootView, id);
            if (privacyPolicyView == null) {
                break missingId;
            }

            id = R.id.terms;
            TextView terms = ViewBindings.findChildViewById(rootView, id);
            if (terms == null) {
                break missingId;
            }

            id = R.id.terms_and_privacy;
            LinearLayoutCompat termsAndPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (termsAndPrivacy == null) {
                break missingId;
            }

            // The root is cast here and again in the constructor call. If the layout root is not a
            // ConstraintLayout, this throws ClassCastException after all nine children resolved.
            ConstraintLayout topPage = (ConstraintLayout) rootView;

            // Passes the same root object twice, once as rootView and once as topPage.
            return new FragmentTopBinding((ConstraintLayout) rootView, alreadyHasWhooAccount,
                    btnStart, buttonLine, imgTopTitle, login, privacy, privacyPolicyView, terms,
                    termsAndPrivacy, topPage);
        }
        // For example, if terms is absent but the eight earlier ids resolve, id is R.id.terms and
        // the message names that resource; terms_and_privacy is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
