/*
 * Binds a popup layout with a FrameLayout root and gives typed access to 19 descendant views.
 * These are action texts, dividers, an error text, a MessageCloneView, a container of six reaction
 * images with an add image, and the layouts that hold them. The inflate overloads inflate without
 * attaching, optionally add the root to parent, and then call bind. bind looks up every child in a
 * fixed order and stops at the first one missing, throwing a NullPointerException with that
 * child's resource name. All fields are final and set once by the private constructor, so a
 * binding always refers to one complete view tree.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;
import app.whoo.ui.message.reaction.MessageCloneView;

public final class ViewReactionPopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public field is checked as non-null by bind before the constructor runs, so callers
   * never need null checks on them.
   */
  @NonNull
  public final ImageView add;

  @NonNull
  public final TextView copy;

  /**
   * Typed as plain View, so the layout may use any view class under these ids without breaking the
   * lookup.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView error;

  @NonNull
  public final LinearLayout layoutMain;

  /**
   * Typed as the app's own MessageCloneView. A view of any other class under the message id throws
   * ClassCastException during bind.
   */
  @NonNull
  public final MessageCloneView message;

  @NonNull
  public final ConstraintLayout otherActions;

  /**
   * The six reaction slots are separate fields rather than an array. Code that handles them as a
   * group must list all six.
   */
  @NonNull
  public final ImageView reaction1;

  @NonNull
  public final ImageView reaction2;

  @NonNull
  public final ImageView reaction3;

  @NonNull
  public final ImageView reaction4;

  @NonNull
  public final ImageView reaction5;

  @NonNull
  public final ImageView reaction6;

  /**
   * A Space has no drawing of its own, so this field can only be used to adjust layout, for
   * example its size or visibility.
   */
  @NonNull
  public final Space reactionSpace;

  @NonNull
  public final LinearLayout reactions;

  @NonNull
  public final LinearLayout reactionsContainer;

  @NonNull
  public final TextView reply;

  @NonNull
  public final TextView undoSend;

  /**
   * The arguments follow the same order as the lookups in bind. Adding a view means updating the
   * field, this parameter list and the return call in bind together.
   */
  private ViewReactionPopupBinding(@NonNull FrameLayout rootView, @NonNull ImageView add,
      @NonNull TextView copy, @NonNull View divider1, @NonNull View divider2,
      @NonNull TextView error, @NonNull LinearLayout layoutMain, @NonNull MessageCloneView message,
      @NonNull ConstraintLayout otherActions, @NonNull ImageView reaction1,
      @NonNull ImageView reaction2, @NonNull ImageView reaction3, @NonNull ImageView reaction4,
      @NonNull ImageView reaction5, @NonNull ImageView reaction6, @NonNull Space reactionSpace,
      @NonNull LinearLayout reactions, @NonNull LinearLayout reactionsContainer,
      @NonNull TextView reply, @NonNull TextView undoSend) {
    this.rootView = rootView;
    this.add = add;
    this.copy = copy;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.error = error;
    this.layoutMain = layoutMain;
    this.message = message;
    this.otherActions = otherActions;
    this.reaction1 = reaction1;
    this.reaction2 = reaction2;
    this.reaction3 = reaction3;
    this.reaction4 = reaction4;
    this.reaction5 = reaction5;
    this.reaction6 = reaction6;
    this.reactionSpace = reactionSpace;
    this.reactions = reactions;
    this.reactionsContainer = reactionsContainer;
    this.reply = reply;
    this.undoSend = undoSend;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReactionPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReactionPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the manual addView below so that bind always receives the popup's
    // FrameLayout root, never parent.
    View root = inflater.inflate(R.layout.view_reaction_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReactionPopupBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run mostly in alphabetical order of id name. Each one overwrites id before
    // searching, so a break leaves id pointing at exactly the view that failed.
    missingId: {
      id = R.id.add;
      // The generic lookup infers its result type from the variable. A child of an incompatible
      // class throws ClassCastException here instead of taking the missing-view path.
      ImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.copy;
      TextView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.divider1;
      // Both dividers are found by their own ids, and neither being present says anything about
      // the other.
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.error;
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.layout_main;
      LinearLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.message;
      MessageCloneView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.other_actions;
      // This ConstraintLayout is looked up like any other child, so its position inside layoutMain
      // or elsewhere in the tree does not affect binding.
      ConstraintLayout otherActions = ViewBindings.findChildViewById(rootView, id);
      if (otherActions == null) {
        break missingId;
      }

      id = R.id.reaction1;
      // The six reaction images are checked one after another from reaction1 to reaction6. If
      // reaction3 and reaction5 are both missing, only reaction3 is reported.
      ImageView reaction1 = ViewBindings.findChildViewById(rootView, id);
      if (reaction1 == null) {
        break missingId;
      }

      id = R.id.reaction2;
      ImageView reaction2 = ViewBindings.findChildViewById(rootView, id);
      if (reaction2 == null) {
        break missingId;
      }

      id = R.id.reaction3;
      ImageView reaction3 = ViewBindings.findChildViewById(rootView, id);
      if (reaction3 == null) {
        break missingId;
      }

      id = R.id.reaction4;
      ImageView reaction4 = ViewBindings.findChildViewById(rootView, id);
      if (reaction4 == null) {
        break missingId;
      }

      id = R.id.reaction5;
      ImageView reaction5 = ViewBindings.findChildViewById(rootView, id);
      if (reaction5 == null) {
        break missingId;
      }

      id = R.id.reaction6;
      ImageView reaction6 = ViewBindings.findChildViewById(rootView, id);
      if (reaction6 == null) {
        break missingId;
      }

      id = R.id.reaction_space;
      // Every child except the root comes from a search of rootView's descendants, unlike bindings
      // whose root doubles as a field.
      Space reactionSpace = ViewBindings.findChildViewById(rootView, id);
      if (reactionSpace == null) {
        break missingId;
      }

      id = R.id.reactions;
      LinearLayout reactions = ViewBindings.findChildViewById(rootView, id);
      if (reactions == null) {
        break missingId;
      }

      id = R.id.reactions_container;
      // Both reactions and reactions_container must be present, even if one of them merely wraps
      // the other.
      LinearLayout reactionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (reactionsContainer == null) {
        break missingId;
      }

      id = R.id.reply;
      TextView reply = ViewBindings.findChildViewById(rootView, id);
      if (reply == null) {
        break missingId;
      }

      id = R.id.undo_send;
      TextView undoSend = ViewBindings.findChildViewById(rootView, id);
      if (undoSend == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all 19 lookups succeed. A wrong root type
      // therefore shows up only when every child is present.
      return new ViewReactionPopupBinding((FrameLayout) rootView, add, copy, divider1, divider2,
          error, layoutMain, message, otherActions, reaction1, reaction2, reaction3, reaction4,
          reaction5, reaction6, reactionSpace, reactions, reactionsContainer, reply, undoSend);
    }
    // For example, if reaction3 is absent, id still holds R.id.reaction3 here, and the message
    // ends with id/reaction3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
