/*
 * Declares fourteen typed view fields for the map navigation layout under data binding. They split
 * into an original control set and a second set whose names carry the renewal prefix. The static
 * inflate and bind overloads route to ViewDataBinding.inflateInternal or the inherited bind with
 * this layout id, filling in DataBindingUtil.getDefaultComponent() when no component is given.
 * LayoutMapNavigationViewBindingImpl extends this class and supplies the views to the constructor.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.whoo.R;

public abstract class LayoutMapNavigationViewBinding extends ViewDataBinding {

  @NonNull
  public final ImageView badgeCount;

  @NonNull
  public final FrameLayout chatButton;

  @NonNull
  public final ImageView chatButtonImage;

  @NonNull
  public final FrameLayout lockButton;

  /**
   * lockGreyButton is a CardView and, unlike lockButton, is located by id only in the Impl, so no
   * theme background is applied to it there.
   */
  @NonNull
  public final CardView lockGreyButton;

  @NonNull
  public final LinearLayoutCompat navigationContainer;

  /**
   * Fields with the renewal prefix form a second control set; the Impl styles its chat and search
   * buttons with the same theme attributes as the first set's chat and search buttons.
   */
  @NonNull
  public final ImageView renewalBadgeCount;

  @NonNull
  public final FrameLayout renewalChatButton;

  @NonNull
  public final ImageView renewalChatButtonImage;

  @NonNull
  public final AppCompatImageView renewalMypageButton;

  @NonNull
  public final ConstraintLayout renewalNavigationContainer;

  @NonNull
  public final AppCompatImageView renewalRudderButton;

  @NonNull
  public final AppCompatImageView renewalSearchButton;

  @NonNull
  public final FrameLayout searchButton;

  /**
   * Parameters follow field declaration order, which is alphabetical rather than layout order. A
   * subclass must pass views in exactly this sequence, because swapping two views of the same type
   * still compiles.
   */
  protected LayoutMapNavigationViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView badgeCount, FrameLayout chatButton, ImageView chatButtonImage,
      FrameLayout lockButton, CardView lockGreyButton,
      LinearLayoutCompat navigationContainer, ImageView renewalBadgeCount,
      FrameLayout renewalChatButton, ImageView renewalChatButtonImage,
      AppCompatImageView renewalMypageButton, ConstraintLayout renewalNavigationContainer,
      AppCompatImageView renewalRudderButton, AppCompatImageView renewalSearchButton,
      FrameLayout searchButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeCount = badgeCount;
    this.chatButton = chatButton;
    this.chatButtonImage = chatButtonImage;
    this.lockButton = lockButton;
    this.lockGreyButton = lockGreyButton;
    this.navigationContainer = navigationContainer;
    this.renewalBadgeCount = renewalBadgeCount;
    this.renewalChatButton = renewalChatButton;
    this.renewalChatButtonImage = renewalChatButtonImage;
    this.renewalMypageButton = renewalMypageButton;
    this.renewalNavigationContainer = renewalNavigationContainer;
    this.renewalRudderButton = renewalRudderButton;
    this.renewalSearchButton = renewalSearchButton;
    this.searchButton = searchButton;
  }

  @NonNull
  public static LayoutMapNavigationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Preferred entry point; it only adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_map_navigation_view, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static LayoutMapNavigationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMapNavigationViewBinding>inflateInternal(inflater, R.layout.layout_map_navigation_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMapNavigationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_map_navigation_view, null, false, component)
   */
  @Deprecated
  @NonNull
  public static LayoutMapNavigationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with a null parent, so no parent layout params are generated for the root
    // and the caller attaches it.
    return ViewDataBinding.<LayoutMapNavigationViewBinding>inflateInternal(inflater, R.layout.layout_map_navigation_view, null, false, component);
  }

  public static LayoutMapNavigationViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutMapNavigationViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind returns ViewDataBinding; the cast narrows it to this class.
    return (LayoutMapNavigationViewBinding)bind(component, view, R.layout.layout_map_navigation_view);
  }
}
