/*
 * Wraps the inflated fragment_super_whoo_appeal layout in one object that holds typed references
 * to six named views under its root. Both inflate overloads inflate the layout and pass the root
 * to bind, which can also be called directly on a root that is already inflated. bind looks up
 * each view in a fixed order and stops at the first one it cannot find; if it finds them all, it
 * hands them to the private constructor.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;

public final class FragmentSuperWhooAppealBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the inflated root to ConstraintLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is set once in the constructor, and bind requires its id to be present,
   * including the three Guidelines.
   */
  @NonNull
  public final Guideline buttonLine;

  @NonNull
  public final ImageView close;

  @NonNull
  public final Guideline descriptionLine;

  @NonNull
  public final TextView lookupButton;

  /**
   * Read here as a TextView, while FragmentSuperWhooSubscribeBinding reads its own title id as an
   * ImageView; each layout must supply the class its binding expects.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final Guideline titleLine;

  private FragmentSuperWhooAppealBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline buttonLine, @NonNull ImageView close, @NonNull Guideline descriptionLine,
      @NonNull TextView lookupButton, @NonNull TextView title, @NonNull Guideline titleLine) {
    this.rootView = rootView;
    this.buttonLine = buttonLine;
    this.close = close;
    this.descriptionLine = descriptionLine;
    this.lookupButton = lookupButton;
    this.title = title;
    this.titleLine = titleLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuperWhooAppealBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root gets no parent-supplied layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuperWhooAppealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply the root's layout params while
    // still returning the root itself. Attaching is then done by hand, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_super_whoo_appeal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuperWhooAppealBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id, used in the error below.
    int id;
    // Example: if button_line is found but close is not, id still holds R.id.close when the break
    // runs, so the error names close and the later four ids are never searched.
    missingId: {
      id = R.id.button_line;
      Guideline buttonLine = ViewBindings.findChildViewById(rootView, id);
      if (buttonLine == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.description_line;
      Guideline descriptionLine = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLine == null) {
        break missingId;
      }

      id = R.id.lookup_button;
      TextView lookupButton = ViewBindings.findChildViewById(rootView, id);
      if (lookupButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_line;
      Guideline titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new FragmentSuperWhooAppealBinding((ConstraintLayout) rootView, buttonLine, close,
          descriptionLine, lookupButton, title, titleLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
