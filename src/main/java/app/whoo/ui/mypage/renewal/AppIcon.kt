/*
 * Models the app icons a user can pick as a sealed hierarchy: a Default icon holding only its type
 * id, and Acquirable icons that also carry an unlock state and friend and login-day thresholds.
 * Acquirable supplies default methods that build the unlock description, progress texts, button
 * label and text color from those values. Colorful, Stone and Crystal differ only in their default
 * title resource. SkySweet overrides the description with a fixed string and returns null for
 * progress texts and color.
 */
package app.whoo.ui.mypage.renewal

import android.content.Context
import androidx.core.content.res.ResourcesCompat
import app.whoo.R

sealed interface AppIcon {

    val appIconTypeId: Long

    data class Default(
        override val appIconTypeId: Long,
    ) : AppIcon

    sealed interface Acquirable : AppIcon {

        val state: AppIconState
        val friendsCondition: Int
        val loginDaysCondition: Long
        val acquireIconTitleRes: Int

        /**
         * Fills the icon_unlock_conditions format with, in order, the friend threshold, the
         * login-day threshold and the resolved title string.
         */
        fun getAcquireIconDescription(context: Context): String =
            context.getString(
                R.string.icon_unlock_conditions,
                friendsCondition,
                loginDaysCondition,
                context.getString(acquireIconTitleRes),
            )

        /**
         * Progress text as count over threshold; for example, count 3 with friendsCondition 5
         * gives "3/5".
         */
        fun getFriendText(count: Int): String? = "$count/$friendsCondition"

        fun getLoginDaysText(count: Int): String? = "$count/$loginDaysCondition"

        /**
         * Only the Unlock state gets the "get" label; Lock and Get both fall through to the OK
         * label.
         */
        fun getButtonTextRes(): Int =
            if (state == AppIconState.Unlock) R.string.icon_unlock_get
            else R.string.common_ok_lower_case

        /**
         * Green when the state is Unlock or when acquirable is true, whatever the state; white in
         * every other case.
         */
        fun getTextColor(context: Context, acquirable: Boolean): Int? =
            if (state == AppIconState.Unlock) ResourcesCompat.getColor(context.resources, R.color.text_green, null)
            else if (acquirable) ResourcesCompat.getColor(context.resources, R.color.text_green, null)
            else ResourcesCompat.getColor(context.resources, R.color.white, null)

        data class Colorful(
            override val appIconTypeId: Long,
            override val state: AppIconState,
            override val friendsCondition: Int,
            override val loginDaysCondition: Long,
            override val acquireIconTitleRes: Int = R.string.icon_unlock_round_buzz,
        ) : Acquirable

        data class Stone(
            override val appIconTypeId: Long,
            override val state: AppIconState,
            override val friendsCondition: Int,
            override val loginDaysCondition: Long,
            override val acquireIconTitleRes: Int = R.string.icon_unlock_space_stone,
        ) : Acquirable

        data class Crystal(
            override val appIconTypeId: Long,
            override val state: AppIconState,
            override val friendsCondition: Int,
            override val loginDaysCondition: Long,
            override val acquireIconTitleRes: Int = R.string.icon_unlock_legendary_crystal,
        ) : Acquirable

        data class SkySweet(
            override val appIconTypeId: Long,
            override val state: AppIconState,
            override val friendsCondition: Int,
            override val loginDaysCondition: Long,
            override val acquireIconTitleRes: Int = R.string.icon_unlock_sky_sweets,
        ) : Acquirable {

            override fun getAcquireIconDescription(context: Context): String =
                context.getString(R.string.icon_unlock_sky_sweets_description)

            /**
             * The Nothing? return type narrows the inherited String? so this override can only
             * yield null.
             */
            override fun getFriendText(count: Int): Nothing? = null

            override fun getLoginDaysText(count: Int): String? = null

            override fun getTextColor(context: Context, acquirable: Boolean): Int? = null
        }
    }
}
