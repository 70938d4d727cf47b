/*
 * Sets which buttons of the map's side navigation show, in two variants over the same binding.
 * init sets the starting visibility, then handleFocusStateChanged swaps buttons whenever focus
 * changes: focus shows userButton and hides addFriendButton, and the reverse without focus. New
 * keeps notificationButton and hides settings and my-page; Prev shows settings and my-page, hides
 * notification, and also hides those two while focused.
 */
package app.whoo.ui.maps.navigation

import android.view.View
import app.whoo.databinding.LayoutMapSideNavigationViewBinding

interface ItemManipulator {

    val binding: LayoutMapSideNavigationViewBinding

    fun init()
    /**
     * Touches only userButton and addFriendButton; the other buttons keep what init set.
     */
    fun handleFocusStateChanged(focus : Boolean) {
        binding.userButton.visibility = if(focus) View.VISIBLE else View.GONE
        binding.addFriendButton.visibility = if(!focus) View.VISIBLE else View.GONE
    }

    data class New(override val binding: LayoutMapSideNavigationViewBinding) : ItemManipulator {
        /**
         * notificationButton stays visible through focus changes, since the default handler never
         * touches it.
         */
        override fun init() {
            binding.settingButton.visibility = View.GONE
            binding.mypageButton.visibility = View.GONE
            binding.addFriendButton.visibility = View.VISIBLE
            binding.userButton.visibility = View.GONE
            binding.notificationButton.visibility = View.VISIBLE
        }
    }
    data class Prev(override val binding: LayoutMapSideNavigationViewBinding) : ItemManipulator {
        override fun init() {
            binding.settingButton.visibility = View.VISIBLE
            binding.mypageButton.visibility = View.VISIBLE
            binding.addFriendButton.visibility = View.VISIBLE
            binding.userButton.visibility = View.GONE
            binding.notificationButton.visibility = View.GONE
        }

        /**
         * Example: focus true leaves only userButton visible among these four; false shows
         * addFriendButton, mypageButton and settingButton and hides userButton.
         */
        override fun handleFocusStateChanged(focus: Boolean) {
            super.handleFocusStateChanged(focus)
            binding.mypageButton.visibility = if(!focus) View.VISIBLE else View.GONE
            binding.settingButton.visibility = if(!focus) View.VISIBLE else View.GONE
        }
    }
}
