/*
 * Holds typed references to the update button card of fragment_force_update and the image and text
 * inside it. Inflate creates the tree detached and delegates to bind. bind checks three child
 * views in order and either returns a complete holder or throws naming the first missing one.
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

public final class FragmentForceUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView updateButton;

  @NonNull
  public final ImageView updateButtonImage;

  @NonNull
  public final TextView updateButtonText;

  private FragmentForceUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView updateButton, @NonNull ImageView updateButtonImage,
      @NonNull TextView updateButtonText) {
    this.rootView = rootView;
    this.updateButton = updateButton;
    this.updateButtonImage = updateButtonImage;
    this.updateButtonText = updateButtonText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForceUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the returned root is not in any hierarchy until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForceUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_force_update, parent, false);
    // Manual attach after a detached inflate; a null parent with attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForceUpdateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned before every lookup so the exception after the block can name whichever
    // view broke out.
    missingId: {
      id = R.id.update_button;
      CardView updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      id = R.id.update_button_image;
      ImageView updateButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (updateButtonImage == null) {
        break missingId;
      }

      id = R.id.update_button_text;
      TextView updateButtonText = ViewBindings.findChildViewById(rootView, id);
      if (updateButtonText == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a ConstraintLayout; otherwise this throws
      // ClassCastException after all three lookups have succeeded.
      return new FragmentForceUpdateBinding((ConstraintLayout) rootView, updateButton,
          updateButtonImage, updateButtonText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
