package app.whoo.ui.setting

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Argument of the web page that hands out the sky sweets app icon: the page's address, or null
 * when the icon type has none.
 */
@Parcelize
data class AppIconWebviewParam(val uri: Uri?) : Parcelable

/** The address as a [Uri], or null when it is null or blank. */
internal fun String?.toUriOrNull(): Uri? = this?.takeIf { it.isNotBlank() }?.let(Uri::parse)
