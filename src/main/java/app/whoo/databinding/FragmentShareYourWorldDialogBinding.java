/*
 * Inflates or wraps the share-your-world dialog layout and exposes its child views as typed final
 * fields, so callers need not look them up by hand. Both inflate overloads end in bind. bind
 * resolves each required child by id, wraps the bottom sheet handle in its own
 * BottomSheetHandleBinding, and passes the results to the private constructor. A binding exists
 * only when every listed view was found; otherwise bind throws an exception that names the first
 * missing id. The root must be a ConstraintLayout, and getRoot returns it.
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

import com.google.android.material.card.MaterialCardView;

public final class FragmentShareYourWorldDialogBinding implements ViewBinding {
  /**
   * Holds the same object as contents, because bind passes the cast root for both; it stays
   * private so callers reach it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child: bind assigns the root view itself here, so contents and getRoot() are
   * the same view.
   */
  @NonNull
  public final ConstraintLayout contents;

  @NonNull
  public final ImageView earthIcon;

  @NonNull
  public final TextView earthTitle;

  /**
   * Holds the nested binding for the included handle layout rather than a raw View; bind builds it
   * from the view with id half_modal_bottom_sheet_handle.
   */
  @NonNull
  public final BottomSheetHandleBinding halfModalBottomSheetHandle;

  @NonNull
  public final ImageView lockIcon;

  @NonNull
  public final TextView lockTitle;

  @NonNull
  public final MaterialCardView notNowCardView;

  @NonNull
  public final TextView notNowTextView;

  @NonNull
  public final ImageView phoneIcon;

  @NonNull
  public final TextView phoneTitle;

  @NonNull
  public final TextView shareCardView;

  @NonNull
  public final TextView title;

  private FragmentShareYourWorldDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contents, @NonNull ImageView earthIcon,
      @NonNull TextView earthTitle, @NonNull BottomSheetHandleBinding halfModalBottomSheetHandle,
      @NonNull ImageView lockIcon, @NonNull TextView lockTitle,
      @NonNull MaterialCardView notNowCardView, @NonNull TextView notNowTextView,
      @NonNull ImageView phoneIcon, @NonNull TextView phoneTitle, @NonNull TextView shareCardView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.contents = contents;
    this.earthIcon = earthIcon;
    this.earthTitle = earthTitle;
    this.halfModalBottomSheetHandle = halfModalBottomSheetHandle;
    this.lockIcon = lockIcon;
    this.lockTitle = lockTitle;
    this.notNowCardView = notNowCardView;
    this.notNowTextView = notNowTextView;
    this.phoneIcon = phoneIcon;
    this.phoneTitle = phoneTitle;
    this.shareCardView = shareCardView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareYourWorldDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not apply the layout params declared on the XML root
    // element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareYourWorldDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and attaching is done with addView below. This keeps the
    // returned view as the layout's own root, which bind needs; attaching during inflation would
    // return the parent instead.
    View root = inflater.inflate(R.layout.fragment_share_your_world_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareYourWorldDialogBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the missing view's id, so
    // the code after the block can report it. Reaching the return means every lookup succeeded.
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-id error.
      ConstraintLayout contents = (ConstraintLayout) rootView;

      id = R.id.earth_icon;
      // findChildViewById searches only below rootView and skips the root itself, which is why
      // contents comes from the cast above and not from an id lookup.
      ImageView earthIcon = ViewBindings.findChildViewById(rootView, id);
      if (earthIcon == null) {
        break missingId;
      }

      id = R.id.earth_title;
      TextView earthTitle = ViewBindings.findChildViewById(rootView, id);
      if (earthTitle == null) {
        break missingId;
      }

      id = R.id.half_modal_bottom_sheet_handle;
      // Looked up as a plain View because the id marks an included layout;
      // BottomSheetHandleBinding.bind then builds that layout's binding from it.
      View halfModalBottomSheetHandle = ViewBindings.findChildViewById(rootView, id);
      if (halfModalBottomSheetHandle == null) {
        break missingId;
      }
      BottomSheetHandleBinding binding_halfModalBottomSheetHandle = BottomSheetHandleBinding.bind(halfModalBottomSheetHandle);

      id = R.id.lock_icon;
      ImageView lockIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockIcon == null) {
        break missingId;
      }

      id = R.id.lock_title;
      TextView lockTitle = ViewBindings.findChildViewById(rootView, id);
      if (lockTitle == null) {
        break missingId;
      }

      id = R.id.not_now_card_view;
      MaterialCardView notNowCardView = ViewBindings.findChildViewById(rootView, id);
      if (notNowCardView == null) {
        break missingId;
      }

      id = R.id.not_now_text_view;
      TextView notNowTextView = ViewBindings.findChildViewById(rootView, id);
      if (notNowTextView == null) {
        break missingId;
      }

      id = R.id.phone_icon;
      ImageView phoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (phoneIcon == null) {
        break missingId;
      }

      id = R.id.phone_title;
      TextView phoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (phoneTitle == null) {
        break missingId;
      }

      id = R.id.share_card_view;
      TextView shareCardView = ViewBindings.findChildViewById(rootView, id);
      if (shareCardView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several share the type TextView
      // or ImageView, so a swap would still compile but wire the wrong fields, for example
      // earthTitle and lockTitle.
      return new FragmentShareYourWorldDialogBinding((ConstraintLayout) rootView, contents,
          earthIcon, earthTitle, binding_halfModalBottomSheetHandle, lockIcon, lockTitle,
          notNowCardView, notNowTextView, phoneIcon, phoneTitle, shareCardView, title);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // points at the layout entry that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a binding is never returned with some fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
