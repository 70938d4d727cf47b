/*
 * Binds the fragment_notifications layout: a ConstraintLayout root holding a bottom sheet handle,
 * wrapped in its own nested binding, and a RecyclerView. The inflate overloads create the tree and
 * defer to bind. bind checks the handle first and the list second, so when both are missing the
 * error names bottom_sheet_handle.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;

public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Exposes the handle's own binding, built during bind from the view found under id
   * bottom_sheet_handle.
   */
  @NonNull
  public final BottomSheetHandleBinding bottomSheetHandle;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomSheetHandleBinding bottomSheetHandle, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bottomSheetHandle = bottomSheetHandle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the view is added by hand below; a true attachToParent with a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in id.
    int id;
    missingId: {
      id = R.id.bottom_sheet_handle;
      View bottomSheetHandle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHandle == null) {
        break missingId;
      }
      BottomSheetHandleBinding binding_bottomSheetHandle = BottomSheetHandleBinding.bind(bottomSheetHandle);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The constructor runs only after every lookup succeeded, so a returned binding never holds
      // a null child.
      return new FragmentNotificationsBinding((ConstraintLayout) rootView,
          binding_bottomSheetHandle, recyclerView);
    }
    // getResourceName turns the numeric id into its full name, such as one ending in
    // id/recycler_view, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
