/*
 * Wraps a FrameLayout whose one required child is a RecyclerView with id stamp_list; inflate
 * builds the tree, and bind either returns the holder or throws a NullPointerException naming the
 * missing id.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;

public final class LayoutMessageStampSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView stampList;

  /**
   * Private, so only bind creates instances, after it has confirmed the RecyclerView exists.
   */
  private LayoutMessageStampSheetBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView stampList) {
    this.rootView = rootView;
    this.stampList = stampList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageStampSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageStampSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, so the returned root is the FrameLayout.
    // Attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_message_stamp_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageStampSheetBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a failed lookup can report which view is missing.
    int id;
    missingId: {
      id = R.id.stamp_list;
      // The found view is assigned as a RecyclerView, so a view under this id with another type
      // fails with ClassCastException, not with the missing-view error.
      RecyclerView stampList = ViewBindings.findChildViewById(rootView, id);
      if (stampList == null) {
        break missingId;
      }

      // Only reached when stamp_list was found. A root that is not a FrameLayout throws
      // ClassCastException.
      return new LayoutMessageStampSheetBinding((FrameLayout) rootView, stampList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
