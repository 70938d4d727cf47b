/*
 * Declares the data-binding type for layout_category_list_item, with an image, a
 * LinearLayoutCompat item area and a name TextView as final fields. The overloads that take no
 * component fetch DataBindingUtil's default component. They then forward to the deprecated
 * overloads that take one. Those call ViewDataBinding's inflateInternal or bind with this layout's
 * resource ID. The class is abstract, so the returned instance is the subclass that the
 * data-binding library pairs with that layout ID.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.whoo.R;

public abstract class LayoutCategoryListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView categoryImage;

  @NonNull
  public final LinearLayoutCompat categoryItemArea;

  @NonNull
  public final TextView categoryName;

  /**
   * The component, root and field count pass unchanged to ViewDataBinding; the three view
   * references arrive already resolved from the subclass.
   */
  protected LayoutCategoryListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView categoryImage, LinearLayoutCompat categoryItemArea, TextView categoryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryImage = categoryImage;
    this.categoryItemArea = categoryItemArea;
    this.categoryName = categoryName;
  }

  @NonNull
  public static LayoutCategoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCategoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates by layout ID and attaches to parent only when attachToParent is
    // true, returning the binding for the inflated root.
    return ViewDataBinding.<LayoutCategoryListItemBinding>inflateInternal(inflater, R.layout.layout_category_list_item, parent, attachToParent, component);
  }

  @NonNull
  public static LayoutCategoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCategoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToParent false, the inflated root stays detached; the caller must
    // add getRoot() to a hierarchy itself.
    return ViewDataBinding.<LayoutCategoryListItemBinding>inflateInternal(inflater, R.layout.layout_category_list_item, null, false, component);
  }

  public static LayoutCategoryListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCategoryListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of an inflated layout_category_list_item, since the
    // lookup uses that layout ID and the result is cast to this type.
    return (LayoutCategoryListItemBinding)bind(component, view, R.layout.layout_category_list_item);
  }
}
