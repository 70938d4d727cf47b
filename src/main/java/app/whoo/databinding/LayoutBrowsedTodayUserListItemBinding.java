/*
 * View-binding holder for layout_browsed_today_user_list_item, a LinearLayout root with a display
 * name, a ShapeableImageView, a rank and a watch count. inflate creates the tree and passes it to
 * bind. bind checks the four children in a fixed order and either returns a holder for all of them
 * or throws a NullPointerException naming the first missing id. The holder stores references only
 * and fills in no text or image itself.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;

import com.google.android.material.imageview.ShapeableImageView;

public final class LayoutBrowsedTodayUserListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final ShapeableImageView friendImageView;

  @NonNull
  public final TextView rank;

  @NonNull
  public final TextView watchCount;

  private LayoutBrowsedTodayUserListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView displayName, @NonNull ShapeableImageView friendImageView,
      @NonNull TextView rank, @NonNull TextView watchCount) {
    this.rootView = rootView;
    this.displayName = displayName;
    this.friendImageView = friendImageView;
    this.rank = rank;
    this.watchCount = watchCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBrowsedTodayUserListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false give a detached tree with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBrowsedTodayUserListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root take layout params suited to it while the inflater leaves
    // attaching to the code below.
    View root = inflater.inflate(R.layout.layout_browsed_today_user_list_item, parent, false);
    if (attachToParent) {
      // With attachToParent true a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBrowsedTodayUserListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // Lookups run display_name, friend_imageView, rank, watch_count; the first one missing ends
    // the block, so later ids are never checked.
    missingId: {
      id = R.id.display_name;
      TextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.friend_imageView;
      ShapeableImageView friendImageView = ViewBindings.findChildViewById(rootView, id);
      if (friendImageView == null) {
        break missingId;
      }

      // If display_name and friend_imageView were found but rank was not, id is R.id.rank when the
      // block is left.
      id = R.id.rank;
      TextView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.watch_count;
      TextView watchCount = ViewBindings.findChildViewById(rootView, id);
      if (watchCount == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new LayoutBrowsedTodayUserListItemBinding((LinearLayout) rootView, displayName,
          friendImageView, rank, watchCount);
    }
    // Only reached through a break; getResourceName turns the failed id into the name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
