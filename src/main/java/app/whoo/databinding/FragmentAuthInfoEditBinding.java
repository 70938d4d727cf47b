/*
 * Gives typed access to the views of the auth-info edit layout. Its CoordinatorLayout root
 * contains a done button with its image, a contents layout, an EditText, a bottom-sheet handle, a
 * message and a title. inflate creates the layout, and bind resolves every child by ID in
 * declaration order, nesting a BottomSheetHandleBinding for the handle. A returned instance holds
 * non-null references; a missing child instead ends bind with a NullPointerException carrying that
 * view's resource name.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;

public final class FragmentAuthInfoEditBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout btnDone;

  @NonNull
  public final ImageView btnDoneImage;

  @NonNull
  public final ConstraintLayout contents;

  @NonNull
  public final EditText editText;

  @NonNull
  public final BottomSheetHandleBinding halfModalBottomSheetHandle;

  @NonNull
  public final TextView message;

  /**
   * Refers to the same CoordinatorLayout as rootView.
   */
  @NonNull
  public final CoordinatorLayout settingPage;

  @NonNull
  public final TextView title;

  private FragmentAuthInfoEditBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout btnDone, @NonNull ImageView btnDoneImage,
      @NonNull ConstraintLayout contents, @NonNull EditText editText,
      @NonNull BottomSheetHandleBinding halfModalBottomSheetHandle, @NonNull TextView message,
      @NonNull CoordinatorLayout settingPage, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.btnDoneImage = btnDoneImage;
    this.contents = contents;
    this.editText = editText;
    this.halfModalBottomSheetHandle = halfModalBottomSheetHandle;
    this.message = message;
    this.settingPage = settingPage;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached; when attachToParent is true the root is added
    // afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_auth_info_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthInfoEditBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on the first null the break leaves it naming that
    // view and later lookups are skipped.
    missingId: {
      id = R.id.btn_done;
      FrameLayout btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btn_done_image;
      ImageView btnDoneImage = ViewBindings.findChildViewById(rootView, id);
      if (btnDoneImage == null) {
        break missingId;
      }

      id = R.id.contents;
      ConstraintLayout contents = ViewBindings.findChildViewById(rootView, id);
      if (contents == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.half_modal_bottom_sheet_handle;
      // The handle is found as a plain View so that its absence is reported with this ID before it
      // is wrapped in BottomSheetHandleBinding.
      View halfModalBottomSheetHandle = ViewBindings.findChildViewById(rootView, id);
      if (halfModalBottomSheetHandle == null) {
        break missingId;
      }
      BottomSheetHandleBinding binding_halfModalBottomSheetHandle = BottomSheetHandleBinding.bind(halfModalBottomSheetHandle);

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // No lookup is needed: settingPage is the root cast to CoordinatorLayout, which throws
      // ClassCastException if the layout root is another type.
      CoordinatorLayout settingPage = (CoordinatorLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded.
      return new FragmentAuthInfoEditBinding((CoordinatorLayout) rootView, btnDone, btnDoneImage,
          contents, editText, binding_halfModalBottomSheetHandle, message, settingPage, title);
    }
    // getResourceName converts the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
