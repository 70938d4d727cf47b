/*
 * Gives typed, non-null access to the views of the fragment_register_qr_code_share layout, whose
 * root is a ScrollView. Both inflate overloads create the view tree and pass it to bind, and a
 * caller who already holds an inflated tree can call bind directly. bind looks up all fifteen
 * child views by id and hands them, with the root, to the private constructor. Every reference is
 * final and set once, so the object never changes after bind returns.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;

import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentRegisterQrCodeShareBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ScrollView rather
   * than as a plain View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView btnDone;

  @NonNull
  public final LinearLayout instagramButton;

  @NonNull
  public final LinearLayout lineButton;

  @NonNull
  public final ImageView logoW;

  @NonNull
  public final ShapeableImageView qrBackground;

  @NonNull
  public final ShapeableImageView qrOuterFrameCardView;

  @NonNull
  public final ConstraintLayout qrRoot;

  @NonNull
  public final ShapeableImageView qrView;

  @NonNull
  public final LinearLayoutCompat shareRoot;

  @NonNull
  public final TextView subtext;

  @NonNull
  public final TextView title;

  @NonNull
  public final ShapeableImageView userIcon;

  @NonNull
  public final TextView userId;

  @NonNull
  public final ConstraintLayout userInfo;

  @NonNull
  public final TextView userName;

  /**
   * Private so that bind is the only way to build an instance, which means every argument has
   * already been found and checked for null before it is stored.
   */
  private FragmentRegisterQrCodeShareBinding(@NonNull ScrollView rootView, @NonNull ImageView btnDone,
      @NonNull LinearLayout instagramButton, @NonNull LinearLayout lineButton,
      @NonNull ImageView logoW, @NonNull ShapeableImageView qrBackground,
      @NonNull ShapeableImageView qrOuterFrameCardView, @NonNull ConstraintLayout qrRoot,
      @NonNull ShapeableImageView qrView, @NonNull LinearLayoutCompat shareRoot,
      @NonNull TextView subtext, @NonNull TextView title, @NonNull ShapeableImageView userIcon,
      @NonNull TextView userId, @NonNull ConstraintLayout userInfo, @NonNull TextView userName) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.instagramButton = instagramButton;
    this.lineButton = lineButton;
    this.logoW = logoW;
    this.qrBackground = qrBackground;
    this.qrOuterFrameCardView = qrOuterFrameCardView;
    this.qrRoot = qrRoot;
    this.qrView = qrView;
    this.shareRoot = shareRoot;
    this.subtext = subtext;
    this.title = title;
    this.userIcon = userIcon;
    this.userId = userId;
    this.userInfo = userInfo;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterQrCodeShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no LayoutParams are built from the root's layout_ attributes; a
    // container that later adds this root without parameters gives it its own default ones.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterQrCodeShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the call returns the layout's own root rather than the
    // parent, while a non-null parent still supplies the LayoutParams for that root; attaching is
    // then done by hand below.
    View root = inflater.inflate(R.layout.fragment_register_qr_code_share, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the new root, not the parent, so the lookups search only this layout's views.
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterQrCodeShareBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id left in "id" for the error message.
    int id;
    // The lookups below run in a fixed order and stop at the first view not found; for example, if
    // both btn_done and qr_view are absent, only btn_done is reported. Reaching the return
    // statement means all fifteen views were found.
    missingId: {
      id = R.id.btn_done;
      ImageView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.instagram_button;
      LinearLayout instagramButton = ViewBindings.findChildViewById(rootView, id);
      if (instagramButton == null) {
        break missingId;
      }

      id = R.id.line_button;
      LinearLayout lineButton = ViewBindings.findChildViewById(rootView, id);
      if (lineButton == null) {
        break missingId;
      }

      id = R.id.logo_w;
      ImageView logoW = ViewBindings.findChildViewById(rootView, id);
      if (logoW == null) {
        break missingId;
      }

      id = R.id.qr_background;
      ShapeableImageView qrBackground = ViewBindings.findChildViewById(rootView, id);
      if (qrBackground == null) {
        break missingId;
      }

      id = R.id.qr_outer_frame_card_view;
      ShapeableImageView qrOuterFrameCardView = ViewBindings.findChildViewById(rootView, id);
      if (qrOuterFrameCardView == null) {
        break missingId;
      }

      id = R.id.qr_root;
      ConstraintLayout qrRoot = ViewBindings.findChildViewById(rootView, id);
      if (qrRoot == null) {
        break missingId;
      }

      id = R.id.qr_view;
      ShapeableImageView qrView = ViewBindings.findChildViewById(rootView, id);
      if (qrView == null) {
        break missingId;
      }

      id = R.id.share_root;
      LinearLayoutCompat shareRoot = ViewBindings.findChildViewById(rootView, id);
      if (shareRoot == null) {
        break missingId;
      }

      id = R.id.subtext;
      TextView subtext = ViewBindings.findChildViewById(rootView, id);
      if (subtext == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.user_icon;
      ShapeableImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_id;
      TextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.user_info;
      ConstraintLayout userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ScrollView, for instance when a
      // view inflated from a different layout is passed in.
      return new FragmentRegisterQrCodeShareBinding((ScrollView) rootView, btnDone,
          instagramButton, lineButton, logoW, qrBackground, qrOuterFrameCardView, qrRoot, qrView,
          shareRoot, subtext, title, userIcon, userId, userInfo, userName);
    }
    // This point is reached only through a break, so id holds the resource that was not found;
    // getResourceName turns it into the package:type/entry form used in the message, ending in
    // id/qr_view for a missing qr_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
