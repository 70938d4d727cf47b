/*
 * Connects the views of a my-page layout to a MyPageViewModel. It finds each view by its slot in a
 * 71-entry array, passes most of them to the superclass, and keeps four selection-marker
 * ImageViews for itself. setViewModel and the StateFlow change callbacks set bits in mDirtyFlags
 * and request a rebind. executeBindings takes and clears those bits, re-reads and re-registers
 * only the flows whose bit or the view-model bit is set, and then updates only the views tied to
 * those bits. Every read and write of mDirtyFlags happens inside synchronized(this).
 */
package app.whoo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.whoo.R;

public class FragmentRenewalMyPageBindingImpl extends FragmentRenewalMyPageBinding  {

    /**
     * Null means no slot is filled through the included-layout table. Slot 13 is instead wrapped
     * by BottomSheetHandleBinding.bind in the constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to slot indices in the bindings array for views that carry an id but
     * no binding expression. Slots 0 to 12 are not in this table; they are located through view
     * tags, which the constructor later clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, the view with id my_page_bottom_sheet_handle lands in slot 13, which the
        // constructor passes to BottomSheetHandleBinding.bind only when that slot is non-null.
        sViewsWithIds.put(R.id.my_page_bottom_sheet_handle, 13);
        sViewsWithIds.put(R.id.loaded_layout, 14);
        sViewsWithIds.put(R.id.setting, 15);
        sViewsWithIds.put(R.id.view_count_container, 16);
        sViewsWithIds.put(R.id.read_mark, 17);
        sViewsWithIds.put(R.id.view_count, 18);
        sViewsWithIds.put(R.id.profile_panel, 19);
        sViewsWithIds.put(R.id.at, 20);
        sViewsWithIds.put(R.id.whooId, 21);
        sViewsWithIds.put(R.id.user_engagement_container, 22);
        sViewsWithIds.put(R.id.pops_container, 23);
        sViewsWithIds.put(R.id.pops_count, 24);
        sViewsWithIds.put(R.id.pops_unit, 25);
        sViewsWithIds.put(R.id.divider1, 26);
        sViewsWithIds.put(R.id.fav_container, 27);
        sViewsWithIds.put(R.id.fav_count, 28);
        sViewsWithIds.put(R.id.fav_unit, 29);
        sViewsWithIds.put(R.id.divider2, 30);
        sViewsWithIds.put(R.id.post_container, 31);
        sViewsWithIds.put(R.id.post_count, 32);
        sViewsWithIds.put(R.id.post_unit, 33);
        sViewsWithIds.put(R.id.user_imageView, 34);
        sViewsWithIds.put(R.id.friend_list_container, 35);
        sViewsWithIds.put(R.id.friend_list_title, 36);
        sViewsWithIds.put(R.id.friend_list_caption, 37);
        sViewsWithIds.put(R.id.friends_time_with_count, 38);
        sViewsWithIds.put(R.id.friend_list, 39);
        sViewsWithIds.put(R.id.history_nav_button_less_friends, 40);
        sViewsWithIds.put(R.id.history_nav_button_less_friends_text, 41);
        sViewsWithIds.put(R.id.history_nav_button_less_best_friends, 42);
        sViewsWithIds.put(R.id.history_nav_button, 43);
        sViewsWithIds.put(R.id.best_friend_container, 44);
        sViewsWithIds.put(R.id.text_bestFriend, 45);
        sViewsWithIds.put(R.id.best_friend_locked_panel, 46);
        sViewsWithIds.put(R.id.lock_text, 47);
        sViewsWithIds.put(R.id.lessBestFriendPanel, 48);
        sViewsWithIds.put(R.id.thumbnail1, 49);
        sViewsWithIds.put(R.id.best_friend_divider, 50);
        sViewsWithIds.put(R.id.thumbnail2, 51);
        sViewsWithIds.put(R.id.thumbnail3, 52);
        sViewsWithIds.put(R.id.thumbnail4, 53);
        sViewsWithIds.put(R.id.recyclerView, 54);
        sViewsWithIds.put(R.id.app_icon_container, 55);
        sViewsWithIds.put(R.id.app_icon_title, 56);
        sViewsWithIds.put(R.id.icon_field, 57);
        sViewsWithIds.put(R.id.app_icon_1, 58);
        sViewsWithIds.put(R.id.ic_default, 59);
        sViewsWithIds.put(R.id.app_icon_2, 60);
        sViewsWithIds.put(R.id.app_icon_3, 61);
        sViewsWithIds.put(R.id.app_icon_4, 62);
        sViewsWithIds.put(R.id.consecutive_login_days, 63);
        sViewsWithIds.put(R.id.heart_container, 64);
        sViewsWithIds.put(R.id.heart, 65);
        sViewsWithIds.put(R.id.heat_in_text, 66);
        sViewsWithIds.put(R.id.start_day, 67);
        sViewsWithIds.put(R.id.close_button, 68);
        sViewsWithIds.put(R.id.indicator, 69);
        // Slot 70 is the highest index used, which is why mapBindings is asked for exactly 71
        // slots.
        sViewsWithIds.put(R.id.app_icon_change_button, 70);
    }
    // views
    @NonNull
    private final android.widget.ImageView selectCrystalIcon;
    @NonNull
    private final android.widget.ImageView selectDefaultIcon;
    @NonNull
    private final android.widget.ImageView selectColorfulIcon;
    @NonNull
    private final android.widget.ImageView selectStoneIcon;

    /**
     * mapBindings walks the view tree under root once and fills a 71-slot array using the tags and
     * the id table. The private constructor then casts each slot to its view type.
     */
    public FragmentRenewalMyPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 71, sIncludes, sViewsWithIds));
    }
    /**
     * The 8 passed to the superclass is the number of observable slots; it must match the eight
     * StateFlow slots, 0 to 7, used by updateStateFlowRegistration and onFieldChange.
     */
    private FragmentRenewalMyPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[58]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[60]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[61]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[62]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[55]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (android.widget.Space) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (app.whoo.ui.component.BottomSheetCloseButton) bindings[68]
            , (android.widget.TextView) bindings[63]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[30]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[39]
            , (android.widget.TextView) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[38]
            , (android.widget.ImageView) bindings[65]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[64]
            , (android.widget.TextView) bindings[66]
            , (android.widget.FrameLayout) bindings[43]
            , (android.widget.FrameLayout) bindings[42]
            , (android.widget.FrameLayout) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[57]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[69]
            , (android.widget.LinearLayout) bindings[48]
            , (androidx.core.widget.NestedScrollView) bindings[14]
            , (android.widget.TextView) bindings[47]
            , (bindings[13] != null) ? app.whoo.databinding.BottomSheetHandleBinding.bind((android.view.View) bindings[13]) : null
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.ImageView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[54]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[45]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[49]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[51]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[52]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[53]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[34]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[70]
            );
        // Each tagged view has just been found through its tag during mapBindings. The tags are
        // reset to null once the references are held, for all thirteen tagged slots.
        this.contents.setTag(null);
        this.icColorful.setTag(null);
        this.icCrystal.setTag(null);
        this.icLock2.setTag(null);
        this.icLock3.setTag(null);
        this.icLock4.setTag(null);
        this.icStone.setTag(null);
        this.idButton.setTag(null);
        // Slots 12, 3, 6 and 9 are read here, after the superclass constructor, because these four
        // markers are fields of this class rather than of the parent.
        this.selectCrystalIcon = (android.widget.ImageView) bindings[12];
        this.selectCrystalIcon.setTag(null);
        this.selectDefaultIcon = (android.widget.ImageView) bindings[3];
        this.selectDefaultIcon.setTag(null);
        this.selectColorfulIcon = (android.widget.ImageView) bindings[6];
        this.selectColorfulIcon.setTag(null);
        this.selectStoneIcon = (android.widget.ImageView) bindings[9];
        this.selectStoneIcon.setTag(null);
        this.nameTextView.setTag(null);
        // Attaching this binding to the root view lets it be looked up later from that view.
        setRootTag(root);
        // Forces the first complete bind, so every view gets a value before any flow has emitted.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x200, replacing the all-ones value mDirtyFlags starts with. Every
     * per-flow mask in executeBindings includes 0x200, so all eight flows are read and registered;
     * for example 0x301 & 0x200 is non-zero. This bit also alone drives the haptic listener setup.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        // Outside the lock, so scheduling the rebind never happens while holding this object's
        // monitor.
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is set. The check is done under the same lock
     * that writers use, so a bit set on another thread is seen.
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
     * Variable id 4 is routed to setViewModel, and the same id is announced in
     * notifyPropertyChanged. A value of any other id is ignored and false is returned, so the
     * caller can tell it was not accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            // The cast throws ClassCastException if a non-null value of another type arrives under
            // id 4.
            setViewModel((app.whoo.ui.mypage.renewal.MyPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x100 is part of every mask in executeBindings. A new model, even null, therefore causes
     * all eight flows to be re-read and their registrations moved from the old model's flows to
     * the new ones.
     */
    @Override
    public void setViewModel(@Nullable app.whoo.ui.mypage.renewal.MyPageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Notifies observers of this binding itself, separately from the rebind of its own views.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number given to updateStateFlowRegistration, and slot n maps to
     * dirty bit 1 << n; for example slot 4 (isGetStone) sets 0x10. Returning true tells the caller
     * a rebind is needed; unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSelectColorful((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelDisplayName((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsGetColorful((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsSelectDefault((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelIsGetStone((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelIsSelectCrystal((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelIsSelectStone((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelIsGetCrystal((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the flow dirty. Any other id returns false, so no rebind is requested
     * for it.
     */
    private boolean onChangeViewModelIsSelectColorful(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelIsSelectColorful, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 sets bit 0x2, which later re-reads displayName and re-sets the name text.
     */
    private boolean onChangeViewModelDisplayName(kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelDisplayName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 sets bit 0x4, which updates both the colorful icon and its lock.
     */
    private boolean onChangeViewModelIsGetColorful(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelIsGetColorful, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 sets bit 0x8, which only affects the default-icon selection marker.
     */
    private boolean onChangeViewModelIsSelectDefault(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelIsSelectDefault, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 sets bit 0x10, which updates both the stone icon and its lock.
     */
    private boolean onChangeViewModelIsGetStone(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelIsGetStone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 sets bit 0x20, which only affects the crystal selection marker.
     */
    private boolean onChangeViewModelIsSelectCrystal(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelIsSelectCrystal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 sets bit 0x40, which only affects the stone selection marker.
     */
    private boolean onChangeViewModelIsSelectStone(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelIsSelectStone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 sets bit 0x80, which updates both the crystal icon and its lock.
     */
    private boolean onChangeViewModelIsGetCrystal(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelIsGetCrystal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs only the reads and view updates whose masks intersect the bits collected since the last
     * pass. Each mask is one flow bit combined with 0x300, the view-model and full-invalidation
     * bits.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen together under the lock. A flow change that arrives during
        // the pass sets a fresh bit and schedules another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults of null and false are what the views receive when the model or a flow is null:
        // every icon and marker gets false, and the name text gets null.
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelIsSelectColorful = null;
        java.lang.String viewModelDisplayNameGetValue = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelDisplayName = null;
        boolean viewModelIsGetColorfulBoolean = false;
        boolean viewModelIsNotGetColorfulBoolean = false;
        boolean viewModelIsSelectColorfulBoolean = false;
        // mViewModel is read once, so every block in this pass uses the same model even if
        // setViewModel runs meanwhile.
        app.whoo.ui.mypage.renewal.MyPageViewModel viewModel = mViewModel;
        boolean viewModelIsSelectDefaultBoolean = false;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelIsGetColorful = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelIsSelectDefault = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelIsGetStone = null;
        boolean viewModelIsGetStoneBoolean = false;
        boolean viewModelIsNotGetStoneBoolean = false;
        boolean viewModelIsSelectCrystalBoolean = false;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelIsSelectCrystal = null;
        boolean viewModelIsSelectStoneBoolean = false;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelIsSelectStone = null;
        boolean viewModelIsGetCrystalBoolean = false;
        boolean viewModelIsNotGetCrystalBoolean = false;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelIsGetCrystal = null;



        // 0x3ff covers all ten bits in use; if none is set, no flow is read.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x301 is bit 0 (isSelectColorful) together with 0x100 and 0x200. Example: a
            // colorful-selection emission sets only 0x1, so this block runs, while 0x1 & 0x302 is
            // zero and displayName is skipped.
            if ((dirtyFlags & 0x301L) != 0) {

                // read viewModel.isSelectColorful
                viewModelIsSelectColorful = null;
                if (viewModel != null) {
                    // read viewModel.isSelectColorful
                    viewModelIsSelectColorful = viewModel.isSelectColorful();
                }
                // Moves the slot-0 observer onto the current flow, dropping the one on any
                // previous flow. A null flow leaves the slot unobserved. The slot number must
                // match the switch in onFieldChange.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelIsSelectColorful);


                // safeUnbox turns a null Boolean into false, so a null value hides the marker
                // rather than throwing.
                if (viewModelIsSelectColorful != null) {
                    // read viewModel.isSelectColorful.getValue()
                    viewModelIsSelectColorfulBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSelectColorful.getValue());
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                // read viewModel.displayName
                viewModelDisplayName = null;
                if (viewModel != null) {
                    // read viewModel.displayName
                    viewModelDisplayName = viewModel.getDisplayName();
                }
                // Slot 1 is the only flow holding a String; its value goes to the text view
                // without unboxing.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelDisplayName);


                // A null flow or a null value both leave the text argument null.
                if (viewModelDisplayName != null) {
                    // read viewModel.displayName.getValue()
                    viewModelDisplayNameGetValue = viewModelDisplayName.getValue();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                // read viewModel.isGetColorful
                viewModelIsGetColorful = null;
                if (viewModel != null) {
                    // read viewModel.isGetColorful
                    viewModelIsGetColorful = viewModel.isGetColorful();
                }
                // Slot 2 is re-registered on bit 0x4 or on a model change, matching
                // onChangeViewModelIsGetColorful.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelIsGetColorful);


                if (viewModelIsGetColorful != null) {
                    // read viewModel.isGetColorful.getValue()
                    viewModelIsGetColorfulBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsGetColorful.getValue());
                }
                // The negation is computed even when the flow is null. With no model,
                // isGetColorful stays false and this becomes true, so the lock gets true and the
                // icon gets false.
                viewModelIsNotGetColorfulBoolean = !viewModelIsGetColorfulBoolean;
            }
            if ((dirtyFlags & 0x308L) != 0) {

                // read viewModel.isSelectDefault
                viewModelIsSelectDefault = null;
                if (viewModel != null) {
                    // read viewModel.isSelectDefault
                    viewModelIsSelectDefault = viewModel.isSelectDefault();
                }
                // Slot 3 is re-registered on bit 0x8 or on a model change, matching
                // onChangeViewModelIsSelectDefault.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelIsSelectDefault);


                if (viewModelIsSelectDefault != null) {
                    // read viewModel.isSelectDefault.getValue()
                    viewModelIsSelectDefaultBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSelectDefault.getValue());
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                // read viewModel.isGetStone
                viewModelIsGetStone = null;
                if (viewModel != null) {
                    // read viewModel.isGetStone
                    viewModelIsGetStone = viewModel.isGetStone();
                }
                // Slot 4 is re-registered on bit 0x10 or on a model change, matching
                // onChangeViewModelIsGetStone.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelIsGetStone);


                if (viewModelIsGetStone != null) {
                    // read viewModel.isGetStone.getValue()
                    viewModelIsGetStoneBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsGetStone.getValue());
                }
                // As with colorful, the stone lock receives the inverse of isGetStone, so exactly
                // one of the two views gets true.
                viewModelIsNotGetStoneBoolean = !viewModelIsGetStoneBoolean;
            }
            if ((dirtyFlags & 0x320L) != 0) {

                // read viewModel.isSelectCrystal
                viewModelIsSelectCrystal = null;
                if (viewModel != null) {
                    // read viewModel.isSelectCrystal
                    viewModelIsSelectCrystal = viewModel.isSelectCrystal();
                }
                // Slot 5 is re-registered on bit 0x20 or on a model change, matching
                // onChangeViewModelIsSelectCrystal.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 5, viewModelIsSelectCrystal);


                if (viewModelIsSelectCrystal != null) {
                    // read viewModel.isSelectCrystal.getValue()
                    viewModelIsSelectCrystalBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSelectCrystal.getValue());
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                // read viewModel.isSelectStone
                viewModelIsSelectStone = null;
                if (viewModel != null) {
                    // read viewModel.isSelectStone
                    viewModelIsSelectStone = viewModel.isSelectStone();
                }
                // Slot 6 is re-registered on bit 0x40 or on a model change, matching
                // onChangeViewModelIsSelectStone.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 6, viewModelIsSelectStone);


                if (viewModelIsSelectStone != null) {
                    // read viewModel.isSelectStone.getValue()
                    viewModelIsSelectStoneBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSelectStone.getValue());
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                // read viewModel.isGetCrystal
                viewModelIsGetCrystal = null;
                if (viewModel != null) {
                    // read viewModel.isGetCrystal
                    viewModelIsGetCrystal = viewModel.isGetCrystal();
                }
                // Slot 7 is re-registered on bit 0x80 or on a model change, matching
                // onChangeViewModelIsGetCrystal.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 7, viewModelIsGetCrystal);


                if (viewModelIsGetCrystal != null) {
                    // read viewModel.isGetCrystal.getValue()
                    viewModelIsGetCrystalBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsGetCrystal.getValue());
                }
                // The crystal lock takes the inverse of isGetCrystal; a null flow yields true
                // here.
                viewModelIsNotGetCrystalBoolean = !viewModelIsGetCrystalBoolean;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x304L) != 0) {

            // The icon and its lock are passed a value and its negation, both computed under the
            // same mask 0x304, so they are always updated together.
            app.whoo.extensions.ViewExtKt.isVisible(this.icColorful, viewModelIsGetColorfulBoolean);
            app.whoo.extensions.ViewExtKt.isVisible(this.icLock2, viewModelIsNotGetColorfulBoolean);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // Uses mask 0x380, the same mask under which both values were computed, so neither
            // view can receive a stale default.
            app.whoo.extensions.ViewExtKt.isVisible(this.icCrystal, viewModelIsGetCrystalBoolean);
            app.whoo.extensions.ViewExtKt.isVisible(this.icLock4, viewModelIsNotGetCrystalBoolean);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // Stone follows the same pairing under mask 0x310: the lock gets the inverse, the icon
            // the value itself.
            app.whoo.extensions.ViewExtKt.isVisible(this.icLock3, viewModelIsNotGetStoneBoolean);
            app.whoo.extensions.ViewExtKt.isVisible(this.icStone, viewModelIsGetStoneBoolean);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // Reached only when bit 0x200 is set, so the listener is installed on a full
            // invalidation but not on a model change or a flow emission.
            app.whoo.extensions.HapticTouchListenerKt.setHapticTouchListener(this.idButton, true);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // Depends only on isSelectCrystal. The selection markers are not combined with the
            // ownership flags here, so a marker can be shown while its icon's lock is also shown.
            app.whoo.extensions.ViewExtKt.isVisible(this.selectCrystalIcon, viewModelIsSelectCrystalBoolean);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // The default marker has no ownership counterpart among the flows; it follows
            // isSelectDefault alone.
            app.whoo.extensions.ViewExtKt.isVisible(this.selectDefaultIcon, viewModelIsSelectDefaultBoolean);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // Uses the same mask, 0x301, under which viewModelIsSelectColorfulBoolean was read.
            app.whoo.extensions.ViewExtKt.isVisible(this.selectColorfulIcon, viewModelIsSelectColorfulBoolean);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // Uses the same mask, 0x340, under which viewModelIsSelectStoneBoolean was read.
            app.whoo.extensions.ViewExtKt.isVisible(this.selectStoneIcon, viewModelIsSelectStoneBoolean);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // Runs on bit 0x2 or on a model change. A null model or a null flow value passes null
            // text to the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTextView, viewModelDisplayNameGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isSelectColorful
        flag 1 (0x2L): viewModel.displayName
        flag 2 (0x4L): viewModel.isGetColorful
        flag 3 (0x8L): viewModel.isSelectDefault
        flag 4 (0x10L): viewModel.isGetStone
        flag 5 (0x20L): viewModel.isSelectCrystal
        flag 6 (0x40L): viewModel.isSelectStone
        flag 7 (0x80L): viewModel.isGetCrystal
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
