/*
 * Holds the views of the add-friend layout and applies their one-time styling. The public
 * constructor has mapBindings walk the inflated tree into a 19-slot array. The private constructor
 * passes those slots to the parent type and requests a first bind through invalidateAll.
 * executeBindings later reads and clears the shared mDirtyFlags under the object lock. When the
 * full-refresh bit is set, it sets theme-attribute backgrounds on the action buttons and haptic
 * touch listeners on two views. The view model is only stored; no binding step reads it.
 */
package app.whoo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.whoo.R;

public class FragmentAddFriendBindingImpl extends FragmentAddFriendBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by resource ID fill slots 8 to 18 of the bindings array; slots 0 to 7 are
        // left for views mapBindings locates by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.user_page_bottom_sheet_handle, 8);
        sViewsWithIds.put(R.id.loaded_layout, 9);
        sViewsWithIds.put(R.id.title_layout, 10);
        sViewsWithIds.put(R.id.add_friend_title, 11);
        sViewsWithIds.put(R.id.ic_qr_icon, 12);
        sViewsWithIds.put(R.id.ic_add_id_icon, 13);
        sViewsWithIds.put(R.id.tab_layout_container, 14);
        sViewsWithIds.put(R.id.tab_layout, 15);
        sViewsWithIds.put(R.id.pager, 16);
        sViewsWithIds.put(R.id.close_button, 17);
        sViewsWithIds.put(R.id.indicator, 18);
    }
    /**
     * Starts with every bit set so the binding counts as pending before the constructor's
     * invalidateAll narrows it to the full-refresh bit 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentAddFriendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the slot count, one more than the highest index 18 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentAddFriendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the parent type that no observable fields are tracked, which is why
        // onFieldChange always returns false. Slot 8 is optional: if the handle view is absent,
        // null is passed for the handle binding.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (app.whoo.ui.component.BottomSheetCloseButton) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.FrameLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[16]
            , (com.google.android.material.tabs.TabLayout) bindings[15]
            , (com.google.android.material.card.MaterialCardView) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (bindings[8] != null) ? app.whoo.databinding.BottomSheetHandleBinding.bind((android.view.View) bindings[8]) : null
            );
        // Clearing the tags that mapBindings used to find slots 0 to 7 leaves those views without
        // leftover tag values.
        this.addAppIdButton.setTag(null);
        this.addAppIdLayout.setTag(null);
        this.addByImageButton.setTag(null);
        this.addByWhooIdButton.setTag(null);
        this.addQrCodeButton.setTag(null);
        this.contents.setTag(null);
        this.halfModalSample.setTag(null);
        this.myQrcodeButton.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit and asks for a rebind, so the styling in executeBindings is
        // applied when the binding first runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // viewModel variable
        if (4 == variableId) {
            setViewModel((app.whoo.ui.addfriend.AddFriendViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.whoo.ui.addfriend.AddFriendViewModel ViewModel) {
        // Stores the view model without setting a dirty bit or requesting a rebind, since
        // executeBindings never reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a change marked while this method
            // runs sets new bits and triggers another pass rather than being cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int attr_app_whoo_actionIconBackgroundColor = 0;
        int attr_app_whoo_actionIconBackground = 0;
        int attr_app_whoo_myQrCodeTextColor = 0;
        int attr_app_whoo_myQrCodeBackground = 0;
        if ((dirtyFlags & 0x2L) != 0) {
        attr_app_whoo_actionIconBackgroundColor = R.attr.actionIconBackgroundColor;
        attr_app_whoo_actionIconBackground = R.attr.actionIconBackground;
        attr_app_whoo_myQrCodeTextColor = R.attr.myQrCodeTextColor;
        attr_app_whoo_myQrCodeBackground = R.attr.myQrCodeBackground;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The three action buttons share the same background and color attributes with an 8dp
            // radius, read from resources as pixels on each pass.
            app.whoo.extensions.ViewExtKt.setBackgroundFromBinding(this.addAppIdButton, attr_app_whoo_actionIconBackground, null, null, null, null, attr_app_whoo_actionIconBackgroundColor, this.addAppIdButton.getResources().getDimension(R.dimen.radius_8dp));
            app.whoo.extensions.HapticTouchListenerKt.setHapticTouchListener(this.addAppIdLayout, true);
            app.whoo.extensions.ViewExtKt.setBackgroundFromBinding(this.addByImageButton, attr_app_whoo_actionIconBackground, null, null, null, null, attr_app_whoo_actionIconBackgroundColor, this.addByImageButton.getResources().getDimension(R.dimen.radius_8dp));
            app.whoo.extensions.ViewExtKt.setBackgroundFromBinding(this.addByWhooIdButton, attr_app_whoo_actionIconBackground, null, null, null, null, attr_app_whoo_actionIconBackgroundColor, this.addByWhooIdButton.getResources().getDimension(R.dimen.radius_8dp));
            app.whoo.extensions.HapticTouchListenerKt.setHapticTouchListener(this.addQrCodeButton, true);
            // The QR code button uses its own background and text color attributes and a 10dp
            // radius.
            app.whoo.extensions.ViewExtKt.setBackgroundFromBinding(this.myQrcodeButton, attr_app_whoo_myQrCodeBackground, 1, attr_app_whoo_myQrCodeTextColor, null, null, null, this.myQrcodeButton.getResources().getDimension(R.dimen.radius_10dp));
        }
    }
}
