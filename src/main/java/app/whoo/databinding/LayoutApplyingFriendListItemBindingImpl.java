/*
 * Concrete binding for the applying-friend list item: it maps the inflated tree onto the base
 * class's view fields and, in its binding pass, calls setHapticTouchListener on the root
 * ConstraintLayout. The constructor finds views through mapBindings, then invalidateAll sets the
 * one dirty bit and requests a rebind, which executeBindings consumes. With no variables or
 * observable fields declared, only another invalidateAll sets the bit again.
 */
package app.whoo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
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

public class LayoutApplyingFriendListItemBindingImpl extends LayoutApplyingFriendListItemBinding {

  /**
   * No included layouts for mapBindings to resolve.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps each child id to its bindings slot; slot 0, the root, has no entry.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.friend_imageView, 1);
    sViewsWithIds.put(R.id.display_name_area, 2);
    sViewsWithIds.put(R.id.display_name, 3);
    sViewsWithIds.put(R.id.user_friends_number, 4);
    sViewsWithIds.put(R.id.applying_button, 5);
    sViewsWithIds.put(R.id.delete_friend_button, 6);
  }

  /**
   * The root view, held here because the base class has no field for it and executeBindings uses
   * it.
   */
  @NonNull
  private final ConstraintLayout mboundView0;

  public LayoutApplyingFriendListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 slots: the root at 0 plus the six ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private LayoutApplyingFriendListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots follow the base constructor's parameter order; slot 5, applying_button, goes first,
    // slot 6, delete_friend_button, second.
    super(bindingComponent, root, 0
        , (TextView) bindings[5]
        , (ImageView) bindings[6]
        , (TextView) bindings[3]
        , (LinearLayoutCompat) bindings[2]
        , (ShapeableImageView) bindings[1]
        , (TextView) bindings[4]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // mapBindings has already read the root's tag, so it is cleared; setRootTag then links the
    // root to this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs after mDirtyFlags was set to all ones by its initializer, reducing it to bit 0 and
    // scheduling the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True until executeBindings clears the flags, and again after each invalidateAll.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so nothing can become dirty this way.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id and keeps nothing; no field here holds a variable.
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags together under the lock keeps an invalidateAll during the
      // pass from being lost; it causes one more pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // dirtyFlags 0x1, as after construction, sets the listener; 0 makes the pass a no-op.
    if ((dirtyFlags & 0x1L) != 0) {
        HapticTouchListenerKt.setHapticTouchListener(this.mboundView0, true);
    }
  }

  /**
   * Initialized before the constructor body; its all-ones value is replaced by 0x1 in
   * invalidateAll.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
