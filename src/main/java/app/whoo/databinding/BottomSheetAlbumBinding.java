/*
 * Binds the bottom_sheet_album layout: a ConstraintLayout root holding a media RecyclerView, a
 * permission panel with a permit Button, a send button and an included handle layout. inflate
 * builds the view tree and hands it to bind, which resolves each child by id in a fixed order and
 * stops at the first one missing. The included handle view is passed to
 * BottomSheetHandleBinding.bind and kept as that binding.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;

public final class BottomSheetAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same view as the root: bind casts rootView itself for this field rather than
   * looking up a child.
   */
  @NonNull
  public final ConstraintLayout contents;

  @NonNull
  public final BottomSheetHandleBinding halfModalBottomSheetHandle;

  @NonNull
  public final RecyclerView mediaList;

  @NonNull
  public final ConstraintLayout permissionPanel;

  @NonNull
  public final Button permit;

  @NonNull
  public final AppCompatButton sendButton;

  private BottomSheetAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contents,
      @NonNull BottomSheetHandleBinding halfModalBottomSheetHandle,
      @NonNull RecyclerView mediaList, @NonNull ConstraintLayout permissionPanel,
      @NonNull Button permit, @NonNull AppCompatButton sendButton) {
    this.rootView = rootView;
    this.contents = contents;
    this.halfModalBottomSheetHandle = halfModalBottomSheetHandle;
    this.mediaList = mediaList;
    this.permissionPanel = permissionPanel;
    this.permit = permit;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the parent's layout params apply. attachToParent true
    // with a null parent fails on addView.
    View root = inflater.inflate(R.layout.bottom_sheet_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAlbumBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // No lookup is needed here because the root is the contents layout. A root of another type
      // throws ClassCastException.
      ConstraintLayout contents = (ConstraintLayout) rootView;

      id = R.id.half_modal_bottom_sheet_handle;
      View halfModalBottomSheetHandle = ViewBindings.findChildViewById(rootView, id);
      if (halfModalBottomSheetHandle == null) {
        break missingId;
      }
      // This line is reached only once the handle view exists, so the nested bind always gets a
      // non-null view.
      BottomSheetHandleBinding binding_halfModalBottomSheetHandle = BottomSheetHandleBinding.bind(halfModalBottomSheetHandle);

      id = R.id.media_list;
      RecyclerView mediaList = ViewBindings.findChildViewById(rootView, id);
      if (mediaList == null) {
        break missingId;
      }

      id = R.id.permission_panel;
      ConstraintLayout permissionPanel = ViewBindings.findChildViewById(rootView, id);
      if (permissionPanel == null) {
        break missingId;
      }

      id = R.id.permit;
      Button permit = ViewBindings.findChildViewById(rootView, id);
      if (permit == null) {
        break missingId;
      }

      id = R.id.send_button;
      AppCompatButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      // Reaching this point means all five lookups succeeded. rootView is passed both as the root
      // and as contents.
      return new BottomSheetAlbumBinding((ConstraintLayout) rootView, contents,
          binding_halfModalBottomSheetHandle, mediaList, permissionPanel, permit, sendButton);
    }
    // For example, if send_button is absent, id still holds R.id.send_button and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
