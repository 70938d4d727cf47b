/*
 * Concrete binding for four id'd views plus a StampViewModel variable. Pending work lives in a
 * two-bit dirty word guarded by the object lock: bit 0x1 means the view model changed and bit 0x2
 * means a full rebind was requested. setVariable routes the viewModel id to setViewModel, which
 * sets its bit, notifies listeners and schedules a rebind. executeBindings then clears every bit,
 * since no view value is read from the model.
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

public class FragmentStampSheetBindingImpl extends FragmentStampSheetBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers run 1 to 4 in this order; slot 0 is kept for the root.
    sViewsWithIds.put(R.id.button, 1);
    sViewsWithIds.put(R.id.container, 2);
    sViewsWithIds.put(R.id.imageView, 3);
    sViewsWithIds.put(R.id.rv_stamp, 4);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public FragmentStampSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 slots: the root at 0, then the four id'd views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentStampSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Follows the parent's parameter order, which here matches slots 1 to 4.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces rather than ORs the flags: a pending 0x3 becomes 0x2.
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
    // Only BR.viewModel is accepted and returns true; any other id returns false. A non-null
    // object of another type makes the cast throw ClassCastException.
    if (BR.viewModel == variableId) {
      setViewModel((app.whoo.ui.stamp.StampViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable app.whoo.ui.stamp.StampViewModel viewModel) {
    // Trace: after construction the flags are 0x2; this call makes them 0x2 | 0x1 = 0x3, and
    // hasPendingBindings stays true until executeBindings sets them to 0.
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Property listeners hear of the change before the rebind is queued.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clears both bits at once; nothing here reads the view model.
      mDirtyFlags = 0;
    }
  }
}
