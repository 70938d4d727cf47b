/*
 * Declares the views of the check-in friends list layout and a bindable
 * CheckInFriendsListViewModel slot for a data-binding subclass to fill. The constructor only
 * stores views already found by its subclass and passes the observable field count on to
 * ViewDataBinding. Every inflate and bind method ends in ViewDataBinding.inflateInternal or bind
 * with the fragment_check_in_friends_list layout id. The non-deprecated forms supply
 * DataBindingUtil's default component and forward to the deprecated ones. Writing the view model,
 * and any rebinding it causes, is left to the subclass's setViewModel.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.whoo.R;
import app.whoo.ui.checkin.friends.CheckInFriendsListViewModel;
import app.whoo.ui.component.BottomSheetCloseButton;

import com.google.android.material.card.MaterialCardView;

public abstract class FragmentCheckInFriendsListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat addButton;

  @NonNull
  public final TextView checkInAddedFriends;

  @NonNull
  public final LinearLayoutCompat checkInFriendsAddButton;

  @NonNull
  public final ConstraintLayout checkInNumberOfFriendsArea;

  @NonNull
  public final BottomSheetCloseButton closeButton;

  @NonNull
  public final ConstraintLayout contents;

  @NonNull
  public final MaterialCardView friendNotFoundView;

  @NonNull
  public final CoordinatorLayout halfModalSample;

  @NonNull
  public final FrameLayout indicator;

  @NonNull
  public final ConstraintLayout loadedLayout;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView numberOfFriends;

  @NonNull
  public final ConstraintLayout profile;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Held as the handle's own binding, so its children are reached from there.
   */
  @NonNull
  public final BottomSheetHandleBinding userPageBottomSheetHandle;

  @NonNull
  public final LinearLayoutCompat yourWorld;

  @NonNull
  public final AppCompatEditText yourWorldMessage;

  /**
   * Marked bindable so listeners can watch it; only subclasses write it, and getViewModel returns
   * whatever they last stored, null until then.
   */
  @Bindable
  protected CheckInFriendsListViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass will track.
   */
  protected FragmentCheckInFriendsListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat addButton, TextView checkInAddedFriends,
      LinearLayoutCompat checkInFriendsAddButton, ConstraintLayout checkInNumberOfFriendsArea,
      BottomSheetCloseButton closeButton, ConstraintLayout contents,
      MaterialCardView friendNotFoundView, CoordinatorLayout halfModalSample, FrameLayout indicator,
      ConstraintLayout loadedLayout, TextView nameTextView, TextView numberOfFriends,
      ConstraintLayout profile, RecyclerView recyclerview,
      BottomSheetHandleBinding userPageBottomSheetHandle, LinearLayoutCompat yourWorld,
      AppCompatEditText yourWorldMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.checkInAddedFriends = checkInAddedFriends;
    this.checkInFriendsAddButton = checkInFriendsAddButton;
    this.checkInNumberOfFriendsArea = checkInNumberOfFriendsArea;
    this.closeButton = closeButton;
    this.contents = contents;
    this.friendNotFoundView = friendNotFoundView;
    this.halfModalSample = halfModalSample;
    this.indicator = indicator;
    this.loadedLayout = loadedLayout;
    this.nameTextView = nameTextView;
    this.numberOfFriends = numberOfFriends;
    this.profile = profile;
    this.recyclerview = recyclerview;
    this.userPageBottomSheetHandle = userPageBottomSheetHandle;
    this.yourWorld = yourWorld;
    this.yourWorldMessage = yourWorldMessage;
  }

  /**
   * Implemented by the concrete binding, which decides how the model is stored and when the views
   * are refreshed.
   */
  public abstract void setViewModel(@Nullable CheckInFriendsListViewModel viewModel);

  @Nullable
  public CheckInFriendsListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCheckInFriendsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCheckInFriendsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the binding type registered for it,
    // attaching to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentCheckInFriendsListBinding>inflateInternal(inflater, R.layout.fragment_check_in_friends_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCheckInFriendsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCheckInFriendsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, the detached form of the call above.
    return ViewDataBinding.<FragmentCheckInFriendsListBinding>inflateInternal(inflater, R.layout.fragment_check_in_friends_list, null, false, component);
  }

  @NonNull
  public static FragmentCheckInFriendsListBinding bind(@NonNull View view) {
    // The view is expected to be the root of this layout, since the lookup that follows is keyed
    // by the layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCheckInFriendsListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the generic result of ViewDataBinding.bind, which resolves the concrete binding class
    // from the layout id.
    return (FragmentCheckInFriendsListBinding)bind(component, view, R.layout.fragment_check_in_friends_list);
  }
}
