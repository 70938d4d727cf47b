/*
 * Binds a layout whose only view is its ImageView root, exposing nothing beyond getRoot. inflate
 * inflates the layout without attaching, optionally adds it to parent, and then passes the root to
 * bind, which only checks it and casts it.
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

public final class ViewReactionItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Private, so instances come only from bind, either directly or through inflate.
   */
  private ViewReactionItemBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReactionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReactionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes LayoutInflater return the ImageView itself rather than parent.
    View root = inflater.inflate(R.layout.view_reaction_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReactionItemBinding bind(@NonNull View rootView) {
    // A null argument throws a NullPointerException carrying the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not an ImageView.
    return new ViewReactionItemBinding((ImageView) rootView);
  }
}
