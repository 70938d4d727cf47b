/*
 * Helpers that turn a marker's state and raw numbers into what the marker views show: the
 * ViewState variant picked from activity, speed and staying time, labelled staying-time and speed
 * text, and two rotation helpers for bearing. The user marker view calls toViewState each time it
 * refreshes content or animations, so the rule order here decides which variant every marker gets.
 */
package app.whoo.ui.maps.marker

import android.content.Context
import android.text.SpannableStringBuilder
import app.whoo.R
import timber.log.Timber

/**
 * Logs every frame of the current call stack at error level through Timber, one line per frame,
 * starting with this function's own frame.
 */
fun stackTrace() {
    Throwable().stackTrace.forEach {
        Timber.e("@Stats at ${it.className}.${it.methodName}(${it.fileName}:${it.lineNumber})")
    }
}

fun MarkerItem.MarkerState.toViewState(): ViewState {
    // Cases are tried in order: an inactive state is InActive whatever its speed, and moving wins
    // over staying, so speed 5 with staying 30 gives Moving; an active state with both at zero
    // falls through to Undefined.
    return when {
        !this.active -> ViewState.InActive(this.lastUpdatedAt, this.whatsOnYou != null)
        this.active && this.speedKiloMetersPerHour != 0 -> ViewState.Moving(
            this.isOnline,
            this.sharingType,
            this.bearing,
            this.speedKiloMetersPerHour,
            this.whatsOnYou != null
        )

        this.active && this.stayingMinutes != 0 -> ViewState.Staying(
            this.isOnline,
            this.sharingType,
            this.stayingMinutes,
            this.whatsOnYou != null
        )

        else -> ViewState.Undefined
    }
}

/**
 * The receiver is minutes. 45 gives one part; 135 gives 2 with the hours label, then 15 with the
 * minutes label; 3000 gives 2 days and 2 hours, since the days branch drops leftover minutes. The
 * flag passed to spannable is true only when a second part follows.
 */
fun Int.getStringOfStayingTime(context: Context): SpannableStringBuilder {
    val stayingTime = this
    val stayingSpannable: SpannableStringBuilder =
        when {
            stayingTime < 60 -> {
                stayingTime.toString().spannable(
                    context.getString(R.string.map_staying_time__minutes),
                    false
                )
            }

            stayingTime < 1440 -> {
                val hours = stayingTime / 60
                val minutes = stayingTime % 60
                hours.toString().spannable(context.getString(R.string.map_staying_time__hours), minutes != 0)
                    .apply {
                        if (minutes != 0) {
                            append(minutes.toString().spannable(context.getString(R.string.map_staying_time__minutes), false))
                        }
                    }
            }

            else -> {
                val dates = stayingTime / 1440
                val hours = (stayingTime % 1440) / 60
                dates.toString().spannable(context.getString(R.string.map_staying_time__dates), hours != 0)
                    .apply {
                        if (hours != 0) {
                            append(
                                hours.toString().spannable(
                                    context.getString(R.string.map_staying_time__hours),
                                    false
                                )
                            )
                        }
                    }
            }
        }
    return stayingSpannable
}

fun Int.getSpeed(): SpannableStringBuilder {
    // The label is empty and there is no break, then the unit is appended, so 40 yields the number
    // followed by km/h.
    return this.toString().spannable("", breakLine = false).append("km/h")
}

fun Float.shouldInverse(): Boolean {
    val normalizedRotation = this
    // Both bounds are exclusive: 90 and 270 give false, 180 gives true.
    return normalizedRotation > 90F && normalizedRotation < 270F
}

fun Float.toClockWise(): Float {
    // There is no wrap-around, so 300 becomes 390.
    return this + 90F
}
