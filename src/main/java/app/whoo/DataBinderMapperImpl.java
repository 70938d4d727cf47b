/*
 * Maps Android layout resource ids and root-view tags to data binding objects for 46 layouts. A
 * layout id is first turned by INTERNAL_LAYOUT_ID_LOOKUP into a small index from 1 to 46, and
 * getDataBinder switches on that index. The root view's tag must then equal one exact string
 * before the matching binding class is constructed. getLayoutId runs the reverse path, from tag to
 * layout id, through InnerLayoutIdLookup, and convertBrIdToString names variable ids through
 * InnerBrLookup. Every table is static, filled once in a static initializer and only read
 * afterwards. collectDependencies hands one further mapper back to the caller.
 */
package app.whoo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.whoo.databinding.CustomViewMyLocationButtonBindingImpl;
import app.whoo.databinding.DialogYourWorldCountdownBindingImpl;
import app.whoo.databinding.FragmentAcceptFriendBindingImpl;
import app.whoo.databinding.FragmentAddFriendBindingImpl;
import app.whoo.databinding.FragmentAutoCheckInMenuBindingImpl;
import app.whoo.databinding.FragmentBrowsedTodayBindingImpl;
import app.whoo.databinding.FragmentCategoryBindingImpl;
import app.whoo.databinding.FragmentCheckInFriendsListBindingImpl;
import app.whoo.databinding.FragmentGhostModeBindingImpl;
import app.whoo.databinding.FragmentMapOptionBindingImpl;
import app.whoo.databinding.FragmentMapsBindingImpl;
import app.whoo.databinding.FragmentMapsFriendListBindingImpl;
import app.whoo.databinding.FragmentMessageListBindingImpl;
import app.whoo.databinding.FragmentMyPageBindingImpl;
import app.whoo.databinding.FragmentPopsBindingImpl;
import app.whoo.databinding.FragmentPrivacyPolicyBindingImpl;
import app.whoo.databinding.FragmentRenewalMyPageBindingImpl;
import app.whoo.databinding.FragmentSearchFriendBindingImpl;
import app.whoo.databinding.FragmentSettingFriendListBindingImpl;
import app.whoo.databinding.FragmentSettingsBindingImpl;
import app.whoo.databinding.FragmentSettingsYourWorldDetailBindingImpl;
import app.whoo.databinding.FragmentSettingsZenlyMigrationBindingImpl;
import app.whoo.databinding.FragmentSetupLocationPermissionBindingImpl;
import app.whoo.databinding.FragmentSetupNotificationPermissionBindingImpl;
import app.whoo.databinding.FragmentShareQrCodeBindingImpl;
import app.whoo.databinding.FragmentStampSheetBindingImpl;
import app.whoo.databinding.FragmentTermsBindingImpl;
import app.whoo.databinding.FragmentUserPageBindingImpl;
import app.whoo.databinding.ItemSearchEditTextBindingImpl;
import app.whoo.databinding.LayoutAccountListItemBindingImpl;
import app.whoo.databinding.LayoutAddFriendListItemBindingImpl;
import app.whoo.databinding.LayoutApplyingFriendListItemBindingImpl;
import app.whoo.databinding.LayoutAuthInfoConfirmListItemBindingImpl;
import app.whoo.databinding.LayoutCategoryListItemBindingImpl;
import app.whoo.databinding.LayoutCheckInFriendListItemBindingImpl;
import app.whoo.databinding.LayoutFriendListItemBindingImpl;
import app.whoo.databinding.LayoutLinkPreviewItemBindingImpl;
import app.whoo.databinding.LayoutMapNavigationViewBindingImpl;
import app.whoo.databinding.LayoutMapsFriendListRecommendsItemBindingImpl;
import app.whoo.databinding.LayoutNewMessageItemBindingImpl;
import app.whoo.databinding.LayoutRecommendedFriendItemBindingImpl;
import app.whoo.databinding.LayoutSettingAboutListItemBindingImpl;
import app.whoo.databinding.LayoutSettingBlockListItemBindingImpl;
import app.whoo.databinding.LayoutUserPageFriendListItemBindingImpl;
import app.whoo.databinding.LayoutUserPageHeaderBindingImpl;
import app.whoo.databinding.LayoutUserPageRecommendationItemBindingImpl;
import java.lang.IllegalArgumentException;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves a layout resource id and the tag on its inflated root view to the binding class of one
 * of this module's data binding layouts. A null return means the layout is not one of these.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The indices run from 1 through 46 with no gaps and no 0, because SparseIntArray.get returns 0
   * for a missing key and getDataBinder treats 0 as not one of these layouts. Each index is used
   * twice: as a value stored in INTERNAL_LAYOUT_ID_LOOKUP and as a case label in getDataBinder. A
   * new layout needs a new index, a put in the static block and a case. An index with a put but no
   * case falls out of the switch to the null return.
   */
  private static final int LAYOUT_CUSTOMVIEWMYLOCATIONBUTTON = 1;

  private static final int LAYOUT_DIALOGYOURWORLDCOUNTDOWN = 2;

  private static final int LAYOUT_FRAGMENTACCEPTFRIEND = 3;

  private static final int LAYOUT_FRAGMENTADDFRIEND = 4;

  private static final int LAYOUT_FRAGMENTAUTOCHECKINMENU = 5;

  private static final int LAYOUT_FRAGMENTBROWSEDTODAY = 6;

  private static final int LAYOUT_FRAGMENTCATEGORY = 7;

  private static final int LAYOUT_FRAGMENTCHECKINFRIENDSLIST = 8;

  private static final int LAYOUT_FRAGMENTGHOSTMODE = 9;

  private static final int LAYOUT_FRAGMENTMAPOPTION = 10;

  private static final int LAYOUT_FRAGMENTMAPS = 11;

  private static final int LAYOUT_FRAGMENTMAPSFRIENDLIST = 12;

  private static final int LAYOUT_FRAGMENTMESSAGELIST = 13;

  private static final int LAYOUT_FRAGMENTMYPAGE = 14;

  private static final int LAYOUT_FRAGMENTPOPS = 15;

  private static final int LAYOUT_FRAGMENTPRIVACYPOLICY = 16;

  private static final int LAYOUT_FRAGMENTRENEWALMYPAGE = 17;

  private static final int LAYOUT_FRAGMENTSEARCHFRIEND = 18;

  private static final int LAYOUT_FRAGMENTSETTINGFRIENDLIST = 19;

  private static final int LAYOUT_FRAGMENTSETTINGS = 20;

  private static final int LAYOUT_FRAGMENTSETTINGSYOURWORLDDETAIL = 21;

  private static final int LAYOUT_FRAGMENTSETTINGSZENLYMIGRATION = 22;

  private static final int LAYOUT_FRAGMENTSETUPLOCATIONPERMISSION = 23;

  private static final int LAYOUT_FRAGMENTSETUPNOTIFICATIONPERMISSION = 24;

  private static final int LAYOUT_FRAGMENTSHAREQRCODE = 25;

  private static final int LAYOUT_FRAGMENTSTAMPSHEET = 26;

  private static final int LAYOUT_FRAGMENTTERMS = 27;

  private static final int LAYOUT_FRAGMENTUSERPAGE = 28;

  private static final int LAYOUT_ITEMSEARCHEDITTEXT = 29;

  private static final int LAYOUT_LAYOUTACCOUNTLISTITEM = 30;

  private static final int LAYOUT_LAYOUTADDFRIENDLISTITEM = 31;

  private static final int LAYOUT_LAYOUTAPPLYINGFRIENDLISTITEM = 32;

  private static final int LAYOUT_LAYOUTAUTHINFOCONFIRMLISTITEM = 33;

  private static final int LAYOUT_LAYOUTCATEGORYLISTITEM = 34;

  private static final int LAYOUT_LAYOUTCHECKINFRIENDLISTITEM = 35;

  private static final int LAYOUT_LAYOUTFRIENDLISTITEM = 36;

  private static final int LAYOUT_LAYOUTLINKPREVIEWITEM = 37;

  private static final int LAYOUT_LAYOUTMAPNAVIGATIONVIEW = 38;

  private static final int LAYOUT_LAYOUTMAPSFRIENDLISTRECOMMENDSITEM = 39;

  private static final int LAYOUT_LAYOUTNEWMESSAGEITEM = 40;

  private static final int LAYOUT_LAYOUTRECOMMENDEDFRIENDITEM = 41;

  private static final int LAYOUT_LAYOUTSETTINGABOUTLISTITEM = 42;

  private static final int LAYOUT_LAYOUTSETTINGBLOCKLISTITEM = 43;

  private static final int LAYOUT_LAYOUTUSERPAGEFRIENDLISTITEM = 44;

  private static final int LAYOUT_LAYOUTUSERPAGEHEADER = 45;

  /**
   * 46 is the highest index and equals the number of puts in the static block below. The same
   * number is the initial capacity given to INTERNAL_LAYOUT_ID_LOOKUP and to
   * InnerLayoutIdLookup.sKeys. Those capacities are only sizing hints, so a 47th entry would still
   * be stored once the container grows.
   */
  private static final int LAYOUT_LAYOUTUSERPAGERECOMMENDATIONITEM = 46;

  /**
   * Translates an R.layout resource id into the compact index above, so that getDataBinder can
   * switch on small constants. A resource id is an int assigned by the resource build, not a small
   * index. Missing keys read back as 0. SparseIntArray keeps its keys sorted and finds them by
   * binary search, so a get over 46 keys takes about 6 comparisons, and neither side is boxed into
   * an Integer.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(46);

  static {
    // Runs once when the class is initialized, before any method can read the table. The order of
    // the puts does not matter, because SparseIntArray sorts its keys itself. A duplicate resource
    // id would overwrite the earlier entry and leave one index with no layout that leads to it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_view_my_location_button, LAYOUT_CUSTOMVIEWMYLOCATIONBUTTON);
    // The resource name ends in an underscore, so the tag matched for it in getDataBinder has two
    // underscores before the trailing 0. The key in InnerLayoutIdLookup has the same two
    // underscores. Renaming this layout means changing all three places together.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_your_world_countdown_, LAYOUT_DIALOGYOURWORLDCOUNTDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_accept_friend, LAYOUT_FRAGMENTACCEPTFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_friend, LAYOUT_FRAGMENTADDFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auto_check_in_menu, LAYOUT_FRAGMENTAUTOCHECKINMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_browsed_today, LAYOUT_FRAGMENTBROWSEDTODAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category, LAYOUT_FRAGMENTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_check_in_friends_list, LAYOUT_FRAGMENTCHECKINFRIENDSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ghost_mode, LAYOUT_FRAGMENTGHOSTMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_map_option, LAYOUT_FRAGMENTMAPOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_maps, LAYOUT_FRAGMENTMAPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_maps_friend_list, LAYOUT_FRAGMENTMAPSFRIENDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_list, LAYOUT_FRAGMENTMESSAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_page, LAYOUT_FRAGMENTMYPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pops, LAYOUT_FRAGMENTPOPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_privacy_policy, LAYOUT_FRAGMENTPRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_renewal_my_page, LAYOUT_FRAGMENTRENEWALMYPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_friend, LAYOUT_FRAGMENTSEARCHFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_friend_list, LAYOUT_FRAGMENTSETTINGFRIENDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_your_world_detail, LAYOUT_FRAGMENTSETTINGSYOURWORLDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_zenly_migration, LAYOUT_FRAGMENTSETTINGSZENLYMIGRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setup_location_permission, LAYOUT_FRAGMENTSETUPLOCATIONPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setup_notification_permission, LAYOUT_FRAGMENTSETUPNOTIFICATIONPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share_qr_code, LAYOUT_FRAGMENTSHAREQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stamp_sheet, LAYOUT_FRAGMENTSTAMPSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terms, LAYOUT_FRAGMENTTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_page, LAYOUT_FRAGMENTUSERPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_edit_text, LAYOUT_ITEMSEARCHEDITTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_account_list_item, LAYOUT_LAYOUTACCOUNTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_add_friend_list_item, LAYOUT_LAYOUTADDFRIENDLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_applying_friend_list_item, LAYOUT_LAYOUTAPPLYINGFRIENDLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_auth_info_confirm_list_item, LAYOUT_LAYOUTAUTHINFOCONFIRMLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_category_list_item, LAYOUT_LAYOUTCATEGORYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_check_in_friend_list_item, LAYOUT_LAYOUTCHECKINFRIENDLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_friend_list_item, LAYOUT_LAYOUTFRIENDLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_link_preview_item, LAYOUT_LAYOUTLINKPREVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_map_navigation_view, LAYOUT_LAYOUTMAPNAVIGATIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_maps_friend_list_recommends_item, LAYOUT_LAYOUTMAPSFRIENDLISTRECOMMENDSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_new_message_item, LAYOUT_LAYOUTNEWMESSAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_recommended_friend_item, LAYOUT_LAYOUTRECOMMENDEDFRIENDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_setting_about_list_item, LAYOUT_LAYOUTSETTINGABOUTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_setting_block_list_item, LAYOUT_LAYOUTSETTINGBLOCKLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_user_page_friend_list_item, LAYOUT_LAYOUTUSERPAGEFRIENDLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_user_page_header, LAYOUT_LAYOUTUSERPAGEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_user_page_recommendation_item, LAYOUT_LAYOUTUSERPAGERECOMMENDATIONITEM);
  }

  /**
   * Builds the binding for a single inflated root view. The layout id selects the case, and the
   * view's tag then confirms that the view came from that layout before the binding constructor is
   * called with the component and the view. For example, R.layout.fragment_maps reads back as 11.
   * Case LAYOUT_FRAGMENTMAPS then checks for the tag "layout/fragment_maps_0" and, on a match,
   * returns a new FragmentMapsBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any int is accepted here, including 0 or a negative id. Anything not put in the static block
    // reads back as 0 and skips the whole block below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The tag is read only after this test passes. An unknown layout id therefore never throws,
    // even for a view with no tag; only layouts in the table demand a tag.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The two tag failures differ in type and message. A missing tag on a known layout fails
      // here with a plain RuntimeException. A tag that is present but different ends in an
      // IllegalArgumentException naming the layout and the received tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: compare the tag to one fixed string, return a new binding
      // on a match, and otherwise throw. No case falls through or returns null. Once a known index
      // reaches this switch, the result is either a binding or an exception.
      switch(localizedLayoutId) {
        case  LAYOUT_CUSTOMVIEWMYLOCATIONBUTTON: {
          // The literal is the receiver of equals, so a tag of any type is accepted without a
          // cast. A non-String tag such as an Integer simply compares unequal and ends in the
          // exception below. The match is exact and case-sensitive, so
          // "layout/custom_view_my_location_button_1" would be rejected.
          if ("layout/custom_view_my_location_button_0".equals(tag)) {
            return new CustomViewMyLocationButtonBindingImpl(component, view);
          }
          // The message joins the received tag by string concatenation, which uses its string
          // form, so the exception shows what the view actually carried.
          throw new IllegalArgumentException("The tag for custom_view_my_location_button is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGYOURWORLDCOUNTDOWN: {
          if ("layout/dialog_your_world_countdown__0".equals(tag)) {
            return new DialogYourWorldCountdownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_your_world_countdown_ is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCEPTFRIEND: {
          if ("layout/fragment_accept_friend_0".equals(tag)) {
            return new FragmentAcceptFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_accept_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDFRIEND: {
          if ("layout/fragment_add_friend_0".equals(tag)) {
            return new FragmentAddFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTOCHECKINMENU: {
          if ("layout/fragment_auto_check_in_menu_0".equals(tag)) {
            return new FragmentAutoCheckInMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auto_check_in_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBROWSEDTODAY: {
          if ("layout/fragment_browsed_today_0".equals(tag)) {
            return new FragmentBrowsedTodayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_browsed_today is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORY: {
          if ("layout/fragment_category_0".equals(tag)) {
            return new FragmentCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_category is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHECKINFRIENDSLIST: {
          if ("layout/fragment_check_in_friends_list_0".equals(tag)) {
            return new FragmentCheckInFriendsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_check_in_friends_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGHOSTMODE: {
          if ("layout/fragment_ghost_mode_0".equals(tag)) {
            return new FragmentGhostModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ghost_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAPOPTION: {
          if ("layout/fragment_map_option_0".equals(tag)) {
            return new FragmentMapOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_map_option is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAPS: {
          if ("layout/fragment_maps_0".equals(tag)) {
            return new FragmentMapsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_maps is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAPSFRIENDLIST: {
          // fragment_maps and fragment_maps_friend_list are separate cases with separate tags.
          // Because equals compares whole strings, a tag that merely starts like another layout's
          // tag never matches it.
          if ("layout/fragment_maps_friend_list_0".equals(tag)) {
            return new FragmentMapsFriendListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_maps_friend_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGELIST: {
          if ("layout/fragment_message_list_0".equals(tag)) {
            return new FragmentMessageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYPAGE: {
          if ("layout/fragment_my_page_0".equals(tag)) {
            return new FragmentMyPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOPS: {
          if ("layout/fragment_pops_0".equals(tag)) {
            return new FragmentPopsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pops is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRIVACYPOLICY: {
          if ("layout/fragment_privacy_policy_0".equals(tag)) {
            return new FragmentPrivacyPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_privacy_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRENEWALMYPAGE: {
          if ("layout/fragment_renewal_my_page_0".equals(tag)) {
            return new FragmentRenewalMyPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_renewal_my_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHFRIEND: {
          if ("layout/fragment_search_friend_0".equals(tag)) {
            return new FragmentSearchFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGFRIENDLIST: {
          if ("layout/fragment_setting_friend_list_0".equals(tag)) {
            return new FragmentSettingFriendListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_friend_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGSYOURWORLDDETAIL: {
          if ("layout/fragment_settings_your_world_detail_0".equals(tag)) {
            return new FragmentSettingsYourWorldDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings_your_world_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGSZENLYMIGRATION: {
          if ("layout/fragment_settings_zenly_migration_0".equals(tag)) {
            return new FragmentSettingsZenlyMigrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings_zenly_migration is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETUPLOCATIONPERMISSION: {
          if ("layout/fragment_setup_location_permission_0".equals(tag)) {
            return new FragmentSetupLocationPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setup_location_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETUPNOTIFICATIONPERMISSION: {
          if ("layout/fragment_setup_notification_permission_0".equals(tag)) {
            return new FragmentSetupNotificationPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setup_notification_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHAREQRCODE: {
          if ("layout/fragment_share_qr_code_0".equals(tag)) {
            return new FragmentShareQrCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_share_qr_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTAMPSHEET: {
          if ("layout/fragment_stamp_sheet_0".equals(tag)) {
            return new FragmentStampSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stamp_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTERMS: {
          if ("layout/fragment_terms_0".equals(tag)) {
            return new FragmentTermsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_terms is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERPAGE: {
          if ("layout/fragment_user_page_0".equals(tag)) {
            return new FragmentUserPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHEDITTEXT: {
          if ("layout/item_search_edit_text_0".equals(tag)) {
            return new ItemSearchEditTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_edit_text is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTACCOUNTLISTITEM: {
          if ("layout/layout_account_list_item_0".equals(tag)) {
            return new LayoutAccountListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_account_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTADDFRIENDLISTITEM: {
          if ("layout/layout_add_friend_list_item_0".equals(tag)) {
            return new LayoutAddFriendListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_add_friend_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTAPPLYINGFRIENDLISTITEM: {
          if ("layout/layout_applying_friend_list_item_0".equals(tag)) {
            return new LayoutApplyingFriendListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_applying_friend_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTAUTHINFOCONFIRMLISTITEM: {
          if ("layout/layout_auth_info_confirm_list_item_0".equals(tag)) {
            return new LayoutAuthInfoConfirmListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_auth_info_confirm_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCATEGORYLISTITEM: {
          if ("layout/layout_category_list_item_0".equals(tag)) {
            return new LayoutCategoryListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_category_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCHECKINFRIENDLISTITEM: {
          if ("layout/layout_check_in_friend_list_item_0".equals(tag)) {
            return new LayoutCheckInFriendListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_check_in_friend_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFRIENDLISTITEM: {
          if ("layout/layout_friend_list_item_0".equals(tag)) {
            return new LayoutFriendListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_friend_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLINKPREVIEWITEM: {
          if ("layout/layout_link_preview_item_0".equals(tag)) {
            return new LayoutLinkPreviewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_link_preview_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMAPNAVIGATIONVIEW: {
          if ("layout/layout_map_navigation_view_0".equals(tag)) {
            return new LayoutMapNavigationViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_map_navigation_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMAPSFRIENDLISTRECOMMENDSITEM: {
          if ("layout/layout_maps_friend_list_recommends_item_0".equals(tag)) {
            return new LayoutMapsFriendListRecommendsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_maps_friend_list_recommends_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNEWMESSAGEITEM: {
          if ("layout/layout_new_message_item_0".equals(tag)) {
            return new LayoutNewMessageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_new_message_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRECOMMENDEDFRIENDITEM: {
          if ("layout/layout_recommended_friend_item_0".equals(tag)) {
            return new LayoutRecommendedFriendItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_recommended_friend_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSETTINGABOUTLISTITEM: {
          if ("layout/layout_setting_about_list_item_0".equals(tag)) {
            return new LayoutSettingAboutListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_setting_about_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSETTINGBLOCKLISTITEM: {
          if ("layout/layout_setting_block_list_item_0".equals(tag)) {
            return new LayoutSettingBlockListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_setting_block_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUSERPAGEFRIENDLISTITEM: {
          if ("layout/layout_user_page_friend_list_item_0".equals(tag)) {
            return new LayoutUserPageFriendListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_user_page_friend_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUSERPAGEHEADER: {
          if ("layout/layout_user_page_header_0".equals(tag)) {
            return new LayoutUserPageHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_user_page_header is invalid. Received: " + tag);
        }
        // This is the last case, index 46. The switch has no default, so an index with no case
        // would leave the switch and reach the null return below.
        case  LAYOUT_LAYOUTUSERPAGERECOMMENDATIONITEM: {
          if ("layout/layout_user_page_recommendation_item_0".equals(tag)) {
            return new LayoutUserPageRecommendationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_user_page_recommendation_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that read back as 0 from the table, since every case above
    // either returns or throws.
    return null;
  }

  /**
   * Variant for a layout inflated into several root views, passed in as an array. Null or empty
   * input returns null before any lookup is made.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view overload, so the same ids are recognized, and an
    // unknown id returns null here too.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view is inspected. A null element at index 0 would throw a
      // NullPointerException from getTag.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch holds no cases. For every layout in the table, the method still returns null
      // once the tag check passes, and it throws only when the first view has no tag.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverses getDataBinder's tag check by turning a root-view tag back into its R.layout id. A
   * null tag and a tag missing from InnerLayoutIdLookup both give 0, so 0 is the one "unknown"
   * answer a caller has to test for. For example, "layout/fragment_terms_0" yields
   * R.layout.fragment_terms, while "layout/fragment_terms" without the suffix yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map holds boxed Integers. Testing for null before the conditional unboxes the value
    // avoids a NullPointerException on a missing key.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name registered for a variable id, or null for any id outside 0 to 4, such as 5 or
   * -1, because SparseArray.get returns null for a missing key. For example, 4 yields "viewModel".
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new one-element list on every call, holding a new instance of the base adapters
   * mapper from the androidx data binding library. The list is built per call and not kept in any
   * field, so changing it does not affect later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The names of the variable ids of BR.
   */
  private static class InnerBrLookup {
    /**
     * Indexed by variable id. The capacity of 5 matches the five puts below, which cover ids 0
     * through 4 with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Id 0 is registered like the others, so convertBrIdToString(0) returns "_all" rather than
      // null.
      sKeys.put(0, "_all");
      sKeys.put(1, "displayName");
      sKeys.put(2, "friendsNumber");
      sKeys.put(3, "imageUrl");
      sKeys.put(4, "viewModel");
    }
  }

  /**
   * Root view tags to layout ids; the keys match the tags compared in getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keyed by the exact tag strings that getDataBinder compares against, each mapped to an
     * R.layout id. Lookups are whole-string and case-sensitive, so a tag that differs by one
     * character maps to nothing and getLayoutId answers 0.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(46);

    static {
      // Each entry has a twin in INTERNAL_LAYOUT_ID_LOOKUP and a case in getDataBinder. For
      // example, "layout/layout_user_page_header_0" gives R.layout.layout_user_page_header, the
      // other table turns that into 45, and case 45 accepts the same tag. A tag changed in only
      // one of these places breaks that round trip.
      sKeys.put("layout/custom_view_my_location_button_0", R.layout.custom_view_my_location_button);
      sKeys.put("layout/dialog_your_world_countdown__0", R.layout.dialog_your_world_countdown_);
      sKeys.put("layout/fragment_accept_friend_0", R.layout.fragment_accept_friend);
      sKeys.put("layout/fragment_add_friend_0", R.layout.fragment_add_friend);
      sKeys.put("layout/fragment_auto_check_in_menu_0", R.layout.fragment_auto_check_in_menu);
      sKeys.put("layout/fragment_browsed_today_0", R.layout.fragment_browsed_today);
      sKeys.put("layout/fragment_category_0", R.layout.fragment_category);
      sKeys.put("layout/fragment_check_in_friends_list_0", R.layout.fragment_check_in_friends_list);
      sKeys.put("layout/fragment_ghost_mode_0", R.layout.fragment_ghost_mode);
      sKeys.put("layout/fragment_map_option_0", R.layout.fragment_map_option);
      sKeys.put("layout/fragment_maps_0", R.layout.fragment_maps);
      sKeys.put("layout/fragment_maps_friend_list_0", R.layout.fragment_maps_friend_list);
      sKeys.put("layout/fragment_message_list_0", R.layout.fragment_message_list);
      sKeys.put("layout/fragment_my_page_0", R.layout.fragment_my_page);
      sKeys.put("layout/fragment_pops_0", R.layout.fragment_pops);
      sKeys.put("layout/fragment_privacy_policy_0", R.layout.fragment_privacy_policy);
      sKeys.put("layout/fragment_renewal_my_page_0", R.layout.fragment_renewal_my_page);
      sKeys.put("layout/fragment_search_friend_0", R.layout.fragment_search_friend);
      sKeys.put("layout/fragment_setting_friend_list_0", R.layout.fragment_setting_friend_list);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_settings_your_world_detail_0", R.layout.fragment_settings_your_world_detail);
      sKeys.put("layout/fragment_settings_zenly_migration_0", R.layout.fragment_settings_zenly_migration);
      sKeys.put("layout/fragment_setup_location_permission_0", R.layout.fragment_setup_location_permission);
      sKeys.put("layout/fragment_setup_notification_permission_0", R.layout.fragment_setup_notification_permission);
      sKeys.put("layout/fragment_share_qr_code_0", R.layout.fragment_share_qr_code);
      sKeys.put("layout/fragment_stamp_sheet_0", R.layout.fragment_stamp_sheet);
      sKeys.put("layout/fragment_terms_0", R.layout.fragment_terms);
      sKeys.put("layout/fragment_user_page_0", R.layout.fragment_user_page);
      sKeys.put("layout/item_search_edit_text_0", R.layout.item_search_edit_text);
      sKeys.put("layout/layout_account_list_item_0", R.layout.layout_account_list_item);
      sKeys.put("layout/layout_add_friend_list_item_0", R.layout.layout_add_friend_list_item);
      sKeys.put("layout/layout_applying_friend_list_item_0", R.layout.layout_applying_friend_list_item);
      sKeys.put("layout/layout_auth_info_confirm_list_item_0", R.layout.layout_auth_info_confirm_list_item);
      sKeys.put("layout/layout_category_list_item_0", R.layout.layout_category_list_item);
      sKeys.put("layout/layout_check_in_friend_list_item_0", R.layout.layout_check_in_friend_list_item);
      sKeys.put("layout/layout_friend_list_item_0", R.layout.layout_friend_list_item);
      sKeys.put("layout/layout_link_preview_item_0", R.layout.layout_link_preview_item);
      sKeys.put("layout/layout_map_navigation_view_0", R.layout.layout_map_navigation_view);
      sKeys.put("layout/layout_maps_friend_list_recommends_item_0", R.layout.layout_maps_friend_list_recommends_item);
      sKeys.put("layout/layout_new_message_item_0", R.layout.layout_new_message_item);
      sKeys.put("layout/layout_recommended_friend_item_0", R.layout.layout_recommended_friend_item);
      sKeys.put("layout/layout_setting_about_list_item_0", R.layout.layout_setting_about_list_item);
      sKeys.put("layout/layout_setting_block_list_item_0", R.layout.layout_setting_block_list_item);
      sKeys.put("layout/layout_user_page_friend_list_item_0", R.layout.layout_user_page_friend_list_item);
      sKeys.put("layout/layout_user_page_header_0", R.layout.layout_user_page_header);
      sKeys.put("layout/layout_user_page_recommendation_item_0", R.layout.layout_user_page_recommendation_item);
    }
  }
}
