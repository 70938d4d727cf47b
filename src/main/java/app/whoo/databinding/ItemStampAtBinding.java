/*
 * Binds the item_stamp_at layout: a ConstraintLayout root holding one ImageView with id ib_stamp.
 * Both inflate overloads inflate the layout without attaching, add it to the parent only on
 * request, and hand it to bind. bind throws a NullPointerException naming ib_stamp if that view is
 * absent.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;

public final class ItemStampAtBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ibStamp;

  private ItemStampAtBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ibStamp) {
    this.rootView = rootView;
    this.ibStamp = ibStamp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStampAtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStampAtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params. Attaching with a null parent would fail
    // at addView below.
    View root = inflater.inflate(R.layout.item_stamp_at, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStampAtBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.ib_stamp;
      ImageView ibStamp = ViewBindings.findChildViewById(rootView, id);
      if (ibStamp == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; any other type throws ClassCastException here.
      return new ItemStampAtBinding((ConstraintLayout) rootView, ibStamp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
