package app.whoo.extensions

import android.content.Context
import android.os.Build
import android.os.Bundle
import app.whoo.api.response.Question
import app.whoo.api.response.Survey
import app.whoo.model.MapOption
import app.whoo.ui.premium.SuperWhooSubscribeFlowParam
import app.whoo.ui.premium.SuperWhooSubscriptionOffer
import app.whoo.ui.whoocolor.WhooColor
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * ロケーション設定：位置情報権限リクエスト開始
 */
fun FirebaseAnalytics.openRequestLocationPermission(context: Context, trackingSessionId: String) {
    // The location bundle is built fresh at call time, so its GPS and permission flags show the
    // state at the moment the request opens. The session id is added to the same bundle, which
    // ties together the start, allow and complete events of one setup.
    this.logEvent(
        "open_request_location_permission",
        createLocationStatusBundle(context).apply {
            // apply returns the bundle it was called on, so this key lands in the same object that
            // logEvent receives.
            this.putString("tracking_session_id", trackingSessionId)
        }
    )
}

/**
 * ロケーション設定：位置情報設定で許可をタップ
 */
fun FirebaseAnalytics.tapLocationSettingAllow(context: Context, trackingSessionId: String) {
    // This has the same keys as the opening event, and the flags are read again here. Comparing
    // the two events shows whether permission or GPS state changed in between.
    this.logEvent(
        "tap_location_setting_allow",
        createLocationStatusBundle(context).apply {
            this.putString("tracking_session_id", trackingSessionId)
        }
    )
}

/**
 * ロケーション設定完了
 */
fun FirebaseAnalytics.completeLocationSetting(context: Context, trackingSessionId: String) {
    // This ends the sequence that shares the tracking session id. Its flags are read once more, so
    // they hold the final state after setup.
    this.logEvent(
        "complete_location_setting",
        createLocationStatusBundle(context).apply {
            this.putString("tracking_session_id", trackingSessionId)
        }
    )
}

/**
 * Zenly -> Whoo 引き継ぎ開始
 */
fun FirebaseAnalytics.startZenlyMigration() {
    // An empty Bundle is passed, so the event carries its name and no parameters.
    this.logEvent("start_zenly_migration", Bundle())
}

/**
 * Zenlyから引き継ぎ
 */
fun FirebaseAnalytics.completeZenlyMigration() {
    this.logEvent("complete_zenly_migration", Bundle())
}

/**
 * ユーザー足跡のキャッシュにヒットした
 */
fun FirebaseAnalytics.hitUserFootprintsCache() {
    // There are no parameters, so this gives only how often the cache is hit, not whose footprints
    // were hit.
    this.logEvent("hit_user_footprints_cache", Bundle())
}

/**
 * フレンドのユア・ワールド画面を開いた
 */
fun FirebaseAnalytics.openFriendYourWorld(userId: Long) {
    this.logEvent(
        "open_friend_your_world",
        Bundle().apply {
            // The viewed friend's id is stored as a long under user_id.
            putLong("user_id", userId)
        }
    )
}

/**
 * スーパーフーのアピールバナーをタップ
 */
fun FirebaseAnalytics.tapSuperWhooAppealBanner() {
    // Unlike the appeal-screen events below, this tap carries no flow bundle, so it has no
    // tracking_uuid to join it to a later flow.
    this.logEvent("tap_super_whoo_appeal_banner", Bundle())
}

/**
 * スーパーフーのアピール画面を開いた
 */
fun FirebaseAnalytics.openSuperWhooAppeal(subscribeFlowParam: SuperWhooSubscribeFlowParam) {
    // Every appeal and subscribe event starts from the shared flow bundle, so all of them carry
    // tracking_uuid and from. That lets one pass through the screens be grouped by uuid.
    this.logEvent(
        "open_super_whoo_appeal",
        createSuperWhooSubscribeFlowParamBundle(subscribeFlowParam)
    )
}

/**
 * スーパーフーのアピール画面：スーパーフーを見る
 */
fun FirebaseAnalytics.tapLookSuperWhoo(subscribeFlowParam: SuperWhooSubscribeFlowParam) {
    this.logEvent(
        "tap_look_super_whoo",
        createSuperWhooSubscribeFlowParamBundle(subscribeFlowParam)
    )
}

/**
 * スーパーフーのアピール画面を閉じた
 */
fun FirebaseAnalytics.closeSuperWhooAppeal(subscribeFlowParam: SuperWhooSubscribeFlowParam) {
    this.logEvent(
        "close_super_whoo_appeal",
        createSuperWhooSubscribeFlowParamBundle(subscribeFlowParam)
    )
}

/**
 * スーパーフー非加入ユーザーのサブスク画面を開いた
 */
fun FirebaseAnalytics.openSubscribeSuperWhoo(subscribeFlowParam: SuperWhooSubscribeFlowParam) {
    this.logEvent(
        "open_subscribe_super_whoo",
        createSuperWhooSubscribeFlowParamBundle(subscribeFlowParam)
    )
}

/**
 * サブスク画面：プランを選択
 */
fun FirebaseAnalytics.tapSubscribeSuperWhooPlan(
    subscribeFlowParam: SuperWhooSubscribeFlowParam,
    subscriptionOffer: SuperWhooSubscriptionOffer
) {
    // The plan is written onto the flow bundle inside apply, so this event has three keys:
    // tracking_uuid, from and select_plan.
    this.logEvent(
        "tap_subscribe_super_whoo_plan",
        createSuperWhooSubscribeFlowParamBundle(subscribeFlowParam).apply {
            // Monthly and yearly offers map to their own strings, and any other offer is logged as
            // unknown rather than failing.
            setTrackingSubscriptionPlanValue(this, subscriptionOffer)
        }
    )
}

/**
 * サブスク画面：登録ボタンをタップ
 */
fun FirebaseAnalytics.tapSubscribeSuperWhoo(
    subscribeFlowParam: SuperWhooSubscribeFlowParam,
    subscriptionOffer: SuperWhooSubscriptionOffer
) {
    // This has the same three keys as the plan tap, so the plan chosen and the plan confirmed can
    // be compared within one tracking uuid.
    this.logEvent(
        "tap_subscribe_super_whoo",
        createSuperWhooSubscribeFlowParamBundle(subscribeFlowParam).apply {
            setTrackingSubscriptionPlanValue(this, subscriptionOffer)
        }
    )
}

/**
 * サブスク登録完了
 */
fun FirebaseAnalytics.completeSubscribeSuperWhoo(
    subscribeFlowParam: SuperWhooSubscribeFlowParam,
    subscriptionOffer: SuperWhooSubscriptionOffer
) {
    // The completion carries select_plan too, so it can be matched to the tap events with the same
    // uuid and plan.
    this.logEvent(
        "complete_subscribe_super_whoo",
        createSuperWhooSubscribeFlowParamBundle(subscribeFlowParam).apply {
            setTrackingSubscriptionPlanValue(this, subscriptionOffer)
        }
    )
}

/**
 * サブスク画面を閉じた
 */
fun FirebaseAnalytics.closeSubscribeSuperWhoo(
    subscribeFlowParam: SuperWhooSubscribeFlowParam,
    subscriptionOffer: SuperWhooSubscriptionOffer
) {
    // Closing also records the plan that was selected, so a close with a plan value shows which
    // offer was on screen when the user left.
    this.logEvent(
        "close_subscribe_super_whoo",
        createSuperWhooSubscribeFlowParamBundle(subscribeFlowParam).apply {
            setTrackingSubscriptionPlanValue(this, subscriptionOffer)
        }
    )
}

/**
 * スーパーフー加入済み画面を開いた
 */
fun FirebaseAnalytics.openSubscribedSuperWhoo(
    subscribeFlowParam: SuperWhooSubscribeFlowParam,
    subscriptionOffer: SuperWhooSubscriptionOffer
) {
    // The subscribed-user screens use the same flow and plan keys as the subscribe screens, so
    // both paths can be read with one query shape.
    this.logEvent(
        "open_subscribed_super_whoo",
        createSuperWhooSubscribeFlowParamBundle(subscribeFlowParam).apply {
            setTrackingSubscriptionPlanValue(this, subscriptionOffer)
        }
    )
}

/**
 * 加入済みスーパーフーユーザー: スーパーフーを見る
 */
fun FirebaseAnalytics.tapGoToSuperWhoo(
    subscribeFlowParam: SuperWhooSubscribeFlowParam,
    subscriptionOffer: SuperWhooSubscriptionOffer
) {
    this.logEvent(
        "tap_go_to_super_whoo",
        createSuperWhooSubscribeFlowParamBundle(subscribeFlowParam).apply {
            setTrackingSubscriptionPlanValue(this, subscriptionOffer)
        }
    )
}
/**
 * スーパーフー加入済み画面を閉じた
 */
fun FirebaseAnalytics.closeSubscribedSuperWhoo(
    subscribeFlowParam: SuperWhooSubscribeFlowParam,
    subscriptionOffer: SuperWhooSubscriptionOffer
) {
    this.logEvent(
        "close_subscribed_super_whoo",
        createSuperWhooSubscribeFlowParamBundle(subscribeFlowParam).apply {
            setTrackingSubscriptionPlanValue(this, subscriptionOffer)
        }
    )
}

/**
 * スーパーフー詳細設定を開いた
 */
fun FirebaseAnalytics.openSuperWhooSetting() {
    this.logEvent("open_super_whoo_setting", Bundle())
}

/**
 * 通知設定
 */
fun FirebaseAnalytics.openNotificationSetting() {
    this.logEvent("open_notification_setting", Bundle())
}

/**
 * フーカラー設定
 */
fun FirebaseAnalytics.openWhooColorSetting(
    selectWhooColor: WhooColor,
    currentWhooColor: WhooColor
) {
    this.logEvent(
        "open_whoo_color_setting",
        Bundle().apply {
            // themeId is stored for both the colour being selected and the colour active now. When
            // nothing changes, the two values are equal.
            putString("select_whoo_color", selectWhooColor.themeId)
            putString("current_whoo_color", currentWhooColor.themeId)
        },
    )
}

/**
 * フーカラー設定：フーカラーを変更した
 */
fun FirebaseAnalytics.tapChangeWhooColor(
    selectWhooColor: WhooColor,
    currentWhooColor: WhooColor
) {
    this.logEvent(
        "tap_change_whoo_color",
        Bundle().apply {
            // This uses the same two keys as the open event, so the screen opening and the actual
            // change can be compared side by side.
            putString("select_whoo_color", selectWhooColor.themeId)
            putString("current_whoo_color", currentWhooColor.themeId)
        },
    )
}

/**
 * 監視フレンド設定を開く
 */
fun FirebaseAnalytics.openMonitoringFriendSetting() {
    this.logEvent("open_monitoring_friend_setting", Bundle())
}

/**
 * 監視フレンドをタップ
 */
fun FirebaseAnalytics.tapMonitoringFriend(friendUserId: Long) {
    // friend_user_id is the common key across all the monitoring events that follow, which lets
    // spot activity be grouped per friend.
    this.logEvent(
        "tap_monitoring_friend",
        Bundle().apply {
            putLong("friend_user_id", friendUserId)
        }
    )
}

/**
 * 監視スポット設定閲覧
 */
fun FirebaseAnalytics.openMonitoringSpotSetting(friendUserId: Long) {
    this.logEvent(
        "open_monitoring_spot_setting",
        Bundle().apply {
            putLong("friend_user_id", friendUserId)
        }
    )
}

/**
 * 監視スポット設定から地図を開く
 */
fun FirebaseAnalytics.tapMonitoringSpotMap(friendUserId: Long) {
    this.logEvent(
        "tap_monitoring_spot_map",
        Bundle().apply {
            putLong("friend_user_id", friendUserId)
        }
    )
}

/**
 * 監視スポット地図を開いた
 */
fun FirebaseAnalytics.openMonitoringSpotMap(friendUserId: Long) {
    this.logEvent(
        "open_monitoring_spot_map",
        Bundle().apply {
            putLong("friend_user_id", friendUserId)
        }
    )
}

/**
 * 監視スポット設定地図から登録をタップ
 */
fun FirebaseAnalytics.tapRegisterMonitoringSpotMap(friendUserId: Long) {
    this.logEvent(
        "tap_register_monitoring_spot_map",
        Bundle().apply {
            putLong("friend_user_id", friendUserId)
        }
    )
}

/**
 * 監視スポット設定地図から解除をタップ
 */
fun FirebaseAnalytics.tapDeleteMonitoringSpotMap(
    friendUserId: Long,
    spotId: Long,
) {
    // Acting on one spot adds spot_id next to the friend id. The delete events and the off events
    // have identical keys and differ only in name.
    this.logEvent(
        "tap_delete_monitoring_spot_map",
        Bundle().apply {
            putLong("friend_user_id", friendUserId)
            putLong("spot_id", spotId)
        }
    )
}

/**
 * 監視スポット解除完了
 */
fun FirebaseAnalytics.completeDeleteMonitoringSpotMap(
    friendUserId: Long,
    spotId: Long,
) {
    // This has the same keys as the delete tap, so a tap without a matching completion for the
    // same friend and spot marks a delete that did not finish.
    this.logEvent(
        "complete_delete_monitoring_spot_map",
        Bundle().apply {
            putLong("friend_user_id", friendUserId)
            putLong("spot_id", spotId)
        }
    )
}

/**
 * 監視スポット設定OFFにタップ
 */
fun FirebaseAnalytics.tapMonitoringSpotOff(
    friendUserId: Long,
    spotId: Long,
) {
    this.logEvent(
        "tap_monitoring_spot_off",
        Bundle().apply {
            putLong("friend_user_id", friendUserId)
            putLong("spot_id", spotId)
        }
    )
}

/**
 * 監視スポットをOFFに完了
 */
fun FirebaseAnalytics.completeMonitoringSpotOff(
    friendUserId: Long,
    spotId: Long,
) {
    // This pairs with tap_monitoring_spot_off by friend and spot id, in the same way as the delete
    // pair.
    this.logEvent(
        "complete_monitoring_spot_off",
        Bundle().apply {
            putLong("friend_user_id", friendUserId)
            putLong("spot_id", spotId)
        }
    )
}

/**
 * What's upの振り返りを閲覧
 */
fun FirebaseAnalytics.openLookBackWhatsUp() {
    this.logEvent(
        "open_look_back_whats_up",
        Bundle()
    )
}

/**
 * What's upの振り返りを保存
 */
fun FirebaseAnalytics.tapSaveLookBackWhatsUp(imageCount: Int) {
    this.logEvent(
        "tap_save_look_back_whats_up",
        Bundle().apply {
            // The count is stored as an int exactly as passed; zero or negative values are not
            // filtered.
            putInt("image_count", imageCount)
        }
    )
}

/**
 * 「フレンドが、今ここに。」タブを開く
 */
fun FirebaseAnalytics.openFriendBrowsed() {
    this.logEvent(
        "open_friend_browsed",
        Bundle(),
    )
}

/**
 * 「フレンドが、今ここに。」のランキングタブを開く
 */
fun FirebaseAnalytics.openFriendBrowsedRanking() {
    this.logEvent(
        "open_friend_browsed_ranking",
        Bundle(),
    )
}

/**
 * What's upを保存する
 */
fun FirebaseAnalytics.tapSaveWhatsUp() {
    this.logEvent(
        "tap_save_whats_up",
        Bundle()
    )
}

/**
 * What's upをアーカイブする
 */
fun FirebaseAnalytics.tapArchiveWhatsUp() {
    this.logEvent(
        "tap_archive_whats_up",
        Bundle()
    )
}


/**
 * フレンドのフリーズマップピンをタップ
 */
fun FirebaseAnalytics.tapFreezedFriendMapMarker(friendUserId: Long) {
    this.logEvent(
        "tap_freezed_friend_map_marker",
        Bundle().apply {
            // The friend id is the only parameter; the marker's position is not recorded.
            putLong("friend_user_id", friendUserId)
        },
    )
}

/**
 * 地図オプションを変更する
 */
fun FirebaseAnalytics.tapMapOption(
    selectMapOption: MapOption,
    currentMapOption: MapOption,
    isSuperWhoo: Boolean,
) {
    this.logEvent(
        "tap_map_option",
        Bundle().apply {
            // Options are logged as fixed strings from convertMapOptionValue, so the event values
            // stay the same if the MapOption class names change.
            putString("select_map_option", convertMapOptionValue(selectMapOption))
            putString("current_map_option", convertMapOptionValue(currentMapOption))
            // Whether the user is a Super Whoo subscriber is recorded as a boolean next to the
            // options, which lets option changes be split by subscription.
            putBoolean("is_super_whoo", isSuperWhoo)
        }
    )
}

/**
 * アンケートの依頼を見る＞画像・動画を見る
 */
fun FirebaseAnalytics.surveyMediaView(
    survey: Survey,
    question: Question,
    media: Question.Media,
    mediaIndex: Int,
) {
    this.logEvent(
        "survey_media_view",
        Bundle().apply {
            // The survey, question and media ids together identify the item viewed. media_index
            // records its position, so the same media viewed at two positions is told apart.
            putLong("survey_id", survey.id)
            putLong("question_id", question.id)
            putLong("media_id", media.id)
            putInt("media_index", mediaIndex)
        }
    )
}

/**
 * 動画の再生が最後まで終了した
 */
fun FirebaseAnalytics.surveyFinishedPlayingVideo(
    survey: Survey,
    question: Question,
    media: Question.Media,
    mediaIndex: Int,
) {
    this.logEvent(
        "survey_finished_playing_video",
        Bundle().apply {
            // This has the same four keys as survey_media_view, so views and full plays can be
            // matched per media to give a completion rate.
            putLong("survey_id", survey.id)
            putLong("question_id", question.id)
            putLong("media_id", media.id)
            putInt("media_index", mediaIndex)
        }
    )
}

/**
 * This builds the shared location-state bundle for the three location events. Each call makes a
 * new Bundle, so callers can add keys without touching other events.
 */
private fun createLocationStatusBundle(context: Context): Bundle {
    return Bundle().apply {
        // Each flag is computed from the context every time the bundle is built; nothing is
        // cached.
        putBoolean("is_gps_enabled", context.isGpsEnabled())
        putBoolean("is_location_permission_granted", context.isLocationPermissionGranted())
        // Background location permission exists only from Android 10 (API level Q). On older
        // versions the key is left out entirely, not set to false, so a missing key means the flag
        // does not apply.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            putBoolean("is_background_location_granted", context.isAccessBackgroundLocationPermissionGranted())
        }
    }
}

/**
 * This creates the base bundle for Super Whoo flow events, holding the flow's tracking uuid and
 * its entry value.
 */
private fun createSuperWhooSubscribeFlowParamBundle(
    superWhooSubscribeFlowParam: SuperWhooSubscribeFlowParam
): Bundle {
    return Bundle().apply {
        putString("tracking_uuid", superWhooSubscribeFlowParam.trackingUuid)
        // The string value of the param's form property is stored under the key from.
        putString("from", superWhooSubscribeFlowParam.form.value)
    }
}

/**
 * This writes the plan into the caller's bundle in place and returns nothing, so it must run
 * before the bundle is passed to logEvent.
 */
private fun setTrackingSubscriptionPlanValue(
    bundle: Bundle,
    subscriptionOffer: SuperWhooSubscriptionOffer
) {
    // The when has an else branch, so any offer other than the two named maps to unknown. For
    // example, SUPER_WHOO_YEARLY becomes yearly, and any other constant becomes unknown.
    val value = when (subscriptionOffer) {
        SuperWhooSubscriptionOffer.SUPER_WHOO_MONTHLY -> "monthly"
        SuperWhooSubscriptionOffer.SUPER_WHOO_YEARLY -> "yearly"
        else -> "unknown"
    }
    // select_plan is written last, so it would overwrite any earlier value under that key in the
    // same bundle.
    bundle.putString("select_plan", value)
}

private fun convertMapOptionValue(
    mapOption: MapOption
): String {
    // This is a when expression with is-branches and no else, so it must cover every MapOption
    // subtype. Adding a subtype stops compilation here until it gets a string. For example, Dark
    // maps to standard_dark.
    return when (mapOption) {
        is MapOption.Normal -> "standard"
        is MapOption.Satellite -> "satellite"
        is MapOption.Dark -> "standard_dark"
    }
}
