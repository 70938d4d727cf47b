/*
 * Gives typed access to the request-friend layout's root and seven named descendant views, so
 * callers avoid repeated id lookups. Both inflate overloads end in bind, which looks up every view
 * by id in a fixed order and throws on the first one that is absent. The constructor is private
 * and called only from bind, so every instance has all fields filled. getRoot returns the top
 * ConstraintLayout to serve as the fragment's content view.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;
import app.whoo.ui.component.BottomSheetCloseButton;

import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentRequestFriendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonTextAdd;

  @NonNull
  public final TextView buttonTextFriend;

  @NonNull
  public final BottomSheetCloseButton closeButton;

  @NonNull
  public final TextView friendAddApplicationText;

  @NonNull
  public final FrameLayout indicator;

  @NonNull
  public final FrameLayout requestButton;

  @NonNull
  public final ShapeableImageView userIcon;

  /**
   * Arguments are stored exactly as given; all checks happen in bind before this runs.
   */
  private FragmentRequestFriendBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonTextAdd, @NonNull TextView buttonTextFriend,
      @NonNull BottomSheetCloseButton closeButton, @NonNull TextView friendAddApplicationText,
      @NonNull FrameLayout indicator, @NonNull FrameLayout requestButton,
      @NonNull ShapeableImageView userIcon) {
    this.rootView = rootView;
    this.buttonTextAdd = buttonTextAdd;
    this.buttonTextFriend = buttonTextFriend;
    this.closeButton = closeButton;
    this.friendAddApplicationText = friendAddApplicationText;
    this.indicator = indicator;
    this.requestButton = requestButton;
    this.userIcon = userIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the root gets no container layout params until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets a non-null parent supply layout params, and returns the
    // layout's own root, which bind needs to cast. When attachToParent is true, parent must be
    // non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_request_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestFriendBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A missing view breaks out of this labeled block while id still holds that view's id;
    // reaching the return means all seven were found. Lookups run in the listed order, so if both
    // close_button and user_icon are absent, the message names close_button.
    missingId: {
      id = R.id.button_text_add;
      TextView buttonTextAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonTextAdd == null) {
        break missingId;
      }

      id = R.id.button_text_friend;
      TextView buttonTextFriend = ViewBindings.findChildViewById(rootView, id);
      if (buttonTextFriend == null) {
        break missingId;
      }

      id = R.id.close_button;
      BottomSheetCloseButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.friend_add_application_text;
      TextView friendAddApplicationText = ViewBindings.findChildViewById(rootView, id);
      if (friendAddApplicationText == null) {
        break missingId;
      }

      id = R.id.indicator;
      FrameLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.request_button;
      FrameLayout requestButton = ViewBindings.findChildViewById(rootView, id);
      if (requestButton == null) {
        break missingId;
      }

      id = R.id.user_icon;
      ShapeableImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentRequestFriendBinding((ConstraintLayout) rootView, buttonTextAdd,
          buttonTextFriend, closeButton, friendAddApplicationText, indicator, requestButton,
          userIcon);
    }
    // Converts the numeric id into its resource name in package:type/entry form, so the exception
    // names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
