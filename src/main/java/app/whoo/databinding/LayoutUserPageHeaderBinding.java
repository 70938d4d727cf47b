/*
 * Declares the typed data-binding handle for the user page header layout: it holds final
 * references to the header's buttons, count labels, icons, images and guidelines, and offers
 * static factories that produce one. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.layout_user_page_header, and every bind overload
 * ends in ViewDataBinding.bind with the same layout id. In both cases the concrete subclass
 * registered for that layout locates the views. Overloads without a component argument substitute
 * DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.whoo.R;
import app.whoo.ui.common.SuperEllipsizedImage;
import app.whoo.ui.common.SuperEllipsizedMaterialButton;

/**
 * Abstract, so callers only see the view fields; the subclass finds each view and passes it to the
 * protected constructor below.
 */
public abstract class LayoutUserPageHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout buttonsContainer;

  @NonNull
  public final SuperEllipsizedMaterialButton chatButton;

  @NonNull
  public final TextView count1;

  @NonNull
  public final TextView count1Sub;

  @NonNull
  public final Guideline guidelineVertical1;

  @NonNull
  public final Guideline guidelineVertical2;

  @NonNull
  public final ConstraintLayout iconCount1;

  @NonNull
  public final ConstraintLayout iconCount2;

  @NonNull
  public final ConstraintLayout iconCount3;

  @NonNull
  public final TextView iconCountCount1;

  @NonNull
  public final TextView iconCountCount3;

  @NonNull
  public final ImageView iconCountIcon1;

  @NonNull
  public final ImageView iconCountIcon2;

  @NonNull
  public final ImageView iconCountIcon3;

  @NonNull
  public final ConstraintLayout iconCountsContainer;

  @NonNull
  public final SuperEllipsizedImage myImage;

  @NonNull
  public final TextView relationText;

  @NonNull
  public final SuperEllipsizedMaterialButton settingButton;

  @NonNull
  public final SuperEllipsizedMaterialButton subtractButton;

  @NonNull
  public final TextView textView;

  @NonNull
  public final SuperEllipsizedImage userImage;

  @NonNull
  public final ImageView userMeIcon;

  @NonNull
  public final TextView userMeText;

  /**
   * Views arrive in parameter order and are stored unchanged. _localFieldCount goes to
   * ViewDataBinding as the number of observable fields the binding tracks; the subclass passes
   * zero.
   */
  protected LayoutUserPageHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout buttonsContainer, SuperEllipsizedMaterialButton chatButton, TextView count1,
      TextView count1Sub, Guideline guidelineVertical1, Guideline guidelineVertical2,
      ConstraintLayout iconCount1, ConstraintLayout iconCount2, ConstraintLayout iconCount3,
      TextView iconCountCount1, TextView iconCountCount3, ImageView iconCountIcon1,
      ImageView iconCountIcon2, ImageView iconCountIcon3, ConstraintLayout iconCountsContainer,
      SuperEllipsizedImage myImage, TextView relationText, SuperEllipsizedMaterialButton settingButton,
      SuperEllipsizedMaterialButton subtractButton, TextView textView, SuperEllipsizedImage userImage,
      ImageView userMeIcon, TextView userMeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonsContainer = buttonsContainer;
    this.chatButton = chatButton;
    this.count1 = count1;
    this.count1Sub = count1Sub;
    this.guidelineVertical1 = guidelineVertical1;
    this.guidelineVertical2 = guidelineVertical2;
    this.iconCount1 = iconCount1;
    this.iconCount2 = iconCount2;
    this.iconCount3 = iconCount3;
    this.iconCountCount1 = iconCountCount1;
    this.iconCountCount3 = iconCountCount3;
    this.iconCountIcon1 = iconCountIcon1;
    this.iconCountIcon2 = iconCountIcon2;
    this.iconCountIcon3 = iconCountIcon3;
    this.iconCountsContainer = iconCountsContainer;
    this.myImage = myImage;
    this.relationText = relationText;
    this.settingButton = settingButton;
    this.subtractButton = subtractButton;
    this.textView = textView;
    this.userImage = userImage;
    this.userMeIcon = userMeIcon;
    this.userMeText = userMeText;
  }

  @NonNull
  public static LayoutUserPageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, so binding adapters installed through
    // DataBindingUtil.setDefaultComponent apply to this header.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutUserPageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutUserPageHeaderBinding>inflateInternal(inflater, R.layout.layout_user_page_header, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutUserPageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the header root gets no layout parameters
    // from a container until the caller adds it to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutUserPageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false here matches the single-argument inflate: the returned root is
    // detached and the caller owns adding it.
    return ViewDataBinding.<LayoutUserPageHeaderBinding>inflateInternal(inflater, R.layout.layout_user_page_header, null, false, component);
  }

  public static LayoutUserPageHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutUserPageHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the lookup by R.layout.layout_user_page_header returning this layout's
    // binding class, so view must be the root of that layout.
    return (LayoutUserPageHeaderBinding)bind(component, view, R.layout.layout_user_page_header);
  }
}
