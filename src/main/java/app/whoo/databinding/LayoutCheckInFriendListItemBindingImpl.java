/*
 * Concrete binding for layout_check_in_friend_list_item; it has no bindable variables.
 * Construction maps the views into a seven-slot array and passes slots 1 to 6 to the superclass.
 * It then clears the root's tag and calls invalidateAll. That sets the single dirty bit and
 * requests a rebind. executeBindings later takes and clears the flags under the object's lock and,
 * if the bit was set, installs the haptic touch listener on the root ConstraintLayout.
 */
package app.whoo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.whoo.R;
import app.whoo.extensions.HapticTouchListenerKt;

public class LayoutCheckInFriendListItemBindingImpl extends LayoutCheckInFriendListItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each value is a slot index into the array mapBindings fills; slot 0 holds the root, so the
    // six IDs take slots 1 to 6, which is why the array size passed is 7.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.check_in_friend_imageView, 1);
    sViewsWithIds.put(R.id.check_in_display_name_area, 2);
    sViewsWithIds.put(R.id.check_in_display_name, 3);
    sViewsWithIds.put(R.id.friend_at_text_view, 4);
    sViewsWithIds.put(R.id.check_in_check_box_area, 5);
    sViewsWithIds.put(R.id.check_in_add_friend_check_box, 6);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Starting at -1 sets every bit, so hasPendingBindings is already true during construction;
   * invalidateAll then narrows it to 0x1.
   */
  private long mDirtyFlags = -1L;

  public LayoutCheckInFriendListItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private LayoutCheckInFriendListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[6]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag before setRootTag ties this binding to the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // requestRebind schedules executeBindings instead of running it immediately, so several
    // invalidations before the next pass collapse into one.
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
    // The local field count is 0, so no observable fields are tracked and a field change never
    // triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing the flags in one locked step means a concurrent invalidateAll either
    // lands before the copy or leaves its bit for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      // Bit 0x1 is set only by invalidateAll, so the listener is installed once per invalidation
      // rather than on every pass.
      HapticTouchListenerKt.setHapticTouchListener(this.mboundView0, true);
    }
  }
}
