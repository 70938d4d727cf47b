/*
 * Concrete data binding for the map navigation layout. The public constructor collects the
 * layout's views into a 16-slot array via mapBindings. The private constructor passes those slots
 * to the parent fields and clears the binding tags, and invalidateAll sets the single dirty bit
 * and requests a rebind. executeBindings then gives five buttons a haptic touch listener plus a
 * themed background using the radius_8dp dimension, and three further image views the listener
 * only. No variable or observed field ever marks the flags dirty, so a rebind follows only
 * invalidateAll.
 */
package app.whoo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.whoo.R;

public class LayoutMapNavigationViewBindingImpl extends LayoutMapNavigationViewBinding {

  /**
   * No included layouts, so mapBindings has no nested bindings to create.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps ids of views without a binding tag to their slot in the bindings array, 9 to 15; slots 0
   * to 8 are tagged views that mapBindings finds itself.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.navigation_container, 9);
    sViewsWithIds.put(R.id.chat_button_image, 10);
    sViewsWithIds.put(R.id.badge_count, 11);
    sViewsWithIds.put(R.id.lock_grey_button, 12);
    sViewsWithIds.put(R.id.renewal_navigation_container, 13);
    sViewsWithIds.put(R.id.renewal_chat_button_image, 14);
    sViewsWithIds.put(R.id.renewal_badge_count, 15);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * Slot 4 has no public field, so the binding keeps its own reference to attach a haptic
   * listener.
   */
  @NonNull
  private final androidx.appcompat.widget.AppCompatImageView mboundView4;

  public LayoutMapNavigationViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 is the array size: one slot per indexed view, 0 through 15.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private LayoutMapNavigationViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are routed to the parent's alphabetical parameters. For example, R.id.badge_count maps
    // to 11 in sViewsWithIds, so bindings[11] becomes badgeCount. The 0 is the local field count,
    // as nothing is observed.
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[11]
      , (android.widget.FrameLayout) bindings[2]
      , (android.widget.ImageView) bindings[10]
      , (android.widget.FrameLayout) bindings[3]
      , (androidx.cardview.widget.CardView) bindings[12]
      , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
      , (android.widget.ImageView) bindings[15]
      , (android.widget.FrameLayout) bindings[7]
      , (android.widget.ImageView) bindings[14]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
      , (android.widget.FrameLayout) bindings[1]
      );
    // Clearing tags on the slot 0 to 8 views removes the markers mapBindings used to find them,
    // leaving the view tag free for other code.
    this.chatButton.setTag(null);
    this.lockButton.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView4 = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
    this.mboundView4.setTag(null);
    this.renewalChatButton.setTag(null);
    this.renewalMypageButton.setTag(null);
    this.renewalRudderButton.setTag(null);
    this.renewalSearchButton.setTag(null);
    this.searchButton.setTag(null);
    // setRootTag stores this binding on the root so DataBindingUtil.getBinding can find it later.
    setRootTag(root);
    // Called last so the first rebind sees fully initialised fields.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites rather than ORs, since 0x1 is the only flag this binding defines.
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
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, nothing here requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so an invalidateAll arriving during this pass sets the
    // flag again and schedules another rebind instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int attrMainNavigationChatButtonBackgroundColor = 0;
    int attrMainNavigationLocationButtonBackgroundColor = 0;
    int attrMainNavigationSearchButtonBackgroundColor = 0;

    // These hold attribute resource ids, not resolved color values.
    if ((dirtyFlags & 0x1L) != 0) {
      // Theme attributes passed on as background colors
      attrMainNavigationChatButtonBackgroundColor = R.attr.mainNavigationChatButtonBackgroundColor;
      attrMainNavigationLocationButtonBackgroundColor = R.attr.mainNavigationLocationButtonBackgroundColor;
      attrMainNavigationSearchButtonBackgroundColor = R.attr.mainNavigationSearchButtonBackgroundColor;
    }
    if ((dirtyFlags & 0x1L) != 0) {
        app.whoo.extensions.HapticTouchListenerKt.setHapticTouchListener((android.view.View)chatButton, (boolean)true);

        // getDimension returns the radius in pixels for the current display as a float.
        app.whoo.extensions.ViewExtKt.setBackgroundFromBinding((android.view.View)this.chatButton, null, null, null, null, null, attrMainNavigationChatButtonBackgroundColor, (float)this.chatButton.getResources().getDimension(R.dimen.radius_8dp));
        app.whoo.extensions.HapticTouchListenerKt.setHapticTouchListener((android.view.View)lockButton, (boolean)true);

        app.whoo.extensions.ViewExtKt.setBackgroundFromBinding((android.view.View)this.lockButton, null, null, null, null, null, attrMainNavigationLocationButtonBackgroundColor, (float)this.lockButton.getResources().getDimension(R.dimen.radius_8dp));
        app.whoo.extensions.HapticTouchListenerKt.setHapticTouchListener((android.view.View)mboundView4, (boolean)true);
        app.whoo.extensions.HapticTouchListenerKt.setHapticTouchListener((android.view.View)renewalChatButton, (boolean)true);

        app.whoo.extensions.ViewExtKt.setBackgroundFromBinding((android.view.View)this.renewalChatButton, null, null, null, null, null, attrMainNavigationChatButtonBackgroundColor, (float)this.renewalChatButton.getResources().getDimension(R.dimen.radius_8dp));
        app.whoo.extensions.HapticTouchListenerKt.setHapticTouchListener((android.view.View)renewalMypageButton, (boolean)true);
        app.whoo.extensions.HapticTouchListenerKt.setHapticTouchListener((android.view.View)renewalRudderButton, (boolean)true);
        app.whoo.extensions.HapticTouchListenerKt.setHapticTouchListener((android.view.View)renewalSearchButton, (boolean)true);

        app.whoo.extensions.ViewExtKt.setBackgroundFromBinding((android.view.View)this.renewalSearchButton, null, null, null, null, null, attrMainNavigationSearchButtonBackgroundColor, (float)this.renewalSearchButton.getResources().getDimension(R.dimen.radius_8dp));
        app.whoo.extensions.HapticTouchListenerKt.setHapticTouchListener((android.view.View)searchButton, (boolean)true);

        app.whoo.extensions.ViewExtKt.setBackgroundFromBinding((android.view.View)this.searchButton, null, null, null, null, null, attrMainNavigationSearchButtonBackgroundColor, (float)this.searchButton.getResources().getDimension(R.dimen.radius_8dp));
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
