/*
 * Concrete binding for the add-friend list item: it maps the inflated tree onto the base class's
 * view fields and, in its binding pass, calls setHapticTouchListener on the root ConstraintLayout.
 * The constructor locates the views through mapBindings, then invalidateAll sets the single dirty
 * bit and requests a rebind, and executeBindings later consumes that bit. The class declares no
 * variables or observable fields, so nothing here sets the bit again except another invalidateAll.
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

public class LayoutAddFriendListItemBindingImpl extends LayoutAddFriendListItemBinding {

  /**
   * No included layouts, so mapBindings has none to resolve.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps each child view id to its slot in the bindings array; slot 0 is the root, which has no
   * entry here.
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
    sViewsWithIds.put(R.id.add_button, 5);
    sViewsWithIds.put(R.id.delete_friend_button, 6);
  }

  /**
   * The root view, kept here because the base class has no field for it and executeBindings needs
   * it.
   */
  @NonNull
  private final ConstraintLayout mboundView0;

  public LayoutAddFriendListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the array size: slot 0 for the root plus the six ids listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private LayoutAddFriendListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots go in the order the base constructor lists its parameters, not numeric order; slot 5,
    // add_button, comes first and slot 1, friend_imageView, fifth.
    super(bindingComponent, root, 0
        , (TextView) bindings[5]
        , (ImageView) bindings[6]
        , (TextView) bindings[3]
        , (LinearLayoutCompat) bindings[2]
        , (ShapeableImageView) bindings[1]
        , (TextView) bindings[4]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // mapBindings has already used the root's tag, so it is cleared; setRootTag then ties the root
    // view to this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs after the field initializer set mDirtyFlags to all ones, narrowing it to bit 0 and
    // scheduling the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag, because the one binding step depends on no variable.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from construction until the first executeBindings clears the flags, and again after
        // each invalidateAll.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no change can mark anything dirty.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id and stores nothing; no field here holds a variable.
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means an invalidateAll during the pass sets the bit
      // again and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // With dirtyFlags 0x1, as after construction, the listener is set; with 0 the pass does
    // nothing.
    if ((dirtyFlags & 0x1L) != 0) {
        HapticTouchListenerKt.setHapticTouchListener(this.mboundView0, true);
    }
  }

  /**
   * Initialized before the constructor body runs despite being declared last; the all-ones start
   * value is replaced by 0x1 in invalidateAll.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
