/*
 * Inflates layout_friend_group_item and holds typed references to its ConstraintLayout root and
 * eight children, among them two Barrier helpers and a CardView. Both inflate overloads end in
 * bind, which looks the eight ids up in order and stops at the first that yields no view, throwing
 * a NullPointerException that names it. Otherwise it returns a binding whose fields are all
 * non-null.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;

public final class LayoutFriendGroupItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout batch;

  @NonNull
  public final TextView batchCount;

  /**
   * Barriers are constraint helpers, not visible content, but they are bound like any other child.
   * A missing one therefore fails bind just as a missing visible view would.
   */
  @NonNull
  public final Barrier chatHorizontalBarrier;

  @NonNull
  public final Barrier chatVerticalBarrier;

  @NonNull
  public final AppCompatTextView displayNameText;

  @NonNull
  public final CardView icon;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView whatsup;

  /**
   * Private, so only bind creates instances, after all eight lookups have succeeded.
   */
  private LayoutFriendGroupItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout batch, @NonNull TextView batchCount,
      @NonNull Barrier chatHorizontalBarrier, @NonNull Barrier chatVerticalBarrier,
      @NonNull AppCompatTextView displayNameText, @NonNull CardView icon,
      @NonNull ImageView imageView, @NonNull ImageView whatsup) {
    this.rootView = rootView;
    this.batch = batch;
    this.batchCount = batchCount;
    this.chatHorizontalBarrier = chatHorizontalBarrier;
    this.chatVerticalBarrier = chatVerticalBarrier;
    this.displayNameText = displayNameText;
    this.icon = icon;
    this.imageView = imageView;
    this.whatsup = whatsup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFriendGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFriendGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params. false keeps the inflated root as the return
    // value, so bind receives it and not the parent; attaching happens below.
    View root = inflater.inflate(R.layout.layout_friend_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFriendGroupItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The order is batch, batch_count, the two barriers, display_name_text, icon, imageView, then
    // whatsup. If only whatsup is absent, seven lookups succeed and the eighth breaks out with id
    // set to R.id.whatsup.
    missingId: {
      id = R.id.batch;
      FrameLayout batch = ViewBindings.findChildViewById(rootView, id);
      if (batch == null) {
        break missingId;
      }

      id = R.id.batch_count;
      TextView batchCount = ViewBindings.findChildViewById(rootView, id);
      if (batchCount == null) {
        break missingId;
      }

      id = R.id.chat_horizontal_barrier;
      Barrier chatHorizontalBarrier = ViewBindings.findChildViewById(rootView, id);
      if (chatHorizontalBarrier == null) {
        break missingId;
      }

      id = R.id.chat_vertical_barrier;
      Barrier chatVerticalBarrier = ViewBindings.findChildViewById(rootView, id);
      if (chatVerticalBarrier == null) {
        break missingId;
      }

      id = R.id.display_name_text;
      AppCompatTextView displayNameText = ViewBindings.findChildViewById(rootView, id);
      if (displayNameText == null) {
        break missingId;
      }

      id = R.id.icon;
      CardView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.whatsup;
      ImageView whatsup = ViewBindings.findChildViewById(rootView, id);
      if (whatsup == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast fails with a ClassCastException.
      return new LayoutFriendGroupItemBinding((ConstraintLayout) rootView, batch, batchCount,
          chatHorizontalBarrier, chatVerticalBarrier, displayNameText, icon, imageView, whatsup);
    }
    // id still holds the value from the failed step, which is turned into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
