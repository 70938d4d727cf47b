/*
 * Abstract data-binding holder for layout_auth_info_confirm_list_item, exposing three TextViews
 * (btnChange, title, value) as public final fields. inflate builds a new tree from the layout
 * resource and bind wraps an existing one; both go through ViewDataBinding, which supplies the
 * concrete subclass for this layout. Overloads without a component argument forward
 * DataBindingUtil's default component.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.whoo.R;

public abstract class LayoutAuthInfoConfirmListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnChange;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  /**
   * Only stores the located views; the first three arguments go straight to the base constructor.
   */
  protected LayoutAuthInfoConfirmListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnChange, TextView title, TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChange = btnChange;
    this.title = title;
    this.value = value;
  }

  @NonNull
  public static LayoutAuthInfoConfirmListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new root to root; root null leaves it unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAuthInfoConfirmListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id here selects the layout inflated and the binding type returned.
    return ViewDataBinding.<LayoutAuthInfoConfirmListItemBinding>inflateInternal(inflater, R.layout.layout_auth_info_confirm_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAuthInfoConfirmListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAuthInfoConfirmListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: a detached tree with no parent layout params.
    return ViewDataBinding.<LayoutAuthInfoConfirmListItemBinding>inflateInternal(inflater, R.layout.layout_auth_info_confirm_list_item, null, false, component);
  }

  public static LayoutAuthInfoConfirmListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAuthInfoConfirmListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view coming from layout_auth_info_confirm_list_item, the id passed to
    // the base bind.
    return (LayoutAuthInfoConfirmListItemBinding)bind(component, view, R.layout.layout_auth_info_confirm_list_item);
  }
}
