/*
 * Builds the navigation action that leaves the QR share screen toward the done destination. The
 * single factory wraps a From value, and the arguments getter packs that value into a Bundle under
 * the key "from".
 */
package app.whoo.ui.qr

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.whoo.R
import app.whoo.ui.top.permission.always.From
import java.io.Serializable

class RegisterQRCodeShareFragmentDirections private constructor() {
  private data class ActionToDone(
    public val from: From,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_done

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // Parcelable is checked before Serializable; a Kotlin enum, which is Serializable, takes
        // the second branch. A type that is neither makes reading arguments throw.
        if (Parcelable::class.java.isAssignableFrom(From::class.java)) {
          result.putParcelable("from", this.from as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(From::class.java)) {
          result.putSerializable("from", this.from as Serializable)
        } else {
          throw UnsupportedOperationException(From::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionToDone(from: From): NavDirections = ActionToDone(from)
  }
}
