/*
 * Gives typed, non-null access to the views of the fragment_register_whoo_id layout, whose root is
 * a ConstraintLayout. Both inflate overloads produce the view tree and call bind, which finds six
 * child views by id, takes the root itself as settingPage, and passes all of them to the private
 * constructor.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;

public final class FragmentRegisterWhooIdBinding implements ViewBinding {
  /**
   * Same object as settingPage; this reference backs getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnDone;

  @NonNull
  public final TextView idValidation;

  /**
   * A Guideline is a ConstraintLayout positioning helper that is not drawn, so this reference
   * serves to read or move that constraint line rather than to show anything.
   */
  @NonNull
  public final Guideline line;

  @NonNull
  public final ConstraintLayout settingPage;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title2;

  @NonNull
  public final EditText whooId;

  private FragmentRegisterWhooIdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnDone, @NonNull TextView idValidation, @NonNull Guideline line,
      @NonNull ConstraintLayout settingPage, @NonNull TextView title, @NonNull TextView title2,
      @NonNull EditText whooId) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.idValidation = idValidation;
    this.line = line;
    this.settingPage = settingPage;
    this.title = title;
    this.title2 = title2;
    this.whooId = whooId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterWhooIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterWhooIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned View is the layout root, then attaches by hand; a
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_register_whoo_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterWhooIdBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id left in "id" for the error message.
    int id;
    // Lookups run in a fixed order and the first missing view ends the block; a missing title2,
    // for instance, is the one reported even though every view before it was found.
    missingId: {
      id = R.id.btn_done;
      ImageView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.id_validation;
      TextView idValidation = ViewBindings.findChildViewById(rootView, id);
      if (idValidation == null) {
        break missingId;
      }

      id = R.id.line;
      Guideline line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Not looked up by id, because it is the root view itself and findChildViewById searches
      // only beneath the root. It is cast directly instead, which throws ClassCastException if the
      // root is not a ConstraintLayout, and it needs no missing-id check.
      ConstraintLayout settingPage = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.whooId;
      EditText whooId = ViewBindings.findChildViewById(rootView, id);
      if (whooId == null) {
        break missingId;
      }

      // rootView and settingPage are passed as the same object, so getRoot and the settingPage
      // field refer to one view.
      return new FragmentRegisterWhooIdBinding((ConstraintLayout) rootView, btnDone, idValidation,
          line, settingPage, title, title2, whooId);
    }
    // id still holds the last id tried, which is the one whose lookup returned null; its resource
    // name makes the thrown message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
