/*
 * Abstract data-binding base for fragment_accept_friend, exposing twelve typed view fields, among
 * them buttons, text views, images, a ProgressBar, a PhysicsFrameLayout and a
 * BottomSheetCloseButton. It declares no binding variables, so it only exposes views. The inflate
 * and bind overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated Object overloads, which call ViewDataBinding's inflateInternal or bind with this
 * layout's id and cast what the library returns to this type.
 */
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.whoo.R;
import app.whoo.ui.common.SuperEllipsizedImage;
import app.whoo.ui.component.BottomSheetCloseButton;
import com.jawnnypoo.physicslayout.PhysicsFrameLayout;

public abstract class FragmentAcceptFriendBinding extends ViewDataBinding {
  @NonNull
  public final Button acceptButton;

  @NonNull
  public final Button addButton;

  @NonNull
  public final TextView applyForTextView;

  @NonNull
  public final CardView backButton;

  @NonNull
  public final BottomSheetCloseButton closeButton;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final TextView displayNameTextView;

  @NonNull
  public final SuperEllipsizedImage friendImageView;

  @NonNull
  public final ProgressBar indicator;

  @NonNull
  public final PhysicsFrameLayout physicsLayout;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final TextView userNameTextView;

  /**
   * _localFieldCount sets how many observable slots ViewDataBinding reserves; each view field is
   * assigned once here from the views the concrete binding maps.
   */
  protected FragmentAcceptFriendBinding(Object _bindingComponent, View _root, int _localFieldCount, Button acceptButton, Button addButton, TextView applyForTextView, CardView backButton, BottomSheetCloseButton closeButton, ImageView closeImageView, TextView displayNameTextView, SuperEllipsizedImage friendImageView, ProgressBar indicator, PhysicsFrameLayout physicsLayout, ImageView userIcon, TextView userNameTextView) {
    // The superclass constructor runs first, as Java requires, and records the root and component
    // before the fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptButton = acceptButton;
    this.addButton = addButton;
    this.applyForTextView = applyForTextView;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.closeImageView = closeImageView;
    this.displayNameTextView = displayNameTextView;
    this.friendImageView = friendImageView;
    this.indicator = indicator;
    this.physicsLayout = physicsLayout;
    this.userIcon = userIcon;
    this.userNameTextView = userNameTextView;
  }

  @NonNull
  public static FragmentAcceptFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null only when attachToRoot is false, since attaching needs a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAcceptFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which generated binding the library creates for the inflated view.
    return ViewDataBinding.<FragmentAcceptFriendBinding>inflateInternal(inflater, R.layout.fragment_accept_friend, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAcceptFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component so callers need not supply one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAcceptFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and false inflate the view detached and without parent layout params.
    return ViewDataBinding.<FragmentAcceptFriendBinding>inflateInternal(inflater, R.layout.fragment_accept_friend, null, false, component);
  }

  public static FragmentAcceptFriendBinding bind(@NonNull View view) {
    // Uses the default component so callers need not supply one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAcceptFriendBinding bind(@NonNull View view, @Nullable Object component) {
    // The library maps the view to a binding by this layout id, and the result is cast down to
    // this type.
    return (FragmentAcceptFriendBinding)bind(component, view, R.layout.fragment_accept_friend);
  }
}
