/*
 * Sends a rating for a completed survey through SurveyRepository.
 */
package app.whoo.ui.survey

import android.content.Context
import androidx.lifecycle.ViewModel
import app.whoo.api.response.Survey
import app.whoo.repository.SurveyRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class SurveyCompleteViewModel @Inject constructor(
    @ApplicationContext val application: Context,
    private val surveyRepository: SurveyRepository,
) : ViewModel() {

    /**
     * Only the survey's id and the rate are passed on, and the repository's Result is returned as
     * is.
     */
    suspend fun sendSurveyRate(survey: Survey, rate: Int): Result<Unit> {
        return surveyRepository.postSurveyCompleted(survey.id, rate)
    }
}
