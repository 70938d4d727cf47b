/*
 * Wraps the applying-list layout, giving direct access to its empty-state text, indicator frame
 * and RecyclerView. inflate creates the layout, and bind resolves the three children by ID,
 * throwing NullPointerException with the resource name if any is absent.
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

public final class FragmentApplyingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyItemTextView;

  @NonNull
  public final FrameLayout indicator;

  @NonNull
  public final RecyclerView recyclerview;

  private FragmentApplyingBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentApplyingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplyingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached; when attachToParent is true the root is added
    // afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_applying, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApplyingBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order and stop at the first null, leaving id set to that view's ID.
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

      // The root is cast to ConstraintLayout without a check, so a different root type throws
      // ClassCastException.
      return new FragmentApplyingBinding((ConstraintLayout) rootView, emptyItemTextView, indicator,
          recyclerview);
    }
    // Reached only through a break, when id names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
