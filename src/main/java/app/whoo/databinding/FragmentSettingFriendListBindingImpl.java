/*
 * Implements the friend-list data binding, keeping searchEditText and the view model's filterText
 * LiveData in step in both directions. A change arrives through setViewModel, through
 * onFieldChange when the observed LiveData changes, or through invalidateAll; each one sets a bit
 * in mDirtyFlags and requests a rebind. executeBindings later consumes those bits: it re-reads
 * filterText, updates the LiveData registration and sets the text. On a full invalidation it also
 * installs a text watcher whose inverse listener writes edits back into filterText. Each method
 * that reads or changes mDirtyFlags does so inside synchronized(this).
 */
package app.whoo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.whoo.R;

public class FragmentSettingFriendListBindingImpl extends FragmentSettingFriendListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs that have no binding expression to their slot in the array filled by
        // mapBindings; as the constructor's casts show, slots 0 to 2 hold the root, contents and
        // searchEditText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.half_modal_bottom_sheet_handle, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.settings_item_scroll_view, 5);
        sViewsWithIds.put(R.id.recyclerview, 6);
        sViewsWithIds.put(R.id.friend_not_found_view, 7);
        sViewsWithIds.put(R.id.empty_view, 8);
        sViewsWithIds.put(R.id.empty_text, 9);
        sViewsWithIds.put(R.id.add_button, 10);
        sViewsWithIds.put(R.id.close_button, 11);
        sViewsWithIds.put(R.id.indicator, 12);
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener searchEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the edit text's content changes, once executeBindings has installed the
        // watcher, and copies the current text into viewModel.filterText; if the model or its
        // filterText is null, the edit is not written anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.filterText.getValue()
            //         is viewModel.filterText.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchEditText);
            // viewModel.filterText != null
            boolean viewModelFilterTextJavaLangObjectNull = false;
            // viewModel
            app.whoo.ui.setting.account.friendList.SettingFriendListViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.filterText
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFilterText = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelFilterText = viewModel.getFilterText();

                viewModelFilterTextJavaLangObjectNull = (viewModelFilterText) != (null);
                if (viewModelFilterTextJavaLangObjectNull) {




                    viewModelFilterText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public FragmentSettingFriendListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: indices 0 to 12, covering the three tagged views and the ten IDs in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentSettingFriendListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, since only viewModel.filterText is observed, as local
        // field 0. The included handle is wrapped only when its view was found; otherwise null is
        // passed.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[10]
            , (app.whoo.ui.component.BottomSheetCloseButton) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            , bindings[3] != null ? BottomSheetHandleBinding.bind((android.view.View) bindings[3]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags of the three views held in slots 0 to 2.
        this.contents.setTag(null);
        this.searchEditText.setTag(null);
        this.settingPage.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first executeBindings sets the text and installs the
        // watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone makes both checks in executeBindings true, so
                // no other bit is needed.
                mDirtyFlags = 0x4L;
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
        // 4: variable id of viewModel
        if (4 == variableId) {
            // The cast throws ClassCastException for an object that is not a
            // SettingFriendListViewModel. Any other ID returns false, telling the caller that the
            // variable is not part of this layout.
            setViewModel((app.whoo.ui.setting.account.friendList.SettingFriendListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.whoo.ui.setting.account.friendList.SettingFriendListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 1; executeBindings handles it like flag 0, re-reading filterText from the new
            // model without installing the watcher again.
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of variable ID 4 before the rebind is scheduled.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the filterText LiveData registered in executeBindings; any other ID is
        // not tracked and reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFilterText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFilterText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFilterText, int fieldId) {
        // 0: change of all properties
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
        // The flags are copied and cleared under the lock, so a change that arrives during binding
        // sets fresh bits and is handled on the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelFilterTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFilterText = null;
        app.whoo.ui.setting.account.friendList.SettingFriendListViewModel viewModel = mViewModel;

        // 0x7 matches any of the three flags. For example, a fresh binding after setViewModel
        // holds 0x4 | 0x2 = 0x6, so the text is set and the watcher is installed; a later
        // filterText change gives 0x1, which updates only the text.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.filterText
                    viewModelFilterText = viewModel.getFilterText();
                }
                // Registration for local field 0 follows the current LiveData, including null when
                // there is no model, so a replaced model's LiveData is swapped for the new one.
                updateLiveDataRegistration(0, viewModelFilterText);


                if (viewModelFilterText != null) {
                    // read viewModel.filterText.getValue()
                    viewModelFilterTextGetValue = viewModelFilterText.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // When there is no model or LiveData, the value passed here is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchEditText, viewModelFilterTextGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only when flag 2 is set, which invalidateAll does, so the inverse listener is
            // attached on a full invalidation rather than on every text update.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchEditTextandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.filterText
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
