/*
 * Holds the email argument for the login password screen and reads it back from a navigation
 * Bundle.
 */
package app.whoo.ui.top.login

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class LoginPasswordFragmentArgs(
  public val email: String
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): LoginPasswordFragmentArgs {
      bundle.setClassLoader(LoginPasswordFragmentArgs::class.java.getClassLoader())
      // A missing key and a key that is present but holds null are rejected separately, each with
      // its own IllegalArgumentException.
      if (!bundle.containsKey("email")) {
        throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
      }
      val __email : String = bundle.getString("email")
        ?: throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
      return LoginPasswordFragmentArgs(__email)
    }
  }
}
