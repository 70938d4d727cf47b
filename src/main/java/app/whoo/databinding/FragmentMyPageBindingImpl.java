/*
 * Concrete binding for fragment_my_page. A static table gives view ids their slots in the array
 * that mapBindings fills, and the private constructor casts each slot into the parent's typed
 * fields. mDirtyFlags records pending work: setViewModel sets bit 0x1 and invalidateAll sets bit
 * 0x2. executeBindings takes and clears the flags under the lock, and only when 0x2 was set does
 * it install haptic touch listeners on six views. No observable fields are tracked, so a rebind
 * comes only from invalidation or setViewModel.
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

/**
 * The constructor calls invalidateAll, so a first binding pass is scheduled as soon as an instance
 * exists.
 */
public class FragmentMyPageBindingImpl extends FragmentMyPageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.contents, 11);
    sViewsWithIds.put(R.id.handle, 12);
    sViewsWithIds.put(R.id.indicator, 13);
    sViewsWithIds.put(R.id.top_layout, 14);
    sViewsWithIds.put(R.id.scrollView, 15);
    sViewsWithIds.put(R.id.my_qr_imageView, 16);
    sViewsWithIds.put(R.id.status_title_textView, 17);
    sViewsWithIds.put(R.id.status_body_textView, 18);
    sViewsWithIds.put(R.id.friend_title_textView, 19);
    sViewsWithIds.put(R.id.friend_count_button, 20);
    sViewsWithIds.put(R.id.add_friend_title_textView, 21);
    sViewsWithIds.put(R.id.add_friend_button, 22);
    sViewsWithIds.put(R.id.add_friend_textView, 23);
    sViewsWithIds.put(R.id.pink_face_imageView, 24);
    sViewsWithIds.put(R.id.black_face_imageView, 25);
    sViewsWithIds.put(R.id.blue_face_imageView, 26);
    sViewsWithIds.put(R.id.yellow_face_imageView, 27);
    sViewsWithIds.put(R.id.change_app_cardView, 28);
    sViewsWithIds.put(R.id.change_app_icon_cardView, 29);
    sViewsWithIds.put(R.id.change_app_icon_title_textView, 30);
    sViewsWithIds.put(R.id.change_app_icon_button1, 31);
    sViewsWithIds.put(R.id.app_icon_imageView1, 32);
    sViewsWithIds.put(R.id.change_app_icon_button2, 33);
    sViewsWithIds.put(R.id.app_icon_imageView2, 34);
    sViewsWithIds.put(R.id.change_app_icon_button3, 35);
    sViewsWithIds.put(R.id.app_icon_imageView3, 36);
    sViewsWithIds.put(R.id.change_app_icon_button4, 37);
    sViewsWithIds.put(R.id.app_icon_imageView4, 38);
    sViewsWithIds.put(R.id.change_app_icon_bottom_textView, 39);
    sViewsWithIds.put(R.id.pink_heart_lock_imageView, 40);
    sViewsWithIds.put(R.id.bottom_textView, 41);
    sViewsWithIds.put(R.id.footer_space, 42);
    sViewsWithIds.put(R.id.open_your_world, 43);
    sViewsWithIds.put(R.id.recyclerView, 44);
    sViewsWithIds.put(R.id.close_button, 45);
    sViewsWithIds.put(R.id.remaining_time, 46);
    sViewsWithIds.put(R.id.best_friend_locked_panel, 47);
    sViewsWithIds.put(R.id.high_light_panel, 48);
    sViewsWithIds.put(R.id.pops_panel, 49);
    sViewsWithIds.put(R.id.watch_panel, 50);
    sViewsWithIds.put(R.id.thumbnail1, 51);
    sViewsWithIds.put(R.id.thumbnail2, 52);
    sViewsWithIds.put(R.id.thumbnail3, 53);
    sViewsWithIds.put(R.id.thumbnail4, 54);
    sViewsWithIds.put(R.id.premium_badge, 55);
  }

  /**
   * The field starts with every bit set, but the constructor's invalidateAll overwrites it with
   * 0x2 before any bind can run.
   */
  private long mDirtyFlags = -1L;

  public FragmentMyPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 56 is the array size, one past the highest slot, 55.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
  }

  private FragmentMyPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observable local fields, which matches onFieldChange always returning false.
    // Each following argument casts one slot in field order; for example, addFriendButton comes
    // from slot 22, which the table assigns to R.id.add_friend_button. handle is null when slot 12
    // is empty and is otherwise wrapped in BottomSheetHandleBinding.
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[22]
        , (androidx.cardview.widget.CardView) bindings[10]
        , (android.widget.ImageView) bindings[23]
        , (android.widget.TextView) bindings[21]
        , (android.widget.ImageView) bindings[32]
        , (android.widget.ImageView) bindings[34]
        , (android.widget.ImageView) bindings[36]
        , (android.widget.ImageView) bindings[38]
        , (android.widget.ImageView) bindings[25]
        , (android.widget.ImageView) bindings[26]
        , (android.widget.TextView) bindings[41]
        , (androidx.cardview.widget.CardView) bindings[28]
        , (android.widget.TextView) bindings[39]
        , (androidx.cardview.widget.CardView) bindings[31]
        , (androidx.cardview.widget.CardView) bindings[33]
        , (androidx.cardview.widget.CardView) bindings[35]
        , (androidx.cardview.widget.CardView) bindings[37]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
        , (android.widget.TextView) bindings[30]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        , (android.widget.Space) bindings[42]
        , (androidx.cardview.widget.CardView) bindings[8]
        , (androidx.cardview.widget.CardView) bindings[20]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[19]
        , (android.widget.ImageButton) bindings[3]
        , bindings[12] != null ? BottomSheetHandleBinding.bind((View) bindings[12]) : null
        , (android.widget.FrameLayout) bindings[13]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.cardview.widget.CardView) bindings[5]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.TextView) bindings[4]
        , (android.widget.FrameLayout) bindings[43]
        , (android.widget.ImageView) bindings[24]
        , (android.widget.ImageView) bindings[40]
        , (androidx.recyclerview.widget.RecyclerView) bindings[44]
        , (androidx.core.widget.NestedScrollView) bindings[15]
        , (android.widget.ImageButton) bindings[2]
        , (android.widget.TextView) bindings[18]
        , (androidx.cardview.widget.CardView) bindings[7]
        , (android.widget.TextView) bindings[17]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
        , (app.whoo.ui.SuperEllipsesImageView) bindings[6]
        , (android.widget.ImageView) bindings[27]
        , (app.whoo.ui.component.BottomSheetCloseButton) bindings[45]
        , (android.widget.TextView) bindings[46]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[49]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[50]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[51]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[52]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[53]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[54]
        , (android.widget.ImageView) bindings[55]
        );
    // This removes the binding tags mapBindings used to find the eleven views in slots 0 to 10,
    // leaving their tag slots free.
    this.coordinator.setTag(null);
    this.addFriendCardView.setTag(null);
    this.friendCardView.setTag(null);
    this.friendCountTextView.setTag(null);
    this.ghostButton.setTag(null);
    this.loadedLayout.setTag(null);
    this.myQrButton.setTag(null);
    this.nameTextView.setTag(null);
    this.settingsButton.setTag(null);
    this.statusCardView.setTag(null);
    this.userImageView.setTag(null);
    // setRootTag stores this binding on the root view, so DataBindingUtil.getBinding can later
    // find it from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning rather than OR-ing drops a pending 0x1 bit, and the outcome does not change,
      // because executeBindings tests only 0x2.
      mDirtyFlags = 0x2L;
    }
    // requestRebind schedules the pass that ends in executeBindings, instead of running it inline.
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
    if (BR.viewModel == variableId) {
      // A value of the wrong type throws ClassCastException here, before anything is stored.
      setViewModel((app.whoo.ui.mypage.MyPageViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable app.whoo.ui.mypage.MyPageViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // OR-ing keeps a pending 0x2 from invalidateAll, so a model set before the first pass still
      // lets the listeners be installed.
      mDirtyFlags |= 0x1L;
    }
    // Observers of this binding hear about the new model before the rebind is requested.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // This always returns false, since no observable fields were registered (count 0) and so no
    // field change can ask for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared in one locked step, so bits set by another thread during
    // the pass stay in mDirtyFlags for the next rebind instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only full invalidation does view work. After the constructor the flags are 0x2, so the
    // listeners are installed; a later setViewModel alone leaves 0x1, and 0x1 & 0x2 is 0, so
    // nothing runs.
    if ((dirtyFlags & 0x2L) != 0) {
      // These six views are among the eleven whose tags were cleared; each gets
      // setHapticTouchListener with true.
      app.whoo.extensions.ViewExtensionsKt.setHapticTouchListener(this.addFriendCardView, true);
      app.whoo.extensions.ViewExtensionsKt.setHapticTouchListener(this.friendCardView, true);
      app.whoo.extensions.ViewExtensionsKt.setHapticTouchListener(this.ghostButton, true);
      app.whoo.extensions.ViewExtensionsKt.setHapticTouchListener(this.myQrButton, true);
      app.whoo.extensions.ViewExtensionsKt.setHapticTouchListener(this.settingsButton, true);
      app.whoo.extensions.ViewExtensionsKt.setHapticTouchListener(this.statusCardView, true);
    }
  }
}
