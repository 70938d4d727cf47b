/*
 * Declares the data-binding class for the add-friend screen. It exposes the title row, the
 * add-by-id, add-by-image and QR-code buttons, a close button, a tab layout with its pager and
 * indicator, and an included bottom-sheet handle binding. It also carries an AddFriendViewModel
 * variable, which a concrete subclass sets through setViewModel. The static inflate and bind
 * overloads all end in the data binding library, which creates the concrete instance for
 * R.layout.fragment_add_friend.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.whoo.R;
import app.whoo.ui.addfriend.AddFriendViewModel;
import app.whoo.ui.component.BottomSheetCloseButton;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentAddFriendBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView addAppIdButton;

  @NonNull
  public final LinearLayoutCompat addAppIdLayout;

  @NonNull
  public final AppCompatImageView addByImageButton;

  @NonNull
  public final AppCompatImageView addByWhooIdButton;

  @NonNull
  public final TextView addFriendTitle;

  @NonNull
  public final LinearLayoutCompat addQrCodeButton;

  @NonNull
  public final BottomSheetCloseButton closeButton;

  @NonNull
  public final ConstraintLayout contents;

  @NonNull
  public final CoordinatorLayout halfModalSample;

  @NonNull
  public final AppCompatImageView icAddIdIcon;

  @NonNull
  public final AppCompatImageView icQrIcon;

  @NonNull
  public final FrameLayout indicator;

  @NonNull
  public final ConstraintLayout loadedLayout;

  @NonNull
  public final TextView myQrcodeButton;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MaterialCardView tabLayoutContainer;

  @NonNull
  public final LinearLayoutCompat titleLayout;

  /**
   * A nested binding for the included handle layout, not a view.
   */
  @NonNull
  public final BottomSheetHandleBinding userPageBottomSheetHandle;

  @Bindable
  protected AddFriendViewModel mViewModel;

  /**
   * The views arrive already resolved from the subclass; _localFieldCount tells the base class how
   * many observable fields to track.
   */
  protected FragmentAddFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView addAppIdButton, LinearLayoutCompat addAppIdLayout,
      AppCompatImageView addByImageButton, AppCompatImageView addByWhooIdButton,
      TextView addFriendTitle, LinearLayoutCompat addQrCodeButton,
      BottomSheetCloseButton closeButton, ConstraintLayout contents,
      CoordinatorLayout halfModalSample, AppCompatImageView icAddIdIcon, AppCompatImageView icQrIcon,
      FrameLayout indicator, ConstraintLayout loadedLayout, TextView myQrcodeButton,
      ViewPager2 pager, TabLayout tabLayout, MaterialCardView tabLayoutContainer,
      LinearLayoutCompat titleLayout, BottomSheetHandleBinding userPageBottomSheetHandle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addAppIdButton = addAppIdButton;
    this.addAppIdLayout = addAppIdLayout;
    this.addByImageButton = addByImageButton;
    this.addByWhooIdButton = addByWhooIdButton;
    this.addFriendTitle = addFriendTitle;
    this.addQrCodeButton = addQrCodeButton;
    this.closeButton = closeButton;
    this.contents = contents;
    this.halfModalSample = halfModalSample;
    this.icAddIdIcon = icAddIdIcon;
    this.icQrIcon = icQrIcon;
    this.indicator = indicator;
    this.loadedLayout = loadedLayout;
    this.myQrcodeButton = myQrcodeButton;
    this.pager = pager;
    this.tabLayout = tabLayout;
    this.tabLayoutContainer = tabLayoutContainer;
    this.titleLayout = titleLayout;
    this.userPageBottomSheetHandle = userPageBottomSheetHandle;
  }

  /**
   * Abstract, so each concrete subclass decides how a new model is stored and bound; getViewModel
   * reads mViewModel.
   */
  public abstract void setViewModel(@Nullable AddFriendViewModel viewModel);

  @Nullable
  public AddFriendViewModel getViewModel() {
    // Null until a subclass stores a view model in mViewModel.
    return mViewModel;
  }

  @NonNull
  public static FragmentAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, which is null unless one was set
    // process-wide.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_add_friend, treating root and attachToRoot as
    // LayoutInflater does, then binds the result.
    return ViewDataBinding.<FragmentAddFriendBinding>inflateInternal(inflater, R.layout.fragment_add_friend, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component on to the detached overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the layout root is returned detached.
    return ViewDataBinding.<FragmentAddFriendBinding>inflateInternal(inflater, R.layout.fragment_add_friend, null, false, component);
  }

  public static FragmentAddFriendBinding bind(@NonNull View view) {
    // Binds a view already inflated from fragment_add_friend, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentAddFriendBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout id, so that the library returns this
    // binding type.
    return (FragmentAddFriendBinding)bind(component, view, R.layout.fragment_add_friend);
  }
}
