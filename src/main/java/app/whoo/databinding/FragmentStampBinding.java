/*
 * Binds the stamp screen layout, rooted in a CoordinatorLayout, to typed final fields for its
 * stamp areas, pager and tab indicator, message form, map navigation, send counters, reactions and
 * an included bottom sheet handle. inflate always inflates without attaching, adds the view to the
 * parent itself when asked, then calls bind. bind resolves every child in a fixed order inside a
 * labeled block. The first lookup that returns null ends the block, and the method throws with
 * that id's resource name, so a binding is never built with a missing view. The root also serves
 * as stampModal.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.whoo.R;
import app.whoo.common.BlackOutlineTextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

public final class FragmentStampBinding implements ViewBinding {
  /**
   * Also stored in stampModal; both refer to the root passed to bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView cameraSwitchRecyclerView;

  @NonNull
  public final ConstraintLayout centerStampArea;

  @NonNull
  public final ConstraintLayout contents;

  @NonNull
  public final TextView displayNameOnMap;

  @NonNull
  public final MaterialCardView displayNameOnMapPanel;

  @NonNull
  public final FrameLayout indicator;

  @NonNull
  public final TabLayout indicatorTab;

  @NonNull
  public final ImageView mapNavigation;

  @NonNull
  public final MaterialCardView mapNavigationArea;

  @NonNull
  public final LinearLayoutCompat messageForm;

  @NonNull
  public final LinearLayoutCompat messageFormTopArea;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final LinearLayoutCompat settingsItemScrollView;

  @NonNull
  public final ConstraintLayout spreadStampArea;

  @NonNull
  public final ConstraintLayout stampArea;

  /**
   * Nested binding built from the included handle view, not the raw View.
   */
  @NonNull
  public final BottomSheetHandleBinding stampBottomSheetHandle;

  /**
   * Not a child: bind assigns the root view itself here, so stampModal and getRoot() are the same
   * object.
   */
  @NonNull
  public final CoordinatorLayout stampModal;

  @NonNull
  public final BlackOutlineTextView stampSendCount;

  @NonNull
  public final BlackOutlineTextView stampSendCountHalf;

  @NonNull
  public final TextView textInMessageForm;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView userIconImage;

  @NonNull
  public final RecyclerView whatsOnYouReactionList;

  @NonNull
  public final MaterialCardView whatsOnYouReactionPanel;

  /**
   * Parameter order differs from the field declaration order, with descriptionText and
   * userIconImage coming last. bind, the only caller, must pass arguments in exactly this order.
   */
  private FragmentStampBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView cameraSwitchRecyclerView,
      @NonNull ConstraintLayout centerStampArea, @NonNull ConstraintLayout contents,
      @NonNull TextView displayNameOnMap, @NonNull MaterialCardView displayNameOnMapPanel,
      @NonNull FrameLayout indicator, @NonNull TabLayout indicatorTab,
      @NonNull ImageView mapNavigation, @NonNull MaterialCardView mapNavigationArea,
      @NonNull LinearLayoutCompat messageForm, @NonNull LinearLayoutCompat messageFormTopArea,
      @NonNull ViewPager2 pager, @NonNull LinearLayoutCompat settingsItemScrollView,
      @NonNull ConstraintLayout spreadStampArea, @NonNull ConstraintLayout stampArea,
      @NonNull BottomSheetHandleBinding stampBottomSheetHandle,
      @NonNull CoordinatorLayout stampModal, @NonNull BlackOutlineTextView stampSendCount,
      @NonNull BlackOutlineTextView stampSendCountHalf, @NonNull TextView textInMessageForm,
      @NonNull RecyclerView whatsOnYouReactionList,
      @NonNull MaterialCardView whatsOnYouReactionPanel, @NonNull TextView descriptionText,
      @NonNull ImageView userIconImage) {
    // Fields are assigned by name, so the order here can differ from the signature without effect.
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.userIconImage = userIconImage;
    this.cameraSwitchRecyclerView = cameraSwitchRecyclerView;
    this.centerStampArea = centerStampArea;
    this.contents = contents;
    this.displayNameOnMap = displayNameOnMap;
    this.displayNameOnMapPanel = displayNameOnMapPanel;
    this.indicator = indicator;
    this.indicatorTab = indicatorTab;
    this.mapNavigation = mapNavigation;
    this.mapNavigationArea = mapNavigationArea;
    this.messageForm = messageForm;
    this.messageFormTopArea = messageFormTopArea;
    this.pager = pager;
    this.settingsItemScrollView = settingsItemScrollView;
    this.spreadStampArea = spreadStampArea;
    this.stampArea = stampArea;
    this.stampBottomSheetHandle = stampBottomSheetHandle;
    this.stampModal = stampModal;
    this.stampSendCount = stampSendCount;
    this.stampSendCountHalf = stampSendCountHalf;
    this.textInMessageForm = textInMessageForm;
    this.whatsOnYouReactionList = whatsOnYouReactionList;
    this.whatsOnYouReactionPanel = whatsOnYouReactionPanel;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStampBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater does not apply the layout params declared on the XML root
    // element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated view itself. Passing true would return
    // parent, which bind could not treat as this layout's root.
    View root = inflater.inflate(R.layout.fragment_stamp, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStampBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves id set and breaks here, so the reported id is the first missing
    // one in this lookup order, not in field order.
    missingId: {
      id = R.id.camera_switch_recycler_view;
      // findChildViewById searches the root's descendants but not the root. Its result is cast to
      // the declared local type, so a view of another class under this id throws
      // ClassCastException rather than the missing-id error.
      RecyclerView cameraSwitchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cameraSwitchRecyclerView == null) {
        break missingId;
      }

      id = R.id.center_stamp_area;
      ConstraintLayout centerStampArea = ViewBindings.findChildViewById(rootView, id);
      if (centerStampArea == null) {
        break missingId;
      }

      id = R.id.contents;
      // Here contents is a child found by id, unlike stampModal, which is the root.
      ConstraintLayout contents = ViewBindings.findChildViewById(rootView, id);
      if (contents == null) {
        break missingId;
      }

      id = R.id.display_name_on_map;
      TextView displayNameOnMap = ViewBindings.findChildViewById(rootView, id);
      if (displayNameOnMap == null) {
        break missingId;
      }

      id = R.id.display_name_on_map_panel;
      MaterialCardView displayNameOnMapPanel = ViewBindings.findChildViewById(rootView, id);
      if (displayNameOnMapPanel == null) {
        break missingId;
      }

      id = R.id.indicator;
      FrameLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.indicator_tab;
      TabLayout indicatorTab = ViewBindings.findChildViewById(rootView, id);
      if (indicatorTab == null) {
        break missingId;
      }

      id = R.id.map_navigation;
      ImageView mapNavigation = ViewBindings.findChildViewById(rootView, id);
      if (mapNavigation == null) {
        break missingId;
      }

      id = R.id.map_navigation_area;
      MaterialCardView mapNavigationArea = ViewBindings.findChildViewById(rootView, id);
      if (mapNavigationArea == null) {
        break missingId;
      }

      id = R.id.message_form;
      LinearLayoutCompat messageForm = ViewBindings.findChildViewById(rootView, id);
      if (messageForm == null) {
        break missingId;
      }

      id = R.id.message_form_top_area;
      LinearLayoutCompat messageFormTopArea = ViewBindings.findChildViewById(rootView, id);
      if (messageFormTopArea == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.settings_item_scroll_view;
      LinearLayoutCompat settingsItemScrollView = ViewBindings.findChildViewById(rootView, id);
      if (settingsItemScrollView == null) {
        break missingId;
      }

      id = R.id.spread_stamp_area;
      ConstraintLayout spreadStampArea = ViewBindings.findChildViewById(rootView, id);
      if (spreadStampArea == null) {
        break missingId;
      }

      id = R.id.stamp_area;
      ConstraintLayout stampArea = ViewBindings.findChildViewById(rootView, id);
      if (stampArea == null) {
        break missingId;
      }

      id = R.id.stamp_bottom_sheet_handle;
      // Found as a plain View because it is an included layout. The nested binding is created only
      // after the null check, so BottomSheetHandleBinding.bind is never handed null.
      View stampBottomSheetHandle = ViewBindings.findChildViewById(rootView, id);
      if (stampBottomSheetHandle == null) {
        break missingId;
      }
      BottomSheetHandleBinding binding_stampBottomSheetHandle = BottomSheetHandleBinding.bind(stampBottomSheetHandle);

      // The root cast sits mid-sequence. A wrong root type surfaces as ClassCastException only
      // after the lookups above have succeeded; a missing id earlier in the order is reported
      // first.
      CoordinatorLayout stampModal = (CoordinatorLayout) rootView;

      id = R.id.stamp_send_count;
      // Declared as the app's BlackOutlineTextView, so the view under stamp_send_count must be
      // that class, or the assignment throws ClassCastException.
      BlackOutlineTextView stampSendCount = ViewBindings.findChildViewById(rootView, id);
      if (stampSendCount == null) {
        break missingId;
      }

      id = R.id.stamp_send_count_half;
      BlackOutlineTextView stampSendCountHalf = ViewBindings.findChildViewById(rootView, id);
      if (stampSendCountHalf == null) {
        break missingId;
      }

      // description_text and user_icon_image are resolved before text_in_message_form. When
      // several of these are missing, the error names whichever comes first in this order.
      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.user_icon_image;
      ImageView userIconImage = ViewBindings.findChildViewById(rootView, id);
      if (userIconImage == null) {
        break missingId;
      }

      id = R.id.text_in_message_form;
      TextView textInMessageForm = ViewBindings.findChildViewById(rootView, id);
      if (textInMessageForm == null) {
        break missingId;
      }

      id = R.id.whats_on_you_reaction_list;
      RecyclerView whatsOnYouReactionList = ViewBindings.findChildViewById(rootView, id);
      if (whatsOnYouReactionList == null) {
        break missingId;
      }

      id = R.id.whats_on_you_reaction_panel;
      MaterialCardView whatsOnYouReactionPanel = ViewBindings.findChildViewById(rootView, id);
      if (whatsOnYouReactionPanel == null) {
        break missingId;
      }

      // Argument order must match the constructor exactly. Many neighbouring parameters share
      // ConstraintLayout, LinearLayoutCompat, MaterialCardView or TextView types, so exchanging,
      // say, centerStampArea and contents still compiles but assigns the wrong views.
      return new FragmentStampBinding((CoordinatorLayout) rootView, cameraSwitchRecyclerView,
          centerStampArea, contents, displayNameOnMap, displayNameOnMapPanel, indicator,
          indicatorTab, mapNavigation, mapNavigationArea, messageForm, messageFormTopArea, pager,
          settingsItemScrollView, spreadStampArea, stampArea, binding_stampBottomSheetHandle,
          stampModal, stampSendCount, stampSendCountHalf, textInMessageForm,
          whatsOnYouReactionList, whatsOnYouReactionPanel, descriptionText, userIconImage);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException. Callers that catch it get the full resource name of the
    // first missing view, and no partly filled binding escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
