package app.whoo.api.response.remoteConfig

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The Remote Config value "feature_flag", a JSON object; a missing key reads as off.
 */
@Serializable
data class FeatureFlag(
    @SerialName("network_location")
    val networkLocation: Boolean = false,
    @SerialName("activity_recognition")
    val activityRecognition: Boolean = false,
)
