/*
 * Exposes a typed field for every id'd view of the fragment_settings layout, including two nested
 * BottomSheetHandleBinding objects for included layouts, together with a bindable
 * SettingsViewModel. The static inflate and bind factories all funnel into the ViewDataBinding
 * base with R.layout.fragment_settings. The object returned there fills the fields once through
 * the protected constructor. Setting the view model is abstract, so what a new value triggers is
 * defined by the subclass, while the getter only reads the shared field.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.whoo.R;
import app.whoo.ui.component.BottomSheetCloseButton;
import app.whoo.ui.setting.SettingsViewModel;
import com.google.android.material.card.MaterialCardView;

public abstract class FragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addFriend;

  @NonNull
  public final ImageView announce;

  @NonNull
  public final ImageView announceImg;

  @NonNull
  public final TextView announceWhoo;

  @NonNull
  public final CardView appIcon2;

  @NonNull
  public final CardView appIcon3;

  @NonNull
  public final CardView appIcon4;

  /**
   * A view type from the app's own component package rather than a platform widget.
   */
  @NonNull
  public final BottomSheetCloseButton closeButton;

  @NonNull
  public final TextView consecutiveLoginDays;

  @NonNull
  public final ConstraintLayout contents;

  @NonNull
  public final CardView deleteCardView;

  @NonNull
  public final CardView editProfileCardView;

  /**
   * A nested binding for an included layout, not a view; its views are reached through that
   * binding's own fields.
   */
  @NonNull
  public final BottomSheetHandleBinding halfModalBottomSheetHandle;

  /**
   * A second, separate instance of the same included-layout binding type, with its own views.
   */
  @NonNull
  public final BottomSheetHandleBinding handle;

  @NonNull
  public final LinearLayout heartContainer;

  @NonNull
  public final TextView heatInText;

  @NonNull
  public final ImageView icColorful;

  @NonNull
  public final ImageView icCrystal;

  @NonNull
  public final ImageView icDefault;

  @NonNull
  public final ImageView icStone;

  @NonNull
  public final FrameLayout indicator;

  @NonNull
  public final CardView inquiryCardView;

  @NonNull
  public final CardView instagramCardView;

  @NonNull
  public final CardView logoutCardView;

  @NonNull
  public final CardView privacyPolicyCardView;

  /**
   * Only the view reference is held here; this class sets no adapter on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView startDay;

  @NonNull
  public final MaterialCardView superWhooBanner;

  @NonNull
  public final CardView termsCardView;

  @NonNull
  public final CardView twitterCardView;

  @NonNull
  public final CardView whooScheduleCardView;

  @Bindable
  protected SettingsViewModel mViewModel;

  /**
   * Views arrive in alphabetical order of field name. Many share a type (a dozen CardView, several
   * ImageView and TextView), so the caller must keep this exact order, because a swap would still
   * compile and wire the wrong view to a field.
   */
  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView addFriend, ImageView announce, ImageView announceImg, TextView announceWhoo, CardView appIcon2, CardView appIcon3, CardView appIcon4, BottomSheetCloseButton closeButton, TextView consecutiveLoginDays, ConstraintLayout contents, CardView deleteCardView, CardView editProfileCardView, BottomSheetHandleBinding halfModalBottomSheetHandle, BottomSheetHandleBinding handle, LinearLayout heartContainer, TextView heatInText, ImageView icColorful, ImageView icCrystal, ImageView icDefault, ImageView icStone, FrameLayout indicator, CardView inquiryCardView, CardView instagramCardView, CardView logoutCardView, CardView privacyPolicyCardView, RecyclerView recyclerView, TextView startDay, MaterialCardView superWhooBanner, CardView termsCardView, CardView twitterCardView, CardView whooScheduleCardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addFriend = addFriend;
    this.announce = announce;
    this.announceImg = announceImg;
    this.announceWhoo = announceWhoo;
    this.appIcon2 = appIcon2;
    this.appIcon3 = appIcon3;
    this.appIcon4 = appIcon4;
    this.closeButton = closeButton;
    this.consecutiveLoginDays = consecutiveLoginDays;
    this.contents = contents;
    this.deleteCardView = deleteCardView;
    this.editProfileCardView = editProfileCardView;
    this.halfModalBottomSheetHandle = halfModalBottomSheetHandle;
    this.handle = handle;
    this.heartContainer = heartContainer;
    this.heatInText = heatInText;
    this.icColorful = icColorful;
    this.icCrystal = icCrystal;
    this.icDefault = icDefault;
    this.icStone = icStone;
    this.indicator = indicator;
    this.inquiryCardView = inquiryCardView;
    this.instagramCardView = instagramCardView;
    this.logoutCardView = logoutCardView;
    this.privacyPolicyCardView = privacyPolicyCardView;
    this.recyclerView = recyclerView;
    this.startDay = startDay;
    this.superWhooBanner = superWhooBanner;
    this.termsCardView = termsCardView;
    this.twitterCardView = twitterCardView;
    this.whooScheduleCardView = whooScheduleCardView;
  }

  /**
   * Abstract: each subclass decides how storing a new view model updates mViewModel and schedules
   * work.
   */
  public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

  @Nullable
  public SettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component; with attachToRoot true the inflated hierarchy
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_settings through the base, which returns the binding object for
    // that layout.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false attach mean the returned root sits in no view group.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
  }

  public static FragmentSettingsBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_settings, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base lookup returns a ViewDataBinding, narrowed here to this type.
    return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
  }
}
