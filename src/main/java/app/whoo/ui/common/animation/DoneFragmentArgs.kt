/*
 * Wraps the single required "from" argument for DoneFragment and converts it to and from a Bundle
 * or a SavedStateHandle under the key "from". Writing takes the Parcelable path when From is
 * Parcelable, otherwise the Serializable path, and throws UnsupportedOperationException if it is
 * neither. Reading accepts either kind and casts the stored value back to From. Both readers
 * reject a missing key and a stored null with IllegalArgumentException, so an instance built by
 * them always holds a non-null value.
 */
package app.whoo.ui.common.animation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.whoo.ui.top.permission.always.From
import java.io.Serializable

data class DoneFragmentArgs(
  val from: From
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check is on the declared class From, not on the runtime value, so every instance takes
    // the same path. Parcelable is tested first and wins if From implements both.
    if (Parcelable::class.java.isAssignableFrom(From::class.java)) {
      result.putParcelable("from", this.from as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(From::class.java)) {
      result.putSerializable("from", this.from as Serializable)
    } else {
      throw UnsupportedOperationException(From::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(From::class.java)) {
      result.set("from", this.from as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(From::class.java)) {
      result.set("from", this.from as Serializable)
    } else {
      throw UnsupportedOperationException(From::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DoneFragmentArgs {
      // Setting the class loader lets a Parcelable From stored in the bundle be unmarshalled with
      // the app's classes.
      bundle.classLoader = DoneFragmentArgs::class.java.classLoader
      val __from : From?
      if (bundle.containsKey("from")) {
        if (Parcelable::class.java.isAssignableFrom(From::class.java) ||
            Serializable::class.java.isAssignableFrom(From::class.java)) {
          // bundle.get returns whatever is stored, so a value of another type under "from" fails
          // this cast with ClassCastException.
          __from = bundle.get("from") as From?
        } else {
          throw UnsupportedOperationException(From::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected separately from a missing key; both
        // cases end in IllegalArgumentException.
        if (__from == null) {
          throw IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"from\" is missing and does not have an android:defaultValue")
      }
      return DoneFragmentArgs(__from)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DoneFragmentArgs {
      // Mirrors fromBundle's checks: the key must exist, From must be Parcelable or Serializable,
      // and the stored value must not be null.
      val __from : From?
      if (savedStateHandle.contains("from")) {
        if (Parcelable::class.java.isAssignableFrom(From::class.java) ||
            Serializable::class.java.isAssignableFrom(From::class.java)) {
          __from = savedStateHandle.get<From?>("from")
        } else {
          throw UnsupportedOperationException(From::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__from == null) {
          throw IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"from\" is missing and does not have an android:defaultValue")
      }
      return DoneFragmentArgs(__from)
    }
  }
}
