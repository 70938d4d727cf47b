/*
 * Holds typed references to the views of the dialog_gradient_message layout, built only through
 * inflate or bind. bind finds five views by id among the root's descendants and reuses the root
 * itself as the content field. It then passes these with the root to the private constructor.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;

import com.google.android.material.card.MaterialCardView;

public final class DialogGradientMessageBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView closeCardView;

  /**
   * Holds the same object as the private root, so content and getRoot return one view, and changes
   * made through either affect both.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final LinearLayoutCompat dialogLayout;

  @NonNull
  public final TextView executeTextView;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  private DialogGradientMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView closeCardView, @NonNull ConstraintLayout content,
      @NonNull LinearLayoutCompat dialogLayout, @NonNull TextView executeTextView,
      @NonNull TextView message, @NonNull TextView title) {
    this.rootView = rootView;
    this.closeCardView = closeCardView;
    this.content = content;
    this.dialogLayout = dialogLayout;
    this.executeTextView = executeTextView;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGradientMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without container layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGradientMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params. Attaching is done by the
    // addView below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_gradient_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGradientMessageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.close_card_view;
      MaterialCardView closeCardView = ViewBindings.findChildViewById(rootView, id);
      if (closeCardView == null) {
        break missingId;
      }

      // content is not looked up, because findChildViewById searches only below the root. The root
      // is cast and reused instead, so content can never be reported missing. This cast runs
      // before the remaining lookups, so a root that is not a ConstraintLayout fails here with
      // ClassCastException even when the later views exist.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.dialog_layout;
      LinearLayoutCompat dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      id = R.id.execute_text_view;
      TextView executeTextView = ViewBindings.findChildViewById(rootView, id);
      if (executeTextView == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogGradientMessageBinding((ConstraintLayout) rootView, closeCardView, content,
          dialogLayout, executeTextView, message, title);
    }
    // Reports the package:type/entry name of the saved id, for example one ending in
    // id/execute_text_view if that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
