/*
 * Declares Retrofit calls to list surveys, read one, answer a question and mark a survey
 * completed.
 */
package app.whoo.api

import app.whoo.api.request.SurveyAnswerRequest
import app.whoo.api.request.SurveyCompletedRequest
import app.whoo.api.response.SurveyDetail
import app.whoo.api.response.SurveyListResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface SurveyApi {
    @GET("surveys")
    suspend fun getSurveyList(): SurveyListResponse

    @GET("surveys/{surveyId}")
    suspend fun getSurveyDetail(
        @Path("surveyId") surveyId: Long
    ): SurveyDetail

    /**
     * surveyId and questionId both go into the URL and the answer travels in the body; nothing is
     * returned.
     */
    @POST("surveys/{surveyId}/questions/{questionId}/answer")
    suspend fun postAnswer(
        @Path("surveyId") surveyId: Long,
        @Path("questionId") questionId: Long,
        @Body surveyAnswerRequest: SurveyAnswerRequest
    )

    @POST("surveys/{surveyId}/completed")
    suspend fun postCompleted(
        @Path("surveyId") surveyId: Long,
        @Body surveyCompletedRequest: SurveyCompletedRequest
    )
}
