/*
 * Reports whether the app's country is Japan, checking the per-app locale first on Android 13 and
 * later.
 */
package app.whoo.extensions

import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import java.util.Locale

fun isJapan(): Boolean {
    val country = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        val locales = AppCompatDelegate.getApplicationLocales()
        // If no per-app locale is set, this uses the default locale.
        if (locales.isEmpty) {
            Locale.getDefault().country
        } else {
            locales[0]?.country ?: "jp"
        }
    } else {
        Locale.getDefault().country
    }

    return country == Locale.JAPAN.country
}
