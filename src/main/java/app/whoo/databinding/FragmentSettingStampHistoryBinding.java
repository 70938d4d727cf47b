/*
 * Binds the stamp history layout, a CoordinatorLayout root holding a close button, contents and
 * empty-view containers, an indicator, a RecyclerView, a shop button, a NestedScrollView and a
 * title. It also carries a nested BottomSheetHandleBinding for an included handle, so callers
 * reach that sub-layout's views through halfModalBottomSheetHandle. inflate builds the tree from
 * R.layout.fragment_setting_stamp_history and delegates to bind. bind resolves each required view
 * in a fixed order, binds the include, and throws on the first view it cannot find.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

public final class FragmentSettingStampHistoryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BottomSheetCloseButton closeButton;

  @NonNull
  public final ConstraintLayout contents;

  @NonNull
  public final ConstraintLayout emptyView;

  /**
   * This field is a nested binding rather than a View. The include's root is found in bind and
   * wrapped, so the views inside the include become typed fields of that binding.
   */
  @NonNull
  public final BottomSheetHandleBinding halfModalBottomSheetHandle;

  @NonNull
  public final ConstraintLayout indicator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView shopButton;

  @NonNull
  public final NestedScrollView shopItemScrollView;

  /**
   * This field is the same object as the private root that getRoot returns, exposed here as a
   * public typed field.
   */
  @NonNull
  public final CoordinatorLayout shopPage;

  @NonNull
  public final TextView title;

  private FragmentSettingStampHistoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomSheetCloseButton closeButton, @NonNull ConstraintLayout contents,
      @NonNull ConstraintLayout emptyView,
      @NonNull BottomSheetHandleBinding halfModalBottomSheetHandle,
      @NonNull ConstraintLayout indicator, @NonNull RecyclerView recyclerView,
      @NonNull TextView shopButton, @NonNull NestedScrollView shopItemScrollView,
      @NonNull CoordinatorLayout shopPage, @NonNull TextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.contents = contents;
    this.emptyView = emptyView;
    this.halfModalBottomSheetHandle = halfModalBottomSheetHandle;
    this.indicator = indicator;
    this.recyclerView = recyclerView;
    this.shopButton = shopButton;
    this.shopItemScrollView = shopItemScrollView;
    this.shopPage = shopPage;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingStampHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingStampHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_setting_stamp_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingStampHistoryBinding bind(@NonNull View rootView) {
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

      id = R.id.empty_view;
      ConstraintLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // The include is looked up as a plain View because only its root is needed at this step.
      // BottomSheetHandleBinding.bind then resolves the views inside it.
      id = R.id.half_modal_bottom_sheet_handle;
      View halfModalBottomSheetHandle = ViewBindings.findChildViewById(rootView, id);
      if (halfModalBottomSheetHandle == null) {
        break missingId;
      }
      // This call runs only after the null check above, so it never receives a null view.
      BottomSheetHandleBinding binding_halfModalBottomSheetHandle = BottomSheetHandleBinding.bind(halfModalBottomSheetHandle);

      id = R.id.indicator;
      ConstraintLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // This id is the camelCase recyclerView, unlike the snake_case ids around it, so the layout
      // must declare exactly that name.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shop_button;
      TextView shopButton = ViewBindings.findChildViewById(rootView, id);
      if (shopButton == null) {
        break missingId;
      }

      id = R.id.shop_item_scroll_view;
      NestedScrollView shopItemScrollView = ViewBindings.findChildViewById(rootView, id);
      if (shopItemScrollView == null) {
        break missingId;
      }

      // There is no lookup here because shopPage is the root itself, and
      // ViewBindings.findChildViewById searches only below the root. id is left unchanged because
      // this step cannot fail with a missing view.
      CoordinatorLayout shopPage = (CoordinatorLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView appears both as the private root and, through shopPage, as a public field. Both
      // refer to the same CoordinatorLayout, and the cast throws ClassCastException if the root is
      // another type.
      return new FragmentSettingStampHistoryBinding((CoordinatorLayout) rootView, closeButton,
          contents, emptyView, binding_halfModalBottomSheetHandle, indicator, recyclerView,
          shopButton, shopItemScrollView, shopPage, title);
    }
    // Only a break reaches this line, and id names the view whose lookup failed, for example an id
    // ending in id/title when only the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
