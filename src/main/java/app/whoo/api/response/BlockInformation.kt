/*
 * Carries two block flags from an API response, read from snake_case JSON keys.
 */
package app.whoo.api.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Parcelize lets it travel inside Android Bundles and Intents.
 */
@Parcelize
@Serializable
data class BlockInformation(
    @SerialName("is_blocked") val isBlocked: Boolean,
    @SerialName("is_blocking") val isBlocking: Boolean
) : Parcelable
