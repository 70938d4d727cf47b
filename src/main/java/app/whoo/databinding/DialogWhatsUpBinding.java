/*
 * Binds the dialog_whats_up layout, whose FrameLayout root holds a card, a Lottie animation view
 * and a user icon image. inflate creates the tree and hands it to bind, which resolves the three
 * children by id and throws, naming the first missing one.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;

import com.airbnb.lottie.LottieAnimationView;

public final class DialogWhatsUpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final ImageView userIcon;

  private DialogWhatsUpBinding(@NonNull FrameLayout rootView, @NonNull CardView card,
      @NonNull LottieAnimationView lottie, @NonNull ImageView userIcon) {
    this.rootView = rootView;
    this.card = card;
    this.lottie = lottie;
    this.userIcon = userIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWhatsUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWhatsUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the layout root is returned; attaching happens explicitly and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_whats_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWhatsUpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups go card, lottie, user_icon; the first null jumps out of the block with id still set
    // to that view's id.
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.user_icon;
      ImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a FrameLayout throws
      // ClassCastException here.
      return new DialogWhatsUpBinding((FrameLayout) rootView, card, lottie, userIcon);
    }
    // Resolves the recorded id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
