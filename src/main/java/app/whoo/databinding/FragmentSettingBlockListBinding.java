/*
 * Gives typed access to the block-list settings layout, whose root is a FrameLayout, plus its
 * named descendants and an included bottom-sheet handle. Both inflate overloads end in bind. bind
 * looks up views by id in a fixed order, takes the root itself as settingPage by cast, and throws
 * on the first view missing. The private constructor runs only after all lookups pass, so every
 * field of an instance is set. getRoot returns the same FrameLayout that settingPage holds.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;
import app.whoo.ui.component.BottomSheetCloseButton;

public final class FragmentSettingBlockListBinding implements ViewBinding {
  /**
   * A FrameLayout, unlike the ConstraintLayout roots of the sibling layouts; getRoot's return type
   * matches it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BottomSheetCloseButton closeButton;

  /**
   * Found by id as a descendant, so here it is a separate view from the root.
   */
  @NonNull
  public final ConstraintLayout contents;

  @NonNull
  public final TextView friendNotFoundView;

  @NonNull
  public final BottomSheetHandleBinding halfModalBottomSheetHandle;

  /**
   * A ConstraintLayout in this layout, so code written for a FrameLayout indicator elsewhere
   * cannot use this field the same way.
   */
  @NonNull
  public final ConstraintLayout indicator;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Same object as rootView, filled by casting the root rather than by lookup.
   */
  @NonNull
  public final FrameLayout settingPage;

  @NonNull
  public final NestedScrollView settingsItemScrollView;

  @NonNull
  public final TextView title;

  /**
   * Private, and called only from bind once every required view has been found.
   */
  private FragmentSettingBlockListBinding(@NonNull FrameLayout rootView,
      @NonNull BottomSheetCloseButton closeButton, @NonNull ConstraintLayout contents,
      @NonNull TextView friendNotFoundView,
      @NonNull BottomSheetHandleBinding halfModalBottomSheetHandle,
      @NonNull ConstraintLayout indicator, @NonNull RecyclerView recyclerview,
      @NonNull FrameLayout settingPage, @NonNull NestedScrollView settingsItemScrollView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.contents = contents;
    this.friendNotFoundView = friendNotFoundView;
    this.halfModalBottomSheetHandle = halfModalBottomSheetHandle;
    this.indicator = indicator;
    this.recyclerview = recyclerview;
    this.settingPage = settingPage;
    this.settingsItemScrollView = settingsItemScrollView;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBlockListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBlockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the view detached while a non-null parent still supplies layout params.
    // attachToParent true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_setting_block_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBlockListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each failed lookup breaks out with id still naming that view. The first absent view in
    // listed order is the one reported, for example close_button ahead of title.
    missingId: {
      id = R.id.close_button;
      BottomSheetCloseButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.contents;
      ConstraintLayout contents = ViewBindings.findChildViewById(rootView, id);
      if (contents == null) {
        break missingId;
      }

      id = R.id.friend_not_found_view;
      TextView friendNotFoundView = ViewBindings.findChildViewById(rootView, id);
      if (friendNotFoundView == null) {
        break missingId;
      }

      id = R.id.half_modal_bottom_sheet_handle;
      View halfModalBottomSheetHandle = ViewBindings.findChildViewById(rootView, id);
      if (halfModalBottomSheetHandle == null) {
        break missingId;
      }
      // Runs before the indicator lookup, so an exception from the handle's own binding comes
      // before any later missing view is reported.
      BottomSheetHandleBinding binding_halfModalBottomSheetHandle = BottomSheetHandleBinding.bind(halfModalBottomSheetHandle);

      id = R.id.indicator;
      ConstraintLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // The root is not searched for by id because the lookups run beneath it. This cast sets no
      // id and throws ClassCastException if the root is not a FrameLayout.
      FrameLayout settingPage = (FrameLayout) rootView;

      id = R.id.settings_item_scroll_view;
      NestedScrollView settingsItemScrollView = ViewBindings.findChildViewById(rootView, id);
      if (settingsItemScrollView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView goes in twice, as the root and again as settingPage.
      return new FragmentSettingBlockListBinding((FrameLayout) rootView, closeButton, contents,
          friendNotFoundView, binding_halfModalBottomSheetHandle, indicator, recyclerview,
          settingPage, settingsItemScrollView, title);
    }
    // Resolves the id to its package:type/entry name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
