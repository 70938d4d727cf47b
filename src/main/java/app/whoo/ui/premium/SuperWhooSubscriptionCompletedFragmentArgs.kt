/*
 * Carries the two required arguments of the subscription-completed screen and converts them to and
 * from a Bundle or a SavedStateHandle. Writing goes through toBundle or toSavedStateHandle, and
 * reading goes through the companion's fromBundle or fromSavedStateHandle. Each pair must use the
 * same two string keys, or a round trip fails with a missing-argument error. For each value the
 * code checks at run time whether its class is Parcelable or Serializable and stores it that way,
 * throwing UnsupportedOperationException if it is neither. Reading rejects both an absent key and
 * a key mapped to null.
 */
package app.whoo.ui.premium

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * Equality and copy come from the data class and compare both arguments.
 */
data class SuperWhooSubscriptionCompletedFragmentArgs(
    val superWhooSubscribeFlowParam: SuperWhooSubscribeFlowParam,
    val selectSuperWhooSubscriptionOffer: SuperWhooSubscriptionOffer
) : NavArgs {
    /**
     * Silences the Kotlin warning for casts between statically unrelated types; the
     * isAssignableFrom test before each cast decides at run time which cast runs, so the cast
     * chosen always matches the class.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test is on the declared class, not on the instance, so every value of this type
        // takes the same branch.
        if (Parcelable::class.java.isAssignableFrom(SuperWhooSubscribeFlowParam::class.java)) {
            result.putParcelable("superWhooSubscribeFlowParam",
                    this.superWhooSubscribeFlowParam as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SuperWhooSubscribeFlowParam::class.java)) {
            result.putSerializable("superWhooSubscribeFlowParam",
                    this.superWhooSubscribeFlowParam as Serializable)
        } else {
            throw UnsupportedOperationException(SuperWhooSubscribeFlowParam::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // SuperWhooSubscriptionOffer is a Kotlin enum that declares no interfaces, so the
        // Parcelable test fails. Every enum is Serializable, so the value is stored with
        // putSerializable; for example, SUPER_WHOO_YEARLY is written as that enum constant.
        if (Parcelable::class.java.isAssignableFrom(SuperWhooSubscriptionOffer::class.java)) {
            result.putParcelable("selectSuperWhooSubscriptionOffer",
                    this.selectSuperWhooSubscriptionOffer as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SuperWhooSubscriptionOffer::class.java)) {
            result.putSerializable("selectSuperWhooSubscriptionOffer",
                    this.selectSuperWhooSubscriptionOffer as Serializable)
        } else {
            throw UnsupportedOperationException(SuperWhooSubscriptionOffer::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A returned Bundle holds both keys, because any failure throws before this point.
        return result
    }

    /**
     * Mirrors toBundle for a SavedStateHandle and uses the same keys, so fromSavedStateHandle can
     * read the result back.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(SuperWhooSubscribeFlowParam::class.java)) {
            result.set("superWhooSubscribeFlowParam",
                    this.superWhooSubscribeFlowParam as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SuperWhooSubscribeFlowParam::class.java)) {
            result.set("superWhooSubscribeFlowParam",
                    this.superWhooSubscribeFlowParam as Serializable)
        } else {
            throw UnsupportedOperationException(SuperWhooSubscribeFlowParam::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(SuperWhooSubscriptionOffer::class.java)) {
            result.set("selectSuperWhooSubscriptionOffer",
                    this.selectSuperWhooSubscriptionOffer as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SuperWhooSubscriptionOffer::class.java)) {
            result.set("selectSuperWhooSubscriptionOffer",
                    this.selectSuperWhooSubscriptionOffer as Serializable)
        } else {
            throw UnsupportedOperationException(SuperWhooSubscriptionOffer::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * JvmStatic lets Java callers use fromBundle and fromSavedStateHandle as static methods.
     */
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SuperWhooSubscriptionCompletedFragmentArgs {
            // Sets the class loader of this class before any read so that Parcelable or
            // Serializable values of app classes can be unmarshalled; reading with the default
            // loader can fail to find those classes.
            bundle.setClassLoader(SuperWhooSubscriptionCompletedFragmentArgs::class.java.classLoader)
            val __superWhooSubscribeFlowParam : SuperWhooSubscribeFlowParam?
            if (bundle.containsKey("superWhooSubscribeFlowParam")) {
                // The type check repeats the writer's rule: a class that is neither Parcelable nor
                // Serializable throws here even when the key exists.
                if (Parcelable::class.java.isAssignableFrom(SuperWhooSubscribeFlowParam::class.java) ||
                        Serializable::class.java.isAssignableFrom(SuperWhooSubscribeFlowParam::class.java)) {
                    // The cast throws ClassCastException if the key holds a value of another type.
                    __superWhooSubscribeFlowParam =
                            bundle.get("superWhooSubscribeFlowParam") as SuperWhooSubscribeFlowParam?
                    if (__superWhooSubscribeFlowParam == null) {
                        throw IllegalArgumentException("""Argument "superWhooSubscribeFlowParam" is marked as non-null but was passed a null value.""")
                    }
                } else {
                    throw UnsupportedOperationException(SuperWhooSubscribeFlowParam::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // Arguments are checked in declaration order, so when both keys are missing the
                // error names superWhooSubscribeFlowParam.
                throw IllegalArgumentException("Required argument \"superWhooSubscribeFlowParam\" is missing and does not have an android:defaultValue")
            }
            val __selectSuperWhooSubscriptionOffer : SuperWhooSubscriptionOffer?
            if (bundle.containsKey("selectSuperWhooSubscriptionOffer")) {
                if (Parcelable::class.java.isAssignableFrom(SuperWhooSubscriptionOffer::class.java) ||
                        Serializable::class.java.isAssignableFrom(SuperWhooSubscriptionOffer::class.java)) {
                    __selectSuperWhooSubscriptionOffer =
                            bundle.get("selectSuperWhooSubscriptionOffer") as SuperWhooSubscriptionOffer?
                    if (__selectSuperWhooSubscriptionOffer == null) {
                        throw IllegalArgumentException("""Argument "selectSuperWhooSubscriptionOffer" is marked as non-null but was passed a null value.""")
                    }
                } else {
                    throw UnsupportedOperationException(SuperWhooSubscriptionOffer::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectSuperWhooSubscriptionOffer\" is missing and does not have an android:defaultValue")
            }
            // Both locals are non-null here because each null path threw, so smart casts let them
            // fill the non-null constructor parameters.
            return SuperWhooSubscriptionCompletedFragmentArgs(__superWhooSubscribeFlowParam,
                    __selectSuperWhooSubscriptionOffer)
        }

        /**
         * Applies the same presence, type and null checks as fromBundle but reads through
         * savedStateHandle.get; only the wording of the error messages differs.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                SuperWhooSubscriptionCompletedFragmentArgs {
            val __superWhooSubscribeFlowParam : SuperWhooSubscribeFlowParam?
            if (savedStateHandle.contains("superWhooSubscribeFlowParam")) {
                if (Parcelable::class.java.isAssignableFrom(SuperWhooSubscribeFlowParam::class.java) ||
                        Serializable::class.java.isAssignableFrom(SuperWhooSubscribeFlowParam::class.java)) {
                    __superWhooSubscribeFlowParam =
                            savedStateHandle.get<SuperWhooSubscribeFlowParam?>("superWhooSubscribeFlowParam")
                    // A key set to null still passes contains, so this check is the one that
                    // rejects it.
                    if (__superWhooSubscribeFlowParam == null) {
                        throw IllegalArgumentException("Argument \"superWhooSubscribeFlowParam\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(SuperWhooSubscribeFlowParam::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"superWhooSubscribeFlowParam\" is missing and does not have an android:defaultValue")
            }
            val __selectSuperWhooSubscriptionOffer : SuperWhooSubscriptionOffer?
            if (savedStateHandle.contains("selectSuperWhooSubscriptionOffer")) {
                if (Parcelable::class.java.isAssignableFrom(SuperWhooSubscriptionOffer::class.java) ||
                        Serializable::class.java.isAssignableFrom(SuperWhooSubscriptionOffer::class.java)) {
                    __selectSuperWhooSubscriptionOffer =
                            savedStateHandle.get<SuperWhooSubscriptionOffer?>("selectSuperWhooSubscriptionOffer")
                    if (__selectSuperWhooSubscriptionOffer == null) {
                        throw IllegalArgumentException("Argument \"selectSuperWhooSubscriptionOffer\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(SuperWhooSubscriptionOffer::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectSuperWhooSubscriptionOffer\" is missing and does not have an android:defaultValue")
            }
            return SuperWhooSubscriptionCompletedFragmentArgs(__superWhooSubscribeFlowParam,
                    __selectSuperWhooSubscriptionOffer)
        }
    }
}
