/*
 * Declares the data-binding holder for the fragment_browsed_today layout: public handles to its
 * two count texts, close icon, share containers and a physics frame layout, plus a bindable
 * BrowsedTodayViewModel. The class is abstract, and setViewModel is left to a subclass that pushes
 * model values into the views. Every static inflate and bind overload routes to ViewDataBinding
 * with this layout id, which resolves the concrete class, so callers get instances only through
 * these factories.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.whoo.R;
import app.whoo.common.BlackOutlineTextView;
import app.whoo.ui.mypage.browse.BrowsedTodayViewModel;

import com.jawnnypoo.physicslayout.PhysicsFrameLayout;

/**
 * The view fields are final and set once in the constructor, and mViewModel is the only mutable
 * state, read back through getViewModel.
 */
public abstract class FragmentBrowsedTodayBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout appX;

  @NonNull
  public final BlackOutlineTextView browsedCountText;

  @NonNull
  public final BlackOutlineTextView careCountText;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final ConstraintLayout instagram;

  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final PhysicsFrameLayout physicsLayout;

  @NonNull
  public final LinearLayout socialShare;

  @Bindable
  protected BrowsedTodayViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable sources the subclass will register,
   * which sizes its listener slots.
   */
  protected FragmentBrowsedTodayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout appX, BlackOutlineTextView browsedCountText,
      BlackOutlineTextView careCountText, ImageView closeView, ConstraintLayout instagram,
      ConstraintLayout parentView, PhysicsFrameLayout physicsLayout, LinearLayout socialShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appX = appX;
    this.browsedCountText = browsedCountText;
    this.careCountText = careCountText;
    this.closeView = closeView;
    this.instagram = instagram;
    this.parentView = parentView;
    this.physicsLayout = physicsLayout;
    this.socialShare = socialShare;
  }

  /**
   * Accepts null as well as a model.
   */
  public abstract void setViewModel(@Nullable BrowsedTodayViewModel viewModel);

  @Nullable
  public BrowsedTodayViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentBrowsedTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default binding component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBrowsedTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, optionally attaches it to root, and binds the resulting
    // view in one call, returning it as this type.
    return ViewDataBinding.<FragmentBrowsedTodayBinding>inflateInternal(inflater, R.layout.fragment_browsed_today, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBrowsedTodayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBrowsedTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, but with no parent and no attachment.
    return ViewDataBinding.<FragmentBrowsedTodayBinding>inflateInternal(inflater, R.layout.fragment_browsed_today, null, false, component);
  }

  @NonNull
  public static FragmentBrowsedTodayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBrowsedTodayBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of the base-class bind for this layout id, so the view must come from
    // inflating fragment_browsed_today for that lookup to resolve.
    return (FragmentBrowsedTodayBinding)bind(component, view, R.layout.fragment_browsed_today);
  }
}
