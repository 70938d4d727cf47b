/*
 * Fills the FragmentMessageListBinding fields from a layout that has no binding expressions, so
 * only view wiring and an empty rebind cycle remain. The static sViewsWithIds table maps each view
 * id to a slot in the Object array that mapBindings builds. The private constructor reads those
 * slots by index and passes them up in the parent's parameter order. After construction,
 * invalidateAll sets the dirty flag and requests a rebind. executeBindings then only clears that
 * flag, because no variables or observable fields exist.
 */
package app.whoo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.whoo.R;

public class FragmentMessageListBindingImpl extends FragmentMessageListBinding {

    /**
     * No include entries are registered, so the included reply header is found through its id at
     * slot 2 like any other view and is bound separately in the constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array. Slots 0 and 1 never appear
        // here, yet the constructor still reads them as the root and contents, then clears their
        // tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_message_reply_header, 2);
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.user_icon, 4);
        sViewsWithIds.put(R.id.room_setting_button, 5);
        sViewsWithIds.put(R.id.user_button, 6);
        sViewsWithIds.put(R.id.message_list, 7);
        sViewsWithIds.put(R.id.group_chat_area, 8);
        sViewsWithIds.put(R.id.group_chat_icon, 9);
        sViewsWithIds.put(R.id.group_chat_name, 10);
        sViewsWithIds.put(R.id.room_status_area, 11);
        sViewsWithIds.put(R.id.room_icon, 12);
        sViewsWithIds.put(R.id.room_title, 13);
        sViewsWithIds.put(R.id.user_status_area, 14);
        sViewsWithIds.put(R.id.input_user_icon, 15);
        sViewsWithIds.put(R.id.whooofficial_ai_message, 16);
        sViewsWithIds.put(R.id.user_status, 17);
        sViewsWithIds.put(R.id.user_status_colorful, 18);
        sViewsWithIds.put(R.id.stay_time, 19);
        sViewsWithIds.put(R.id.preview_stamp_area, 20);
        sViewsWithIds.put(R.id.preview_stamp, 21);
        sViewsWithIds.put(R.id.preview_close, 22);
        sViewsWithIds.put(R.id.scroll_button_background, 23);
        sViewsWithIds.put(R.id.scroll_button, 24);
        sViewsWithIds.put(R.id.new_message_list_container, 25);
        sViewsWithIds.put(R.id.new_message_list, 26);
        sViewsWithIds.put(R.id.new_message_arrow, 27);
        sViewsWithIds.put(R.id.new_message_list_overlay, 28);
        sViewsWithIds.put(R.id.input_area, 29);
        sViewsWithIds.put(R.id.input_message_area, 30);
        // For example, edit_text maps to slot 31, and the constructor passes bindings[31] as the
        // editText argument. Changing a number here without changing the matching index below
        // would bind the wrong view or fail its cast.
        sViewsWithIds.put(R.id.edit_text, 31);
        sViewsWithIds.put(R.id.camera_switch_pager, 32);
        sViewsWithIds.put(R.id.stamp, 33);
        sViewsWithIds.put(R.id.keyboard, 34);
        sViewsWithIds.put(R.id.submit, 35);
        sViewsWithIds.put(R.id.close, 36);
        sViewsWithIds.put(R.id.stamp_area, 37);
        sViewsWithIds.put(R.id.tabs, 38);
        sViewsWithIds.put(R.id.stamp_pager, 39);
        sViewsWithIds.put(R.id.stamp_error_panel, 40);
        sViewsWithIds.put(R.id.stamp_retry, 41);
        sViewsWithIds.put(R.id.stamp_loading_panel, 42);
        sViewsWithIds.put(R.id.indicator, 43);
        sViewsWithIds.put(R.id.enter_anim_container, 44);
        sViewsWithIds.put(R.id.enter_anim, 45);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

    /**
     * mapBindings walks the tree into a 46-slot array before delegating. That covers slot 0 for
     * the root plus slots 1 to 45 for the views the parent stores.
     */
    public FragmentMessageListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type the parent constructor expects at that position. The local
     * field count is 0 because no observable fields are tracked. Slot 2 is turned into a
     * LayoutMessageReplyingHeaderBinding only when a view was found there; otherwise null is
     * passed.
     */
    private FragmentMessageListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (android.widget.ImageView) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.EditText) bindings[31]
            , (com.airbnb.lottie.LottieAnimationView) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[15]
            , (android.widget.ImageView) bindings[34]
            , (bindings[2] != null) ? app.whoo.databinding.LayoutMessageReplyingHeaderBinding.bind((android.view.View) bindings[2]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.ImageView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.FrameLayout) bindings[25]
            , (android.view.View) bindings[28]
            , (android.widget.ImageView) bindings[22]
            , (app.whoo.ui.component.HapticTouchImageView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[24]
            , (android.view.View) bindings[23]
            , (android.widget.ImageView) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[42]
            , (androidx.viewpager2.widget.ViewPager2) bindings[39]
            , (com.google.android.material.card.MaterialCardView) bindings[41]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[35]
            , (com.google.android.material.tabs.TabLayout) bindings[38]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            );
        // The contents view and the root are the two views with no id entry in the table. Their
        // tags are cleared once mapping has found them.
        this.contents.setTag(null);
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        // This stores the binding on the root view, so a later bind on the same root can return
        // this binding instead of mapping the tree again.
        setRootTag(root);
        // This leaves mDirtyFlags at 1, so hasPendingBindings reports true until executeBindings
        // has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every write to mDirtyFlags here and in executeBindings, and the read in
        // hasPendingBindings, happens under this object's monitor.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The rebind is handed to the base class's scheduling rather than executed inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-bits-set starting value the
            // field holds before invalidateAll first runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so nothing is stored, and the call reports true for any
        // variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding has zero local fields, so no observed change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flags is the whole pass.
            // Afterwards hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
