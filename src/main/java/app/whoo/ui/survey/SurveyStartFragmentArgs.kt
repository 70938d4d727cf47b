/*
 * Holds the one required survey argument for the survey start screen and moves it in and out of a
 * Bundle or a SavedStateHandle under the key "survey". Each direction checks the Survey class at
 * runtime to choose Parcelable or Serializable storage. It throws UnsupportedOperationException
 * when Survey is neither. The read methods also throw IllegalArgumentException when the key is
 * missing or holds null, so a built instance never lacks a survey. What toBundle writes is what
 * fromBundle reads, and the same holds for the SavedStateHandle pair.
 */
package app.whoo.ui.survey

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.whoo.api.response.Survey
import java.io.Serializable

data class SurveyStartFragmentArgs(
    val survey: Survey,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a Survey that implements both interfaces is stored as a
        // Parcelable.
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

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Survey::class.java)) {
            // This uses the same key as toBundle, so fromSavedStateHandle can read the value back
            // whichever way it was stored.
            result.set("survey", this.survey as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Survey::class.java)) {
            result.set("survey", this.survey as Serializable)
        } else {
            throw UnsupportedOperationException(Survey::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SurveyStartFragmentArgs {
            // Pointing the bundle at this class's loader lets it unparcel the app's own Survey
            // class; without it, reading a custom Parcelable can fail to find the class.
            bundle.classLoader = SurveyStartFragmentArgs::class.java.classLoader
            val __survey : Survey?
            if (bundle.containsKey("survey")) {
                if (Parcelable::class.java.isAssignableFrom(Survey::class.java) ||
                    Serializable::class.java.isAssignableFrom(Survey::class.java)) {
                    // get returns the stored object however it was put, and casting to Survey?
                    // lets a stored null reach the check below instead of failing here.
                    __survey = bundle.get("survey") as Survey?
                } else {
                    throw UnsupportedOperationException(Survey::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The key can be present but map to null; that is rejected because survey is
                // non-null.
                if (__survey == null) {
                    throw IllegalArgumentException("Argument \"survey\" is marked as non-null but was passed a null value.")
                }
            } else {
                // The argument has no default, so a missing key is an error rather than a fallback
                // value.
                throw IllegalArgumentException("Required argument \"survey\" is missing and does not have an android:defaultValue")
            }
            return SurveyStartFragmentArgs(__survey)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                SurveyStartFragmentArgs {
            val __survey : Survey?
            if (savedStateHandle.contains("survey")) {
                if (Parcelable::class.java.isAssignableFrom(Survey::class.java) ||
                    Serializable::class.java.isAssignableFrom(Survey::class.java)) {
                    // Both storage kinds are read through the same typed get, so one call covers
                    // Parcelable and Serializable values.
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
            return SurveyStartFragmentArgs(__survey)
        }
    }
}
