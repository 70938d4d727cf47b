/*
 * Holds typed references to the views of the fragment_renewal_user_page layout, so callers reach
 * them through fields instead of repeated id lookups. Both inflate overloads build the view tree
 * with a LayoutInflater and hand its root to bind. bind walks every required id in a fixed order,
 * looks each one up under the root, and stops at the first absent one by throwing a
 * NullPointerException that names it. When every lookup succeeds, bind passes the found views to
 * the private constructor, which stores them in final fields. The root CoordinatorLayout is kept
 * twice, as rootView and as halfModalSample, and one included sub-layout is exposed as its own
 * BottomSheetHandleBinding rather than as a raw view.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;
import app.whoo.common.BlackOutlineTextView;
import app.whoo.ui.component.BottomSheetCloseButton;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Implements ViewBinding, whose only required member is getRoot; everything else is a public final
 * field filled once by the constructor. The constructor is private, so instances come only from
 * bind, directly or through inflate. Every field has therefore passed a null check before an
 * object exists.
 */
public final class FragmentRenewalUserPageBinding implements ViewBinding {
    /**
     * Private root behind getRoot. bind fills it from the same cast that fills halfModalSample, so
     * both name one object. The declared type means bind only works on a root that is a
     * CoordinatorLayout.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * The binding sets no text, listeners or visibility; each field starts with whatever state
     * inflation gave the view, and callers configure it. add_button is also the first id bind
     * checks, so if it is absent the error names it before any other view is examined.
     */
    @NonNull
    public final TextView addButton;

    @NonNull
    public final TextView anniversary;

    @NonNull
    public final TextView at;

    /**
     * Bound from the id at_2; the field name drops the underscore, so search the layout for at_2
     * when tracing this view.
     */
    @NonNull
    public final TextView at2;

    @NonNull
    public final ConstraintLayout backgroundBlock;

    @NonNull
    public final ImageView badge;

    @NonNull
    public final TextView blockedButton;

    @NonNull
    public final TextView blockingButton;

    @NonNull
    public final Guideline bumpCenter;

    @NonNull
    public final ConstraintLayout bumpContainer;

    @NonNull
    public final BlackOutlineTextView bumpCount;

    @NonNull
    public final ImageView bumpLock;

    @NonNull
    public final LinearLayoutCompat bumpText;

    @NonNull
    public final BlackOutlineTextView bumpUnit;

    @NonNull
    public final BottomSheetCloseButton closeButton;

    @NonNull
    public final ConstraintLayout contents;

    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    /**
     * LinearLayoutCompat is not a subclass of LinearLayout, so the element with id fav_container
     * must be a LinearLayoutCompat or a subclass of it; a plain LinearLayout would fail the cast
     * in bind.
     */
    @NonNull
    public final LinearLayoutCompat favContainer;

    @NonNull
    public final TextView favCount;

    @NonNull
    public final TextView favUnit;

    /**
     * Filled from the id friend_cardView, whose mixed case is kept; R.id names are case-sensitive,
     * so the id in the layout must match exactly.
     */
    @NonNull
    public final MaterialCardView friendCardView;

    @NonNull
    public final ConstraintLayout friendCardViewRoot;

    @NonNull
    public final TextView friendsTimeCount;

    @NonNull
    public final ConstraintLayout friendshipContainer;

    @NonNull
    public final ConstraintLayout friendshipItemsContainer;

    @NonNull
    public final TextView friendshipTitle;

    @NonNull
    public final ImageView ghostButton;

    @NonNull
    public final Guideline guidelineCenterVertical;

    @NonNull
    public final Guideline guidelineHorizontal;

    /**
     * Not looked up by id. bind casts the root itself into this field, so this is the same
     * CoordinatorLayout that getRoot returns, and a change made through either reference affects
     * one view.
     */
    @NonNull
    public final CoordinatorLayout halfModalSample;

    @NonNull
    public final TextView holdingButton;

    @NonNull
    public final ImageView icBump;

    @NonNull
    public final ImageView icWhatsup;

    @NonNull
    public final TextView introduction;

    @NonNull
    public final ConstraintLayout introductionArea;

    @NonNull
    public final LinearLayoutCompat itIsMe;

    @NonNull
    public final TextView itIsMeText;

    @NonNull
    public final LinearLayoutCompat loadedLayout;

    @NonNull
    public final ImageView messageButton;

    @NonNull
    public final ConstraintLayout nameContainer;

    @NonNull
    public final TextView nameTextView;

    /**
     * Both this card and friendCardView are required. bind does not choose between them, so both
     * ids must exist in the layout, whichever card the calling code shows.
     */
    @NonNull
    public final MaterialCardView notFriendCardView;

    @NonNull
    public final ConstraintLayout notFriendCardViewRoot;

    @NonNull
    public final TextView notFriendWhooId;

    @NonNull
    public final TextView numberOfCommonFriends;

    @NonNull
    public final TextView numberOfFriends;

    @NonNull
    public final LinearLayoutCompat numberOfFriendsArea;

    @NonNull
    public final ConstraintLayout popsContainer;

    @NonNull
    public final TextView popsCount;

    @NonNull
    public final TextView popsUnit;

    @NonNull
    public final LinearLayoutCompat postContainer;

    @NonNull
    public final TextView postCount;

    @NonNull
    public final TextView postUnit;

    @NonNull
    public final ImageView premiumBadge;

    @NonNull
    public final LinearLayoutCompat privateMode;

    @NonNull
    public final ConstraintLayout profile;

    /**
     * Only the RecyclerView itself is bound. Its adapter and layout manager are not set here, so
     * the code using the binding must attach them before the list shows any items.
     */
    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final TextView requestedButton;

    @NonNull
    public final TextView requestingButton;

    @NonNull
    public final ImageView settingsButton;

    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final ConstraintLayout userButtonArea;

    @NonNull
    public final ConstraintLayout userEngagementContainer;

    /**
     * Typed as a ConstraintLayout from the id user_id, so it has no setText. The TextView fields
     * with similar names are whooId and notFriendWhooId.
     */
    @NonNull
    public final ConstraintLayout userId;

    /**
     * ShapeableImageView extends ImageView, so ImageView methods work on this field as well as the
     * shape settings.
     */
    @NonNull
    public final ShapeableImageView userImageView;

    /**
     * Holds a nested binding, not a View. bind wraps the view found at
     * user_page_bottom_sheet_handle with BottomSheetHandleBinding.bind, so that sub-tree is
     * reached through this object's own fields and getRoot.
     */
    @NonNull
    public final BottomSheetHandleBinding userPageBottomSheetHandle;

    @NonNull
    public final Guideline whatsupCenter;

    @NonNull
    public final ConstraintLayout whatsupContainer;

    @NonNull
    public final BlackOutlineTextView whatsupCount;

    @NonNull
    public final ImageView whatsupLock;

    @NonNull
    public final LinearLayoutCompat whatsupText;

    @NonNull
    public final BlackOutlineTextView whatsupUnit;

    @NonNull
    public final TextView whooId;

    /**
     * Parameters follow the order in which the fields are declared, with rootView first. bind must
     * pass its locals in exactly this order. Many neighbouring parameters share a type (long runs
     * of TextView, ConstraintLayout and ImageView), so swapping two would still compile and would
     * bind the wrong views.
     */
    private FragmentRenewalUserPageBinding(@NonNull CoordinatorLayout rootView,
            @NonNull TextView addButton, @NonNull TextView anniversary, @NonNull TextView at,
            @NonNull TextView at2, @NonNull ConstraintLayout backgroundBlock, @NonNull ImageView badge,
            @NonNull TextView blockedButton, @NonNull TextView blockingButton,
            @NonNull Guideline bumpCenter, @NonNull ConstraintLayout bumpContainer,
            @NonNull BlackOutlineTextView bumpCount, @NonNull ImageView bumpLock,
            @NonNull LinearLayoutCompat bumpText, @NonNull BlackOutlineTextView bumpUnit,
            @NonNull BottomSheetCloseButton closeButton, @NonNull ConstraintLayout contents,
            @NonNull View divider1, @NonNull View divider2,
            @NonNull LinearLayoutCompat favContainer, @NonNull TextView favCount, @NonNull TextView favUnit,
            @NonNull MaterialCardView friendCardView, @NonNull ConstraintLayout friendCardViewRoot,
            @NonNull TextView friendsTimeCount, @NonNull ConstraintLayout friendshipContainer,
            @NonNull ConstraintLayout friendshipItemsContainer, @NonNull TextView friendshipTitle,
            @NonNull ImageView ghostButton, @NonNull Guideline guidelineCenterVertical,
            @NonNull Guideline guidelineHorizontal, @NonNull CoordinatorLayout halfModalSample,
            @NonNull TextView holdingButton, @NonNull ImageView icBump, @NonNull ImageView icWhatsup,
            @NonNull TextView introduction, @NonNull ConstraintLayout introductionArea,
            @NonNull LinearLayoutCompat itIsMe, @NonNull TextView itIsMeText,
            @NonNull LinearLayoutCompat loadedLayout, @NonNull ImageView messageButton,
            @NonNull ConstraintLayout nameContainer, @NonNull TextView nameTextView,
            @NonNull MaterialCardView notFriendCardView, @NonNull ConstraintLayout notFriendCardViewRoot,
            @NonNull TextView notFriendWhooId, @NonNull TextView numberOfCommonFriends,
            @NonNull TextView numberOfFriends, @NonNull LinearLayoutCompat numberOfFriendsArea,
            @NonNull ConstraintLayout popsContainer, @NonNull TextView popsCount,
            @NonNull TextView popsUnit, @NonNull LinearLayoutCompat postContainer,
            @NonNull TextView postCount, @NonNull TextView postUnit,
            @NonNull ImageView premiumBadge, @NonNull LinearLayoutCompat privateMode,
            @NonNull ConstraintLayout profile, @NonNull RecyclerView recyclerview,
            @NonNull TextView requestedButton, @NonNull TextView requestingButton,
            @NonNull ImageView settingsButton, @NonNull ConstraintLayout topLayout,
            @NonNull ConstraintLayout userButtonArea, @NonNull ConstraintLayout userEngagementContainer,
            @NonNull ConstraintLayout userId, @NonNull ShapeableImageView userImageView,
            @NonNull BottomSheetHandleBinding userPageBottomSheetHandle,
            @NonNull Guideline whatsupCenter, @NonNull ConstraintLayout whatsupContainer,
            @NonNull BlackOutlineTextView whatsupCount, @NonNull ImageView whatsupLock,
            @NonNull LinearLayoutCompat whatsupText, @NonNull BlackOutlineTextView whatsupUnit,
            @NonNull TextView whooId) {
        // Each assignment stores a reference to a view inside rootView's tree. Holding this
        // binding therefore keeps the whole inflated hierarchy reachable for as long as the
        // binding itself is reachable.
        this.rootView = rootView;
        this.addButton = addButton;
        this.anniversary = anniversary;
        this.at = at;
        this.at2 = at2;
        this.backgroundBlock = backgroundBlock;
        this.badge = badge;
        this.blockedButton = blockedButton;
        this.blockingButton = blockingButton;
        this.bumpCenter = bumpCenter;
        this.bumpContainer = bumpContainer;
        this.bumpCount = bumpCount;
        this.bumpLock = bumpLock;
        this.bumpText = bumpText;
        this.bumpUnit = bumpUnit;
        this.closeButton = closeButton;
        this.contents = contents;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.favContainer = favContainer;
        this.favCount = favCount;
        this.favUnit = favUnit;
        this.friendCardView = friendCardView;
        this.friendCardViewRoot = friendCardViewRoot;
        this.friendsTimeCount = friendsTimeCount;
        this.friendshipContainer = friendshipContainer;
        this.friendshipItemsContainer = friendshipItemsContainer;
        this.friendshipTitle = friendshipTitle;
        this.ghostButton = ghostButton;
        this.guidelineCenterVertical = guidelineCenterVertical;
        this.guidelineHorizontal = guidelineHorizontal;
        this.halfModalSample = halfModalSample;
        this.holdingButton = holdingButton;
        this.icBump = icBump;
        this.icWhatsup = icWhatsup;
        this.introduction = introduction;
        this.introductionArea = introductionArea;
        this.itIsMe = itIsMe;
        this.itIsMeText = itIsMeText;
        this.loadedLayout = loadedLayout;
        this.messageButton = messageButton;
        this.nameContainer = nameContainer;
        this.nameTextView = nameTextView;
        this.notFriendCardView = notFriendCardView;
        this.notFriendCardViewRoot = notFriendCardViewRoot;
        this.notFriendWhooId = notFriendWhooId;
        this.numberOfCommonFriends = numberOfCommonFriends;
        this.numberOfFriends = numberOfFriends;
        this.numberOfFriendsArea = numberOfFriendsArea;
        this.popsContainer = popsContainer;
        this.popsCount = popsCount;
        this.popsUnit = popsUnit;
        this.postContainer = postContainer;
        this.postCount = postCount;
        this.postUnit = postUnit;
        this.premiumBadge = premiumBadge;
        this.privateMode = privateMode;
        this.profile = profile;
        this.recyclerview = recyclerview;
        this.requestedButton = requestedButton;
        this.requestingButton = requestingButton;
        this.settingsButton = settingsButton;
        this.topLayout = topLayout;
        this.userButtonArea = userButtonArea;
        this.userEngagementContainer = userEngagementContainer;
        this.userId = userId;
        this.userImageView = userImageView;
        this.userPageBottomSheetHandle = userPageBottomSheetHandle;
        this.whatsupCenter = whatsupCenter;
        this.whatsupContainer = whatsupContainer;
        this.whatsupCount = whatsupCount;
        this.whatsupLock = whatsupLock;
        this.whatsupText = whatsupText;
        this.whatsupUnit = whatsupUnit;
        this.whooId = whooId;
    }

    /**
     * Returns the CoordinatorLayout that bind received, which is the view to hand to whatever
     * displays this layout. It is the same instance as the public field halfModalSample.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment. The root gets no layout params from a container
     * and is not added anywhere, so the caller must place it itself.
     */
    @NonNull
    public static FragmentRenewalUserPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent set to true requires a non-null parent. With a null parent, the addView call
     * below throws a NullPointerException after inflation has already happened.
     */
    @NonNull
    public static FragmentRenewalUserPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed even when it will not be attached, so that the inflater can create
        // layout params for the root from it. Attachment is always false here and done by hand
        // below, because inflating with attachment would return the parent instead of this
        // layout's own root, and bind needs the layout's root.
        View root = inflater.inflate(R.layout.fragment_renewal_user_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attachment, so if an id is missing, the exception is thrown while
        // the view is already added to the parent.
        return bind(root);
    }

    /**
     * Looks up each required id under rootView in a fixed sequence and builds the binding only
     * when all of them are found. rootView is expected to be the root of
     * fragment_renewal_user_page. The method never returns null; it either returns a complete
     * binding or throws.
     */
    @NonNull
    public static FragmentRenewalUserPageBinding bind(@NonNull View rootView) {
        // Any required view that is missing breaks out with its id for the error message.
        int id;
        // The labeled block lets each failed check jump straight past the return to the error code
        // after the block. Reaching the return inside means every view was found, so the lines
        // after the block run only on failure.
        missingId: {
            // id is assigned before each lookup, so that after a break it still holds the
            // identifier that was not found; keep this order when adding views. For example, if
            // add_button and at_2 are both absent, the first check breaks with add_button, and
            // at_2 is never examined.
            id = R.id.add_button;
            // findChildViewById searches below rootView and returns null when the id is absent.
            // Its generic result is cast to the declared local type at this assignment, so a view
            // of the wrong class throws ClassCastException here instead of producing the
            // missing-view message.
            TextView addButton = ViewBindings.findChildViewById(rootView, id);
            if (addButton == null) {
                break missingId;
            }

            id = R.id.anniversary;
            TextView anniversary = ViewBindings.findChildViewById(rootView, id);
            if (anniversary == null) {
                break missingId;
            }

            id = R.id.at;
            TextView at = ViewBindings.findChildViewById(rootView, id);
            if (at == null) {
                break missingId;
            }

            id = R.id.at_2;
            TextView at2 = ViewBindings.findChildViewById(rootView, id);
            if (at2 == null) {
                break missingId;
            }

            id = R.id.background_block;
            ConstraintLayout backgroundBlock = ViewBindings.findChildViewById(rootView, id);
            if (backgroundBlock == null) {
                break missingId;
            }

            id = R.id.badge;
            ImageView badge = ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }

            id = R.id.blocked_button;
            TextView blockedButton = ViewBindings.findChildViewById(rootView, id);
            if (blockedButton == null) {
                break missingId;
            }

            id = R.id.blocking_button;
            TextView blockingButton = ViewBindings.findChildViewById(rootView, id);
            if (blockingButton == null) {
                break missingId;
            }

            // Guidelines are checked like visible views, so removing bump_center from the layout
            // makes bind fail even if no code reads the field.
            id = R.id.bump_center;
            Guideline bumpCenter = ViewBindings.findChildViewById(rootView, id);
            if (bumpCenter == null) {
                break missingId;
            }

            id = R.id.bump_container;
            ConstraintLayout bumpContainer = ViewBindings.findChildViewById(rootView, id);
            if (bumpContainer == null) {
                break missingId;
            }

            id = R.id.bump_count;
            // The element with id bump_count must be a BlackOutlineTextView or a subclass of it; a
            // plain TextView passes the null check's lookup but fails the cast at this assignment.
            BlackOutlineTextView bumpCount = ViewBindings.findChildViewById(rootView, id);
            if (bumpCount == null) {
                break missingId;
            }

            id = R.id.bump_lock;
            ImageView bumpLock = ViewBindings.findChildViewById(rootView, id);
            if (bumpLock == null) {
                break missingId;
            }

            id = R.id.bump_text;
            LinearLayoutCompat bumpText = ViewBindings.findChildViewById(rootView, id);
            if (bumpText == null) {
                break missingId;
            }

            id = R.id.bump_unit;
            BlackOutlineTextView bumpUnit = ViewBindings.findChildViewById(rootView, id);
            if (bumpUnit == null) {
                break missingId;
            }

            id = R.id.close_button;
            // close_button must be the app's BottomSheetCloseButton or a subclass of it, for the
            // same casting reason as the other custom views.
            BottomSheetCloseButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.contents;
            ConstraintLayout contents = ViewBindings.findChildViewById(rootView, id);
            if (contents == null) {
                break missingId;
            }

            id = R.id.divider1;
            // Looked up as a plain View, so no cast can fail for divider1; only its absence stops
            // binding. divider2 below follows the same rule.
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }

            id = R.id.divider2;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }

            id = R.id.fav_container;
            LinearLayoutCompat favContainer = ViewBindings.findChildViewById(rootView, id);
            if (favContainer == null) {
                break missingId;
            }

            id = R.id.fav_count;
            TextView favCount = ViewBindings.findChildViewById(rootView, id);
            if (favCount == null) {
                break missingId;
            }

            id = R.id.fav_unit;
            TextView favUnit = ViewBindings.findChildViewById(rootView, id);
            if (favUnit == null) {
                break missingId;
            }

            id = R.id.friend_cardView;
            MaterialCardView friendCardView = ViewBindings.findChildViewById(rootView, id);
            if (friendCardView == null) {
                break missingId;
            }

            id = R.id.friend_cardView_root;
            ConstraintLayout friendCardViewRoot = ViewBindings.findChildViewById(rootView, id);
            if (friendCardViewRoot == null) {
                break missingId;
            }

            id = R.id.friends_time_count;
            TextView friendsTimeCount = ViewBindings.findChildViewById(rootView, id);
            if (friendsTimeCount == null) {
                break missingId;
            }

            id = R.id.friendship_container;
            ConstraintLayout friendshipContainer = ViewBindings.findChildViewById(rootView, id);
            if (friendshipContainer == null) {
                break missingId;
            }

            id = R.id.friendship_items_container;
            ConstraintLayout friendshipItemsContainer = ViewBindings.findChildViewById(rootView, id);
            if (friendshipItemsContainer == null) {
                break missingId;
            }

            id = R.id.friendship_title;
            TextView friendshipTitle = ViewBindings.findChildViewById(rootView, id);
            if (friendshipTitle == null) {
                break missingId;
            }

            id = R.id.ghost_button;
            ImageView ghostButton = ViewBindings.findChildViewById(rootView, id);
            if (ghostButton == null) {
                break missingId;
            }

            id = R.id.guideline_center_vertical;
            Guideline guidelineCenterVertical = ViewBindings.findChildViewById(rootView, id);
            if (guidelineCenterVertical == null) {
                break missingId;
            }

            id = R.id.guideline_horizontal;
            Guideline guidelineHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (guidelineHorizontal == null) {
                break missingId;
            }

            // The root is not searched for by id, because findChildViewById looks only at the
            // descendants of rootView and would not match the root itself. A root that is not a
            // CoordinatorLayout throws ClassCastException here, once the lookups above have
            // passed, and never reaches the missing-view message. id is not changed by this step.
            CoordinatorLayout halfModalSample = (CoordinatorLayout) rootView;

            // Lookups resume after the cast, and the rule that id is set before each
            // findChildViewById still applies to every remaining view.
            id = R.id.holding_button;
            TextView holdingButton = ViewBindings.findChildViewById(rootView, id);
            if (holdingButton == null) {
                break missingId;
            }

            id = R.id.ic_bump;
            ImageView icBump = ViewBindings.findChildViewById(rootView, id);
            if (icBump == null) {
                break missingId;
            }

            id = R.id.ic_whatsup;
            ImageView icWhatsup = ViewBindings.findChildViewById(rootView, id);
            if (icWhatsup == null) {
                break missingId;
            }

            id = R.id.introduction;
            TextView introduction = ViewBindings.findChildViewById(rootView, id);
            if (introduction == null) {
                break missingId;
            }

            id = R.id.introduction_area;
            ConstraintLayout introductionArea = ViewBindings.findChildViewById(rootView, id);
            if (introductionArea == null) {
                break missingId;
            }

            id = R.id.it_is_me;
            LinearLayoutCompat itIsMe = ViewBindings.findChildViewById(rootView, id);
            if (itIsMe == null) {
                break missingId;
            }

            id = R.id.it_is_me_text;
            TextView itIsMeText = ViewBindings.findChildViewById(rootView, id);
            if (itIsMeText == null) {
                break missingId;
            }

            id = R.id.loaded_layout;
            LinearLayoutCompat loadedLayout = ViewBindings.findChildViewById(rootView, id);
            if (loadedLayout == null) {
                break missingId;
            }

            id = R.id.message_button;
            ImageView messageButton = ViewBindings.findChildViewById(rootView, id);
            if (messageButton == null) {
                break missingId;
            }

            id = R.id.name_container;
            ConstraintLayout nameContainer = ViewBindings.findChildViewById(rootView, id);
            if (nameContainer == null) {
                break missingId;
            }

            id = R.id.name_textView;
            TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
            if (nameTextView == null) {
                break missingId;
            }

            // The id not_friend_cardView keeps its mixed case, as friend_cardView does above; the
            // layout id must match it character for character.
            id = R.id.not_friend_cardView;
            MaterialCardView notFriendCardView = ViewBindings.findChildViewById(rootView, id);
            if (notFriendCardView == null) {
                break missingId;
            }

            id = R.id.not_friend_cardView_root;
            ConstraintLayout notFriendCardViewRoot = ViewBindings.findChildViewById(rootView, id);
            if (notFriendCardViewRoot == null) {
                break missingId;
            }

            id = R.id.not_friend_whoo_id;
            TextView notFriendWhooId = ViewBindings.findChildViewById(rootView, id);
            if (notFriendWhooId == null) {
                break missingId;
            }

            id = R.id.number_of_common_friends;
            TextView numberOfCommonFriends = ViewBindings.findChildViewById(rootView, id);
            if (numberOfCommonFriends == null) {
                break missingId;
            }

            id = R.id.number_of_friends;
            TextView numberOfFriends = ViewBindings.findChildViewById(rootView, id);
            if (numberOfFriends == null) {
                break missingId;
            }

            id = R.id.number_of_friends_area;
            LinearLayoutCompat numberOfFriendsArea = ViewBindings.findChildViewById(rootView, id);
            if (numberOfFriendsArea == null) {
                break missingId;
            }

            id = R.id.pops_container;
            ConstraintLayout popsContainer = ViewBindings.findChildViewById(rootView, id);
            if (popsContainer == null) {
                break missingId;
            }

            id = R.id.pops_count;
            TextView popsCount = ViewBindings.findChildViewById(rootView, id);
            if (popsCount == null) {
                break missingId;
            }

            id = R.id.pops_unit;
            TextView popsUnit = ViewBindings.findChildViewById(rootView, id);
            if (popsUnit == null) {
                break missingId;
            }

            id = R.id.post_container;
            LinearLayoutCompat postContainer = ViewBindings.findChildViewById(rootView, id);
            if (postContainer == null) {
                break missingId;
            }

            id = R.id.post_count;
            TextView postCount = ViewBindings.findChildViewById(rootView, id);
            if (postCount == null) {
                break missingId;
            }

            id = R.id.post_unit;
            TextView postUnit = ViewBindings.findChildViewById(rootView, id);
            if (postUnit == null) {
                break missingId;
            }

            id = R.id.premium_badge;
            ImageView premiumBadge = ViewBindings.findChildViewById(rootView, id);
            if (premiumBadge == null) {
                break missingId;
            }

            id = R.id.private_mode;
            LinearLayoutCompat privateMode = ViewBindings.findChildViewById(rootView, id);
            if (privateMode == null) {
                break missingId;
            }

            id = R.id.profile;
            ConstraintLayout profile = ViewBindings.findChildViewById(rootView, id);
            if (profile == null) {
                break missingId;
            }

            id = R.id.recyclerview;
            // RecyclerView lookups follow the same null check as the rest; a missing recyclerview
            // id stops binding even though the other views are already found.
            RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
            if (recyclerview == null) {
                break missingId;
            }

            id = R.id.requested_button;
            TextView requestedButton = ViewBindings.findChildViewById(rootView, id);
            if (requestedButton == null) {
                break missingId;
            }

            id = R.id.requesting_button;
            TextView requestingButton = ViewBindings.findChildViewById(rootView, id);
            if (requestingButton == null) {
                break missingId;
            }

            id = R.id.settings_button;
            ImageView settingsButton = ViewBindings.findChildViewById(rootView, id);
            if (settingsButton == null) {
                break missingId;
            }

            id = R.id.top_layout;
            ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.user_button_area;
            ConstraintLayout userButtonArea = ViewBindings.findChildViewById(rootView, id);
            if (userButtonArea == null) {
                break missingId;
            }

            id = R.id.user_engagement_container;
            ConstraintLayout userEngagementContainer = ViewBindings.findChildViewById(rootView, id);
            if (userEngagementContainer == null) {
                break missingId;
            }

            id = R.id.user_id;
            ConstraintLayout userId = ViewBindings.findChildViewById(rootView, id);
            if (userId == null) {
                break missingId;
            }

            id = R.id.user_imageView;
            // user_imageView must be a ShapeableImageView or a subclass of it; an ordinary
            // ImageView fails the cast at this assignment.
            ShapeableImageView userImageView = ViewBindings.findChildViewById(rootView, id);
            if (userImageView == null) {
                break missingId;
            }

            id = R.id.user_page_bottom_sheet_handle;
            // Held as a plain View because it is wrapped by the nested binding on the next step
            // rather than stored directly.
            View userPageBottomSheetHandle = ViewBindings.findChildViewById(rootView, id);
            if (userPageBottomSheetHandle == null) {
                break missingId;
            }
            // The nested binding is built as soon as its root is found, before the remaining ids
            // are checked. Any failure raised by BottomSheetHandleBinding.bind therefore happens
            // before whatsup_center and the ids after it are looked up.
            BottomSheetHandleBinding binding_userPageBottomSheetHandle = BottomSheetHandleBinding.bind(userPageBottomSheetHandle);

            id = R.id.whatsup_center;
            Guideline whatsupCenter = ViewBindings.findChildViewById(rootView, id);
            if (whatsupCenter == null) {
                break missingId;
            }

            id = R.id.whatsup_container;
            ConstraintLayout whatsupContainer = ViewBindings.findChildViewById(rootView, id);
            if (whatsupContainer == null) {
                break missingId;
            }

            id = R.id.whatsup_count;
            BlackOutlineTextView whatsupCount = ViewBindings.findChildViewById(rootView, id);
            if (whatsupCount == null) {
                break missingId;
            }

            id = R.id.whatsup_lock;
            ImageView whatsupLock = ViewBindings.findChildViewById(rootView, id);
            if (whatsupLock == null) {
                break missingId;
            }

            id = R.id.whatsup_text;
            LinearLayoutCompat whatsupText = ViewBindings.findChildViewById(rootView, id);
            if (whatsupText == null) {
                break missingId;
            }

            id = R.id.whatsup_unit;
            BlackOutlineTextView whatsupUnit = ViewBindings.findChildViewById(rootView, id);
            if (whatsupUnit == null) {
                break missingId;
            }

            // whoo_id is the last required id; control reaches the constructor call only once it
            // is found.
            id = R.id.whoo_id;
            TextView whooId = ViewBindings.findChildViewById(rootView, id);
            if (whooId == null) {
                break missingId;
            }

            // The root appears twice in this call, as rootView and as halfModalSample, and the
            // nested handle binding is passed in place of its View. The arguments must match the
            // constructor's parameter order one for one.
            return new FragmentRenewalUserPageBinding(halfModalSample, addButton, anniversary, at,
                    at2, backgroundBlock, badge, blockedButton, blockingButton, bumpCenter,
                    bumpContainer, bumpCount, bumpLock, bumpText, bumpUnit, closeButton, contents,
                    divider1, divider2, favContainer, favCount, favUnit, friendCardView,
                    friendCardViewRoot, friendsTimeCount, friendshipContainer, friendshipItemsContainer,
                    friendshipTitle, ghostButton, guidelineCenterVertical, guidelineHorizontal,
                    halfModalSample, holdingButton, icBump, icWhatsup, introduction, introductionArea,
                    itIsMe, itIsMeText, loadedLayout, messageButton, nameContainer, nameTextView,
                    notFriendCardView, notFriendCardViewRoot, notFriendWhooId, numberOfCommonFriends,
                    numberOfFriends, numberOfFriendsArea, popsContainer, popsCount, popsUnit,
                    postContainer, postCount, postUnit, premiumBadge, privateMode, profile,
                    recyclerview, requestedButton, requestingButton, settingsButton, topLayout,
                    userButtonArea, userEngagementContainer, userId, userImageView,
                    binding_userPageBottomSheetHandle, whatsupCenter, whatsupContainer, whatsupCount,
                    whatsupLock, whatsupText, whatsupUnit, whooId);
        }
        // Reached only through a break. getResourceName turns the stored int into a readable name
        // of the form package:type/entry, and it throws Resources.NotFoundException if those
        // resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // Uses an unchecked NullPointerException, so callers need no throws clause; no partial
        // binding is ever returned. For example, if private_mode is the first id in the sequence
        // that is absent, the message ends with the full resource name of private_mode.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
