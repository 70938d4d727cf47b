/*
 * Connects the map layout's views to the base type's twenty-one fields. The layout has no bindable
 * variables or expressions, so the binding cycle only clears its dirty flags. The id table assigns
 * slots 1 to 21 and slot 0 holds the root. mapBindings fills the 22-entry array, and the
 * constructor casts each entry in the order the base constructor declares. invalidateAll sets bit
 * 1, and executeBindings resets the flags without touching any view. This keeps hasPendingBindings
 * true only between an invalidation and the next pass.
 */
package app.whoo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.whoo.R;

public class FragmentMapsBindingImpl extends FragmentMapsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Every named view has an id entry here, so only the root at slot 0 is found by its tag. For
    // example, R.id.stamp_count maps to slot 21, which the constructor casts to StampCountTextView
    // for stampCount.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.map, 1);
    sViewsWithIds.put(R.id.left_effect, 2);
    sViewsWithIds.put(R.id.right_effect, 3);
    sViewsWithIds.put(R.id.map_layers, 4);
    sViewsWithIds.put(R.id.my_location_button, 5);
    sViewsWithIds.put(R.id.plus_button, 6);
    sViewsWithIds.put(R.id.bottom_sheet, 7);
    sViewsWithIds.put(R.id.stats, 8);
    sViewsWithIds.put(R.id.stats_text_view, 9);
    sViewsWithIds.put(R.id.log_button, 10);
    sViewsWithIds.put(R.id.stamp_bottom_sheet, 11);
    sViewsWithIds.put(R.id.pager, 12);
    sViewsWithIds.put(R.id.page_guide1, 13);
    sViewsWithIds.put(R.id.page_guide2, 14);
    sViewsWithIds.put(R.id.page_guide3, 15);
    sViewsWithIds.put(R.id.page_guide4, 16);
    sViewsWithIds.put(R.id.page_guide5, 17);
    sViewsWithIds.put(R.id.page_guide6, 18);
    sViewsWithIds.put(R.id.page_guide7, 19);
    sViewsWithIds.put(R.id.stamp_aria, 20);
    sViewsWithIds.put(R.id.stamp_count, 21);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  public FragmentMapsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 22 is the 21 id slots plus the root at slot 0. A smaller size would leave no room
    // for slot 21.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }

  private FragmentMapsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are taken out of order to match the base constructor's alphabetical parameters:
    // bottomSheet 7, leftEffect 2, logButton 10, map 1, and so on up to statsTextView 9.
    super(bindingComponent, root, 0, (androidx.fragment.app.FragmentContainerView) bindings[7],
        (app.whoo.ui.maps.BezierZoomEffectView) bindings[2], (android.widget.Button) bindings[10],
        (androidx.fragment.app.FragmentContainerView) bindings[1],
        (app.whoo.ui.SuperEllipsesImageView) bindings[4],
        (app.whoo.ui.maps.MyLocationButton) bindings[5],
        (android.widget.ImageView) bindings[13], (android.widget.ImageView) bindings[14],
        (android.widget.ImageView) bindings[15], (android.widget.ImageView) bindings[16],
        (android.widget.ImageView) bindings[17], (android.widget.ImageView) bindings[18],
        (android.widget.ImageView) bindings[19], (androidx.viewpager2.widget.ViewPager2) bindings[12],
        (app.whoo.ui.SuperEllipsesImageView) bindings[6],
        (app.whoo.ui.maps.BezierZoomEffectView) bindings[3],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[20],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[11],
        (app.whoo.ui.StampCountTextView) bindings[21],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[8], (android.widget.TextView) bindings[9]);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]; this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // A single bit is enough because executeBindings does not test individual bits here; any
      // nonzero value counts as pending.
      mDirtyFlags = 1;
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
    // There are no variables; the value passed in is dropped and true is returned for any id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // A pass only resets the flags, which is what makes hasPendingBindings go false after the
    // first frame.
    synchronized (this) { mDirtyFlags = 0; }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
