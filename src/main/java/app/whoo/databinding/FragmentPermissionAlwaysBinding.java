/*
 * Binds the fragment_permission_always layout, a ConstraintLayout screen with three setting groups
 * (background location permission, GPS and location permission), each with a TextView, an
 * ImageView and a LinearLayout, plus an always button, two Guidelines and a title. inflate builds
 * the tree and hands it to bind, which looks up thirteen ids in a fixed order and throws naming
 * the first one missing. settingPage is not looked up at all: it is the root view itself, so it
 * and getRoot return the same object.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;

public final class FragmentPermissionAlwaysBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView backgroundLocationPermissionDisable;

  @NonNull
  public final ImageView backgroundLocationPermissionEnable;

  @NonNull
  public final LinearLayout backgroundLocationPermissionSetting;

  /**
   * Typed as ConstraintLayout to match the lookup in bind, where the generic result is cast to
   * this type, so another view class under btn_always throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout btnAlways;

  /**
   * Kept like any other required view: bind fails if button_line is absent, even though a
   * Guideline only positions other views.
   */
  @NonNull
  public final Guideline buttonLine;

  @NonNull
  public final TextView gpsDisable;

  @NonNull
  public final ImageView gpsEnable;

  @NonNull
  public final LinearLayout gpsSetting;

  @NonNull
  public final TextView locationPermissionDisable;

  @NonNull
  public final ImageView locationPermissionEnable;

  @NonNull
  public final LinearLayout locationPermissionSetting;

  /**
   * Same object as rootView; bind assigns it from the root without any lookup.
   */
  @NonNull
  public final ConstraintLayout settingPage;

  @NonNull
  public final TextView title;

  @NonNull
  public final Guideline titleLine;

  private FragmentPermissionAlwaysBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView backgroundLocationPermissionDisable,
      @NonNull ImageView backgroundLocationPermissionEnable,
      @NonNull LinearLayout backgroundLocationPermissionSetting,
      @NonNull ConstraintLayout btnAlways, @NonNull Guideline buttonLine,
      @NonNull TextView gpsDisable, @NonNull ImageView gpsEnable,
      @NonNull LinearLayout gpsSetting, @NonNull TextView locationPermissionDisable,
      @NonNull ImageView locationPermissionEnable,
      @NonNull LinearLayout locationPermissionSetting, @NonNull ConstraintLayout settingPage,
      @NonNull TextView title, @NonNull Guideline titleLine) {
    this.rootView = rootView;
    this.backgroundLocationPermissionDisable = backgroundLocationPermissionDisable;
    this.backgroundLocationPermissionEnable = backgroundLocationPermissionEnable;
    this.backgroundLocationPermissionSetting = backgroundLocationPermissionSetting;
    this.btnAlways = btnAlways;
    this.buttonLine = buttonLine;
    this.gpsDisable = gpsDisable;
    this.gpsEnable = gpsEnable;
    this.gpsSetting = gpsSetting;
    this.locationPermissionDisable = locationPermissionDisable;
    this.locationPermissionEnable = locationPermissionEnable;
    this.locationPermissionSetting = locationPermissionSetting;
    this.settingPage = settingPage;
    this.title = title;
    this.titleLine = titleLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPermissionAlwaysBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, with no container layout params, that the caller must attach
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPermissionAlwaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_permission_always, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPermissionAlwaysBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in id.
    int id;
    missingId: {
      id = R.id.background_location_permission_disable;
      // findChildViewById searches rootView's descendants and returns null, instead of throwing,
      // when the id is absent, which the null checks rely on.
      TextView backgroundLocationPermissionDisable = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLocationPermissionDisable == null) {
        break missingId;
      }

      id = R.id.background_location_permission_enable;
      // The assignment casts to ImageView; a view of another type under this id throws
      // ClassCastException here rather than reaching the null check.
      ImageView backgroundLocationPermissionEnable = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLocationPermissionEnable == null) {
        break missingId;
      }

      id = R.id.background_location_permission_setting;
      LinearLayout backgroundLocationPermissionSetting = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLocationPermissionSetting == null) {
        break missingId;
      }

      id = R.id.btn_always;
      ConstraintLayout btnAlways = ViewBindings.findChildViewById(rootView, id);
      if (btnAlways == null) {
        break missingId;
      }

      id = R.id.button_line;
      Guideline buttonLine = ViewBindings.findChildViewById(rootView, id);
      if (buttonLine == null) {
        break missingId;
      }

      id = R.id.gps_disable;
      TextView gpsDisable = ViewBindings.findChildViewById(rootView, id);
      if (gpsDisable == null) {
        break missingId;
      }

      id = R.id.gps_enable;
      ImageView gpsEnable = ViewBindings.findChildViewById(rootView, id);
      if (gpsEnable == null) {
        break missingId;
      }

      id = R.id.gps_setting;
      LinearLayout gpsSetting = ViewBindings.findChildViewById(rootView, id);
      if (gpsSetting == null) {
        break missingId;
      }

      id = R.id.location_permission_disable;
      TextView locationPermissionDisable = ViewBindings.findChildViewById(rootView, id);
      if (locationPermissionDisable == null) {
        break missingId;
      }

      id = R.id.location_permission_enable;
      ImageView locationPermissionEnable = ViewBindings.findChildViewById(rootView, id);
      if (locationPermissionEnable == null) {
        break missingId;
      }

      id = R.id.location_permission_setting;
      LinearLayout locationPermissionSetting = ViewBindings.findChildViewById(rootView, id);
      if (locationPermissionSetting == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so this step never breaks out; id still holds
      // location_permission_setting here but is overwritten before the next check.
      ConstraintLayout settingPage = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_line;
      Guideline titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      // All thirteen looked-up views were found and settingPage is the root, so every field the
      // constructor stores is non-null.
      return new FragmentPermissionAlwaysBinding((ConstraintLayout) rootView,
          backgroundLocationPermissionDisable, backgroundLocationPermissionEnable,
          backgroundLocationPermissionSetting, btnAlways, buttonLine, gpsDisable, gpsEnable,
          gpsSetting, locationPermissionDisable, locationPermissionEnable,
          locationPermissionSetting, settingPage, title, titleLine);
    }
    // Example: with gps_setting absent but gps_enable present, id was last set to
    // R.id.gps_setting, so the message ends in id/gps_setting and later ids such as title are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
