/*
 * Declares the map screen's binding type, holding direct references to the twenty-one views that
 * the layout names by id, with no bindable variable. Construction only copies the views into final
 * fields. The inflate overloads either pass a parent with an attach choice or pass none, and those
 * without a component forward to DataBindingUtil's default component. All of them reach
 * inflateInternal with R.layout.fragment_maps. The bind pair recovers this binding for a view tree
 * that has already been inflated.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager2.widget.ViewPager2;

import app.whoo.R;
import app.whoo.ui.StampCountTextView;
import app.whoo.ui.SuperEllipsesImageView;
import app.whoo.ui.maps.BezierZoomEffectView;
import app.whoo.ui.maps.MyLocationButton;

public abstract class FragmentMapsBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView bottomSheet;

  @NonNull
  public final BezierZoomEffectView leftEffect;

  @NonNull
  public final Button logButton;

  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final SuperEllipsesImageView mapLayers;

  @NonNull
  public final MyLocationButton myLocationButton;

  /**
   * pageGuide1 to pageGuide7 are seven separate image views, each with its own field and its own
   * constructor parameter.
   */
  @NonNull
  public final ImageView pageGuide1;

  @NonNull
  public final ImageView pageGuide2;

  @NonNull
  public final ImageView pageGuide3;

  @NonNull
  public final ImageView pageGuide4;

  @NonNull
  public final ImageView pageGuide5;

  @NonNull
  public final ImageView pageGuide6;

  @NonNull
  public final ImageView pageGuide7;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final SuperEllipsesImageView plusButton;

  @NonNull
  public final BezierZoomEffectView rightEffect;

  @NonNull
  public final ConstraintLayout stampAria;

  @NonNull
  public final ConstraintLayout stampBottomSheet;

  @NonNull
  public final StampCountTextView stampCount;

  @NonNull
  public final ConstraintLayout stats;

  @NonNull
  public final TextView statsTextView;

  /**
   * Parameters are in alphabetical order by field name, and the implementation's casts must follow
   * exactly this order. For example, logButton is third here, so the third view argument must be
   * the Button found in the layout. A mismatch either throws ClassCastException or binds the wrong
   * view of the same type.
   */
  protected FragmentMapsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView bottomSheet, BezierZoomEffectView leftEffect, Button logButton,
      FragmentContainerView map, SuperEllipsesImageView mapLayers, MyLocationButton myLocationButton,
      ImageView pageGuide1, ImageView pageGuide2, ImageView pageGuide3, ImageView pageGuide4,
      ImageView pageGuide5, ImageView pageGuide6, ImageView pageGuide7, ViewPager2 pager,
      SuperEllipsesImageView plusButton, BezierZoomEffectView rightEffect,
      ConstraintLayout stampAria, ConstraintLayout stampBottomSheet, StampCountTextView stampCount,
      ConstraintLayout stats, TextView statsTextView) {
    // Passes _localFieldCount through unchanged. The implementation uses 0 because no observable
    // fields are tracked for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.leftEffect = leftEffect;
    this.logButton = logButton;
    this.map = map;
    this.mapLayers = mapLayers;
    this.myLocationButton = myLocationButton;
    this.pageGuide1 = pageGuide1;
    this.pageGuide2 = pageGuide2;
    this.pageGuide3 = pageGuide3;
    this.pageGuide4 = pageGuide4;
    this.pageGuide5 = pageGuide5;
    this.pageGuide6 = pageGuide6;
    this.pageGuide7 = pageGuide7;
    this.pager = pager;
    this.plusButton = plusButton;
    this.rightEffect = rightEffect;
    this.stampAria = stampAria;
    this.stampBottomSheet = stampBottomSheet;
    this.stampCount = stampCount;
    this.stats = stats;
    this.statsTextView = statsTextView;
  }

  /**
   * The parent only affects layout parameters unless attachToRoot is true, in which case the
   * inflated view is also added to the parent.
   */
  @NonNull
  public static FragmentMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMapsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // component may be null, and it is forwarded to inflateInternal together with the layout id
    // without any check.
    return ViewDataBinding.<FragmentMapsBinding>inflateInternal(inflater, R.layout.fragment_maps, root, attachToRoot, component);
  }

  /**
   * This is for callers with no parent; the layout's root-level layout_* attributes are then not
   * applied.
   */
  @NonNull
  public static FragmentMapsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMapsBinding>inflateInternal(inflater, R.layout.fragment_maps, null, false, component);
  }

  /**
   * Succeeds only for a view inflated from R.layout.fragment_maps, since the base bind result is
   * cast to this type.
   */
  public static FragmentMapsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMapsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMapsBinding)bind(component, view, R.layout.fragment_maps);
  }
}
