/*
 * Builds the navigation action from the super whoo appeal screen to the subscribe screen. The only
 * way to get one is the companion factory. It wraps the parameter in a private NavDirections
 * carrying the action id. The arguments are packed on each read with the same key and
 * Parcelable-then-Serializable rule that SuperWhooAppealFragmentArgs reads back.
 */
package app.whoo.ui.premium

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.whoo.R
import java.io.Serializable

/**
 * The private constructor leaves the companion factory as the only entry point.
 */
class SuperWhooAppealFragmentDirections private constructor() {
    private data class ActionToSuperWhooSubscribe(
        val superWhooSubscribeFlowParam: SuperWhooSubscribeFlowParam
    ) : NavDirections {
        override val actionId: Int = R.id.action_to_super_whoo_subscribe

        /**
         * A getter, so a new Bundle is built on every access; it throws if the parameter type is
         * neither Parcelable nor Serializable.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(SuperWhooSubscribeFlowParam::class.java)) {
                result.putParcelable(
                    "superWhooSubscribeFlowParam", this.superWhooSubscribeFlowParam as Parcelable
                )
            } else if (Serializable::class.java.isAssignableFrom(
                    SuperWhooSubscribeFlowParam::class.java
                    )) {
                result.putSerializable(
                    "superWhooSubscribeFlowParam", this.superWhooSubscribeFlowParam as Serializable
                )
            } else {
                throw UnsupportedOperationException(
                    "${SuperWhooSubscribeFlowParam::class.java.name} must implement Parcelable " +
                        "or Serializable or must be an Enum."
                    )
            }
            return result
        }
    }

    companion object {
        /**
         * Returned as the NavDirections interface, so callers never see the private data class.
         */
        fun actionToSuperWhooSubscribe(superWhooSubscribeFlowParam: SuperWhooSubscribeFlowParam):
                NavDirections = ActionToSuperWhooSubscribe(superWhooSubscribeFlowParam)
    }
}
