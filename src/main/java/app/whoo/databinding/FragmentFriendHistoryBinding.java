/*
 * Binds fragment_friend_history, a coordinator-rooted sheet with a close button, a title, a
 * RecyclerView, a FrameLayout indicator and a nested bottom-sheet handle. Inflate builds a
 * detached tree and passes it to bind. bind checks six children in a fixed order and wraps the
 * handle in its own binding. Either the full holder of final fields comes back or bind throws
 * naming the first view it could not find.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;
import app.whoo.ui.component.BottomSheetCloseButton;

public final class FragmentFriendHistoryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BottomSheetCloseButton closeButton;

  @NonNull
  public final ConstraintLayout contents;

  @NonNull
  public final FrameLayout indicator;

  /**
   * Nested binding for the handle include, created from the found handle view inside bind.
   */
  @NonNull
  public final BottomSheetHandleBinding myPageBottomSheetHandle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  private FragmentFriendHistoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomSheetCloseButton closeButton, @NonNull ConstraintLayout contents,
      @NonNull FrameLayout indicator,
      @NonNull BottomSheetHandleBinding myPageBottomSheetHandle,
      @NonNull RecyclerView recyclerView, @NonNull TextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.contents = contents;
    this.indicator = indicator;
    this.myPageBottomSheetHandle = myPageBottomSheetHandle;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFriendHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFriendHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; the parent only informs layout params, and the explicit addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_friend_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFriendHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id tracks the lookup in progress, and a break keeps its value so the message after the block
    // names that view. For example, a missing recycler_view leaves id at R.id.recycler_view.
    missingId: {
      id = R.id.close_button;
      BottomSheetCloseButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.contents;
      ConstraintLayout contents = ViewBindings.findChildViewById(rootView, id);
      if (contents == null) {
        break missingId;
      }

      id = R.id.indicator;
      FrameLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.my_page_bottom_sheet_handle;
      View myPageBottomSheetHandle = ViewBindings.findChildViewById(rootView, id);
      if (myPageBottomSheetHandle == null) {
        break missingId;
      }
      // The raw handle view is used only here; the stored field is this wrapper.
      BottomSheetHandleBinding binding_myPageBottomSheetHandle = BottomSheetHandleBinding.bind(myPageBottomSheetHandle);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a CoordinatorLayout.
      return new FragmentFriendHistoryBinding((CoordinatorLayout) rootView, closeButton, contents,
          indicator, binding_myPageBottomSheetHandle, recyclerView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
