package app.whoo

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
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
     * all others in the process. Keys and values are stored encrypted with a key kept in the Android
     * Keystore; instances open it one at a time, so that no two make that key or the file's keyset.
     */
    private val preferences: SharedPreferences by lazy {
        synchronized(EncryptedSpHelper::class.java) {
            EncryptedSharedPreferences.create(
                context,
                PREFERENCES_NAME,
                MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build(),
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
            )
        }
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
