/*
 * Builds the navigation actions that leave the Super Whoo feature list screen. Three actions carry
 * no arguments and map straight to a destination id. The colour-change action wraps a WhooColor
 * and packs it into a Bundle when the navigation component reads its arguments.
 */
package app.whoo.ui.premium

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.whoo.R
import app.whoo.ui.whoocolor.WhooColor
import java.io.Serializable

/**
 * The constructor is private, so callers only use the companion factories.
 */
class SuperWhooFeatureListFragmentDirections private constructor() {
    companion object {
        fun actionToWhatsUpHistory(): NavDirections =
            ActionOnlyNavDirections(R.id.action_to_whats_up_history)

        fun actionToWhooColorChange(whooColor: WhooColor): NavDirections =
            ActionToWhooColorChange(whooColor)

        fun actionToSettingNotification(): NavDirections =
            ActionOnlyNavDirections(R.id.action_to_setting_notification)

        fun actionToMonitoringTargetUserList(): NavDirections =
            ActionOnlyNavDirections(R.id.action_to_monitoring_target_user_list)
    }

    /**
     * Being a data class, two actions with equal colours compare equal.
     */
    private data class ActionToWhooColorChange(
        val whooColor: WhooColor,
    ) : NavDirections {
        override val actionId: Int = R.id.action_to_whoo_color_change

        /**
         * The getter builds a fresh Bundle each time arguments are read. A type that can't be
         * stored fails only at navigation time, not when the action is created.
         */
        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // The test runs on the static WhooColor class, not on the value, so the same
                // branch is taken for every colour. Parcelable is checked first and wins if the
                // type implements both.
                if (Parcelable::class.java.isAssignableFrom(WhooColor::class.java)) {
                    result.putParcelable("whooColor", this.whooColor as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(WhooColor::class.java)) {
                    result.putSerializable("whooColor", this.whooColor as Serializable)
                } else {
                    throw UnsupportedOperationException(WhooColor::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }
}
