/*
 * Binds the children of the help detail layout, whose root is a FrameLayout, to typed final
 * fields, including two text views, textView and title. Both inflate overloads end in bind, which
 * looks up each required child by id in a fixed order, wraps the included handle view in its own
 * binding, and passes the results to the private constructor. A missing required view makes bind
 * throw, so a constructed instance has every field non-null.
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
import app.whoo.ui.component.BottomSheetCloseButton;

public final class FragmentSettingsHelpDetailBinding implements ViewBinding {
  /**
   * The same object as settingPage; getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BottomSheetCloseButton closeButton;

  @NonNull
  public final ConstraintLayout contents;

  @NonNull
  public final BottomSheetHandleBinding halfModalBottomSheetHandle;

  @NonNull
  public final ConstraintLayout indicator;

  @NonNull
  public final FrameLayout settingPage;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView title;

  private FragmentSettingsHelpDetailBinding(@NonNull FrameLayout rootView,
      @NonNull BottomSheetCloseButton closeButton, @NonNull ConstraintLayout contents,
      @NonNull BottomSheetHandleBinding halfModalBottomSheetHandle,
      @NonNull ConstraintLayout indicator, @NonNull FrameLayout settingPage,
      @NonNull TextView textView, @NonNull TextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.contents = contents;
    this.halfModalBottomSheetHandle = halfModalBottomSheetHandle;
    this.indicator = indicator;
    this.settingPage = settingPage;
    this.textView = textView;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsHelpDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsHelpDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; the inflated view is added to it only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings_help_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsHelpDetailBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it identifies the first view that could not
    // be found.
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

      id = R.id.half_modal_bottom_sheet_handle;
      View halfModalBottomSheetHandle = ViewBindings.findChildViewById(rootView, id);
      if (halfModalBottomSheetHandle == null) {
        break missingId;
      }
      // The handle is located as a plain View and then wrapped by its own binding class.
      BottomSheetHandleBinding binding_halfModalBottomSheetHandle = BottomSheetHandleBinding.bind(halfModalBottomSheetHandle);

      id = R.id.indicator;
      ConstraintLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // settingPage is the root view itself; the cast throws ClassCastException if the layout root
      // is not a FrameLayout.
      FrameLayout settingPage = (FrameLayout) rootView;

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentSettingsHelpDetailBinding((FrameLayout) rootView, closeButton, contents,
          binding_halfModalBottomSheetHandle, indicator, settingPage, textView, title);
    }
    // Reached only through break; for example, if textView is missing while the four earlier
    // lookups succeed, id holds R.id.textView and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
