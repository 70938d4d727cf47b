/*
 * Binds the children of the help settings layout, whose root is a FrameLayout, to typed final
 * fields. Both inflate overloads end in bind, which looks up each required child by id in a fixed
 * order, wraps the included handle view in its own binding, and hands the results to the private
 * constructor. A missing required view makes bind throw, so an instance exists only with all
 * fields non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;
import app.whoo.ui.component.BottomSheetCloseButton;

public final class FragmentSettingsHelpBinding implements ViewBinding {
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
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout settingPage;

  @NonNull
  public final TextView title;

  private FragmentSettingsHelpBinding(@NonNull FrameLayout rootView,
      @NonNull BottomSheetCloseButton closeButton, @NonNull ConstraintLayout contents,
      @NonNull BottomSheetHandleBinding halfModalBottomSheetHandle,
      @NonNull ConstraintLayout indicator, @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout settingPage, @NonNull TextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.contents = contents;
    this.halfModalBottomSheetHandle = halfModalBottomSheetHandle;
    this.indicator = indicator;
    this.recyclerView = recyclerView;
    this.settingPage = settingPage;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, but attaching is done separately and
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsHelpBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the exception after a break names exactly the view that
    // was not found.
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
      // The handle is found as a plain View and then wrapped by its own binding class.
      BottomSheetHandleBinding binding_halfModalBottomSheetHandle = BottomSheetHandleBinding.bind(halfModalBottomSheetHandle);

      id = R.id.indicator;
      ConstraintLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // settingPage and rootView are one object; the cast throws ClassCastException if the layout
      // root is not a FrameLayout.
      FrameLayout settingPage = (FrameLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentSettingsHelpBinding((FrameLayout) rootView, closeButton, contents,
          binding_halfModalBottomSheetHandle, indicator, recyclerView, settingPage, title);
    }
    // Reached only through break; for example, if title is absent after the other lookups succeed,
    // id is still R.id.title and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
