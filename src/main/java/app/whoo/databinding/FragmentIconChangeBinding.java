/*
 * Holds the views of the icon-change layout using View Binding: the inflate methods inflate the
 * layout without attaching it and pass its root to bind. bind looks up each required child by id,
 * wraps the bottom-sheet handle in its own binding, and throws a NullPointerException naming the
 * first id it cannot find. The root ConstraintLayout also serves as the contents field.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;

public final class FragmentIconChangeBinding implements ViewBinding {
  /**
   * Same object as contents; bind passes the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cameraCardView;

  @NonNull
  public final ConstraintLayout contents;

  /**
   * Nested binding built from the handle's view by BottomSheetHandleBinding.bind.
   */
  @NonNull
  public final BottomSheetHandleBinding halfModalBottomSheetHandle;

  @NonNull
  public final ImageView icCamera;

  @NonNull
  public final ImageView icPicture;

  @NonNull
  public final ConstraintLayout pictureCardView;

  @NonNull
  public final TextView textCamera;

  @NonNull
  public final TextView textPicture;

  @NonNull
  public final TextView title;

  /**
   * Private; only bind creates instances, after checking each view.
   */
  private FragmentIconChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cameraCardView, @NonNull ConstraintLayout contents,
      @NonNull BottomSheetHandleBinding halfModalBottomSheetHandle, @NonNull ImageView icCamera,
      @NonNull ImageView icPicture, @NonNull ConstraintLayout pictureCardView,
      @NonNull TextView textCamera, @NonNull TextView textPicture, @NonNull TextView title) {
    this.rootView = rootView;
    this.cameraCardView = cameraCardView;
    this.contents = contents;
    this.halfModalBottomSheetHandle = halfModalBottomSheetHandle;
    this.icCamera = icCamera;
    this.icPicture = icPicture;
    this.pictureCardView = pictureCardView;
    this.textCamera = textCamera;
    this.textPicture = textPicture;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIconChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIconChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root, which bind expects;
    // attaching is done separately by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_icon_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIconChangeBinding bind(@NonNull View rootView) {
    // Tracks the id under test so the thrown message names the first missing view.
    int id;
    missingId: {
      id = R.id.camera_cardView;
      ConstraintLayout cameraCardView = ViewBindings.findChildViewById(rootView, id);
      if (cameraCardView == null) {
        break missingId;
      }

      // Not looked up: contents is the root itself, so the cast fails with ClassCastException if
      // the root is not a ConstraintLayout.
      ConstraintLayout contents = (ConstraintLayout) rootView;

      id = R.id.half_modal_bottom_sheet_handle;
      // Found as a plain View and then wrapped; its inner views are checked by the nested bind.
      View halfModalBottomSheetHandle = ViewBindings.findChildViewById(rootView, id);
      if (halfModalBottomSheetHandle == null) {
        break missingId;
      }
      BottomSheetHandleBinding bindingHalfModalBottomSheetHandle = BottomSheetHandleBinding.bind(halfModalBottomSheetHandle);

      id = R.id.ic_camera;
      ImageView icCamera = ViewBindings.findChildViewById(rootView, id);
      if (icCamera == null) {
        break missingId;
      }

      id = R.id.ic_picture;
      ImageView icPicture = ViewBindings.findChildViewById(rootView, id);
      if (icPicture == null) {
        break missingId;
      }

      id = R.id.picture_cardView;
      ConstraintLayout pictureCardView = ViewBindings.findChildViewById(rootView, id);
      if (pictureCardView == null) {
        break missingId;
      }

      id = R.id.text_camera;
      TextView textCamera = ViewBindings.findChildViewById(rootView, id);
      if (textCamera == null) {
        break missingId;
      }

      id = R.id.text_picture;
      TextView textPicture = ViewBindings.findChildViewById(rootView, id);
      if (textPicture == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again for the root field.
      return new FragmentIconChangeBinding((ConstraintLayout) rootView, cameraCardView, contents,
          bindingHalfModalBottomSheetHandle, icCamera, icPicture, pictureCardView, textCamera,
          textPicture, title);
    }
    // Gives the resource name of the id that failed, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
