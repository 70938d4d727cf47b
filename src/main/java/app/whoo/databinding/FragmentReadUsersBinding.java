/*
 * Gives typed access to the views of the fragment_read_users layout, whose root must be a
 * CoordinatorLayout. The inflate overloads build the tree and call bind. bind finds four children
 * by id, wraps the bottom sheet handle in its own binding, and reuses the root as settingPage. A
 * missing child stops it with a NullPointerException naming the id.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;

public final class FragmentReadUsersBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout contents;

  @NonNull
  public final LinearLayoutCompat friendGroupArea;

  @NonNull
  public final TextView friendGroupTitle;

  /**
   * Holds the nested BottomSheetHandleBinding built from the half_modal_bottom_sheet_handle view,
   * not that view itself.
   */
  @NonNull
  public final BottomSheetHandleBinding halfModalBottomSheetHandle;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * The same object as rootView: bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final CoordinatorLayout settingPage;

  private FragmentReadUsersBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout contents, @NonNull LinearLayoutCompat friendGroupArea,
      @NonNull TextView friendGroupTitle, @NonNull BottomSheetHandleBinding halfModalBottomSheetHandle,
      @NonNull RecyclerView recyclerview, @NonNull CoordinatorLayout settingPage) {
    this.rootView = rootView;
    this.contents = contents;
    this.friendGroupArea = friendGroupArea;
    this.friendGroupTitle = friendGroupTitle;
    this.halfModalBottomSheetHandle = halfModalBottomSheetHandle;
    this.recyclerview = recyclerview;
    this.settingPage = settingPage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReadUsersBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the returned root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReadUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so inflate returns the layout root; adding it to parent happens
    // afterwards only when asked. A null parent with attachToParent true would throw there.
    View root = inflater.inflate(R.layout.fragment_read_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReadUsersBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.contents;
      ConstraintLayout contents = ViewBindings.findChildViewById(rootView, id);
      if (contents == null) {
        break missingId;
      }

      id = R.id.friend_group_area;
      LinearLayoutCompat friendGroupArea = ViewBindings.findChildViewById(rootView, id);
      if (friendGroupArea == null) {
        break missingId;
      }

      id = R.id.friend_group_title;
      TextView friendGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (friendGroupTitle == null) {
        break missingId;
      }

      id = R.id.half_modal_bottom_sheet_handle;
      // Only the handle's presence is checked before it is passed to BottomSheetHandleBinding.bind
      // on the next line.
      View halfModalBottomSheetHandle = ViewBindings.findChildViewById(rootView, id);
      if (halfModalBottomSheetHandle == null) {
        break missingId;
      }
      BottomSheetHandleBinding binding_halfModalBottomSheetHandle = BottomSheetHandleBinding.bind(halfModalBottomSheetHandle);

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // This cast comes after every id lookup, so a root of the wrong type is reported as
      // ClassCastException only if all four children were found.
      CoordinatorLayout settingPage = (CoordinatorLayout) rootView;

      return new FragmentReadUsersBinding((CoordinatorLayout) rootView, contents, friendGroupArea,
          friendGroupTitle, binding_halfModalBottomSheetHandle, recyclerview, settingPage);
    }
    // id still holds the first missing view's id here; getResourceName turns it into the name used
    // in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
