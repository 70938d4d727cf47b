/*
 * Binds the fragment_friend_group layout, a coordinator root holding a content area, a title, a
 * group area, a RecyclerView and a nested bottom-sheet handle. Inflate creates a detached tree and
 * passes it to bind. bind resolves children in a fixed order, wraps the handle in its own binding
 * and casts the root. The holder is returned only when every required view exists; otherwise bind
 * throws naming the first missing id.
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

public final class FragmentFriendGroupBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout contents;

  @NonNull
  public final LinearLayoutCompat friendGroupArea;

  @NonNull
  public final TextView friendGroupTitle;

  @NonNull
  public final BottomSheetHandleBinding halfModalBottomSheetHandle;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Alias of rootView: bind fills it from a cast of the root, so both fields and getRoot() return
   * one object.
   */
  @NonNull
  public final CoordinatorLayout settingPage;

  private FragmentFriendGroupBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout contents, @NonNull LinearLayoutCompat friendGroupArea,
      @NonNull TextView friendGroupTitle,
      @NonNull BottomSheetHandleBinding halfModalBottomSheetHandle,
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
  public static FragmentFriendGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root comes back with no container layout params and must be
    // added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFriendGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent goes to the inflater only to shape layout params; the manual addView below throws if
    // asked to attach to a null parent.
    View root = inflater.inflate(R.layout.fragment_friend_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFriendGroupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each id assignment comes just before its lookup so that breaking out leaves id pointing at
    // the missing view.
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
      View halfModalBottomSheetHandle = ViewBindings.findChildViewById(rootView, id);
      if (halfModalBottomSheetHandle == null) {
        break missingId;
      }
      // Only the wrapper is kept; callers reach the handle's children through
      // halfModalBottomSheetHandle.
      BottomSheetHandleBinding binding_halfModalBottomSheetHandle = BottomSheetHandleBinding.bind(halfModalBottomSheetHandle);

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // Done after every lookup, so a root that is not a CoordinatorLayout throws
      // ClassCastException only once all five children were found.
      CoordinatorLayout settingPage = (CoordinatorLayout) rootView;

      return new FragmentFriendGroupBinding((CoordinatorLayout) rootView, contents,
          friendGroupArea, friendGroupTitle, binding_halfModalBottomSheetHandle, recyclerview,
          settingPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
