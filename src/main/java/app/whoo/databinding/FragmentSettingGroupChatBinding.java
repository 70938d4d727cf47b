/*
 * Binds the views of the fragment_setting_group_chat layout, whose root is a ConstraintLayout, to
 * typed fields. Both inflate methods end in bind, which finds nine children by ID and wraps the
 * included bottom sheet handle in its own BottomSheetHandleBinding. It builds the instance only
 * after every lookup succeeds; otherwise it throws, naming the first ID it could not find. Callers
 * reach the root through getRoot, because the root is not also exposed as a public field.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;

/**
 * The private constructor makes bind the only way to create an instance.
 */
public final class FragmentSettingGroupChatBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText editText;

  /**
   * A nested binding for the included handle layout, so the handle's children are typed fields
   * too.
   */
  @NonNull
  public final BottomSheetHandleBinding halfModalBottomSheetHandle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeableImageView roomImage;

  @NonNull
  public final TextView roomMemberTitle;

  @NonNull
  public final ConstraintLayout save;

  @NonNull
  public final ShapeableImageView saveButtonBackground;

  @NonNull
  public final TextView saveButtonText;

  @NonNull
  public final TextView title;

  private FragmentSettingGroupChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText editText,
      @NonNull BottomSheetHandleBinding halfModalBottomSheetHandle,
      @NonNull RecyclerView recyclerView, @NonNull ShapeableImageView roomImage,
      @NonNull TextView roomMemberTitle, @NonNull ConstraintLayout save,
      @NonNull ShapeableImageView saveButtonBackground, @NonNull TextView saveButtonText,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.editText = editText;
    this.halfModalBottomSheetHandle = halfModalBottomSheetHandle;
    this.recyclerView = recyclerView;
    this.roomImage = roomImage;
    this.roomMemberTitle = roomMemberTitle;
    this.save = save;
    this.saveButtonBackground = saveButtonBackground;
    this.saveButtonText = saveButtonText;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingGroupChatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and without parent-supplied layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingGroupChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view by hand, so bind gets the layout root itself; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_setting_group_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingGroupChatBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // id is set before each lookup, so after a break it names the view that was missing; for
    // example, if recycler_view is absent, the first two lookups succeed and the exception names
    // that resource.
    missingId: {
      id = R.id.edit_text;
      TextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.half_modal_bottom_sheet_handle;
      View halfModalBottomSheetHandle = ViewBindings.findChildViewById(rootView, id);
      if (halfModalBottomSheetHandle == null) {
        break missingId;
      }
      // Built as soon as the handle view is found; the handle's own children are resolved inside
      // BottomSheetHandleBinding.bind.
      BottomSheetHandleBinding binding_halfModalBottomSheetHandle = BottomSheetHandleBinding.bind(halfModalBottomSheetHandle);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.room_image;
      ShapeableImageView roomImage = ViewBindings.findChildViewById(rootView, id);
      if (roomImage == null) {
        break missingId;
      }

      id = R.id.room_member_title;
      TextView roomMemberTitle = ViewBindings.findChildViewById(rootView, id);
      if (roomMemberTitle == null) {
        break missingId;
      }

      id = R.id.save;
      ConstraintLayout save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.save_button_background;
      ShapeableImageView saveButtonBackground = ViewBindings.findChildViewById(rootView, id);
      if (saveButtonBackground == null) {
        break missingId;
      }

      id = R.id.save_button_text;
      TextView saveButtonText = ViewBindings.findChildViewById(rootView, id);
      if (saveButtonText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new FragmentSettingGroupChatBinding((ConstraintLayout) rootView, editText,
          binding_halfModalBottomSheetHandle, recyclerView, roomImage, roomMemberTitle, save,
          saveButtonBackground, saveButtonText, title);
    }
    // getResourceName turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
