/*
 * ViewBinding for dialog_friend_request_actions, giving typed access to its root ConstraintLayout
 * and three TextViews. Both inflate overloads end in bind, which looks up cancel, decline and
 * pending in that order. The first one that is absent stops the lookup, and a NullPointerException
 * naming its resource is thrown.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;

public final class DialogFriendRequestActionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView decline;

  @NonNull
  public final TextView pending;

  private DialogFriendRequestActionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancel, @NonNull TextView decline, @NonNull TextView pending ) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.decline = decline;
    this.pending = pending;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFriendRequestActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFriendRequestActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps root as the layout's own root; a null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.dialog_friend_request_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFriendRequestActionsBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported
    int id;
    // The labeled block lets each failed lookup jump straight to the error path; the return inside
    // runs only when all three views are found.
    missingId: {
      id = R.id.cancel;
      // The result type is inferred from the TextView variable, so a view with this id of another
      // type would fail the cast.
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.decline;
      TextView decline = ViewBindings.findChildViewById(rootView, id);
      if (decline == null) {
        break missingId;
      }

      id = R.id.pending;
      TextView pending = ViewBindings.findChildViewById(rootView, id);
      if (pending == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view is not a ConstraintLayout.
      return new DialogFriendRequestActionsBinding((ConstraintLayout) rootView, cancel, decline,
          pending);
    }
    // id still holds the lookup that failed; if decline is missing, the message ends with its
    // resource name, such as one ending in id/decline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
