/*
 * Declares the maintenance screen's binding type, with six view references and a bindable view
 * model held for subclasses. Each inflate overload that lacks a component argument forwards to one
 * that passes DataBindingUtil's default component. Every inflate path ends in inflateInternal with
 * R.layout.fragment_maintenance, and the bind pair casts the binding for an existing view tree.
 * setViewModel is abstract, so a subclass decides how a model is stored and whether it triggers a
 * rebind.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.whoo.R;
import app.whoo.ui.my_page.maintenance.MaintenanceViewModel;

public abstract class FragmentMaintenanceBinding extends ViewDataBinding {
  @NonNull
  public final TextView bodyTextView;

  @NonNull
  public final TextView bottomTextView;

  @NonNull
  public final CardView instagramCardView;

  @NonNull
  public final ImageView screamImageView;

  @NonNull
  public final ConstraintLayout snsLayout;

  @NonNull
  public final CardView twitterCardView;

  @Bindable
  protected MaintenanceViewModel mViewModel;

  /**
   * Stores each view exactly as passed. _localFieldCount tells the base class how many observable
   * local fields to track, and the implementation passes 0.
   */
  protected FragmentMaintenanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bodyTextView, TextView bottomTextView, CardView instagramCardView,
      ImageView screamImageView, ConstraintLayout snsLayout, CardView twitterCardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyTextView = bodyTextView;
    this.bottomTextView = bottomTextView;
    this.instagramCardView = instagramCardView;
    this.screamImageView = screamImageView;
    this.snsLayout = snsLayout;
    this.twitterCardView = twitterCardView;
  }

  public abstract void setViewModel(@Nullable MaintenanceViewModel viewModel);

  @Nullable
  public MaintenanceViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters for the inflated root and the
   * new view is not added to it.
   */
  @NonNull
  public static FragmentMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMaintenanceBinding>inflateInternal(inflater, R.layout.fragment_maintenance, root, attachToRoot, component);
  }

  /**
   * With no parent, the layout_* attributes on the layout's root element have no parent to apply
   * them.
   */
  @NonNull
  public static FragmentMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attachToRoot, so this is the same as the three-argument
    // overload without a parent.
    return ViewDataBinding.<FragmentMaintenanceBinding>inflateInternal(inflater, R.layout.fragment_maintenance, null, false, component);
  }

  /**
   * The view must be the root of a fragment_maintenance tree, because the result of the base bind
   * is cast to this type.
   */
  public static FragmentMaintenanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMaintenanceBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMaintenanceBinding)bind(component, view, R.layout.fragment_maintenance);
  }
}
