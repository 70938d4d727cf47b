package app.whoo.friends

import android.widget.EditText
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.whoo.R
import app.whoo.host.call
import app.whoo.host.click
import app.whoo.host.tap
import app.whoo.host.clickWhenReady
import app.whoo.host.createUser
import app.whoo.host.friendIds
import app.whoo.host.idleUntil
import app.whoo.host.launchMain
import app.whoo.host.openFromSideMenu
import app.whoo.host.reaches
import app.whoo.host.requestFriend
import app.whoo.host.requestedByIds
import app.whoo.host.shown
import app.whoo.host.signUpAndLogIn
import app.whoo.host.shot
import app.whoo.host.standIn
import app.whoo.host.standInServer
import app.whoo.host.writeScreen
import app.whoo.ui.MainActivity
import app.whoo.ui.addfriend.AddFriendFragment
import app.whoo.ui.addfriend.ApplyingFragment
import app.whoo.ui.addfriend.ApplyingOnHoldFriendsListFragment
import app.whoo.ui.addfriend.OnHoldFragment
import app.whoo.ui.addfriend.RequestFriendFragment
import app.whoo.ui.addfriend.SearchFriendFragment
import app.whoo.ui.dialog.BottomDialog
import com.google.android.material.tabs.TabLayout
import java.io.File
import okhttp3.FormBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Add a friend by searching their ID, and answer a request kept on hold. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AddFriendByIdTest {

    @Test
    fun searchingAnIdSendsTheFriendRequest() = standInServer().use {
        val friend = createUser("kenta")
        // The server also answers a private "kentaro" for "kenta"; only the exact match's privacy counts.
        val other = createUser("kentaro")
        // The near match is made private so that reaching RequestFriendFragment below shows the
        // search went by the exact username and not by this user's private mode.
        standIn("PATCH", "user", other.token, form = FormBody.Builder().add("user[private_mode]", "true").build())
        val activity = launchMain()
        val me = signUpAndLogIn(activity, "aiko")

        search(activity, friend.user.username)
        assertTrue(activity.reaches(R.id.RequestFriendFragment))
        activity.shot("request-friend")
        clickWhenReady(activity.shown<RequestFriendFragment>(), R.id.request_button)
        idleUntil { me.user.id in friend.requestedByIds() }
        // Checking the whole list, not just membership, makes a duplicate request fail the test.
        assertEquals(listOf(me.user.id), friend.requestedByIds())
    }

    @Test
    fun anUnknownIdShowsNotFound() = standInServer().use {
        val activity = launchMain()
        signUpAndLogIn(activity, "aiko")

        search(activity, "nobody_here")
        assertTrue(activity.reaches(R.id.isNotFoundFragment))
        // Idles for a fixed period before the screenshot so the not-found screen has finished
        // drawing.
        idleUntil(1000)
        activity.writeScreen(File("target/screens/not-found"))
        activity.click(R.id.close_button)
        assertTrue(activity.reaches(R.id.SearchFriendFragment))
    }

    @Test
    fun aRequestOnHoldIsListedInTheSavingTabAndRejected() = standInServer().use {
        val friend = createUser("kenta")
        val activity = launchMain()
        val me = signUpAndLogIn(activity, "aiko")
        // The request's response carries the friendship id under friend.friendship.id; the hold
        // endpoint takes that id, and the hold is made as the receiving user before the lists are
        // opened.
        val friendship = friend.requestFriend(me.user.id)["friend"].asJsonObject["friendship"].asJsonObject["id"].asLong
        me.call("PATCH", "friendships/$friendship/hold")
        // These two outgoing requests from the signed-in user fill the requesting tab, which is
        // why its list must reach exactly two rows.
        for (other in listOf(createUser("mika"), createUser("sora"))) me.requestFriend(other.user.id)

        assertTrue(activity.openFromSideMenu(R.id.add_friend_button, R.id.addFriendFragment))
        activity.shot("add-friend")
        val lists = openTab(activity, 0)
        val applying = lists.childFragmentManager.fragments.filterIsInstance<ApplyingFragment>().single()
        idleUntil { rows(applying).size == 2 }
        assertEquals(2, rows(applying).size)
        // Rows can still be fading in; waiting for full alpha keeps the screenshot from catching a
        // half-drawn list.
        idleUntil { rows(applying).all { it.alpha == 1f } }
        activity.writeScreen(File("target/screens/applying"))
        clickWhenReady(lists, R.id.close_button)
        assertTrue(activity.reaches(R.id.addFriendFragment))

        val saving = openTab(activity, 1)
        idleUntil { saving.childFragmentManager.fragments.any { it is OnHoldFragment } }
        val onHold = saving.childFragmentManager.fragments.filterIsInstance<OnHoldFragment>().single()
        // The held request is the only one in the saving tab, so once the friend's name shows,
        // rows(onHold).single() on the next line finds that row.
        idleUntil { rows(onHold).any { it.findViewById<TextView>(R.id.display_name)!!.text.toString() == friend.user.displayName } }
        rows(onHold).single().findViewById<View>(R.id.delete_friend_button)!!.tap()
        idleUntil { saving.childFragmentManager.fragments.any { it is BottomDialog } }
        idleUntil(1000)
        activity.writeScreen(File("target/screens/saving-reject"))
        // The sheet's last button rejects the held request; the server should then list no
        // requesting entry for the friend, and the two users are not friends.
        clickWhenReady(saving.childFragmentManager.fragments.filterIsInstance<BottomDialog>().single(), R.id.bottom_dialog_Last_button)
        idleUntil { friend.call("GET", "friendships/list?state=requesting")["friends"].asJsonArray.isEmpty }
        assertEquals(0, friend.call("GET", "friendships/list?state=requesting")["friends"].asJsonArray.size())
        assertEquals(emptyList<Long>(), me.friendIds())
        // The rejected row leaves the list only after the screen updates, so this waits before
        // asserting the list is empty.
        idleUntil { rows(onHold).isEmpty() }
        assertEquals(0, rows(onHold).size)
    }

    /** Add friend's tab [position] (0: requesting, 1: saving), which opens the lists at that tab. */
    private fun openTab(activity: MainActivity, position: Int): ApplyingOnHoldFriendsListFragment {
        val tabs = activity.shown<AddFriendFragment>().requireView().findViewById<TabLayout>(R.id.tab_layout)!!
        // A tab gets its click listener only once the layout has set it up; tapping earlier would
        // do nothing, so this waits for the listener at the wanted position.
        idleUntil { tabs.getTabAt(position)?.view?.hasOnClickListeners() == true }
        tabs.getTabAt(position)!!.view.tap()
        assertTrue(activity.reaches(R.id.ApplyingOnHoldFriendsListFragment))
        // The declared return type sets shown's type argument, so the fragment now on screen comes
        // back as the lists screen whose child fragments the caller inspects.
        return activity.shown()
    }

    /**
     * Maps only the RecyclerView's attached children, so rows not yet laid out are not counted,
     * and an empty list gives an empty result.
     */
    private fun rows(list: Fragment): List<View> =
        list.requireView().findViewById<RecyclerView>(R.id.recyclerview)!!.let { l -> (0 until l.childCount).map { l.getChildAt(it) } }

    /** Add friend from the side menu, then the ID search with [id]. */
    private fun search(activity: MainActivity, id: String) {
        assertTrue(activity.openFromSideMenu(R.id.add_friend_button, R.id.addFriendFragment))
        clickWhenReady(activity.shown<AddFriendFragment>(), R.id.add_app_id_button)
        assertTrue(activity.reaches(R.id.SearchFriendFragment))
        val search = activity.shown<SearchFriendFragment>()
        // The text is set directly instead of typed; btn_done then starts the search with it.
        search.requireView().findViewById<EditText>(R.id.editText)!!.setText(id)
        clickWhenReady(search, R.id.btn_done)
    }
}
