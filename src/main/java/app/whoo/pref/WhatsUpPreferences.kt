/*
 * Records, for each chat room, the date of the last send and the message ID tied to the last
 * camera opening, each under a key built from a prefix plus the room ID.
 */
package app.whoo.pref

import android.content.Context
import android.content.SharedPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Date
import javax.inject.Inject

class WhatsUpPreferences @Inject constructor(
    @ApplicationContext val context: Context
) {
    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
    }

    fun clear() {
        val editor = preferences.edit()
        editor.clear()
        editor.apply()
    }

    fun saveSendingDate(roomId: Long, date: Date) {
        val editor = preferences.edit()
        // Keys are per room; for example, room 42 uses lastWhatsupDate-42, so rooms never
        // overwrite each other.
        editor.putLong(KEY_PREFIX_SEND + roomId, date.time)
        editor.apply()
    }

    fun findLastSendWhatsUpDate(roomId: Long): Date? {
        val dateLong = preferences.getLong(KEY_PREFIX_SEND + roomId, -1)
        // The -1 default and any non-positive value read as nothing saved.
        return if (dateLong > 0) Date(dateLong) else null
    }

    fun saveOpenCameraMessageId(roomId: Long, messageId: Long) {
        val editor = preferences.edit()
        editor.putLong(KEY_PREFIX_OPEN_CAMERA + roomId, messageId)
        editor.apply()
    }

    fun findLastOpenCameraMessageId(roomId: Long): Long? {
        val messageId = preferences.getLong(KEY_PREFIX_OPEN_CAMERA + roomId, -1)
        // As with dates, zero or negative IDs come back as null.
        return if (messageId > 0) messageId else null
    }

    companion object {
        private const val FILE_NAME = "whats_up_pref"

        private const val KEY_PREFIX_SEND = "lastWhatsupDate-"
        private const val KEY_PREFIX_OPEN_CAMERA = "whatsup-"
    }
}
