/*
 * Carries the single required navigation argument, canShowDarkMode, and converts it to and from a
 * Bundle or a SavedStateHandle under the same key. Both readers throw IllegalArgumentException
 * when the key is absent, because the argument has no default value.
 */
package app.whoo.ui.setting.mapOption

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MapOptionFragmentArgs(val canShowDarkMode: Boolean) : NavArgs {

  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("canShowDarkMode", this.canShowDarkMode)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["canShowDarkMode"] = this.canShowDarkMode
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MapOptionFragmentArgs {
      // The Bundle's class loader is set to this class's loader before any value is read.
      bundle.classLoader = MapOptionFragmentArgs::class.java.classLoader
      val __canShowDarkMode: Boolean
      // The key check is needed because getBoolean returns false for a missing key, which would
      // quietly hide dark mode.
      if (bundle.containsKey("canShowDarkMode")) {
        __canShowDarkMode = bundle.getBoolean("canShowDarkMode")
      } else {
        throw IllegalArgumentException("Required argument \"canShowDarkMode\" is missing and does not have an android:defaultValue")
      }
      return MapOptionFragmentArgs(__canShowDarkMode)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MapOptionFragmentArgs {
      val __canShowDarkMode: Boolean?
      if (savedStateHandle.contains("canShowDarkMode")) {
        __canShowDarkMode = savedStateHandle["canShowDarkMode"]
        // A key that is present but holds null is rejected, because the constructor takes a
        // non-null Boolean.
        if (__canShowDarkMode == null) {
          throw IllegalArgumentException("Argument \"canShowDarkMode\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"canShowDarkMode\" is missing and does not have an android:defaultValue")
      }
      return MapOptionFragmentArgs(__canShowDarkMode)
    }
  }
}
