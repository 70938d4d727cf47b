/*
 * Wraps the inflated fragment_super_whoo_feature_list layout, whose root is a ScrollView, in one
 * object that holds typed references to twenty-three named views under that root. Both inflate
 * overloads inflate the layout and pass the root to bind. bind resolves each id in alphabetical
 * order, stops at the first one it cannot find and reports it by resource name; if it finds them
 * all, it hands every view to the private constructor. Callers then read the public final fields,
 * and getRoot returns the ScrollView.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;
import app.whoo.ui.component.BottomSheetCloseButton;

import com.google.android.material.card.MaterialCardView;

public final class FragmentSuperWhooFeatureListBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the inflated root to ScrollView, so the layout's top element
   * must be one.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as the app's BottomSheetCloseButton, so the element at close_button must be that class
   * or a subclass. FragmentSuperWhooSubscribeBinding reads the same id as a plain ImageView in its
   * own layout.
   */
  @NonNull
  public final BottomSheetCloseButton closeButton;

  /**
   * Cards, icons and texts come in groups that share an id prefix, such as look_back_whats_up with
   * its _icon and _text ids. Each is a separate required view, found on its own rather than
   * through its card.
   */
  @NonNull
  public final MaterialCardView lookBackWhatsUp;

  @NonNull
  public final ImageView lookBackWhatsUpIcon;

  @NonNull
  public final TextView lookBackWhatsUpText;

  @NonNull
  public final MaterialCardView monitoringSettings;

  @NonNull
  public final ImageView monitoringSettingsIcon;

  @NonNull
  public final TextView monitoringSettingsText;

  @NonNull
  public final ImageView notificationIcon;

  @NonNull
  public final MaterialCardView notificationSettings;

  @NonNull
  public final TextView notificationText;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final MaterialCardView premiumBadge;

  @NonNull
  public final ImageView premiumBadgeIcon;

  /**
   * The only SwitchCompat in this binding; it holds the widget itself and keeps no copy of its
   * checked state.
   */
  @NonNull
  public final SwitchCompat premiumBadgeSwitch;

  @NonNull
  public final TextView premiumBadgeText;

  @NonNull
  public final TextView startSuperWhooText;

  /**
   * The MaterialCardView at whoo_color sits alongside four whoo_color_* option views that are
   * typed as LinearLayout. Changing the class of any of them in the layout needs the matching type
   * changed here and in bind.
   */
  @NonNull
  public final MaterialCardView whooColor;

  @NonNull
  public final ImageView whooColorIcon;

  @NonNull
  public final TextView whooColorIconText;

  @NonNull
  public final LinearLayout whooColorNeon;

  @NonNull
  public final LinearLayout whooColorOriginal;

  @NonNull
  public final LinearLayout whooColorPop;

  @NonNull
  public final LinearLayout whooColorStandard;

  /**
   * The parameters are positional and many share a type. The argument order in bind must match
   * this list exactly: swapping two TextViews still compiles but fills the wrong fields.
   */
  private FragmentSuperWhooFeatureListBinding(@NonNull ScrollView rootView,
      @NonNull BottomSheetCloseButton closeButton, @NonNull MaterialCardView lookBackWhatsUp,
      @NonNull ImageView lookBackWhatsUpIcon, @NonNull TextView lookBackWhatsUpText,
      @NonNull MaterialCardView monitoringSettings, @NonNull ImageView monitoringSettingsIcon,
      @NonNull TextView monitoringSettingsText, @NonNull ImageView notificationIcon,
      @NonNull MaterialCardView notificationSettings, @NonNull TextView notificationText,
      @NonNull TextView pageTitle, @NonNull MaterialCardView premiumBadge,
      @NonNull ImageView premiumBadgeIcon, @NonNull SwitchCompat premiumBadgeSwitch,
      @NonNull TextView premiumBadgeText, @NonNull TextView startSuperWhooText,
      @NonNull MaterialCardView whooColor, @NonNull ImageView whooColorIcon,
      @NonNull TextView whooColorIconText, @NonNull LinearLayout whooColorNeon,
      @NonNull LinearLayout whooColorOriginal, @NonNull LinearLayout whooColorPop,
      @NonNull LinearLayout whooColorStandard) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.lookBackWhatsUp = lookBackWhatsUp;
    this.lookBackWhatsUpIcon = lookBackWhatsUpIcon;
    this.lookBackWhatsUpText = lookBackWhatsUpText;
    this.monitoringSettings = monitoringSettings;
    this.monitoringSettingsIcon = monitoringSettingsIcon;
    this.monitoringSettingsText = monitoringSettingsText;
    this.notificationIcon = notificationIcon;
    this.notificationSettings = notificationSettings;
    this.notificationText = notificationText;
    this.pageTitle = pageTitle;
    this.premiumBadge = premiumBadge;
    this.premiumBadgeIcon = premiumBadgeIcon;
    this.premiumBadgeSwitch = premiumBadgeSwitch;
    this.premiumBadgeText = premiumBadgeText;
    this.startSuperWhooText = startSuperWhooText;
    this.whooColor = whooColor;
    this.whooColorIcon = whooColorIcon;
    this.whooColorIconText = whooColorIconText;
    this.whooColorNeon = whooColorNeon;
    this.whooColorOriginal = whooColorOriginal;
    this.whooColorPop = whooColorPop;
    this.whooColorStandard = whooColorStandard;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns ScrollView rather than ViewBinding's View, so callers can use ScrollView methods
    // without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentSuperWhooFeatureListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root gets no parent-supplied layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuperWhooFeatureListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply the root's layout params while
    // still returning the root itself. Attaching is done by hand below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_super_whoo_feature_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuperWhooFeatureListBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id, used in the error below.
    int id;
    // Example: if premium_badge_switch is absent, the first thirteen lookups succeed and id holds
    // R.id.premium_badge_switch when the break runs. The nine ids after it are never searched.
    missingId: {
      id = R.id.close_button;
      // findChildViewById is generic, so a view of the wrong class fails here with
      // ClassCastException rather than with the missing-view error.
      BottomSheetCloseButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.look_back_whats_up;
      MaterialCardView lookBackWhatsUp = ViewBindings.findChildViewById(rootView, id);
      if (lookBackWhatsUp == null) {
        break missingId;
      }

      id = R.id.look_back_whats_up_icon;
      ImageView lookBackWhatsUpIcon = ViewBindings.findChildViewById(rootView, id);
      if (lookBackWhatsUpIcon == null) {
        break missingId;
      }

      id = R.id.look_back_whats_up_text;
      TextView lookBackWhatsUpText = ViewBindings.findChildViewById(rootView, id);
      if (lookBackWhatsUpText == null) {
        break missingId;
      }

      id = R.id.monitoring_settings;
      MaterialCardView monitoringSettings = ViewBindings.findChildViewById(rootView, id);
      if (monitoringSettings == null) {
        break missingId;
      }

      id = R.id.monitoring_settings_icon;
      ImageView monitoringSettingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (monitoringSettingsIcon == null) {
        break missingId;
      }

      id = R.id.monitoring_settings_text;
      TextView monitoringSettingsText = ViewBindings.findChildViewById(rootView, id);
      if (monitoringSettingsText == null) {
        break missingId;
      }

      id = R.id.notification_icon;
      ImageView notificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      id = R.id.notification_settings;
      MaterialCardView notificationSettings = ViewBindings.findChildViewById(rootView, id);
      if (notificationSettings == null) {
        break missingId;
      }

      id = R.id.notification_text;
      TextView notificationText = ViewBindings.findChildViewById(rootView, id);
      if (notificationText == null) {
        break missingId;
      }

      // page_title is the only view here with no card or icon sharing its prefix; a missing
      // page_title is reported after all three notification_* ids have been found.
      id = R.id.page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.premium_badge;
      MaterialCardView premiumBadge = ViewBindings.findChildViewById(rootView, id);
      if (premiumBadge == null) {
        break missingId;
      }

      id = R.id.premium_badge_icon;
      ImageView premiumBadgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (premiumBadgeIcon == null) {
        break missingId;
      }

      id = R.id.premium_badge_switch;
      // SwitchCompat is the androidx widget, so a plain platform Switch at this id fails the
      // assignment's implicit cast.
      SwitchCompat premiumBadgeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (premiumBadgeSwitch == null) {
        break missingId;
      }

      id = R.id.premium_badge_text;
      TextView premiumBadgeText = ViewBindings.findChildViewById(rootView, id);
      if (premiumBadgeText == null) {
        break missingId;
      }

      id = R.id.start_super_whoo_text;
      TextView startSuperWhooText = ViewBindings.findChildViewById(rootView, id);
      if (startSuperWhooText == null) {
        break missingId;
      }

      id = R.id.whoo_color;
      MaterialCardView whooColor = ViewBindings.findChildViewById(rootView, id);
      if (whooColor == null) {
        break missingId;
      }

      id = R.id.whoo_color_icon;
      ImageView whooColorIcon = ViewBindings.findChildViewById(rootView, id);
      if (whooColorIcon == null) {
        break missingId;
      }

      id = R.id.whoo_color_icon_text;
      TextView whooColorIconText = ViewBindings.findChildViewById(rootView, id);
      if (whooColorIconText == null) {
        break missingId;
      }

      // The four option rows are found under rootView independently of whoo_color, so they need
      // not be nested inside that card for bind to succeed.
      id = R.id.whoo_color_neon;
      LinearLayout whooColorNeon = ViewBindings.findChildViewById(rootView, id);
      if (whooColorNeon == null) {
        break missingId;
      }

      id = R.id.whoo_color_original;
      LinearLayout whooColorOriginal = ViewBindings.findChildViewById(rootView, id);
      if (whooColorOriginal == null) {
        break missingId;
      }

      id = R.id.whoo_color_pop;
      LinearLayout whooColorPop = ViewBindings.findChildViewById(rootView, id);
      if (whooColorPop == null) {
        break missingId;
      }

      // The final lookup; getting past it means all twenty-three views were found.
      id = R.id.whoo_color_standard;
      LinearLayout whooColorStandard = ViewBindings.findChildViewById(rootView, id);
      if (whooColorStandard == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ScrollView; the argument order
      // mirrors the constructor's parameter list.
      return new FragmentSuperWhooFeatureListBinding((ScrollView) rootView, closeButton,
          lookBackWhatsUp, lookBackWhatsUpIcon, lookBackWhatsUpText, monitoringSettings,
          monitoringSettingsIcon, monitoringSettingsText, notificationIcon, notificationSettings,
          notificationText, pageTitle, premiumBadge, premiumBadgeIcon, premiumBadgeSwitch,
          premiumBadgeText, startSuperWhooText, whooColor, whooColorIcon, whooColorIconText,
          whooColorNeon, whooColorOriginal, whooColorPop, whooColorStandard);
    }
    // Only reached through a break, so id is the first id in the sequence that was not found.
    // getResourceName turns it into the package:type/entry name that ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
