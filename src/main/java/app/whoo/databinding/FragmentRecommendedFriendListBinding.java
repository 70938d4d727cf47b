/*
 * Holds typed references to the views of the fragment_recommended_friend_list layout. The inflate
 * methods build the view tree and pass its root to bind, which looks up six required children,
 * wraps two of them in their own bindings, and hands everything to the private constructor. Every
 * field is final and set once, so getting views from a new tree takes a new bind call. If a
 * required view is absent, bind throws instead of returning a partly filled object.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;

public final class FragmentRecommendedFriendListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is not a separate child: bind casts the root itself into this field, so contents and
     * getRoot() are the same ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout contents;

    @NonNull
    public final Group delayedDisplayGroup;

    /**
     * Holds the wrapper made by BottomSheetHandleBinding.bind from the view found under
     * half_modal_bottom_sheet_handle, not the raw View, so the handle's inner views are reached
     * through this object.
     */
    @NonNull
    public final BottomSheetHandleBinding halfModalBottomSheetHandle;

    @NonNull
    public final TextView header;

    @NonNull
    public final ContentLoadingProgressBar progressBar;

    @NonNull
    public final ConstraintLayout progressBarArea;

    /**
     * Holds the wrapper made by LayoutRecommendAddFriendsBinding.bind from the child found under
     * recommend_add_friends_view.
     */
    @NonNull
    public final LayoutRecommendAddFriendsBinding recommendAddFriendsView;

    @NonNull
    public final RecyclerView recommendedFriendList;

    private FragmentRecommendedFriendListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contents, @NonNull Group delayedDisplayGroup,
            @NonNull BottomSheetHandleBinding halfModalBottomSheetHandle, @NonNull TextView header,
            @NonNull ContentLoadingProgressBar progressBar,
            @NonNull ConstraintLayout progressBarArea,
            @NonNull LayoutRecommendAddFriendsBinding recommendAddFriendsView,
            @NonNull RecyclerView recommendedFriendList) {
        this.rootView = rootView;
        this.contents = contents;
        this.delayedDisplayGroup = delayedDisplayGroup;
        this.halfModalBottomSheetHandle = halfModalBottomSheetHandle;
        this.header = header;
        this.progressBar = progressBar;
        this.progressBarArea = progressBarArea;
        this.recommendAddFriendsView = recommendAddFriendsView;
        this.recommendedFriendList = recommendedFriendList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRecommendedFriendListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root's XML layout params are not
        // resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRecommendedFriendListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, and attaching is done by hand below, because inflate
        // with true returns the parent rather than the new root, and bind needs the root.
        View root = inflater.inflate(R.layout.fragment_recommended_friend_list, parent, false);
        // A true flag needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRecommendedFriendListBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; a missing one breaks out with its id.
        int id;
        missingId: {
            // The cast assumes the layout's root is a ConstraintLayout; any other root type fails
            // here with ClassCastException, before any id lookup.
            ConstraintLayout contents = (ConstraintLayout) rootView;

            id = R.id.delayed_display_group;
            // findChildViewById searches below rootView, not the root itself. A null result jumps
            // past the return, leaving id set to this lookup's value.
            Group delayedDisplayGroup = ViewBindings.findChildViewById(rootView, id);
            if (delayedDisplayGroup == null) {
                break missingId;
            }

            id = R.id.half_modal_bottom_sheet_handle;
            View halfModalBottomSheetHandle = ViewBindings.findChildViewById(rootView, id);
            if (halfModalBottomSheetHandle == null) {
                break missingId;
            }
            // The found view is wrapped before the next lookup runs; only the wrapper is kept and
            // stored.
            BottomSheetHandleBinding binding_halfModalBottomSheetHandle = BottomSheetHandleBinding.bind(halfModalBottomSheetHandle);

            id = R.id.header;
            TextView header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progress_bar_area;
            ConstraintLayout progressBarArea = ViewBindings.findChildViewById(rootView, id);
            if (progressBarArea == null) {
                break missingId;
            }

            id = R.id.recommend_add_friends_view;
            View recommendAddFriendsView = ViewBindings.findChildViewById(rootView, id);
            if (recommendAddFriendsView == null) {
                break missingId;
            }
            LayoutRecommendAddFriendsBinding binding_recommendAddFriendsView = LayoutRecommendAddFriendsBinding.bind(recommendAddFriendsView);

            id = R.id.recommended_friend_list;
            RecyclerView recommendedFriendList = ViewBindings.findChildViewById(rootView, id);
            if (recommendedFriendList == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded. The root is passed twice: once as
            // rootView and once as contents.
            return new FragmentRecommendedFriendListBinding((ConstraintLayout) rootView, contents, delayedDisplayGroup, binding_halfModalBottomSheetHandle, header, progressBar, progressBarArea, binding_recommendAddFriendsView, recommendedFriendList);
        }
        // id still holds the last value assigned, which is the failed lookup. For example, if
        // header is absent, id is R.id.header and the message gives that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view makes bind fail right away instead of leaving a null in a @NonNull field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
