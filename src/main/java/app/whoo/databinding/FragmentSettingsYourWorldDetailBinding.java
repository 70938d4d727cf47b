/*
 * Declares the binding for the your-world detail layout that also carries a bound view model,
 * exposing its separators, title, close view, container and four option text views as public final
 * fields. Instances are not built directly: the static inflate and bind methods go through
 * ViewDataBinding with this layout id, and the concrete subclass supplies the views and implements
 * setViewModel. The overloads without a component parameter pass DataBindingUtil's default
 * component to the deprecated overloads that accept one.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.whoo.R;
import app.whoo.ui.setting.account.yourworld.SettingYourWorldDetailViewModel;

public abstract class FragmentSettingsYourWorldDetailBinding extends ViewDataBinding {
  @NonNull
  public final View bottomDialogFirstSeparator;

  @NonNull
  public final View bottomDialogLastSeparator;

  @NonNull
  public final View bottomDialogSecondSeparator;

  @NonNull
  public final View bottomDialogThirdSeparator;

  @NonNull
  public final TextView bottomDialogTitle;

  @NonNull
  public final TextView close;

  @NonNull
  public final LinearLayout contents;

  @NonNull
  public final TextView settingsYourWorldPrivate;

  @NonNull
  public final TextView settingsYourWorldPublic;

  @NonNull
  public final TextView settingsYourWorldPublicForFriend;

  @NonNull
  public final TextView settingsYourWorldPublicForMe;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel; it stays null until a
   * view model is set.
   */
  @Bindable
  protected SettingYourWorldDetailViewModel mViewModel;

  protected FragmentSettingsYourWorldDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomDialogFirstSeparator, View bottomDialogLastSeparator,
      View bottomDialogSecondSeparator, View bottomDialogThirdSeparator,
      TextView bottomDialogTitle, TextView close, LinearLayout contents,
      TextView settingsYourWorldPrivate, TextView settingsYourWorldPublic,
      TextView settingsYourWorldPublicForFriend, TextView settingsYourWorldPublicForMe) {
    // _localFieldCount tells the base class how many observable fields to track; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDialogFirstSeparator = bottomDialogFirstSeparator;
    this.bottomDialogLastSeparator = bottomDialogLastSeparator;
    this.bottomDialogSecondSeparator = bottomDialogSecondSeparator;
    this.bottomDialogThirdSeparator = bottomDialogThirdSeparator;
    this.bottomDialogTitle = bottomDialogTitle;
    this.close = close;
    this.contents = contents;
    this.settingsYourWorldPrivate = settingsYourWorldPrivate;
    this.settingsYourWorldPublic = settingsYourWorldPublic;
    this.settingsYourWorldPublicForFriend = settingsYourWorldPublicForFriend;
    this.settingsYourWorldPublicForMe = settingsYourWorldPublicForMe;
  }

  /**
   * The implementation stores the view model, marks it dirty and requests a rebind rather than
   * updating views at once.
   */
  public abstract void setViewModel(@Nullable SettingYourWorldDetailViewModel viewModel);

  @Nullable
  public SettingYourWorldDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSettingsYourWorldDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed through, so attaching to root is decided inside inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsYourWorldDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the return type, and the layout id selects which layout is inflated
    // and bound.
    return ViewDataBinding.<FragmentSettingsYourWorldDetailBinding>inflateInternal(inflater, R.layout.fragment_settings_your_world_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsYourWorldDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsYourWorldDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false means the view is neither attached nor given layout params from a
    // parent.
    return ViewDataBinding.<FragmentSettingsYourWorldDetailBinding>inflateInternal(inflater, R.layout.fragment_settings_your_world_detail, null, false, component);
  }

  public static FragmentSettingsYourWorldDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsYourWorldDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a ViewDataBinding for the given layout id; the cast succeeds only when
    // view is the root of this layout.
    return (FragmentSettingsYourWorldDetailBinding)bind(component, view, R.layout.fragment_settings_your_world_detail);
  }
}
