/*
 * Fetches a survey's detail and sorts the outcome into three results the screen can act on: a
 * failed fetch, a survey that is already finished, or a detail ready to answer.
 */
package app.whoo.ui.survey

import android.content.Context
import androidx.lifecycle.ViewModel
import app.whoo.api.response.Survey
import app.whoo.api.response.SurveyDetail
import app.whoo.repository.SurveyRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class SurveyStartViewModel @Inject constructor(
    @ApplicationContext val application: Context,
    private val surveyRepository: SurveyRepository,
) : ViewModel() {

    /**
     * For example, state "in_progress" with lastAnsweredIndex 5 and 5 questions counts as
     * completed because no question is left, while index 4 gives Success.
     */
    suspend fun getSurveyDetail(
        survey: Survey,
    ): SurveyDetailResult {
        surveyRepository.getSurveyDetail(survey.id).let {
            // A failed Result always holds an exception, so the !! does not throw here.
            return if (it.isFailure) SurveyDetailResult.FetchError(it.exceptionOrNull()!!)
            else it.getOrThrow().run {
                if (state == "completed" || (state == "in_progress" && lastAnsweredIndex >= questions.size))
                    SurveyDetailResult.SurveyCompleted
                else
                    SurveyDetailResult.Success(this)
            }
        }
    }

    sealed class SurveyDetailResult {
        data class Success(val surveyDetail: SurveyDetail) : SurveyDetailResult()
        data class FetchError(val throwable: Throwable) : SurveyDetailResult()
        object SurveyCompleted: SurveyDetailResult()
    }
}
