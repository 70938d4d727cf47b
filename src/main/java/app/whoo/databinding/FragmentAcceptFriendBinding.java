package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.whoo.R;
import app.whoo.ui.common.SuperEllipsizedImage;
import app.whoo.ui.friend.AcceptFriendViewModel;

/**
 * Binding for fragment_accept_friend. The concrete type is chosen by the data binding library from
 * the layout id, so use inflate or bind to get an instance.
 */
public abstract class FragmentAcceptFriendBinding extends ViewDataBinding {
  @NonNull
  public final Button acceptButton;

  @NonNull
  public final TextView applyForTextView;

  @NonNull
  public final CardView backButton;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final TextView displayNameTextView;

  @NonNull
  public final SuperEllipsizedImage friendImageView;

  @NonNull
  public final ProgressBar indicator;

  @NonNull
  public final TextView userNameTextView;

  /**
   * Null until setViewModel is called. getViewModel returns whatever was last set, including null.
   */
  @Bindable
  protected AcceptFriendViewModel mViewModel;

  /**
   * _localFieldCount is the number of observables the subclass watches. The view arguments must
   * follow the order of the fields above.
   */
  protected FragmentAcceptFriendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button acceptButton, TextView applyForTextView, CardView backButton,
      ImageView closeImageView, TextView displayNameTextView, SuperEllipsizedImage friendImageView,
      ProgressBar indicator, TextView userNameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptButton = acceptButton;
    this.applyForTextView = applyForTextView;
    this.backButton = backButton;
    this.closeImageView = closeImageView;
    this.displayNameTextView = displayNameTextView;
    this.friendImageView = friendImageView;
    this.indicator = indicator;
    this.userNameTextView = userNameTextView;
  }

  /**
   * Implementations store the model and schedule a rebind, so the views update on the next pass
   * rather than immediately.
   */
  public abstract void setViewModel(@Nullable AcceptFriendViewModel viewModel);

  @Nullable
  public AcceptFriendViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAcceptFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentAcceptFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot have the same meaning as in LayoutInflater.inflate.
    return ViewDataBinding.<FragmentAcceptFriendBinding>inflateInternal(inflater, R.layout.fragment_accept_friend, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAcceptFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentAcceptFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Not attached to any parent, so the caller must add the root to a hierarchy.
    return ViewDataBinding.<FragmentAcceptFriendBinding>inflateInternal(inflater, R.layout.fragment_accept_friend, null, false, component);
  }

  @NonNull
  public static FragmentAcceptFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentAcceptFriendBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of fragment_accept_friend. A view from another layout yields a
    // different binding type, and this cast fails.
    return (FragmentAcceptFriendBinding)bind(component, view, R.layout.fragment_accept_friend);
  }
}
