/*
 * Binds the about-settings layout. Its FrameLayout root holds three ImageViews (appX, instagram,
 * tiktok), a close button, a contents container, a RecyclerView, a title and an included handle
 * that is wrapped as a BottomSheetHandleBinding. inflate builds the tree from
 * R.layout.fragment_settings_about and calls bind. bind either fills every field or throws naming
 * the first view it could not find. settingPage is the root itself, so that field and getRoot
 * return the same FrameLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;
import app.whoo.ui.component.BottomSheetCloseButton;

public final class FragmentSettingsAboutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView appX;

  @NonNull
  public final BottomSheetCloseButton closeButton;

  @NonNull
  public final ConstraintLayout contents;

  /**
   * A nested binding for the included handle. Its inner views are reached through this object, not
   * as fields of this class.
   */
  @NonNull
  public final BottomSheetHandleBinding halfModalBottomSheetHandle;

  @NonNull
  public final ImageView instagram;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The same object as rootView. It is never looked up, so it can never be the view named in the
   * missing-view message.
   */
  @NonNull
  public final FrameLayout settingPage;

  @NonNull
  public final ImageView tiktok;

  @NonNull
  public final TextView title;

  private FragmentSettingsAboutBinding(@NonNull FrameLayout rootView, @NonNull ImageView appX,
      @NonNull BottomSheetCloseButton closeButton, @NonNull ConstraintLayout contents,
      @NonNull BottomSheetHandleBinding halfModalBottomSheetHandle, @NonNull ImageView instagram,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout settingPage,
      @NonNull ImageView tiktok, @NonNull TextView title) {
    this.rootView = rootView;
    this.appX = appX;
    this.closeButton = closeButton;
    this.contents = contents;
    this.halfModalBottomSheetHandle = halfModalBottomSheetHandle;
    this.instagram = instagram;
    this.recyclerView = recyclerView;
    this.settingPage = settingPage;
    this.tiktok = tiktok;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root. Attachment, when requested, happens through
    // addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_settings_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsAboutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      // appX is checked first, so a layout missing both appX and any later view reports appX.
      id = R.id.appX;
      ImageView appX = ViewBindings.findChildViewById(rootView, id);
      if (appX == null) {
        break missingId;
      }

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

      id = R.id.half_modal_bottom_sheet_handle;
      // The include is fetched as a plain View, and a null result breaks out before the nested
      // bind can receive it.
      View halfModalBottomSheetHandle = ViewBindings.findChildViewById(rootView, id);
      if (halfModalBottomSheetHandle == null) {
        break missingId;
      }
      // BottomSheetHandleBinding.bind resolves the views inside the include. This only runs after
      // the handle itself has been found.
      BottomSheetHandleBinding binding_halfModalBottomSheetHandle = BottomSheetHandleBinding.bind(halfModalBottomSheetHandle);

      id = R.id.instagram;
      ImageView instagram = ViewBindings.findChildViewById(rootView, id);
      if (instagram == null) {
        break missingId;
      }

      // The id is the camelCase recyclerView, so the layout must declare it under exactly that
      // name.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This step takes the root by cast instead of a lookup, because findChildViewById searches
      // only below rootView and would never match the root itself.
      FrameLayout settingPage = (FrameLayout) rootView;

      id = R.id.tiktok;
      ImageView tiktok = ViewBindings.findChildViewById(rootView, id);
      if (tiktok == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Every lookup has succeeded here. The cast still throws ClassCastException if the layout's
      // root element is not a FrameLayout.
      return new FragmentSettingsAboutBinding((FrameLayout) rootView, appX, closeButton, contents,
          binding_halfModalBottomSheetHandle, instagram, recyclerView, settingPage, tiktok, title);
    }
    // Only a break reaches this line. getResourceName gives the package:type/entry name, for
    // example one ending in id/tiktok when only tiktok is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
