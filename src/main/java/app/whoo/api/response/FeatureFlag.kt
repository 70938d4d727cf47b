/*
 * Holds one feature flag's name, read from the JSON key "feature_name".
 */
package app.whoo.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FeatureFlag(
    @SerialName("feature_name")
    val featureName: String
)
