/*
 * Kotlinx-serializable body that marks a survey completed, carrying one required integer rate.
 */
package app.whoo.api.request

import kotlinx.serialization.Serializable

@Serializable
data class SurveyCompletedRequest(val rate: Int)
