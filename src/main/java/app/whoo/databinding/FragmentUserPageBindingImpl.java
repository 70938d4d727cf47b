/*
 * Implements the user page binding: it finds the layout's views, watches two StateFlows of the
 * view model and pushes their values into the views. Each bit in mDirtyFlags records one kind of
 * change: 0x1 the unlocked flag's flow, 0x2 the countdown text's flow, 0x4 the view model itself
 * and 0x8 a full invalidation. setViewModel, invalidateAll and the flow callbacks in onFieldChange
 * only set bits and ask for a rebind. executeBindings later takes and clears the bits and redoes
 * just the work they select. The flags are read and written under the binding's own lock, since
 * changes can arrive while a pass runs.
 */
package app.whoo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import app.whoo.R;

public class FragmentUserPageBindingImpl extends FragmentUserPageBinding {

    /**
     * No included layouts are described, so mapBindings gets null; the one included handle is
     * found through the ID map instead and wrapped at construction.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view IDs to slots 10 to 44 of the bindings array; slots 0 to 9 hold the views that
     * carry binding tags, which the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_page_bottom_sheet_handle, 10);
        sViewsWithIds.put(R.id.background_block, 11);
        sViewsWithIds.put(R.id.loaded_layout, 12);
        sViewsWithIds.put(R.id.top_layout, 13);
        sViewsWithIds.put(R.id.profile, 14);
        sViewsWithIds.put(R.id.name_container, 15);
        sViewsWithIds.put(R.id.name_textView, 16);
        sViewsWithIds.put(R.id.badge, 17);
        sViewsWithIds.put(R.id.premium_badge, 18);
        sViewsWithIds.put(R.id.pops, 19);
        sViewsWithIds.put(R.id.friend_cardView, 20);
        sViewsWithIds.put(R.id.whoo_id, 21);
        sViewsWithIds.put(R.id.not_friend_cardView, 22);
        sViewsWithIds.put(R.id.not_friend_whoo_id, 23);
        sViewsWithIds.put(R.id.user_imageView, 24);
        sViewsWithIds.put(R.id.introduction_area, 25);
        sViewsWithIds.put(R.id.introduction, 26);
        sViewsWithIds.put(R.id.user_button_area, 27);
        sViewsWithIds.put(R.id.add_button, 28);
        sViewsWithIds.put(R.id.requested_button, 29);
        sViewsWithIds.put(R.id.requesting_button, 30);
        sViewsWithIds.put(R.id.holding_button, 31);
        sViewsWithIds.put(R.id.blocking_button, 32);
        sViewsWithIds.put(R.id.blocked_button, 33);
        sViewsWithIds.put(R.id.it_is_me, 34);
        sViewsWithIds.put(R.id.it_is_me_text, 35);
        sViewsWithIds.put(R.id.private_mode, 36);
        sViewsWithIds.put(R.id.your_world, 37);
        sViewsWithIds.put(R.id.your_world_message, 38);
        sViewsWithIds.put(R.id.your_world_image, 39);
        sViewsWithIds.put(R.id.number_of_friends_area, 40);
        sViewsWithIds.put(R.id.number_of_friends, 41);
        sViewsWithIds.put(R.id.number_of_common_friends, 42);
        sViewsWithIds.put(R.id.recyclerview, 43);
        sViewsWithIds.put(R.id.close_button, 44);
    }

    /**
     * Collects the layout's views into a 45-element array, one slot for each of the 35 ID map
     * entries plus the ten tagged views, then hands it to the private constructor.
     */
    public FragmentUserPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its field type in the base constructor's argument order; the 2 is the
     * number of observable slots used for the two StateFlows. Slot 10 is wrapped as a nested
     * binding only when that view was found; otherwise null is passed.
     */
    private FragmentUserPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[32]
            , (app.whoo.ui.component.BottomSheetCloseButton) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (com.google.android.material.card.MaterialCardView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[41]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[40]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[18]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[43]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[24]
            , (bindings[10] != null) ? app.whoo.databinding.BottomSheetHandleBinding.bind((View) bindings[10]) : null
            , (android.widget.TextView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.TextView) bindings[38]
            );
        // Clears the lookup tags that the ten tagged views carried, so later getTag calls on them
        // do not return those tags.
        this.contents.setTag(null);
        this.friendCardViewRoot.setTag(null);
        this.ghostButton.setTag(null);
        this.halfModalSample.setTag(null);
        this.messageButton.setTag(null);
        this.notFriendCardViewRoot.setTag(null);
        this.openYourWorld.setTag(null);
        this.remainingTime.setTag(null);
        this.settingsButton.setTag(null);
        this.userId.setTag(null);
        // Marks root as belonging to this binding. invalidateAll then replaces the all-ones
        // initial flags with 0x8 and schedules the first pass, so every view, including the haptic
        // listeners, is set up.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x8 instead of OR-ing it into the flags; 0x8 is part of both masks 0xd and 0xe, so a
     * full pass recomputes everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True from any change until executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 4 is the only variable this binding handles; any other id returns false, so a generic
     * caller can tell the value was not applied. The value is cast without a check, so an object
     * of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((app.whoo.ui.userpage.UserPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before setting bit 0x4 so the next pass reads the new one;
     * notifyPropertyChanged(4) informs listeners on this binding, and requestRebind schedules the
     * pass.
     */
    @Override
    public void setViewModel(@Nullable app.whoo.ui.userpage.UserPageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Called when a watched flow emits; slot 0 is the unlocked flag and slot 1 the countdown text,
     * matching the slots given to updateStateFlowRegistration. Other slots return false, so no
     * rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsShareYourWorldUnlocked((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelCountDownText((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets bit 0x1; any other id returns false and leaves the flags untouched.
     * Returning true tells the caller the binding needs a rebind.
     */
    private boolean onChangeViewModelIsShareYourWorldUnlocked(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelIsShareYourWorldUnlocked, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
        return true;
    }
    /**
     * Works like the unlocked-flag handler but sets bit 0x2, for the countdown text.
     */
    private boolean onChangeViewModelCountDownText(kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelCountDownText, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
        return true;
    }

    /**
     * Copies and clears the flags in one locked step, so a change that arrives while this pass
     * runs sets fresh bits and triggers another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelIsShareYourWorldUnlocked = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsShareYourWorldUnlockedGetValue = false;
        kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelCountDownText = null;
        java.lang.String viewModelCountDownTextGetValue = null;
        app.whoo.ui.userpage.UserPageViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelIsShareYourWorldUnlockedGetValue = null;

        // Mask 0xd is 0x1|0x4|0x8: a new unlocked value, a new model or a full invalidation. For
        // example, setViewModel leaves 0x4, and 0x4 & 0xd is nonzero, so the flow is fetched again
        // from the new model; a countdown tick leaves 0x2, and 0x2 & 0xd is 0, so this block is
        // skipped.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    viewModelIsShareYourWorldUnlocked = viewModel.isShareYourWorldUnlocked();
                }
                // Points observable slot 0 at the current flow, or at null when there is no model,
                // so the old model's flow no longer drives onFieldChange.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelIsShareYourWorldUnlocked);

                if ((dirtyFlags & 0xdL) != 0) {
                    if(viewModelIsShareYourWorldUnlocked != null) {
                        viewModelIsShareYourWorldUnlockedGetValue = viewModelIsShareYourWorldUnlocked.getValue();
                    }

                    // a missing value counts as locked
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsShareYourWorldUnlockedGetValue = ViewDataBinding.safeUnbox(viewModelIsShareYourWorldUnlockedGetValue);
                }
        }
        // Mask 0xe is 0x2|0x4|0x8; a countdown tick (0x2) runs this block and the text update
        // below but not the visibility update.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    viewModelCountDownText = viewModel.getCountDownText();
                }
                // Same re-registration as for the unlocked flag, using slot 1 for the countdown
                // flow.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelCountDownText);

                if (viewModelCountDownText != null) {
                    viewModelCountDownTextGetValue = viewModelCountDownText.getValue();
                }
        }
        // Only a full invalidation sets 0x8, so the haptic touch listeners are attached at
        // construction or after invalidateAll, not when the model or its flows change.
        if ((dirtyFlags & 0x8L) != 0) {

            app.whoo.extensions.HapticTouchListenerKt.setHapticTouchListener(this.friendCardViewRoot, true);
            app.whoo.extensions.HapticTouchListenerKt.setHapticTouchListener(this.ghostButton, true);
            app.whoo.extensions.HapticTouchListenerKt.setHapticTouchListener(this.messageButton, true);
            app.whoo.extensions.HapticTouchListenerKt.setHapticTouchListener(this.notFriendCardViewRoot, true);
            app.whoo.extensions.HapticTouchListenerKt.setHapticTouchListener(this.settingsButton, true);
            app.whoo.extensions.HapticTouchListenerKt.setHapticTouchListener(this.userId, true);
        }
        // Both views receive the same unboxed flag, which is also false when there is no model.
        if ((dirtyFlags & 0xdL) != 0) {

            app.whoo.extensions.ViewExtKt.isVisible(this.openYourWorld, androidxDatabindingViewDataBindingSafeUnboxViewModelIsShareYourWorldUnlockedGetValue);
            app.whoo.extensions.ViewExtKt.isInvisible(this.remainingTime, androidxDatabindingViewDataBindingSafeUnboxViewModelIsShareYourWorldUnlockedGetValue);
        }
        // remainingTime gets the countdown text, which is null when there is no model or the flow
        // holds null.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remainingTime, viewModelCountDownTextGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
