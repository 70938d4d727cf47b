/*
 * Connects the maintenance layout's seven views to the base type's fields and applies its only
 * binding. mapBindings fills seven slots. Slot 0 is the scrolling root, and slots 1 and 2 are the
 * two card views; all three clear their lookup tags. Slots 3 to 6 come from the id table. After
 * invalidateAll, executeBindings installs a haptic touch listener on both cards whenever bit 0x2
 * is pending. The view model is stored without scheduling any work.
 */
package app.whoo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.whoo.R;
import app.whoo.extensions.ViewExtensionsKt;
import app.whoo.ui.my_page.maintenance.MaintenanceViewModel;

public class FragmentMaintenanceBindingImpl extends FragmentMaintenanceBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Only slots 3 to 6 are listed here; slots 0 to 2 are found by the tags that the constructor
    // clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scream_imageView, 3);
    sViewsWithIds.put(R.id.body_textView, 4);
    sViewsWithIds.put(R.id.sns_layout, 5);
    sViewsWithIds.put(R.id.bottom_textView, 6);
  }

  @NonNull
  private final NestedScrollView mboundView0;

  public FragmentMaintenanceBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentMaintenanceBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow the base constructor's order: body 4, bottom text 6, first card 1, image 3,
    // layout 5, second card 2. A swapped index would throw ClassCastException when the types
    // differ, or silently bind the wrong view when they match.
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[4],
        (android.widget.TextView) bindings[6], (androidx.cardview.widget.CardView) bindings[1],
        (android.widget.ImageView) bindings[3],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[5], (androidx.cardview.widget.CardView) bindings[2]);
    this.instagramCardView.setTag(null);
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0]; this.mboundView0.setTag(null);
    this.twitterCardView.setTag(null);
    setRootTag(root);
    // Sets the first pending bit so the first pass attaches the haptic listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The value 2 is the same bit as 0x2 in executeBindings. Any other bits that were pending
      // are overwritten.
      mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if(mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if(4 == variableId) {
      setViewModel((MaintenanceViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable MaintenanceViewModel ViewModel) {
    // Nothing is marked dirty, because no binding expression here reads the model.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are read and reset together under the lock, so a concurrent invalidation is never
    // lost between the read and the reset.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if(((dirtyFlags & 0x2) != 0)) {
      // The same listener setup runs for both cards in one pass, so they always receive it
      // together.
      ViewExtensionsKt.setHapticTouchListener(this.instagramCardView,true);
      ViewExtensionsKt.setHapticTouchListener(this.twitterCardView,true);
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
