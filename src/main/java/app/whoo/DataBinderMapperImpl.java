package app.whoo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.whoo.databinding.AlertDialogForceUpdateBindingImpl;
import app.whoo.databinding.AlertDialogRecommendUpdateBindingImpl;
import app.whoo.databinding.CustomViewMyLocationButtonBindingImpl;
import app.whoo.databinding.DialogFragmentMapRenderTypeBindingImpl;
import app.whoo.databinding.FragmentAcceptFriendBindingImpl;
import app.whoo.databinding.FragmentApplyForFriendBindingImpl;
import app.whoo.databinding.FragmentDeleteAccountBindingImpl;
import app.whoo.databinding.FragmentEditUserNameBindingImpl;
import app.whoo.databinding.FragmentEditWhooIdBindingImpl;
import app.whoo.databinding.FragmentFriendListBindingImpl;
import app.whoo.databinding.FragmentFriendQrMenuBindingImpl;
import app.whoo.databinding.FragmentLogoutBindingImpl;
import app.whoo.databinding.FragmentMaintenanceBindingImpl;
import app.whoo.databinding.FragmentMapsBindingImpl;
import app.whoo.databinding.FragmentMapsFriendListBindingImpl;
import app.whoo.databinding.FragmentMyPageBindingImpl;
import app.whoo.databinding.FragmentMyQrBindingImpl;
import app.whoo.databinding.FragmentPrivacyPolicyBindingImpl;
import app.whoo.databinding.FragmentProfileEditBindingImpl;
import app.whoo.databinding.FragmentRestrictedStartBindingImpl;
import app.whoo.databinding.FragmentRestrictingBindingImpl;
import app.whoo.databinding.FragmentSearchFriendBindingImpl;
import app.whoo.databinding.FragmentSettingsBindingImpl;
import app.whoo.databinding.FragmentSetupLocationPermissionBindingImpl;
import app.whoo.databinding.FragmentSetupNotificationPermissionBindingImpl;
import app.whoo.databinding.FragmentShareQrCodeBindingImpl;
import app.whoo.databinding.FragmentStampSheetBindingImpl;
import app.whoo.databinding.FragmentStartBindingImpl;
import app.whoo.databinding.FragmentTermsBindingImpl;
import app.whoo.databinding.ItemSearchEditTextBindingImpl;
import app.whoo.databinding.LayoutFriendListItemBindingImpl;
import app.whoo.databinding.LayoutUserPageHeaderBindingImpl;
import app.whoo.databinding.LayoutUserPageRecommendationItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves a layout resource id and the tag on its inflated root view to the binding class for one
 * of this module's 33 layouts. A null return means the layout is not one of these.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run densely from 1 to 33. SparseIntArray.get returns 0 for a missing key, so 0 must
   * stay free to mean "not a layout of this module." Adding a layout takes a new constant here, a
   * put in the static block, a switch case and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ALERTDIALOGFORCEUPDATE = 1;

  private static final int LAYOUT_ALERTDIALOGRECOMMENDUPDATE = 2;

  private static final int LAYOUT_CUSTOMVIEWMYLOCATIONBUTTON = 3;

  private static final int LAYOUT_DIALOGFRAGMENTMAPRENDERTYPE = 4;

  private static final int LAYOUT_FRAGMENTACCEPTFRIEND = 5;

  private static final int LAYOUT_FRAGMENTAPPLYFORFRIEND = 6;

  private static final int LAYOUT_FRAGMENTDELETEACCOUNT = 7;

  private static final int LAYOUT_FRAGMENTEDITUSERNAME = 8;

  private static final int LAYOUT_FRAGMENTEDITWHOOID = 9;

  private static final int LAYOUT_FRAGMENTFRIENDLIST = 10;

  private static final int LAYOUT_FRAGMENTFRIENDQRMENU = 11;

  private static final int LAYOUT_FRAGMENTLOGOUT = 12;

  private static final int LAYOUT_FRAGMENTMAINTENANCE = 13;

  private static final int LAYOUT_FRAGMENTMAPS = 14;

  private static final int LAYOUT_FRAGMENTMAPSFRIENDLIST = 15;

  private static final int LAYOUT_FRAGMENTMYPAGE = 16;

  private static final int LAYOUT_FRAGMENTMYQR = 17;

  private static final int LAYOUT_FRAGMENTPRIVACYPOLICY = 18;

  private static final int LAYOUT_FRAGMENTPROFILEEDIT = 19;

  private static final int LAYOUT_FRAGMENTRESTRICTEDSTART = 20;

  private static final int LAYOUT_FRAGMENTRESTRICTING = 21;

  private static final int LAYOUT_FRAGMENTSEARCHFRIEND = 22;

  private static final int LAYOUT_FRAGMENTSETTINGS = 23;

  private static final int LAYOUT_FRAGMENTSETUPLOCATIONPERMISSION = 24;

  private static final int LAYOUT_FRAGMENTSETUPNOTIFICATIONPERMISSION = 25;

  private static final int LAYOUT_FRAGMENTSHAREQRCODE = 26;

  private static final int LAYOUT_FRAGMENTSTAMPSHEET = 27;

  private static final int LAYOUT_FRAGMENTSTART = 28;

  private static final int LAYOUT_FRAGMENTTERMS = 29;

  private static final int LAYOUT_ITEMSEARCHEDITTEXT = 30;

  private static final int LAYOUT_LAYOUTFRIENDLISTITEM = 31;

  private static final int LAYOUT_LAYOUTUSERPAGEHEADER = 32;

  private static final int LAYOUT_LAYOUTUSERPAGERECOMMENDATIONITEM = 33;

  /**
   * The capacity of 33 matches the number of layouts. It is only the starting size, and the array
   * grows if more entries are put.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(33);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_dialog_force_update, LAYOUT_ALERTDIALOGFORCEUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_dialog_recommend_update, LAYOUT_ALERTDIALOGRECOMMENDUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_view_my_location_button, LAYOUT_CUSTOMVIEWMYLOCATIONBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_map_render_type, LAYOUT_DIALOGFRAGMENTMAPRENDERTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_accept_friend, LAYOUT_FRAGMENTACCEPTFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_apply_for_friend, LAYOUT_FRAGMENTAPPLYFORFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delete_account, LAYOUT_FRAGMENTDELETEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_user_name, LAYOUT_FRAGMENTEDITUSERNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_whoo_id, LAYOUT_FRAGMENTEDITWHOOID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_friend_list, LAYOUT_FRAGMENTFRIENDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_friend_qr_menu, LAYOUT_FRAGMENTFRIENDQRMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_logout, LAYOUT_FRAGMENTLOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_maintenance, LAYOUT_FRAGMENTMAINTENANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_maps, LAYOUT_FRAGMENTMAPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_maps_friend_list, LAYOUT_FRAGMENTMAPSFRIENDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_page, LAYOUT_FRAGMENTMYPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_qr, LAYOUT_FRAGMENTMYQR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_privacy_policy, LAYOUT_FRAGMENTPRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_edit, LAYOUT_FRAGMENTPROFILEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_restricted_start, LAYOUT_FRAGMENTRESTRICTEDSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_restricting, LAYOUT_FRAGMENTRESTRICTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_friend, LAYOUT_FRAGMENTSEARCHFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setup_location_permission, LAYOUT_FRAGMENTSETUPLOCATIONPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setup_notification_permission, LAYOUT_FRAGMENTSETUPNOTIFICATIONPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share_qr_code, LAYOUT_FRAGMENTSHAREQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stamp_sheet, LAYOUT_FRAGMENTSTAMPSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_start, LAYOUT_FRAGMENTSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terms, LAYOUT_FRAGMENTTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_edit_text, LAYOUT_ITEMSEARCHEDITTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_friend_list_item, LAYOUT_LAYOUTFRIENDLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_user_page_header, LAYOUT_LAYOUTUSERPAGEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_user_page_recommendation_item, LAYOUT_LAYOUTUSERPAGERECOMMENDATIONITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from outside this module maps to 0. It skips the whole block and ends in the
    // null return below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts this mapper knows. An unknown layout with an untagged
      // view still returns null instead of throwing.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows the same rule. The tag must equal exactly "layout/<layout name>_0", and
      // any other non-null tag throws. For example, layoutId fragment_maps with tag
      // "layout/fragment_maps_0" builds a FragmentMapsBindingImpl, while the same id with tag
      // "layout/fragment_start_0" throws IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_ALERTDIALOGFORCEUPDATE: {
          // equals is called on the literal, not on tag, and tag is already known to be non-null.
          // A tag that is not a String compares unequal and reaches the throw.
          if ("layout/alert_dialog_force_update_0".equals(tag)) {
            return new AlertDialogForceUpdateBindingImpl(component, view);
          }
          // A mismatched tag fails loudly here rather than returning null. So a view whose tag
          // belongs to another layout is never bound with the wrong binding class.
          throw new IllegalArgumentException("The tag for alert_dialog_force_update is invalid. Received: " + tag);
        }
        case  LAYOUT_ALERTDIALOGRECOMMENDUPDATE: {
          if ("layout/alert_dialog_recommend_update_0".equals(tag)) {
            return new AlertDialogRecommendUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alert_dialog_recommend_update is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMVIEWMYLOCATIONBUTTON: {
          if ("layout/custom_view_my_location_button_0".equals(tag)) {
            return new CustomViewMyLocationButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_view_my_location_button is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTMAPRENDERTYPE: {
          if ("layout/dialog_fragment_map_render_type_0".equals(tag)) {
            return new DialogFragmentMapRenderTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_map_render_type is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCEPTFRIEND: {
          if ("layout/fragment_accept_friend_0".equals(tag)) {
            return new FragmentAcceptFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_accept_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPLYFORFRIEND: {
          if ("layout/fragment_apply_for_friend_0".equals(tag)) {
            return new FragmentApplyForFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_apply_for_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDELETEACCOUNT: {
          if ("layout/fragment_delete_account_0".equals(tag)) {
            return new FragmentDeleteAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_delete_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITUSERNAME: {
          if ("layout/fragment_edit_user_name_0".equals(tag)) {
            return new FragmentEditUserNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_user_name is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITWHOOID: {
          if ("layout/fragment_edit_whoo_id_0".equals(tag)) {
            return new FragmentEditWhooIdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_whoo_id is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFRIENDLIST: {
          if ("layout/fragment_friend_list_0".equals(tag)) {
            return new FragmentFriendListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_friend_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFRIENDQRMENU: {
          if ("layout/fragment_friend_qr_menu_0".equals(tag)) {
            return new FragmentFriendQrMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_friend_qr_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGOUT: {
          if ("layout/fragment_logout_0".equals(tag)) {
            return new FragmentLogoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_logout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINTENANCE: {
          if ("layout/fragment_maintenance_0".equals(tag)) {
            return new FragmentMaintenanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_maintenance is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAPS: {
          if ("layout/fragment_maps_0".equals(tag)) {
            return new FragmentMapsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_maps is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAPSFRIENDLIST: {
          if ("layout/fragment_maps_friend_list_0".equals(tag)) {
            return new FragmentMapsFriendListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_maps_friend_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYPAGE: {
          if ("layout/fragment_my_page_0".equals(tag)) {
            return new FragmentMyPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYQR: {
          if ("layout/fragment_my_qr_0".equals(tag)) {
            return new FragmentMyQrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_qr is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRIVACYPOLICY: {
          if ("layout/fragment_privacy_policy_0".equals(tag)) {
            return new FragmentPrivacyPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_privacy_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILEEDIT: {
          if ("layout/fragment_profile_edit_0".equals(tag)) {
            return new FragmentProfileEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESTRICTEDSTART: {
          if ("layout/fragment_restricted_start_0".equals(tag)) {
            return new FragmentRestrictedStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_restricted_start is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESTRICTING: {
          if ("layout/fragment_restricting_0".equals(tag)) {
            return new FragmentRestrictingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_restricting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHFRIEND: {
          if ("layout/fragment_search_friend_0".equals(tag)) {
            return new FragmentSearchFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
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
        case  LAYOUT_FRAGMENTSTART: {
          if ("layout/fragment_start_0".equals(tag)) {
            return new FragmentStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_start is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTERMS: {
          if ("layout/fragment_terms_0".equals(tag)) {
            return new FragmentTermsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_terms is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHEDITTEXT: {
          if ("layout/item_search_edit_text_0".equals(tag)) {
            return new ItemSearchEditTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_edit_text is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFRIENDLISTITEM: {
          if ("layout/layout_friend_list_item_0".equals(tag)) {
            return new LayoutFriendListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_friend_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUSERPAGEHEADER: {
          if ("layout/layout_user_page_header_0".equals(tag)) {
            return new LayoutUserPageHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_user_page_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUSERPAGERECOMMENDATIONITEM: {
          if ("layout/layout_user_page_recommendation_item_0".equals(tag)) {
            return new LayoutUserPageRecommendationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_user_page_recommendation_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP. Every known id returns
    // a binding or throws inside the switch.
    return null;
  }

  /**
   * Overload for a layout whose content is several root views. None of the 33 layouts has a case
   * here. A known layout whose first view is tagged therefore still returns null, and only a
   * missing tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup. Otherwise only views[0] is inspected,
    // and the tags of later views are never read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: it maps a root-view tag string to its R.layout id.
   * It returns 0 for a null tag or one not in the table, the same "not found" value SparseIntArray
   * gives.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // get returns a boxed Integer. The null test comes before unboxing, so an unknown tag yields 0
    // instead of a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns null for any id other than 0 and 1, the only two entries in InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists one further mapper, the base adapters mapper. Layouts and ids not handled here can be
   * looked up there. The list is built anew on every call, with an initial capacity of 1.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class. Java initializes a nested class on first access, so this table is filled only
   * when convertBrIdToString is first called.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 names "_all" and id 1 names "viewModel". These ids must agree with the ones the
      // binding classes use, or names come back wrong.
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Keys here must match, character for character, the tag strings compared in getDataBinder. A
   * layout in one table but not the other is either unresolvable by tag or rejected as invalid.
   * Like InnerBrLookup, this table is built on first use.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap(33) rounds its table up to 64 buckets with a resize threshold of 48 (64 × 0.75). So
     * all 33 entries fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(33);

    static {
      sKeys.put("layout/alert_dialog_force_update_0", R.layout.alert_dialog_force_update);
      sKeys.put("layout/alert_dialog_recommend_update_0", R.layout.alert_dialog_recommend_update);
      sKeys.put("layout/custom_view_my_location_button_0", R.layout.custom_view_my_location_button);
      sKeys.put("layout/dialog_fragment_map_render_type_0", R.layout.dialog_fragment_map_render_type);
      sKeys.put("layout/fragment_accept_friend_0", R.layout.fragment_accept_friend);
      sKeys.put("layout/fragment_apply_for_friend_0", R.layout.fragment_apply_for_friend);
      sKeys.put("layout/fragment_delete_account_0", R.layout.fragment_delete_account);
      sKeys.put("layout/fragment_edit_user_name_0", R.layout.fragment_edit_user_name);
      sKeys.put("layout/fragment_edit_whoo_id_0", R.layout.fragment_edit_whoo_id);
      sKeys.put("layout/fragment_friend_list_0", R.layout.fragment_friend_list);
      sKeys.put("layout/fragment_friend_qr_menu_0", R.layout.fragment_friend_qr_menu);
      sKeys.put("layout/fragment_logout_0", R.layout.fragment_logout);
      sKeys.put("layout/fragment_maintenance_0", R.layout.fragment_maintenance);
      sKeys.put("layout/fragment_maps_0", R.layout.fragment_maps);
      sKeys.put("layout/fragment_maps_friend_list_0", R.layout.fragment_maps_friend_list);
      sKeys.put("layout/fragment_my_page_0", R.layout.fragment_my_page);
      sKeys.put("layout/fragment_my_qr_0", R.layout.fragment_my_qr);
      sKeys.put("layout/fragment_privacy_policy_0", R.layout.fragment_privacy_policy);
      sKeys.put("layout/fragment_profile_edit_0", R.layout.fragment_profile_edit);
      sKeys.put("layout/fragment_restricted_start_0", R.layout.fragment_restricted_start);
      sKeys.put("layout/fragment_restricting_0", R.layout.fragment_restricting);
      sKeys.put("layout/fragment_search_friend_0", R.layout.fragment_search_friend);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_setup_location_permission_0", R.layout.fragment_setup_location_permission);
      sKeys.put("layout/fragment_setup_notification_permission_0", R.layout.fragment_setup_notification_permission);
      sKeys.put("layout/fragment_share_qr_code_0", R.layout.fragment_share_qr_code);
      sKeys.put("layout/fragment_stamp_sheet_0", R.layout.fragment_stamp_sheet);
      sKeys.put("layout/fragment_start_0", R.layout.fragment_start);
      sKeys.put("layout/fragment_terms_0", R.layout.fragment_terms);
      sKeys.put("layout/item_search_edit_text_0", R.layout.item_search_edit_text);
      sKeys.put("layout/layout_friend_list_item_0", R.layout.layout_friend_list_item);
      sKeys.put("layout/layout_user_page_header_0", R.layout.layout_user_page_header);
      sKeys.put("layout/layout_user_page_recommendation_item_0", R.layout.layout_user_page_recommendation_item);
    }
  }
}
