/*
 * Binds the dialog_bump_limit layout, a FrameLayout root with three TextViews named close, counter
 * and message. inflate builds the tree and passes it to bind, which finds each TextView by id and
 * throws naming the first one missing.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;

public final class DialogBumpLimitBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextView counter;

  @NonNull
  public final TextView message;

  private DialogBumpLimitBinding(@NonNull FrameLayout rootView, @NonNull TextView close,
      @NonNull TextView counter, @NonNull TextView message) {
    this.rootView = rootView;
    this.close = close;
    this.counter = counter;
    this.message = message;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBumpLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBumpLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the parent's layout params apply. attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bump_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBumpLimitBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The order is close, counter, message. A missing close is reported even when the other two
      // are also absent.
      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.counter;
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast throws ClassCastException after all three
      // lookups have passed.
      return new DialogBumpLimitBinding((FrameLayout) rootView, close, counter, message);
    }
    // The resource name, not the raw integer id, ends up in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
