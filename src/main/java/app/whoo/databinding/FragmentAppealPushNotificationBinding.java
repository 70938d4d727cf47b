/*
 * Looks up the views of the push-notification appeal layout once and keeps them in final fields.
 * Either inflate overload creates the layout and passes its root to bind. bind finds each required
 * child by ID and throws if any is missing, so a returned instance always has non-null views.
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
import app.whoo.ui.component.BottomSheetCloseButton;

public final class FragmentAppealPushNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout buttonOpenSettings;

  @NonNull
  public final Guideline centerLine;

  @NonNull
  public final BottomSheetCloseButton closeButton;

  @NonNull
  public final ImageView noticeMark;

  @NonNull
  public final ConstraintLayout settingPage;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title2;

  /**
   * settingPage receives the same root view as rootView, so both fields name one ConstraintLayout.
   */
  private FragmentAppealPushNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonOpenSettings, @NonNull Guideline centerLine,
      @NonNull BottomSheetCloseButton closeButton, @NonNull ImageView noticeMark,
      @NonNull ConstraintLayout settingPage, @NonNull TextView title,
      @NonNull TextView title2) {
    this.rootView = rootView;
    this.buttonOpenSettings = buttonOpenSettings;
    this.centerLine = centerLine;
    this.closeButton = closeButton;
    this.noticeMark = noticeMark;
    this.settingPage = settingPage;
    this.title = title;
    this.title2 = title2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppealPushNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppealPushNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView keeps the root as the returned
    // view; passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_appeal_push_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppealPushNotificationBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, on the first missing view, the break leaves it naming
    // that view for the error message; lookups stop at the first failure.
    missingId: {
      id = R.id.button_open_settings;
      ConstraintLayout buttonOpenSettings = ViewBindings.findChildViewById(rootView, id);
      if (buttonOpenSettings == null) {
        break missingId;
      }

      id = R.id.center_line;
      Guideline centerLine = ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.close_button;
      BottomSheetCloseButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.notice_mark;
      ImageView noticeMark = ViewBindings.findChildViewById(rootView, id);
      if (noticeMark == null) {
        break missingId;
      }

      // No lookup is needed here: settingPage is the root itself, cast to ConstraintLayout, which
      // throws ClassCastException if the root is another type.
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

      // Reached only when all six lookups succeeded, so every field gets a non-null view.
      return new FragmentAppealPushNotificationBinding((ConstraintLayout) rootView,
          buttonOpenSettings, centerLine, closeButton, noticeMark, settingPage, title, title2);
    }
    // getResourceName turns the numeric ID into its full resource name, which is appended to the
    // fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
