/*
 * Concrete binding for the friend list row. A static table maps fourteen child ids to slots 1
 * through 14 of a fifteen-slot array, with slot 0 holding the root. The mapped views are passed to
 * the superclass fields in the superclass's parameter order. The only mutable state is a
 * dirty-flag word guarded by the instance lock: invalidateAll sets bit 0x1 and schedules a rebind,
 * and executeBindings takes and clears the flags, then attaches a haptic touch listener to the
 * root when that bit was set.
 */
package app.whoo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.whoo.R;
import app.whoo.extensions.HapticTouchListenerKt;

import com.google.android.material.imageview.ShapeableImageView;

public class LayoutUserPageFriendListItemBindingImpl extends LayoutUserPageFriendListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is the slot in the bindings array that mapBindings fills with the view found
        // under that id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.friend_imageView, 1);
        sViewsWithIds.put(R.id.display_name_area, 2);
        sViewsWithIds.put(R.id.display_name, 3);
        sViewsWithIds.put(R.id.user_friends_number, 4);
        sViewsWithIds.put(R.id.button_area, 5);
        sViewsWithIds.put(R.id.add_button, 6);
        sViewsWithIds.put(R.id.requested_button, 7);
        sViewsWithIds.put(R.id.requesting_button, 8);
        sViewsWithIds.put(R.id.holding_button, 9);
        sViewsWithIds.put(R.id.blocking_button, 10);
        sViewsWithIds.put(R.id.blocked_button, 11);
        sViewsWithIds.put(R.id.it_is_me, 12);
        sViewsWithIds.put(R.id.it_is_me_text, 13);
        sViewsWithIds.put(R.id.private_mode, 14);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public LayoutUserPageFriendListItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots are allocated: the root in slot 0 plus the fourteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private LayoutUserPageFriendListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, addButton
        // comes first but lives in slot 6, and blockedButton comes second from slot 11. The
        // leading 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (LinearLayoutCompat) bindings[5]
            , (TextView) bindings[3]
            , (LinearLayoutCompat) bindings[2]
            , (ShapeableImageView) bindings[1]
            , (TextView) bindings[9]
            , (LinearLayoutCompat) bindings[12]
            , (TextView) bindings[13]
            , (LinearLayoutCompat) bindings[14]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the plain tag on the root, and setRootTag then records this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the bit here so the first executeBindings pass attaches the touch listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Only one flag bit exists, so it is assigned directly rather than ORed in.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run later rather than applying the binding immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that executeBindings uses to take and clear them.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The value is ignored, and true is returned for every variable id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields tracked, no field change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means an invalidateAll that arrives
            // while the listener is being applied sets the bit again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                // Runs only when bit 0x1 was set, which happens after construction and after each
                // invalidateAll, so the listener is attached once per invalidation.
                HapticTouchListenerKt.setHapticTouchListener(this.mboundView0, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
