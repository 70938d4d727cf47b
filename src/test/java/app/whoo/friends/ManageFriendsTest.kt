package app.whoo.friends

import androidx.lifecycle.ViewModelProvider
import app.whoo.R
import app.whoo.api.response.User
import app.whoo.host.blockedIds
import app.whoo.host.clickInSheet
import app.whoo.host.confirmLatestDialog
import app.whoo.host.friendIds
import app.whoo.host.friends
import app.whoo.host.idleUntil
import app.whoo.host.navController
import app.whoo.host.reaches
import app.whoo.host.shown
import app.whoo.host.standInServer
import app.whoo.ui.MainActivity
import app.whoo.ui.setting.account.blockList.SettingBlockListFragment
import app.whoo.ui.setting.account.blockList.SettingBlockListViewModel
import app.whoo.ui.setting.account.friendList.SettingFriendListFragment
import app.whoo.ui.setting.account.friendList.SettingFriendListViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 23: the friend list of the account settings removes or blocks a friend; the block list releases a block. */
@RunWith(RobolectricTestRunner::class)
class ManageFriendsTest {

    @Test
    fun removingAFriendFromTheListEndsTheFriendship() = standInServer().use {
        val (activity, me, friend) = friends()
        val (model, listed) = openFriendList(activity)

        model.onSettingClick(listed.single())
        activity.clickInSheet(R.id.bottom_dialog_first_button)
        confirmLatestDialog()
        idleUntil { friend.friendIds().isEmpty() }
        assertEquals(emptyList<Long>(), friend.friendIds())
        assertEquals(emptyList<Long>(), me.friendIds())
    }

    @Test
    fun aBlockedFriendIsListedAsBlockedUntilReleased() = standInServer().use {
        val (activity, me, friend) = friends()
        val (model, listed) = openFriendList(activity)

        model.onSettingClick(listed.single())
        activity.clickInSheet(R.id.bottom_dialog_second_button)
        confirmLatestDialog()
        idleUntil { me.blockedIds().isNotEmpty() }
        assertEquals(listOf(friend.user.id), me.blockedIds())
        assertEquals(emptyList<Long>(), friend.friendIds())

        activity.navController().navigate(R.id.SettingBlockListFragment)
        assertTrue(activity.reaches(R.id.SettingBlockListFragment))
        val blocks = ViewModelProvider(activity.shown<SettingBlockListFragment>())[SettingBlockListViewModel::class.java]
        val blocked = blocks.viewableBlocks.apply { observeForever {} }
        idleUntil { blocked.value?.isNotEmpty() == true }
        assertEquals(listOf(friend.user.id), blocked.value!!.map { it.id })

        blocks.onItemSettingsClick(blocked.value!!.single())
        activity.clickInSheet(R.id.bottom_dialog_first_button)
        idleUntil { me.blockedIds().isEmpty() }
        assertEquals(emptyList<Long>(), me.blockedIds())
    }

    /** Opens the friend list as the account settings do and waits for the friends it lists. */
    private fun openFriendList(activity: MainActivity): Pair<SettingFriendListViewModel, List<User>> {
        activity.navController().navigate(R.id.SettingFriendListFragment)
        assertTrue(activity.reaches(R.id.SettingFriendListFragment))
        val model = ViewModelProvider(activity.shown<SettingFriendListFragment>())[SettingFriendListViewModel::class.java]
        val friends = model.friendList.apply { observeForever {} }
        idleUntil { friends.value?.isNotEmpty() == true }
        return model to friends.value!!
    }
}
