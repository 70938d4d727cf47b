/*
 * Binds the block-list item layout to five typed view fields without data variables. mapBindings
 * fills a six-slot array from the inflated tree, with slot 0 as the root ConstraintLayout and
 * slots 1 to 5 following sViewsWithIds. The constructor casts each slot to its expected widget
 * type in slot order. Bind state is a single dirty flag under the instance lock: set by
 * invalidateAll, cleared by executeBindings and read by hasPendingBindings.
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

public class LayoutSettingBlockListItemBindingImpl extends LayoutSettingBlockListItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Two of these ids, slots 2 and 5, are LinearLayoutCompat containers, so reordering the slots
    // would swap casts between the containers and the text or image views.
    sViewsWithIds.put(R.id.display_name, 1);
    sViewsWithIds.put(R.id.display_name_area, 2);
    sViewsWithIds.put(R.id.friend_imageView, 3);
    sViewsWithIds.put(R.id.settings, 4);
    sViewsWithIds.put(R.id.settings_button, 5);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * All bits set at creation marks the binding as needing its first pass.
   */
  private long mDirtyFlags = -1L;

  public LayoutSettingBlockListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private LayoutSettingBlockListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs last, after the views are mapped and the root tagged, so the scheduled rebind finds a
    // complete binding.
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
    variableSet = false;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
