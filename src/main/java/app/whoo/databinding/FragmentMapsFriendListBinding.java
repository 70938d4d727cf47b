/*
 * Declares the friend list screen's binding type, with seven view references and a bindable view
 * model for subclasses to store. The constructor copies the views into final fields. The inflate
 * and bind overloads build or recover a binding for R.layout.fragment_maps_friend_list, and those
 * without a component use DataBindingUtil's default. setViewModel is abstract; getViewModel
 * returns whatever the subclass last stored.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.whoo.R;
import app.whoo.ui.DarkBlueOutlineTextView;
import app.whoo.ui.SearchEditText;
import app.whoo.ui.maps.friend_list.MapsFriendListViewModel;

public abstract class FragmentMapsFriendListBinding extends ViewDataBinding {
  @NonNull
  public final TextView acquaintanceTextView;

  /**
   * Two recycler views are declared: this one for friends, and recommendationRecyclerView below.
   * Each gets its own slot from the implementation.
   */
  @NonNull
  public final RecyclerView friendRecyclerView;

  @NonNull
  public final ConstraintLayout indicator;

  @NonNull
  public final ConstraintLayout loadedLayout;

  @NonNull
  public final RecyclerView recommendationRecyclerView;

  /**
   * The view types SearchEditText and DarkBlueOutlineTextView come from the app's ui package, so
   * the implementation's casts depend on those classes being used in the layout.
   */
  @NonNull
  public final SearchEditText searchEditText;

  @NonNull
  public final DarkBlueOutlineTextView titleTextView;

  /**
   * Null until a model is set, and it stays null if the caller passes null.
   */
  @Bindable
  protected MapsFriendListViewModel mViewModel;

  /**
   * Parameters follow the field order, which is alphabetical. The implementation's casts must use
   * the same order, or a view of the same type such as a ConstraintLayout ends up in the wrong
   * field.
   */
  protected FragmentMapsFriendListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView acquaintanceTextView, RecyclerView friendRecyclerView,
      ConstraintLayout indicator, ConstraintLayout loadedLayout, RecyclerView recommendationRecyclerView,
      SearchEditText searchEditText, DarkBlueOutlineTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acquaintanceTextView = acquaintanceTextView;
    this.friendRecyclerView = friendRecyclerView;
    this.indicator = indicator;
    this.loadedLayout = loadedLayout;
    this.recommendationRecyclerView = recommendationRecyclerView;
    this.searchEditText = searchEditText;
    this.titleTextView = titleTextView;
  }

  public abstract void setViewModel(@Nullable MapsFriendListViewModel viewModel);

  @Nullable
  public MapsFriendListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMapsFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. When attachToRoot is false, root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMapsFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMapsFriendListBinding>inflateInternal(inflater, R.layout.fragment_maps_friend_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMapsFriendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMapsFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, for callers that add the view themselves.
    return ViewDataBinding.<FragmentMapsFriendListBinding>inflateInternal(inflater, R.layout.fragment_maps_friend_list, null, false, component);
  }

  /**
   * Valid only on a view inflated from R.layout.fragment_maps_friend_list, because the base bind
   * result is cast to this type.
   */
  public static FragmentMapsFriendListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMapsFriendListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMapsFriendListBinding)bind(component, view, R.layout.fragment_maps_friend_list);
  }
}
