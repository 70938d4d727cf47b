/*
 * Gives typed access to the icon and message views of layout_new_message_item through the data
 * binding library. Every inflate overload funnels into ViewDataBinding.inflateInternal, and every
 * bind overload into ViewDataBinding.bind, each with this layout's id. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(). The class is abstract, so
 * instances come only from those library calls, which resolve the implementation for the layout
 * id.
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

import com.google.android.material.imageview.ShapeableImageView;

public abstract class LayoutNewMessageItemBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final TextView message;

  protected LayoutNewMessageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView icon, TextView message) {
    // Only the two view references are kept here; the other arguments go straight to
    // ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.message = message;
  }

  @NonNull
  public static LayoutNewMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNewMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The attachToRoot flag is passed to the library rather than handled by hand with addView.
    return ViewDataBinding.<LayoutNewMessageItemBinding>inflateInternal(inflater, R.layout.layout_new_message_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNewMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNewMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attaching, so the root view comes back detached.
    return ViewDataBinding.<LayoutNewMessageItemBinding>inflateInternal(inflater, R.layout.layout_new_message_item, null, false, component);
  }

  @NonNull
  public static LayoutNewMessageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNewMessageItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up the binding for this layout id from the given view, and the result is
    // cast to this type.
    return (LayoutNewMessageItemBinding)bind(component, view, R.layout.layout_new_message_item);
  }
}
