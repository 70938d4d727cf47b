/*
 * Binds the settings screen layout to its views. The constructor maps the layout into a 32-slot
 * array, passes the views to the superclass fields and marks the binding dirty so a first binding
 * pass runs. That pass attaches a haptic touch listener to each of nine action cards; no view
 * reads data from the view model. Dirty state is one long bit mask guarded by this object's lock,
 * where bit 0x2 means a full invalidate and bit 0x1 means a new view model. setViewModel and
 * invalidateAll set bits and request a rebind, and executeBindings takes a snapshot of the mask
 * and clears it.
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

public class FragmentSettingsBindingImpl extends FragmentSettingsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps view IDs to slot indexes in the bindings array, so slots 10 to 31 come from this table.
    // Slot 0 (the root) and slots 1 to 9 (the action cards) are not listed here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.contents, 10);
    sViewsWithIds.put(R.id.handle, 11);
    sViewsWithIds.put(R.id.indicator, 12);
    sViewsWithIds.put(R.id.close_button, 13);
    sViewsWithIds.put(R.id.half_modal_bottom_sheet_handle, 14);
    sViewsWithIds.put(R.id.heart_container, 15);
    sViewsWithIds.put(R.id.start_day, 16);
    sViewsWithIds.put(R.id.consecutive_login_days, 17);
    sViewsWithIds.put(R.id.heat_in_text, 18);
    sViewsWithIds.put(R.id.super_whoo_banner, 19);
    sViewsWithIds.put(R.id.ic_default, 20);
    sViewsWithIds.put(R.id.ic_colorful, 21);
    sViewsWithIds.put(R.id.ic_stone, 22);
    sViewsWithIds.put(R.id.ic_crystal, 23);
    sViewsWithIds.put(R.id.app_icon2, 24);
    sViewsWithIds.put(R.id.app_icon3, 25);
    sViewsWithIds.put(R.id.app_icon4, 26);
    sViewsWithIds.put(R.id.announce, 27);
    sViewsWithIds.put(R.id.announce_whoo, 28);
    sViewsWithIds.put(R.id.announce_img, 29);
    sViewsWithIds.put(R.id.add_friend, 30);
    sViewsWithIds.put(R.id.recyclerView, 31);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Starts with every bit set, so hasPendingBindings reports true even before invalidateAll
   * narrows the mask to 0x2 in the constructor.
   */
  private long mDirtyFlags = -1L;

  public FragmentSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 32 is the slot count, one more than 31, the highest index in the ID table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
  }

  private FragmentSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the slot its view was mapped to; for example slot 30 holds
    // R.id.add_friend and slot 24 holds R.id.app_icon2. The two handle slots, 14 and 11, go
    // through BottomSheetHandleBinding.bind only when non-null, so an absent handle view gives a
    // null argument instead of an exception.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[30]
        , (android.widget.ImageView) bindings[27]
        , (android.widget.ImageView) bindings[29]
        , (android.widget.TextView) bindings[28]
        , (androidx.cardview.widget.CardView) bindings[24]
        , (androidx.cardview.widget.CardView) bindings[25]
        , (androidx.cardview.widget.CardView) bindings[26]
        , (app.whoo.ui.component.BottomSheetCloseButton) bindings[13]
        , (android.widget.TextView) bindings[17]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (androidx.cardview.widget.CardView) bindings[7]
        , (androidx.cardview.widget.CardView) bindings[1]
        , bindings[14] != null ? BottomSheetHandleBinding.bind((View) bindings[14]) : null
        , bindings[11] != null ? BottomSheetHandleBinding.bind((View) bindings[11]) : null
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.TextView) bindings[18]
        , (android.widget.ImageView) bindings[21]
        , (android.widget.ImageView) bindings[23]
        , (android.widget.ImageView) bindings[20]
        , (android.widget.ImageView) bindings[22]
        , (android.widget.FrameLayout) bindings[12]
        , (androidx.cardview.widget.CardView) bindings[3]
        , (androidx.cardview.widget.CardView) bindings[8]
        , (androidx.cardview.widget.CardView) bindings[6]
        , (androidx.cardview.widget.CardView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[31]
        , (android.widget.TextView) bindings[16]
        , (com.google.android.material.card.MaterialCardView) bindings[19]
        , (androidx.cardview.widget.CardView) bindings[4]
        , (androidx.cardview.widget.CardView) bindings[9]
        , (androidx.cardview.widget.CardView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag on the root and on each of the nine cards below, after the mapping step has
    // found those views.
    this.mboundView0.setTag(null);
    this.deleteCardView.setTag(null);
    this.editProfileCardView.setTag(null);
    this.inquiryCardView.setTag(null);
    this.instagramCardView.setTag(null);
    this.logoutCardView.setTag(null);
    this.privacyPolicyCardView.setTag(null);
    this.termsCardView.setTag(null);
    this.twitterCardView.setTag(null);
    this.whooScheduleCardView.setTag(null);
    // Registers this binding on the root view so it can be looked up from that view later.
    setRootTag(root);
    // Schedules the first binding pass, and that pass is what attaches the haptic listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the whole mask with 0x2, which drops any pending 0x1 bit. executeBindings acts
      // only on 0x2, so this call is what triggers the listener setup.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts, including the initial all-ones value and the 0x1 view model bit.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Accepts only the viewModel variable ID and returns false for any other ID. A value of
    // another type fails the cast.
    if (BR.viewModel == variableId) {
      setViewModel((app.whoo.ui.setting.SettingsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable app.whoo.ui.setting.SettingsViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // Sets bit 0x1. executeBindings tests only 0x2, so a new view model on its own changes no
      // view.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so a change reported for a local field never marks this
    // binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reads and clears the mask inside the lock, so a bit that another thread sets afterwards is
      // kept for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // After invalidateAll the snapshot is 0x2, so this branch runs. After only setViewModel the
    // snapshot is 0x1, and nothing is done.
    if ((dirtyFlags & 0x2L) != 0) {
      app.whoo.extensions.ViewExtensionsKt.setHapticTouchListener(this.editProfileCardView, true);
      app.whoo.extensions.ViewExtensionsKt.setHapticTouchListener(this.whooScheduleCardView, true);
      app.whoo.extensions.ViewExtensionsKt.setHapticTouchListener(this.inquiryCardView, true);
      app.whoo.extensions.ViewExtensionsKt.setHapticTouchListener(this.termsCardView, true);
      app.whoo.extensions.ViewExtensionsKt.setHapticTouchListener(this.privacyPolicyCardView, true);
      app.whoo.extensions.ViewExtensionsKt.setHapticTouchListener(this.logoutCardView, true);
      app.whoo.extensions.ViewExtensionsKt.setHapticTouchListener(this.deleteCardView, true);
      app.whoo.extensions.ViewExtensionsKt.setHapticTouchListener(this.instagramCardView, true);
      app.whoo.extensions.ViewExtensionsKt.setHapticTouchListener(this.twitterCardView, true);
    }
  }
}
