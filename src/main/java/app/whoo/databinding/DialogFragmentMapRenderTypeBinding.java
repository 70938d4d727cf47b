/*
 * Abstract data-binding base for dialog_fragment_map_render_type, holding the two render-type
 * MaterialButtons, an ImageView, the included handle binding and a RenderTypeViewModel variable.
 * Subclasses implement setViewModel, and getViewModel returns whatever mViewModel last held. The
 * inflate and bind overloads without a component use DataBindingUtil's default component and
 * delegate to the deprecated Object overloads, which call inflateInternal or bind with this
 * layout's id.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.whoo.R;
import app.whoo.ui.maps.render_type.RenderTypeViewModel;

import com.google.android.material.button.MaterialButton;

public abstract class DialogFragmentMapRenderTypeBinding extends ViewDataBinding {
  @NonNull
  public final BottomSheetHandleBinding handle;

  @NonNull
  public final MaterialButton renderTypeSatellite;

  @NonNull
  public final MaterialButton renderTypeStandard;

  @NonNull
  public final ImageView rocket;

  @Bindable
  protected RenderTypeViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots; the concrete class passes 1 for the
   * isSatellite LiveData.
   */
  protected DialogFragmentMapRenderTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BottomSheetHandleBinding handle, MaterialButton renderTypeSatellite,
      MaterialButton renderTypeStandard, ImageView rocket) {
    super(_bindingComponent, _root, _localFieldCount);
    this.handle = handle;
    this.renderTypeSatellite = renderTypeSatellite;
    this.renderTypeStandard = renderTypeStandard;
    this.rocket = rocket;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind so the buttons' selected
   * state follows it.
   */
  public abstract void setViewModel(@Nullable RenderTypeViewModel viewModel);

  @Nullable
  public RenderTypeViewModel getViewModel() {
    // Null until setViewModel has been called.
    return mViewModel;
  }

  @NonNull
  public static DialogFragmentMapRenderTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null only when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogFragmentMapRenderTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which generated binding the library creates.
    return ViewDataBinding.<DialogFragmentMapRenderTypeBinding>inflateInternal(inflater, R.layout.dialog_fragment_map_render_type, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentMapRenderTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogFragmentMapRenderTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached and without parent layout params.
    return ViewDataBinding.<DialogFragmentMapRenderTypeBinding>inflateInternal(inflater, R.layout.dialog_fragment_map_render_type, null, false, component);
  }

  @NonNull
  public static DialogFragmentMapRenderTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogFragmentMapRenderTypeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result for this layout id is cast down to this type.
    return (DialogFragmentMapRenderTypeBinding)bind(component, view, R.layout.dialog_fragment_map_render_type);
  }
}
