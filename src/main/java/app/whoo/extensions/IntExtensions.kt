/*
 * Converts dp to pixels and resolves a theme attribute to a resource id under a given style.
 */
package app.whoo.extensions

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import androidx.appcompat.view.ContextThemeWrapper

fun Int.fromDpToPx(context: Context): Int {
    val density = context.resources.displayMetrics.density
    // The added 0.5 rounds to the nearest pixel: 10 dp at density 2.625 gives 26.25 + 0.5, which
    // truncates to 26.
    return (this.toFloat() * density + 0.5).toInt()
}

fun @receiver:StyleRes Int.resolveAttributeFromTheme(
    context: Context,
    @AttrRes attr: Int
): Int {
    val result = TypedValue()

    ContextThemeWrapper(context, this)
        .theme
        .resolveAttribute(attr, result, true)

    // This is 0 when the attribute does not resolve to a resource.
    return result.resourceId
}
