/*
 * Carries the single integer argument "from" for the QR screen and converts it to and from a
 * Bundle or SavedStateHandle under that same key, with 0 as the default.
 */
package app.whoo.ui.qr

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class QrFragmentArgs(
  val from: Int = 0
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("from", this.from)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("from", this.from)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): QrFragmentArgs {
      bundle.setClassLoader(QrFragmentArgs::class.java.classLoader)
      val __from : Int
      // A Bundle without "from" yields QrFragmentArgs(0) rather than failing.
      if (bundle.containsKey("from")) {
        __from = bundle.getInt("from")
      } else {
        __from = 0
      }
      return QrFragmentArgs(__from)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): QrFragmentArgs {
      val __from : Int?
      if (savedStateHandle.contains("from")) {
        __from = savedStateHandle["from"]
        // A key that is present but holds null is rejected, unlike an absent key, which falls back
        // to 0.
        if (__from == null) {
          throw IllegalArgumentException("Argument \"from\" of type integer does not support null values")
        }
      } else {
        __from = 0
      }
      return QrFragmentArgs(__from)
    }
  }
}
