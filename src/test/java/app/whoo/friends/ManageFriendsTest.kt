/*
 * Drives the account settings' friend and block lists in Robolectric against the local server that
 * standInServer() runs for each test. Each test gets two befriended accounts and the activity from
 * friends(), then opens the friend list with openAccountPage. The tests act on a friend's row
 * through rowSettings and pick a button of the bottom sheet, then confirm the dialog when one
 * follows. They wait until the change shows in the accounts' friendIds or blockedIds before
 * asserting. What the assertions check is these ID lists, not what the screen shows.
 */
package app.whoo.friends

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.whoo.R
import app.whoo.host.blockedIds
import app.whoo.host.call
import app.whoo.host.tap
import app.whoo.host.clickInSheet
import app.whoo.host.clickRow
import app.whoo.host.clickWhenReady
import app.whoo.host.confirmLatestDialog
import app.whoo.host.friendIds
import app.whoo.host.friends
import app.whoo.host.idleUntil
import app.whoo.host.openAccountPage
import app.whoo.host.reaches
import app.whoo.host.rowWith
import app.whoo.host.shown
import app.whoo.host.shownView
import app.whoo.host.shot
import app.whoo.host.standInServer
import app.whoo.ui.MainActivity
import app.whoo.ui.setting.account.AccountPage
import app.whoo.ui.setting.account.friendList.SettingFriendListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** The friend list of the account settings removes or blocks a friend; the block list releases a block. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ManageFriendsTest {

    @Test
    fun removingAFriendFromTheListEndsTheFriendship() = standInServer().use {
        val (activity, me, friend) = friends()
        assertTrue(activity.openAccountPage(AccountPage.FRIEND, R.id.SettingFriendListFragment))

        rowSettings(activity, friend.user.displayName, R.id.settings_button)
        activity.clickInSheet(R.id.bottom_dialog_first_button)
        confirmLatestDialog()
        // The friendship ends only after the confirmed dialog's request has gone through, so the
        // test waits on the friend's list before it checks both sides.
        idleUntil { friend.friendIds().isEmpty() }
        assertEquals(emptyList<Long>(), friend.friendIds())
        assertEquals(emptyList<Long>(), me.friendIds())
    }

    @Test
    fun removingAFriendWhoAlreadyLeftShowsAnError() = standInServer().use {
        val (activity, me, friend) = friends()
        assertTrue(activity.openAccountPage(AccountPage.FRIEND, R.id.SettingFriendListFragment))
        // The friend ends the friendship on the server directly, so the list still shows a row
        // whose removal the server can no longer carry out.
        friend.call("DELETE", "friends/${me.user.id}")

        rowSettings(activity, friend.user.displayName, R.id.settings_button)
        activity.clickInSheet(R.id.bottom_dialog_first_button)
        confirmLatestDialog()
        // Once the confirmation has been answered, a showing AlertDialog is taken as the error the
        // screen raised.
        idleUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        assertTrue((ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true)
    }

    @Test
    fun aBlockedFriendIsListedAsBlockedUntilReleased() = standInServer().use {
        val (activity, me, friend) = friends()
        assertTrue(activity.openAccountPage(AccountPage.FRIEND, R.id.SettingFriendListFragment))

        rowSettings(activity, friend.user.displayName, R.id.settings_button)
        // The second sheet button blocks the friend rather than removing them.
        activity.clickInSheet(R.id.bottom_dialog_second_button)
        confirmLatestDialog()
        idleUntil { me.blockedIds().isNotEmpty() }
        assertEquals(listOf(friend.user.id), me.blockedIds())
        // Blocking also empties the friend's own friend list.
        assertEquals(emptyList<Long>(), friend.friendIds())

        // The list's close button, back to the account settings, then their block list.
        clickWhenReady(activity.shown<SettingFriendListFragment>(), R.id.close_button)
        assertTrue(activity.reaches(R.id.AccountFragment))
        // The account page's list has the id recyclerView, while the friend and block lists use
        // recyclerview. The !! fails the test if AccountPage.BLOCK has no item.
        activity.shownView<RecyclerView>(R.id.recyclerView).clickRow(R.id.text_title, activity.getString(AccountPage.BLOCK.item!!))
        assertTrue(activity.reaches(R.id.SettingBlockListFragment))
        // Finding the row shows that the blocked friend is listed before the screenshot is taken.
        activity.shownView<RecyclerView>(R.id.recyclerview).rowWith(R.id.display_name, friend.user.displayName)
        activity.shot("block-list")
        // Rows of the block list carry their button as R.id.settings, not settings_button.
        rowSettings(activity, friend.user.displayName, R.id.settings)
        // Releasing a block is not followed by a confirmation dialog here.
        activity.clickInSheet(R.id.bottom_dialog_first_button)
        idleUntil { me.blockedIds().isEmpty() }
        assertEquals(emptyList<Long>(), me.blockedIds())
    }

    /** Clicks the settings button [buttonId] of [name]'s row in the list shown. */
    private fun rowSettings(activity: MainActivity, name: String, buttonId: Int) {
        val row = activity.shownView<RecyclerView>(R.id.recyclerview).rowWith(R.id.display_name, name)
        val button = row.findViewById<View>(buttonId)!!
        // A row can be shown before its button has a click listener. A tap before that would do
        // nothing.
        idleUntil { button.hasOnClickListeners() }
        button.tap()
    }
}
