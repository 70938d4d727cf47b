package app.whoo

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import app.whoo.api.response.Stamp
import app.whoo.ui.setting.app_icon.IconType
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class SharedPreferencesHelper @Inject constructor(
    @ApplicationContext val context: Context,
) {
    companion object {
        const val KEY_STAMP_HISTORY = "KEY_STAMP_HISTORY"
        private const val KEY_SELECT_APP_ICON = "KEY_SELECT_APP_ICON"
        private const val KEY_CURRENT_WHOO_COLOR = "KEY_CURRENT_WHOO_COLOR"
        private const val KEY_AFTER_LOGOUT = "KEY_AFTER_LOGOUT"
        private const val KEY_APPEAL_PUSH_NOTIFICATION_NOT_YET = "KEY_APPEAL_PUSH_NOTIFICATION_NOT_YET"
        private const val KEY_LAST_DATE_OF_RAW_LOCATIONS_UPLOADED = "KEY_LAST_DATE_OF_RAW_LOCATIONS_UPLOADED"
        private const val KEY_FRIEND_REQUEST_USER_NAME = "KEY_FRIEND_REQUEST_USER_NAME"
        private const val KEY_BUMP_FRIEND_ID = "KEY_BUMP_FRIEND_ID"
        private const val KEY_ROOM_ID = "KEY_ROOM_ID"
        private const val KEY_NEW_FRIEND_ID = "KEY_NEW_FRIEND_ID"
    }

    /**
     * Lazy, so the preferences file is only resolved on first read or write, not at injection.
     */
    private val preferences: SharedPreferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(context)
    }

    /**
     * Stored as one JSON string. apply writes to disk asynchronously.
     */
    fun setStampHistory(stampList: List<Stamp>) {
        preferences.edit().putObject(KEY_STAMP_HISTORY, stampList).apply()
    }

    /**
     * Parses the JSON written by setStampHistory back into a list.
     */
    fun getStampHistory(): List<Stamp> {
        val json = preferences.getString(KEY_STAMP_HISTORY, "[]")
        val type = object : TypeToken<ArrayList<Stamp>>() {}.type
        return Gson().fromJson(json, type)
    }

    fun readBool(key: String): Boolean = preferences.getBoolean(key, false)

    fun writeBool(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    fun writeString(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }

    /**
     * The IconType.type of the launcher icon the user chose; IconType.Default before any choice.
     */
    fun getSelectAppIcon(): String =
        preferences.getString(KEY_SELECT_APP_ICON, IconType.Default.type) ?: IconType.Default.type

    fun setSelectAppIcon(iconType: String) {
        preferences.edit().putString(KEY_SELECT_APP_ICON, iconType).apply()
    }

    /**
     * The WhooColor.themeId of the chosen theme; null until one is chosen or after clearing.
     */
    val currentWhooColor: String?
        get() = preferences.getString(KEY_CURRENT_WHOO_COLOR, null)

    fun setCurrentWhooColor(themeId: String) {
        preferences.edit().putString(KEY_CURRENT_WHOO_COLOR, themeId).apply()
    }

    fun clearCurrentWhooColor() {
        preferences.edit().remove(KEY_CURRENT_WHOO_COLOR).apply()
    }

    /**
     * True once the user has logged out on this device; a new login does not reset it.
     */
    val isAfterLogout: Boolean
        get() = preferences.getBoolean(KEY_AFTER_LOGOUT, false)

    fun setAfterLogout() {
        preferences.edit().putBoolean(KEY_AFTER_LOGOUT, true).apply()
    }

    /**
     * True while the push notification appeal is still to be shown after login or sign-up.
     */
    val isAppealPushNotificationNotYet: Boolean
        get() = preferences.getBoolean(KEY_APPEAL_PUSH_NOTIFICATION_NOT_YET, false)

    fun setAppealPushNotificationNotYet(notYet: Boolean) {
        preferences.edit().putBoolean(KEY_APPEAL_PUSH_NOTIFICATION_NOT_YET, notYet).apply()
    }

    /**
     * Epoch milliseconds of the last successful raw-location upload; 0 before any.
     */
    fun getLastDateOfRawLocationsUploaded(): Long =
        preferences.getLong(KEY_LAST_DATE_OF_RAW_LOCATIONS_UPLOADED, 0L)

    fun setLastDateOfRawLocationsUploaded(timeMillis: Long) {
        preferences.edit().putLong(KEY_LAST_DATE_OF_RAW_LOCATIONS_UPLOADED, timeMillis).apply()
    }

    /*
     * Targets of a deep link or a notification tap, kept until the map screen takes them.
     * Each take* returns the stored value once and removes it.
     */
    fun setFriendRequestUserName(userName: String) {
        preferences.edit().putString(KEY_FRIEND_REQUEST_USER_NAME, userName).apply()
    }

    fun takeFriendRequestUserName(): String? = preferences.getString(KEY_FRIEND_REQUEST_USER_NAME, null)
        ?.also { preferences.edit().remove(KEY_FRIEND_REQUEST_USER_NAME).apply() }

    fun setBumpFriendId(userId: Long) {
        preferences.edit().putLong(KEY_BUMP_FRIEND_ID, userId).apply()
    }

    fun takeBumpFriendId(): Long? = takeLong(KEY_BUMP_FRIEND_ID)

    fun setRoomId(roomId: Long) {
        preferences.edit().putLong(KEY_ROOM_ID, roomId).apply()
    }

    fun takeRoomId(): Long? = takeLong(KEY_ROOM_ID)

    fun setNewFriendId(userId: Long) {
        preferences.edit().putLong(KEY_NEW_FRIEND_ID, userId).apply()
    }

    fun takeNewFriendId(): Long? = takeLong(KEY_NEW_FRIEND_ID)

    private fun takeLong(key: String): Long? {
        if (!preferences.contains(key)) return null
        val value = preferences.getLong(key, 0L)
        preferences.edit().remove(key).apply()
        return value
    }


}
