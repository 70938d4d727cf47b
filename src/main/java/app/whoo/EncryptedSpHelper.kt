package app.whoo

import android.content.Context
import android.content.SharedPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Key-value store for the session and device secrets (access token, current user JSON, reset
 * token, database passphrase, flags). Values are kept as given: strings are returned exactly as
 * they were written, so callers that store JSON parse it back themselves.
 */
class EncryptedSpHelper @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    companion object {
        private const val PREFERENCES_NAME = "app.whoo.secure_preferences"
    }

    /**
     * Every instance opens the same named file, so a value written through one instance is seen by
     * all others in the process.
     */
    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
    }

    /**
     * null when the key was never written or has been deleted.
     */
    fun read(key: String): String? = preferences.getString(key, null)

    /**
     * false when the key was never written.
     */
    fun readBool(key: String): Boolean = preferences.getBoolean(key, false)

    fun writeString(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }

    fun writeBool(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    fun deleteKey(key: String) {
        preferences.edit().remove(key).apply()
    }
}
