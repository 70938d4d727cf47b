/*
 * Exposes the views of one settings layout as public final fields and holds the view model that
 * the layout binds to. Every static inflate and bind method passes the layout's resource id to
 * ViewDataBinding, which finds the views and hands them to the protected constructor, so each
 * field is set once and never reassigned. The view model lives in mViewModel. Callers set it
 * through the abstract setViewModel, whose subclass records the change and schedules a rebind, and
 * read it back through getViewModel.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.whoo.R;
import app.whoo.ui.component.BottomSheetCloseButton;
import app.whoo.ui.setting.zenly.migration.ZenlyMigrationViewModel;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Abstract because all binding logic tied to the view model is supplied by a subclass; this level
 * only stores the views and the model reference.
 */
public abstract class FragmentSettingsZenlyMigrationBinding extends ViewDataBinding {
  @NonNull
  public final BottomSheetCloseButton closeButton;

  @NonNull
  public final ConstraintLayout contents;

  /**
   * Holds the binding of an included handle layout rather than a view, so the handle's own views
   * are reached through this object.
   */
  @NonNull
  public final BottomSheetHandleBinding halfModalBottomSheetHandle;

  @NonNull
  public final TextView nameTextView;

  /**
   * The root frame of the layout; the name is used as it stands.
   */
  @NonNull
  public final FrameLayout settingZenlyMigrationpPage;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView uploadZenlyMigrationCompleteDescription;

  @NonNull
  public final ImageView uploadZenlyMigrationCompleteImage;

  @NonNull
  public final TextView uploadZenlyMigrationCompleteText;

  @NonNull
  public final TextView uploadZenlyMigrationDescription;

  @NonNull
  public final TextView uploadZenlyMigrationFailureDescription;

  @NonNull
  public final ImageView uploadZenlyMigrationFailureImage;

  @NonNull
  public final TextView uploadZenlyMigrationFailureText;

  @NonNull
  public final ProgressBar uploadZenlyMigrationProgress;

  @NonNull
  public final TextView uploadZenlyMigrationProgressText;

  @NonNull
  public final TextView uploadZenlyMigrationRetryDescription;

  @NonNull
  public final TextView uploadZenlyMigrationRetryText;

  @NonNull
  public final TextView uploadZenlyMigrationText;

  @NonNull
  public final TextView uploadZenlyMigrationUploadingNotice;

  @NonNull
  public final TextView uploadZenlyMigrationUploadingText;

  @NonNull
  public final ShapeableImageView userImageView;

  @Bindable
  protected ZenlyMigrationViewModel mViewModel;

  /**
   * _localFieldCount is handed to ViewDataBinding, which sizes its table of observed fields with
   * it. The views arrive already located in the inflated tree, in parameter order.
   */
  protected FragmentSettingsZenlyMigrationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BottomSheetCloseButton closeButton, ConstraintLayout contents,
      BottomSheetHandleBinding halfModalBottomSheetHandle, TextView nameTextView,
      FrameLayout settingZenlyMigrationpPage, TextView title,
      TextView uploadZenlyMigrationCompleteDescription,
      ImageView uploadZenlyMigrationCompleteImage, TextView uploadZenlyMigrationCompleteText,
      TextView uploadZenlyMigrationDescription, TextView uploadZenlyMigrationFailureDescription,
      ImageView uploadZenlyMigrationFailureImage, TextView uploadZenlyMigrationFailureText,
      ProgressBar uploadZenlyMigrationProgress, TextView uploadZenlyMigrationProgressText,
      TextView uploadZenlyMigrationRetryDescription, TextView uploadZenlyMigrationRetryText,
      TextView uploadZenlyMigrationText, TextView uploadZenlyMigrationUploadingNotice,
      TextView uploadZenlyMigrationUploadingText, ShapeableImageView userImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.contents = contents;
    this.halfModalBottomSheetHandle = halfModalBottomSheetHandle;
    this.nameTextView = nameTextView;
    this.settingZenlyMigrationpPage = settingZenlyMigrationpPage;
    this.title = title;
    this.uploadZenlyMigrationCompleteDescription = uploadZenlyMigrationCompleteDescription;
    this.uploadZenlyMigrationCompleteImage = uploadZenlyMigrationCompleteImage;
    this.uploadZenlyMigrationCompleteText = uploadZenlyMigrationCompleteText;
    this.uploadZenlyMigrationDescription = uploadZenlyMigrationDescription;
    this.uploadZenlyMigrationFailureDescription = uploadZenlyMigrationFailureDescription;
    this.uploadZenlyMigrationFailureImage = uploadZenlyMigrationFailureImage;
    this.uploadZenlyMigrationFailureText = uploadZenlyMigrationFailureText;
    this.uploadZenlyMigrationProgress = uploadZenlyMigrationProgress;
    this.uploadZenlyMigrationProgressText = uploadZenlyMigrationProgressText;
    this.uploadZenlyMigrationRetryDescription = uploadZenlyMigrationRetryDescription;
    this.uploadZenlyMigrationRetryText = uploadZenlyMigrationRetryText;
    this.uploadZenlyMigrationText = uploadZenlyMigrationText;
    this.uploadZenlyMigrationUploadingNotice = uploadZenlyMigrationUploadingNotice;
    this.uploadZenlyMigrationUploadingText = uploadZenlyMigrationUploadingText;
    this.userImageView = userImageView;
  }

  /**
   * Left abstract because storing the model also has to update the subclass's dirty state and
   * request a rebind, so that the views pick up the model's values.
   */
  public abstract void setViewModel(@Nullable ZenlyMigrationViewModel viewModel);

  @Nullable
  public ZenlyMigrationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component registered with DataBindingUtil, which is null unless one
   * has been set.
   */
  @NonNull
  public static FragmentSettingsZenlyMigrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated in favour of the component-free overload. inflateInternal inflates the layout into
   * root, attaching it only when attachToRoot is true, and returns the binding created for that
   * layout.
   */
  @NonNull
  @Deprecated
  public static FragmentSettingsZenlyMigrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingsZenlyMigrationBinding>inflateInternal(inflater, R.layout.fragment_settings_zenly_migration, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no parent layout params are applied and the view is attached
   * nowhere.
   */
  @NonNull
  public static FragmentSettingsZenlyMigrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsZenlyMigrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingsZenlyMigrationBinding>inflateInternal(inflater, R.layout.fragment_settings_zenly_migration, null, false, component);
  }

  /**
   * Binds a view tree that was already inflated from this layout, using the default component.
   */
  public static FragmentSettingsZenlyMigrationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsZenlyMigrationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout id resolving to a binding of this type; a view from another
    // layout would not satisfy it.
    return (FragmentSettingsZenlyMigrationBinding)bind(component, view, R.layout.fragment_settings_zenly_migration);
  }
}
