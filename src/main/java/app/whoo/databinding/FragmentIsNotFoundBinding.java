/*
 * Holds the views of the not-found bottom-sheet layout using View Binding: the inflate methods
 * inflate the layout and call bind on its root. bind finds each required child by id in order,
 * wraps the handle in a nested binding, and throws a NullPointerException naming the first missing
 * id. The root CoordinatorLayout doubles as settingPage, while contents is a separate child.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;
import app.whoo.ui.component.BottomSheetCloseButton;

public final class FragmentIsNotFoundBinding implements ViewBinding {
  /**
   * Same object as settingPage; both come from the view passed to bind.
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
  public final CoordinatorLayout settingPage;

  @NonNull
  public final TextView title;

  @NonNull
  public final Space topSpace;

  /**
   * Private; bind is the only caller and has already checked every view for null.
   */
  private FragmentIsNotFoundBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomSheetCloseButton closeButton, @NonNull ConstraintLayout contents,
      @NonNull BottomSheetHandleBinding halfModalBottomSheetHandle,
      @NonNull CoordinatorLayout settingPage, @NonNull TextView title, @NonNull Space topSpace) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.contents = contents;
    this.halfModalBottomSheetHandle = halfModalBottomSheetHandle;
    this.settingPage = settingPage;
    this.title = title;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIsNotFoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIsNotFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root for bind; when attaching,
    // addView needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_is_not_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIsNotFoundBinding bind(@NonNull View rootView) {
    // Holds the id currently checked, so a failed lookup names that view.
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
      BottomSheetHandleBinding bindingHalfModalBottomSheetHandle = BottomSheetHandleBinding.bind(halfModalBottomSheetHandle);

      // The root itself, not a lookup; if the root is not a CoordinatorLayout this cast throws
      // ClassCastException.
      CoordinatorLayout settingPage = (CoordinatorLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_space;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded.
      return new FragmentIsNotFoundBinding((CoordinatorLayout) rootView, closeButton, contents,
          bindingHalfModalBottomSheetHandle, settingPage, title, topSpace);
    }
    // Turns the failing id into its resource name for the exception message, for example the top
    // space's name if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
