/*
 * Packs three required navigation arguments, an Int id and two non-null strings, into a Bundle or
 * a SavedStateHandle under fixed string keys, and rebuilds them from either container. Both
 * readers check the keys in declaration order and throw IllegalArgumentException at the first one
 * that is missing or null. The key strings used for writing must therefore match the ones used for
 * reading, or every read fails.
 */
package app.whoo.ui.checkin.accommodation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * None of the three properties has a default, so both readers throw rather than fill in a value.
 */
data class AutoCheckInAccommodationSpotFragmentArgs(
  val checkInId: Int,
  val checkInCategoryType: String,
  val checkInName: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // These keys must match fromBundle exactly, because renaming one on only one side makes
    // fromBundle report it as missing.
    result.putInt("checkInId", this.checkInId)
    result.putString("checkInCategoryType", this.checkInCategoryType)
    result.putString("checkInName", this.checkInName)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // The Int is stored boxed, and fromSavedStateHandle reads it back through a nullable Int.
    result.set("checkInId", this.checkInId)
    result.set("checkInCategoryType", this.checkInCategoryType)
    result.set("checkInName", this.checkInName)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AutoCheckInAccommodationSpotFragmentArgs {
      // Sets this class's loader on the Bundle before any value is read from it.
      bundle.classLoader = AutoCheckInAccommodationSpotFragmentArgs::class.java.classLoader
      val __checkInId : Int
      // containsKey is checked first because getInt returns 0 for an absent key, and that would
      // look the same as a real id of 0.
      if (bundle.containsKey("checkInId")) {
        __checkInId = bundle.getInt("checkInId")
      } else {
        throw IllegalArgumentException("Required argument \"checkInId\" is missing and does not have an android:defaultValue")
      }
      val __checkInCategoryType : String?
      if (bundle.containsKey("checkInCategoryType")) {
        __checkInCategoryType = bundle.getString("checkInCategoryType")
        // A key that is present but holds null is still rejected, because the property is
        // non-nullable.
        if (__checkInCategoryType == null) {
          throw IllegalArgumentException("Argument \"checkInCategoryType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"checkInCategoryType\" is missing and does not have an android:defaultValue")
      }
      val __checkInName : String?
      if (bundle.containsKey("checkInName")) {
        __checkInName = bundle.getString("checkInName")
        if (__checkInName == null) {
          throw IllegalArgumentException("Argument \"checkInName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"checkInName\" is missing and does not have an android:defaultValue")
      }
      return AutoCheckInAccommodationSpotFragmentArgs(__checkInId, __checkInCategoryType,
          __checkInName)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        AutoCheckInAccommodationSpotFragmentArgs {
      val __checkInId : Int?
      if (savedStateHandle.contains("checkInId")) {
        // A stored null passes the contains check, so it is rejected here, because an Int argument
        // cannot be null.
        __checkInId = savedStateHandle["checkInId"]
        if (__checkInId == null) {
          throw IllegalArgumentException("Argument \"checkInId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"checkInId\" is missing and does not have an android:defaultValue")
      }
      val __checkInCategoryType : String?
      if (savedStateHandle.contains("checkInCategoryType")) {
        __checkInCategoryType = savedStateHandle["checkInCategoryType"]
        if (__checkInCategoryType == null) {
          throw IllegalArgumentException("Argument \"checkInCategoryType\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"checkInCategoryType\" is missing and does not have an android:defaultValue")
      }
      val __checkInName : String?
      if (savedStateHandle.contains("checkInName")) {
        __checkInName = savedStateHandle["checkInName"]
        if (__checkInName == null) {
          throw IllegalArgumentException("Argument \"checkInName\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"checkInName\" is missing and does not have an android:defaultValue")
      }
      return AutoCheckInAccommodationSpotFragmentArgs(__checkInId, __checkInCategoryType,
          __checkInName)
    }
  }
}
