/*
 * Declares the data-binding holder for fragment_ghost_mode, a bottom sheet with a user name and
 * icon, a close button and a nested handle binding. It also holds three parallel location groups
 * (precise, ambiguous, frozen), each with a card, check box, icon, title, message and text area;
 * only ambiguous and frozen carry a select-circle area. Unlike a plain ViewBinding it extends
 * ViewDataBinding, so inflation and binding go through that library instead of explicit child
 * lookups. Every inflate and bind overload ends in inflateInternal or ViewDataBinding.bind with
 * the fixed layout id, using DataBindingUtil.getDefaultComponent() when no component is given.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.whoo.R;
import app.whoo.ui.component.BottomSheetCloseButton;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Abstract, so instances come only through the static inflate and bind methods, which return a
 * concrete subclass obtained from ViewDataBinding.
 */
public abstract class FragmentGhostModeBinding extends ViewDataBinding {
  @NonNull
  public final CardView ambiguousCardView;

  @NonNull
  public final AppCompatCheckBox ambiguousLocationCheckBox;

  @NonNull
  public final ImageView ambiguousLocationIcon;

  @NonNull
  public final TextView ambiguousLocationMessage;

  @NonNull
  public final ConstraintLayout ambiguousLocationSelectCircleArea;

  @NonNull
  public final ConstraintLayout ambiguousLocationTextArea;

  @NonNull
  public final TextView ambiguousLocationTitle;

  @NonNull
  public final BottomSheetCloseButton closeButton;

  @NonNull
  public final ConstraintLayout contents;

  @NonNull
  public final CardView frozenCardView;

  @NonNull
  public final AppCompatCheckBox frozenLocationCheckBox;

  @NonNull
  public final ImageView frozenLocationIcon;

  @NonNull
  public final TextView frozenLocationMessage;

  @NonNull
  public final ConstraintLayout frozenLocationSelectCircleArea;

  @NonNull
  public final ConstraintLayout frozenLocationTextArea;

  @NonNull
  public final TextView frozenLocationTitle;

  /**
   * Nested binding for the included handle, passed in already built rather than looked up here.
   */
  @NonNull
  public final BottomSheetHandleBinding ghostModeBottomSheetHandle;

  @NonNull
  public final ShapeableImageView ghostModeUserIcon;

  @NonNull
  public final TextView ghostModeUserName;

  @NonNull
  public final CoordinatorLayout halfModalSample;

  @NonNull
  public final FrameLayout indicator;

  @NonNull
  public final CardView preciseCardView;

  @NonNull
  public final AppCompatCheckBox preciseLocationCheckBox;

  @NonNull
  public final ImageView preciseLocationIcon;

  @NonNull
  public final TextView preciseLocationMessage;

  @NonNull
  public final ConstraintLayout preciseLocationTextArea;

  @NonNull
  public final TextView preciseLocationTitle;

  @NonNull
  public final NestedScrollView settingsItemScrollView;

  /**
   * Receives already-resolved views from a subclass and forwards the component, root view and
   * local field count to ViewDataBinding before storing each view.
   */
  protected FragmentGhostModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView ambiguousCardView, AppCompatCheckBox ambiguousLocationCheckBox,
      ImageView ambiguousLocationIcon, TextView ambiguousLocationMessage,
      ConstraintLayout ambiguousLocationSelectCircleArea,
      ConstraintLayout ambiguousLocationTextArea, TextView ambiguousLocationTitle,
      BottomSheetCloseButton closeButton, ConstraintLayout contents, CardView frozenCardView,
      AppCompatCheckBox frozenLocationCheckBox, ImageView frozenLocationIcon,
      TextView frozenLocationMessage, ConstraintLayout frozenLocationSelectCircleArea,
      ConstraintLayout frozenLocationTextArea, TextView frozenLocationTitle,
      BottomSheetHandleBinding ghostModeBottomSheetHandle, ShapeableImageView ghostModeUserIcon,
      TextView ghostModeUserName, CoordinatorLayout halfModalSample, FrameLayout indicator,
      CardView preciseCardView, AppCompatCheckBox preciseLocationCheckBox,
      ImageView preciseLocationIcon, TextView preciseLocationMessage,
      ConstraintLayout preciseLocationTextArea, TextView preciseLocationTitle,
      NestedScrollView settingsItemScrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each view is stored once in a final field, so these references cannot be swapped after
    // construction.
    this.ambiguousCardView = ambiguousCardView;
    this.ambiguousLocationCheckBox = ambiguousLocationCheckBox;
    this.ambiguousLocationIcon = ambiguousLocationIcon;
    this.ambiguousLocationMessage = ambiguousLocationMessage;
    this.ambiguousLocationSelectCircleArea = ambiguousLocationSelectCircleArea;
    this.ambiguousLocationTextArea = ambiguousLocationTextArea;
    this.ambiguousLocationTitle = ambiguousLocationTitle;
    this.closeButton = closeButton;
    this.contents = contents;
    this.frozenCardView = frozenCardView;
    this.frozenLocationCheckBox = frozenLocationCheckBox;
    this.frozenLocationIcon = frozenLocationIcon;
    this.frozenLocationMessage = frozenLocationMessage;
    this.frozenLocationSelectCircleArea = frozenLocationSelectCircleArea;
    this.frozenLocationTextArea = frozenLocationTextArea;
    this.frozenLocationTitle = frozenLocationTitle;
    this.ghostModeBottomSheetHandle = ghostModeBottomSheetHandle;
    this.ghostModeUserIcon = ghostModeUserIcon;
    this.ghostModeUserName = ghostModeUserName;
    this.halfModalSample = halfModalSample;
    this.indicator = indicator;
    this.preciseCardView = preciseCardView;
    this.preciseLocationCheckBox = preciseLocationCheckBox;
    this.preciseLocationIcon = preciseLocationIcon;
    this.preciseLocationMessage = preciseLocationMessage;
    this.preciseLocationTextArea = preciseLocationTextArea;
    this.preciseLocationTitle = preciseLocationTitle;
    this.settingsItemScrollView = settingsItemScrollView;
  }

  @NonNull
  public static FragmentGhostModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component from DataBindingUtil, so callers that never set one
    // pass null through.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backward compatibility
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentGhostModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_ghost_mode and returns its binding, with the type
    // argument fixing the result type. root and attachToRoot go straight to the library, which
    // does any attaching.
    return ViewDataBinding.<FragmentGhostModeBinding>inflateInternal(inflater, R.layout.fragment_ghost_mode, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGhostModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated two-argument form with the default component, which inflates
    // with a null parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backward compatibility
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentGhostModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the four-argument form with parent fixed to null and attach false.
    return ViewDataBinding.<FragmentGhostModeBinding>inflateInternal(inflater, R.layout.fragment_ghost_mode, null, false, component);
  }

  @NonNull
  public static FragmentGhostModeBinding bind(@NonNull View view) {
    // Binds an existing view tree with the default component rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backward compatibility
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentGhostModeBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id along with the view to the static ViewDataBinding.bind. The result
    // is cast, so a binding of another type would throw ClassCastException here.
    return (FragmentGhostModeBinding)bind(component, view, R.layout.fragment_ghost_mode);
  }
}
