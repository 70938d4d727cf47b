/*
 * Holds typed references to the views of the fragment_best_friend layout, whose root is a
 * FrameLayout. inflate inflates the layout and hands the root to bind. bind looks up fifteen child
 * views by id in a fixed order, takes parentView from the root itself, and then calls the private
 * constructor. The first id that resolves to nothing aborts the whole binding with a
 * NullPointerException carrying that id's resource name, so a caller never gets a partly filled
 * instance.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class FragmentBestFriendBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat appName;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final AppCompatImageView facebookButton;

  @NonNull
  public final ConstraintLayout frame;

  @NonNull
  public final ImageView friendThumbnail;

  @NonNull
  public final ImageView iconsFrame;

  @NonNull
  public final AppCompatImageView instagramButton;

  @NonNull
  public final AppCompatImageView lineButton;

  @NonNull
  public final ImageView myThumbnail;

  @NonNull
  public final TextView nameTextView;

  /**
   * Refers to the same FrameLayout as rootView and getRoot(); bind fills it by casting the root,
   * not by an id lookup, so it needs no null check.
   */
  @NonNull
  public final FrameLayout parentView;

  @NonNull
  public final ConstraintLayout target;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout tools;

  @NonNull
  public final AppCompatImageView whatsAppButton;

  @NonNull
  public final AppCompatImageView xButton;

  /**
   * Stores references without checking them, because bind has already verified each one. Several
   * parameters share a type (ImageView, AppCompatImageView, ConstraintLayout, TextView), so two
   * swapped arguments would compile and bind the wrong views.
   */
  private FragmentBestFriendBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat appName, @NonNull ImageView closeView,
      @NonNull AppCompatImageView facebookButton, @NonNull ConstraintLayout frame,
      @NonNull ImageView friendThumbnail, @NonNull ImageView iconsFrame,
      @NonNull AppCompatImageView instagramButton, @NonNull AppCompatImageView lineButton,
      @NonNull ImageView myThumbnail, @NonNull TextView nameTextView,
      @NonNull FrameLayout parentView, @NonNull ConstraintLayout target, @NonNull TextView title,
      @NonNull ConstraintLayout tools, @NonNull AppCompatImageView whatsAppButton,
      @NonNull AppCompatImageView xButton) {
    this.rootView = rootView;
    this.appName = appName;
    this.closeView = closeView;
    this.facebookButton = facebookButton;
    this.frame = frame;
    this.friendThumbnail = friendThumbnail;
    this.iconsFrame = iconsFrame;
    this.instagramButton = instagramButton;
    this.lineButton = lineButton;
    this.myThumbnail = myThumbnail;
    this.nameTextView = nameTextView;
    this.parentView = parentView;
    this.target = target;
    this.title = title;
    this.tools = tools;
    this.whatsAppButton = whatsAppButton;
    this.xButton = xButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root FrameLayout, typed more narrowly than the View that ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static FragmentBestFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout_ attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBestFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build matching layout params; attaching happens below, and when
    // attachToParent is true parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_best_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentBestFriendBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Every break leaves the labeled block with id still set to the lookup that returned null, so
    // the error path can name it. A view whose id matches but whose type differs fails earlier,
    // with ClassCastException at the assignment from the generic findChildViewById.
    missingId: {
      id = R.id.app_name;
      LinearLayoutCompat appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.close_view;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.facebook_button;
      AppCompatImageView facebookButton = ViewBindings.findChildViewById(rootView, id);
      if (facebookButton == null) {
        break missingId;
      }

      id = R.id.frame;
      ConstraintLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.friendThumbnail;
      ImageView friendThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (friendThumbnail == null) {
        break missingId;
      }

      id = R.id.icons_frame;
      ImageView iconsFrame = ViewBindings.findChildViewById(rootView, id);
      if (iconsFrame == null) {
        break missingId;
      }

      id = R.id.instagram_button;
      AppCompatImageView instagramButton = ViewBindings.findChildViewById(rootView, id);
      if (instagramButton == null) {
        break missingId;
      }

      id = R.id.line_button;
      AppCompatImageView lineButton = ViewBindings.findChildViewById(rootView, id);
      if (lineButton == null) {
        break missingId;
      }

      id = R.id.myThumbnail;
      ImageView myThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (myThumbnail == null) {
        break missingId;
      }

      id = R.id.name_textView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      // No lookup here: the root is this view. The cast throws ClassCastException if the root is
      // not a FrameLayout, before target is searched.
      FrameLayout parentView = (FrameLayout) rootView;

      id = R.id.target;
      ConstraintLayout target = ViewBindings.findChildViewById(rootView, id);
      if (target == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tools;
      ConstraintLayout tools = ViewBindings.findChildViewById(rootView, id);
      if (tools == null) {
        break missingId;
      }

      id = R.id.whats_app_button;
      AppCompatImageView whatsAppButton = ViewBindings.findChildViewById(rootView, id);
      if (whatsAppButton == null) {
        break missingId;
      }

      id = R.id.x_button;
      AppCompatImageView xButton = ViewBindings.findChildViewById(rootView, id);
      if (xButton == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. parentView and the cast root are the same
      // object, passed twice.
      return new FragmentBestFriendBinding((FrameLayout) rootView, appName, closeView,
          facebookButton, frame, friendThumbnail, iconsFrame, instagramButton, lineButton,
          myThumbnail, nameTextView, parentView, target, title, tools, whatsAppButton, xButton);
    }
    // getResourceName gives the package:type/entry form, so a missing x_button produces a message
    // ending in :id/x_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
