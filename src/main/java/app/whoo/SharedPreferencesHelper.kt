package app.whoo

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import app.whoo.api.response.Stamp
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class SharedPreferencesHelper @Inject constructor(
    @ApplicationContext val context: Context,
) {
    companion object {
        const val KEY_STAMP_HISTORY = "KEY_STAMP_HISTORY"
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
        val json = preferences.getString(KEY_STAMP_HISTORY, "")
        val type = object : TypeToken<ArrayList<Stamp>>() {}.type
        return Gson().fromJson(json, type)
    }


}
