/*
 * Gives typed access to a layout whose ConstraintLayout root holds a single FragmentContainerView.
 * inflate builds the tree without attaching it and adds it to the parent only when asked. bind
 * then resolves the container by id, or throws a NullPointerException naming the missing id.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;

public final class FragmentPopsBackgroundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView popsFragmentContainer;

  private FragmentPopsBackgroundBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView popsFragmentContainer) {
    this.rootView = rootView;
    this.popsFragmentContainer = popsFragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPopsBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPopsBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root rather than the parent.
    // Attaching is done by hand below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pops_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPopsBackgroundBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before the lookup, so a break carries the missing view's id to the throw below.
    missingId: {
      id = R.id.pops_fragment_container;
      FragmentContainerView popsFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (popsFragmentContainer == null) {
        break missingId;
      }

      // Casting the root fails with a ClassCastException if the tree was not built from a layout
      // with a ConstraintLayout root.
      return new FragmentPopsBackgroundBinding((ConstraintLayout) rootView, popsFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
