/*
 * Gives typed access to the room-member selection layout's root, six named descendant views and an
 * included bottom-sheet handle. Both inflate overloads end in bind. bind looks up each view by id
 * in a fixed order, wraps the handle in its own BottomSheetHandleBinding, and throws on the first
 * view missing. The private constructor runs only when every lookup has succeeded, so an instance
 * never has a null field. getRoot returns the top ConstraintLayout.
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
import app.whoo.ui.common.BlurAnimationLabelView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentSelectRoomMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a ConstraintLayout, so the layout element with this id must be one for the typed
   * lookup to succeed.
   */
  @NonNull
  public final ConstraintLayout btnNext;

  @NonNull
  public final TextInputEditText editText;

  /**
   * Nested binding over the included handle layout; its inner views are reached through this
   * object.
   */
  @NonNull
  public final BottomSheetHandleBinding halfModalBottomSheetHandle;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView selectedFriendList;

  @NonNull
  public final BlurAnimationLabelView title;

  /**
   * Private, and reached only from bind after all lookups pass; values are stored as given.
   */
  private FragmentSelectRoomMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnNext, @NonNull TextInputEditText editText,
      @NonNull BottomSheetHandleBinding halfModalBottomSheetHandle,
      @NonNull TextInputLayout inputLayout, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView selectedFriendList, @NonNull BlurAnimationLabelView title) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.editText = editText;
    this.halfModalBottomSheetHandle = halfModalBottomSheetHandle;
    this.inputLayout = inputLayout;
    this.recyclerView = recyclerView;
    this.selectedFriendList = selectedFriendList;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectRoomMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view tree with no container layout params; the caller must attach getRoot
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectRoomMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation still picks up layout params from a non-null parent. If attachToParent is
    // true with a null parent, addView throws.
    View root = inflater.inflate(R.layout.fragment_select_room_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectRoomMemberBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each failed lookup breaks here with id naming that view, so only the first absent view in
    // listed order is reported.
    missingId: {
      id = R.id.btn_next;
      ConstraintLayout btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.edit_text;
      TextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.half_modal_bottom_sheet_handle;
      // Only the included layout's top view is fetched here; BottomSheetHandleBinding.bind then
      // resolves its children.
      View halfModalBottomSheetHandle = ViewBindings.findChildViewById(rootView, id);
      if (halfModalBottomSheetHandle == null) {
        break missingId;
      }
      // Runs before the input_layout lookup, so a failure inside the handle's binding surfaces
      // ahead of any later missing view.
      BottomSheetHandleBinding binding_halfModalBottomSheetHandle = BottomSheetHandleBinding.bind(halfModalBottomSheetHandle);

      id = R.id.input_layout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.selected_friend_list;
      RecyclerView selectedFriendList = ViewBindings.findChildViewById(rootView, id);
      if (selectedFriendList == null) {
        break missingId;
      }

      id = R.id.title;
      BlurAnimationLabelView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentSelectRoomMemberBinding((ConstraintLayout) rootView, btnNext, editText,
          binding_halfModalBottomSheetHandle, inputLayout, recyclerView, selectedFriendList, title);
    }
    // Converts the id to its package:type/entry name so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
