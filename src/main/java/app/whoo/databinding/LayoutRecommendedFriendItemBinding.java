/*
 * Declares the data-binding contract for a recommended-friend list item. It holds four view
 * references and three bindable variables: display name, friend count and image URL. Their setters
 * are abstract and implemented by a concrete subclass. Every static inflate and bind overload ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's ID. Overloads
 * without a component use DataBindingUtil's default component. The getters return only the last
 * value stored by a setter and never read the views.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.whoo.R;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class LayoutRecommendedFriendItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView addButton;

  @NonNull
  public final TextView friendsNumberView;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final TextView nameView;

  @Bindable
  protected String mDisplayName;

  @Bindable
  protected Integer mFriendsNumber;

  @Bindable
  protected String mImageUrl;

  /**
   * _localFieldCount tells the base class how many observable local fields to track. The view
   * arguments are references already resolved from the inflated layout.
   */
  protected LayoutRecommendedFriendItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addButton, TextView friendsNumberView,
      ShapeableImageView imageView, TextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.friendsNumberView = friendsNumberView;
    this.imageView = imageView;
    this.nameView = nameView;
  }

  public abstract void setDisplayName(@Nullable String DisplayName);

  @Nullable
  public String getDisplayName() {
    return mDisplayName;
  }

  public abstract void setFriendsNumber(@Nullable Integer FriendsNumber);

  @Nullable
  public Integer getFriendsNumber() {
    return mFriendsNumber;
  }

  public abstract void setImageUrl(@Nullable String ImageUrl);

  @Nullable
  public String getImageUrl() {
    return mImageUrl;
  }

  @NonNull
  public static LayoutRecommendedFriendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // No component is supplied here, so this delegates with DataBindingUtil.getDefaultComponent(),
    // which is null unless a default has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRecommendedFriendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates layout_recommended_friend_item and builds its binding. When
    // attachToRoot is true, the view is added to root.
    return ViewDataBinding.<LayoutRecommendedFriendItemBinding>inflateInternal(inflater, R.layout.layout_recommended_friend_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRecommendedFriendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRecommendedFriendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutRecommendedFriendItemBinding>inflateInternal(inflater, R.layout.layout_recommended_friend_item, null, false, component);
  }

  @NonNull
  public static LayoutRecommendedFriendItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRecommendedFriendItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the base bind returning the binding class that data binding maps to
    // layout_recommended_friend_item.
    return (LayoutRecommendedFriendItemBinding)bind(component, view, R.layout.layout_recommended_friend_item);
  }
}
