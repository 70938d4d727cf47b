/*
 * Gives typed access to the views of the fragment_qr_code layout, whose root must be a
 * NestedScrollView. Both inflate overloads create the tree and call bind. bind resolves thirty
 * required children in field order, wraps the QR bottom sheet handle in its own binding, and
 * passes everything to the private constructor. The first view it cannot find ends bind with a
 * NullPointerException carrying that view's resource name. Once built, the object only exposes
 * fixed references into that one tree.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;

import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentQrCodeBinding implements ViewBinding {
  /**
   * Returned by getRoot(). Unlike the privacy binding, no public field aliases the root here.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout cameraCardView;

  /**
   * Typed as AppCompatImageView in this layout, while the privacy layout binds the same
   * close_button id to a BottomSheetCloseButton. The field type follows each layout's own
   * declaration.
   */
  @NonNull
  public final AppCompatImageView closeButton;

  /**
   * The contents id is shared with other layouts. Each binding searches only under its own root,
   * so the ids never collide across bindings.
   */
  @NonNull
  public final ConstraintLayout contents;

  @NonNull
  public final ImageView dice;

  @NonNull
  public final ImageView diceField;

  @NonNull
  public final ImageView icCamera;

  /**
   * Held as a FrameLayout, unlike icCamera and icShare, so ImageView methods are not available on
   * it without reaching into its children.
   */
  @NonNull
  public final FrameLayout icPencil;

  @NonNull
  public final ImageView icShare;

  @NonNull
  public final ConstraintLayout instaCardView;

  @NonNull
  public final AppCompatImageView instagramButton;

  @NonNull
  public final AppCompatImageView lineButton;

  @NonNull
  public final ConstraintLayout lineCardView;

  /**
   * A nested binding wrapping the handle view found by qr_bottom_sheet_handle, not the raw view.
   */
  @NonNull
  public final BottomSheetHandleForQrBinding qrBottomSheetHandle;

  @NonNull
  public final ShapeableImageView qrOuterFrameCardView;

  @NonNull
  public final ShapeableImageView qrOuterFrameCardViewToShare;

  @NonNull
  public final ShapeableImageView qrView;

  @NonNull
  public final ShapeableImageView qrViewToShare;

  @NonNull
  public final ConstraintLayout toShareLayout;

  /**
   * A Space view: it takes room in the layout but draws nothing.
   */
  @NonNull
  public final Space topSpace;

  @NonNull
  public final ShapeableImageView userIcon;

  @NonNull
  public final ShapeableImageView userIconToShare;

  @NonNull
  public final TextView userId;

  @NonNull
  public final TextView userIdToShare;

  @NonNull
  public final ConstraintLayout userInfo;

  @NonNull
  public final ConstraintLayout userInfoToShare;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userNameToShare;

  @NonNull
  public final TextView whooId;

  @NonNull
  public final ConstraintLayout whooIdLayout;

  @NonNull
  public final TextView whooIdTitle;

  /**
   * The argument order must match the call at the end of bind exactly. Many arguments share a
   * type, such as the eight ShapeableImageView and seven ConstraintLayout parameters, so a swap
   * between two of them would still compile while wiring the wrong views.
   */
  private FragmentQrCodeBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout cameraCardView, @NonNull AppCompatImageView closeButton,
      @NonNull ConstraintLayout contents, @NonNull ImageView dice, @NonNull ImageView diceField,
      @NonNull ImageView icCamera, @NonNull FrameLayout icPencil, @NonNull ImageView icShare,
      @NonNull ConstraintLayout instaCardView, @NonNull AppCompatImageView instagramButton,
      @NonNull AppCompatImageView lineButton, @NonNull ConstraintLayout lineCardView,
      @NonNull BottomSheetHandleForQrBinding qrBottomSheetHandle,
      @NonNull ShapeableImageView qrOuterFrameCardView,
      @NonNull ShapeableImageView qrOuterFrameCardViewToShare, @NonNull ShapeableImageView qrView,
      @NonNull ShapeableImageView qrViewToShare, @NonNull ConstraintLayout toShareLayout,
      @NonNull Space topSpace, @NonNull ShapeableImageView userIcon,
      @NonNull ShapeableImageView userIconToShare, @NonNull TextView userId,
      @NonNull TextView userIdToShare, @NonNull ConstraintLayout userInfo,
      @NonNull ConstraintLayout userInfoToShare, @NonNull TextView userName,
      @NonNull TextView userNameToShare, @NonNull TextView whooId,
      @NonNull ConstraintLayout whooIdLayout, @NonNull TextView whooIdTitle) {
    // Each assignment copies one constructor argument into its same-named field. Adding a view
    // means adding a field, a parameter, an assignment, a lookup in bind, and an argument in the
    // return call.
    this.rootView = rootView;
    this.cameraCardView = cameraCardView;
    this.closeButton = closeButton;
    this.contents = contents;
    this.dice = dice;
    this.diceField = diceField;
    this.icCamera = icCamera;
    this.icPencil = icPencil;
    this.icShare = icShare;
    this.instaCardView = instaCardView;
    this.instagramButton = instagramButton;
    this.lineButton = lineButton;
    this.lineCardView = lineCardView;
    this.qrBottomSheetHandle = qrBottomSheetHandle;
    this.qrOuterFrameCardView = qrOuterFrameCardView;
    this.qrOuterFrameCardViewToShare = qrOuterFrameCardViewToShare;
    this.qrView = qrView;
    this.qrViewToShare = qrViewToShare;
    this.toShareLayout = toShareLayout;
    this.topSpace = topSpace;
    this.userIcon = userIcon;
    this.userIconToShare = userIconToShare;
    this.userId = userId;
    this.userIdToShare = userIdToShare;
    this.userInfo = userInfo;
    this.userInfoToShare = userInfoToShare;
    this.userName = userName;
    this.userNameToShare = userNameToShare;
    this.whooId = whooId;
    this.whooIdLayout = whooIdLayout;
    this.whooIdTitle = whooIdTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the NestedScrollView itself; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_qr_code, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; with null, this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.camera_card_view;
      // findChildViewById is generic, and the result is cast to the declared local type on
      // assignment. A view with this id but of another class therefore fails with
      // ClassCastException rather than being treated as missing.
      ConstraintLayout cameraCardView = ViewBindings.findChildViewById(rootView, id);
      if (cameraCardView == null) {
        // A null result means no view with this id lies under the root. The break leaves id
        // pointing at camera_card_view for the error message.
        break missingId;
      }

      id = R.id.close_button;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.contents;
      ConstraintLayout contents = ViewBindings.findChildViewById(rootView, id);
      if (contents == null) {
        break missingId;
      }

      id = R.id.dice;
      ImageView dice = ViewBindings.findChildViewById(rootView, id);
      if (dice == null) {
        break missingId;
      }

      id = R.id.dice_field;
      ImageView diceField = ViewBindings.findChildViewById(rootView, id);
      if (diceField == null) {
        break missingId;
      }

      id = R.id.ic_camera;
      ImageView icCamera = ViewBindings.findChildViewById(rootView, id);
      if (icCamera == null) {
        break missingId;
      }

      id = R.id.ic_pencil;
      FrameLayout icPencil = ViewBindings.findChildViewById(rootView, id);
      if (icPencil == null) {
        break missingId;
      }

      id = R.id.ic_share;
      ImageView icShare = ViewBindings.findChildViewById(rootView, id);
      if (icShare == null) {
        break missingId;
      }

      id = R.id.insta_card_view;
      ConstraintLayout instaCardView = ViewBindings.findChildViewById(rootView, id);
      if (instaCardView == null) {
        break missingId;
      }

      id = R.id.instagram_button;
      AppCompatImageView instagramButton = ViewBindings.findChildViewById(rootView, id);
      if (instagramButton == null) {
        break missingId;
      }

      id = R.id.line_button;
      AppCompatImageView lineButton = ViewBindings.findChildViewById(rootView, id);
      if (lineButton == null) {
        break missingId;
      }

      id = R.id.line_card_view;
      ConstraintLayout lineCardView = ViewBindings.findChildViewById(rootView, id);
      if (lineCardView == null) {
        break missingId;
      }

      id = R.id.qr_bottom_sheet_handle;
      // Looked up as a plain View because only its presence is checked here; its typed wrapper
      // comes from the next line.
      View qrBottomSheetHandle = ViewBindings.findChildViewById(rootView, id);
      if (qrBottomSheetHandle == null) {
        break missingId;
      }
      // BottomSheetHandleForQrBinding.bind receives the handle view, and its result is what the
      // qrBottomSheetHandle field stores.
      BottomSheetHandleForQrBinding binding_qrBottomSheetHandle = BottomSheetHandleForQrBinding.bind(qrBottomSheetHandle);

      id = R.id.qr_outer_frame_card_view;
      // The paired qr_outer_frame_card_view and qr_outer_frame_card_view_to_share ids are looked
      // up separately. Each must exist on its own, and neither is derived from the other.
      ShapeableImageView qrOuterFrameCardView = ViewBindings.findChildViewById(rootView, id);
      if (qrOuterFrameCardView == null) {
        break missingId;
      }

      id = R.id.qr_outer_frame_card_view_to_share;
      ShapeableImageView qrOuterFrameCardViewToShare = ViewBindings.findChildViewById(rootView, id);
      if (qrOuterFrameCardViewToShare == null) {
        break missingId;
      }

      id = R.id.qr_view;
      ShapeableImageView qrView = ViewBindings.findChildViewById(rootView, id);
      if (qrView == null) {
        break missingId;
      }

      id = R.id.qr_view_to_share;
      ShapeableImageView qrViewToShare = ViewBindings.findChildViewById(rootView, id);
      if (qrViewToShare == null) {
        break missingId;
      }

      id = R.id.to_share_layout;
      ConstraintLayout toShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (toShareLayout == null) {
        break missingId;
      }

      id = R.id.top_space;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.user_icon;
      ShapeableImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_icon_to_share;
      ShapeableImageView userIconToShare = ViewBindings.findChildViewById(rootView, id);
      if (userIconToShare == null) {
        break missingId;
      }

      id = R.id.user_id;
      TextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.user_id_to_share;
      TextView userIdToShare = ViewBindings.findChildViewById(rootView, id);
      if (userIdToShare == null) {
        break missingId;
      }

      id = R.id.user_info;
      ConstraintLayout userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      id = R.id.user_info_to_share;
      ConstraintLayout userInfoToShare = ViewBindings.findChildViewById(rootView, id);
      if (userInfoToShare == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_name_to_share;
      TextView userNameToShare = ViewBindings.findChildViewById(rootView, id);
      if (userNameToShare == null) {
        break missingId;
      }

      id = R.id.whoo_id;
      TextView whooId = ViewBindings.findChildViewById(rootView, id);
      if (whooId == null) {
        break missingId;
      }

      id = R.id.whoo_id_layout;
      ConstraintLayout whooIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (whooIdLayout == null) {
        break missingId;
      }

      id = R.id.whoo_id_title;
      TextView whooIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (whooIdTitle == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only here, after all thirty lookups succeed. So a
      // root of the wrong type surfaces as ClassCastException only once every child was found.
      return new FragmentQrCodeBinding((NestedScrollView) rootView, cameraCardView, closeButton,
          contents, dice, diceField, icCamera, icPencil, icShare, instaCardView, instagramButton,
          lineButton, lineCardView, binding_qrBottomSheetHandle, qrOuterFrameCardView,
          qrOuterFrameCardViewToShare, qrView, qrViewToShare, toShareLayout, topSpace, userIcon,
          userIconToShare, userId, userIdToShare, userInfo, userInfoToShare, userName,
          userNameToShare, whooId, whooIdLayout, whooIdTitle);
    }
    // Reached only by a break, with id holding the first missing view's id. getResourceName
    // converts it to the full resource name placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
