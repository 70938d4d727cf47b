/*
 * Inflates the activity_your_world layout and holds typed references to its ConstraintLayout root
 * and the FrameLayout your_world_contents, so callers use fields instead of id lookups. Both
 * inflate overloads end in bind, which looks up the child and fails if it is absent.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;

public final class ActivityYourWorldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout yourWorldContents;

  private ActivityYourWorldBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout yourWorldContents) {
    this.rootView = rootView;
    this.yourWorldContents = yourWorldContents;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYourWorldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYourWorldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the parent supply layout params without adding the view.
    // The view is added below only on request, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_your_world, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYourWorldBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.your_world_contents;
      FrameLayout yourWorldContents = ViewBindings.findChildViewById(rootView, id);
      if (yourWorldContents == null) {
        break missingId;
      }

      return new ActivityYourWorldBinding((ConstraintLayout) rootView, yourWorldContents);
    }
    // getResourceName turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
