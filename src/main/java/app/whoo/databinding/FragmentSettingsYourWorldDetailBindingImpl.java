/*
 * Implements the abstract your-world detail binding and keeps its click handlers in step with the
 * view model. The constructor maps the layout's eleven views into an array, hands them to the
 * superclass in its parameter order, clears the tags of six views and marks everything dirty.
 * setViewModel, directly or through setVariable, sets a change bit and requests a rebind;
 * executeBindings later takes and clears the bits under the lock and attaches one shared listener,
 * forwarding to the view model's onClickOpenRange, to the close view and the four option views.
 */
package app.whoo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.whoo.R;

public class FragmentSettingsYourWorldDetailBindingImpl extends FragmentSettingsYourWorldDetailBinding {

    /**
     * No included layouts, so mapBindings has none to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The views listed here are found by id and placed at indices 6 to 10 of the bindings array;
     * indices 0 to 5 are the views whose tags the constructor clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottom_dialog_title, 6);
        sViewsWithIds.put(R.id.bottom_dialog_first_separator, 7);
        sViewsWithIds.put(R.id.bottom_dialog_second_separator, 8);
        sViewsWithIds.put(R.id.bottom_dialog_third_separator, 9);
        sViewsWithIds.put(R.id.bottom_dialog_last_separator, 10);
    }
    /**
     * Created lazily on the first rebind with a view model and reused afterwards, so rebinding
     * rebinds the same object instead of allocating a new one.
     */
    private OnClickListenerImpl mViewModelOnClickOpenRangeAndroidViewViewOnClickListener;

    public FragmentSettingsYourWorldDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, covering indices 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsYourWorldDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which matches onFieldChange always
        // returning false; arguments follow the superclass parameter order, so bindings[5] becomes
        // close and bindings[0] becomes contents.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.close.setTag(null);
        this.contents.setTag(null);
        this.settingsYourWorldPrivate.setTag(null);
        this.settingsYourWorldPublic.setTag(null);
        this.settingsYourWorldPublicForFriend.setTag(null);
        this.settingsYourWorldPublicForMe.setTag(null);
        setRootTag(root);
        // Ensures the first pass runs and wires the listeners, which stay null until a view model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the initial all-ones value with the single
                // 0x2 bit that still passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock the writers use, so a bit set by another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the id that notifyPropertyChanged also uses for the view model is accepted; any
        // other id returns false so the caller knows the variable was not consumed.
        if (4 == variableId) {
            // A value of the wrong type throws ClassCastException here.
            setViewModel((app.whoo.ui.setting.account.yourworld.SettingYourWorldDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.whoo.ui.setting.account.yourworld.SettingYourWorldDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the bindable property hear of the change before the rebind is requested.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setViewModel arriving during this pass
            // sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.whoo.ui.setting.account.yourworld.SettingYourWorldDetailViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnClickOpenRangeAndroidViewViewOnClickListener = null;

        // After construction dirtyFlags is 0x2, so 0x2 & 0x3 = 0x2 passes; with a null view model
        // the listener stays null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel::onClickOpenRange
                    viewModelOnClickOpenRangeAndroidViewViewOnClickListener = (((mViewModelOnClickOpenRangeAndroidViewViewOnClickListener == null) ? (mViewModelOnClickOpenRangeAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickOpenRangeAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null listener removes any earlier one, so clearing the view model also stops
            // clicks from reaching it.
            this.close.setOnClickListener(viewModelOnClickOpenRangeAndroidViewViewOnClickListener);
            this.settingsYourWorldPrivate.setOnClickListener(viewModelOnClickOpenRangeAndroidViewViewOnClickListener);
            this.settingsYourWorldPublic.setOnClickListener(viewModelOnClickOpenRangeAndroidViewViewOnClickListener);
            this.settingsYourWorldPublicForFriend.setOnClickListener(viewModelOnClickOpenRangeAndroidViewViewOnClickListener);
            this.settingsYourWorldPublicForMe.setOnClickListener(viewModelOnClickOpenRangeAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private app.whoo.ui.setting.account.yourworld.SettingYourWorldDetailViewModel value;
        /**
         * Returns null for a null view model, so the caller installs no listener instead of one
         * that would dereference null.
         */
        public OnClickListenerImpl setValue(app.whoo.ui.setting.account.yourworld.SettingYourWorldDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to whichever view model the last rebind stored, passing the clicked view so
            // one handler can serve all five views.
            this.value.onClickOpenRange(arg0); 
        }
    }

}
