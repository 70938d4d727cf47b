/*
 * Models a JSON body whose surveys array kotlinx.serialization decodes into a list of Survey.
 */
package app.whoo.api.response

import kotlinx.serialization.Serializable

@Serializable
data class SurveyListResponse(
    val surveys: List<Survey>,
)
