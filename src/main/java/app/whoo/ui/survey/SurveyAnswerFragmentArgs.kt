/*
 * Holds the two required arguments of the survey answer screen, a Survey and its SurveyDetail, and
 * moves them into and out of a Bundle or a SavedStateHandle. The write methods store the values
 * under the keys "survey" and "surveyDetail", and the read methods look up those same keys, so
 * renaming a key on one side breaks the round trip. Every method checks at runtime whether each
 * type is Parcelable or Serializable and throws UnsupportedOperationException if it is neither.
 * When reading, an argument that is absent or null is rejected.
 */
package app.whoo.ui.survey

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.whoo.api.response.Survey
import app.whoo.api.response.SurveyDetail
import java.io.Serializable

data class SurveyAnswerFragmentArgs(
  val survey: Survey,
  val surveyDetail: SurveyDetail
) : NavArgs {
  /**
   * The isAssignableFrom checks guard each cast, so a branch only casts to an interface the class
   * actually implements. Parcelable is tried first, so a type that implements both is stored as
   * Parcelable.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(Survey::class.java)) {
      result.putParcelable("survey", this.survey as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Survey::class.java)) {
      result.putSerializable("survey", this.survey as Serializable)
    } else {
      throw UnsupportedOperationException(Survey::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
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

  /**
   * Uses the same keys and type checks as toBundle, so fromSavedStateHandle can rebuild the
   * arguments from the result.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Survey::class.java)) {
      result.set("survey", this.survey as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Survey::class.java)) {
      result.set("survey", this.survey as Serializable)
    } else {
      throw UnsupportedOperationException(Survey::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(SurveyDetail::class.java)) {
      result.set("surveyDetail", this.surveyDetail as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SurveyDetail::class.java)) {
      result.set("surveyDetail", this.surveyDetail as Serializable)
    } else {
      throw UnsupportedOperationException(SurveyDetail::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    @Suppress("DEPRECATION")
    public fun fromBundle(bundle: Bundle): SurveyAnswerFragmentArgs {
      // The class loader lets the Bundle unmarshal the app's own Parcelable or Serializable
      // classes when reading them back.
      bundle.setClassLoader(SurveyAnswerFragmentArgs::class.java.getClassLoader())
      val __survey : Survey?
      if (bundle.containsKey("survey")) {
        if (Parcelable::class.java.isAssignableFrom(Survey::class.java) ||
            Serializable::class.java.isAssignableFrom(Survey::class.java)) {
          // bundle.get is deprecated, hence the suppression. A stored value of a different type
          // fails here with ClassCastException, not with the argument errors below.
          __survey = bundle.get("survey") as Survey?
        } else {
          throw UnsupportedOperationException(Survey::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // An absent key and a present but null value reach different messages, but both throw
        // IllegalArgumentException.
        if (__survey == null) {
          throw IllegalArgumentException("Argument \"survey\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"survey\" is missing and does not have an android:defaultValue")
      }
      val __surveyDetail : SurveyDetail?
      if (bundle.containsKey("surveyDetail")) {
        if (Parcelable::class.java.isAssignableFrom(SurveyDetail::class.java) ||
            Serializable::class.java.isAssignableFrom(SurveyDetail::class.java)) {
          __surveyDetail = bundle.get("surveyDetail") as SurveyDetail?
        } else {
          throw UnsupportedOperationException(SurveyDetail::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__surveyDetail == null) {
          throw IllegalArgumentException("Argument \"surveyDetail\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"surveyDetail\" is missing and does not have an android:defaultValue")
      }
      // Both locals are proven non-null at this point, so smart casts pass them to the non-null
      // constructor parameters.
      return SurveyAnswerFragmentArgs(__survey, __surveyDetail)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SurveyAnswerFragmentArgs {
      // Applies the same presence, type and null checks as fromBundle, but reads typed values
      // through get instead of casting.
      val __survey : Survey?
      if (savedStateHandle.contains("survey")) {
        if (Parcelable::class.java.isAssignableFrom(Survey::class.java) ||
            Serializable::class.java.isAssignableFrom(Survey::class.java)) {
          __survey = savedStateHandle.get<Survey?>("survey")
        } else {
          throw UnsupportedOperationException(Survey::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__survey == null) {
          throw IllegalArgumentException("Argument \"survey\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"survey\" is missing and does not have an android:defaultValue")
      }
      val __surveyDetail : SurveyDetail?
      if (savedStateHandle.contains("surveyDetail")) {
        if (Parcelable::class.java.isAssignableFrom(SurveyDetail::class.java) ||
            Serializable::class.java.isAssignableFrom(SurveyDetail::class.java)) {
          __surveyDetail = savedStateHandle.get<SurveyDetail?>("surveyDetail")
        } else {
          throw UnsupportedOperationException(SurveyDetail::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__surveyDetail == null) {
          throw IllegalArgumentException("Argument \"surveyDetail\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"surveyDetail\" is missing and does not have an android:defaultValue")
      }
      return SurveyAnswerFragmentArgs(__survey, __surveyDetail)
    }
  }
}
