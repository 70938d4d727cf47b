/*
 * Inflates layout_grid_add_member_item and wraps its ConstraintLayout root, which has no child
 * views to look up. bind therefore does only a null check and a cast.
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

public final class LayoutGridAddMemberItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutGridAddMemberItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGridAddMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGridAddMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value, which bind wraps; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.layout_grid_add_member_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGridAddMemberItemBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so this check turns a null argument into a
    // NullPointerException labelled rootView before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This fails with a ClassCastException if the root is not a ConstraintLayout.
    return new LayoutGridAddMemberItemBinding((ConstraintLayout) rootView);
  }
}
