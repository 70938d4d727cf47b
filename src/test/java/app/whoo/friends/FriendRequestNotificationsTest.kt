/*
 * Covers accepting a friend request from the notification list, both with the row's add button and
 * from the request screen that the row opens. Each test creates the requesting users, signs up in
 * a first activity, and has them send their requests. It then runs its steps inside withNewUi with
 * that activity and the signed-in user, and the block receives the activity it works on.
 * requestRow opens the list from the side menu and waits for the row that names a given requester.
 * Results are checked against the requester's friend list on the server.
 */
package app.whoo.friends

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.whoo.R
import app.whoo.host.SignedIn
import app.whoo.host.call
import app.whoo.host.tap
import app.whoo.host.clickWhenReady
import app.whoo.host.controller
import app.whoo.host.createUser
import app.whoo.host.friendIds
import app.whoo.host.idleUntil
import app.whoo.host.launchMain
import app.whoo.host.openFromSideMenu
import app.whoo.host.requestFriend
import app.whoo.host.rowWith
import app.whoo.host.shown
import app.whoo.host.signUpAndLogIn
import app.whoo.host.standInServer
import app.whoo.host.shot
import app.whoo.host.withNewUi
import app.whoo.host.writeScreen
import app.whoo.ui.MainActivity
import app.whoo.ui.addfriend.AcceptFriendFragment
import app.whoo.ui.notifications.NotificationsFragment
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog

/** The notification list shows a friend request, accepted from its row or from the request screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FriendRequestNotificationsTest {

    @Test
    fun acceptingFromTheListMakesFriends() = standInServer().use { server ->
        val friend = createUser("kenta")
        val first = launchMain()
        val me = signUpAndLogIn(first, "aiko")
        friend.requestFriend(me.user.id)

        server.withNewUi(first, me) { activity ->
            val row = requestRow(activity, friend)
            // The row's title first reads as a received request; after add is tapped, the same row
            // should switch to the became-friend text checked below.
            assertEquals(activity.getString(R.string.superwhoo_notifications_got_friendrequest), row.findViewById<TextView>(R.id.title)!!.text.toString())
            idleUntil(1000)
            activity.writeScreen(File("target/screens/notifications"))
            val add = row.findViewById<View>(R.id.add_button)!!
            assertEquals(View.VISIBLE, add.visibility)
            add.tap()
            idleUntil { me.user.id in friend.friendIds() }
            assertEquals(listOf(me.user.id), friend.friendIds())
            // The title is read from the same row view, so the test passes only if that row
            // updates in place after the accept.
            val title = row.findViewById<TextView>(R.id.title)!!
            idleUntil { title.text.toString() == activity.getString(R.string.superwhoo_notifications_became_friend) }
            assertEquals(activity.getString(R.string.superwhoo_notifications_became_friend), title.text.toString())
        }
    }

    @Test
    fun acceptingFromTheRequestScreenMakesFriends() = standInServer().use { server ->
        val friend = createUser("kenta")
        val gone = createUser("mika")
        val first = launchMain()
        val me = signUpAndLogIn(first, "aiko")
        friend.requestFriend(me.user.id)
        gone.requestFriend(me.user.id)

        server.withNewUi(first, me) { activity ->
            // mika leaves the app while her request screen is open: accepting it fails, and kenta's still opens.
            requestRow(activity, gone).tap()
            val notifications = activity.shown<NotificationsFragment>()
            idleUntil { notifications.childFragmentManager.fragments.any { it is AcceptFriendFragment } }
            // The requester's account is deleted while the request screen is open, so the accept
            // below fails on the server; the screen then closes and an alert appears, which is
            // dismissed with its positive button.
            gone.call("DELETE", "user")
            clickWhenReady(notifications.childFragmentManager.fragments.filterIsInstance<AcceptFriendFragment>().single(), R.id.add_button)
            idleUntil { notifications.childFragmentManager.fragments.none { it is AcceptFriendFragment } }
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).tap()
            notifications.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!.rowWith(R.id.name, friend.user.displayName).tap()
            idleUntil { notifications.childFragmentManager.fragments.any { it is AcceptFriendFragment } }
            activity.shot("accept-friend")
            // The phone turns on kenta's request screen, made anew from its saved state: it still names him and accepts.
            val state = Bundle().also { activity.controller.saveInstanceState(it).pause().stop().destroy() }
            val turned = Robolectric.buildActivity(MainActivity::class.java).setup(state).get().shown<NotificationsFragment>()
            idleUntil { turned.childFragmentManager.fragments.any { it is AcceptFriendFragment && it.view != null } }
            val accept = turned.childFragmentManager.fragments.filterIsInstance<AcceptFriendFragment>().single()
            // The restored screen must still fill the request message with the requester's display
            // name, which shows that its arguments survived the restore.
            assertEquals(activity.getString(R.string.friendrequest_message, friend.user.displayName), accept.requireView().findViewById<TextView>(R.id.apply_for_text_view)!!.text.toString())
            clickWhenReady(accept, R.id.add_button)
            idleUntil { me.user.id in friend.friendIds() }
            assertEquals(listOf(me.user.id), friend.friendIds())
        }
    }

    /** Opens the notification list from the side menu (the new UI's) and answers the row of [friend]'s request. */
    private fun requestRow(activity: MainActivity, friend: SignedIn): View {
        assertTrue(activity.openFromSideMenu(R.id.notification_button, R.id.NotificationsFragment))
        val list = activity.shown<NotificationsFragment>().requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        fun row() = (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.name)?.text?.toString() == friend.user.displayName }
        // Rows bind after the list loads, so the lookup repeats until a row with the requester's
        // name exists; only attached children are searched.
        idleUntil { row() != null }
        return row()!!
    }
}
