/*
 * Declares the data-binding contract for the fragment_setting_friend_list layout: typed references
 * to its views plus a bindable SettingFriendListViewModel. The class is abstract; the static
 * inflate and bind methods pass the layout ID to ViewDataBinding, which produces the concrete
 * binding, and setViewModel is left to that subclass. The overloads without a component argument
 * supply DataBindingUtil's default component. The deprecated overloads take the component from the
 * caller instead.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.whoo.R;
import app.whoo.ui.component.BottomSheetCloseButton;
import app.whoo.ui.setting.account.friendList.SettingFriendListViewModel;

public abstract class FragmentSettingFriendListBinding extends ViewDataBinding {
  @NonNull
  public final TextView addButton;

  @NonNull
  public final BottomSheetCloseButton closeButton;

  @NonNull
  public final ConstraintLayout contents;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final TextView friendNotFoundView;

  @NonNull
  public final BottomSheetHandleBinding halfModalBottomSheetHandle;

  @NonNull
  public final ConstraintLayout indicator;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final AppCompatEditText searchEditText;

  @NonNull
  public final FrameLayout settingPage;

  @NonNull
  public final LinearLayoutCompat settingsItemScrollView;

  @NonNull
  public final TextView title;

  @Bindable
  protected SettingFriendListViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable values the concrete binding tracks;
   * the views arrive already resolved by that subclass.
   */
  protected FragmentSettingFriendListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addButton, BottomSheetCloseButton closeButton,
      ConstraintLayout contents, TextView emptyText, ConstraintLayout emptyView,
      TextView friendNotFoundView, BottomSheetHandleBinding halfModalBottomSheetHandle,
      ConstraintLayout indicator, RecyclerView recyclerview, AppCompatEditText searchEditText,
      FrameLayout settingPage, LinearLayoutCompat settingsItemScrollView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.closeButton = closeButton;
    this.contents = contents;
    this.emptyText = emptyText;
    this.emptyView = emptyView;
    this.friendNotFoundView = friendNotFoundView;
    this.halfModalBottomSheetHandle = halfModalBottomSheetHandle;
    this.indicator = indicator;
    this.recyclerview = recyclerview;
    this.searchEditText = searchEditText;
    this.settingPage = settingPage;
    this.settingsItemScrollView = settingsItemScrollView;
    this.title = title;
  }

  /**
   * The implementation stores the model, marks the binding dirty and requests a rebind so the
   * layout's expressions are evaluated again.
   */
  public abstract void setViewModel(@Nullable SettingFriendListViewModel viewModel);

  @Nullable
  public SettingFriendListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSettingFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Both this overload and the deprecated one end in inflateInternal with this layout ID.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed to inflateInternal unchanged, so attaching is left to the inflater.
    return ViewDataBinding.<FragmentSettingFriendListBinding>inflateInternal(inflater, R.layout.fragment_setting_friend_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingFriendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the returned root is detached.
    return ViewDataBinding.<FragmentSettingFriendListBinding>inflateInternal(inflater, R.layout.fragment_setting_friend_list, null, false, component);
  }

  @NonNull
  public static FragmentSettingFriendListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingFriendListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns a generic binding for the layout ID, so the result is cast to
    // this type.
    return (FragmentSettingFriendListBinding) bind(component, view, R.layout.fragment_setting_friend_list);
  }
}
