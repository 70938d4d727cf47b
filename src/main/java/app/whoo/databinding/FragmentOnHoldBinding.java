/*
 * Binds the fragment_on_hold layout, giving typed access to a TextView, a FrameLayout and a
 * RecyclerView beneath a ConstraintLayout root. inflate creates the tree from the layout resource
 * and passes it to bind. bind resolves the three ids in the order empty_item_textView, indicator,
 * recyclerview. The first id not found stops the lookups and is reported in a
 * NullPointerException; otherwise all three views go to the private constructor together.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;

public final class FragmentOnHoldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyItemTextView;

  @NonNull
  public final FrameLayout indicator;

  @NonNull
  public final RecyclerView recyclerview;

  private FragmentOnHoldBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyItemTextView, @NonNull FrameLayout indicator,
      @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.emptyItemTextView = emptyItemTextView;
    this.indicator = indicator;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnHoldBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false attach: the root is returned detached, for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnHoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; when attachToParent is true it must be non-null for
    // addView below.
    View root = inflater.inflate(R.layout.fragment_on_hold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnHoldBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in id.
    int id;
    missingId: {
      id = R.id.empty_item_textView;
      TextView emptyItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyItemTextView == null) {
        break missingId;
      }

      id = R.id.indicator;
      FrameLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up, so a layout whose root is not a
      // ConstraintLayout fails here with ClassCastException.
      return new FragmentOnHoldBinding((ConstraintLayout) rootView, emptyItemTextView, indicator,
          recyclerview);
    }
    // Example: if indicator and recyclerview are both absent, id still holds R.id.indicator, so
    // the message names indicator only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
