/*
 * Binds the dialog_bump layout: a FrameLayout root holding back and bump ImageViews, a Lottie
 * animation view, and six BumpUserView slots, one for the current user and five for friends.
 * inflate builds the tree and passes it to bind. bind checks each child by id in a fixed order and
 * builds the binding only when all nine are found.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;
import app.whoo.ui.bump.BumpUserView;

import com.airbnb.lottie.LottieAnimationView;

public final class DialogBumpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView bump;

  /**
   * The five friend slots are separate fields, not a list, so code filling them must address
   * friend1 to friend5 by name.
   */
  @NonNull
  public final BumpUserView friend1;

  @NonNull
  public final BumpUserView friend2;

  @NonNull
  public final BumpUserView friend3;

  @NonNull
  public final BumpUserView friend4;

  @NonNull
  public final BumpUserView friend5;

  @NonNull
  public final LottieAnimationView lottie;

  /**
   * This view is looked up last in bind, after the five friend slots and the animation view.
   */
  @NonNull
  public final BumpUserView userMe;

  private DialogBumpBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull ImageView bump, @NonNull BumpUserView friend1, @NonNull BumpUserView friend2,
      @NonNull BumpUserView friend3, @NonNull BumpUserView friend4, @NonNull BumpUserView friend5,
      @NonNull LottieAnimationView lottie, @NonNull BumpUserView userMe) {
    this.rootView = rootView;
    this.back = back;
    this.bump = bump;
    this.friend1 = friend1;
    this.friend2 = friend2;
    this.friend3 = friend3;
    this.friend4 = friend4;
    this.friend5 = friend5;
    this.lottie = lottie;
    this.userMe = userMe;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBumpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the parent's layout params apply. A true attachToParent
    // with a null parent fails on addView.
    View root = inflater.inflate(R.layout.dialog_bump, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBumpBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run back, bump, friend1 to friend5, lottie, then user_me. The first null stops the
      // chain, so only that one id is reported even if later ones are also missing.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bump;
      ImageView bump = ViewBindings.findChildViewById(rootView, id);
      if (bump == null) {
        break missingId;
      }

      id = R.id.friend1;
      // The view is matched by id only. A view of another class under this id throws
      // ClassCastException at this assignment.
      BumpUserView friend1 = ViewBindings.findChildViewById(rootView, id);
      if (friend1 == null) {
        break missingId;
      }

      id = R.id.friend2;
      BumpUserView friend2 = ViewBindings.findChildViewById(rootView, id);
      if (friend2 == null) {
        break missingId;
      }

      id = R.id.friend3;
      BumpUserView friend3 = ViewBindings.findChildViewById(rootView, id);
      if (friend3 == null) {
        break missingId;
      }

      id = R.id.friend4;
      BumpUserView friend4 = ViewBindings.findChildViewById(rootView, id);
      if (friend4 == null) {
        break missingId;
      }

      id = R.id.friend5;
      BumpUserView friend5 = ViewBindings.findChildViewById(rootView, id);
      if (friend5 == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.user_me;
      BumpUserView userMe = ViewBindings.findChildViewById(rootView, id);
      if (userMe == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after every child is found.
      return new DialogBumpBinding((FrameLayout) rootView, back, bump, friend1, friend2, friend3,
          friend4, friend5, lottie, userMe);
    }
    // If, say, friend3 is missing, id still holds R.id.friend3, and its resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
