/*
 * Gives typed access to the views of the dialog_preview_media layout: a media pager, close,
 * download and upload controls, a processing overlay with a progress bar, a completion message
 * card, a count display and a reaction area. The static inflate overloads create the view tree and
 * pass it to bind. bind looks up every required child by id and fails fast, naming the missing
 * id's resource, if any child is absent. The resulting object only holds references; it keeps no
 * other state and does not observe or update the views.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.whoo.R;

import com.google.android.material.card.MaterialCardView;

public final class DialogPreviewMediaBinding implements ViewBinding {
  /**
   * Backs getRoot; bind stores the same ConstraintLayout object here and in the public root field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView completeMessage;

  @NonNull
  public final MaterialCardView completeMessageCardView;

  @NonNull
  public final FrameLayout countFrame;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView download;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final ConstraintLayout processingBackground;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The layout's root view itself, not a child; it is the same instance that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView upload;

  @NonNull
  public final ImageView whatsUpBackground;

  @NonNull
  public final TextView whatsUpCount;

  @NonNull
  public final ConstraintLayout whatsUpCountArea;

  @NonNull
  public final LinearLayout whatsupReaction;

  private DialogPreviewMediaBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull TextView completeMessage, @NonNull MaterialCardView completeMessageCardView,
      @NonNull FrameLayout countFrame, @NonNull TextView countText, @NonNull ImageView download,
      @NonNull ViewPager2 pager, @NonNull ConstraintLayout processingBackground,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout root, @NonNull TextView upload,
      @NonNull ImageView whatsUpBackground, @NonNull TextView whatsUpCount,
      @NonNull ConstraintLayout whatsUpCountArea, @NonNull LinearLayout whatsupReaction) {
    this.rootView = rootView;
    this.close = close;
    this.completeMessage = completeMessage;
    this.completeMessageCardView = completeMessageCardView;
    this.countFrame = countFrame;
    this.countText = countText;
    this.download = download;
    this.pager = pager;
    this.processingBackground = processingBackground;
    this.progressBar = progressBar;
    this.root = root;
    this.upload = upload;
    this.whatsUpBackground = whatsUpBackground;
    this.whatsUpCount = whatsUpCount;
    this.whatsUpCountArea = whatsUpCountArea;
    this.whatsupReaction = whatsupReaction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPreviewMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent nothing is attached, and the root's XML layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPreviewMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that the layout's own root comes back, while a
    // given parent still supplies layout params; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.dialog_preview_media, parent, false);
    // Passing true with a null parent calls addView on null and throws NullPointerException, so a
    // parent is required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPreviewMediaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labelled block to the exception below; the block cannot
    // fall through normally because it ends in a return.
    missingId: {
      id = R.id.close;
      // Lookups run in a fixed order and stop at the first miss, so only the first absent view is
      // reported; for example, if download is absent, id still holds R.id.download when the block
      // is left, and pager onwards is never searched.
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.complete_message;
      TextView completeMessage = ViewBindings.findChildViewById(rootView, id);
      if (completeMessage == null) {
        break missingId;
      }

      id = R.id.complete_message_card_view;
      MaterialCardView completeMessageCardView = ViewBindings.findChildViewById(rootView, id);
      if (completeMessageCardView == null) {
        break missingId;
      }

      id = R.id.count_frame;
      FrameLayout countFrame = ViewBindings.findChildViewById(rootView, id);
      if (countFrame == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.download;
      ImageView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.processing_background;
      ConstraintLayout processingBackground = ViewBindings.findChildViewById(rootView, id);
      if (processingBackground == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // No lookup is needed for the root; the cast throws ClassCastException if bind is given a
      // view that is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.upload;
      TextView upload = ViewBindings.findChildViewById(rootView, id);
      if (upload == null) {
        break missingId;
      }

      id = R.id.whats_up_background;
      ImageView whatsUpBackground = ViewBindings.findChildViewById(rootView, id);
      if (whatsUpBackground == null) {
        break missingId;
      }

      id = R.id.whats_up_count;
      TextView whatsUpCount = ViewBindings.findChildViewById(rootView, id);
      if (whatsUpCount == null) {
        break missingId;
      }

      id = R.id.whats_up_count_area;
      ConstraintLayout whatsUpCountArea = ViewBindings.findChildViewById(rootView, id);
      if (whatsUpCountArea == null) {
        break missingId;
      }

      id = R.id.whatsup_reaction;
      LinearLayout whatsupReaction = ViewBindings.findChildViewById(rootView, id);
      if (whatsupReaction == null) {
        break missingId;
      }

      // Reached only when all fourteen child lookups succeeded, so every @NonNull field receives a
      // real view.
      return new DialogPreviewMediaBinding((ConstraintLayout) rootView, close, completeMessage,
          completeMessageCardView, countFrame, countText, download, pager, processingBackground,
          progressBar, root, upload, whatsUpBackground, whatsUpCount, whatsUpCountArea,
          whatsupReaction);
    }
    // getResourceName turns the numeric id into its package:type/name form so that the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
