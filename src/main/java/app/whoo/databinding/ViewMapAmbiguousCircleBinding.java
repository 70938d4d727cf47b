/*
 * Binds a layout whose root is itself a single ImageView. That root is exposed both through
 * getRoot and as circle, so there is no child lookup and no missing-id path. inflate inflates
 * without attaching, optionally adds the result to parent, and then calls bind.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.whoo.R;

public final class ViewMapAmbiguousCircleBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Holds the same object as rootView. Changing either one changes the same on-screen view.
   */
  @NonNull
  public final ImageView circle;

  private ViewMapAmbiguousCircleBinding(@NonNull ImageView rootView, @NonNull ImageView circle) {
    this.rootView = rootView;
    this.circle = circle;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMapAmbiguousCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMapAmbiguousCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_map_ambiguous_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMapAmbiguousCircleBinding bind(@NonNull View rootView) {
    // This check gives a named NullPointerException instead of failing later on the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not an ImageView.
    ImageView circle = (ImageView) rootView;

    return new ViewMapAmbiguousCircleBinding((ImageView) rootView, circle);
  }
}
