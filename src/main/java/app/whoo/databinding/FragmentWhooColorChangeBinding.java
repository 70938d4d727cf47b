/*
 * Holds typed references to the views of the fragment_whoo_color_change layout so callers skip
 * repeated id lookups. Both inflate overloads lead into bind. The layout is inflated unattached,
 * added to the parent only on request, and then bind searches the root for seven child views by id
 * in a fixed order. The first id that finds nothing aborts binding with a NullPointerException
 * naming that resource, so a returned binding has every field set. The root view is kept
 * separately and handed out through getRoot.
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
import app.whoo.ui.component.BottomSheetCloseButton;

import com.google.android.material.card.MaterialCardView;

public final class FragmentWhooColorChangeBinding implements ViewBinding {
  /**
   * The inflated layout root, cast from the view passed to bind; it is private, so callers reach
   * it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView changeButton;

  @NonNull
  public final BottomSheetCloseButton closeButton;

  @NonNull
  public final ImageView whooColorImage;

  @NonNull
  public final ConstraintLayout whooColorImageBackground;

  @NonNull
  public final MaterialCardView whooColorImageRoot;

  @NonNull
  public final View whooColorStroke;

  @NonNull
  public final TextView whooColorText;

  private FragmentWhooColorChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView changeButton, @NonNull BottomSheetCloseButton closeButton,
      @NonNull ImageView whooColorImage, @NonNull ConstraintLayout whooColorImageBackground,
      @NonNull MaterialCardView whooColorImageRoot, @NonNull View whooColorStroke,
      @NonNull TextView whooColorText) {
    this.rootView = rootView;
    this.changeButton = changeButton;
    this.closeButton = closeButton;
    this.whooColorImage = whooColorImage;
    this.whooColorImageBackground = whooColorImageBackground;
    this.whooColorImageRoot = whooColorImageRoot;
    this.whooColorStroke = whooColorStroke;
    this.whooColorText = whooColorText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWhooColorChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWhooColorChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater take layout params from the
    // parent without attaching. Attaching by hand afterwards keeps root as the inflated view,
    // since an attaching inflate returns the parent instead.
    View root = inflater.inflate(R.layout.fragment_whoo_color_change, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWhooColorChangeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step stores its id before the lookup, so a break leaves id holding the view that
    // failed. For example, if change_button exists but close_button does not, id equals
    // R.id.close_button when the block exits.
    missingId: {
      id = R.id.change_button;
      MaterialCardView changeButton = ViewBindings.findChildViewById(rootView, id);
      if (changeButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      BottomSheetCloseButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.whoo_color_image;
      ImageView whooColorImage = ViewBindings.findChildViewById(rootView, id);
      if (whooColorImage == null) {
        break missingId;
      }

      id = R.id.whoo_color_image_background;
      ConstraintLayout whooColorImageBackground = ViewBindings.findChildViewById(rootView, id);
      if (whooColorImageBackground == null) {
        break missingId;
      }

      id = R.id.whoo_color_image_root;
      MaterialCardView whooColorImageRoot = ViewBindings.findChildViewById(rootView, id);
      if (whooColorImageRoot == null) {
        break missingId;
      }

      id = R.id.whoo_color_stroke;
      View whooColorStroke = ViewBindings.findChildViewById(rootView, id);
      if (whooColorStroke == null) {
        break missingId;
      }

      id = R.id.whoo_color_text;
      TextView whooColorText = ViewBindings.findChildViewById(rootView, id);
      if (whooColorText == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other root type makes this cast throw
      // ClassCastException.
      return new FragmentWhooColorChangeBinding((ConstraintLayout) rootView, changeButton,
          closeButton, whooColorImage, whooColorImageBackground, whooColorImageRoot,
          whooColorStroke, whooColorText);
    }
    // Turns the numeric id into its full resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
