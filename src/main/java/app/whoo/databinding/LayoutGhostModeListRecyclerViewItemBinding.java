/*
 * Inflates layout_ghost_mode_list_recycler_view_item and holds typed references to its
 * ConstraintLayout root and seven children, among them a RecyclerView and a Space. bind resolves
 * the seven ids in a fixed order and returns a binding only when all of them exist. The first
 * missing one ends the search with a NullPointerException naming it.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;

public final class LayoutGhostModeListRecyclerViewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView caption;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView icon;

  /**
   * The binding holds only the RecyclerView itself; nothing here sets its adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView selectAll;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView title;

  private LayoutGhostModeListRecyclerViewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView caption, @NonNull TextView description, @NonNull ImageView icon,
      @NonNull RecyclerView recyclerview, @NonNull TextView selectAll, @NonNull Space space,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.caption = caption;
    this.description = description;
    this.icon = icon;
    this.recyclerview = recyclerview;
    this.selectAll = selectAll;
    this.space = space;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGhostModeListRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGhostModeListRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false gives the root layout params and still returns the
    // inflated root itself, which bind needs.
    View root = inflater.inflate(R.layout.layout_ghost_mode_list_recycler_view_item, parent, false);
    if (attachToParent) {
      // attachToParent needs a non-null parent, since the root is added to it here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGhostModeListRecyclerViewItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups go caption, description, icon, recyclerview, select_all, space, title. If
    // recyclerview and title are both missing, the search stops at the fourth lookup and the
    // message names recyclerview.
    missingId: {
      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.select_all;
      TextView selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout; any other type fails with a
      // ClassCastException.
      return new LayoutGhostModeListRecyclerViewItemBinding((ConstraintLayout) rootView, caption,
          description, icon, recyclerview, selectAll, space, title);
    }
    // The int id left by the failed lookup is turned into its resource name, so the error names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
