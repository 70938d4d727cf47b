/*
 * Binds the settings layout: it maps the inflated views into the base-class fields and keeps
 * nameTextView's text in step with the view model's displayName StateFlow. Bits in mDirtyFlags
 * record what changed: 0x1 is the flow's value, 0x2 the view model and 0x4 a full refresh.
 * setViewModel, onFieldChange and invalidateAll set these bits and ask for a rebind.
 * executeBindings then reads and clears the bits under the lock, re-registers the flow observer
 * and writes the current string to the text view; it writes no other view.
 */
package app.whoo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBindingKtx;

import app.whoo.R;

public class FragmentSettingsZenlyMigrationBindingImpl extends FragmentSettingsZenlyMigrationBinding {

    /**
     * No included layouts are declared here, so the handle sits in the bindings array as a plain
     * view at slot 3, and the constructor binds it itself.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 to 2 are missing from this
        // map because those views are found by their binding tags, which the constructor later
        // clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.half_modal_bottom_sheet_handle, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.user_imageView, 5);
        sViewsWithIds.put(R.id.upload_zenly_migration_text, 6);
        sViewsWithIds.put(R.id.upload_zenly_migration_description, 7);
        sViewsWithIds.put(R.id.upload_zenly_migration_progress, 8);
        sViewsWithIds.put(R.id.upload_zenly_migration_progress_text, 9);
        sViewsWithIds.put(R.id.upload_zenly_migration_uploading_text, 10);
        sViewsWithIds.put(R.id.upload_zenly_migration_uploading_notice, 11);
        sViewsWithIds.put(R.id.upload_zenly_migration_complete_image, 12);
        sViewsWithIds.put(R.id.upload_zenly_migration_complete_text, 13);
        sViewsWithIds.put(R.id.upload_zenly_migration_complete_description, 14);
        sViewsWithIds.put(R.id.upload_zenly_migration_failure_image, 15);
        sViewsWithIds.put(R.id.upload_zenly_migration_failure_text, 16);
        sViewsWithIds.put(R.id.upload_zenly_migration_failure_description, 17);
        sViewsWithIds.put(R.id.upload_zenly_migration_retry_text, 18);
        sViewsWithIds.put(R.id.upload_zenly_migration_retry_description, 19);
        sViewsWithIds.put(R.id.close_button, 20);
    }

    public FragmentSettingsZenlyMigrationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the array length, covering slots 0 to 20; 20 is the highest slot used in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the type of its base-class field. For example, slot 20 becomes
     * closeButton, slot 0 the root frame and slot 2 nameTextView.
     */
    private FragmentSettingsZenlyMigrationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed fields: only local field 0, the displayName flow, is
        // watched. If slot 3 is null, the handle binding passed up is null.
        super(bindingComponent, root, 1
            , (app.whoo.ui.component.BottomSheetCloseButton) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (bindings[3] != null) ? app.whoo.databinding.BottomSheetHandleBinding.bind((android.view.View) bindings[3]) : null
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
            );
        // Clears the tags that mapBindings used to find these three views.
        this.contents.setTag(null);
        this.nameTextView.setTag(null);
        this.settingZenlyMigrationpPage.setTag(null);
        // Stores this binding on the root view so a later lookup on the same view can find it.
        setRootTag(root);
        // Marks the binding fully dirty, so the first pass writes the name even before any view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones initial value with just the
                // full-refresh bit.
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit remains; executeBindings clears them all.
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
        // Only variable id 4 is accepted and routed to setViewModel. Any other id returns false so
        // the caller knows the variable was not applied, and a value of the wrong type makes the
        // cast throw.
        if (4 == variableId) {
            setViewModel((app.whoo.ui.setting.zenly.migration.ZenlyMigrationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.whoo.ui.setting.zenly.migration.ZenlyMigrationViewModel ViewModel) {
        // Stored before the bit is set, so the pending rebind reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Reports property 4, the same id that setVariable accepts.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the displayName flow registered in executeBindings. Returning true
        // tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDisplayName((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDisplayName(kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelDisplayName, int fieldId) {
        // Only fieldId 0 counts as a change in the flow's value; any other id is ignored and
        // returns false.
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
        // Reads and clears the bits in one locked step, so a change marked while this pass runs
        // survives for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDisplayNameGetValue = null;
        app.whoo.ui.setting.zenly.migration.ZenlyMigrationViewModel viewModel = mViewModel;
        kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelDisplayName = null;

        // 0x7 covers all three bits, so any kind of change re-reads the flow and its value.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.displayName
                    viewModelDisplayName = viewModel.getDisplayName();
                }
                // Swaps the observer on local field 0 to the current flow. With no model this
                // passes null and nothing is observed.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelDisplayName);


                // With no model or no flow, the string stays null and null is written to the text
                // view.
                if (viewModelDisplayName != null) {
                    // read viewModel.displayName.getValue()
                    viewModelDisplayNameGetValue = viewModelDisplayName.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The adapter skips the write when the text already matches.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTextView, viewModelDisplayNameGetValue);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll overwrites it with 0x4 before the
     * first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
