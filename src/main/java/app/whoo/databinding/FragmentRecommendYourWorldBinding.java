/*
 * Gives typed access to the two views of the fragment_recommend_your_world layout, whose root must
 * be a ConstraintLayout. The inflate overloads build the tree and call bind. bind finds both views
 * by id and builds the binding. If either is absent, it throws a NullPointerException naming that
 * id.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;

public final class FragmentRecommendYourWorldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView checkInSavedText;

  @NonNull
  public final CardView okButton;

  private FragmentRecommendYourWorldBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView checkInSavedText, @NonNull CardView okButton) {
    this.rootView = rootView;
    this.checkInSavedText = checkInSavedText;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendYourWorldBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendYourWorldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the ConstraintLayout root is returned and bound; attaching to
    // parent, which must then be non-null, follows separately.
    View root = inflater.inflate(R.layout.fragment_recommend_your_world, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendYourWorldBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.check_in_saved_text;
      // If check_in_saved_text is missing, the break leaves id on it, so it is named even when
      // ok_button is also absent.
      TextView checkInSavedText = ViewBindings.findChildViewById(rootView, id);
      if (checkInSavedText == null) {
        break missingId;
      }

      id = R.id.ok_button;
      CardView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // The root cast happens only after both lookups succeed; a non-ConstraintLayout root then
      // fails with ClassCastException.
      return new FragmentRecommendYourWorldBinding((ConstraintLayout) rootView, checkInSavedText,
          okButton);
    }
    // Converts the id of the first missing view into its full resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
