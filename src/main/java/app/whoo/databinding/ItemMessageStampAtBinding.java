/*
 * Binds the item_message_stamp_at layout, whose FrameLayout root must contain one ImageView with
 * id stamp. inflate creates the view tree, attaches it to the parent only on request and passes it
 * to bind. bind looks up stamp and wraps both views, or throws a NullPointerException naming the
 * id when stamp is absent.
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

public final class ItemMessageStampAtBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView stamp;

  private ItemMessageStampAtBinding(@NonNull FrameLayout rootView, @NonNull ImageView stamp) {
    this.rootView = rootView;
    this.stamp = stamp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageStampAtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageStampAtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the item itself. Attaching, if
    // asked, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_message_stamp_at, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageStampAtBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.stamp;
      ImageView stamp = ViewBindings.findChildViewById(rootView, id);
      if (stamp == null) {
        break missingId;
      }

      // Casting the root to FrameLayout throws ClassCastException if bind receives a view of
      // another type.
      return new ItemMessageStampAtBinding((FrameLayout) rootView, stamp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
