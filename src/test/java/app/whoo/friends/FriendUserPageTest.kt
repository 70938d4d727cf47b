package app.whoo.friends

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import app.whoo.R
import app.whoo.host.SignedIn
import app.whoo.host.blockedIds
import app.whoo.host.clickInSheet
import app.whoo.host.clickWhenReady
import app.whoo.host.createUser
import app.whoo.host.friendIds
import app.whoo.host.idleUntil
import app.whoo.host.launchMain
import app.whoo.host.navController
import app.whoo.host.openDebugMenu
import app.whoo.host.reaches
import app.whoo.host.requestFriend
import app.whoo.host.requestedByIds
import app.whoo.host.shown
import app.whoo.host.signUpAndLogIn
import app.whoo.host.standInServer
import app.whoo.model.FriendState
import app.whoo.model.LoadState
import app.whoo.ui.MainActivity
import app.whoo.ui.userpage.UserPageFragment
import app.whoo.ui.userpage.UserPageViewModel
import app.whoo.ui.userpage.renewal.UserPageFragment as RenewalUserPageFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 22: a friend's page (classic and renewal) shows them and their friends; from a page a friend is removed or
 * blocked, or a request declined.
 */
@RunWith(RobolectricTestRunner::class)
class FriendUserPageTest {

    @Test
    fun aFriendsPageShowsThemAndTheirFriendsAndRemovesThem() = standInServer().use {
        val friend = createUser("kenta")
        val third = createUser("mika")
        friend.requestFriend(third.user.id)
        third.requestFriend(friend.user.id)
        val activity = launchMain()
        val me = signUpAndLogIn(activity, "aiko")
        friend.requestFriend(me.user.id)
        me.requestFriend(friend.user.id)

        val (page, model) = openPage(activity, friend)
        idleUntil { model.userFriendState.value == LoadState.Loaded(FriendState.Approve) }
        assertEquals(LoadState.Loaded(FriendState.Approve), model.userFriendState.value)
        assertEquals(friend.user.displayName, page.requireView().findViewById<TextView>(R.id.name_textView)!!.text.toString())
        val listed = (model.uiState.value as LoadState.Loaded).value.userWithFriendStateList
        assertEquals(mapOf(me.user.id to FriendState.Own, third.user.id to FriendState.Nothing), listed.associate { it.user.id to it.friendState })

        clickWhenReady(page, R.id.settings_button)
        activity.clickInSheet(R.id.bottom_dialog_first_button)
        idleUntil { friend.friendIds() == listOf(third.user.id) }
        assertEquals(listOf(third.user.id), friend.friendIds())
    }

    @Test
    fun decliningARequestFromTheRequestersPageRemovesIt() = standInServer().use {
        val friend = createUser("kenta")
        val activity = launchMain()
        val me = signUpAndLogIn(activity, "aiko")
        friend.requestFriend(me.user.id)

        val (page, model) = openPage(activity, friend)
        idleUntil { model.userFriendState.value == LoadState.Loaded(FriendState.Requested) }
        assertEquals(View.VISIBLE, page.requireView().findViewById<View>(R.id.requested_button)!!.visibility)

        clickWhenReady(page, R.id.requested_button)
        activity.clickInSheet(R.id.bottom_dialog_Last_button)
        idleUntil { me.requestedByIds().isEmpty() }
        assertEquals(emptyList<Long>(), me.requestedByIds())
        assertEquals(emptyList<Long>(), friend.friendIds())
        idleUntil { model.userFriendState.value == LoadState.Loaded(FriendState.Nothing) }
        assertEquals(LoadState.Loaded(FriendState.Nothing), model.userFriendState.value)
    }

    @Test
    fun theRenewalPageShowsAFriendAndBlocksThem() = standInServer().use {
        val friend = createUser("kenta")
        val third = createUser("mika")
        friend.requestFriend(third.user.id)
        third.requestFriend(friend.user.id)
        val activity = launchMain()
        val me = signUpAndLogIn(activity, "aiko")
        friend.requestFriend(me.user.id)
        me.requestFriend(friend.user.id)

        // The debug menu's "RenewalUserPageFragment" item takes this action, there with a fixed user id.
        activity.openDebugMenu()
        activity.navController().navigate(R.id.action_to_renewal_user_page, bundleOf("userId" to friend.user.id))
        assertTrue(activity.reaches(R.id.RenewalUserPageFragment))
        val fragment = activity.shown<RenewalUserPageFragment>()
        val page = fragment.requireView()
        val name = page.findViewById<TextView>(R.id.name_textView)!!
        idleUntil { name.text.isNotEmpty() }
        assertEquals(friend.user.displayName, name.text.toString())
        assertEquals(activity.getString(R.string.common_number_of_friends, 2), page.findViewById<TextView>(R.id.number_of_friends)!!.text.toString())

        clickWhenReady(fragment, R.id.settings_button)
        activity.clickInSheet(R.id.bottom_dialog_Last_button)
        idleUntil { me.blockedIds() == listOf(friend.user.id) }
        assertEquals(listOf(friend.user.id), me.blockedIds())
        assertEquals(emptyList<Long>(), me.friendIds())
        val blocking = page.findViewById<View>(R.id.blocking_button)!!
        idleUntil { blocking.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, blocking.visibility)
    }

    /** Opens [user]'s page as the friend and request lists do (their action_to_UserPage with the user's id). */
    private fun openPage(activity: MainActivity, user: SignedIn): Pair<UserPageFragment, UserPageViewModel> {
        activity.navController().navigate(R.id.UserPageFragment, bundleOf("userId" to user.user.id))
        assertTrue(activity.reaches(R.id.UserPageFragment))
        val page = activity.shown<UserPageFragment>()
        val model = ViewModelProvider(page)[UserPageViewModel::class.java]
        idleUntil { model.uiState.value is LoadState.Loaded }
        return page to model
    }
}
