/*
 * Keeps the two render-type buttons' selected state in step with the view model's isSatellite
 * LiveData and sends their clicks back to the model. Setting the model, or a change in the
 * LiveData, ORs a bit into mDirtyFlags and requests a rebind. executeBindings snapshots and clears
 * those bits under the lock, re-reads isSatellite, re-registers the LiveData in observer slot 0
 * and selects one of the two buttons. Click and haptic touch listeners are attached only on passes
 * that carry bit 0x4, which invalidateAll sets, and clicks arrive at _internalCallbackOnClick
 * tagged with the source id given to each OnClickListener.
 */
package app.whoo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.whoo.R;

public class DialogFragmentMapRenderTypeBindingImpl extends DialogFragmentMapRenderTypeBinding implements app.whoo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only handle and rocket have id-based slots, 3 and 4; the root and both buttons are found
        // by binding tags and fill slots 0 to 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.handle, 3);
        sViewsWithIds.put(R.id.rocket, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Both listeners forward to _internalCallbackOnClick: source id 1 is attached to
     * renderTypeStandard and id 2 to renderTypeSatellite.
     */
    private final android.view.View.OnClickListener mCallback1;

    public DialogFragmentMapRenderTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the mapping array: root, two buttons, handle and rocket.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogFragmentMapRenderTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 reserves one observable slot, index 0, which executeBindings uses for the isSatellite
        // LiveData; slot 2 is the satellite button and slot 1 the standard one.
        super(bindingComponent, root, 1
            , bindings[3] != null ? app.whoo.databinding.BottomSheetHandleBinding.bind((View) bindings[3]) : null
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Binding tags are only needed for the mapping scan, so they are cleared once the views
        // are found.
        this.mboundView0.setTag(null);
        this.renderTypeSatellite.setTag(null);
        this.renderTypeStandard.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new app.whoo.generated.callback.OnClickListener(this, 2);
        mCallback1 = new app.whoo.generated.callback.OnClickListener(this, 1);
        // Runs last so the first pass sees the listeners already created and attaches them under
        // bit 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough because 0x4 falls inside the 0x7 mask, so
                // a full pass also re-reads the model.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
    	synchronized(this) {
    		return mDirtyFlags != 0;
    	}
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch(localFieldId) {
            case 0 :
                // Slot 0 is the one filled by updateLiveDataRegistration(0, ...) in
                // executeBindings.
                return onChangeViewModelIsSatellite((androidx.lifecycle.LiveData<java.lang.Boolean>) observable, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsSatellite(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsSatellite, int fieldId) {
        // field id 0 stands for all properties
        if (fieldId == 0) {
            synchronized(this) {
                    // Marks isSatellite as changed; returning true makes ViewDataBinding schedule
                    // a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Other field ids are ignored and do not cause a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id of viewModel
        if (4 == variableId) {
            // 4 is the viewModel variable id; any other id is reported as not set.
            setViewModel((app.whoo.ui.maps.render_type.RenderTypeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable app.whoo.ui.maps.render_type.RenderTypeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 means the model object itself changed, which the 0x7 check treats the same
            // as a LiveData change.
            mDirtyFlags |= 0x2L;
        }
        // 4 (BR.viewModel) is the viewModel variable id, the same id setVariable checks.
        notifyPropertyChanged(4);
        // requestRebind schedules executeBindings rather than running it at once, so several
        // changes before the next frame lead to one pass.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a change arriving during the rest of this pass sets
            // fresh bits and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsSatellite = null;
        java.lang.Boolean viewModelIsSatelliteGetValue = null;
        app.whoo.ui.maps.render_type.RenderTypeViewModel viewModel = mViewModel;
        boolean viewModelIsSatelliteGetValueBoolean1 = false;
        boolean viewModelIsSatelliteGetValueBoolean2 = false;
        boolean viewModelIsSatelliteGetValueBooleanViewModelIsSatelliteGetValue = false;

        // Each of the three bits can change which button is selected, so any of them leads to a
        // fresh read.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isSatellite
                    viewModelIsSatellite = viewModel.isSatellite();
                }
                // Runs even when viewModel is null, so the LiveData of a previous model stops
                // being observed in slot 0.
                updateLiveDataRegistration(0, viewModelIsSatellite);

                if (viewModelIsSatellite != null) {
                    // read viewModel.isSatellite.getValue()
                    viewModelIsSatelliteGetValue = viewModelIsSatellite.getValue();
                }

                // read safeUnbox(viewModel.isSatellite.getValue())
                viewModelIsSatelliteGetValueBoolean1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSatelliteGetValue);
            // read !safeUnbox(viewModel.isSatellite.getValue())
            viewModelIsSatelliteGetValueBooleanViewModelIsSatelliteGetValue = !viewModelIsSatelliteGetValueBoolean1;
            // read safeUnbox(!safeUnbox(viewModel.isSatellite.getValue()))
            viewModelIsSatelliteGetValueBoolean2 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSatelliteGetValueBooleanViewModelIsSatelliteGetValue);
        }
        // Example: isSatellite holding true selects satellite and deselects standard; a null
        // model, a null LiveData or a null value unboxes to false, so standard is selected.
        if ((dirtyFlags & 0x7L) != 0) {

            this.renderTypeSatellite.setSelected(viewModelIsSatelliteGetValueBoolean1);
            this.renderTypeStandard.setSelected(viewModelIsSatelliteGetValueBoolean2);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on 0x4 passes because the callbacks read mViewModel at click time and
            // need no re-attachment when the model changes.
            this.renderTypeSatellite.setOnClickListener(mCallback2);
            app.whoo.extensions.ViewExtensionsKt.setHapticTouchListener(this.renderTypeSatellite, true);
            this.renderTypeStandard.setOnClickListener(mCallback1);
            app.whoo.extensions.ViewExtensionsKt.setHapticTouchListener(this.renderTypeStandard, true);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reading the field at click time means a model set after the listeners were attached
        // still gets the click; with no model the click does nothing.
        app.whoo.ui.maps.render_type.RenderTypeViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Satellite button, source 2; the buttons' selection changes only when the
                    // isSatellite LiveData later reports a new value.
                    viewModel.setIsSatellite(true);
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Standard button, source 1, requests non-satellite rendering.
                    viewModel.setIsSatellite(false);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isSatellite
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
