/*
 * Builds the navigation action from the survey start screen to the survey answer screen, carrying
 * the survey and its fetched detail. Callers go through the companion factory, which hides the
 * private action class. The navigation component reads actionId and arguments when the action
 * runs. arguments builds a new Bundle on each read. It stores each value as Parcelable, else as
 * Serializable, and otherwise throws UnsupportedOperationException.
 */
package app.whoo.ui.survey

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.whoo.R
import app.whoo.api.response.Survey
import app.whoo.api.response.SurveyDetail
import java.io.Serializable

/**
 * The private constructor leaves the companion factory as the only entry point.
 */
class SurveyStartFragmentDirections private constructor() {
    private data class ActionToSurveyAnswer(
        val survey: Survey,
        val surveyDetail: SurveyDetail,
    ) : NavDirections {
        override val actionId: Int = R.id.action_to_survey_answer

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(Survey::class.java)) {
                    result.putParcelable("survey", this.survey as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Survey::class.java)) {
                    result.putSerializable("survey", this.survey as Serializable)
                } else {
                    throw UnsupportedOperationException(Survey::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The receiving screen must read "survey" and "surveyDetail" with these exact
                // keys.
                if (Parcelable::class.java.isAssignableFrom(SurveyDetail::class.java)) {
                    result.putParcelable("surveyDetail", this.surveyDetail as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SurveyDetail::class.java)) {
                    result.putSerializable("surveyDetail", this.surveyDetail as Serializable)
                } else {
                    throw UnsupportedOperationException(SurveyDetail::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * The return type is NavDirections, so callers never see the private data class.
         */
        fun actionToSurveyAnswer(survey: Survey, surveyDetail: SurveyDetail): NavDirections =
            ActionToSurveyAnswer(survey, surveyDetail)
    }
}
