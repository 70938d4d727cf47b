/*
 * Builds the NavDirections objects that the settings screen passes to the navigation controller.
 * Callers use only the companion's factory functions. Each factory returns either an
 * ActionOnlyNavDirections holding just an action id, or a private data class that holds its
 * arguments as fields. When its arguments property is read, that class copies the fields into a
 * Bundle under fixed string keys, which the receiving destination must read back by the same
 * names. Because these are data classes, two directions with equal fields compare equal.
 */
package app.whoo.ui.setting

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.whoo.R
import app.whoo.ui.premium.SuperWhooSubscribeFlowParam
import java.io.Serializable

/**
 * The private constructor blocks instances, so the companion object is the only way in.
 */
class SettingsFragmentDirections private constructor() {
    /**
     * The default of 0 lets actionSettingsToQr() be called with no argument and still put 0 under
     * "from".
     */
    private data class ActionSettingsToQr(
        val from: Int = 0
    ) : NavDirections {
        override val actionId: Int = R.id.action_settings_to_Qr

        /**
         * Each read builds a new Bundle, so changing a returned bundle never affects later reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("from", this.from)
                return result
            }
    }

    /**
     * Both ints are always written, under the keys "title" and "ordinal".
     */
    private data class ActionSettingsToAccountEdit(
        val title: Int,
        val ordinal: Int
    ) : NavDirections {
        override val actionId: Int = R.id.action_settings_to_account_edit

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("title", this.title)
                result.putInt("ordinal", this.ordinal)
                return result
            }
    }

    /**
     * The type is non-null String, so putString here never stores null under "iconType".
     */
    private data class ActionSettingsToAppIconChangeDialog(
        val iconType: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_settings_to_appIconChangeDialog

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("iconType", this.iconType)
                return result
            }
    }

    /**
     * Its "ordinal" key has the same name as the one ActionSettingsToAccountEdit writes, but it
     * goes to a different action id.
     */
    private data class ActionSettingsToSettingAboutDetailFragment(
        val ordinal: Int
    ) : NavDirections {
        override val actionId: Int = R.id.action_settings_to_setting_about_detail_fragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("ordinal", this.ordinal)
                return result
            }
    }

    /**
     * The flag is stored as a boolean, so the destination has to read it with a boolean getter.
     */
    private data class ActionSettingsToMapOptionFragment(
        val canShowDarkMode: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_settings_to_map_option_fragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("canShowDarkMode", this.canShowDarkMode)
                return result
            }
    }

    private data class ActionToSuperWhooAppeal(
        val superWhooSubscribeFlowParam: SuperWhooSubscribeFlowParam
    ) : NavDirections {
        override val actionId: Int = R.id.action_to_super_whoo_appeal

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The branch is picked by checking the class at runtime, and Parcelable is checked
                // first. A type that implements both Parcelable and Serializable is therefore
                // written with putParcelable.
                if (Parcelable::class.java.isAssignableFrom(SuperWhooSubscribeFlowParam::class.java)) {
                    result.putParcelable("superWhooSubscribeFlowParam",
                            this.superWhooSubscribeFlowParam as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SuperWhooSubscribeFlowParam::class.java)) {
                    result.putSerializable("superWhooSubscribeFlowParam",
                            this.superWhooSubscribeFlowParam as Serializable)
                } else {
                    // This is reached only when the type implements neither interface. The
                    // exception is then thrown when arguments is read, not when the direction is
                    // created.
                    throw UnsupportedOperationException(SuperWhooSubscribeFlowParam::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }

                return result
            }
    }

    private data class ActionToGetSkySweetsIcon(
        val appIconWebviewParam: AppIconWebviewParam
    ) : NavDirections {
        override val actionId: Int = R.id.action_to_get_sky_sweets_icon

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // putParcelable takes a Parcelable, so this compiles only when AppIconWebviewParam
                // is Parcelable, and no runtime check is needed.
                result.putParcelable("appIconWebviewParam", this.appIconWebviewParam)
                return result
            }
    }

    /**
     * Factories that take no parameters return directions with only an action id and no arguments.
     * The others wrap their parameters in the matching private class.
     */
    companion object {
        public fun actionSettingsToQr(from: Int = 0): NavDirections =
                ActionSettingsToQr(from)

        public fun actionSettingsToAccountEdit(title: Int, ordinal: Int): NavDirections =
                ActionSettingsToAccountEdit(title, ordinal)

        public fun actionSettingsToAppIconChangeDialog(iconType: String): NavDirections =
                ActionSettingsToAppIconChangeDialog(iconType)

        public fun actionSettingsToAccountFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_settings_to_account_fragment)

        public fun actionSettingsToGhostMode(): NavDirections =
                ActionOnlyNavDirections(R.id.action_settings_to_ghost_mode)

        public fun actionSettingsToSettingAboutFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_settings_to_setting_about_fragment)

        public fun actionSettingsToSettingAboutDetailFragment(ordinal: Int): NavDirections =
                ActionSettingsToSettingAboutDetailFragment(ordinal)

        public fun actionSettingsToPrivacySettingFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_settings_to_privacy_setting_fragment)

        public fun actionSettingsToMapOptionFragment(canShowDarkMode: Boolean): NavDirections =
                ActionSettingsToMapOptionFragment(canShowDarkMode)

        public fun actionSettingsToSettingHelpFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_settings_to_setting_help_fragment)

        public fun actionToSuperWhooFeatureList(): NavDirections =
                ActionOnlyNavDirections(R.id.action_to_super_whoo_feature_list)

        /**
         * The param is not checked here. An unsupported type fails later, when the navigator reads
         * arguments.
         */
        public fun actionToSuperWhooAppeal(superWhooSubscribeFlowParam: SuperWhooSubscribeFlowParam):
                NavDirections = ActionToSuperWhooAppeal(superWhooSubscribeFlowParam)

        public fun actionSettingsToGetAppIcon(): NavDirections =
                ActionOnlyNavDirections(R.id.action_settings_to_get_app_icon)

        /**
         * The param is held by reference until arguments is read, so changes made to it before
         * navigation are included in the bundle.
         */
        public fun actionToGetSkySweetsIcon(appIconWebviewParam: AppIconWebviewParam): NavDirections =
                ActionToGetSkySweetsIcon(appIconWebviewParam)
    }
}
