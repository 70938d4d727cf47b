/*
 * Decodes the "feature_flags" list and the "refresh_seconds" number; with no defaults, both keys
 * are required.
 */
package app.whoo.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FeatureFlags(
    @SerialName("feature_flags")
    val featureFlags: List<FeatureFlag>,
    @SerialName("refresh_seconds")
    val refreshSeconds: Long
)
