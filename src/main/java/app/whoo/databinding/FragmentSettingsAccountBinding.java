/*
 * Binds the children of the account settings layout, whose root is a CoordinatorLayout, to typed
 * final fields so callers reach them without lookups. Both inflate overloads end in bind, which
 * finds each required child by id, wraps the included handle view in its own binding, and passes
 * the results to the private constructor. If any required id is absent, bind throws instead of
 * returning a partly filled object, so every public field is non-null once an instance exists.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;
import app.whoo.ui.component.BottomSheetCloseButton;

public final class FragmentSettingsAccountBinding implements ViewBinding {
  /**
   * The same object as settingPage; getRoot returns it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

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
  public final CoordinatorLayout settingPage;

  @NonNull
  public final NestedScrollView settingsItemScrollView;

  private FragmentSettingsAccountBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomSheetCloseButton closeButton, @NonNull ConstraintLayout contents,
      @NonNull BottomSheetHandleBinding halfModalBottomSheetHandle,
      @NonNull ConstraintLayout indicator, @NonNull RecyclerView recyclerView,
      @NonNull CoordinatorLayout settingPage, @NonNull NestedScrollView settingsItemScrollView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.contents = contents;
    this.halfModalBottomSheetHandle = halfModalBottomSheetHandle;
    this.indicator = indicator;
    this.recyclerView = recyclerView;
    this.settingPage = settingPage;
    this.settingsItemScrollView = settingsItemScrollView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false defers attaching;
    // the view is added only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsAccountBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so a break leaves the first missing view's id here
    // for the exception message.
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
      // The included handle is found as a plain View and then wrapped by its own binding class.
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

      // The page is the root itself, so settingPage and rootView refer to one object; the cast
      // throws ClassCastException if the layout root is not a CoordinatorLayout.
      CoordinatorLayout settingPage = (CoordinatorLayout) rootView;

      id = R.id.settings_item_scroll_view;
      NestedScrollView settingsItemScrollView = ViewBindings.findChildViewById(rootView, id);
      if (settingsItemScrollView == null) {
        break missingId;
      }

      return new FragmentSettingsAccountBinding((CoordinatorLayout) rootView, closeButton, contents,
          binding_halfModalBottomSheetHandle, indicator, recyclerView, settingPage,
          settingsItemScrollView);
    }
    // Reached only through break; for example, if settings_item_scroll_view is absent but the five
    // earlier lookups succeed, id still holds R.id.settings_item_scroll_view and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
