/*
 * Data binding implementation for the accept-friend layout, which declares no variables. The
 * static table assigns each id'd view a slot in the bindings array. The constructor passes those
 * slots, in the order its superclass expects, to the superclass as typed views. Dirty-flag
 * handling is kept, but with nothing to bind, executeBindings only clears the flag.
 */
package app.whoo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.whoo.BR;
import app.whoo.R;

public class FragmentAcceptFriendBindingImpl extends FragmentAcceptFriendBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the root, and slots 1 to 12 come from this table, so mapBindings below is asked
    // for 13 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.accept_button, 1);
    sViewsWithIds.put(R.id.apply_for_text_view, 2);
    sViewsWithIds.put(R.id.back_button, 3);
    sViewsWithIds.put(R.id.close_image_view, 4);
    sViewsWithIds.put(R.id.display_name_text_view, 5);
    sViewsWithIds.put(R.id.friend_imageView, 6);
    sViewsWithIds.put(R.id.indicator, 7);
    sViewsWithIds.put(R.id.user_name_text_view, 8);
    sViewsWithIds.put(R.id.add_button, 9);
    sViewsWithIds.put(R.id.close_button, 10);
    sViewsWithIds.put(R.id.user_icon, 11);
    sViewsWithIds.put(R.id.physics_layout, 12);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Starting with every bit set means hasPendingBindings is true before the first bind.
   */
  private long mDirtyFlags = -1L;

  public FragmentAcceptFriendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private FragmentAcceptFriendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observed fields, which is consistent with onFieldChange returning false.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        , (android.widget.Button) bindings[9]
        , (android.widget.TextView) bindings[2]
        , (androidx.cardview.widget.CardView) bindings[3]
        , (app.whoo.ui.component.BottomSheetCloseButton) bindings[10]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (app.whoo.ui.common.SuperEllipsizedImage) bindings[6]
        , (android.widget.ProgressBar) bindings[7]
        , (com.jawnnypoo.physicslayout.PhysicsFrameLayout) bindings[12]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.TextView) bindings[8]
        );
    // The root takes slot 0, the one slot not in sViewsWithIds.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // One bit is enough because there is nothing bound to track separately.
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

  /**
   * Returns false for every id because the layout declares no variables.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    variableSet = false;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are registered, so no change can require a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only reads and clears the flags under the lock; no view is updated, since the layout has no
    // expressions.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
