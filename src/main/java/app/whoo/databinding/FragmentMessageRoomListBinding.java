/*
 * Binds the fragment_message_room_list layout to a holder of fifteen typed fields plus its root,
 * with no data-binding machinery. inflate always inflates detached, adds the root to the parent
 * itself when asked, and then passes the root to bind. bind looks up each required id in a fixed
 * order and wraps the included bottom sheet handle in its own BottomSheetHandleBinding. It builds
 * the holder only after every lookup has succeeded, and the first missing id aborts with an
 * exception that names it.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;
import app.whoo.ui.component.BottomSheetCloseButton;
import app.whoo.ui.message.MessageRoomListRecyclerView;

public final class FragmentMessageRoomListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView addButton;

  @NonNull
  public final BottomSheetCloseButton closeButton;

  @NonNull
  public final ConstraintLayout contents;

  @NonNull
  public final FrameLayout createGroupChatIcon;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ConstraintLayout friendEmptyView;

  /**
   * This field holds a nested binding for the included handle layout rather than a view, and the
   * handle's own views are reached through it.
   */
  @NonNull
  public final BottomSheetHandleBinding halfModalBottomSheetHandle;

  @NonNull
  public final ConstraintLayout headerArea;

  @NonNull
  public final ProgressBar indicator;

  @NonNull
  public final TextView keyWorkCheckText;

  @NonNull
  public final MessageRoomListRecyclerView messageRoomList;

  @NonNull
  public final ImageView noFriendRoomImage;

  @NonNull
  public final TextView searchEmptyText;

  @NonNull
  public final ConstraintLayout searchEmptyView;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private FragmentMessageRoomListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView addButton, @NonNull BottomSheetCloseButton closeButton,
      @NonNull ConstraintLayout contents, @NonNull FrameLayout createGroupChatIcon,
      @NonNull EditText editText, @NonNull TextView emptyText,
      @NonNull ConstraintLayout friendEmptyView,
      @NonNull BottomSheetHandleBinding halfModalBottomSheetHandle,
      @NonNull ConstraintLayout headerArea, @NonNull ProgressBar indicator,
      @NonNull TextView keyWorkCheckText, @NonNull MessageRoomListRecyclerView messageRoomList,
      @NonNull ImageView noFriendRoomImage, @NonNull TextView searchEmptyText,
      @NonNull ConstraintLayout searchEmptyView) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.closeButton = closeButton;
    this.contents = contents;
    this.createGroupChatIcon = createGroupChatIcon;
    this.editText = editText;
    this.emptyText = emptyText;
    this.friendEmptyView = friendEmptyView;
    this.halfModalBottomSheetHandle = halfModalBottomSheetHandle;
    this.headerArea = headerArea;
    this.indicator = indicator;
    this.keyWorkCheckText = keyWorkCheckText;
    this.messageRoomList = messageRoomList;
    this.noFriendRoomImage = noFriendRoomImage;
    this.searchEmptyText = searchEmptyText;
    this.searchEmptyView = searchEmptyView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageRoomListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attach set to true it would return the
    // parent instead of the layout root, and bind needs the layout root. Attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_message_room_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true and parent is null, this throws NullPointerException before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageRoomListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // The labeled block lets every failed lookup jump to one shared error path, with id still
    // holding the id that failed.
    missingId: {
      id = R.id.add_button;
      // The lookup's result is cast on assignment, so a view of the wrong class throws
      // ClassCastException instead of taking the missing-view path.
      TextView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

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

      id = R.id.create_group_chat_icon;
      FrameLayout createGroupChatIcon = ViewBindings.findChildViewById(rootView, id);
      if (createGroupChatIcon == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.friend_empty_view;
      ConstraintLayout friendEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (friendEmptyView == null) {
        break missingId;
      }

      id = R.id.half_modal_bottom_sheet_handle;
      // The handle is fetched as a plain View because only its presence is checked here.
      // BottomSheetHandleBinding.bind then looks up the included layout's own views and can throw
      // on its own.
      View halfModalBottomSheetHandle = ViewBindings.findChildViewById(rootView, id);
      if (halfModalBottomSheetHandle == null) {
        break missingId;
      }
      BottomSheetHandleBinding binding_halfModalBottomSheetHandle = BottomSheetHandleBinding.bind(halfModalBottomSheetHandle);

      id = R.id.header_area;
      ConstraintLayout headerArea = ViewBindings.findChildViewById(rootView, id);
      if (headerArea == null) {
        break missingId;
      }

      id = R.id.indicator;
      ProgressBar indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.key_work_check_text;
      TextView keyWorkCheckText = ViewBindings.findChildViewById(rootView, id);
      if (keyWorkCheckText == null) {
        break missingId;
      }

      id = R.id.message_room_list;
      MessageRoomListRecyclerView messageRoomList = ViewBindings.findChildViewById(rootView, id);
      if (messageRoomList == null) {
        break missingId;
      }

      id = R.id.noFriendRoomImage;
      ImageView noFriendRoomImage = ViewBindings.findChildViewById(rootView, id);
      if (noFriendRoomImage == null) {
        break missingId;
      }

      id = R.id.search_empty_text;
      TextView searchEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (searchEmptyText == null) {
        break missingId;
      }

      id = R.id.search_empty_view;
      ConstraintLayout searchEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (searchEmptyView == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a CoordinatorLayout; any other root type
      // fails here with ClassCastException.
      return new FragmentMessageRoomListBinding((CoordinatorLayout) rootView, addButton,
          closeButton, contents, createGroupChatIcon, editText, emptyText, friendEmptyView,
          binding_halfModalBottomSheetHandle, headerArea, indicator, keyWorkCheckText,
          messageRoomList, noFriendRoomImage, searchEmptyText, searchEmptyView);
    }
    // getResourceName returns the full package:type/entry name, so a missing add_button produces a
    // message ending in id/add_button. When several views are missing, only the first one in
    // lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
