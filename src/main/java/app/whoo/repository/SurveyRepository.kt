/*
 * Declares suspend survey calls, each returning Result: the survey list, one survey's detail, an
 * answer per question, and completion with a rate.
 */
package app.whoo.repository

import app.whoo.api.response.Survey
import app.whoo.api.response.SurveyDetail
import app.whoo.ui.survey.SurveyAnswer

interface SurveyRepository {
  suspend fun getSurvey(): Result<List<Survey>>
  suspend fun getSurveyDetail(surveyId: Long): Result<SurveyDetail>
  suspend fun postSurveyAnswer(surveyId: Long, questionId: Long, answer: SurveyAnswer): Result<Unit>
  suspend fun postSurveyCompleted(surveyId: Long, rate: Int): Result<Unit>
}
