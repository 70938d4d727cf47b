/*
 * Binds the category screen's views and keeps its search field's text in step with a
 * CategoryViewModel. The constructor maps the layout into a 12-slot view array, hands those views
 * to the superclass and forces a first full bind. setViewModel and changes from the observed
 * LiveData both set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the object's lock, reads the current text and writes it into the edit
 * text. The LiveData observer sits in local field slot 0 and is re-registered on every bind, so
 * swapping the view model moves the observation to the new LiveData.
 */
package app.whoo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.whoo.R;
import app.whoo.ui.checkin.category.CategoryViewModel;

public class FragmentCategoryBindingImpl extends FragmentCategoryBinding {

    /**
     * No included layouts are declared, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found only by id get fixed slots 3 to 11 in the bindings array; slots 0 to 2 hold
        // the root, the contents layout and the search text field, which the constructor reads and
        // untags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.category_bottom_sheet_handle, 3);
        sViewsWithIds.put(R.id.category, 4);
        sViewsWithIds.put(R.id.category_top, 5);
        sViewsWithIds.put(R.id.at_place_area, 6);
        sViewsWithIds.put(R.id.search_category_text_hint, 7);
        sViewsWithIds.put(R.id.search_category_text_delete_button, 8);
        sViewsWithIds.put(R.id.recyclerview, 9);
        sViewsWithIds.put(R.id.close_button, 10);
        sViewsWithIds.put(R.id.indicator, 11);
    }

    public FragmentCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve is the total slot count: three tagged views plus the nine id-mapped entries
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, here only the search text LiveData. Slot
        // 3 may be null, and then the handle binding is passed as null instead of being bound.
        super(bindingComponent, root, 1
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (bindings[3] != null) ? app.whoo.databinding.BottomSheetHandleBinding.bind((View) bindings[3]) : null
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (app.whoo.ui.component.BottomSheetCloseButton) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags these three views carried in the layout; the root then gets the
        // binding's own tag.
        this.contents.setTag(null);
        this.halfModalSample.setTag(null);
        this.searchCategoryText.setTag(null);
        setRootTag(root);
        // Starts the first bind with a bit set that falls inside executeBindings's 0x7 mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x4 alone falls inside the 0x7 mask, so the next
                // executeBindings recomputes everything, and finer bits set earlier are not
                // needed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts; there are no included bindings whose pending state would also
            // need checking.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is the view model; any other id is rejected with false, and an object of
        // the wrong type for id 4 throws a ClassCastException.
        if (4 == variableId) {
            setViewModel((CategoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CategoryViewModel ViewModel) {
        // The field is written before the flag so the bind pass that follows sees the new model; a
        // null model makes that pass drop the LiveData registration and pass null text.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of property 4, the same id setVariable accepts, before scheduling the
        // rebind.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the search text LiveData that executeBindings registers.
            case 0 :
                return onChangeViewModelSearchCategoryText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSearchCategoryText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSearchCategoryText, int fieldId) {
        // Field id 0 stands for a change to the LiveData as a whole: it sets bit 0x1 and returns
        // true so a rebind follows; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and causes another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchCategoryText = null;
        java.lang.String viewModelSearchCategoryTextGetValue = null;
        app.whoo.ui.checkin.category.CategoryViewModel viewModel = mViewModel;

        // All three bits lead to the same work, so any change re-reads the whole chain. Example:
        // after setViewModel the flags are 0x2, 0x2 & 0x7 is nonzero, so the LiveData is fetched,
        // observed and its value copied into the field.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.searchCategoryText
                    viewModelSearchCategoryText = viewModel.getSearchCategoryText();
                }
                // Runs even when the LiveData is null, which drops the observer left from an
                // earlier view model.
                updateLiveDataRegistration(0, viewModelSearchCategoryText);


                if (viewModelSearchCategoryText != null) {
                    // read viewModel.searchCategoryText.getValue()
                    viewModelSearchCategoryTextGetValue = viewModelSearchCategoryText.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A missing view model, LiveData or value all reach this call as null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchCategoryText, viewModelSearchCategoryTextGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.searchCategoryText
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
