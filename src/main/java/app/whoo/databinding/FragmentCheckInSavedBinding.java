/*
 * Gives typed access to the views of the fragment_check_in_saved layout: a card with an image
 * area, text drawn over the image, a message form and a question icon. bind checks seven child ids
 * in order and stops at the first one that is missing, throwing an exception that names it. When
 * every view is found, it builds an immutable binding. settingPage is the root view, so a lookup
 * cannot fail for it.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;
import app.whoo.common.BlackOutlineTextView;

public final class FragmentCheckInSavedBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView checkInPlaceQuestion;

  @NonNull
  public final CardView checkInSavedCardView;

  @NonNull
  public final ImageView checkInSavedImage;

  @NonNull
  public final ConstraintLayout checkInSavedImageArea;

  @NonNull
  public final TextView checkInSavedText;

  @NonNull
  public final BlackOutlineTextView checkInSavedTextOnImage;

  @NonNull
  public final LinearLayoutCompat messageForm;

  @NonNull
  public final LinearLayoutCompat settingPage;

  /**
   * Reachable only through bind, which guarantees all eight references are set.
   */
  private FragmentCheckInSavedBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView checkInPlaceQuestion, @NonNull CardView checkInSavedCardView,
      @NonNull ImageView checkInSavedImage, @NonNull ConstraintLayout checkInSavedImageArea,
      @NonNull TextView checkInSavedText, @NonNull BlackOutlineTextView checkInSavedTextOnImage,
      @NonNull LinearLayoutCompat messageForm, @NonNull LinearLayoutCompat settingPage) {
    this.rootView = rootView;
    this.checkInPlaceQuestion = checkInPlaceQuestion;
    this.checkInSavedCardView = checkInSavedCardView;
    this.checkInSavedImage = checkInSavedImage;
    this.checkInSavedImageArea = checkInSavedImageArea;
    this.checkInSavedText = checkInSavedText;
    this.checkInSavedTextOnImage = checkInSavedTextOnImage;
    this.messageForm = messageForm;
    this.settingPage = settingPage;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckInSavedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckInSavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but the root is attached only when attachToParent is true.
    // Calling with true and a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_check_in_saved, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckInSavedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in declaration order, so the reported id depends on that order. If both
    // message_form and check_in_saved_text are missing, check_in_saved_text is the one named.
    missingId: {
      id = R.id.check_in_place_question;
      ImageView checkInPlaceQuestion = ViewBindings.findChildViewById(rootView, id);
      if (checkInPlaceQuestion == null) {
        break missingId;
      }

      id = R.id.check_in_saved_card_view;
      CardView checkInSavedCardView = ViewBindings.findChildViewById(rootView, id);
      if (checkInSavedCardView == null) {
        break missingId;
      }

      id = R.id.check_in_saved_image;
      ImageView checkInSavedImage = ViewBindings.findChildViewById(rootView, id);
      if (checkInSavedImage == null) {
        break missingId;
      }

      id = R.id.check_in_saved_image_area;
      ConstraintLayout checkInSavedImageArea = ViewBindings.findChildViewById(rootView, id);
      if (checkInSavedImageArea == null) {
        break missingId;
      }

      id = R.id.check_in_saved_text;
      TextView checkInSavedText = ViewBindings.findChildViewById(rootView, id);
      if (checkInSavedText == null) {
        break missingId;
      }

      id = R.id.check_in_saved_text_on_image;
      // The declared type is the app's own BlackOutlineTextView, so the view under this id must be
      // of that class or a subclass.
      BlackOutlineTextView checkInSavedTextOnImage = ViewBindings.findChildViewById(rootView, id);
      if (checkInSavedTextOnImage == null) {
        break missingId;
      }

      id = R.id.message_form;
      LinearLayoutCompat messageForm = ViewBindings.findChildViewById(rootView, id);
      if (messageForm == null) {
        break missingId;
      }

      // No lookup is needed because the root is the setting page; a root of another type fails the
      // cast with ClassCastException.
      LinearLayoutCompat settingPage = (LinearLayoutCompat) rootView;

      return new FragmentCheckInSavedBinding((LinearLayoutCompat) rootView, checkInPlaceQuestion,
          checkInSavedCardView, checkInSavedImage, checkInSavedImageArea, checkInSavedText,
          checkInSavedTextOnImage, messageForm, settingPage);
    }
    // Converts the stored id to its resource name for the message, so the error shows a readable
    // name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
