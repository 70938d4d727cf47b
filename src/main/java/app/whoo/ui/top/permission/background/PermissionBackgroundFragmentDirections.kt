/*
 * Builds navigation directions from this screen. One leads to the done destination and carries a
 * From argument. The other leads to the map destination and carries no arguments. Callers use only
 * the companion factories, because the constructor is private.
 */
package app.whoo.ui.top.permission.background

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.whoo.R
import app.whoo.ui.top.permission.always.From
import java.io.Serializable

class PermissionBackgroundFragmentDirections private constructor() {
    private data class ActionToDone(
        val from: From
    ) : NavDirections {
        override val actionId: Int = R.id.action_to_done

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Chooses the Bundle put method by checking at run time how From is declared. If
                // From is neither Parcelable nor Serializable, the exception is thrown when
                // arguments is read, not when the directions are created.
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

    companion object {
        fun actionToDone(from: From): NavDirections = ActionToDone(
            from = from
        )

        fun actionToMap(): NavDirections = ActionOnlyNavDirections(R.id.action_to_map)
    }
}
