/*
 * Binds the QR code sharing layout to its views. The constructor maps 15 slots, passes thirteen
 * views to the superclass and binds the bottom sheet handle from slot 5 when it is present. It
 * then clears the tags on the root and the four buttons and schedules a first pass. That pass
 * attaches a haptic touch listener to the close, edit, QR menu and Instagram share buttons. No
 * variables or observed fields exist, so only invalidateAll gives a later pass work to do.
 */
package app.whoo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.whoo.R;

public class FragmentShareQrCodeBindingImpl extends FragmentShareQrCodeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 6 to 14 come from this ID table. Slots 0 to 5 are not listed: the root, the edit,
        // QR menu, Instagram share and close buttons, and the handle.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.container, 7);
        sViewsWithIds.put(R.id.qr_code_area, 8);
        sViewsWithIds.put(R.id.share_background, 9);
        sViewsWithIds.put(R.id.my_icon, 10);
        sViewsWithIds.put(R.id.emoticon, 11);
        sViewsWithIds.put(R.id.username, 12);
        sViewsWithIds.put(R.id.qr_code, 13);
        sViewsWithIds.put(R.id.send_to_friend, 14);
    }
    // views
    @Nullable
    private final BottomSheetHandleBinding mboundView0;
    /**
     * The root layout, kept in slot 0. The handle binding above it is null whenever slot 5 held no
     * view.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView01;

    public FragmentShareQrCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the slot count, one more than 14, the highest index in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentShareQrCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match its slot; for example slot 4 is the close button and slot 13 is
        // R.id.qr_code.
        super(bindingComponent, root, 0
            , (app.whoo.ui.common.SuperEllipsizedMaterialButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (app.whoo.ui.common.SuperEllipsizedMaterialButton) bindings[1]
            , (app.whoo.ui.common.SuperEllipsizedImage) bindings[11]
            , (app.whoo.ui.common.SuperEllipsizedImage) bindings[10]
            , (app.whoo.ui.common.SuperEllipsizedImage) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (app.whoo.ui.common.SuperEllipsizedMaterialButton) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[9]
            , (app.whoo.ui.common.SuperEllipsizedMaterialButton) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            );
        this.closeButton.setTag(null);
        this.editButton.setTag(null);
        // Wraps the handle view in its own binding only when slot 5 is filled, so an absent handle
        // leaves this field null instead of raising an exception.
        this.mboundView0 = bindings[5] != null ? BottomSheetHandleBinding.bind((View) bindings[5]) : null;
        this.mboundView01 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.qrMenuButton.setTag(null);
        this.shareInstagramButton.setTag(null);
        // Registers this binding on the root view so it can be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only dirty bit this binding uses.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the mask under the lock keeps a bit that is set later for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The branch runs only once the mask has been set to 0x1 by invalidateAll. A pass with an
        // empty snapshot does nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            app.whoo.extensions.ViewExtensionsKt.setHapticTouchListener(this.closeButton, true);
            app.whoo.extensions.ViewExtensionsKt.setHapticTouchListener(this.editButton, true);
            app.whoo.extensions.ViewExtensionsKt.setHapticTouchListener(this.qrMenuButton, true);
            app.whoo.extensions.ViewExtensionsKt.setHapticTouchListener(this.shareInstagramButton, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
