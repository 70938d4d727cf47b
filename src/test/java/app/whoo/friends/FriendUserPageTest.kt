package app.whoo.friends

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.whoo.R
import app.whoo.host.befriend
import app.whoo.host.call
import app.whoo.host.tap
import app.whoo.host.blockedIds
import app.whoo.host.clickInSheet
import app.whoo.host.clickWhenReady
import app.whoo.host.createUser
import app.whoo.host.directRoomWith
import app.whoo.host.friendIds
import app.whoo.host.friends
import app.whoo.host.idleUntil
import app.whoo.host.launchMain
import app.whoo.host.loaded
import app.whoo.host.navController
import app.whoo.host.openDebugMenu
import app.whoo.host.openFriendPage
import app.whoo.host.reaches
import app.whoo.host.requestFriend
import app.whoo.host.requestedByIds
import app.whoo.host.rowWith
import app.whoo.host.shown
import app.whoo.host.shownRowWith
import app.whoo.host.SignedIn
import app.whoo.host.signUpAndLogIn
import app.whoo.host.shot
import app.whoo.host.standInServer
import app.whoo.host.writeScreen
import app.whoo.ui.MainActivity
import app.whoo.ui.message.MessageListFragment
import app.whoo.ui.userpage.UserPageFragment
import app.whoo.ui.userpage.renewal.UserPageFragment as RenewalUserPageFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * A friend's page (classic and renewal) shows them and their friends; from a page a friend is removed or
 * blocked, or a request declined.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FriendUserPageTest {

    @Test
    fun aFriendsPageShowsThemAndEachOfTheirFriendsOnceAndRemovesThem() = standInServer().use {
        val (activity, me, friend, third) = aFriendsFriend()

        val page = activity.openFriendPage(friend)
        val name = page.requireView().findViewById<TextView>(R.id.name_textView)!!
        assertEquals(friend.user.displayName, name.text.toString())
        // Waits for at least two names, then idles for a fixed period so that any extra binding
        // would add a duplicate before the sorted compare, which would then fail.
        idleUntil { listed(page).size >= 2 }
        idleUntil(1000)
        assertEquals(listOf(me.user.displayName, third.user.displayName).sorted(), listed(page).sorted())
        activity.writeScreen(File("target/screens/user-page"))

        clickWhenReady(page, R.id.settings_button)
        // The sheet's first button removes the friend; afterwards the friend's own list on the
        // server must hold only the third user.
        activity.clickInSheet(R.id.bottom_dialog_first_button)
        idleUntil { friend.friendIds() == listOf(third.user.id) }
        assertEquals(listOf(third.user.id), friend.friendIds())
    }

    @Test
    fun blockingAFriendFromTheirPageShowsTheBlockAtOnce() = standInServer().use {
        val (activity, me, friend) = friends()

        val page = activity.openFriendPage(friend)
        val message = page.requireView().findViewById<View>(R.id.message_button)!!
        idleUntil { message.visibility == View.VISIBLE }
        clickWhenReady(page, R.id.settings_button)
        // The sheet's last button blocks; the page should then show the blocking button and hide
        // the message and ghost buttons, as asserted below.
        activity.clickInSheet(R.id.bottom_dialog_Last_button)
        idleUntil { me.blockedIds() == listOf(friend.user.id) }
        assertEquals(listOf(friend.user.id), me.blockedIds())
        val blocking = page.requireView().findViewById<View>(R.id.blocking_button)!!
        idleUntil { blocking.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, blocking.visibility)
        assertEquals(View.INVISIBLE, message.visibility)
        assertEquals(View.INVISIBLE, page.requireView().findViewById<View>(R.id.ghost_button)!!.visibility)
        clickWhenReady(page, R.id.close_button)
        // Closing the page is expected to land on SettingFriendListFragment.
        assertTrue(activity.reaches(R.id.SettingFriendListFragment))
    }

    @Test
    fun theMessageButtonOfAFriendsPageOpensTheirRoom() = standInServer().use {
        val (activity, me, friend) = friends()
        val roomId = me.directRoomWith(friend)

        // The message, ghost mode and settings buttons at the top show their words.
        val page = activity.openFriendPage(friend)
        val message = page.requireView().findViewById<View>(R.id.message_button)!!
        idleUntil { message.visibility == View.VISIBLE }
        activity.shot("user-page-buttons")
        message.tap()
        assertTrue(activity.reaches(R.id.MessageListFragment))
        // The room id was taken from the server before the page opened, so this checks that the
        // message list was opened for that same room.
        assertEquals(roomId, activity.shown<MessageListFragment>().params.roomId)
    }

    @Test
    fun decliningARequestFromTheRequestersPageRemovesIt() = standInServer().use {
        val (activity, me, friend, third) = aFriendsFriend()
        third.requestFriend(me.user.id)

        // mika's page from her row in kenta's friends.
        val friendsPage = activity.openFriendPage(friend)
        friendsPage.requireView().findViewById<RecyclerView>(R.id.recyclerview)!!.rowWith(R.id.display_name, third.user.displayName).tap()
        // Tapping a row opens another UserPageFragment; waiting for an instance other than the
        // friend's page keeps the test from reading the old one.
        idleUntil { activity.shown<UserPageFragment>() !== friendsPage }
        val page = loaded(activity.shown<UserPageFragment>())
        val requested = page.requireView().findViewById<View>(R.id.requested_button)!!
        idleUntil { requested.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, requested.visibility)

        clickWhenReady(page, R.id.requested_button)
        // The last sheet button under the requested button declines the request: no pending
        // requests are left, and the signed-in user still has only the original friend.
        activity.clickInSheet(R.id.bottom_dialog_Last_button)
        idleUntil { me.requestedByIds().isEmpty() }
        assertEquals(emptyList<Long>(), me.requestedByIds())
        assertEquals(listOf(friend.user.id), me.friendIds())
        val add = page.requireView().findViewById<View>(R.id.add_button)!!
        idleUntil { add.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, add.visibility)
    }

    @Test
    fun theRenewalPageShowsAFriendAndBlocksThem() = standInServer().use {
        val friend = createUser("kenta")
        val third = createUser("mika")
        // Requests are sent both ways between the friend and the third user, and below between the
        // friend and the signed-in user; the friend count of 2 checked on the page comes from
        // these two pairs.
        friend.requestFriend(third.user.id)
        third.requestFriend(friend.user.id)
        val activity = launchMain()
        val me = signUpAndLogIn(activity, "aiko")
        friend.requestFriend(me.user.id)
        me.requestFriend(friend.user.id)

        val fragment = activity.openRenewalPage(friend)
        val page = fragment.requireView()
        val name = page.findViewById<TextView>(R.id.name_textView)!!
        idleUntil { name.text.isNotEmpty() }
        assertEquals(friend.user.displayName, name.text.toString())
        assertEquals(activity.getString(R.string.common_number_of_friends, 2), page.findViewById<TextView>(R.id.number_of_friends)!!.text.toString())
        activity.shot("renewal-user-page")

        clickWhenReady(fragment, R.id.settings_button)
        activity.clickInSheet(R.id.bottom_dialog_Last_button)
        idleUntil { me.blockedIds() == listOf(friend.user.id) }
        assertEquals(listOf(friend.user.id), me.blockedIds())
        // Blocking also ends the friendship, so the signed-in user's friend list is empty.
        assertEquals(emptyList<Long>(), me.friendIds())
        val blocking = page.findViewById<View>(R.id.blocking_button)!!
        idleUntil { blocking.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, blocking.visibility)
    }

    @Test
    fun removingAFriendWhoAlreadyLeftFromTheRenewalPageShowsAnError() = standInServer().use {
        val (activity, me, friend) = friends()
        val fragment = activity.openRenewalPage(friend)
        // The friendship is deleted on the server after the page has loaded, so the page still
        // offers removal, and the failed removal should show an alert dialog.
        friend.call("DELETE", "friends/${me.user.id}")

        clickWhenReady(fragment, R.id.settings_button)
        activity.clickInSheet(R.id.bottom_dialog_first_button)
        // Only an androidx AlertDialog counts here; a dialog of any other type fails the safe
        // cast, and the wait goes on.
        idleUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        assertTrue((ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true)
    }

    @Test
    fun aRequestOnARowOfTheRenewalPageIsHeldThenAccepted() = standInServer().use {
        val (activity, me, friend, third) = aFriendsFriend()
        third.requestFriend(me.user.id)

        // On kenta's renewal page, mika's row holds, then accepts her request.
        val list = activity.openRenewalPage(friend).requireView().findViewById<RecyclerView>(R.id.recyclerview)!!
        // Finds the row again on each call because rows rebind as the request changes state;
        // returns null while the row is not shown.
        fun button(id: Int) = list.shownRowWith(R.id.display_name, third.user.displayName)?.findViewById<View>(id)
        idleUntil { button(R.id.requested_button)?.visibility == View.VISIBLE }
        button(R.id.requested_button)!!.tap()
        // The second sheet button holds the request: it leaves the pending list, and the row
        // should switch to a holding button.
        activity.clickInSheet(R.id.bottom_dialog_second_button)
        idleUntil { me.requestedByIds().isEmpty() }
        assertEquals(emptyList<Long>(), me.requestedByIds())
        idleUntil { button(R.id.holding_button)?.visibility == View.VISIBLE }
        activity.shot("renewal-user-page-held")
        button(R.id.holding_button)!!.tap()
        // The first sheet button under a held request accepts it, so the third user becomes a
        // friend alongside the original one.
        activity.clickInSheet(R.id.bottom_dialog_first_button)
        idleUntil { third.user.id in me.friendIds() }
        assertEquals(listOf(friend.user.id, third.user.id).sorted(), me.friendIds().sorted())
    }

    /** The app signed in as aiko, her friend kenta, and kenta's friend mika. */
    private fun aFriendsFriend(): FriendsFriend {
        val friend = createUser("kenta")
        val third = createUser("mika")
        befriend(friend, third)
        val activity = launchMain()
        val me = signUpAndLogIn(activity, "aiko")
        befriend(me, friend)
        // Both friendships are made on the server, the third user's before launch, so the pages
        // find them when they first load.
        return FriendsFriend(activity, me, friend, third)
    }

    private data class FriendsFriend(val activity: MainActivity, val me: SignedIn, val friend: SignedIn, val third: SignedIn)

    /**
     * [user]'s renewal page. The debug menu's "RenewalUserPageFragment" item takes this action, there with a fixed user
     * id (9130); no other screen opens a given user's renewal page (only the page itself, for its friends), so [user]'s id.
     */
    private fun MainActivity.openRenewalPage(user: SignedIn): RenewalUserPageFragment {
        openDebugMenu()
        /**
         * Opens the debug menu first and then takes the renewal action from there, with the user's
         * id under the key userId.
         */
        navController().navigate(R.id.action_to_renewal_user_page, bundleOf("userId" to user.user.id))
        assertTrue(reaches(R.id.RenewalUserPageFragment))
        return shown()
    }

    /** The names the page's friend list shows. */
    private fun listed(page: UserPageFragment): List<String> =
        page.requireView().findViewById<RecyclerView>(R.id.recyclerview)!!.let { l ->
            (0 until l.childCount).map { l.getChildAt(it).findViewById<TextView>(R.id.display_name)!!.text.toString() }
        }
}
