/*
 * Declares the abstract data-binding class for the fragment_map_option layout. The layout has a
 * close button, a handle and three render-type rows (standard, satellite, dark), each with an
 * image, a label and a check mark. The static inflate and bind methods delegate to
 * ViewDataBinding, and the subclass it produces fills the final view fields through the protected
 * constructor. Overloads without a component argument substitute DataBindingUtil's default
 * component, while the deprecated ones pass a caller-supplied component through unchanged.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.whoo.R;
import app.whoo.ui.component.BottomSheetCloseButton;

public abstract class FragmentMapOptionBinding extends ViewDataBinding {
  @NonNull
  public final BottomSheetCloseButton closeButton;

  @NonNull
  public final ConstraintLayout contents;

  /**
   * A nested binding for the handle rather than a plain view, so the handle's own child views are
   * reached through it.
   */
  @NonNull
  public final BottomSheetHandleBinding halfModalBottomSheetHandle;

  @NonNull
  public final FrameLayout halfModalSample;

  @NonNull
  public final AppCompatImageView imageViewDark;

  @NonNull
  public final AppCompatImageView imageViewSatellite;

  @NonNull
  public final AppCompatImageView imageViewStandard;

  @NonNull
  public final FrameLayout indicator;

  @NonNull
  public final LinearLayout renderTypeDark;

  @NonNull
  public final RelativeLayout renderTypeSatellite;

  @NonNull
  public final RelativeLayout renderTypeStandard;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatImageView viewDarkCheck;

  @NonNull
  public final TextView viewDarkText;

  @NonNull
  public final AppCompatImageView viewSatelliteCheck;

  @NonNull
  public final TextView viewSatelliteText;

  @NonNull
  public final AppCompatImageView viewStandardCheck;

  @NonNull
  public final TextView viewStandardText;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks;
   * FragmentMapOptionBindingImpl passes 0.
   */
  protected FragmentMapOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomSheetCloseButton closeButton, ConstraintLayout contents,
      BottomSheetHandleBinding halfModalBottomSheetHandle, FrameLayout halfModalSample,
      AppCompatImageView imageViewDark, AppCompatImageView imageViewSatellite,
      AppCompatImageView imageViewStandard, FrameLayout indicator, LinearLayout renderTypeDark,
      RelativeLayout renderTypeSatellite, RelativeLayout renderTypeStandard, TextView titleText,
      AppCompatImageView viewDarkCheck, TextView viewDarkText, AppCompatImageView viewSatelliteCheck,
      TextView viewSatelliteText, AppCompatImageView viewStandardCheck, TextView viewStandardText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.contents = contents;
    this.halfModalBottomSheetHandle = halfModalBottomSheetHandle;
    this.halfModalSample = halfModalSample;
    this.imageViewDark = imageViewDark;
    this.imageViewSatellite = imageViewSatellite;
    this.imageViewStandard = imageViewStandard;
    this.indicator = indicator;
    this.renderTypeDark = renderTypeDark;
    this.renderTypeSatellite = renderTypeSatellite;
    this.renderTypeStandard = renderTypeStandard;
    this.titleText = titleText;
    this.viewDarkCheck = viewDarkCheck;
    this.viewDarkText = viewDarkText;
    this.viewSatelliteCheck = viewSatelliteCheck;
    this.viewSatelliteText = viewSatelliteText;
    this.viewStandardCheck = viewStandardCheck;
    this.viewStandardText = viewStandardText;
  }

  @NonNull
  public static FragmentMapOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is read at call time, so each new inflation picks up the component
    // current at that moment.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMapOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_map_option into root, attaching it when attachToRoot is
    // true, and returns the binding created for the inflated view.
    return ViewDataBinding.<FragmentMapOptionBinding>inflateInternal(inflater, R.layout.fragment_map_option, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMapOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMapOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation with no container and no attaching, so the root starts detached.
    return ViewDataBinding.<FragmentMapOptionBinding>inflateInternal(inflater, R.layout.fragment_map_option, null, false, component);
  }

  public static FragmentMapOptionBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMapOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up by layout id, so the view must come from fragment_map_option; the
    // result is cast down to this type.
    return (FragmentMapOptionBinding)bind(component, view, R.layout.fragment_map_option);
  }
}
