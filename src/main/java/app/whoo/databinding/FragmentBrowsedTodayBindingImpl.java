/*
 * Keeps browsedCountText and careCountText showing the string values of the viewModel's
 * browsedCount and careCount StateFlows. Setting the view model, or either flow emitting, sets
 * bits in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * under the lock, re-registers the flow observers, and writes only the texts whose bits were set.
 * The flag set by invalidateAll forces both texts to refresh.
 */
package app.whoo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.whoo.R;
import app.whoo.common.BlackOutlineTextView;
import app.whoo.ui.mypage.browse.BrowsedTodayViewModel;

import com.jawnnypoo.physicslayout.PhysicsFrameLayout;

import kotlinx.coroutines.flow.StateFlow;

public class FragmentBrowsedTodayBindingImpl extends FragmentBrowsedTodayBinding {

    /**
     * There are no included layouts, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array that mapBindings fills. Slots 0 to 2 (the
        // root and the two count texts) are absent here because they are located by their binding
        // tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parent_view, 3);
        sViewsWithIds.put(R.id.physics_layout, 4);
        sViewsWithIds.put(R.id.close_view, 5);
        sViewsWithIds.put(R.id.social_share, 6);
        sViewsWithIds.put(R.id.instagram, 7);
        sViewsWithIds.put(R.id.appX, 8);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentBrowsedTodayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count: index 0 for the root plus eight views. The private constructor then
        // unpacks the array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentBrowsedTodayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed fields: local id 0 for browsedCount and 1 for careCount, the
        // ids used by onFieldChange and updateStateFlowRegistration.
        super(bindingComponent, root, 2
            , (ConstraintLayout) bindings[8]
            , (BlackOutlineTextView) bindings[1]
            , (BlackOutlineTextView) bindings[2]
            , (ImageView) bindings[5]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[3]
            , (PhysicsFrameLayout) bindings[4]
            , (LinearLayout) bindings[6]
            );
        // Clears the binding tags that mapBindings relied on, and setRootTag then tags the root
        // with this binding.
        this.browsedCountText.setTag(null);
        this.careCountText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-refresh flag so that the first rebind writes both texts even before any
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flag, because 0x8 alone suffices: both text masks,
                // 0xd and 0xe, include that bit.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the id of the viewModel variable
        if (4 == variableId) {
            setViewModel((BrowsedTodayViewModel) variable);
        }
        else {
            // Any id other than 4 is reported back as not set, leaving the binding unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BrowsedTodayViewModel ViewModel) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 2 marks the model itself. It lies in both masks, 0xd and 0xe, so both flows are
            // re-read from the new model.
            mDirtyFlags |= 0x4L;
        }
        // 4 is the same variable id that setVariable checks, so observers of the bindable property
        // see the change.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot passed to updateStateFlowRegistration: 0 for browsedCount
        // and 1 for careCount. Any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBrowsedCount((StateFlow<String>) object, fieldId);
            case 1 :
                return onChangeViewModelCareCount((StateFlow<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBrowsedCount(StateFlow<String> ViewModelBrowsedCount, int fieldId) {
        // fieldId 0 is the whole-value change sent when the flow emits. It sets bit 0 (0x1), which
        // only mask 0xd covers, so only the browsed text is rewritten. Returning true tells the
        // base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCareCount(StateFlow<String> ViewModelCareCount, int fieldId) {
        // Sets bit 1 (0x2), which only mask 0xe covers, so a careCount emission rewrites only
        // careCountText.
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
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so a change arriving during the rebind
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelCareCountToString = null;
        String viewModelBrowsedCountToString = null;
        BrowsedTodayViewModel viewModel = mViewModel;
        StateFlow<String> viewModelCareCount = null;
        StateFlow<String> viewModelBrowsedCount = null;
        String viewModelCareCountGetValue = null;
        String viewModelBrowsedCountGetValue = null;

        // 0xf covers all four bits. With none set, nothing is read and neither text is touched.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is bits 0, 2 and 3: the browsed flow emitted, the model changed, or a full
            // refresh was requested. For example, a careCount emission alone gives 0x2, and 0x2 &
            // 0xd is 0, so this branch is skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.browsedCount
                    viewModelBrowsedCount = viewModel.getBrowsedCount();
                }
                // Called even when the flow is null, so that clearing the model stops observing
                // the previous model's flow in slot 0.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelBrowsedCount);

                if (viewModelBrowsedCount != null) {
                    // read viewModel.browsedCount.getValue()
                    viewModelBrowsedCountGetValue = viewModelBrowsedCount.getValue();
                }

                // A null model, null flow or null value leaves the string null, and null is then
                // passed to setText below.
                if (viewModelBrowsedCountGetValue != null) {
                    // read viewModel.browsedCount.getValue().toString()
                    viewModelBrowsedCountToString = viewModelBrowsedCountGetValue.toString();
                }
            }
            // 0xe is bits 1, 2 and 3: the careCount counterpart of the 0xd check.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.careCount
                    viewModelCareCount = viewModel.getCareCount();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelCareCount);

                if (viewModelCareCount != null) {
                    // read viewModel.careCount.getValue()
                    viewModelCareCountGetValue = viewModelCareCount.getValue();
                }

                if (viewModelCareCountGetValue != null) {
                    // read viewModel.careCount.getValue().toString()
                    viewModelCareCountToString = viewModelCareCountGetValue.toString();
                }
            }
        }
        // Repeats the mask so the text is written only when its value was recomputed. Otherwise
        // the local string would still be null and would wipe the count on screen.
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.browsedCountText, viewModelBrowsedCountToString);
        }
        // Same guard for careCountText, using mask 0xe.
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.careCountText, viewModelCareCountToString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.browsedCount
        flag 1 (0x2L): viewModel.careCount
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
