/*
 * Binds the layout_notification_monitoring_spot_item layout: a ConstraintLayout with a card
 * container, an icon, a spot image and text views for date, name and title. inflate builds the
 * tree and hands the root to bind. bind collects the six required children by id and fails on the
 * first one missing, and getRoot returns the ConstraintLayout.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;

import com.google.android.material.imageview.ShapeableImageView;

public final class LayoutNotificationMonitoringSpotItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView container;

  @NonNull
  public final TextView date;

  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView spot;

  @NonNull
  public final TextView title;

  private LayoutNotificationMonitoringSpotItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView container, @NonNull TextView date, @NonNull ShapeableImageView icon,
      @NonNull TextView name, @NonNull ImageView spot, @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.date = date;
    this.icon = icon;
    this.name = name;
    this.spot = spot;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationMonitoringSpotItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationMonitoringSpotItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to the check below, so the
    // inflated view itself reaches bind.
    View root = inflater.inflate(R.layout.layout_notification_monitoring_spot_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationMonitoringSpotItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // ViewBindings.findChildViewById searches the root's descendants, not the root; if rootView is
    // not a ViewGroup every lookup yields null and the first id, R.id.container, is reported.
    missingId: {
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

      id = R.id.spot;
      ImageView spot = ViewBindings.findChildViewById(rootView, id);
      if (spot == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new LayoutNotificationMonitoringSpotItemBinding((ConstraintLayout) rootView, container,
          date, icon, name, spot, title);
    }
    // Builds the message from the resource name of whichever id was set last, e.g. R.id.spot when
    // the spot image is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
