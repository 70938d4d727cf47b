package app.whoo.friends

import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.whoo.R
import app.whoo.host.call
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
import app.whoo.host.standInServer
import app.whoo.ui.MainActivity
import app.whoo.ui.addfriend.AddFriendFragment
import app.whoo.ui.addfriend.OnHoldViewModel
import app.whoo.ui.addfriend.RequestFriendFragment
import app.whoo.ui.addfriend.SearchFriendFragment
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 19: add a friend by searching their ID, and answer a request kept on hold. */
@RunWith(RobolectricTestRunner::class)
class AddFriendByIdTest {

    @Test
    fun searchingAnIdSendsTheFriendRequest() = standInServer().use {
        val friend = createUser("kenta")
        val activity = launchMain()
        val me = signUpAndLogIn(activity, "aiko")

        search(activity, friend.user.username)
        assertTrue(activity.reaches(R.id.RequestFriendFragment))
        clickWhenReady(activity.shown<RequestFriendFragment>(), R.id.request_button)
        idleUntil { me.user.id in friend.requestedByIds() }
        assertEquals(listOf(me.user.id), friend.requestedByIds())
    }

    @Test
    fun anUnknownIdShowsNotFound() = standInServer().use {
        val activity = launchMain()
        signUpAndLogIn(activity, "aiko")

        search(activity, "nobody_here")
        assertTrue(activity.reaches(R.id.isNotFoundFragment))
    }

    @Test
    fun aRequestOnHoldIsListedAndCanBeAccepted() = standInServer().use {
        val friend = createUser("kenta")
        val activity = launchMain()
        val me = signUpAndLogIn(activity, "aiko")
        val friendship = friend.requestFriend(me.user.id)["friend"].asJsonObject["friendship"].asJsonObject["id"].asLong
        me.call("PATCH", "friendships/$friendship/hold")

        val model = ViewModelProvider(activity)[OnHoldViewModel::class.java]
        val holdings = model.viewableHoldings.apply { observeForever {} }
        model.start()
        idleUntil { holdings.value?.isNotEmpty() == true }
        val held = holdings.value!!.single()
        assertEquals(friend.user.id, held.userId)

        activity.lifecycleScope.launch { model.approveFriendship(held) }
        idleUntil { me.user.id in friend.friendIds() }
        assertEquals(listOf(me.user.id), friend.friendIds())
    }

    /** Add friend from the side menu, then the ID search with [id]. */
    private fun search(activity: MainActivity, id: String) {
        assertTrue(activity.openFromSideMenu(R.id.add_friend_button, R.id.addFriendFragment))
        clickWhenReady(activity.shown<AddFriendFragment>(), R.id.add_app_id_button)
        assertTrue(activity.reaches(R.id.SearchFriendFragment))
        val search = activity.shown<SearchFriendFragment>()
        search.requireView().findViewById<EditText>(R.id.editText)!!.setText(id)
        clickWhenReady(search, R.id.btn_done)
    }
}
