/*
 * Serializes any object to JSON with Gson and stores it as a preference string.
 */
@file:JvmName("SharedPreferencesHelperKt")

package app.whoo

import android.content.SharedPreferences
import com.google.gson.Gson

fun SharedPreferences.Editor.putObject(key: String, any: Any): SharedPreferences.Editor {
    return this.putString(key, Gson().toJson(any))
}
