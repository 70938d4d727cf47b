/*
 * Binds the spot group layout, whose root is a CoordinatorLayout, to typed fields for its content
 * area, friend group section, list and included bottom sheet handle. inflate always inflates
 * detached and then calls bind. bind looks each required child up by id in a fixed order and stops
 * at the first absent one with an exception that names it. Here contents is a child found by id,
 * while settingPage is the root itself.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;

public final class FragmentSpotGroupBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout contents;

  @NonNull
  public final LinearLayoutCompat friendGroupArea;

  @NonNull
  public final TextView friendGroupTitle;

  @NonNull
  public final BottomSheetHandleBinding halfModalBottomSheetHandle;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Same object as rootView: bind casts the root and passes it twice.
   */
  @NonNull
  public final CoordinatorLayout settingPage;

  private FragmentSpotGroupBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout contents, @NonNull LinearLayoutCompat friendGroupArea,
      @NonNull TextView friendGroupTitle, @NonNull BottomSheetHandleBinding halfModalBottomSheetHandle,
      @NonNull RecyclerView recyclerview, @NonNull CoordinatorLayout settingPage) {
    this.rootView = rootView;
    this.contents = contents;
    this.friendGroupArea = friendGroupArea;
    this.friendGroupTitle = friendGroupTitle;
    this.halfModalBottomSheetHandle = halfModalBottomSheetHandle;
    this.recyclerview = recyclerview;
    this.settingPage = settingPage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpotGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpotGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards keeps root as the inflated layout itself, which
    // bind needs. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_spot_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpotGroupBinding bind(@NonNull View rootView) {
    int id;
    // break missingId leaves the block with id still set to the view that was not found.
    missingId: {
      id = R.id.contents;
      // The lookup searches descendants of rootView only, never rootView itself, so contents must
      // be a child in the layout.
      ConstraintLayout contents = ViewBindings.findChildViewById(rootView, id);
      if (contents == null) {
        break missingId;
      }

      id = R.id.friend_group_area;
      LinearLayoutCompat friendGroupArea = ViewBindings.findChildViewById(rootView, id);
      if (friendGroupArea == null) {
        break missingId;
      }

      id = R.id.friend_group_title;
      TextView friendGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (friendGroupTitle == null) {
        break missingId;
      }

      id = R.id.half_modal_bottom_sheet_handle;
      View halfModalBottomSheetHandle = ViewBindings.findChildViewById(rootView, id);
      if (halfModalBottomSheetHandle == null) {
        break missingId;
      }
      // Wraps the included handle view in its own binding so its children are reachable through
      // this field.
      BottomSheetHandleBinding binding_halfModalBottomSheetHandle = BottomSheetHandleBinding.bind(halfModalBottomSheetHandle);

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // No lookup here: the root is cast directly. A root that is not a CoordinatorLayout throws
      // ClassCastException at this point, after all id lookups have succeeded.
      CoordinatorLayout settingPage = (CoordinatorLayout) rootView;

      return new FragmentSpotGroupBinding((CoordinatorLayout) rootView, contents, friendGroupArea,
          friendGroupTitle, binding_halfModalBottomSheetHandle, recyclerview, settingPage);
    }
    // Converts the numeric id into its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
