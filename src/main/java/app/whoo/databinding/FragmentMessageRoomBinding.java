/*
 * Binds the message-room layout's views to typed final fields, so callers reach each child without
 * repeated lookups. The inflate overloads inflate R.layout.fragment_message_room, attach it on
 * request, and pass the root to bind. bind looks up every required child by id in a fixed order
 * and throws a NullPointerException naming the first id it cannot find. The child with id handle
 * is wrapped in its own BottomSheetHandleBinding, and a finished binding keeps no other state.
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
import app.whoo.ui.common.SuperEllipsizedImage;
import app.whoo.ui.common.SuperEllipsizedMaterialButton;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances come only from bind, because the constructor is private, so every field holds a view
 * that bind found.
 */
public final class FragmentMessageRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout buttonsContainer;

  @NonNull
  public final SuperEllipsizedMaterialButton close;

  @NonNull
  public final TextInputEditText editText;

  /**
   * This field holds a nested binding rather than a View; it is built from the child whose id is
   * handle.
   */
  @NonNull
  public final BottomSheetHandleBinding handle;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final ConstraintLayout inputMessageArea;

  @NonNull
  public final ConstraintLayout inputStatusArea;

  @NonNull
  public final SuperEllipsizedImage inputUserIcon;

  @NonNull
  public final ConstraintLayout mainArea;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SuperEllipsizedMaterialButton submit;

  @NonNull
  public final TextView typingStatusText;

  @NonNull
  public final SuperEllipsizedImage userIcon;

  /**
   * No null checks are done here, because bind has already confirmed every view before it calls
   * this.
   */
  private FragmentMessageRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout buttonsContainer, @NonNull SuperEllipsizedMaterialButton close,
      @NonNull TextInputEditText editText, @NonNull BottomSheetHandleBinding handle,
      @NonNull ConstraintLayout header, @NonNull TextInputLayout inputLayout,
      @NonNull ConstraintLayout inputMessageArea, @NonNull ConstraintLayout inputStatusArea,
      @NonNull SuperEllipsizedImage inputUserIcon, @NonNull ConstraintLayout mainArea,
      @NonNull RecyclerView recyclerview, @NonNull SuperEllipsizedMaterialButton submit,
      @NonNull TextView typingStatusText, @NonNull SuperEllipsizedImage userIcon) {
    this.rootView = rootView;
    this.buttonsContainer = buttonsContainer;
    this.close = close;
    this.editText = editText;
    this.handle = handle;
    this.header = header;
    this.inputLayout = inputLayout;
    this.inputMessageArea = inputMessageArea;
    this.inputStatusArea = inputStatusArea;
    this.inputUserIcon = inputUserIcon;
    this.mainArea = mainArea;
    this.recyclerview = recyclerview;
    this.submit = submit;
    this.typingStatusText = typingStatusText;
    this.userIcon = userIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false returns a detached view, so no parent layout params are
    // applied while inflating.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, because inflating with attach set would return the parent
    // instead of the layout root, and bind needs the root; attaching is done separately by addView
    // below.
    View root = inflater.inflate(R.layout.fragment_message_room, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageRoomBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // The order of these checks decides which id the error names when several are missing; if
      // both close and submit are absent, only close is reported.
      id = R.id.buttons_container;
      FrameLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.close;
      SuperEllipsizedMaterialButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.edit_text;
      TextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.handle;
      // The handle is fetched as a plain View because its nested binding, not this class, resolves
      // the views inside it.
      View handle = ViewBindings.findChildViewById(rootView, id);
      if (handle == null) {
        break missingId;
      }
      // The nested binding is built as soon as the handle is found, before the ids after it are
      // checked.
      BottomSheetHandleBinding binding_handle = BottomSheetHandleBinding.bind(handle);

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.input_layout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.input_message_area;
      ConstraintLayout inputMessageArea = ViewBindings.findChildViewById(rootView, id);
      if (inputMessageArea == null) {
        break missingId;
      }

      id = R.id.input_status_area;
      ConstraintLayout inputStatusArea = ViewBindings.findChildViewById(rootView, id);
      if (inputStatusArea == null) {
        break missingId;
      }

      id = R.id.input_user_icon;
      SuperEllipsizedImage inputUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (inputUserIcon == null) {
        break missingId;
      }

      id = R.id.main_area;
      ConstraintLayout mainArea = ViewBindings.findChildViewById(rootView, id);
      if (mainArea == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.submit;
      SuperEllipsizedMaterialButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.typing_status_text;
      TextView typingStatusText = ViewBindings.findChildViewById(rootView, id);
      if (typingStatusText == null) {
        break missingId;
      }

      id = R.id.user_icon;
      SuperEllipsizedImage userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new FragmentMessageRoomBinding((ConstraintLayout) rootView, buttonsContainer, close,
          editText, binding_handle, header, inputLayout, inputMessageArea, inputStatusArea,
          inputUserIcon, mainArea, recyclerview, submit, typingStatusText, userIcon);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message, and
    // it throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
