/*
 * Holds the share screen's single required Int argument, randomValue, and converts it to and from
 * a Bundle or SavedStateHandle under the same key. Both readers throw IllegalArgumentException
 * when the key is absent, because no default value exists.
 */
package app.whoo.ui.qr

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class ShareFragmentArgs(
  public val randomValue: Int
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("randomValue", this.randomValue)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("randomValue", this.randomValue)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ShareFragmentArgs {
      // The class loader is set before reading so that unparcelling the bundle can resolve this
      // app's classes.
      bundle.setClassLoader(ShareFragmentArgs::class.java.getClassLoader())
      val __randomValue : Int
      if (bundle.containsKey("randomValue")) {
        __randomValue = bundle.getInt("randomValue")
      } else {
        throw IllegalArgumentException("Required argument \"randomValue\" is missing and does not have an android:defaultValue")
      }
      return ShareFragmentArgs(__randomValue)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ShareFragmentArgs {
      val __randomValue : Int?
      if (savedStateHandle.contains("randomValue")) {
        __randomValue = savedStateHandle["randomValue"]
        // A SavedStateHandle can hold null under the key, and that value is rejected because
        // randomValue is a non-null Int.
        if (__randomValue == null) {
          throw IllegalArgumentException("Argument \"randomValue\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"randomValue\" is missing and does not have an android:defaultValue")
      }
      return ShareFragmentArgs(__randomValue)
    }
  }
}
