/*
 * Moves the single required whooColor argument between a typed object and a Bundle or
 * SavedStateHandle. toBundle and toSavedStateHandle write it under the key "whooColor", and
 * fromBundle and fromSavedStateHandle read that same key back, so the key must match in all four.
 * Each method picks its path by whether the WhooColor class is Parcelable or Serializable. An enum
 * class counts as Serializable, since every Java enum implements it. A class that is neither
 * throws UnsupportedOperationException.
 */
package app.whoo.ui.whoocolor

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

public data class WhooColorChangeFragmentArgs(
  public val whooColor: WhooColor,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a class that is both is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(WhooColor::class.java)) {
      result.putParcelable("whooColor", this.whooColor as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(WhooColor::class.java)) {
      result.putSerializable("whooColor", this.whooColor as Serializable)
    } else {
      throw UnsupportedOperationException(WhooColor::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(WhooColor::class.java)) {
      result.set("whooColor", this.whooColor as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(WhooColor::class.java)) {
      result.set("whooColor", this.whooColor as Serializable)
    } else {
      throw UnsupportedOperationException(WhooColor::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): WhooColorChangeFragmentArgs {
      // The Bundle needs a class loader that can find the app's classes before it can unparcel a
      // Parcelable WhooColor.
      bundle.classLoader = WhooColorChangeFragmentArgs::class.java.classLoader
      val __whooColor : WhooColor?
      if (bundle.containsKey("whooColor")) {
        if (Parcelable::class.java.isAssignableFrom(WhooColor::class.java) ||
            Serializable::class.java.isAssignableFrom(WhooColor::class.java)) {
          __whooColor = bundle.get("whooColor") as WhooColor?
        } else {
          throw UnsupportedOperationException(WhooColor::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected like a missing key, because the
        // property is non-null.
        if (__whooColor == null) {
          throw IllegalArgumentException("Argument \"whooColor\" is marked as non-null but was passed a null value.")
        }
      } else {
        // There is no default, so without a color in the Bundle the arguments cannot be built at
        // all.
        throw IllegalArgumentException("Required argument \"whooColor\" is missing and does not have an android:defaultValue")
      }
      return WhooColorChangeFragmentArgs(__whooColor)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WhooColorChangeFragmentArgs
        {
      val __whooColor : WhooColor?
      if (savedStateHandle.contains("whooColor")) {
        if (Parcelable::class.java.isAssignableFrom(WhooColor::class.java) ||
            Serializable::class.java.isAssignableFrom(WhooColor::class.java)) {
          __whooColor = savedStateHandle.get<WhooColor?>("whooColor")
        } else {
          throw UnsupportedOperationException(WhooColor::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__whooColor == null) {
          throw IllegalArgumentException("Argument \"whooColor\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"whooColor\" is missing and does not have an android:defaultValue")
      }
      return WhooColorChangeFragmentArgs(__whooColor)
    }
  }
}
