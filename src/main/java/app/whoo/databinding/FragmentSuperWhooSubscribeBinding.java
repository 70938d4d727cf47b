/*
 * Wraps the inflated fragment_super_whoo_subscribe layout, whose root is a ConstraintLayout, in
 * one object that holds typed references to twenty-nine named views under that root. Both inflate
 * overloads inflate the layout and pass the root to bind. bind looks up every id in a fixed
 * sequence, reports the first missing one by resource name, and otherwise passes all views, in the
 * same order, to the private constructor. Fields are public and final, so callers read the views
 * directly after binding, and getRoot returns the ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;

import com.google.android.material.card.MaterialCardView;

public final class FragmentSuperWhooSubscribeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the inflated root to ConstraintLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView and;

  @NonNull
  public final TextView annual;

  @NonNull
  public final ImageView background;

  /**
   * Read here as an ImageView, while FragmentSuperWhooFeatureListBinding reads close_button as a
   * BottomSheetCloseButton; each layout must supply the class its own binding expects.
   */
  @NonNull
  public final ImageView closeButton;

  /**
   * The three Guidelines are kept as fields like any other view, and bind fails if any of their
   * ids is missing from the layout.
   */
  @NonNull
  public final Guideline contentLine;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView privacy;

  /**
   * Typed as androidx ContentLoadingProgressBar, so a plain ProgressBar at progress_bar fails with
   * ClassCastException inside bind.
   */
  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final TextView subscribe;

  @NonNull
  public final Guideline subscribeButtonLine;

  @NonNull
  public final MaterialCardView subscriptionEveryYear;

  @NonNull
  public final MaterialCardView subscriptionMonthly;

  /**
   * The check and check_frame views are separate FrameLayouts with their own ids, for both the
   * monthly and the yearly options; all four are required.
   */
  @NonNull
  public final FrameLayout subscriptionMonthlyCheck;

  @NonNull
  public final FrameLayout subscriptionMonthlyCheckFrame;

  @NonNull
  public final TextView subscriptionMonthlyPrice;

  @NonNull
  public final FrameLayout subscriptionYearlyCheck;

  @NonNull
  public final FrameLayout subscriptionYearlyCheckFrame;

  /**
   * The subscription_yearly_* views and the later subscription_every_year_* views use different id
   * prefixes, and bind requires every one of them.
   */
  @NonNull
  public final TextView subscriptionYearlyPerMonth;

  @NonNull
  public final TextView subscriptionYearlyPriceAfterDiscount;

  @NonNull
  public final TextView subscriptionYearlyPriceBeforeDiscount;

  @NonNull
  public final TextView terms;

  /**
   * A nested ConstraintLayout that is itself a required view. The terms, privacy and and views are
   * still looked up from rootView, so their depth in the tree does not matter to bind.
   */
  @NonNull
  public final ConstraintLayout termsAndPrivacy;

  /**
   * An ImageView here, although FragmentSuperWhooAppealBinding reads its title id as a TextView.
   */
  @NonNull
  public final ImageView title;

  @NonNull
  public final Guideline titleLine;

  /**
   * This field and the four after it follow titleLine in every list in this class: fields,
   * constructor parameters, assignments, lookups and constructor arguments.
   */
  @NonNull
  public final FrameLayout spwSubInfo;

  @NonNull
  public final TextView subscriptionEveryYearPriceBeforeDiscount;

  @NonNull
  public final TextView subscriptionEveryYearPrice;

  @NonNull
  public final TextView subscriptionEveryYearPriceCharge;

  @NonNull
  public final FrameLayout subscriptionYearlyDiscountFrame;

  /**
   * There are thirty parameters, root first, and many share a type. The call in bind must pass
   * them in exactly this order: swapping two TextViews or FrameLayouts compiles but fills the
   * wrong fields.
   */
  private FragmentSuperWhooSubscribeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView and,
      @NonNull TextView annual, @NonNull ImageView background, @NonNull ImageView closeButton,
      @NonNull Guideline contentLine, @NonNull TextView label, @NonNull TextView privacy,
      @NonNull ContentLoadingProgressBar progressBar, @NonNull TextView subscribe,
      @NonNull Guideline subscribeButtonLine, @NonNull MaterialCardView subscriptionEveryYear,
      @NonNull MaterialCardView subscriptionMonthly,
      @NonNull FrameLayout subscriptionMonthlyCheck,
      @NonNull FrameLayout subscriptionMonthlyCheckFrame,
      @NonNull TextView subscriptionMonthlyPrice, @NonNull FrameLayout subscriptionYearlyCheck,
      @NonNull FrameLayout subscriptionYearlyCheckFrame,
      @NonNull TextView subscriptionYearlyPerMonth,
      @NonNull TextView subscriptionYearlyPriceAfterDiscount,
      @NonNull TextView subscriptionYearlyPriceBeforeDiscount, @NonNull TextView terms,
      @NonNull ConstraintLayout termsAndPrivacy, @NonNull ImageView title,
      @NonNull Guideline titleLine, @NonNull FrameLayout spwSubInfo, @NonNull TextView subscriptionEveryYearPriceBeforeDiscount, @NonNull TextView subscriptionEveryYearPrice, @NonNull TextView subscriptionEveryYearPriceCharge, @NonNull FrameLayout subscriptionYearlyDiscountFrame) {
    this.rootView = rootView;
    this.and = and;
    this.annual = annual;
    this.background = background;
    this.closeButton = closeButton;
    this.contentLine = contentLine;
    this.label = label;
    this.privacy = privacy;
    this.progressBar = progressBar;
    this.subscribe = subscribe;
    this.subscribeButtonLine = subscribeButtonLine;
    this.subscriptionEveryYear = subscriptionEveryYear;
    this.subscriptionMonthly = subscriptionMonthly;
    this.subscriptionMonthlyCheck = subscriptionMonthlyCheck;
    this.subscriptionMonthlyCheckFrame = subscriptionMonthlyCheckFrame;
    this.subscriptionMonthlyPrice = subscriptionMonthlyPrice;
    this.subscriptionYearlyCheck = subscriptionYearlyCheck;
    this.subscriptionYearlyCheckFrame = subscriptionYearlyCheckFrame;
    this.subscriptionYearlyPerMonth = subscriptionYearlyPerMonth;
    this.subscriptionYearlyPriceAfterDiscount = subscriptionYearlyPriceAfterDiscount;
    this.subscriptionYearlyPriceBeforeDiscount = subscriptionYearlyPriceBeforeDiscount;
    this.terms = terms;
    this.termsAndPrivacy = termsAndPrivacy;
    this.title = title;
    this.titleLine = titleLine;
    this.spwSubInfo = spwSubInfo;
    this.subscriptionEveryYearPriceBeforeDiscount = subscriptionEveryYearPriceBeforeDiscount;
    this.subscriptionEveryYearPrice = subscriptionEveryYearPrice;
    this.subscriptionEveryYearPriceCharge = subscriptionEveryYearPriceCharge;
    this.subscriptionYearlyDiscountFrame = subscriptionYearlyDiscountFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns ConstraintLayout rather than View, so callers can use it as one without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentSuperWhooSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root gets no parent-supplied layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuperWhooSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply the root's layout params while
    // still returning the root itself. Attaching is done by hand, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_super_whoo_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuperWhooSubscribeBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id, used in the error below.
    int id;
    // Example: if both subscription_monthly and spw_sub_info are missing, the break fires at
    // subscription_monthly, the twelfth lookup, so the error names only that id. spw_sub_info
    // would be reached at the twenty-fifth.
    missingId: {
      id = R.id.and;
      // findChildViewById is generic, so a view of the wrong class fails at this assignment with
      // ClassCastException, not with the missing-view error.
      TextView and = ViewBindings.findChildViewById(rootView, id);
      if (and == null) {
        break missingId;
      }

      id = R.id.annual;
      TextView annual = ViewBindings.findChildViewById(rootView, id);
      if (annual == null) {
        break missingId;
      }

      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.content_line;
      Guideline contentLine = ViewBindings.findChildViewById(rootView, id);
      if (contentLine == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // A mismatched progress bar class surfaces here as ClassCastException rather than through
      // the missingId path.
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.subscribe;
      TextView subscribe = ViewBindings.findChildViewById(rootView, id);
      if (subscribe == null) {
        break missingId;
      }

      id = R.id.subscribe_button_line;
      Guideline subscribeButtonLine = ViewBindings.findChildViewById(rootView, id);
      if (subscribeButtonLine == null) {
        break missingId;
      }

      id = R.id.subscription_every_year;
      MaterialCardView subscriptionEveryYear = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionEveryYear == null) {
        break missingId;
      }

      id = R.id.subscription_monthly;
      MaterialCardView subscriptionMonthly = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionMonthly == null) {
        break missingId;
      }

      id = R.id.subscription_monthly_check;
      FrameLayout subscriptionMonthlyCheck = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionMonthlyCheck == null) {
        break missingId;
      }

      id = R.id.subscription_monthly_check_frame;
      FrameLayout subscriptionMonthlyCheckFrame = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionMonthlyCheckFrame == null) {
        break missingId;
      }

      id = R.id.subscription_monthly_price;
      TextView subscriptionMonthlyPrice = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionMonthlyPrice == null) {
        break missingId;
      }

      id = R.id.subscription_yearly_check;
      FrameLayout subscriptionYearlyCheck = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionYearlyCheck == null) {
        break missingId;
      }

      id = R.id.subscription_yearly_check_frame;
      FrameLayout subscriptionYearlyCheckFrame = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionYearlyCheckFrame == null) {
        break missingId;
      }

      id = R.id.subscription_yearly_per_month;
      TextView subscriptionYearlyPerMonth = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionYearlyPerMonth == null) {
        break missingId;
      }

      id = R.id.subscription_yearly_price_after_discount;
      TextView subscriptionYearlyPriceAfterDiscount = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionYearlyPriceAfterDiscount == null) {
        break missingId;
      }

      id = R.id.subscription_yearly_price_before_discount;
      TextView subscriptionYearlyPriceBeforeDiscount = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionYearlyPriceBeforeDiscount == null) {
        break missingId;
      }

      id = R.id.terms;
      TextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.terms_and_privacy;
      // Its own children are found by the same rootView search, so this lookup only checks that
      // the container exists.
      ConstraintLayout termsAndPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (termsAndPrivacy == null) {
        break missingId;
      }

      id = R.id.title;
      ImageView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_line;
      Guideline titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      // From here the order leaves the alphabetical run above: these five ids are searched after
      // title_line. A missing one is reported only if every earlier id was found.
      id = R.id.spw_sub_info;
      FrameLayout spwSubInfo = ViewBindings.findChildViewById(rootView, id);
      if (spwSubInfo == null) {
        break missingId;
      }

      id = R.id.subscription_every_year_price_before_discount;
      TextView subscriptionEveryYearPriceBeforeDiscount = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionEveryYearPriceBeforeDiscount == null) {
        break missingId;
      }

      id = R.id.subscription_every_year_price;
      TextView subscriptionEveryYearPrice = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionEveryYearPrice == null) {
        break missingId;
      }

      id = R.id.subscription_every_year_price_charge;
      TextView subscriptionEveryYearPriceCharge = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionEveryYearPriceCharge == null) {
        break missingId;
      }

      // The final lookup; getting past it means all twenty-nine views were found.
      id = R.id.subscription_yearly_discount_frame;
      FrameLayout subscriptionYearlyDiscountFrame = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionYearlyDiscountFrame == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new FragmentSuperWhooSubscribeBinding((ConstraintLayout) rootView, and, annual,
          background, closeButton, contentLine, label, privacy, progressBar, subscribe,
          subscribeButtonLine, subscriptionEveryYear, subscriptionMonthly, subscriptionMonthlyCheck,
          subscriptionMonthlyCheckFrame, subscriptionMonthlyPrice, subscriptionYearlyCheck,
          subscriptionYearlyCheckFrame, subscriptionYearlyPerMonth,
          subscriptionYearlyPriceAfterDiscount, subscriptionYearlyPriceBeforeDiscount, terms,
          termsAndPrivacy, title, titleLine, spwSubInfo, subscriptionEveryYearPriceBeforeDiscount, subscriptionEveryYearPrice, subscriptionEveryYearPriceCharge, subscriptionYearlyDiscountFrame);
    }
    // Only reached through a break, so id holds the first id in the sequence that was not found.
    // getResourceName turns it into the package:type/entry name that ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
