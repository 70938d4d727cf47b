/*
 * Gives typed access to the search layout's root, eleven named descendant views and one included
 * handle layout, so callers avoid repeated id lookups. Both inflate overloads end in bind. bind
 * takes the root itself by cast, resolves the other views by id in a fixed order, and throws on
 * the first one missing. The handle is wrapped in its own BottomSheetHandleBinding, so its inner
 * views are reached through that nested object. The private constructor runs only after every
 * lookup succeeds, so no field of a built instance is null.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;

import com.google.android.material.card.MaterialCardView;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an id lookup, so getRoot
   * and this field return one view.
   */
  @NonNull
  public final ConstraintLayout contents;

  @NonNull
  public final EditText editText;

  @NonNull
  public final LinearLayoutCompat friendArea;

  @NonNull
  public final ConstraintLayout friendAreaContainer;

  @NonNull
  public final TextView friendNotFoundTextView;

  @NonNull
  public final MaterialCardView friendNotFoundView;

  @NonNull
  public final RecyclerView friendRecyclerView;

  /**
   * A nested binding rather than a bare view; the handle's own children are reached through this
   * object's fields.
   */
  @NonNull
  public final BottomSheetHandleBinding halfModalBottomSheetHandle;

  @NonNull
  public final FrameLayout indicator;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ConstraintLayout placesAreaContainer;

  @NonNull
  public final RecyclerView placesRecyclerView;

  @NonNull
  public final TextView titleText;

  /**
   * Private, and called only from bind once every lookup has succeeded.
   */
  private FragmentSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contents, @NonNull EditText editText,
      @NonNull LinearLayoutCompat friendArea, @NonNull ConstraintLayout friendAreaContainer,
      @NonNull TextView friendNotFoundTextView, @NonNull MaterialCardView friendNotFoundView,
      @NonNull RecyclerView friendRecyclerView,
      @NonNull BottomSheetHandleBinding halfModalBottomSheetHandle, @NonNull FrameLayout indicator,
      @NonNull NestedScrollView nestedScrollView, @NonNull ConstraintLayout placesAreaContainer,
      @NonNull RecyclerView placesRecyclerView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contents = contents;
    this.editText = editText;
    this.friendArea = friendArea;
    this.friendAreaContainer = friendAreaContainer;
    this.friendNotFoundTextView = friendNotFoundTextView;
    this.friendNotFoundView = friendNotFoundView;
    this.friendRecyclerView = friendRecyclerView;
    this.halfModalBottomSheetHandle = halfModalBottomSheetHandle;
    this.indicator = indicator;
    this.nestedScrollView = nestedScrollView;
    this.placesAreaContainer = placesAreaContainer;
    this.placesRecyclerView = placesRecyclerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params are applied; the caller must add the returned
    // root to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets the parent supply layout params without attaching the view, so the
    // returned view is the layout's root for bind to cast. attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // On a failed lookup, control jumps past this block with id holding that view's id; the first
    // view missing in listed order is the one reported.
    missingId: {
      // findChildViewById searches below the root, so the root is taken by cast instead. This step
      // sets no id and cannot break out, but throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout contents = (ConstraintLayout) rootView;

      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.friend_area;
      LinearLayoutCompat friendArea = ViewBindings.findChildViewById(rootView, id);
      if (friendArea == null) {
        break missingId;
      }

      id = R.id.friend_area_container;
      ConstraintLayout friendAreaContainer = ViewBindings.findChildViewById(rootView, id);
      if (friendAreaContainer == null) {
        break missingId;
      }

      id = R.id.friend_not_found_text_view;
      TextView friendNotFoundTextView = ViewBindings.findChildViewById(rootView, id);
      if (friendNotFoundTextView == null) {
        break missingId;
      }

      id = R.id.friend_not_found_view;
      MaterialCardView friendNotFoundView = ViewBindings.findChildViewById(rootView, id);
      if (friendNotFoundView == null) {
        break missingId;
      }

      id = R.id.friend_recyclerView;
      RecyclerView friendRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (friendRecyclerView == null) {
        break missingId;
      }

      id = R.id.half_modal_bottom_sheet_handle;
      // Fetched as a plain View because only the included layout's top view is needed to build its
      // nested binding.
      View halfModalBottomSheetHandle = ViewBindings.findChildViewById(rootView, id);
      if (halfModalBottomSheetHandle == null) {
        break missingId;
      }
      // Runs before the indicator lookup and those after it, so any exception from the handle's
      // own binding comes before any later missing view would be reported.
      BottomSheetHandleBinding binding_halfModalBottomSheetHandle = BottomSheetHandleBinding.bind(halfModalBottomSheetHandle);

      id = R.id.indicator;
      FrameLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.places_area_container;
      ConstraintLayout placesAreaContainer = ViewBindings.findChildViewById(rootView, id);
      if (placesAreaContainer == null) {
        break missingId;
      }

      id = R.id.places_recyclerView;
      RecyclerView placesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (placesRecyclerView == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // rootView is passed both as the root and, through contents, as a named field.
      return new FragmentSearchBinding((ConstraintLayout) rootView, contents, editText, friendArea,
          friendAreaContainer, friendNotFoundTextView, friendNotFoundView, friendRecyclerView,
          binding_halfModalBottomSheetHandle, indicator, nestedScrollView, placesAreaContainer,
          placesRecyclerView, titleText);
    }
    // The resource name, not the bare integer, goes into the message so the absent view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
