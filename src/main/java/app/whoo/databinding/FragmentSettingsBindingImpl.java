package app.whoo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.whoo.R;
import app.whoo.ui.my_page.settings.SettingsViewModel;

/**
 * Binds the settings sheet: the root layout, nine cards and an included handle. Only haptic
 * listeners are applied; the view model drives no view.
 */
public class FragmentSettingsBindingImpl extends FragmentSettingsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The handle is the only view found by id, at slot 10 of the 11-slot array from
        // mapBindings. Slots 1 to 9 are the tagged cards and slot 0 is the root.
        sViewsWithIds.put(R.id.handle, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 10 is null when the layout has no handle, so the include is bound only when
        // present.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[1]
            , bindings[10] != null ? BottomSheetHandleBinding.bind((View) bindings[10]) : null
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[2]
            );
        // Clears the binding tags mapBindings relied on, so the views carry no leftover tags.
        this.deleteCardView.setTag(null);
        this.editProfileCardView.setTag(null);
        this.inquiryCardView.setTag(null);
        this.instagramCardView.setTag(null);
        this.logoutCardView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.privacyPolicyCardView.setTag(null);
        this.termsCardView.setTag(null);
        this.twitterCardView.setTag(null);
        this.whooScheduleCardView.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to install the haptic listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings checks. It replaces the all-ones starting
                // value.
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
        // Id 1 is the view model. Any other id returns false so the caller knows it was not taken.
        if (1 == variableId) {
            setViewModel((SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SettingsViewModel ViewModel) {
        // Only keeps the reference. It sets no dirty bit and requests no rebind.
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
            // Snapshot and clear under the lock, then apply outside it. An invalidateAll during
            // the apply sets the bit again, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            app.whoo.extensions.ViewExtensionsKt.setHapticTouchListener(this.deleteCardView, true);
            app.whoo.extensions.ViewExtensionsKt.setHapticTouchListener(this.editProfileCardView, true);
            app.whoo.extensions.ViewExtensionsKt.setHapticTouchListener(this.inquiryCardView, true);
            app.whoo.extensions.ViewExtensionsKt.setHapticTouchListener(this.instagramCardView, true);
            app.whoo.extensions.ViewExtensionsKt.setHapticTouchListener(this.logoutCardView, true);
            app.whoo.extensions.ViewExtensionsKt.setHapticTouchListener(this.privacyPolicyCardView, true);
            app.whoo.extensions.ViewExtensionsKt.setHapticTouchListener(this.termsCardView, true);
            app.whoo.extensions.ViewExtensionsKt.setHapticTouchListener(this.twitterCardView, true);
            app.whoo.extensions.ViewExtensionsKt.setHapticTouchListener(this.whooScheduleCardView, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
