/*
 * Binds the views of the fragment_setting_delete layout to typed fields so callers can reach them
 * without repeated lookups. Callers either use one of the two inflate methods, which both end in
 * bind, or pass an already inflated root straight to bind. bind finds every child by ID and wraps
 * the included bottom sheet handle in its own BottomSheetHandleBinding. It builds the instance
 * only after all of that succeeds, so a constructed binding has every field set. The root
 * FrameLayout is held twice, as the private root and as settingPage.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;

import com.google.android.material.card.MaterialCardView;

/**
 * The constructor is private, so bind is the only way to create an instance, and the final fields
 * keep a binding tied to the views it was made with.
 */
public final class FragmentSettingDeleteBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is the same object as settingPage.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout accountDeleteArea;

  @NonNull
  public final MaterialCardView cancel;

  @NonNull
  public final ConstraintLayout contents;

  @NonNull
  public final MaterialCardView delete;

  /**
   * A nested binding for the included handle layout rather than a raw View, so the handle's own
   * children are also typed fields.
   */
  @NonNull
  public final BottomSheetHandleBinding halfModalBottomSheetHandle;

  @NonNull
  public final ConstraintLayout indicator;

  @NonNull
  public final TextView info1;

  @NonNull
  public final TextView info2;

  @NonNull
  public final TextView info3;

  @NonNull
  public final TextView pleaseNote;

  /**
   * Filled by bind with the root view itself, not with a child found by ID.
   */
  @NonNull
  public final FrameLayout settingPage;

  @NonNull
  public final TextView title;

  private FragmentSettingDeleteBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout accountDeleteArea, @NonNull MaterialCardView cancel,
      @NonNull ConstraintLayout contents, @NonNull MaterialCardView delete,
      @NonNull BottomSheetHandleBinding halfModalBottomSheetHandle,
      @NonNull ConstraintLayout indicator, @NonNull TextView info1, @NonNull TextView info2,
      @NonNull TextView info3, @NonNull TextView pleaseNote, @NonNull FrameLayout settingPage,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.accountDeleteArea = accountDeleteArea;
    this.cancel = cancel;
    this.contents = contents;
    this.delete = delete;
    this.halfModalBottomSheetHandle = halfModalBottomSheetHandle;
    this.indicator = indicator;
    this.info1 = info1;
    this.info2 = info2;
    this.info3 = info3;
    this.pleaseNote = pleaseNote;
    this.settingPage = settingPage;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no parent layout params are applied and the root comes back
   * detached.
   */
  @NonNull
  public static FragmentSettingDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view afterwards, so bind receives the
    // layout's own root rather than the parent that inflate returns when attaching; when
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_setting_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingDeleteBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below. Because id
    // is assigned before each lookup, it still holds the ID that was not found, for example: if
    // info_2 is absent, the lookups through info_1 succeed, id equals R.id.info_2, and the
    // exception names that resource.
    missingId: {
      id = R.id.account_delete_area;
      ConstraintLayout accountDeleteArea = ViewBindings.findChildViewById(rootView, id);
      if (accountDeleteArea == null) {
        break missingId;
      }

      id = R.id.cancel;
      MaterialCardView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.contents;
      ConstraintLayout contents = ViewBindings.findChildViewById(rootView, id);
      if (contents == null) {
        break missingId;
      }

      id = R.id.delete;
      MaterialCardView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.half_modal_bottom_sheet_handle;
      View halfModalBottomSheetHandle = ViewBindings.findChildViewById(rootView, id);
      if (halfModalBottomSheetHandle == null) {
        break missingId;
      }
      // Built right after the handle view is found; BottomSheetHandleBinding.bind resolves the
      // handle's own children.
      BottomSheetHandleBinding binding_halfModalBottomSheetHandle = BottomSheetHandleBinding.bind(halfModalBottomSheetHandle);

      id = R.id.indicator;
      ConstraintLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.info_1;
      TextView info1 = ViewBindings.findChildViewById(rootView, id);
      if (info1 == null) {
        break missingId;
      }

      id = R.id.info_2;
      TextView info2 = ViewBindings.findChildViewById(rootView, id);
      if (info2 == null) {
        break missingId;
      }

      id = R.id.info_3;
      TextView info3 = ViewBindings.findChildViewById(rootView, id);
      if (info3 == null) {
        break missingId;
      }

      id = R.id.please_note;
      TextView pleaseNote = ViewBindings.findChildViewById(rootView, id);
      if (pleaseNote == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the view passed to bind is not a FrameLayout.
      FrameLayout settingPage = (FrameLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view.
      return new FragmentSettingDeleteBinding((FrameLayout) rootView, accountDeleteArea, cancel,
          contents, delete, binding_halfModalBottomSheetHandle, indicator, info1, info2, info3,
          pleaseNote, settingPage, title);
    }
    // Turns the numeric ID into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
