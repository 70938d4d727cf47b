package app.whoo.mypage

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.whoo.FeatureToggle
import app.whoo.R
import app.whoo.host.befriend
import app.whoo.host.call
import app.whoo.host.createUser
import app.whoo.host.idleUntil
import app.whoo.host.launchMain
import app.whoo.host.navController
import app.whoo.host.openFromSideMenu
import app.whoo.host.reaches
import app.whoo.host.screenViewModel
import app.whoo.host.shown
import app.whoo.host.shownView
import app.whoo.host.signUpAndLogIn
import app.whoo.host.signedInOnMap
import app.whoo.host.standIn
import app.whoo.host.standInServer
import app.whoo.model.LoadState
import app.whoo.ui.maps.MapsFragment
import app.whoo.ui.mypage.MyPageViewModel
import app.whoo.ui.mypage.browse.BrowsedTodayViewModel
import app.whoo.ui.mypage.history.FriendHistoryViewModel
import app.whoo.ui.mypage.pops.leaderboard.LeaderBoardListViewModel
import app.whoo.ui.mypage.renewal.MyPageViewModel as RenewalMyPageViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 30: my page from the map's side menu, with best friends, friend history, pops ranking and who viewed today;
 * with the server's new-UI flag on for the user, the renewal my page.
 */
@RunWith(RobolectricTestRunner::class)
class MyPageTest {
    @Test
    fun myPageShowsTheUserTheirFriendsAndWhoViewedThemToday() = standInServer().use {
        val activity = launchMain()
        val alice = signUpAndLogIn(activity, "alice")
        val bob = createUser("bob")
        befriend(alice, bob)
        standIn("GET", "users/${alice.user.id}", bob.token)

        assertTrue(activity.openFromSideMenu(R.id.mypage_button, R.id.MyPageFragment))
        val myPage = activity.screenViewModel<MyPageViewModel>()
        idleUntil { myPage.displayName.value == "alice" && myPage.watchCount.value == 1 }
        assertEquals("alice", myPage.displayName.value)
        assertEquals(1, myPage.watchCount.value)
        // One friend of the five needed: the statistics stay locked; one best friend shows as a panel.
        assertFalse(myPage.isHighlightUnlocked.value)
        idleUntil { myPage.bestFriends.value != null }
        assertEquals(listOf(bob.user.id), myPage.bestFriends.value!!.map { it.id })
        assertTrue(myPage.isBestFriendPanelExists.value)

        activity.navController().navigate(R.id.action_myPage_to_friendHistory)
        assertTrue(activity.reaches(R.id.FriendHistoryFragment))
        val history = activity.screenViewModel<FriendHistoryViewModel>().state
        idleUntil { history.value is LoadState.Loaded }
        assertEquals(listOf(bob.user.id), (history.value as LoadState.Loaded).value.friends.map { it.id })

        activity.navController().popBackStack()
        activity.navController().navigate(R.id.action_myPage_to_pops)
        assertTrue(activity.reaches(R.id.PopsFragment))
        val ranking = ViewModelProvider(activity)[LeaderBoardListViewModel::class.java].state
        idleUntil { ranking.value is LoadState.Loaded }
        assertEquals(listOf(bob.user.id), (ranking.value as LoadState.Loaded).value.friends.map { it.id })

        // The pops screen is a full screen: it closed my page, so back leads to the map.
        activity.navController().popBackStack()
        assertTrue(activity.openFromSideMenu(R.id.mypage_button, R.id.MyPageFragment))
        activity.navController().navigate(R.id.action_mypage_to_browsed_today, bundleOf("whooId" to "alice"))
        assertTrue(activity.reaches(R.id.BrowsedTodayFragment))
        val browsed = activity.screenViewModel<BrowsedTodayViewModel>()
        idleUntil { browsed.watchUser.value.isNotEmpty() }
        assertEquals(listOf("bob"), browsed.watchUser.value.map { it.username })
        assertEquals("01", browsed.browsedCount.value)
    }

    @Test
    fun withTheNewUiFlagTheMapOpensTheRenewalMyPage() = standInServer().use { server ->
        val (activity, alice) = signedInOnMap("alice")
        befriend(alice, createUser("bob"))
        alice.call("POST", "user/app_icons/2")
        val features = activity.shown<MapsFragment>().featureProvider
        server.featureFlag(alice.user.id, "new_whoo_ui", true)
        idleUntil { features.on(FeatureToggle.UIRenewal) }

        assertTrue(activity.openFromSideMenu(R.id.mypage_button, R.id.RenewalMyPageFragment))
        val page = activity.screenViewModel<RenewalMyPageViewModel>()
        val friends = activity.shownView<RecyclerView>(R.id.friend_list)
        idleUntil { page.userAppIcons.value.isNotEmpty() && friends.adapter!!.itemCount > 0 }
        assertEquals("alice", activity.shownView<TextView>(R.id.name_textView).text.toString())
        assertEquals(View.VISIBLE, activity.shownView<View>(R.id.loaded_layout).visibility)
        // The app icons the server holds for her: the stone one gained, the others not yet.
        assertEquals(4, page.userAppIcons.value.size)
        assertTrue(page.isGetStone.value)
        assertFalse(page.isGetColorful.value || page.isGetCrystal.value)
        assertEquals(1, friends.adapter!!.itemCount)

        // The app keeps the flags it last heard for the rest of the test run: off again for the tests after this.
        server.featureFlag(alice.user.id, "new_whoo_ui", false)
        idleUntil { !features.on(FeatureToggle.UIRenewal) }
    }
}
