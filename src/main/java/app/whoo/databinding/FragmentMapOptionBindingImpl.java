/*
 * Concrete binding for fragment_map_option that maps the inflated view tree into an array, fills
 * the parent class's fields from it and then applies bindings once. Views with ids are found
 * through sViewsWithIds. The root and the four containers in slots 0 to 4 are found by the tags
 * that mapBindings reads, and the constructor then clears those tags. A single dirty bit, set by
 * invalidateAll, makes executeBindings add haptic touch handling and an option background to each
 * of the three render-type rows. setVariable and onFieldChange change no state, so only
 * invalidateAll sets the bit again.
 */
package app.whoo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.whoo.R;
import app.whoo.extensions.HapticTouchListenerKt;
import app.whoo.extensions.ViewExtKt;
import app.whoo.ui.component.BottomSheetCloseButton;

public class FragmentMapOptionBindingImpl extends FragmentMapOptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id to its slot in the bindings array and fills slots 5 through 17. For
        // example, R.id.close_button lands in bindings[16], which the constructor casts to
        // BottomSheetCloseButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.half_modal_bottom_sheet_handle, 5);
        sViewsWithIds.put(R.id.title_text, 6);
        sViewsWithIds.put(R.id.image_view_standard, 7);
        sViewsWithIds.put(R.id.view_standard_text, 8);
        sViewsWithIds.put(R.id.view_standard_check, 9);
        sViewsWithIds.put(R.id.image_view_satellite, 10);
        sViewsWithIds.put(R.id.view_satellite_text, 11);
        sViewsWithIds.put(R.id.view_satellite_check, 12);
        sViewsWithIds.put(R.id.image_view_dark, 13);
        sViewsWithIds.put(R.id.view_dark_text, 14);
        sViewsWithIds.put(R.id.view_dark_check, 15);
        sViewsWithIds.put(R.id.close_button, 16);
        sViewsWithIds.put(R.id.indicator, 17);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x1 before
     * any binding pass.
     */
    private long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;

    public FragmentMapOptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array length, one slot for each index from 0 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentMapOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its field's type. Slot 5 is wrapped by
        // BottomSheetHandleBinding.bind when present and passed as null otherwise. The 0
        // local-field count matches onFieldChange never reporting a change.
        super(bindingComponent, root, 0
            , (BottomSheetCloseButton) bindings[16]
            , (ConstraintLayout) bindings[1]
            , bindings[5] != null ? BottomSheetHandleBinding.bind((View) bindings[5]) : null
            , (FrameLayout) bindings[0]
            , (AppCompatImageView) bindings[13]
            , (AppCompatImageView) bindings[10]
            , (AppCompatImageView) bindings[7]
            , (FrameLayout) bindings[17]
            , (LinearLayout) bindings[4]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[6]
            , (AppCompatImageView) bindings[15]
            , (TextView) bindings[14]
            , (AppCompatImageView) bindings[12]
            , (TextView) bindings[11]
            , (AppCompatImageView) bindings[9]
            , (TextView) bindings[8]
            );
        // Clears the tags that mapBindings used to find the views in slots 0 to 4, so they no
        // longer carry binding markers.
        this.contents.setTag(null);
        this.halfModalSample.setTag(null);
        this.renderTypeDark.setTag(null);
        this.renderTypeSatellite.setTag(null);
        this.renderTypeStandard.setTag(null);
        // Stores this binding on the root so that a later bind on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write consistent with the read-and-clear in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flag, and again
            // after each invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variableId and stores nothing, yet reports true on every call.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means an invalidateAll that arrives
        // during the pass sets a bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int optionBackgroundColor = 0;
        int optionBackground = 0;
        // The attribute ids themselves are passed on, not colors resolved from the theme.
        if ((dirtyFlags & 0x1L) != 0) {

                    // @attr/optionBackground
                    optionBackground = R.attr.optionBackground;
                    // @attr/optionBackgroundColor
                    optionBackgroundColor = R.attr.optionBackgroundColor;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            HapticTouchListenerKt.setHapticTouchListener(this.renderTypeDark, true);
            // Each row reads the radius_8dp dimension as pixels from its own resources, and all
            // three rows get the same two attribute ids.
            ViewExtKt.setBackgroundFromBinding(this.renderTypeDark, optionBackground, null, null, null, null, optionBackgroundColor, this.renderTypeDark.getResources().getDimension(R.dimen.radius_8dp));
            HapticTouchListenerKt.setHapticTouchListener(this.renderTypeSatellite, true);
            ViewExtKt.setBackgroundFromBinding(this.renderTypeSatellite, optionBackground, null, null, null, null, optionBackgroundColor, this.renderTypeSatellite.getResources().getDimension(R.dimen.radius_8dp));
            HapticTouchListenerKt.setHapticTouchListener(this.renderTypeStandard, true);
            ViewExtKt.setBackgroundFromBinding(this.renderTypeStandard, optionBackground, null, null, null, null, optionBackgroundColor, this.renderTypeStandard.getResources().getDimension(R.dimen.radius_8dp));
        }
    }
}
