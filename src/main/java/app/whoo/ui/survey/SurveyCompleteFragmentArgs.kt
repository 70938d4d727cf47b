/*
 * Holds the completion screen's Survey argument and moves it into and out of a Bundle or a
 * SavedStateHandle under the key "survey". Writing checks the Survey class at run time and picks
 * Parcelable before Serializable, while reading accepts either. Both readers require the key and a
 * non-null value and throw IllegalArgumentException otherwise. A Survey type that is neither kind
 * throws UnsupportedOperationException on every path.
 */
package app.whoo.ui.survey

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.whoo.api.response.Survey
import java.io.Serializable

data class SurveyCompleteFragmentArgs(
  val survey: Survey,
) : NavArgs {
  /**
   * The cast is guarded by the isAssignableFrom check, so the warning that Survey is not
   * statically Parcelable is suppressed.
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
    return result
  }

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
    return result
  }

  public companion object {
    @JvmStatic
    @Suppress("DEPRECATION")
    public fun fromBundle(bundle: Bundle): SurveyCompleteFragmentArgs {
      // Setting the class loader lets the Bundle load the Survey class when the stored value is
      // read back.
      bundle.setClassLoader(SurveyCompleteFragmentArgs::class.java.classLoader)
      val __survey : Survey?
      if (bundle.containsKey("survey")) {
        if (Parcelable::class.java.isAssignableFrom(Survey::class.java) ||
            Serializable::class.java.isAssignableFrom(Survey::class.java)) {
          // If a value of another type is stored under the key, this cast fails with
          // ClassCastException.
          __survey = bundle.get("survey") as Survey?
        } else {
          throw UnsupportedOperationException(Survey::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected just like a missing key, only with a
        // different message.
        if (__survey == null) {
          throw IllegalArgumentException("Argument \"survey\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"survey\" is missing and does not have an android:defaultValue")
      }
      return SurveyCompleteFragmentArgs(__survey)
    }

    @JvmStatic
    @Suppress("DEPRECATION")
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SurveyCompleteFragmentArgs {
      // Works like fromBundle, but reads the value straight from the handle without setting a
      // class loader.
      val __survey : Survey?
      if (savedStateHandle.contains("survey")) {
        if (Parcelable::class.java.isAssignableFrom(Survey::class.java) ||
            Serializable::class.java.isAssignableFrom(Survey::class.java)) {
          __survey = savedStateHandle["survey"]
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
      return SurveyCompleteFragmentArgs(__survey)
    }
  }
}
