/*
 * Declares the data-binding holder for the fragment_category layout: a search field with its hint
 * and delete button, a RecyclerView, a close button, an indicator, the surrounding containers, and
 * an included bottom-sheet handle binding, plus a bindable CategoryViewModel. setViewModel is
 * abstract and must be supplied by a subclass. Every inflate and bind overload goes through
 * ViewDataBinding with the fragment_category layout id, so instances are obtained through these
 * factories.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.whoo.R;
import app.whoo.ui.checkin.category.CategoryViewModel;
import app.whoo.ui.component.BottomSheetCloseButton;

import com.google.android.material.card.MaterialCardView;

/**
 * All view fields are final and set once, and the view model is the only mutable state.
 */
public abstract class FragmentCategoryBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView atPlaceArea;

  @NonNull
  public final LinearLayoutCompat category;

  @Nullable
  public final BottomSheetHandleBinding categoryBottomSheetHandle;

  @NonNull
  public final LinearLayoutCompat categoryTop;

  @NonNull
  public final BottomSheetCloseButton closeButton;

  @NonNull
  public final ConstraintLayout contents;

  @NonNull
  public final CoordinatorLayout halfModalSample;

  @NonNull
  public final FrameLayout indicator;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final AppCompatEditText searchCategoryText;

  @NonNull
  public final MaterialCardView searchCategoryTextDeleteButton;

  @NonNull
  public final TextView searchCategoryTextHint;

  /**
   * Protected so that a subclass setter can store the model; it is read back through getViewModel.
   */
  @Bindable
  protected CategoryViewModel mViewModel;

  /**
   * The handle binding is passed in alongside the views, and _localFieldCount sizes the observer
   * slots the subclass registers.
   */
  protected FragmentCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView atPlaceArea, LinearLayoutCompat category,
      BottomSheetHandleBinding categoryBottomSheetHandle, LinearLayoutCompat categoryTop,
      BottomSheetCloseButton closeButton, ConstraintLayout contents,
      CoordinatorLayout halfModalSample, FrameLayout indicator, RecyclerView recyclerview,
      AppCompatEditText searchCategoryText, MaterialCardView searchCategoryTextDeleteButton,
      TextView searchCategoryTextHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.atPlaceArea = atPlaceArea;
    this.category = category;
    this.categoryBottomSheetHandle = categoryBottomSheetHandle;
    this.categoryTop = categoryTop;
    this.closeButton = closeButton;
    this.contents = contents;
    this.halfModalSample = halfModalSample;
    this.indicator = indicator;
    this.recyclerview = recyclerview;
    this.searchCategoryText = searchCategoryText;
    this.searchCategoryTextDeleteButton = searchCategoryTextDeleteButton;
    this.searchCategoryTextHint = searchCategoryTextHint;
  }

  /**
   * Accepts null as well as a model.
   */
  public abstract void setViewModel(@Nullable CategoryViewModel viewModel);

  @Nullable
  public CategoryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default binding component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout, optionally attaches it to root, and binds it in one call, returning it
    // as this type.
    return ViewDataBinding.<FragmentCategoryBinding>inflateInternal(inflater, R.layout.fragment_category, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root is not attached and its XML layout params are
    // not resolved against any container.
    return ViewDataBinding.<FragmentCategoryBinding>inflateInternal(inflater, R.layout.fragment_category, null, false, component);
  }

  @NonNull
  public static FragmentCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view, which must come from inflating fragment_category for the base-class
    // lookup to resolve this type.
    return (FragmentCategoryBinding)bind(component, view, R.layout.fragment_category);
  }
}
