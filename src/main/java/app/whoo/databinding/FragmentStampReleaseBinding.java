/*
 * Binds the stamp release layout, a ConstraintLayout root with a close button, an image and a
 * guideline, to typed fields. inflate always inflates unattached, adds the view to the parent
 * itself when asked, and delegates to bind. bind throws, naming the first id it cannot find among
 * the root's children, and takes contents from the root itself rather than from a lookup.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;
import app.whoo.ui.component.BottomSheetCloseButton;

public final class FragmentStampReleaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomSheetCloseButton closeButton;

  @NonNull
  public final ConstraintLayout contents;

  @NonNull
  public final ImageView imageView;

  /**
   * Guideline is a ConstraintLayout helper view; bind finds it by id like any other child, and a
   * missing one fails the same way.
   */
  @NonNull
  public final Guideline line;

  private FragmentStampReleaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomSheetCloseButton closeButton, @NonNull ConstraintLayout contents,
      @NonNull ImageView imageView, @NonNull Guideline line) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.contents = contents;
    this.imageView = imageView;
    this.line = line;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStampReleaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStampReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as this layout's root for bind. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_stamp_release, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStampReleaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_button;
      // Searches only below rootView, never the root itself, which is why contents is taken by
      // casting the root in the next step.
      BottomSheetCloseButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The cast comes after the close_button lookup, so a missing close button is reported before
      // a wrong root type would be.
      ConstraintLayout contents = (ConstraintLayout) rootView;

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.line;
      Guideline line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      return new FragmentStampReleaseBinding((ConstraintLayout) rootView, closeButton, contents,
          imageView, line);
    }
    // The failing lookup's id is turned into its resource name, so the exception message shows
    // which required view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
