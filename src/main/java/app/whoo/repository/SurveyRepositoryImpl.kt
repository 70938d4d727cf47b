/*
 * Implements SurveyRepository over SurveyApi. Each suspend call is wrapped in runCatching, so an
 * exception thrown by the API comes back as a failed Result instead of propagating. getSurvey
 * returns only the surveys field of the list response.
 */
package app.whoo.repository

import app.whoo.api.SurveyApi
import app.whoo.api.request.SurveyCompletedRequest
import app.whoo.api.response.Survey
import app.whoo.api.response.SurveyDetail
import app.whoo.ui.survey.SurveyAnswer
import javax.inject.Inject

class SurveyRepositoryImpl @Inject constructor(
  private val surveyApi: SurveyApi
) : SurveyRepository {

  override suspend fun getSurvey(): Result<List<Survey>> = runCatching {
    surveyApi.getSurveyList().surveys
  }

  override suspend fun getSurveyDetail(surveyId: Long): Result<SurveyDetail> = runCatching {
    surveyApi.getSurveyDetail(surveyId)
  }

  override suspend fun postSurveyAnswer(
    surveyId: Long,
    questionId: Long,
    answer: SurveyAnswer
  ): Result<Unit> = runCatching {
    surveyApi.postAnswer(
      surveyId = surveyId,
      questionId = questionId,
      surveyAnswerRequest = answer.convertSurveyAnswerRequest()
    )
    // Discards whatever postAnswer returns, so the Result holds Unit.
    Unit
  }

  override suspend fun postSurveyCompleted(
    surveyId: Long,
    rate: Int
  ): Result<Unit> = runCatching {
    surveyApi.postCompleted(surveyId, SurveyCompletedRequest(rate))
    Unit
  }

}
