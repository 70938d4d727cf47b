/*
 * Gives typed access to the views of the user page layout and holds its UserPageViewModel for data
 * binding. The abstract class stores each view reference passed to its constructor in a public
 * final field. It leaves setViewModel to the implementation class, which watches the model and
 * refreshes the views. Callers get an instance through the static inflate methods, which build the
 * layout and its binding together, or through bind, which attaches a binding to a view tree
 * already built from the same layout. getViewModel only returns what the last setViewModel call
 * stored.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.whoo.R;
import app.whoo.ui.component.BottomSheetCloseButton;
import app.whoo.ui.userpage.UserPageViewModel;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class FragmentUserPageBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and cannot change afterwards, so a
   * reference stays valid for the binding's whole life.
   */
  @NonNull
  public final TextView addButton;

  @NonNull
  public final ConstraintLayout backgroundBlock;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final TextView blockedButton;

  @NonNull
  public final TextView blockingButton;

  @NonNull
  public final BottomSheetCloseButton closeButton;

  @NonNull
  public final ConstraintLayout contents;

  @NonNull
  public final MaterialCardView friendCardView;

  @NonNull
  public final ConstraintLayout friendCardViewRoot;

  @NonNull
  public final LinearLayoutCompat ghostButton;

  /**
   * The implementation fills this from slot 0 of its binding array, which holds the layout's root
   * view.
   */
  @NonNull
  public final CoordinatorLayout halfModalSample;

  @NonNull
  public final TextView holdingButton;

  @NonNull
  public final TextView introduction;

  @NonNull
  public final ConstraintLayout introductionArea;

  @NonNull
  public final LinearLayoutCompat itIsMe;

  @NonNull
  public final TextView itIsMeText;

  @NonNull
  public final LinearLayoutCompat loadedLayout;

  @NonNull
  public final LinearLayoutCompat messageButton;

  @NonNull
  public final ConstraintLayout nameContainer;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final MaterialCardView notFriendCardView;

  @NonNull
  public final ConstraintLayout notFriendCardViewRoot;

  @NonNull
  public final TextView notFriendWhooId;

  @NonNull
  public final TextView numberOfCommonFriends;

  @NonNull
  public final TextView numberOfFriends;

  @NonNull
  public final LinearLayoutCompat numberOfFriendsArea;

  @NonNull
  public final TextView openYourWorld;

  @NonNull
  public final TextView pops;

  @NonNull
  public final ImageView premiumBadge;

  @NonNull
  public final LinearLayoutCompat privateMode;

  @NonNull
  public final ConstraintLayout profile;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView remainingTime;

  @NonNull
  public final TextView requestedButton;

  @NonNull
  public final TextView requestingButton;

  @NonNull
  public final LinearLayoutCompat settingsButton;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ConstraintLayout userButtonArea;

  @NonNull
  public final ConstraintLayout userId;

  @NonNull
  public final ShapeableImageView userImageView;

  /**
   * Unlike the other fields, this holds a nested binding for an included layout rather than a
   * view; the handle's own views are reached through it.
   */
  @NonNull
  public final BottomSheetHandleBinding userPageBottomSheetHandle;

  @NonNull
  public final TextView whooId;

  @NonNull
  public final ConstraintLayout yourWorld;

  @NonNull
  public final ImageView yourWorldImage;

  @NonNull
  public final TextView yourWorldMessage;

  @Bindable
  protected UserPageViewModel mViewModel;

  /**
   * The view arguments follow the field order one for one, and the three leading ones go to
   * ViewDataBinding; _localFieldCount is the number of observable slots the implementation needs,
   * which is two there, one per StateFlow it watches.
   */
  protected FragmentUserPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addButton, ConstraintLayout backgroundBlock, ImageView badge, TextView blockedButton,
      TextView blockingButton, BottomSheetCloseButton closeButton, ConstraintLayout contents,
      MaterialCardView friendCardView, ConstraintLayout friendCardViewRoot, LinearLayoutCompat ghostButton,
      CoordinatorLayout halfModalSample, TextView holdingButton, TextView introduction,
      ConstraintLayout introductionArea, LinearLayoutCompat itIsMe, TextView itIsMeText,
      LinearLayoutCompat loadedLayout, LinearLayoutCompat messageButton, ConstraintLayout nameContainer,
      TextView nameTextView, MaterialCardView notFriendCardView,
      ConstraintLayout notFriendCardViewRoot, TextView notFriendWhooId,
      TextView numberOfCommonFriends, TextView numberOfFriends,
      LinearLayoutCompat numberOfFriendsArea, TextView openYourWorld, TextView pops,
      ImageView premiumBadge, LinearLayoutCompat privateMode, ConstraintLayout profile,
      RecyclerView recyclerview, TextView remainingTime, TextView requestedButton,
      TextView requestingButton, LinearLayoutCompat settingsButton, ConstraintLayout topLayout,
      ConstraintLayout userButtonArea, ConstraintLayout userId, ShapeableImageView userImageView,
      BottomSheetHandleBinding userPageBottomSheetHandle, TextView whooId,
      ConstraintLayout yourWorld, ImageView yourWorldImage, TextView yourWorldMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.backgroundBlock = backgroundBlock;
    this.badge = badge;
    this.blockedButton = blockedButton;
    this.blockingButton = blockingButton;
    this.closeButton = closeButton;
    this.contents = contents;
    this.friendCardView = friendCardView;
    this.friendCardViewRoot = friendCardViewRoot;
    this.ghostButton = ghostButton;
    this.halfModalSample = halfModalSample;
    this.holdingButton = holdingButton;
    this.introduction = introduction;
    this.introductionArea = introductionArea;
    this.itIsMe = itIsMe;
    this.itIsMeText = itIsMeText;
    this.loadedLayout = loadedLayout;
    this.messageButton = messageButton;
    this.nameContainer = nameContainer;
    this.nameTextView = nameTextView;
    this.notFriendCardView = notFriendCardView;
    this.notFriendCardViewRoot = notFriendCardViewRoot;
    this.notFriendWhooId = notFriendWhooId;
    this.numberOfCommonFriends = numberOfCommonFriends;
    this.numberOfFriends = numberOfFriends;
    this.numberOfFriendsArea = numberOfFriendsArea;
    this.openYourWorld = openYourWorld;
    this.pops = pops;
    this.premiumBadge = premiumBadge;
    this.privateMode = privateMode;
    this.profile = profile;
    this.recyclerview = recyclerview;
    this.remainingTime = remainingTime;
    this.requestedButton = requestedButton;
    this.requestingButton = requestingButton;
    this.settingsButton = settingsButton;
    this.topLayout = topLayout;
    this.userButtonArea = userButtonArea;
    this.userId = userId;
    this.userImageView = userImageView;
    this.userPageBottomSheetHandle = userPageBottomSheetHandle;
    this.whooId = whooId;
    this.yourWorld = yourWorld;
    this.yourWorldImage = yourWorldImage;
    this.yourWorldMessage = yourWorldMessage;
  }

  /**
   * Implementations store the model, mark the binding dirty and schedule a rebind, so the views
   * update on the next binding pass rather than during this call.
   */
  public abstract void setViewModel(@Nullable UserPageViewModel viewModel);

  /**
   * Returns null until setViewModel is called, or after it is called with null.
   */
  @Nullable
  public UserPageViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates the layout and binds it in one step with the default binding component; with
   * attachToRoot false the returned root is not added to root, so the caller must add it.
   */
  @NonNull
  public static FragmentUserPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes the caller's own binding component; the layout resource is
   * always the user page layout, whatever component is passed.
   */
  @NonNull
  @Deprecated
  public static FragmentUserPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserPageBinding>inflateInternal(inflater, R.layout.fragment_user_page, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentUserPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the parent-less inflate but with an explicit component; it passes null and false
   * straight to inflateInternal rather than going through the four-argument method.
   */
  @NonNull
  @Deprecated
  public static FragmentUserPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUserPageBinding>inflateInternal(inflater, R.layout.fragment_user_page, null, false, component);
  }

  /**
   * Binds to an existing view tree, which must have been inflated from the user page layout; the
   * cast relies on the base class returning a binding for that layout.
   */
  public static FragmentUserPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form taking an explicit component; the layout resource is passed so the base class
   * can pick the binding that matches the view.
   */
  @Deprecated
  public static FragmentUserPageBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentUserPageBinding)bind(component, view, R.layout.fragment_user_page);
  }
}
