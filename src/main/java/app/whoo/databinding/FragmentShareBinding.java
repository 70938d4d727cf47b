/*
 * Gives typed access to the views of the fragment_share layout, whose root is a ConstraintLayout
 * that also serves as the contents field. inflate creates the tree and passes its root to bind.
 * bind checks fifteen child ids in a fixed order, wraps the included handle in its own binding and
 * builds the object with final fields. When a lookup fails, bind throws a NullPointerException
 * naming the first missing id, and no binding is created.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;
import app.whoo.ui.component.BottomSheetCloseButton;

import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomSheetCloseButton closeButton;

  @NonNull
  public final ConstraintLayout contents;

  @NonNull
  public final CardView downloadButton;

  @NonNull
  public final AppCompatImageView facebookButton;

  /**
   * Holds a binding of an included handle layout rather than a view; the handle's views are
   * reached through it.
   */
  @NonNull
  public final BottomSheetHandleBinding halfModalBottomSheetHandle;

  @NonNull
  public final AppCompatImageView instagramButton;

  @NonNull
  public final AppCompatImageView lineButton;

  @NonNull
  public final ShapeableImageView qrOuterFrameCardViewToShare;

  @NonNull
  public final ShapeableImageView qrViewToShare;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ConstraintLayout toShareLayout;

  @NonNull
  public final ShapeableImageView userIconToShare;

  @NonNull
  public final TextView userIdToShare;

  @NonNull
  public final ConstraintLayout userInfoToShare;

  @NonNull
  public final TextView userNameToShare;

  @NonNull
  public final AppCompatImageView xButton;

  /**
   * Private, so it is reached only through bind after each view has passed its null check.
   */
  private FragmentShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomSheetCloseButton closeButton, @NonNull ConstraintLayout contents,
      @NonNull CardView downloadButton, @NonNull AppCompatImageView facebookButton,
      @NonNull BottomSheetHandleBinding halfModalBottomSheetHandle,
      @NonNull AppCompatImageView instagramButton, @NonNull AppCompatImageView lineButton,
      @NonNull ShapeableImageView qrOuterFrameCardViewToShare,
      @NonNull ShapeableImageView qrViewToShare, @NonNull TextView textView,
      @NonNull ConstraintLayout toShareLayout, @NonNull ShapeableImageView userIconToShare,
      @NonNull TextView userIdToShare, @NonNull ConstraintLayout userInfoToShare,
      @NonNull TextView userNameToShare, @NonNull AppCompatImageView xButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.contents = contents;
    this.downloadButton = downloadButton;
    this.facebookButton = facebookButton;
    this.halfModalBottomSheetHandle = halfModalBottomSheetHandle;
    this.instagramButton = instagramButton;
    this.lineButton = lineButton;
    this.qrOuterFrameCardViewToShare = qrOuterFrameCardViewToShare;
    this.qrViewToShare = qrViewToShare;
    this.textView = textView;
    this.toShareLayout = toShareLayout;
    this.userIconToShare = userIconToShare;
    this.userIdToShare = userIdToShare;
    this.userInfoToShare = userInfoToShare;
    this.userNameToShare = userNameToShare;
    this.xButton = xButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root, which bind expects.
    // Attaching to the parent, when asked, happens after inflation.
    View root = inflater.inflate(R.layout.fragment_share, parent, false);
    // A null parent with attachToParent true makes this call fail.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareBinding bind(@NonNull View rootView) {
    // Tracks the id being searched, so the throw after the block can report which one was missing.
    int id;
    // Any failed lookup breaks out of this labelled block; only a pass with all views found
    // reaches the return inside it.
    missingId: {
      id = R.id.close_button;
      // findChildViewById searches below the root, not the root itself, which is why contents is
      // taken from rootView directly instead.
      BottomSheetCloseButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A root that is not a ConstraintLayout throws
      // ClassCastException here, before any later lookup runs.
      ConstraintLayout contents = (ConstraintLayout) rootView;

      id = R.id.download_button;
      CardView downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.facebook_button;
      AppCompatImageView facebookButton = ViewBindings.findChildViewById(rootView, id);
      if (facebookButton == null) {
        break missingId;
      }

      id = R.id.half_modal_bottom_sheet_handle;
      // Found as a plain View because it roots an included layout; the next step wraps it in that
      // layout's binding.
      View halfModalBottomSheetHandle = ViewBindings.findChildViewById(rootView, id);
      if (halfModalBottomSheetHandle == null) {
        break missingId;
      }
      // Builds the nested binding only after the null check, so its bind always receives a real
      // view.
      BottomSheetHandleBinding binding_halfModalBottomSheetHandle = BottomSheetHandleBinding.bind(halfModalBottomSheetHandle);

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

      id = R.id.qr_outer_frame_card_view_to_share;
      ShapeableImageView qrOuterFrameCardViewToShare = ViewBindings.findChildViewById(rootView, id);
      if (qrOuterFrameCardViewToShare == null) {
        break missingId;
      }

      id = R.id.qr_view_to_share;
      ShapeableImageView qrViewToShare = ViewBindings.findChildViewById(rootView, id);
      if (qrViewToShare == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.to_share_layout;
      ConstraintLayout toShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (toShareLayout == null) {
        break missingId;
      }

      id = R.id.user_icon_to_share;
      ShapeableImageView userIconToShare = ViewBindings.findChildViewById(rootView, id);
      if (userIconToShare == null) {
        break missingId;
      }

      id = R.id.user_id_to_share;
      TextView userIdToShare = ViewBindings.findChildViewById(rootView, id);
      if (userIdToShare == null) {
        break missingId;
      }

      id = R.id.user_info_to_share;
      ConstraintLayout userInfoToShare = ViewBindings.findChildViewById(rootView, id);
      if (userInfoToShare == null) {
        break missingId;
      }

      id = R.id.user_name_to_share;
      TextView userNameToShare = ViewBindings.findChildViewById(rootView, id);
      if (userNameToShare == null) {
        break missingId;
      }

      id = R.id.x_button;
      AppCompatImageView xButton = ViewBindings.findChildViewById(rootView, id);
      if (xButton == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and contents end up as the same object.
      return new FragmentShareBinding((ConstraintLayout) rootView, closeButton, contents,
          downloadButton, facebookButton, binding_halfModalBottomSheetHandle, instagramButton,
          lineButton, qrOuterFrameCardViewToShare, qrViewToShare, textView, toShareLayout,
          userIconToShare, userIdToShare, userInfoToShare, userNameToShare, xButton);
    }
    // Runs only after a break. Because each lookup sets id before it searches, id names the view
    // that was missing, for example R.id.x_button when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed text with the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
