/*
 * Runs a step-by-step survey screen, where one index into the question list drives every exposed
 * flow. The survey detail from the navigation arguments supplies the questions and the starting
 * index. postSurveyAnswer sends one answer through the repository. On success it advances the
 * index, which moves the question, progress, percentage, media and completion flows. A failure
 * leaves the index unchanged and is published as an error.
 */
package app.whoo.ui.survey

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.whoo.api.response.Question
import app.whoo.api.response.SurveyDetail
import app.whoo.repository.SurveyRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class SurveyAnswerViewModel @Inject constructor(
    @ApplicationContext val application: Context,
    private val surveyRepository: SurveyRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Read once at construction, so the question count and starting point stay fixed for the
     * ViewModel's lifetime.
     */
    private val surveyDetail: SurveyDetail =
        SurveyAnswerFragmentArgs.fromSavedStateHandle(savedStateHandle).surveyDetail

    /**
     * Zero-based index of the next question to answer; it equals questions.size once every
     * question is answered.
     */
    private val currentAnsweredIndex: MutableStateFlow<Int> =
        MutableStateFlow(surveyDetail.lastAnsweredIndex.toInt())

    private val mutableCurrentQuestion: MutableStateFlow<Question> =
        MutableStateFlow(surveyDetail.questions[currentAnsweredIndex.value])

    val currentQuestion: StateFlow<Question> = mutableCurrentQuestion

    // One-based position of the current question; values past the question count are dropped
    val currentQuestionProgress: StateFlow<Int> = currentAnsweredIndex.map { it + 1 }
        .filterNot { it > surveyDetail.questions.size }
        .stateIn(viewModelScope, SharingStarted.Lazily, 1)

    /**
     * Truncated share of answered questions: with 3 questions and index 1, 1/3*100 = 33.3 becomes
     * 33.
     */
    val currentQuestionProgressPercent: StateFlow<Int> =
        currentAnsweredIndex.map { ((it.toFloat() / surveyDetail.questions.size) * 100).toInt() }
            .stateIn(viewModelScope, SharingStarted.Lazily, 0)

    /**
     * The filter keeps the last media list once the index passes the final question, avoiding an
     * out-of-range lookup.
     */
    val currentQuestionMedia: StateFlow<List<Question.Media>> =
        currentAnsweredIndex.filter { it < surveyDetail.questions.size }
            .map { surveyDetail.questions[it].medias ?: listOf() }
            .stateIn(viewModelScope, SharingStarted.Lazily, listOf())

    val completeSurveyAnswer: StateFlow<Boolean> =
        currentAnsweredIndex.map { it == surveyDetail.questions.size }
            .stateIn(viewModelScope, SharingStarted.Lazily, false)

    private val mutablePostSurveyAnswerError: MutableStateFlow<Throwable?> =
        MutableStateFlow(null)

    val postSurveyAnswerError: StateFlow<Throwable?> = mutablePostSurveyAnswerError

    fun postSurveyAnswer(surveyId: Long, questionId: Long, answer: SurveyAnswer) {
        viewModelScope.launch {
            val result: Result<Unit> = surveyRepository.postSurveyAnswer(
                surveyId,
                questionId,
                answer
            )

            if (result.isSuccess) {
                // The index advances before the bounds check, so the final success leaves the last
                // question shown while completeSurveyAnswer turns true.
                currentAnsweredIndex.value++

                if (currentAnsweredIndex.value < surveyDetail.questions.size) {
                    mutableCurrentQuestion.value = surveyDetail.questions[currentAnsweredIndex.value]
                }
            }

            // Only failures write here; a later success does not clear an earlier error.
            result.exceptionOrNull()?.let { mutablePostSurveyAnswerError.value = it }
        }
    }
}
