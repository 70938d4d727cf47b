/*
 * Gives typed access to the three id'd views of item_search_edit_text: a cancel image, a text
 * field and a hint label. It has no bindable variable. The inflate and bind factories all route
 * through the ViewDataBinding base with R.layout.item_search_edit_text, and that base returns the
 * binding object filled through the protected constructor.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.whoo.R;

public abstract class ItemSearchEditTextBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView hintTextView;

  /**
   * Each field is final and assigned once here from the views the subclass located.
   */
  protected ItemSearchEditTextBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView cancelButton, EditText editText, TextView hintTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.editText = editText;
    this.hintTextView = hintTextView;
  }

  @NonNull
  public static ItemSearchEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; attachToRoot true adds the inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and the lookup of the binding object both happen in the base.
    return ViewDataBinding.<ItemSearchEditTextBinding>inflateInternal(inflater, R.layout.item_search_edit_text, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller must add the returned root to a view group itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchEditTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchEditTextBinding>inflateInternal(inflater, R.layout.item_search_edit_text, null, false, component);
  }

  public static ItemSearchEditTextBinding bind(@NonNull View view) {
    // Wraps a view already inflated from item_search_edit_text, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchEditTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The base returns a ViewDataBinding, narrowed here to this type.
    return (ItemSearchEditTextBinding)bind(component, view, R.layout.item_search_edit_text);
  }
}
