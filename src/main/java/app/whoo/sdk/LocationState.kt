/*
 * Models the classifier's two outcomes, moving or staying. Each carries the latest location and
 * network states, so callers can match on them exhaustively.
 */
package app.whoo.sdk

sealed interface LocationState {

    val location: PlainLocation
    val networkStates: List<NetworkState>

    data class Moving(
        override val location: PlainLocation,
        override val networkStates: List<NetworkState>
    ) : LocationState

    data class Staying(
        override val location: PlainLocation,
        override val networkStates: List<NetworkState>
    ) : LocationState
}
