/*
 * Carries the single required argument, a SettingGroupChatFragment.Params, to
 * SettingGroupChatFragment under the key "params". toBundle and toSavedStateHandle write it, and
 * fromBundle and fromSavedStateHandle read it back, so both pairs must agree on that key. Params
 * is stored as Parcelable if it implements that, otherwise as Serializable; any other type makes
 * every method throw UnsupportedOperationException. Reading fails with IllegalArgumentException
 * when the key is absent or holds null, because the argument has no default.
 */
package app.whoo.ui.message

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import java.io.Serializable

import kotlin.jvm.JvmStatic

data class SettingGroupChatFragmentArgs(
    public val params: SettingGroupChatFragment.Params,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The test is on the declared class, not the runtime value, so the same branch runs on every
    // call, and Parcelable wins when Params implements both.
    if (Parcelable::class.java.isAssignableFrom(SettingGroupChatFragment.Params::class.java)) {
      result.putParcelable("params", this.params as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SettingGroupChatFragment.Params::class.java)) {
      result.putSerializable("params", this.params as Serializable)
    } else {
      throw UnsupportedOperationException(SettingGroupChatFragment.Params::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(SettingGroupChatFragment.Params::class.java)) {
      result.set("params", this.params as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SettingGroupChatFragment.Params::class.java)) {
      result.set("params", this.params as Serializable)
    } else {
      throw UnsupportedOperationException(SettingGroupChatFragment.Params::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SettingGroupChatFragmentArgs {
      // Gives the bundle this class's loader so a Parcelable Params defined in app code can be
      // unmarshalled when it is read below.
      bundle.setClassLoader(SettingGroupChatFragmentArgs::class.java.classLoader)
      val __params : SettingGroupChatFragment.Params?
      if (bundle.containsKey("params")) {
        if (Parcelable::class.java.isAssignableFrom(SettingGroupChatFragment.Params::class.java) ||
            Serializable::class.java.isAssignableFrom(SettingGroupChatFragment.Params::class.java)) {
          // The cast succeeds only for a Params or null; any other type stored under "params"
          // throws ClassCastException here.
          __params = bundle.get("params") as SettingGroupChatFragment.Params?
        } else {
          throw UnsupportedOperationException(SettingGroupChatFragment.Params::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key present with a null value is rejected like a missing key, so the constructor
        // always receives non-null params.
        if (__params == null) {
          throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
      }
      return SettingGroupChatFragmentArgs(__params)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SettingGroupChatFragmentArgs {
      val __params : SettingGroupChatFragment.Params?
      if (savedStateHandle.contains("params")) {
        if (Parcelable::class.java.isAssignableFrom(SettingGroupChatFragment.Params::class.java) ||
            Serializable::class.java.isAssignableFrom(SettingGroupChatFragment.Params::class.java)) {
          __params = savedStateHandle.get<SettingGroupChatFragment.Params?>("params")
        } else {
          throw UnsupportedOperationException(SettingGroupChatFragment.Params::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__params == null) {
          throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
      }
      return SettingGroupChatFragmentArgs(__params)
    }
  }
}
