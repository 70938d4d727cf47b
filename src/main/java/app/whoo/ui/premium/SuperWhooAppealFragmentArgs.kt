/*
 * Carries the single required navigation argument of the super whoo appeal screen. It converts
 * that argument to and from a Bundle or a SavedStateHandle under the key
 * "superWhooSubscribeFlowParam". Every writer checks the parameter's class at runtime and stores
 * it as Parcelable, else Serializable, else throws. Both readers reject a missing key and an
 * explicit null. So an instance built from either source always holds a non-null parameter.
 */
package app.whoo.ui.premium

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class SuperWhooAppealFragmentArgs(
    val superWhooSubscribeFlowParam: SuperWhooSubscribeFlowParam
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type implementing both interfaces is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(SuperWhooSubscribeFlowParam::class.java)) {
            result.putParcelable(
                "superWhooSubscribeFlowParam", this.superWhooSubscribeFlowParam as Parcelable
                )
        } else if (Serializable::class.java.isAssignableFrom(
                SuperWhooSubscribeFlowParam::class.java
            )) {
            result.putSerializable(
                "superWhooSubscribeFlowParam", this.superWhooSubscribeFlowParam as Serializable
                )
        } else {
            // The test is on the class, not the value, so when reached it fails the same way for
            // every instance.
            throw UnsupportedOperationException(
                "${SuperWhooSubscribeFlowParam::class.java.name} must implement Parcelable " +
                    "or Serializable or must be an Enum."
            )
        }
        return result
    }

    /**
     * Mirrors toBundle, writing the same key into a fresh SavedStateHandle so fromSavedStateHandle
     * can read it back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(SuperWhooSubscribeFlowParam::class.java)) {
            result.set(
                "superWhooSubscribeFlowParam", this.superWhooSubscribeFlowParam as Parcelable
                )
        } else if (Serializable::class.java.isAssignableFrom(
                SuperWhooSubscribeFlowParam::class.java
            )) {
            result.set(
                "superWhooSubscribeFlowParam", this.superWhooSubscribeFlowParam as Serializable
                )
        } else {
            throw UnsupportedOperationException(
                "${SuperWhooSubscribeFlowParam::class.java.name} must implement Parcelable " +
                    "or Serializable or must be an Enum."
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SuperWhooAppealFragmentArgs {
            // Sets the class loader before reading so the stored Parcelable or Serializable value
            // can be restored with this app's classes.
            bundle.setClassLoader(SuperWhooAppealFragmentArgs::class.java.classLoader)
            // Nullable because the bundle may hold an explicit null under the key; the checks
            // below rule that out before construction.
            val __superWhooSubscribeFlowParam : SuperWhooSubscribeFlowParam?
            if (bundle.containsKey("superWhooSubscribeFlowParam")) {
                if (Parcelable::class.java.isAssignableFrom(SuperWhooSubscribeFlowParam::class.java) ||
                        Serializable::class.java.isAssignableFrom(SuperWhooSubscribeFlowParam::class.java)) {
                    // Untyped get plus a cast: a stored value of another type fails with
                    // ClassCastException instead of the messages below.
                    __superWhooSubscribeFlowParam = bundle.get("superWhooSubscribeFlowParam") as SuperWhooSubscribeFlowParam?
                } else {
                    throw UnsupportedOperationException(SuperWhooSubscribeFlowParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key with a null value is reported separately from a missing key.
                if (__superWhooSubscribeFlowParam == null) {
                    throw IllegalArgumentException("Argument \"superWhooSubscribeFlowParam\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"superWhooSubscribeFlowParam\" is missing and does not have an android:defaultValue")
            }
            return SuperWhooAppealFragmentArgs(__superWhooSubscribeFlowParam)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                SuperWhooAppealFragmentArgs {
            // Same checks as fromBundle, but no class loader is set before reading.
            val __superWhooSubscribeFlowParam : SuperWhooSubscribeFlowParam?
            if (savedStateHandle.contains("superWhooSubscribeFlowParam")) {
                if (Parcelable::class.java.isAssignableFrom(SuperWhooSubscribeFlowParam::class.java)
                        || Serializable::class.java.isAssignableFrom(SuperWhooSubscribeFlowParam::class.java)) {
                    __superWhooSubscribeFlowParam =
                        savedStateHandle.get<SuperWhooSubscribeFlowParam?>("superWhooSubscribeFlowParam")
                } else {
                    throw UnsupportedOperationException(SuperWhooSubscribeFlowParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // As in fromBundle, an explicit null under a present key is rejected.
                if (__superWhooSubscribeFlowParam == null) {
                    throw IllegalArgumentException("Argument \"superWhooSubscribeFlowParam\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"superWhooSubscribeFlowParam\" is missing and does not have an android:defaultValue")
            }
            return SuperWhooAppealFragmentArgs(__superWhooSubscribeFlowParam)
        }
    }
}
