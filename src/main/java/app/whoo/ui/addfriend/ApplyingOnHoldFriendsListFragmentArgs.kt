/*
 * Reads the single required Int argument, position, from a navigation Bundle into a typed holder;
 * a bundle without the key fails with IllegalArgumentException instead of quietly giving a
 * default.
 */
package app.whoo.ui.addfriend

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class ApplyingOnHoldFriendsListFragmentArgs(
  public val position: Int
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ApplyingOnHoldFriendsListFragmentArgs {
      // The class loader is set before any read, so the bundle unparcels its contents with this
      // class's loader.
      bundle.setClassLoader(ApplyingOnHoldFriendsListFragmentArgs::class.java.getClassLoader())
      // getInt returns 0 for a missing key, so the key is checked first.
      if (!bundle.containsKey("position")) {
        throw IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue")
      }
      return ApplyingOnHoldFriendsListFragmentArgs(bundle.getInt("position"))
    }
  }
}
