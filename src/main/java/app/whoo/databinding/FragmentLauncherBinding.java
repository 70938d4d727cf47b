/*
 * Gives typed, non-null access to the views of the launcher layout: a LottieAnimationView chat
 * badge, three SuperEllipsesImageView buttons, two constraint Barriers and a nested
 * ConstraintLayout. bind resolves all seven by id once, and the binding keeps them in final
 * fields. Callers then read the public fields without further lookups.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;
import app.whoo.ui.SuperEllipsesImageView;

import com.airbnb.lottie.LottieAnimationView;

public final class FragmentLauncherBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView chatBadge;

    @NonNull
    public final SuperEllipsesImageView chatButton;

    /**
     * Barriers are ConstraintLayout helpers that position other views. They are still required
     * ids, so removing one from the layout makes bind throw.
     */
    @NonNull
    public final Barrier chatHorizontalBarrier;

    @NonNull
    public final Barrier chatVerticalBarrier;

    /**
     * A ConstraintLayout inside the layout, found by id. It is separate from rootView, which
     * getRoot returns.
     */
    @NonNull
    public final ConstraintLayout launcherView;

    @NonNull
    public final SuperEllipsesImageView mapButton;

    @NonNull
    public final SuperEllipsesImageView myPageButton;

    private FragmentLauncherBinding(@NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView chatBadge, @NonNull SuperEllipsesImageView chatButton,
            @NonNull Barrier chatHorizontalBarrier, @NonNull Barrier chatVerticalBarrier,
            @NonNull ConstraintLayout launcherView, @NonNull SuperEllipsesImageView mapButton,
            @NonNull SuperEllipsesImageView myPageButton) {
        this.rootView = rootView;
        this.chatBadge = chatBadge;
        this.chatButton = chatButton;
        this.chatHorizontalBarrier = chatHorizontalBarrier;
        this.chatVerticalBarrier = chatVerticalBarrier;
        this.launcherView = launcherView;
        this.mapButton = mapButton;
        this.myPageButton = myPageButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLauncherBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent and no layout params taken from one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLauncherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the launcher root itself for bind. Any
        // attaching happens on the next lines.
        View root = inflater.inflate(R.layout.fragment_launcher, parent, false);
        if (attachToParent) {
            // Requires a non-null parent, since addView is called on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLauncherBinding bind(@NonNull View rootView) {
        int id;
        // Seven required lookups run in declaration order, and each null breaks out with id naming
        // that view. Example: a layout that lacks chat_vertical_barrier stops at the fourth check,
        // so launcher_view, map_button and my_page_button are never searched.
        missingId: {
            id = R.id.chat_badge;
            LottieAnimationView chatBadge = ViewBindings.findChildViewById(rootView, id);
            if (chatBadge == null) {
                break missingId;
            }

            id = R.id.chat_button;
            SuperEllipsesImageView chatButton = ViewBindings.findChildViewById(rootView, id);
            if (chatButton == null) {
                break missingId;
            }

            id = R.id.chat_horizontal_barrier;
            Barrier chatHorizontalBarrier = ViewBindings.findChildViewById(rootView, id);
            if (chatHorizontalBarrier == null) {
                break missingId;
            }

            id = R.id.chat_vertical_barrier;
            Barrier chatVerticalBarrier = ViewBindings.findChildViewById(rootView, id);
            if (chatVerticalBarrier == null) {
                break missingId;
            }

            id = R.id.launcher_view;
            ConstraintLayout launcherView = ViewBindings.findChildViewById(rootView, id);
            if (launcherView == null) {
                break missingId;
            }

            id = R.id.map_button;
            SuperEllipsesImageView mapButton = ViewBindings.findChildViewById(rootView, id);
            if (mapButton == null) {
                break missingId;
            }

            id = R.id.my_page_button;
            SuperEllipsesImageView myPageButton = ViewBindings.findChildViewById(rootView, id);
            if (myPageButton == null) {
                break missingId;
            }

            // Reached only when all seven views exist. rootView is cast to ConstraintLayout and
            // must be one.
            return new FragmentLauncherBinding((ConstraintLayout) rootView, chatBadge, chatButton,
                    chatHorizontalBarrier, chatVerticalBarrier, launcherView, mapButton,
                    myPageButton);
        }
        // Only reached through a break. The missing id's resource name becomes the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
