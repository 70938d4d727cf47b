/*
 * Concrete binding for the user page header. Its constructor locates every view of the inflated
 * layout in one pass, hands the views to the abstract parent and schedules a first bind. The
 * layout has no variables or observable fields, so the only state is mDirtyFlags, guarded by this
 * object's monitor. invalidateAll sets that state and executeBindings consumes it, calling
 * setHapticTouchListener with true on the chat, setting and subtract buttons.
 */
package app.whoo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.whoo.R;

public class LayoutUserPageHeaderBindingImpl extends LayoutUserPageHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 0 to 3 are absent because the root
        // and the three buttons are found through their layout tags, which is why the constructor
        // resets those tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_vertical1, 4);
        sViewsWithIds.put(R.id.guideline_vertical2, 5);
        sViewsWithIds.put(R.id.user_image, 6);
        sViewsWithIds.put(R.id.my_image, 7);
        sViewsWithIds.put(R.id.relation_text, 8);
        sViewsWithIds.put(R.id.count1, 9);
        sViewsWithIds.put(R.id.count1_sub, 10);
        sViewsWithIds.put(R.id.icon_counts_container, 11);
        sViewsWithIds.put(R.id.icon_count1, 12);
        sViewsWithIds.put(R.id.icon_count_icon1, 13);
        sViewsWithIds.put(R.id.icon_count_count1, 14);
        sViewsWithIds.put(R.id.icon_count2, 15);
        sViewsWithIds.put(R.id.icon_count_icon2, 16);
        sViewsWithIds.put(R.id.textView, 17);
        sViewsWithIds.put(R.id.icon_count3, 18);
        sViewsWithIds.put(R.id.icon_count_icon3, 19);
        sViewsWithIds.put(R.id.icon_count_count3, 20);
        sViewsWithIds.put(R.id.buttons_container, 21);
        sViewsWithIds.put(R.id.user_me_icon, 22);
        sViewsWithIds.put(R.id.user_me_text, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutUserPageHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots: the root at 0, the three tagged buttons at 1 to 3, and the twenty id-mapped
        // views at 4 to 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private LayoutUserPageHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must agree with the id map above and with the parent constructor's
        // parameter order. For example, subtractButton is slot 1, chatButton slot 2 and
        // settingButton slot 3. The 0 declares no observable local fields.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (app.whoo.ui.common.SuperEllipsizedMaterialButton) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (app.whoo.ui.common.SuperEllipsizedImage) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (app.whoo.ui.common.SuperEllipsizedMaterialButton) bindings[3]
            , (app.whoo.ui.common.SuperEllipsizedMaterialButton) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (app.whoo.ui.common.SuperEllipsizedImage) bindings[6]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[23]
            );
        // Resets the tags that let mapBindings find the tagged buttons and root; they are no
        // longer needed once the views are stored.
        this.chatButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.settingButton.setTag(null);
        this.subtractButton.setTag(null);
        // Stores this binding on the root view, so a later bind or DataBindingUtil.getBinding on
        // the same root returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag in use and stands for a full rebind.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it here, so several invalidations before
        // the pending rebind runs collapse into one pass.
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
        // Reading and zeroing the flags under the lock means an invalidateAll that arrives during
        // the pass sets the bit again and causes another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets bit 0x1, so these calls run on the first bind after construction
        // and again after any later invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
                    app.whoo.extensions.ViewExtensionsKt.setHapticTouchListener(this.chatButton, true);
                    app.whoo.extensions.ViewExtensionsKt.setHapticTouchListener(this.settingButton, true);
                    app.whoo.extensions.ViewExtensionsKt.setHapticTouchListener(this.subtractButton, true);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
