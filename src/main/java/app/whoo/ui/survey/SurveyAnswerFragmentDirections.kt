/*
 * Builds the navigation action from the survey answer screen to the completion screen, carrying
 * one Survey in the argument bundle under the key "survey".
 */
package app.whoo.ui.survey

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.whoo.R
import app.whoo.api.response.Survey
import java.io.Serializable

/**
 * The private constructor means the class is never instantiated and serves only through its
 * companion factory.
 */
class SurveyAnswerFragmentDirections private constructor() {
  private data class ActionToSurveyComplete(
    public val survey: Survey,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_survey_complete

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // How the Survey is stored is decided at run time: Parcelable is checked first, so a type
        // that implements both is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Survey::class.java)) {
          result.putParcelable("survey", this.survey as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Survey::class.java)) {
          result.putSerializable("survey", this.survey as Serializable)
        } else {
          throw UnsupportedOperationException(Survey::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionToSurveyComplete(survey: Survey): NavDirections =
        ActionToSurveyComplete(survey)
  }
}
