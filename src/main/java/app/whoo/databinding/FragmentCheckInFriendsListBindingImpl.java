/*
 * Binds the check-in friends list layout to a CheckInFriendsListViewModel. The constructor
 * collects the inflated views into an array indexed by slot, hands them to the parent class, and
 * marks everything dirty. setViewModel and the LiveData change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes a snapshot of those bits under the
 * lock and updates only the views whose inputs changed. notFoundVisible drives the visibility of
 * friendNotFoundView, and filterText is bound two-way to yourWorldMessage, whose inverse listener
 * writes edits back into the view model.
 */
package app.whoo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.whoo.R;

public class FragmentCheckInFriendsListBindingImpl extends FragmentCheckInFriendsListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the layout ids of views without binding expressions to their slot in the bindings
        // array. Slots 0 to 3 are absent here; they are the root and the views whose tags the
        // constructor clears after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.user_page_bottom_sheet_handle, 4);
        sViewsWithIds.put(R.id.loaded_layout, 5);
        sViewsWithIds.put(R.id.profile, 6);
        sViewsWithIds.put(R.id.name_textView, 7);
        sViewsWithIds.put(R.id.your_world, 8);
        sViewsWithIds.put(R.id.check_in_number_of_friends_area, 9);
        sViewsWithIds.put(R.id.number_of_friends, 10);
        sViewsWithIds.put(R.id.recyclerview, 11);
        sViewsWithIds.put(R.id.check_in_friends_add_button, 12);
        sViewsWithIds.put(R.id.check_in_added_friends, 13);
        sViewsWithIds.put(R.id.add_button, 14);
        sViewsWithIds.put(R.id.close_button, 15);
        sViewsWithIds.put(R.id.indicator, 16);
    }

    public FragmentCheckInFriendsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the size of the bindings array, covering slots 0 through 16; 16 is the highest
        // index used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentCheckInFriendsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed LiveData fields, matching local ids 0 and 1 in
        // onFieldChange. Slot 4 is the included handle layout: it is wrapped with
        // BottomSheetHandleBinding.bind only when the view was found, and is null otherwise.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (app.whoo.ui.component.BottomSheetCloseButton) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , bindings[4] != null ? app.whoo.databinding.BottomSheetHandleBinding.bind((android.view.View) bindings[4]) : null
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            );
        // Clears the tags that were used to locate these views while mapping; setRootTag then
        // associates the root view with this binding.
        this.contents.setTag(null);
        this.friendNotFoundView.setTag(null);
        this.halfModalSample.setTag(null);
        this.yourWorldMessage.setTag(null);
        setRootTag(root);
        // Starts with the full-invalidation flag, so the first executeBindings pass fills every
        // bound view and installs the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 is enough to refresh everything, because the masks 0xd and 0xe
                // both contain bit 0x8: 0x8 & 0xd = 0x8, which is nonzero. Flag 3 alone also
                // triggers the watcher setup.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from the first set flag until executeBindings clears mDirtyFlags to 0.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is the only one accepted. Any other id returns false and changes nothing,
        // and an object of the wrong type fails the cast.
        if (4 == variableId) {
            setViewModel((app.whoo.ui.checkin.friends.CheckInFriendsListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.whoo.ui.checkin.friends.CheckInFriendsListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 2 is in both masks 0xd and 0xe, so a new view model causes both LiveData fields
            // to be read again and their observers to be re-registered.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration: 0 is notFoundVisible and
        // 1 is filterText. Unknown ids return false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNotFoundVisible((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelFilterText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNotFoundVisible(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelNotFoundVisible, int fieldId) {
        // Only fieldId 0, the LiveData value change, marks flag 0. Any other field id returns
        // false and leaves mDirtyFlags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFilterText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFilterText, int fieldId) {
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
        synchronized(this) {
            // Taking the snapshot and clearing under the lock means a change that arrives while
            // views are being set adds fresh bits and schedules another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelNotFoundVisibleViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelNotFoundVisible = null;
        java.lang.Boolean viewModelNotFoundVisibleGetValue = null;
        java.lang.String viewModelFilterTextGetValue = null;
        boolean viewModelNotFoundVisibleGetValueBoolean = false;
        app.whoo.ui.checkin.friends.CheckInFriendsListViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFilterText = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers flags 0, 2 and 3: notFoundVisible changed, the view model was replaced,
            // or a full invalidation.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.notFoundVisible
                        viewModelNotFoundVisible = viewModel.getNotFoundVisible();
                    }
                    // This runs even when the LiveData is null, so the observation on a previous
                    // view model's LiveData is dropped.
                    updateLiveDataRegistration(0, viewModelNotFoundVisible);


                    if (viewModelNotFoundVisible != null) {
                        // read viewModel.notFoundVisible.getValue()
                        viewModelNotFoundVisibleGetValue = viewModelNotFoundVisible.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.notFoundVisible.getValue())
                    viewModelNotFoundVisibleGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNotFoundVisibleGetValue);
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelNotFoundVisibleGetValueBoolean) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.notFoundVisible.getValue()) ? View.VISIBLE : View.GONE
                    viewModelNotFoundVisibleViewVISIBLEViewGONE = ((viewModelNotFoundVisibleGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xe covers flags 1, 2 and 3: filterText changed, the view model was replaced, or a
            // full invalidation.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.filterText
                    viewModelFilterText = viewModel.getFilterText();
                }
                // Registers under local id 1, which routes later value changes to
                // onChangeViewModelFilterText and sets flag 0x2.
                updateLiveDataRegistration(1, viewModelFilterText);


                if (viewModelFilterText != null) {
                    // read viewModel.filterText.getValue()
                    viewModelFilterTextGetValue = viewModelFilterText.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null view model, a null LiveData or a null value all unbox to false, which yields
            // GONE.
            this.friendNotFoundView.setVisibility(viewModelNotFoundVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // With no view model or an unset value, the text is set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.yourWorldMessage, viewModelFilterTextGetValue);
        }
        // Only flag 3 reaches this, so the watcher is installed on full invalidation and not on
        // each value change.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.yourWorldMessage, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, yourWorldMessageandroidTextAttrChanged);
        }
    }
    // Writes the edited text back into viewModel.filterText
    private androidx.databinding.InverseBindingListener yourWorldMessageandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads the current edit text and stores it in filterText. If either the view model or its
        // filterText is null, the edit is dropped. A successful setValue fires the observer
        // registered under id 1, which schedules a rebind of yourWorldMessage.
        @Override
        public void onChange() {
            // Inverse of viewModel.filterText.getValue()
            //         is viewModel.filterText.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(yourWorldMessage);
            // localize variables for thread safety
            // viewModel
            app.whoo.ui.checkin.friends.CheckInFriendsListViewModel viewModel = mViewModel;
            // viewModel.filterText != null
            boolean viewModelFilterTextJavaLangObjectNull = false;
            // viewModel.filterText.setValue((java.lang.String) callbackArg_0)
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFilterText = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // mViewModel is copied to a local first, so a concurrent setViewModel cannot swap it
            // between the null check and its use.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelFilterText = viewModel.getFilterText();

                viewModelFilterTextJavaLangObjectNull = (viewModelFilterText) != (null);
                if (viewModelFilterTextJavaLangObjectNull) {




                    // Writes on the caller's thread; setValue on MutableLiveData must be called on
                    // the main thread.
                    viewModelFilterText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.notFoundVisible
        flag 1 (0x2L): viewModel.filterText
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): safeUnbox(viewModel.notFoundVisible.getValue()) is false
        flag 5 (0x20L): safeUnbox(viewModel.notFoundVisible.getValue()) is true
    flag mapping end*/
}
