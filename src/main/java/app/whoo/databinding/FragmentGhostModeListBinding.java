/*
 * Holds the views of the ghost-mode list layout using View Binding. Both inflate methods inflate
 * the layout and pass the root to bind, which looks up each required child by id in a fixed order
 * and wraps the bottom-sheet handle in its own binding. If any lookup fails, bind throws a
 * NullPointerException naming the first missing id; otherwise it builds a holder whose fields
 * never change afterwards. getRoot returns the FrameLayout at the top of the layout.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;
import app.whoo.ui.component.BottomSheetCloseButton;

import com.google.android.material.card.MaterialCardView;

public final class FragmentGhostModeListBinding implements ViewBinding {
  /**
   * bind casts whatever root it receives to FrameLayout, so a root of another type fails with
   * ClassCastException after every child lookup has succeeded.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout accurateArea;

  @NonNull
  public final TextView accurateTitle;

  @NonNull
  public final ConstraintLayout ambiguousArea;

  @NonNull
  public final TextView ambiguousTitle;

  /**
   * A nested binding rather than a view; bind finds the handle's view by id and then calls
   * BottomSheetHandleBinding.bind on it.
   */
  @NonNull
  public final BottomSheetHandleBinding bottomSheetHandle;

  @NonNull
  public final ConstraintLayout buttonsArea;

  @NonNull
  public final BottomSheetCloseButton closeButton;

  /**
   * This coordinator is a child found by id, not the root; the root here is the FrameLayout in
   * rootView.
   */
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final ConstraintLayout contents;

  @NonNull
  public final TextView description;

  @NonNull
  public final ConstraintLayout freezeArea;

  @NonNull
  public final TextView freezeTitle;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView icAmbiguous;

  @NonNull
  public final MaterialCardView icFreeze;

  @NonNull
  public final ImageView icFreezeIcon;

  @NonNull
  public final MaterialCardView icPrecise;

  @NonNull
  public final ImageView icPreciseIcon;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final ConstraintLayout settingGhostModeArea;

  @NonNull
  public final TextView settingTitle;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentGhostModeListBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout accurateArea, @NonNull TextView accurateTitle,
      @NonNull ConstraintLayout ambiguousArea, @NonNull TextView ambiguousTitle,
      @NonNull BottomSheetHandleBinding bottomSheetHandle,
      @NonNull ConstraintLayout buttonsArea, @NonNull BottomSheetCloseButton closeButton,
      @NonNull CoordinatorLayout container, @NonNull ConstraintLayout contents,
      @NonNull TextView description, @NonNull ConstraintLayout freezeArea,
      @NonNull TextView freezeTitle, @NonNull ConstraintLayout header, @NonNull ImageView icAmbiguous,
      @NonNull MaterialCardView icFreeze, @NonNull ImageView icFreezeIcon,
      @NonNull MaterialCardView icPrecise, @NonNull ImageView icPreciseIcon,
      @NonNull RecyclerView recyclerview, @NonNull ConstraintLayout settingGhostModeArea,
      @NonNull TextView settingTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.accurateArea = accurateArea;
    this.accurateTitle = accurateTitle;
    this.ambiguousArea = ambiguousArea;
    this.ambiguousTitle = ambiguousTitle;
    this.bottomSheetHandle = bottomSheetHandle;
    this.buttonsArea = buttonsArea;
    this.closeButton = closeButton;
    this.container = container;
    this.contents = contents;
    this.description = description;
    this.freezeArea = freezeArea;
    this.freezeTitle = freezeTitle;
    this.header = header;
    this.icAmbiguous = icAmbiguous;
    this.icFreeze = icFreeze;
    this.icFreezeIcon = icFreezeIcon;
    this.icPrecise = icPrecise;
    this.icPreciseIcon = icPreciseIcon;
    this.recyclerview = recyclerview;
    this.settingGhostModeArea = settingGhostModeArea;
    this.settingTitle = settingTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGhostModeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGhostModeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false even when attaching. With false, the inflater returns the
    // layout's own root rather than the parent, which is what bind needs; attaching is then done
    // by addView.
    View root = inflater.inflate(R.layout.fragment_ghost_mode_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGhostModeListBinding bind(@NonNull View rootView) {
    // Holds the id being checked at each step, so after a failed lookup it names exactly that view
    // for the error message.
    int id;
    // Every failed lookup breaks out of this labelled block, skipping the return and landing on
    // the throw below.
    missingId: {
      id = R.id.accurate_area;
      ConstraintLayout accurateArea = ViewBindings.findChildViewById(rootView, id);
      if (accurateArea == null) {
        break missingId;
      }

      id = R.id.accurate_title;
      TextView accurateTitle = ViewBindings.findChildViewById(rootView, id);
      if (accurateTitle == null) {
        break missingId;
      }

      id = R.id.ambiguous_area;
      ConstraintLayout ambiguousArea = ViewBindings.findChildViewById(rootView, id);
      if (ambiguousArea == null) {
        break missingId;
      }

      id = R.id.ambiguous_title;
      TextView ambiguousTitle = ViewBindings.findChildViewById(rootView, id);
      if (ambiguousTitle == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_handle;
      // Looked up as a plain View because it is the root of an included layout; its own bind then
      // checks the handle's inner views.
      View bottomSheetHandle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHandle == null) {
        break missingId;
      }
      BottomSheetHandleBinding bindingBottomSheetHandle = BottomSheetHandleBinding.bind(bottomSheetHandle);

      id = R.id.buttons_area;
      ConstraintLayout buttonsArea = ViewBindings.findChildViewById(rootView, id);
      if (buttonsArea == null) {
        break missingId;
      }

      id = R.id.close_button;
      BottomSheetCloseButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.container;
      CoordinatorLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.contents;
      ConstraintLayout contents = ViewBindings.findChildViewById(rootView, id);
      if (contents == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.freeze_area;
      ConstraintLayout freezeArea = ViewBindings.findChildViewById(rootView, id);
      if (freezeArea == null) {
        break missingId;
      }

      id = R.id.freeze_title;
      TextView freezeTitle = ViewBindings.findChildViewById(rootView, id);
      if (freezeTitle == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ic_ambiguous;
      ImageView icAmbiguous = ViewBindings.findChildViewById(rootView, id);
      if (icAmbiguous == null) {
        break missingId;
      }

      id = R.id.ic_freeze;
      MaterialCardView icFreeze = ViewBindings.findChildViewById(rootView, id);
      if (icFreeze == null) {
        break missingId;
      }

      id = R.id.ic_freeze_icon;
      ImageView icFreezeIcon = ViewBindings.findChildViewById(rootView, id);
      if (icFreezeIcon == null) {
        break missingId;
      }

      id = R.id.ic_precise;
      MaterialCardView icPrecise = ViewBindings.findChildViewById(rootView, id);
      if (icPrecise == null) {
        break missingId;
      }

      id = R.id.ic_precise_icon;
      ImageView icPreciseIcon = ViewBindings.findChildViewById(rootView, id);
      if (icPreciseIcon == null) {
        break missingId;
      }

      // The list is only found here; its adapter and layout manager are not set by this class.
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.setting_ghost_mode_area;
      ConstraintLayout settingGhostModeArea = ViewBindings.findChildViewById(rootView, id);
      if (settingGhostModeArea == null) {
        break missingId;
      }

      id = R.id.setting_title;
      TextView settingTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all 21 lookups succeeded.
      return new FragmentGhostModeListBinding((FrameLayout) rootView, accurateArea, accurateTitle,
          ambiguousArea, ambiguousTitle, bindingBottomSheetHandle, buttonsArea, closeButton,
          container, contents, description, freezeArea, freezeTitle, header, icAmbiguous, icFreeze,
          icFreezeIcon, icPrecise, icPreciseIcon, recyclerview, settingGhostModeArea, settingTitle,
          title);
    }
    // If, for example, header were missing, the lookups would stop there, id would still be
    // R.id.header, and the message would carry that id's resource name; views after header are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // bind fails loudly at bind time rather than returning a holder with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
