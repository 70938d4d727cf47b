/*
 * Converts dp values to pixels with the system display metrics, as a Float or rounded to an Int,
 * and converts metres per second to whole kilometres per hour.
 */
package app.whoo.extensions

import android.content.res.Resources
import android.util.TypedValue
import kotlin.math.roundToInt

val Float.dp: Float
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this,
        Resources.getSystem().displayMetrics
    )

val Float.roundedDp: Int
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this,
        Resources.getSystem().displayMetrics
    ).roundToInt()

val Int.roundedDp: Int
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        Resources.getSystem().displayMetrics
    ).roundToInt()

val Int.dp: Float
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        Resources.getSystem().displayMetrics
    )

fun Double.convertMetersPerSecToKiloMetersPerHour(): Int {
    // Speeds strictly between 0 and 1 m/s report 0, where 0.9 would otherwise give 3. Other speeds
    // are multiplied by 3.6 and truncated, so 2.5 m/s gives 9.
    return if (0 < this && this < 1) 0 else ((this * 3.6).toInt())
}

fun Float.convertMetersPerSecToKiloMetersPerHour(): Int {
    return if (0 < this && this < 1) 0 else ((this * 3.6).toInt())
}
