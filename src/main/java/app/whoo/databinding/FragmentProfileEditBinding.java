/*
 * Gives typed access to the views of the fragment_profile_edit layout and to the
 * ProfileEditViewModel behind them: title and name labels, three card views, the user image, the
 * name and ID text views and a frame-layout indicator. The static inflate and bind methods pass
 * the layout id to ViewDataBinding to build the concrete binding. After that, setViewModel,
 * implemented there, stores a view model and schedules a rebind.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.whoo.R;
import app.whoo.ui.DarkBlueOutlineTextView;
import app.whoo.ui.SuperEllipsesImageView;
import app.whoo.ui.my_page.profile_edit.ProfileEditViewModel;

public abstract class FragmentProfileEditBinding extends ViewDataBinding {
  @NonNull
  public final CardView closeCardView;

  @NonNull
  public final FrameLayout indicator;

  @NonNull
  public final DarkBlueOutlineTextView profileEditTitleTextView;

  @NonNull
  public final SuperEllipsesImageView userImageView;

  @NonNull
  public final CardView userNameCardView;

  @NonNull
  public final TextView userNameTextView;

  @NonNull
  public final TextView userNameTitleTextView;

  @NonNull
  public final CardView whooIdCardView;

  @NonNull
  public final TextView whooIdTextView;

  @NonNull
  public final TextView whooIdTitleTextView;

  /**
   * Set only through setViewModel; it is null until then, and getViewModel returns it unchanged.
   */
  @Bindable
  protected ProfileEditViewModel mViewModel;

  /**
   * Each view reference is final and assigned once here, and the int count goes to ViewDataBinding
   * as the number of observed fields.
   */
  protected FragmentProfileEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView closeCardView, FrameLayout indicator, DarkBlueOutlineTextView profileEditTitleTextView,
      SuperEllipsesImageView userImageView, CardView userNameCardView, TextView userNameTextView,
      TextView userNameTitleTextView, CardView whooIdCardView, TextView whooIdTextView,
      TextView whooIdTitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeCardView = closeCardView;
    this.indicator = indicator;
    this.profileEditTitleTextView = profileEditTitleTextView;
    this.userImageView = userImageView;
    this.userNameCardView = userNameCardView;
    this.userNameTextView = userNameTextView;
    this.userNameTitleTextView = userNameTitleTextView;
    this.whooIdCardView = whooIdCardView;
    this.whooIdTextView = whooIdTextView;
    this.whooIdTitleTextView = whooIdTitleTextView;
  }

  /**
   * Implemented by the concrete binding, which stores the view model, marks it dirty and requests
   * a rebind.
   */
  public abstract void setViewModel(@Nullable ProfileEditViewModel viewModel);

  @Nullable
  public ProfileEditViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with the default component; attachToParent decides whether the root is added to
   * parent.
   */
  @NonNull
  public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileEditBinding>inflateInternal(inflater, R.layout.fragment_profile_edit, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent, leaving the root detached.
   */
  @NonNull
  public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileEditBinding>inflateInternal(inflater, R.layout.fragment_profile_edit, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from fragment_profile_edit.
   */
  @NonNull
  public static FragmentProfileEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads accept a binding component as a plain Object and pass it through to
   * the base class.
   */
  @NonNull
  @Deprecated
  public static FragmentProfileEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentProfileEditBinding)bind(component, view, R.layout.fragment_profile_edit);
  }
}
