/*
 * Connects the logout layout's views to typed fields and applies the layout's one binding. The
 * public constructor has mapBindings fill six slots. Slot 0 is the root and slot 1 the button
 * card, both clearing their lookup tags afterward; slots 2 to 5 come from the id table.
 * invalidateAll then schedules executeBindings, which takes the dirty bits under the lock and,
 * when bit 0x2 is set, installs a haptic touch listener on the button card. The view model is only
 * stored, because nothing here reads it.
 */
package app.whoo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.whoo.R;

public class FragmentLogoutBindingImpl extends FragmentLogoutBinding  {

    /**
     * Null because no included layouts are handed to mapBindings; the handle at slot 2 is wrapped
     * by BottomSheetHandleBinding.bind in the constructor instead.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable 
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. For example, R.id.title_textView lands in
        // slot 3 and becomes the title argument of the base constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.handle, 2);
        sViewsWithIds.put(R.id.title_textView, 3);
        sViewsWithIds.put(R.id.body_textView, 4);
        sViewsWithIds.put(R.id.indicator, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentLogoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns an array of six entries, indexed as
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentLogoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the base constructor's parameters: body (4), button card
        // (1), handle (2), indicator (5), title (3). When slot 2 is empty, the handle binding is
        // null.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[1]
            , bindings[2] != null ? app.whoo.databinding.BottomSheetHandleBinding.bind((View) bindings[2]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.buttonCardView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so a later lookup on the same root returns this
        // instance.
        setRootTag(root);
        // Without this first invalidation, executeBindings would never run and the button card
        // would get no haptic listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces any pending bits and leaves only 0x2, the one bit
                // executeBindings tests.
                mDirtyFlags = 0x2L;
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
        // Id 4 (BR.viewModel) is viewModel, and a value of another type throws ClassCastException. Other ids
        // return false.
        if (4 == variableId) {
            setViewModel((app.whoo.ui.my_page.settings.logout.LogoutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.whoo.ui.my_page.settings.logout.LogoutViewModel ViewModel) {
        // This does not mark anything dirty or request a rebind, so a new model changes nothing on
        // screen.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing inside one lock means an invalidateAll that runs after the copy
        // keeps its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            app.whoo.extensions.ViewExtensionsKt.setHapticTouchListener(this.buttonCardView, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
