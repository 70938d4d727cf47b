/*
 * Binds the item_message_stamp_ogp_at layout, whose FrameLayout root doubles as the background
 * field and must hold an ImageView with id image. inflate builds the tree unattached, adds it to
 * the parent only when asked, and defers to bind. bind fails with a NullPointerException naming
 * the id if image cannot be found.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;

public final class ItemMessageStampOgpAtBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final FrameLayout background;

  @NonNull
  public final ImageView image;

  private ItemMessageStampOgpAtBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout background, @NonNull ImageView image) {
    this.rootView = rootView;
    this.background = background;
    this.image = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageStampOgpAtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageStampOgpAtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_message_stamp_ogp_at, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageStampOgpAtBinding bind(@NonNull View rootView) {
    // The root view itself is the background.
    FrameLayout background = (FrameLayout) rootView;

    int id;
    // The root cast above runs before this lookup, so a root that is not a FrameLayout throws
    // ClassCastException before image is even checked. A missing image breaks out with id set to
    // R.id.image.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new ItemMessageStampOgpAtBinding((FrameLayout) rootView, background, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
