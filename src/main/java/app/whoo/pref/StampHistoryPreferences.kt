/*
 * Stores a per-user list of stamp history entries as one JSON value, with the file name suffixed
 * by the current user's ID from encrypted storage. The caller supplies the whole list on each
 * write, and nothing here orders or caps it.
 */
package app.whoo.pref

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import app.whoo.EncryptedSpHelper
import app.whoo.JsonSerializer
import app.whoo.api.response.StampHistoryData
import app.whoo.api.response.User
import app.whoo.putObject
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.serialization.decodeFromString
import javax.inject.Inject

class StampHistoryPreferences @Inject constructor(

    @ApplicationContext val context: Context

) {

    private fun getCurrentUser(): User? {

        return EncryptedSpHelper(context).read("current_user")?.let {
            JsonSerializer.jsonInstance.decodeFromString<User>(it)
        }

    }

    /**
     * The user ID is read once, on first access, so one instance keeps using the same file.
     */
    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(
            FILE_NAME + "_" + getCurrentUser()?.id,
            Context.MODE_PRIVATE
        )
    }

    fun clear() {
        val editor = preferences.edit()
        editor.clear()
        editor.apply()
    }

    @SuppressLint("CommitPrefEdits")
    fun setStampHistory(stampHistoryDataList: List<StampHistoryData>) {
        val editor = preferences.edit()
        editor.putObject(KEY_PREFIX_STAMPS, stampHistoryDataList).apply()
    }

    fun getStampHistory(): MutableList<StampHistoryData> {
        val json = preferences.getString(KEY_PREFIX_STAMPS, "")
        val type = object : TypeToken<ArrayList<StampHistoryData>>() {}.type
        // A missing key reads as an empty string, which Gson parses to null, so the result falls
        // back to an empty mutable list.
        return Gson().fromJson(json, type) ?: mutableListOf()
    }

    companion object {
        private const val FILE_NAME = "stamp_history_pref"

        private const val KEY_PREFIX_STAMPS = "stamps-"

        private const val HISTORY_MAX_LIMIT = 80
    }
}
