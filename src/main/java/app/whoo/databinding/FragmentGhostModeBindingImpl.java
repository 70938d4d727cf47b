/*
 * Binds the ghost-mode layout through the Data Binding library: a static table gives each view
 * with an id a slot in a 28-entry array, and the constructor fills that array with mapBindings,
 * hands the views to the superclass in a fixed order and schedules a first bind. The state shared
 * across calls is mDirtyFlags, read and written under the object's lock: invalidateAll sets it,
 * hasPendingBindings reports it and executeBindings consumes it. The only binding work is
 * attaching a haptic touch listener to three card views when the single dirty bit is set.
 */
package app.whoo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.whoo.R;

public class FragmentGhostModeBindingImpl extends FragmentGhostModeBinding  {

    /**
     * Null, so mapBindings resolves no included-layout bindings; the handle in slot 5 is instead
     * wrapped by hand with BottomSheetHandleBinding.bind in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only slots 5 to 27 are listed here; slots 0 to 4 (root, contents and the three cards)
        // are filled by mapBindings from view tags, which is why those views have their tags
        // cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ghost_mode_bottom_sheet_handle, 5);
        sViewsWithIds.put(R.id.settings_item_scroll_view, 6);
        sViewsWithIds.put(R.id.ghost_mode_user_icon, 7);
        sViewsWithIds.put(R.id.ghost_mode_user_name, 8);
        sViewsWithIds.put(R.id.precise_location_text_area, 9);
        sViewsWithIds.put(R.id.precise_location_title, 10);
        sViewsWithIds.put(R.id.precise_location_icon, 11);
        sViewsWithIds.put(R.id.precise_location_message, 12);
        sViewsWithIds.put(R.id.precise_location_check_box, 13);
        sViewsWithIds.put(R.id.ambiguous_location_text_area, 14);
        sViewsWithIds.put(R.id.ambiguous_location_title, 15);
        sViewsWithIds.put(R.id.ambiguous_location_icon, 16);
        sViewsWithIds.put(R.id.ambiguous_location_message, 17);
        sViewsWithIds.put(R.id.ambiguous_location_select_circle_area, 18);
        sViewsWithIds.put(R.id.ambiguous_location_check_box, 19);
        sViewsWithIds.put(R.id.frozen_location_text_area, 20);
        sViewsWithIds.put(R.id.frozen_location_title, 21);
        sViewsWithIds.put(R.id.frozen_location_icon, 22);
        sViewsWithIds.put(R.id.frozen_location_message, 23);
        sViewsWithIds.put(R.id.frozen_location_select_circle_area, 24);
        sViewsWithIds.put(R.id.frozen_location_check_box, 25);
        sViewsWithIds.put(R.id.close_button, 26);
        sViewsWithIds.put(R.id.indicator, 27);
    }

    public FragmentGhostModeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 28 must exceed the highest slot used, 27 for the indicator, or
        // mapBindings would have nowhere to store it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentGhostModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. Each cast must match the superclass
        // parameter order and the slot table; for example, the close button is read from slot 26
        // because its id was mapped to 26 above.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[19]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (app.whoo.ui.component.BottomSheetCloseButton) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[25]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (bindings[5]!=null) ? app.whoo.databinding.BottomSheetHandleBinding.bind((android.view.View) bindings[5]) : null
            , (com.google.android.material.imageview.ShapeableImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[27]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            );
        // Removes the binding tags that mapBindings used to find these views; the root's tag is
        // handled separately by setRootTag.
        this.ambiguousCardView.setTag(null);
        this.contents.setTag(null);
        this.frozenCardView.setTag(null);
        this.halfModalSample.setTag(null);
        this.preciseCardView.setTag(null);
        setRootTag(root);
        // Sets the dirty bit so the first executeBindings attaches the touch listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts with every bit set, but the constructor calls this, so before
                // the first bind it holds just 0x1; no other bit is used because the layout has no
                // variables.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll until executeBindings copies and clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so any id is reported as accepted and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means an invalidateAll racing with this pass
        // sets fresh flags for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets this bit, so listeners are reattached on the first bind and
        // after each invalidateAll, not on other rebinds.
        if ((dirtyFlags & 0x1L) != 0) {
                app.whoo.extensions.HapticTouchListenerKt.setHapticTouchListener(this.ambiguousCardView, true);
                app.whoo.extensions.HapticTouchListenerKt.setHapticTouchListener(this.frozenCardView, true);
                app.whoo.extensions.HapticTouchListenerKt.setHapticTouchListener(this.preciseCardView, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
