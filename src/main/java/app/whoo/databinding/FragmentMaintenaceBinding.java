/*
 * Holds the three image buttons of the fragment_maintenace layout, with ids discord_button,
 * instagram_button and x_button. Both inflate overloads go through bind, which requires all three
 * children and throws a NullPointerException naming the first absent id. The root itself is
 * reachable only through getRoot.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;

public final class FragmentMaintenaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView discordButton;

  @NonNull
  public final AppCompatImageView instagramButton;

  @NonNull
  public final AppCompatImageView xButton;

  private FragmentMaintenaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView discordButton, @NonNull AppCompatImageView instagramButton,
      @NonNull AppCompatImageView xButton) {
    this.rootView = rootView;
    this.discordButton = discordButton;
    this.instagramButton = instagramButton;
    this.xButton = xButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaintenaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, the same as calling the three-argument form with null and
    // false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaintenaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, so it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_maintenace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaintenaceBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in the order discord, instagram, x. If instagram_button is missing, id still
    // holds R.id.instagram_button when the block breaks, and that name goes into the exception.
    missingId: {
      id = R.id.discord_button;
      AppCompatImageView discordButton = ViewBindings.findChildViewById(rootView, id);
      if (discordButton == null) {
        break missingId;
      }

      id = R.id.instagram_button;
      AppCompatImageView instagramButton = ViewBindings.findChildViewById(rootView, id);
      if (instagramButton == null) {
        break missingId;
      }

      id = R.id.x_button;
      AppCompatImageView xButton = ViewBindings.findChildViewById(rootView, id);
      if (xButton == null) {
        break missingId;
      }

      // Unlike the login bindings, no public field keeps the root. The cast still requires the
      // root to be a ConstraintLayout.
      return new FragmentMaintenaceBinding((ConstraintLayout) rootView, discordButton,
          instagramButton, xButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
