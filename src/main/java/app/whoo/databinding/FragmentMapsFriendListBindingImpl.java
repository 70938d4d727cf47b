/*
 * Connects the friend list layout's views to the base type's fields, binds the included handle
 * layout, and stores the view model. mapBindings fills nine slots. Slot 0 is the root, slot 1
 * holds the handle's view, which is wrapped in its own binding when present, and slots 2 to 8 come
 * from the id table. invalidateAll sets bit 2 and executeBindings only clears the flags. No view
 * is updated from the model, so setting one schedules nothing.
 */
package app.whoo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.whoo.R;
import app.whoo.ui.maps.friend_list.MapsFriendListViewModel;

public class FragmentMapsFriendListBindingImpl extends FragmentMapsFriendListBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 0 and 1 are absent from this table: the root is found by its tag and the handle
    // through the bindings array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.loaded_layout, 2);
    sViewsWithIds.put(R.id.title_textView, 3);
    sViewsWithIds.put(R.id.search_editText, 4);
    sViewsWithIds.put(R.id.friend_recyclerView, 5);
    sViewsWithIds.put(R.id.acquaintance_textView, 6);
    sViewsWithIds.put(R.id.recommendation_recyclerView, 7);
    sViewsWithIds.put(R.id.indicator, 8);
  }

  /**
   * Holds the handle's binding, or null when slot 1 was empty, so any use must check for null
   * first.
   */
  @Nullable
  private final app.whoo.databinding.BottomSheetHandleBinding mboundView0;

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView01;

  public FragmentMapsFriendListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private FragmentMapsFriendListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slot order is 6, 5, 8, 2, 7, 4, 3, which maps the id table onto the base constructor's
    // alphabetical parameters. For example, search_editText in slot 4 becomes searchEditText.
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[6],
        (androidx.recyclerview.widget.RecyclerView) bindings[5],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[8],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[2],
        (androidx.recyclerview.widget.RecyclerView) bindings[7], (app.whoo.ui.SearchEditText) bindings[4],
        (app.whoo.ui.DarkBlueOutlineTextView) bindings[3]);
    // Unlike the root, the handle's view keeps its tag, and only its separate binding is kept
    // here.
    this.mboundView0 = bindings[1] != null ? app.whoo.databinding.BottomSheetHandleBinding.bind((View) bindings[1]) : null;
    this.mboundView01 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]; this.mboundView01.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Setting 2 is enough to make hasPendingBindings true; the value of the bit is not checked
      // elsewhere.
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
    // Id 4 (BR.viewModel) is viewModel, and other ids return false. A value of another type throws
    // ClassCastException.
    if(4 == variableId) {
      setViewModel((MapsFriendListViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable MapsFriendListViewModel ViewModel) {
    // Only the field changes; no rebind is requested.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flags is the whole pass, since no view reads the model or any other value.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
