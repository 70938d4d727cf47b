/*
 * Gives typed access to the views of the fragment_setup_app_link_permission layout, whose root is
 * a CoordinatorLayout. inflate creates the tree and passes its root to bind. bind looks up each
 * required child by id, wraps the included handle view in its own binding and builds the object,
 * whose fields are final. If any lookup fails, bind stops at the first missing id and throws a
 * NullPointerException naming it.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;

import com.google.android.material.card.MaterialCardView;

public final class FragmentSetupAppLinkPermissionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout backgroundBlock;

  @NonNull
  public final Guideline buttonLine;

  @NonNull
  public final LinearLayoutCompat buttonOpenSettings;

  /**
   * Holds a binding of an included layout rather than a view.
   */
  @NonNull
  public final BottomSheetHandleBinding changePasswordBottomSheetHandle;

  /**
   * Not found by id: bind fills it with the root view itself.
   */
  @NonNull
  public final CoordinatorLayout changePasswordModal;

  @NonNull
  public final ConstraintLayout contents;

  @NonNull
  public final MaterialCardView createCardView;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final Guideline titleLine;

  /**
   * Private so that instances come only from bind, where every view has already passed a null
   * check.
   */
  private FragmentSetupAppLinkPermissionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout backgroundBlock, @NonNull Guideline buttonLine,
      @NonNull LinearLayoutCompat buttonOpenSettings,
      @NonNull BottomSheetHandleBinding changePasswordBottomSheetHandle,
      @NonNull CoordinatorLayout changePasswordModal, @NonNull ConstraintLayout contents,
      @NonNull MaterialCardView createCardView, @NonNull TextView title1, @NonNull TextView title2,
      @NonNull Guideline titleLine) {
    this.rootView = rootView;
    this.backgroundBlock = backgroundBlock;
    this.buttonLine = buttonLine;
    this.buttonOpenSettings = buttonOpenSettings;
    this.changePasswordBottomSheetHandle = changePasswordBottomSheetHandle;
    this.changePasswordModal = changePasswordModal;
    this.contents = contents;
    this.createCardView = createCardView;
    this.title1 = title1;
    this.title2 = title2;
    this.titleLine = titleLine;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetupAppLinkPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params apply and the view is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetupAppLinkPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot as false, so the call returns the layout's own root, which bind
    // requires, rather than the parent. Attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_setup_app_link_permission, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetupAppLinkPermissionBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the error after the block can name it.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below; a pass that finds
    // every view returns from inside the block.
    missingId: {
      id = R.id.background_block;
      // findChildViewById searches the root's children, not the root itself.
      ConstraintLayout backgroundBlock = ViewBindings.findChildViewById(rootView, id);
      if (backgroundBlock == null) {
        break missingId;
      }

      id = R.id.button_line;
      Guideline buttonLine = ViewBindings.findChildViewById(rootView, id);
      if (buttonLine == null) {
        break missingId;
      }

      id = R.id.button_open_settings;
      LinearLayoutCompat buttonOpenSettings = ViewBindings.findChildViewById(rootView, id);
      if (buttonOpenSettings == null) {
        break missingId;
      }

      id = R.id.change_password_bottom_sheet_handle;
      // Looked up as a plain View because it is the root of an included layout, which its own
      // binding then wraps.
      View changePasswordBottomSheetHandle = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordBottomSheetHandle == null) {
        break missingId;
      }
      BottomSheetHandleBinding binding_changePasswordBottomSheetHandle = BottomSheetHandleBinding.bind(changePasswordBottomSheetHandle);

      // The cast assumes the root is a CoordinatorLayout; any other root type throws
      // ClassCastException here.
      CoordinatorLayout changePasswordModal = (CoordinatorLayout) rootView;

      id = R.id.contents;
      ConstraintLayout contents = ViewBindings.findChildViewById(rootView, id);
      if (contents == null) {
        break missingId;
      }

      id = R.id.create_card_view;
      MaterialCardView createCardView = ViewBindings.findChildViewById(rootView, id);
      if (createCardView == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title_line;
      Guideline titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      return new FragmentSetupAppLinkPermissionBinding((CoordinatorLayout) rootView,
          backgroundBlock, buttonLine, buttonOpenSettings, binding_changePasswordBottomSheetHandle,
          changePasswordModal, contents, createCardView, title1, title2, titleLine);
    }
    // Reached only after a break, with id still holding the lookup that failed. getResourceName
    // yields a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
