/*
 * Binds layout_camera_select_item, whose FrameLayout root holds a counter FrameLayout, an
 * ImageView and a remaining-time TextView. The one-argument inflate forwards with no parent. The
 * three-argument form inflates detached, optionally adds the root to the parent and hands it to
 * bind. bind resolves the three children in a fixed order and constructs the binding only if none
 * is missing.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;

public final class LayoutCameraSelectItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout counter;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView remainingTime;

  private LayoutCameraSelectItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout counter, @NonNull ImageView image, @NonNull TextView remainingTime) {
    this.rootView = rootView;
    this.counter = counter;
    this.image = image;
    this.remainingTime = remainingTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCameraSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCameraSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_camera_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCameraSelectItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The lookup order counter, image, remainingTime decides which ID the error names: when
      // several are absent, only the first in this order is reported.
      id = R.id.counter;
      FrameLayout counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.remainingTime;
      TextView remainingTime = ViewBindings.findChildViewById(rootView, id);
      if (remainingTime == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout for this cast; the counter FrameLayout is a separate
      // child and is never the root.
      return new LayoutCameraSelectItemBinding((FrameLayout) rootView, counter, image,
          remainingTime);
    }
    // getResourceName turns the int ID into its full name in the form package:id/name, so the
    // message names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
