/*
 * Remembers when the last bump was saved and allows another only after an hour has passed.
 */
package app.whoo.pref

import android.content.Context
import android.content.SharedPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Date
import javax.inject.Inject

class BumpPreferences @Inject constructor(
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

    fun saveBumpDate() {
        val editor = preferences.edit()
        editor.putLong(KEY_BUMP_DATE, Date().time)
        editor.apply()
    }

    fun getLastBumpTime(): Date? {
        val millis = preferences.getLong(KEY_BUMP_DATE, -1)
        // Zero or negative stored values, including the missing-key default, read as no bump.
        return if (millis > 0) Date(millis) else null
    }

    fun canBump(): Boolean {
        val millis = preferences.getLong(KEY_BUMP_DATE, -1)
        if (millis < 0) {
            return true
        }

        val currentTime = Date().time
        // One hour is 3,600,000 ms; a bump saved at time t allows a new one only after t +
        // 3,600,000, because the check is strictly greater.
        return currentTime - Date(millis).time > 1000 * 60 * 60
    }

    companion object {
        private const val FILE_NAME = "bump_pref"

        private const val KEY_BUMP_DATE = "lastBumpDate"
    }
}
