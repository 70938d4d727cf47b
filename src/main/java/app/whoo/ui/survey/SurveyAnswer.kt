/*
 * Models a survey answer as either free text or a chosen select-box id, and each kind converts
 * itself to a SurveyAnswerRequest.
 */
package app.whoo.ui.survey

import app.whoo.api.request.SurveyAnswerRequest

sealed interface SurveyAnswer {
    /**
     * Each variant sets only its own request field, and the other fields keep their defaults.
     */
    fun convertSurveyAnswerRequest(): SurveyAnswerRequest
    data class Text(val text: String) : SurveyAnswer {
        override fun convertSurveyAnswerRequest(): SurveyAnswerRequest {
            return SurveyAnswerRequest(
                text = text
            )
        }
    }

    data class Select(val selectBoxId: Long) : SurveyAnswer {
        override fun convertSurveyAnswerRequest(): SurveyAnswerRequest {
            return SurveyAnswerRequest(
                selectBoxId = selectBoxId
            )
        }
    }
}
