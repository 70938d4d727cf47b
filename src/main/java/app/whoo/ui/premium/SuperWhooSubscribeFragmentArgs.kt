/*
 * Holds the one required SuperWhooSubscribeFlowParam navigation argument and converts it to and
 * from a Bundle or a SavedStateHandle under the key "superWhooSubscribeFlowParam". The to-methods
 * choose Parcelable or Serializable storage by checking at run time which interface the param
 * class implements. The from-methods make the same check and read the value back, so both
 * directions must use the same key string. Reading throws IllegalArgumentException when the key is
 * absent or holds null, and UnsupportedOperationException when the class implements neither
 * interface.
 */
package app.whoo.ui.premium

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class SuperWhooSubscribeFragmentArgs(
  val superWhooSubscribeFlowParam: SuperWhooSubscribeFlowParam
) : NavArgs {
  /**
   * Parcelable is checked before Serializable, so a class implementing both is stored as
   * Parcelable; the checks look at the declared class SuperWhooSubscribeFlowParam, not at the
   * runtime type of the instance.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(SuperWhooSubscribeFlowParam::class.java)) {
      result.putParcelable("superWhooSubscribeFlowParam",
          this.superWhooSubscribeFlowParam as Parcelable)
    }
    else if (Serializable::class.java.isAssignableFrom(SuperWhooSubscribeFlowParam::class.java)) {
      result.putSerializable("superWhooSubscribeFlowParam",
          this.superWhooSubscribeFlowParam as Serializable)
    }
    else {
      throw UnsupportedOperationException(SuperWhooSubscribeFlowParam::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Uses the same key and the same interface order as toBundle, so a handle built here can be read
   * back by fromSavedStateHandle.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(SuperWhooSubscribeFlowParam::class.java)) {
      result.set("superWhooSubscribeFlowParam", this.superWhooSubscribeFlowParam as Parcelable)
    }
    else if (Serializable::class.java.isAssignableFrom(SuperWhooSubscribeFlowParam::class.java)) {
      result.set("superWhooSubscribeFlowParam", this.superWhooSubscribeFlowParam as Serializable)
    }
    else {
      throw UnsupportedOperationException(SuperWhooSubscribeFlowParam::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SuperWhooSubscribeFragmentArgs {
      // Sets the class loader so that get can rebuild the app's own param class when the bundle is
      // unparcelled.
      bundle.classLoader = SuperWhooSubscribeFragmentArgs::class.java.classLoader
      val __superWhooSubscribeFlowParam : SuperWhooSubscribeFlowParam?
      if (bundle.containsKey("superWhooSubscribeFlowParam")) {
        if (Parcelable::class.java.isAssignableFrom(SuperWhooSubscribeFlowParam::class.java) ||
            Serializable::class.java.isAssignableFrom(SuperWhooSubscribeFlowParam::class.java)) {
          // The cast is to a nullable type, so a stored null gets past this line and is rejected
          // by the null check below rather than by the cast.
          __superWhooSubscribeFlowParam =
              bundle.get("superWhooSubscribeFlowParam") as SuperWhooSubscribeFlowParam?
        } else {
          throw UnsupportedOperationException(SuperWhooSubscribeFlowParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__superWhooSubscribeFlowParam == null) {
          throw IllegalArgumentException("Argument \"superWhooSubscribeFlowParam\" is marked as non-null but was passed a null value.")
        }
      } else {
        // The argument has no default, so a bundle without the key can never produce an instance.
        throw IllegalArgumentException("Required argument \"superWhooSubscribeFlowParam\" is missing and does not have an android:defaultValue")
      }
      return SuperWhooSubscribeFragmentArgs(__superWhooSubscribeFlowParam)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        SuperWhooSubscribeFragmentArgs {
      val __superWhooSubscribeFlowParam : SuperWhooSubscribeFlowParam?
      if (savedStateHandle.contains("superWhooSubscribeFlowParam")) {
        if (Parcelable::class.java.isAssignableFrom(SuperWhooSubscribeFlowParam::class.java) ||
            Serializable::class.java.isAssignableFrom(SuperWhooSubscribeFlowParam::class.java)) {
          __superWhooSubscribeFlowParam =
              savedStateHandle.get<SuperWhooSubscribeFlowParam?>("superWhooSubscribeFlowParam")
        } else {
          throw UnsupportedOperationException(SuperWhooSubscribeFlowParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__superWhooSubscribeFlowParam == null) {
          throw IllegalArgumentException("Argument \"superWhooSubscribeFlowParam\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"superWhooSubscribeFlowParam\" is missing and does not have an android:defaultValue")
      }
      return SuperWhooSubscribeFragmentArgs(__superWhooSubscribeFlowParam)
    }
  }
}
