/*
 * Binds the item_stamp_whatsup layout: a FrameLayout root with two TextViews, label and
 * remainingTime, and an ImageView, whatsup. inflate creates the tree unattached, attaches it to
 * the parent only when asked, then calls bind, which looks up the three ids in that order. The
 * first missing id stops binding with a NullPointerException naming it, so every field of a
 * returned binding is set.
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

public final class ItemStampWhatsupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView remainingTime;

  @NonNull
  public final ImageView whatsup;

  private ItemStampWhatsupBinding(@NonNull FrameLayout rootView, @NonNull TextView label,
      @NonNull TextView remainingTime, @NonNull ImageView whatsup) {
    this.rootView = rootView;
    this.label = label;
    this.remainingTime = remainingTime;
    this.whatsup = whatsup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStampWhatsupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStampWhatsupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the item itself rather than the parent. The
    // manual attachment that follows needs a non-null parent.
    View root = inflater.inflate(R.layout.item_stamp_whatsup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStampWhatsupBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is updated before each lookup. If label and remainingTime exist but whatsup does not, the
    // break leaves id at R.id.whatsup for the message below.
    missingId: {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.remainingTime;
      TextView remainingTime = ViewBindings.findChildViewById(rootView, id);
      if (remainingTime == null) {
        break missingId;
      }

      id = R.id.whatsup;
      ImageView whatsup = ViewBindings.findChildViewById(rootView, id);
      if (whatsup == null) {
        break missingId;
      }

      return new ItemStampWhatsupBinding((FrameLayout) rootView, label, remainingTime, whatsup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
