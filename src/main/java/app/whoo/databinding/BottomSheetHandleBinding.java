/*
 * Wraps the bottom_sheet_handle layout, whose root is a ConstraintLayout and which has no child
 * views looked up, in a ViewBinding. Both inflate overloads end in bind, which only checks for
 * null and casts the root.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.whoo.R;

public final class BottomSheetHandleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private BottomSheetHandleBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetHandleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetHandleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView means the returned view is the
    // layout's own root rather than the parent, so bind receives the ConstraintLayout. A null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_handle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetHandleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast throws ClassCastException if the given view is not a ConstraintLayout.
    return new BottomSheetHandleBinding((ConstraintLayout) rootView);
  }
}
