/*
 * Gives typed access to a link-preview layout whose root holds a container, two images and three
 * text views. inflate loads the resource and hands its root to bind, which looks each child up by
 * id in a fixed order. It either builds the binding or throws for the first id not found. The
 * binding keeps only these seven final references and holds no state beyond the inflated view
 * tree.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;

public final class LayoutLinkPreviewMyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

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

  private LayoutLinkPreviewMyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView webFavoriteIcon,
      @NonNull ImageView webPreviewImage, @NonNull TextView webPreviewSiteDescription,
      @NonNull TextView webPreviewSiteName, @NonNull TextView webPreviewSiteTitle) {
    this.rootView = rootView;
    this.container = container;
    this.webFavoriteIcon = webFavoriteIcon;
    this.webPreviewImage = webPreviewImage;
    this.webPreviewSiteDescription = webPreviewSiteDescription;
    this.webPreviewSiteName = webPreviewSiteName;
    this.webPreviewSiteTitle = webPreviewSiteTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLinkPreviewMyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLinkPreviewMyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root that bind expects; with
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_link_preview_my_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLinkPreviewMyItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Each lookup writes its id into id before searching, so on break id names the view that
    // failed. For example, a missing site name leaves id at R.id.web_preview_site_name, and the
    // results of the four earlier lookups are discarded.
    missingId: {
      id = R.id.container;
      // findChildViewById searches the descendants of rootView, so container need not be a direct
      // child.
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.web_favorite_icon;
      ImageView webFavoriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (webFavoriteIcon == null) {
        break missingId;
      }

      id = R.id.web_preview_image;
      ImageView webPreviewImage = ViewBindings.findChildViewById(rootView, id);
      if (webPreviewImage == null) {
        break missingId;
      }

      id = R.id.web_preview_site_description;
      TextView webPreviewSiteDescription = ViewBindings.findChildViewById(rootView, id);
      if (webPreviewSiteDescription == null) {
        break missingId;
      }

      id = R.id.web_preview_site_name;
      TextView webPreviewSiteName = ViewBindings.findChildViewById(rootView, id);
      if (webPreviewSiteName == null) {
        break missingId;
      }

      id = R.id.web_preview_site_title;
      TextView webPreviewSiteTitle = ViewBindings.findChildViewById(rootView, id);
      if (webPreviewSiteTitle == null) {
        break missingId;
      }

      // Reached only when all six children were found; the root cast requires the layout root to
      // be a ConstraintLayout.
      return new LayoutLinkPreviewMyItemBinding((ConstraintLayout) rootView, container,
          webFavoriteIcon, webPreviewImage, webPreviewSiteDescription, webPreviewSiteName,
          webPreviewSiteTitle);
    }
    // getResourceName turns the numeric id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
