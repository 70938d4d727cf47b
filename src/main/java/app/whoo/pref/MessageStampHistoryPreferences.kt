/*
 * Keeps a per-user history of message stamp IDs, newest first, capped at eighty entries. The
 * preference file name appends the current user's ID, read from encrypted storage and decoded as
 * JSON, and is fixed when the preferences are first touched. register loads the stored list, moves
 * or inserts the stamp at the front, trims it and saves it back.
 */
package app.whoo.pref

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import app.whoo.EncryptedSpHelper
import app.whoo.JsonSerializer
import app.whoo.api.response.MessageStampHistory
import app.whoo.api.response.User
import app.whoo.putObject
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.serialization.decodeFromString
import javax.inject.Inject

class MessageStampHistoryPreferences @Inject constructor(
    @ApplicationContext val context: Context
) {

    private fun getCurrentUser(): User? {
        return EncryptedSpHelper(context).read("current_user")?.let {
            JsonSerializer.jsonInstance.decodeFromString<User>(it)
        }
    }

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

    fun register(stampId: Long) {
        val stamps = load()

        val newStamp = MessageStampHistory(stampId = stampId)

        // Removal uses MessageStampHistory's equality, so an existing entry for this stamp moves
        // to the front instead of repeating.
        stamps.remove(newStamp)
        stamps.add(0, newStamp)

        // Inserting adds one entry, so dropping one from the end restores the limit.
        if (stamps.size > HISTORY_MAX_LIMIT) {
            stamps.removeLast()
        }

        save(stamps)
    }

    @SuppressLint("CommitPrefEdits")
    fun save(stamps: List<MessageStampHistory>) {
        val editor = preferences.edit()
        editor.putObject(KEY_PREFIX_STAMPS, stamps).apply()
    }

    fun load(): MutableList<MessageStampHistory> {
        return preferences.getString(KEY_PREFIX_STAMPS, null)?.let {
            val type = object : TypeToken<List<MessageStampHistory>>() {}.type
            Gson().fromJson(it, type)
        } ?: mutableListOf()
    }

    companion object {
        private const val FILE_NAME = "message_stamp_history_pref"

        private const val KEY_PREFIX_STAMPS = "stamps-"

        private const val HISTORY_MAX_LIMIT = 80
    }
}
