/*
 * Fills in the pops binding: it collects views from the inflated tree into an indexed array, hands
 * them to the base class, and tracks what needs re-binding in the bit set mDirtyFlags, which is
 * guarded by synchronized(this). Setting a view model or a change reported from one of the two
 * observed StateFlows sets bits and requests a rebind. executeBindings later takes and clears the
 * bits, reads the worldRank and DisplayName flows, re-registers observers on them and sets two
 * TextViews. Bit 0x1 is worldRank, 0x2 is DisplayName, 0x4 is the view model and 0x8 is a full
 * refresh.
 */
package app.whoo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.whoo.R;

public class FragmentPopsBindingImpl extends FragmentPopsBinding {

    /**
     * No included layouts are registered here. The handle include is found through its id like the
     * other views, at index 4.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps resource ids to slots in the bindings array. Indices 0 to 3 are missing from the
        // map because those views are found through their tags, and the constructor clears those
        // tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.my_page_bottom_sheet_handle, 4);
        sViewsWithIds.put(R.id.top_view, 5);
        sViewsWithIds.put(R.id.horizontal_scroll_view, 6);
        sViewsWithIds.put(R.id.pops_number_container, 7);
        sViewsWithIds.put(R.id.pops_number, 8);
        sViewsWithIds.put(R.id.physics_layout_container, 9);
        sViewsWithIds.put(R.id.physics_layout, 10);
        sViewsWithIds.put(R.id.pops_close_button, 11);
        sViewsWithIds.put(R.id.pops_number_title, 12);
        sViewsWithIds.put(R.id.header, 13);
        sViewsWithIds.put(R.id.user_icon, 14);
        sViewsWithIds.put(R.id.tab_layout_container, 15);
        sViewsWithIds.put(R.id.tab_layout, 16);
        sViewsWithIds.put(R.id.pager, 17);
        sViewsWithIds.put(R.id.close_button, 18);
        sViewsWithIds.put(R.id.indicator, 19);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public FragmentPopsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for a 20-slot array, indices 0 to 19, matching the largest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentPopsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 as the local field count, matching the two observed flows: slot 0 is worldRank
        // and slot 1 is DisplayName. The handle is wrapped only when index 4 was found.
        super(bindingComponent, root, 2
            , (app.whoo.ui.component.BottomSheetCloseButton) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (app.whoo.ui.mypage.pops.NonScrollableHorizontalScrollView) bindings[6]
            , (android.widget.FrameLayout) bindings[19]
            , bindings[4] != null ? app.whoo.databinding.BottomSheetHandleBinding.bind((android.view.View) bindings[4]) : null
            , (androidx.viewpager2.widget.ViewPager2) bindings[17]
            , (com.jawnnypoo.physicslayout.PhysicsFrameLayout) bindings[10]
            , (android.widget.ScrollView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[16]
            , (com.google.android.material.card.MaterialCardView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[14]
            );
        // These four views were located through their tags, and the tags are cleared once the
        // views are stored.
        this.contents.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.rankingText.setTag(null);
        // Stores this binding on the root view, so it can be retrieved from the view later.
        setRootTag(root);
        // Forces a first full bind, so the texts are set before any view model change happens.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x8 lies in both the 0xd and 0xe masks used in
                // executeBindings, so both the rank text and the name text are recomputed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-refresh bit, means a bind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4: viewModel
        if (4 == variableId) {
            setViewModel((app.whoo.ui.mypage.pops.PopsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.whoo.ui.mypage.pops.PopsViewModel ViewModel) {
        // Bit 0x4 is in both masks, because a new model means different flows for both texts. For
        // a null model, both texts are recomputed with null flows.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the ones registered in executeBindings. Returning true tells the
        // base class a rebind is needed, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelWorldRank((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelDisplayName((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelWorldRank(kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelWorldRank, int fieldId) {
        // 0: any property
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayName(kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelDisplayName, int fieldId) {
        // 0: any property
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives while binding is
        // in progress then sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDisplayNameGetValue = null;
        boolean viewModelWorldRankIsNull = false;
        app.whoo.ui.mypage.pops.PopsViewModel viewModel = mViewModel;
        java.lang.String viewModelWorldRankGetValue = null;
        java.lang.String viewModelWorldRankRankingTextAndroidStringPopsRankingNotExistsRankingTextResourcesGetStringR0 = null;

        // 0xf covers all four input bits. Without any of them, only the text-setting checks below
        // run, and they find nothing to do.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd combines worldRank, viewModel and full refresh, the only changes that can alter
            // the rank text.
            if ((dirtyFlags & 0xdL) != 0) {
                    // read viewModel != null ? viewModel.worldRank : null
                    kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelWorldRank = null;
                if (viewModel != null) {
                    // read viewModel.worldRank
                    viewModelWorldRank = viewModel.getWorldRank();
                }

                // Moves the slot 0 observer onto the current flow, so later emissions reach
                // onFieldChange with localFieldId 0.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelWorldRank);

                if (viewModelWorldRank != null) {
                    // read viewModel.worldRank.getValue()
                    viewModelWorldRankGetValue = viewModelWorldRank.getValue();
                }


                // read viewModel.worldRank.getValue() == null
                viewModelWorldRankIsNull = viewModelWorldRankGetValue == null;
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelWorldRankIsNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // Chooses the rank text. A null value shows the pops_ranking_not_exists string
                // from rankingText's resources, and otherwise the value itself is shown. For
                // example, with no view model the flow is null, its value stays null, and the
                // placeholder string appears.
                if((dirtyFlags & 0xdL) != 0) {
                        // read viewModel.worldRank.getValue() == null ? rankingText.getResources().getString(R.string.pops_ranking_not_exists) : viewModel.worldRank.getValue()
                        viewModelWorldRankRankingTextAndroidStringPopsRankingNotExistsRankingTextResourcesGetStringR0 = ((viewModelWorldRankIsNull) ? (rankingText.getResources().getString(R.string.pops_ranking_not_exists)) : (viewModelWorldRankGetValue));
                }
            }
            // 0xe combines DisplayName, viewModel and full refresh, the inputs of the name text.
            if ((dirtyFlags & 0xeL) != 0) {


                    // read viewModel != null ? viewModel.DisplayName : null
                    kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelDisplayName = null;
                if (viewModel != null) {
                    // read viewModel.DisplayName
                    viewModelDisplayName = viewModel.getDisplayName();
                }

                // Slot 1 follows DisplayName the same way slot 0 follows worldRank.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelDisplayName);

                if (viewModelDisplayName != null) {
                    // read viewModel.DisplayName.getValue()
                    viewModelDisplayNameGetValue = viewModelDisplayName.getValue();
                }
            }
        }
        // Sets the name text only when a name-related bit was set.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelDisplayNameGetValue);
        }
        // When only DisplayName emits, the flags are 0x2, and 0x2 & 0xd is 0, so the rank text is
        // left untouched.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rankingText, viewModelWorldRankRankingTextAndroidStringPopsRankingNotExistsRankingTextResourcesGetStringR0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.worldRank
        flag 1 (0x2L): viewModel.DisplayName
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.worldRank.getValue() == null ? rankingText.getResources().getString(R.string.pops_ranking_not_exists) : viewModel.worldRank.getValue()
        flag 5 (0x20L): viewModel.worldRank.getValue() == null ? rankingText.getResources().getString(R.string.pops_ranking_not_exists) : viewModel.worldRank.getValue()
    flag mapping end*/
}
