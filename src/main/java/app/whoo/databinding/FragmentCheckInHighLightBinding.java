/*
 * Holds typed references to the views of the fragment_check_in_high_light layout. inflate builds
 * the view tree and passes it to bind, which looks up each required child by id and returns a
 * binding whose fields are all non-null. If a required child is missing, bind fails with the
 * resource name of that view.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;

import com.google.android.material.card.MaterialCardView;

public final class FragmentCheckInHighLightBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialCardView createCardView;

  @NonNull
  public final RecyclerView historiesRecyclerView;

  @NonNull
  public final AppCompatImageView iconImageView;

  @NonNull
  public final AppCompatImageView separator;

  @NonNull
  public final TextView timeTextView;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private FragmentCheckInHighLightBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialCardView createCardView, @NonNull RecyclerView historiesRecyclerView,
      @NonNull AppCompatImageView iconImageView, @NonNull AppCompatImageView separator,
      @NonNull TextView timeTextView) {
    this.rootView = rootView;
    this.createCardView = createCardView;
    this.historiesRecyclerView = historiesRecyclerView;
    this.iconImageView = iconImageView;
    this.separator = separator;
    this.timeTextView = timeTextView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckInHighLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckInHighLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params can be resolved; attaching is done
    // separately below. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_check_in_high_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckInHighLightBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before the lookup, so a break leaves id holding the failing one. For
    // example, if the separator view is missing, id stays R.id.separator and the earlier views are
    // discarded.
    missingId: {
      id = R.id.create_card_view;
      MaterialCardView createCardView = ViewBindings.findChildViewById(rootView, id);
      if (createCardView == null) {
        break missingId;
      }

      id = R.id.histories_recycler_view;
      RecyclerView historiesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (historiesRecyclerView == null) {
        break missingId;
      }

      id = R.id.icon_image_view;
      AppCompatImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.separator;
      AppCompatImageView separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.time_text_view;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a LinearLayoutCompat.
      return new FragmentCheckInHighLightBinding((LinearLayoutCompat) rootView, createCardView,
          historiesRecyclerView, iconImageView, separator, timeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing view in lookup order, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
