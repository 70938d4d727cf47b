/*
 * Wraps a layout whose root is a single TextView with no children, so bind only checks the root
 * for null and casts it.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.whoo.R;

public final class LayoutMonitoringFriendSectionItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Private, so only bind creates instances; the root is the only view this holder exposes.
   */
  private LayoutMonitoringFriendSectionItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMonitoringFriendSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMonitoringFriendSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the TextView its layout params while attach stays false. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_monitoring_friend_section_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMonitoringFriendSectionItemBinding bind(@NonNull View rootView) {
    // With no children to look up, there is no missing-id path; a null root throws a
    // NullPointerException with the message rootView instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a TextView.
    return new LayoutMonitoringFriendSectionItemBinding((TextView) rootView);
  }
}
