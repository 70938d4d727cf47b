/*
 * Provides the navigation requests that leave the password step. The forgot-password and
 * app-link-permission requests carry no arguments. The done request carries a From value.
 */
package app.whoo.ui.top.login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.whoo.R
import app.whoo.ui.top.permission.always.From
import java.io.Serializable

class LoginPasswordFragmentDirections private constructor() {
    private data class ActionToDone(
        val from: From
    ) : NavDirections {
        override val actionId: Int = R.id.action_to_done

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The From type is checked at runtime. A Parcelable is stored with putParcelable,
                // otherwise a Serializable with putSerializable. A type that is neither makes
                // reading arguments throw UnsupportedOperationException. A Kotlin enum takes the
                // Serializable branch unless it also implements Parcelable.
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
        /**
         * ActionOnlyNavDirections holds just the action id and passes an empty argument Bundle.
         */
        fun actionToForgotPassword(): NavDirections =
            ActionOnlyNavDirections(R.id.action_to_forgot_password)

        fun actionToDone(from: From): NavDirections = ActionToDone(from)

        fun actionToSetupAppLinkPermission(): NavDirections =
            ActionOnlyNavDirections(R.id.action_to_setup_app_link_permission)
    }
}
