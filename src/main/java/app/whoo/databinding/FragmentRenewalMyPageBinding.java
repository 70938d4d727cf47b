/*
 * Declares the abstract data-binding class for the fragment_renewal_my_page layout. It holds a
 * final reference to each view in that layout that has an id, plus a slot for a MyPageViewModel.
 * Instances come only from the static factories: the inflate overloads call
 * ViewDataBinding.inflateInternal with this layout, and the bind overloads call
 * ViewDataBinding.bind. Each non-deprecated overload forwards to its deprecated twin, passing
 * DataBindingUtil's default component. setViewModel is abstract, so the concrete subclass handed
 * back by those calls decides how the model is stored and applied.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.whoo.R;
import app.whoo.ui.component.BottomSheetCloseButton;
import app.whoo.ui.mypage.renewal.MyPageViewModel;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Abstract, so it cannot be created with new; inflateInternal and bind return an instance of a
 * subclass, which is then used through this type.
 */
public abstract class FragmentRenewalMyPageBinding extends ViewDataBinding {
  /**
   * The four appIcon containers, like icLock2 to icLock4 and thumbnail1 to thumbnail4 further
   * down, are separate fields rather than an array, so code that handles them by position has to
   * name each one.
   */
  @NonNull
  public final ConstraintLayout appIcon1;

  @NonNull
  public final ConstraintLayout appIcon2;

  @NonNull
  public final ConstraintLayout appIcon3;

  @NonNull
  public final ConstraintLayout appIcon4;

  @NonNull
  public final ConstraintLayout appIconContainer;

  @NonNull
  public final TextView appIconTitle;

  @NonNull
  public final TextView at;

  @NonNull
  public final ConstraintLayout bestFriendContainer;

  /**
   * A Space takes up layout room without drawing anything, so this divider separates its
   * neighbours only by its size.
   */
  @NonNull
  public final Space bestFriendDivider;

  @NonNull
  public final ConstraintLayout bestFriendLockedPanel;

  @NonNull
  public final BottomSheetCloseButton closeButton;

  @NonNull
  public final TextView consecutiveLoginDays;

  @NonNull
  public final ConstraintLayout contents;

  /**
   * divider1 and divider2 are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final LinearLayoutCompat favContainer;

  @NonNull
  public final TextView favCount;

  @NonNull
  public final TextView favUnit;

  /**
   * friendList and recyclerView are both RecyclerViews, and each needs its own adapter and layout
   * manager before it shows any items.
   */
  @NonNull
  public final RecyclerView friendList;

  @NonNull
  public final TextView friendListCaption;

  @NonNull
  public final ConstraintLayout friendListContainer;

  @NonNull
  public final TextView friendListTitle;

  @NonNull
  public final TextView friendsTimeWithCount;

  @NonNull
  public final ImageView heart;

  @NonNull
  public final ConstraintLayout heartContainer;

  @NonNull
  public final TextView heatInText;

  @NonNull
  public final FrameLayout historyNavButton;

  @NonNull
  public final FrameLayout historyNavButtonLessBestFriends;

  @NonNull
  public final FrameLayout historyNavButtonLessFriends;

  @NonNull
  public final TextView historyNavButtonLessFriendsText;

  @NonNull
  public final ImageView icColorful;

  @NonNull
  public final ImageView icCrystal;

  @NonNull
  public final ImageView icDefault;

  @NonNull
  public final ImageView icLock2;

  @NonNull
  public final ImageView icLock3;

  @NonNull
  public final ImageView icLock4;

  @NonNull
  public final ImageView icStone;

  @NonNull
  public final LinearLayoutCompat iconField;

  @NonNull
  public final ConstraintLayout idButton;

  @NonNull
  public final FrameLayout indicator;

  @NonNull
  public final LinearLayout lessBestFriendPanel;

  @NonNull
  public final NestedScrollView loadedLayout;

  @NonNull
  public final TextView lockText;

  /**
   * Typed as BottomSheetHandleBinding rather than as a view, so the views it stands for are
   * reached through that object's own members instead of through View methods.
   */
  @NonNull
  public final BottomSheetHandleBinding myPageBottomSheetHandle;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final LinearLayoutCompat popsContainer;

  @NonNull
  public final TextView popsCount;

  @NonNull
  public final TextView popsUnit;

  @NonNull
  public final LinearLayoutCompat postContainer;

  @NonNull
  public final TextView postCount;

  @NonNull
  public final TextView postUnit;

  @NonNull
  public final ConstraintLayout profilePanel;

  @NonNull
  public final ImageView readMark;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView setting;

  @NonNull
  public final TextView startDay;

  @NonNull
  public final TextView textBestFriend;

  @NonNull
  public final ShapeableImageView thumbnail1;

  @NonNull
  public final ShapeableImageView thumbnail2;

  @NonNull
  public final ShapeableImageView thumbnail3;

  @NonNull
  public final ShapeableImageView thumbnail4;

  @NonNull
  public final ConstraintLayout userEngagementContainer;

  @NonNull
  public final ShapeableImageView userImageView;

  @NonNull
  public final TextView viewCount;

  @NonNull
  public final ConstraintLayout viewCountContainer;

  @NonNull
  public final TextView whooId;

  /**
   * Declared with the fully qualified name android.widget.ImageView, which is the same class as
   * the imported ImageView used by the other fields.
   */
  @NonNull
  public final android.widget.ImageView appIconChangeButton;

  @Bindable
  protected MyPageViewModel mViewModel;

  /**
   * Protected, so only subclasses construct it. _bindingComponent, _root and _localFieldCount go
   * unchanged to ViewDataBinding, and each of the remaining arguments is a view from the layout,
   * stored in the field of the same name.
   */
  protected FragmentRenewalMyPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout appIcon1, ConstraintLayout appIcon2, ConstraintLayout appIcon3,
      ConstraintLayout appIcon4, ConstraintLayout appIconContainer, TextView appIconTitle,
      TextView at, ConstraintLayout bestFriendContainer, Space bestFriendDivider,
      ConstraintLayout bestFriendLockedPanel, BottomSheetCloseButton closeButton,
      TextView consecutiveLoginDays, ConstraintLayout contents, View divider1, View divider2,
      LinearLayoutCompat favContainer, TextView favCount, TextView favUnit, RecyclerView friendList,
      TextView friendListCaption, ConstraintLayout friendListContainer, TextView friendListTitle,
      TextView friendsTimeWithCount, ImageView heart, ConstraintLayout heartContainer,
      TextView heatInText, FrameLayout historyNavButton,
      FrameLayout historyNavButtonLessBestFriends, FrameLayout historyNavButtonLessFriends,
      TextView historyNavButtonLessFriendsText, ImageView icColorful, ImageView icCrystal,
      ImageView icDefault, ImageView icLock2, ImageView icLock3, ImageView icLock4,
      ImageView icStone, LinearLayoutCompat iconField, ConstraintLayout idButton,
      FrameLayout indicator, LinearLayout lessBestFriendPanel, NestedScrollView loadedLayout,
      TextView lockText, BottomSheetHandleBinding myPageBottomSheetHandle, TextView nameTextView,
      LinearLayoutCompat popsContainer, TextView popsCount, TextView popsUnit,
      LinearLayoutCompat postContainer, TextView postCount, TextView postUnit,
      ConstraintLayout profilePanel, ImageView readMark, RecyclerView recyclerView,
      ImageView setting, TextView startDay, TextView textBestFriend,
      ShapeableImageView thumbnail1, ShapeableImageView thumbnail2, ShapeableImageView thumbnail3,
      ShapeableImageView thumbnail4, ConstraintLayout userEngagementContainer,
      ShapeableImageView userImageView, TextView viewCount, ConstraintLayout viewCountContainer,
      TextView whooId, android.widget.ImageView appIconChangeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appIcon1 = appIcon1;
    this.appIcon2 = appIcon2;
    this.appIcon3 = appIcon3;
    this.appIcon4 = appIcon4;
    this.appIconContainer = appIconContainer;
    this.appIconTitle = appIconTitle;
    this.at = at;
    this.bestFriendContainer = bestFriendContainer;
    this.bestFriendDivider = bestFriendDivider;
    this.bestFriendLockedPanel = bestFriendLockedPanel;
    this.closeButton = closeButton;
    this.consecutiveLoginDays = consecutiveLoginDays;
    this.contents = contents;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.favContainer = favContainer;
    this.favCount = favCount;
    this.favUnit = favUnit;
    this.friendList = friendList;
    this.friendListCaption = friendListCaption;
    this.friendListContainer = friendListContainer;
    this.friendListTitle = friendListTitle;
    this.friendsTimeWithCount = friendsTimeWithCount;
    this.heart = heart;
    this.heartContainer = heartContainer;
    this.heatInText = heatInText;
    this.historyNavButton = historyNavButton;
    this.historyNavButtonLessBestFriends = historyNavButtonLessBestFriends;
    this.historyNavButtonLessFriends = historyNavButtonLessFriends;
    this.historyNavButtonLessFriendsText = historyNavButtonLessFriendsText;
    this.icColorful = icColorful;
    this.icCrystal = icCrystal;
    this.icDefault = icDefault;
    this.icLock2 = icLock2;
    this.icLock3 = icLock3;
    this.icLock4 = icLock4;
    this.icStone = icStone;
    this.iconField = iconField;
    this.idButton = idButton;
    this.indicator = indicator;
    this.lessBestFriendPanel = lessBestFriendPanel;
    this.loadedLayout = loadedLayout;
    this.lockText = lockText;
    this.myPageBottomSheetHandle = myPageBottomSheetHandle;
    this.nameTextView = nameTextView;
    this.popsContainer = popsContainer;
    this.popsCount = popsCount;
    this.popsUnit = popsUnit;
    this.postContainer = postContainer;
    this.postCount = postCount;
    this.postUnit = postUnit;
    this.profilePanel = profilePanel;
    this.readMark = readMark;
    this.recyclerView = recyclerView;
    this.setting = setting;
    this.startDay = startDay;
    this.textBestFriend = textBestFriend;
    this.thumbnail1 = thumbnail1;
    this.thumbnail2 = thumbnail2;
    this.thumbnail3 = thumbnail3;
    this.thumbnail4 = thumbnail4;
    this.userEngagementContainer = userEngagementContainer;
    this.userImageView = userImageView;
    this.viewCount = viewCount;
    this.viewCountContainer = viewCountContainer;
    this.whooId = whooId;
    this.appIconChangeButton = appIconChangeButton;
  }

  /**
   * Abstract: the concrete subclass decides how the model is stored and applied to the views, and
   * the annotation allows null to be passed.
   */
  public abstract void setViewModel(@Nullable MyPageViewModel viewModel);

  @Nullable
  public MyPageViewModel getViewModel() {
    // Returns null if no model has been set yet.
    return mViewModel;
  }

  @NonNull
  public static FragmentRenewalMyPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so this overload and the deprecated one that takes
    // an explicit component inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRenewalMyPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot straight through, so with true and a non-null root the inflated
    // layout is added to root.
    return ViewDataBinding.<FragmentRenewalMyPageBinding>inflateInternal(inflater, R.layout.fragment_renewal_my_page, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRenewalMyPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRenewalMyPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the three-argument form with a null root and attachToRoot false, so the root's
    // layout_ attributes produce no LayoutParams until it is added to a container.
    return ViewDataBinding.<FragmentRenewalMyPageBinding>inflateInternal(inflater, R.layout.fragment_renewal_my_page, null, false, component);
  }

  @NonNull
  public static FragmentRenewalMyPageBinding bind(@NonNull View view) {
    // For a view tree already inflated from fragment_renewal_my_page; uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRenewalMyPageBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands this layout's id to ViewDataBinding.bind so it builds the binding for this layout,
    // then casts the returned ViewDataBinding to this abstract type.
    return (FragmentRenewalMyPageBinding)bind(component, view, R.layout.fragment_renewal_my_page);
  }
}
