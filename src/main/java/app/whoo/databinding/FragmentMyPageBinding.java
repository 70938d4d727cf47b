/*
 * Declares the data-binding class for the my-page layout: typed final references to its views plus
 * a bindable MyPageViewModel variable. The abstract class only stores what its constructor
 * receives, and setViewModel is left for a subclass to implement. Every static inflate and bind
 * method ends in ViewDataBinding's inflateInternal or bind with R.layout.fragment_my_page. Each
 * passes either the caller's binding component or the one from
 * DataBindingUtil.getDefaultComponent, and the data binding library creates the concrete class for
 * the layout. Callers therefore get instances from these factories and never call the constructor
 * directly.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.whoo.R;
import app.whoo.ui.SuperEllipsesImageView;
import app.whoo.ui.mypage.MyPageViewModel;

/**
 * Extending ViewDataBinding gives this class the library's rebinding machinery; subclasses decide
 * which views get bound values and when.
 */
public abstract class FragmentMyPageBinding extends ViewDataBinding {
  @NonNull
  public final CardView addFriendButton;

  @NonNull
  public final CardView addFriendCardView;

  @NonNull
  public final ImageView addFriendTextView;

  @NonNull
  public final TextView addFriendTitleTextView;

  @NonNull
  public final ImageView appIconImageView1;

  @NonNull
  public final ImageView appIconImageView2;

  @NonNull
  public final ImageView appIconImageView3;

  @NonNull
  public final ImageView appIconImageView4;

  @NonNull
  public final ImageView blackFaceImageView;

  @NonNull
  public final ImageView blueFaceImageView;

  @NonNull
  public final TextView bottomTextView;

  @NonNull
  public final CardView changeAppCardView;

  @NonNull
  public final TextView changeAppIconBottomTextView;

  @NonNull
  public final CardView changeAppIconButton1;

  @NonNull
  public final CardView changeAppIconButton2;

  @NonNull
  public final CardView changeAppIconButton3;

  @NonNull
  public final CardView changeAppIconButton4;

  @NonNull
  public final ConstraintLayout changeAppIconCardView;

  @NonNull
  public final TextView changeAppIconTitleTextView;

  @NonNull
  public final ConstraintLayout contents;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final Space footerSpace;

  @NonNull
  public final CardView friendCardView;

  @NonNull
  public final CardView friendCountButton;

  @NonNull
  public final TextView friendCountTextView;

  @NonNull
  public final TextView friendTitleTextView;

  @NonNull
  public final ImageButton ghostButton;

  /**
   * This field holds a nested binding for the handle's own layout rather than a View, so its
   * children are reached through it.
   */
  @NonNull
  public final BottomSheetHandleBinding handle;

  @NonNull
  public final FrameLayout indicator;

  @NonNull
  public final ConstraintLayout loadedLayout;

  @NonNull
  public final CardView myQrButton;

  @NonNull
  public final ImageView myQrImageView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final FrameLayout openYourWorld;

  @NonNull
  public final ImageView pinkFaceImageView;

  @NonNull
  public final ImageView pinkHeartLockImageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageButton settingsButton;

  @NonNull
  public final TextView statusBodyTextView;

  @NonNull
  public final CardView statusCardView;

  @NonNull
  public final TextView statusTitleTextView;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final SuperEllipsesImageView userImageView;

  @NonNull
  public final ImageView yellowFaceImageView;

  /**
   * Types declared with fully qualified names work the same as the imported ones; each field is
   * still assigned once, from its constructor argument.
   */
  @NonNull
  public final app.whoo.ui.component.BottomSheetCloseButton closeButton;

  @NonNull
  public final android.widget.TextView remainingTime;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout bestFriendLockedPanel;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout highLightPanel;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout popsPanel;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout watchPanel;

  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView thumbnail1;

  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView thumbnail2;

  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView thumbnail3;

  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView thumbnail4;

  @NonNull
  public final android.widget.ImageView premiumBadge;

  @Bindable
  protected MyPageViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track. The view arguments
   * arrive in the same order as the field declarations, and a subclass supplies each one from the
   * views it mapped in the layout.
   */
  protected FragmentMyPageBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView addFriendButton, CardView addFriendCardView, ImageView addFriendTextView, TextView addFriendTitleTextView, ImageView appIconImageView1, ImageView appIconImageView2, ImageView appIconImageView3, ImageView appIconImageView4, ImageView blackFaceImageView, ImageView blueFaceImageView, TextView bottomTextView, CardView changeAppCardView, TextView changeAppIconBottomTextView, CardView changeAppIconButton1, CardView changeAppIconButton2, CardView changeAppIconButton3, CardView changeAppIconButton4, ConstraintLayout changeAppIconCardView, TextView changeAppIconTitleTextView, ConstraintLayout contents, CoordinatorLayout coordinator, Space footerSpace, CardView friendCardView, CardView friendCountButton, TextView friendCountTextView, TextView friendTitleTextView, ImageButton ghostButton, BottomSheetHandleBinding handle, FrameLayout indicator, ConstraintLayout loadedLayout, CardView myQrButton, ImageView myQrImageView, TextView nameTextView, FrameLayout openYourWorld, ImageView pinkFaceImageView, ImageView pinkHeartLockImageView, RecyclerView recyclerView, NestedScrollView scrollView, ImageButton settingsButton, TextView statusBodyTextView, CardView statusCardView, TextView statusTitleTextView, ConstraintLayout topLayout, SuperEllipsesImageView userImageView, ImageView yellowFaceImageView, app.whoo.ui.component.BottomSheetCloseButton closeButton, android.widget.TextView remainingTime, androidx.constraintlayout.widget.ConstraintLayout bestFriendLockedPanel, androidx.constraintlayout.widget.ConstraintLayout highLightPanel, androidx.constraintlayout.widget.ConstraintLayout popsPanel, androidx.constraintlayout.widget.ConstraintLayout watchPanel, com.google.android.material.imageview.ShapeableImageView thumbnail1, com.google.android.material.imageview.ShapeableImageView thumbnail2, com.google.android.material.imageview.ShapeableImageView thumbnail3, com.google.android.material.imageview.ShapeableImageView thumbnail4, android.widget.ImageView premiumBadge) {
    // The super call must come first in Java; it hands the component and root to ViewDataBinding
    // before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.addFriendButton = addFriendButton;
    this.addFriendCardView = addFriendCardView;
    this.addFriendTextView = addFriendTextView;
    this.addFriendTitleTextView = addFriendTitleTextView;
    this.appIconImageView1 = appIconImageView1;
    this.appIconImageView2 = appIconImageView2;
    this.appIconImageView3 = appIconImageView3;
    this.appIconImageView4 = appIconImageView4;
    this.blackFaceImageView = blackFaceImageView;
    this.blueFaceImageView = blueFaceImageView;
    this.bottomTextView = bottomTextView;
    this.changeAppCardView = changeAppCardView;
    this.changeAppIconBottomTextView = changeAppIconBottomTextView;
    this.changeAppIconButton1 = changeAppIconButton1;
    this.changeAppIconButton2 = changeAppIconButton2;
    this.changeAppIconButton3 = changeAppIconButton3;
    this.changeAppIconButton4 = changeAppIconButton4;
    this.changeAppIconCardView = changeAppIconCardView;
    this.changeAppIconTitleTextView = changeAppIconTitleTextView;
    this.contents = contents;
    this.coordinator = coordinator;
    this.footerSpace = footerSpace;
    this.friendCardView = friendCardView;
    this.friendCountButton = friendCountButton;
    this.friendCountTextView = friendCountTextView;
    this.friendTitleTextView = friendTitleTextView;
    this.ghostButton = ghostButton;
    this.handle = handle;
    this.indicator = indicator;
    this.loadedLayout = loadedLayout;
    this.myQrButton = myQrButton;
    this.myQrImageView = myQrImageView;
    this.nameTextView = nameTextView;
    this.openYourWorld = openYourWorld;
    this.pinkFaceImageView = pinkFaceImageView;
    this.pinkHeartLockImageView = pinkHeartLockImageView;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.settingsButton = settingsButton;
    this.statusBodyTextView = statusBodyTextView;
    this.statusCardView = statusCardView;
    this.statusTitleTextView = statusTitleTextView;
    this.topLayout = topLayout;
    this.userImageView = userImageView;
    this.yellowFaceImageView = yellowFaceImageView;
    this.closeButton = closeButton;
    this.remainingTime = remainingTime;
    this.bestFriendLockedPanel = bestFriendLockedPanel;
    this.highLightPanel = highLightPanel;
    this.popsPanel = popsPanel;
    this.watchPanel = watchPanel;
    this.thumbnail1 = thumbnail1;
    this.thumbnail2 = thumbnail2;
    this.thumbnail3 = thumbnail3;
    this.thumbnail4 = thumbnail4;
    this.premiumBadge = premiumBadge;
  }

  /**
   * Implementations store the model and schedule a rebind; null is accepted, so a model can be
   * cleared.
   */
  public abstract void setViewModel(@Nullable MyPageViewModel viewModel);

  /**
   * This returns null until a model has been set, or after null has been set.
   */
  @Nullable
  public MyPageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMyPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was last given to DataBindingUtil.setDefaultComponent,
    // possibly null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the binding for the inflated layout, not for root.
    return ViewDataBinding.<FragmentMyPageBinding>inflateInternal(inflater, R.layout.fragment_my_page, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyPageBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the result is detached, the same as calling inflate with a
    // null root and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The fixed null root and false attach flag make this the component-taking version of the
    // detached inflate.
    return ViewDataBinding.<FragmentMyPageBinding>inflateInternal(inflater, R.layout.fragment_my_page, null, false, component);
  }

  public static FragmentMyPageBinding bind(@NonNull View view) {
    // The view passed in must be the root of an inflated fragment_my_page layout, because the
    // lookup is keyed on that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding that comes back for this layout id is a FragmentMyPageBinding.
    return (FragmentMyPageBinding)bind(component, view, R.layout.fragment_my_page);
  }
}
