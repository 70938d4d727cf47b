/*
 * Declares the data-binding class for the dialog_your_world_countdown_ layout, exposing a close
 * card, a dialog container, a get button and a title. Unlike the view-binding classes beside it,
 * it extends ViewDataBinding and is abstract. Its inflate and bind factories route through the
 * data binding library, which supplies a concrete instance such as
 * DialogYourWorldCountdownBindingImpl.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.whoo.R;

import com.google.android.material.card.MaterialCardView;

public abstract class DialogYourWorldCountdownBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView closeCardView;

  @NonNull
  public final LinearLayoutCompat dialogLayout;

  @NonNull
  public final TextView getButton;

  @NonNull
  public final TextView title;

  /**
   * Subclasses pass in views that are already resolved; _localFieldCount is how many observable
   * fields the base class tracks for change listeners.
   */
  protected DialogYourWorldCountdownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView closeCardView, LinearLayoutCompat dialogLayout, TextView getButton,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeCardView = closeCardView;
    this.dialogLayout = dialogLayout;
    this.getButton = getButton;
    this.title = title;
  }

  @NonNull
  public static DialogYourWorldCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which is null unless one was installed
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogYourWorldCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_your_world_countdown_ and binds it, treating root
    // and attachToRoot as LayoutInflater does.
    return ViewDataBinding.<DialogYourWorldCountdownBinding>inflateInternal(inflater, R.layout.dialog_your_world_countdown_, root, attachToRoot, component);
  }

  @NonNull
  public static DialogYourWorldCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogYourWorldCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above, with no parent and no attachment.
    return ViewDataBinding.<DialogYourWorldCountdownBinding>inflateInternal(inflater, R.layout.dialog_your_world_countdown_, null, false, component);
  }

  public static DialogYourWorldCountdownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogYourWorldCountdownBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view that was inflated from this layout; the cast assumes the library
    // returns a binding for this layout id.
    return (DialogYourWorldCountdownBinding)bind(component, view, R.layout.dialog_your_world_countdown_);
  }
}
