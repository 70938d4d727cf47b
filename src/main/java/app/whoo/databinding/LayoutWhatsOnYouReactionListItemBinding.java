/*
 * Wraps one inflated reaction list item so callers get typed references to its root LinearLayout
 * and its icon without further lookups. Both inflate overloads end in bind, and bind can also be
 * called directly on a view that is already inflated. bind resolves the single child by id and
 * builds the instance. If the icon is absent, binding stops with a NullPointerException that names
 * the missing resource.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;

public final class LayoutWhatsOnYouReactionListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView reactionIcon;

  /**
   * Holds the same object as rootView, so there is no separate lookup for it.
   */
  @NonNull
  public final LinearLayout reactionRoot;

  private LayoutWhatsOnYouReactionListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView reactionIcon, @NonNull LinearLayout reactionRoot) {
    this.rootView = rootView;
    this.reactionIcon = reactionIcon;
    this.reactionRoot = reactionRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWhatsOnYouReactionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWhatsOnYouReactionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false here so that LayoutInflater returns the item's own root rather
    // than parent. Attaching is then done by hand, which keeps bind working on the item root.
    View root = inflater.inflate(R.layout.layout_whats_on_you_reaction_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWhatsOnYouReactionListItemBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block with id still set to the resource that
    // was not found.
    missingId: {
      id = R.id.reaction_icon;
      ImageView reactionIcon = ViewBindings.findChildViewById(rootView, id);
      if (reactionIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout reactionRoot = (LinearLayout) rootView;

      return new LayoutWhatsOnYouReactionListItemBinding((LinearLayout) rootView, reactionIcon,
          reactionRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
