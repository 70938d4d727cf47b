/*
 * Gives typed access to the views of the fragment_privacy_policy layout: a close icon, two
 * constraint layouts and the binding of an included bottom-sheet handle. No variables are
 * declared, so nothing is set on it. The static inflate and bind methods pass the layout id to
 * ViewDataBinding, which builds the concrete binding.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.whoo.R;

public abstract class FragmentPrivacyPolicyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIconButton;

  @NonNull
  public final ConstraintLayout contents;

  /**
   * This is a nested binding for the handle's own views rather than a plain view, so its children
   * are reached through it.
   */
  @NonNull
  public final BottomSheetHandleBinding handle;

  @NonNull
  public final ConstraintLayout indicator;

  protected FragmentPrivacyPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView closeIconButton, ConstraintLayout contents, BottomSheetHandleBinding handle, ConstraintLayout indicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIconButton = closeIconButton;
    this.contents = contents;
    this.handle = handle;
    this.indicator = indicator;
  }

  /**
   * Inflates with the default component; attachToRoot decides whether the result is added to root.
   */
  @NonNull
  public static FragmentPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPrivacyPolicyBinding>inflateInternal(inflater, R.layout.fragment_privacy_policy, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent, using the default component.
   */
  @NonNull
  public static FragmentPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentPrivacyPolicyBinding>inflateInternal(inflater, R.layout.fragment_privacy_policy, null, false, component);
  }

  /**
   * Binds an existing view inflated from fragment_privacy_policy instead of inflating a new one.
   */
  public static FragmentPrivacyPolicyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPrivacyPolicyBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPrivacyPolicyBinding)bind(component, view, R.layout.fragment_privacy_policy);
  }
}
