/*
 * Holds the views of the tabbed friend-list layout: a close button, a tab strip inside a card
 * container, a ViewPager2 and an indicator frame. inflate creates the layout unattached and hands
 * its root to bind. bind finds each child by ID and fails with NullPointerException naming the
 * first one absent.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.whoo.R;
import app.whoo.ui.component.BottomSheetCloseButton;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

public final class FragmentApplyingOnHoldFriendsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomSheetCloseButton closeButton;

  /**
   * contents holds the same view as rootView.
   */
  @NonNull
  public final ConstraintLayout contents;

  @NonNull
  public final FrameLayout indicator;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MaterialCardView tabLayoutContainer;

  private FragmentApplyingOnHoldFriendsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomSheetCloseButton closeButton, @NonNull ConstraintLayout contents,
      @NonNull FrameLayout indicator, @NonNull ViewPager2 pager, @NonNull TabLayout tabLayout,
      @NonNull MaterialCardView tabLayoutContainer) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.contents = contents;
    this.indicator = indicator;
    this.pager = pager;
    this.tabLayout = tabLayout;
    this.tabLayoutContainer = tabLayoutContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApplyingOnHoldFriendsListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplyingOnHoldFriendsListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached; when attachToParent is true the root is added
    // afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_applying_on_hold_friends_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApplyingOnHoldFriendsListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first; a null result breaks out of this block with id still naming the
    // missing view.
    missingId: {
      id = R.id.close_button;
      BottomSheetCloseButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // contents is the root view, cast to ConstraintLayout, so no ID lookup can fail for it.
      ConstraintLayout contents = (ConstraintLayout) rootView;

      id = R.id.indicator;
      FrameLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout_container;
      MaterialCardView tabLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutContainer == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root is cast again for rootView.
      return new FragmentApplyingOnHoldFriendsListBinding((ConstraintLayout) rootView, closeButton,
          contents, indicator, pager, tabLayout, tabLayoutContainer);
    }
    // getResourceName turns the numeric ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
