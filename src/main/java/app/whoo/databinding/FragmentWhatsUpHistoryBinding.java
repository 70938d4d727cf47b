/*
 * Looks up the six required child views of the fragment_whats_up_history layout and keeps them in
 * final fields together with the root. inflate builds the layout and passes it to bind. bind
 * searches for each view by ID in a fixed order and throws on the first one it cannot find.
 * Instances are only created through bind, so every field refers to a view that was found.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;

import com.google.android.material.card.MaterialCardView;

public final class FragmentWhatsUpHistoryBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout closeView;

  @NonNull
  public final Button download;

  @NonNull
  public final TextView emptyImage;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialCardView saveMessage;

  private FragmentWhatsUpHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout closeView, @NonNull Button download, @NonNull TextView emptyImage,
      @NonNull ImageView image, @NonNull ProgressBar progressBar,
      @NonNull MaterialCardView saveMessage) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.download = download;
    this.emptyImage = emptyImage;
    this.image = image;
    this.progressBar = progressBar;
    this.saveMessage = saveMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWhatsUpHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root is not added to any container.
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach set to false and then adds the root itself, so attachToParent true
   * needs a non-null parent or addView throws NullPointerException.
   */
  @NonNull
  public static FragmentWhatsUpHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_whats_up_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWhatsUpHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_view;
      FrameLayout closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.download;
      Button download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.empty_image;
      TextView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.save_message;
      MaterialCardView saveMessage = ViewBindings.findChildViewById(rootView, id);
      if (saveMessage == null) {
        break missingId;
      }

      return new FragmentWhatsUpHistoryBinding((ConstraintLayout) rootView, closeView, download,
          emptyImage, image, progressBar, saveMessage);
    }
    // Turns the missing ID into its resource name for the message; for example, a tree without the
    // download button reports the resource name of R.id.download.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
