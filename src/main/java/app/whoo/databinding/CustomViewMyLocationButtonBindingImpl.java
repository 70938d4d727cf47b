/*
 * Concrete binding for the my-location button layout, which has no variables or observables, so
 * its dirty-flag cycle only clears state. The constructor maps the root's views into a one-slot
 * array, clears the image view's tag and calls invalidateAll, which sets bit 0x1 and requests a
 * rebind. executeBindings then resets the flags, and hasPendingBindings reports true until that
 * happens.
 */
package app.whoo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CustomViewMyLocationButtonBindingImpl extends CustomViewMyLocationButtonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public CustomViewMyLocationButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans root into an array of 1 slot; with no includes and no id map, the
        // image view is found by its binding tag and lands in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private CustomViewMyLocationButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (app.whoo.ui.SuperEllipsesImageView) bindings[0]
            );
        // The binding tag is only needed for the mapping scan, so it is cleared once the view has
        // been found.
        this.ellipsesImageView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass runs and clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
    	synchronized(this) {
    		// Any set bit, including the initial all-ones value, means a binding pass is still
    		// owed.
    		return mDirtyFlags != 0;
    	}
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // The layout declares no variables, so the value is not stored.
            return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to bind; clearing the flags under the lock is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
