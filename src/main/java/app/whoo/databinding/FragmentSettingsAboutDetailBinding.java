/*
 * Binds the about-detail layout, a FrameLayout root holding a WebView, an ImageView, a title, a
 * NestedScrollView, contents and indicator containers, a close button and an included handle
 * wrapped as a BottomSheetHandleBinding. inflate builds the tree from
 * R.layout.fragment_settings_about_detail and passes it to bind. bind checks eight descendant ids
 * in a fixed order, binds the include and takes settingPage from the root. It then either builds a
 * binding with every field set or throws, naming the first view it could not find.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;
import app.whoo.ui.component.BottomSheetCloseButton;

public final class FragmentSettingsAboutDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BottomSheetCloseButton closeButton;

  @NonNull
  public final ConstraintLayout contents;

  /**
   * A nested binding for the included handle, created from the include's root View inside bind.
   */
  @NonNull
  public final BottomSheetHandleBinding halfModalBottomSheetHandle;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout indicator;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * The same FrameLayout as the private root returned by getRoot, exposed as a public field.
   */
  @NonNull
  public final FrameLayout settingPage;

  @NonNull
  public final TextView title;

  @NonNull
  public final WebView webView;

  private FragmentSettingsAboutDetailBinding(@NonNull FrameLayout rootView,
      @NonNull BottomSheetCloseButton closeButton, @NonNull ConstraintLayout contents,
      @NonNull BottomSheetHandleBinding halfModalBottomSheetHandle, @NonNull ImageView image,
      @NonNull ConstraintLayout indicator, @NonNull NestedScrollView scrollView,
      @NonNull FrameLayout settingPage, @NonNull TextView title, @NonNull WebView webView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.contents = contents;
    this.halfModalBottomSheetHandle = halfModalBottomSheetHandle;
    this.image = image;
    this.indicator = indicator;
    this.scrollView = scrollView;
    this.settingPage = settingPage;
    this.title = title;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsAboutDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsAboutDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach the view; parent is used only for layout params. If
    // attachToParent is true, the explicit addView below requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings_about_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsAboutDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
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

      // The include is looked up as a plain View. Its own children are resolved afterwards by
      // BottomSheetHandleBinding.bind, and only once this lookup has returned non-null.
      id = R.id.half_modal_bottom_sheet_handle;
      View halfModalBottomSheetHandle = ViewBindings.findChildViewById(rootView, id);
      if (halfModalBottomSheetHandle == null) {
        break missingId;
      }
      BottomSheetHandleBinding binding_halfModalBottomSheetHandle = BottomSheetHandleBinding.bind(halfModalBottomSheetHandle);

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.indicator;
      ConstraintLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // scrollView and webView use camelCase ids while the others are snake_case, so the layout
      // must declare these exact names.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // There is no lookup here because settingPage is the root itself, and findChildViewById
      // searches only below the root. id keeps the previous value because this step cannot fail
      // with a missing view.
      FrameLayout settingPage = (FrameLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout both for the root and, through settingPage, for a public
      // field. If the layout's root is not a FrameLayout, the cast above throws ClassCastException
      // before this line is reached.
      return new FragmentSettingsAboutDetailBinding((FrameLayout) rootView, closeButton, contents,
          binding_halfModalBottomSheetHandle, image, indicator, scrollView, settingPage, title,
          webView);
    }
    // Only a break reaches this line. For example, if image and webView are both absent, id still
    // holds the image id, because image is checked first and its lookup fails first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
