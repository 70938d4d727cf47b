/*
 * Keeps favorite and recently used reaction IDs as comma-separated strings in a private preference
 * file. Reads split the string and drop pieces that are not numbers, so a missing or empty value
 * yields an empty list.
 */
package app.whoo.pref

import android.content.Context
import android.content.SharedPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class MessagePreferences @Inject constructor(
    @ApplicationContext private val context: Context
) {

    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
    }

    fun clear() {
        val editor = preferences.edit()
        editor.clear()
        editor.apply()
    }

    var favoriteReactionIds: List<Long>
        get() {
            return preferences.getString(KEY_FAVORITE_REACTION_IDS, "")
                .orEmpty()
                .split(",")
                .mapNotNull { it.toLongOrNull() }
                .take(6)
        }

        set(favoriteIds) {
            val value = favoriteIds.joinToString(",") { it.toString() }
            val editor = preferences.edit()
            editor.putString(KEY_FAVORITE_REACTION_IDS, value)
            editor.apply()
        }

    /**
     * No cap is applied when reading; the limit comes from addRecentlyReactionId.
     */
    val recentlyReactionIds: List<Long>
        get() {
            return preferences.getString(KEY_RECENTLY_REACTION_IDS, "")
                .orEmpty()
                .split(",")
                .mapNotNull { it.toLongOrNull() }
        }

    fun addRecentlyReactionId(id: Long) {
        val currentIds = preferences.getString(KEY_RECENTLY_REACTION_IDS, "")
            .orEmpty()
            .split(",")
            .mapNotNull { it.toLongOrNull() }

        // Prepending and then distinct keeps the first occurrence, so a repeated ID moves to the
        // front; for stored 3,5,7, adding 5 gives 5,3,7, and the list is then capped at six.
        val value = (listOf(id) + currentIds)
            .distinct()
            .take(6)
            .joinToString(",") { it.toString() }

        val editor = preferences.edit()
        editor.putString(KEY_RECENTLY_REACTION_IDS, value)
        editor.apply()
    }

    companion object {
        private const val FILE_NAME = "message_pref"

        private const val KEY_FAVORITE_REACTION_IDS = "favoriteReactionIds"
        private const val KEY_RECENTLY_REACTION_IDS = "recentlyReactionIds"
    }
}
