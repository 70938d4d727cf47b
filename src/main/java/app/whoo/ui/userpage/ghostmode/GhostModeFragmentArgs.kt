/*
 * Moves the ghost mode screen's one optional user argument between a navigation Bundle and a
 * SavedStateHandle. Each writer has a matching reader, and both pairs use the "user" key.
 */
package app.whoo.ui.userpage.ghostmode

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.whoo.api.response.User
import java.io.Serializable

data class GhostModeFragmentArgs(
  val user: User? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested before Serializable, so a type that implements both is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(User::class.java)) {
      // A null user is still written, so the key is present with a null value and fromBundle reads
      // it back as null.
      result.putParcelable("user", this.user as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(User::class.java)) {
      result.putSerializable("user", this.user as Serializable?)
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("user", this.user)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): GhostModeFragmentArgs {
      // The bundle needs the app's class loader before reading so that it can rebuild a stored
      // User.
      bundle.classLoader = GhostModeFragmentArgs::class.java.classLoader
      // The argument is nullable with a null default, so an absent key gives null.
      val __user : User? = if (bundle.containsKey("user")) {
        // The cast throws if the key holds something that is not a User.
        @Suppress("DEPRECATION")
        bundle.get("user") as User?
      } else {
        null
      }
      return GhostModeFragmentArgs(__user)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GhostModeFragmentArgs {
      val __user : User? = if (savedStateHandle.contains("user")) savedStateHandle["user"] else null
      return GhostModeFragmentArgs(__user)
    }
  }
}
