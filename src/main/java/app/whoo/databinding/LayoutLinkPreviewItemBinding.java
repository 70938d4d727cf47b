/*
 * Declares the typed view fields of the link-preview item for data binding, along with the static
 * entry points that create it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * this layout id, and both bind overloads end in the inherited bind. The object returned is
 * therefore whatever binding class is registered for that layout. Overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent().
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.whoo.R;

public abstract class LayoutLinkPreviewItemBinding extends ViewDataBinding {

  @NonNull
  public final ImageView webFavoriteIcon;

  @NonNull
  public final ImageView webPreviewImage;

  @NonNull
  public final TextView webPreviewSiteDescription;

  @NonNull
  public final TextView webPreviewSiteName;

  @NonNull
  public final TextView webPreviewSiteTitle;

  /**
   * Only subclasses call this, after locating the five views; _localFieldCount tells
   * ViewDataBinding how many observable fields to track.
   */
  protected LayoutLinkPreviewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView webFavoriteIcon, ImageView webPreviewImage, TextView webPreviewSiteDescription,
      TextView webPreviewSiteName, TextView webPreviewSiteTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webFavoriteIcon = webFavoriteIcon;
    this.webPreviewImage = webPreviewImage;
    this.webPreviewSiteDescription = webPreviewSiteDescription;
    this.webPreviewSiteName = webPreviewSiteName;
    this.webPreviewSiteTitle = webPreviewSiteTitle;
  }

  @NonNull
  public static LayoutLinkPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_link_preview_item, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static LayoutLinkPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; the generic argument fixes the
    // returned type, so no cast is needed.
    return ViewDataBinding.<LayoutLinkPreviewItemBinding>inflateInternal(inflater, R.layout.layout_link_preview_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLinkPreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_link_preview_item, null, false, component)
   */
  @Deprecated
  @NonNull
  public static LayoutLinkPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the caller must attach the returned root view itself.
    return ViewDataBinding.<LayoutLinkPreviewItemBinding>inflateInternal(inflater, R.layout.layout_link_preview_item, null, false, component);
  }

  public static LayoutLinkPreviewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutLinkPreviewItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind is declared to return the base ViewDataBinding type, hence the cast to
    // this class.
    return (LayoutLinkPreviewItemBinding)bind(component, view, R.layout.layout_link_preview_item);
  }
}
