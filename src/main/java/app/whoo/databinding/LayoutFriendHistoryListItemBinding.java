/*
 * Inflates layout_friend_history_list_item and holds typed references to its LinearLayout root and
 * four children: three TextViews and a ShapeableImageView. Both inflate overloads end in bind,
 * which looks the children up in field order. It throws a NullPointerException naming the first id
 * it cannot find.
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

public final class LayoutFriendHistoryListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final ShapeableImageView friendImageView;

  @NonNull
  public final TextView rank;

  @NonNull
  public final TextView time;

  private LayoutFriendHistoryListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView displayName, @NonNull ShapeableImageView friendImageView,
      @NonNull TextView rank, @NonNull TextView time) {
    this.rootView = rootView;
    this.displayName = displayName;
    this.friendImageView = friendImageView;
    this.rank = rank;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFriendHistoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFriendHistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value instead of parent, so bind gets the item's
    // own LinearLayout. parent still supplies layout params.
    View root = inflater.inflate(R.layout.layout_friend_history_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFriendHistoryListItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.display_name;
      TextView displayName = ViewBindings.findChildViewById(rootView, id);
      // If display_name is absent, id is still R.id.display_name when the block is left, so that
      // name, and not a later one, appears in the message.
      if (displayName == null) {
        break missingId;
      }

      id = R.id.friend_imageView;
      ShapeableImageView friendImageView = ViewBindings.findChildViewById(rootView, id);
      if (friendImageView == null) {
        break missingId;
      }

      id = R.id.rank;
      TextView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The inflated root must be a LinearLayout for this cast to succeed.
      return new LayoutFriendHistoryListItemBinding((LinearLayout) rootView, displayName,
          friendImageView, rank, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
