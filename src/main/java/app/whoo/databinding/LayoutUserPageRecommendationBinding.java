/*
 * Plain view binding for the recommendation section: inflate loads the layout, and bind checks
 * that the RecyclerView and the title exist under the root before wrapping them together with the
 * root. No data binding runtime is involved, so there are no dirty flags or scheduled rebinds.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;

public final class LayoutUserPageRecommendationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recommendation;

  @NonNull
  public final TextView title;

  private LayoutUserPageRecommendationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recommendation, @NonNull TextView title) {
    this.rootView = rootView;
    this.recommendation = recommendation;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserPageRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserPageRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still lets parent supply layout parameters. The view
    // is added separately only when attachToParent is true, and in that case parent must not be
    // null.
    View root = inflater.inflate(R.layout.layout_user_page_recommendation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserPageRecommendationBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the missing view's
    // id, so the exception below names the first absent view. recommendation is checked before
    // title.
    missingId: {
      id = R.id.recommendation;
      RecyclerView recommendation = ViewBindings.findChildViewById(rootView, id);
      if (recommendation == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast fails.
      return new LayoutUserPageRecommendationBinding((ConstraintLayout) rootView, recommendation,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
