/*
 * Defines the two tracker states, each deriving its polling interval and post parameters from its
 * own fields.
 */
package app.whoo.sdk.v2

import app.whoo.sdk.PlainLocation
import java.util.Date

internal sealed interface LocationStateV2 {
    val location: PlainLocation
    val isOnline: Boolean
    val param: PostParam
    val intervalMillis: Long

    fun enablePost(accuracy: Float): Boolean
    fun locationUpdatable(stateUpdated: Boolean): Boolean

    data class Moving(override val location: PlainLocation, override val isOnline: Boolean) :
        LocationStateV2 {
        /**
         * Moving polls every 2 s when online and every 5 s when offline.
         */
        override val intervalMillis = if (isOnline) 2000L else 5000L
        override val param = PostParam(location, false, null, false)
        override fun enablePost(accuracy: Float) = true
        override fun locationUpdatable(stateUpdated: Boolean) = true
    }

    data class Staying(
        override val location: PlainLocation,
        val preMove: Boolean,
        override val isOnline: Boolean
    ) : LocationStateV2 {
        /**
         * Staying polls every 10 s when preMove is set, otherwise every 5 minutes.
         */
        override val intervalMillis = if (preMove) 10000L else 5 * 60000L
        /**
         * The stay start date is taken when this Staying instance is built.
         */
        override val param = PostParam(location, true, Date(), true)
        /**
         * Posts only for a fix more accurate than the stored one, e.g. 15 against a stored 20.
         */
        override fun enablePost(accuracy: Float) = accuracy < location.accuracy
        override fun locationUpdatable(stateUpdated: Boolean) = stateUpdated || enablePost(location.accuracy)
    }
}
