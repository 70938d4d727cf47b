/*
 * Holds typed references to the id'd views of the fragment_search_friend layout (a done button, a
 * content container, a text field and an indicator frame) and an optional SearchFriendViewModel.
 * Its static factories either inflate that layout or wrap a view already inflated from it. Every
 * factory ends in the ViewDataBinding base with R.layout.fragment_search_friend, and that base
 * returns the binding object for the layout. Callers then read the public view fields directly and
 * may store a view model through the setter.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.whoo.R;
import app.whoo.ui.addfriend.SearchFriendViewModel;

public abstract class FragmentSearchFriendBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDone;

  @NonNull
  public final ConstraintLayout contents;

  @NonNull
  public final EditText editText;

  @NonNull
  public final FrameLayout indicator;

  /**
   * Stays null until setViewModel is called; getViewModel returns whatever was last stored, null
   * included.
   */
  @Nullable
  protected SearchFriendViewModel mViewModel;

  /**
   * Receives views the subclass has already located; _localFieldCount goes straight to the base
   * class.
   */
  protected FragmentSearchFriendBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnDone, ConstraintLayout contents, EditText editText, FrameLayout indicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
    this.contents = contents;
    this.editText = editText;
    this.indicator = indicator;
  }

  /**
   * Only assigns the field; this method requests no rebind and notifies no listener itself.
   */
  public void setViewModel(@Nullable SearchFriendViewModel viewModel) {
    mViewModel = viewModel;
  }

  @Nullable
  public SearchFriendViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Supplies DataBindingUtil's default component; with attachToRoot true the inflated hierarchy is
   * added to root.
   */
  @NonNull
  public static FragmentSearchFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchFriendBinding>inflateInternal(inflater, R.layout.fragment_search_friend, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the returned root is not in any view group.
   */
  @NonNull
  public static FragmentSearchFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchFriendBinding>inflateInternal(inflater, R.layout.fragment_search_friend, null, false, component);
  }

  /**
   * Expects a view inflated from fragment_search_friend and uses the default component.
   */
  public static FragmentSearchFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchFriendBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSearchFriendBinding)bind(component, view, R.layout.fragment_search_friend);
  }
}
