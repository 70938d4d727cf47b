/*
 * Gives typed access to the two id'd views of fragment_terms, a close icon image and a content
 * container, and carries no bindable variable. Its four inflate overloads and two bind overloads
 * all resolve to the ViewDataBinding base with R.layout.fragment_terms. The overloads without a
 * component argument supply DataBindingUtil's default component.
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

public abstract class FragmentTermsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIconButton;

  @NonNull
  public final ConstraintLayout contents;

  /**
   * The fields are final and set only here, so each keeps pointing at the same view for the
   * binding's lifetime.
   */
  protected FragmentTermsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView closeIconButton, ConstraintLayout contents) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIconButton = closeIconButton;
    this.contents = contents;
  }

  @NonNull
  public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component; attachToRoot true adds the
    // inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The base inflates the layout and returns the binding object for it.
    return ViewDataBinding.<FragmentTermsBinding>inflateInternal(inflater, R.layout.fragment_terms, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false attach: the inflated root is returned unattached.
    return ViewDataBinding.<FragmentTermsBinding>inflateInternal(inflater, R.layout.fragment_terms, null, false, component);
  }

  public static FragmentTermsBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_terms; the returned binding exposes its close icon
    // and contents.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTermsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTermsBinding)bind(component, view, R.layout.fragment_terms);
  }
}
