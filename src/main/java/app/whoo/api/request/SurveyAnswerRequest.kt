/*
 * Kotlinx-serializable body for a survey answer, holding an optional select-box id, serialized as
 * selectbox_id, and optional text.
 */
package app.whoo.api.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SurveyAnswerRequest(
    @SerialName("selectbox_id")
    val selectBoxId: Long? = null,

    val text: String? = null
)
