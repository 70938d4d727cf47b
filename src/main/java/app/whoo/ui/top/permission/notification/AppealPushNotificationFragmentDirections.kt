/*
 * Builds the navigation actions that leave the notification appeal screen. One goes to the done
 * screen with a From argument, and the other goes to the map with no arguments. Fragment code
 * calls the companion factories and hands the result to navigate.
 */
package app.whoo.ui.top.permission.notification

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import app.whoo.R
import app.whoo.ui.top.permission.always.From

import java.io.Serializable

class AppealPushNotificationFragmentDirections private constructor() {
  private data class ActionToDone(
    public val from: From,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_done

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // Parcelable is tried first, then Serializable. An enum From is Serializable, so it takes
        // the second branch. A new Bundle is built on every read of arguments.
        if (Parcelable::class.java.isAssignableFrom(From::class.java)) {
          result.putParcelable("from", this.from as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(From::class.java)) {
          result.putSerializable("from", this.from as Serializable)
        } else {
          // Thrown only when arguments is read, not when the action is created.
          throw UnsupportedOperationException(From::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionToDone(from: From): NavDirections = ActionToDone(from)

    /**
     * Carries only the action id and an empty argument bundle.
     */
    public fun actionToMap(): NavDirections = ActionOnlyNavDirections(R.id.action_to_map)
  }
}
