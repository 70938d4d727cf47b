/*
 * Holds the single required integer ordinal and converts it to and from a Bundle or
 * SavedStateHandle under the key "ordinal". Because both directions use the same key, toBundle
 * followed by fromBundle gives back an equal instance: ordinal 3 stays 3.
 */
package app.whoo.ui.setting.about.detail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class SettingAboutDetailFragmentArgs(
  val ordinal: Int
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("ordinal", this.ordinal)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("ordinal", this.ordinal)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SettingAboutDetailFragmentArgs {
      bundle.classLoader = SettingAboutDetailFragmentArgs::class.java.classLoader
      val __ordinal : Int
      // A missing key throws IllegalArgumentException because the argument has no default value.
      if (bundle.containsKey("ordinal")) {
        __ordinal = bundle.getInt("ordinal")
      } else {
        throw IllegalArgumentException("Required argument \"ordinal\" is missing and does not have an android:defaultValue")
      }
      return SettingAboutDetailFragmentArgs(__ordinal)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SettingAboutDetailFragmentArgs {
      val __ordinal : Int?
      if (savedStateHandle.contains("ordinal")) {
        // The key may be present but hold null, and that is rejected as well, since ordinal is a
        // non-null Int.
        __ordinal = savedStateHandle["ordinal"]
        if (__ordinal == null) {
          throw IllegalArgumentException("Argument \"ordinal\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"ordinal\" is missing and does not have an android:defaultValue")
      }
      return SettingAboutDetailFragmentArgs(__ordinal)
    }
  }
}
