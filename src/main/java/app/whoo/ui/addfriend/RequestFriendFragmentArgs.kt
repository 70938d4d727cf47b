/*
 * Reads the required, non-null user argument from a navigation Bundle. A missing key or a null
 * value throws IllegalArgumentException, and a User type that is neither Parcelable nor
 * Serializable throws UnsupportedOperationException.
 */
package app.whoo.ui.addfriend

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.whoo.api.response.User
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class RequestFriendFragmentArgs(
  public val user: User
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): RequestFriendFragmentArgs {
      // The class loader has to be set before bundle.get, so the parceled User is rebuilt with
      // this class's loader.
      bundle.setClassLoader(RequestFriendFragmentArgs::class.java.getClassLoader())
      if (!bundle.containsKey("user")) {
        throw IllegalArgumentException("Required argument \"user\" is missing and does not have an android:defaultValue")
      }
      // Parcelable is tried before Serializable, the same order the directions write it in.
      val __user : User? = if (Parcelable::class.java.isAssignableFrom(User::class.java) ||
          Serializable::class.java.isAssignableFrom(User::class.java)) {
        // bundle.get returns the stored object untyped, and it is cast to a nullable User.
        @Suppress("DEPRECATION")
        bundle.get("user") as User?
      } else {
        throw UnsupportedOperationException(User::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (__user == null) {
        throw IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value.")
      }
      return RequestFriendFragmentArgs(__user)
    }
  }
}
