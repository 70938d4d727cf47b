/*
 * Binds the layout_notification_friend_request_item layout: a ConstraintLayout holding a card
 * container, an icon, and text views for the add button, date, hold, name and title. Each inflate
 * overload produces the tree and passes its root to bind. bind resolves the seven children by id
 * before a single constructor call stores them in public final fields. Any missing id aborts bind,
 * so a returned binding holds every view.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;

import com.google.android.material.imageview.ShapeableImageView;

public final class LayoutNotificationFriendRequestItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addButton;

  @NonNull
  public final CardView container;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView hold;

  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView title;

  private LayoutNotificationFriendRequestItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addButton, @NonNull CardView container, @NonNull TextView date,
      @NonNull TextView hold, @NonNull ShapeableImageView icon, @NonNull TextView name,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.container = container;
    this.date = date;
    this.hold = hold;
    this.icon = icon;
    this.name = name;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationFriendRequestItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, so no layout params from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationFriendRequestItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned view is the layout root, which is what bind
    // expects; parent only supplies layout params.
    View root = inflater.inflate(R.layout.layout_notification_friend_request_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationFriendRequestItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each step sets id before the lookup, so when a view is absent the break leaves id naming it;
    // for example a layout without the hold text exits with id equal to R.id.hold, after
    // add_button, container and date were found.
    missingId: {
      id = R.id.add_button;
      TextView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.container;
      CardView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.hold;
      TextView hold = ViewBindings.findChildViewById(rootView, id);
      if (hold == null) {
        break missingId;
      }

      id = R.id.icon;
      ShapeableImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutNotificationFriendRequestItemBinding((ConstraintLayout) rootView, addButton,
          container, date, hold, icon, name, title);
    }
    // getResources().getResourceName gives the readable package:type/entry name of the numeric id
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
