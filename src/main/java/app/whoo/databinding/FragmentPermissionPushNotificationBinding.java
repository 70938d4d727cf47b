/*
 * Binds the fragment_permission_push_notification layout: an open-settings control, two TextViews
 * and two Guidelines under a ConstraintLayout root, which is stored twice, as rootView and as
 * settingPage. Both inflate overloads end in bind. bind resolves five ids in a fixed order
 * starting with button_line, and either passes every view to the private constructor or throws a
 * NullPointerException naming the first id not found.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;

public final class FragmentPermissionPushNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline buttonLine;

  /**
   * A ConstraintLayout found under id button_open_settings; bind casts to this type, so a
   * different view class there throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout buttonOpenSettings;

  /**
   * Same object as rootView; it is never looked up by id.
   */
  @NonNull
  public final ConstraintLayout settingPage;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title2;

  @NonNull
  public final Guideline titleLine;

  private FragmentPermissionPushNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline buttonLine, @NonNull ConstraintLayout buttonOpenSettings,
      @NonNull ConstraintLayout settingPage, @NonNull TextView title, @NonNull TextView title2,
      @NonNull Guideline titleLine) {
    this.rootView = rootView;
    this.buttonLine = buttonLine;
    this.buttonOpenSettings = buttonOpenSettings;
    this.settingPage = settingPage;
    this.title = title;
    this.title2 = title2;
    this.titleLine = titleLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPermissionPushNotificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPermissionPushNotificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_permission_push_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPermissionPushNotificationBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in id.
    int id;
    missingId: {
      id = R.id.button_line;
      Guideline buttonLine = ViewBindings.findChildViewById(rootView, id);
      if (buttonLine == null) {
        break missingId;
      }

      id = R.id.button_open_settings;
      ConstraintLayout buttonOpenSettings = ViewBindings.findChildViewById(rootView, id);
      if (buttonOpenSettings == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so the only breaks come from the five id checks
      // around it.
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

      id = R.id.title_line;
      Guideline titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      return new FragmentPermissionPushNotificationBinding((ConstraintLayout) rootView, buttonLine,
          buttonOpenSettings, settingPage, title, title2, titleLine);
    }
    // Example: with the root lacking button_line, the first check breaks out with id still
    // R.id.button_line, so none of the later ids are looked up and the message ends in
    // id/button_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
