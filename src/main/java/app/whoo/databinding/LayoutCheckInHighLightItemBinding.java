/*
 * Binds layout_check_in_high_light_item: a ConstraintLayout root holding a MaterialCardView, an
 * AppCompatImageView icon and a time TextView. The one-argument inflate forwards with no parent.
 * The three-argument form inflates detached, adds the root to the parent when requested and calls
 * bind. bind looks up the card, the icon and the time text in that order. It throws a
 * NullPointerException naming the first absent ID, or else wraps the root and the three views.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;

import com.google.android.material.card.MaterialCardView;

public final class LayoutCheckInHighLightItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView checkInHighlightCard;

  @NonNull
  public final AppCompatImageView iconImageView;

  @NonNull
  public final TextView timeTextView;

  private LayoutCheckInHighLightItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView checkInHighlightCard, @NonNull AppCompatImageView iconImageView,
      @NonNull TextView timeTextView) {
    this.rootView = rootView;
    this.checkInHighlightCard = checkInHighlightCard;
    this.iconImageView = iconImageView;
    this.timeTextView = timeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCheckInHighLightItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCheckInHighLightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself; attaching afterwards by
    // hand keeps that return value the same either way.
    View root = inflater.inflate(R.layout.layout_check_in_high_light_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCheckInHighLightItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // This ID is camelCase while the next two are snake_case; the field names match the IDs only
      // in the shown pairings, such as icon_image_view to iconImageView.
      id = R.id.checkInHighlightCard;
      MaterialCardView checkInHighlightCard = ViewBindings.findChildViewById(rootView, id);
      if (checkInHighlightCard == null) {
        break missingId;
      }

      id = R.id.icon_image_view;
      AppCompatImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.time_text_view;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; another root type throws
      // ClassCastException.
      return new LayoutCheckInHighLightItemBinding((ConstraintLayout) rootView,
          checkInHighlightCard, iconImageView, timeTextView);
    }
    // getResourceName gives the full name, in the form package:id/name, of whichever ID was last
    // assigned before the break, so the message points at the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
