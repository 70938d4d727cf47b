/*
 * Four tests open the friend sheets from the map's navigation and markers against the server from
 * standInServer(). A focused friend's user button opens their friend list, where a recommended
 * user is requested either inline or through the request sheet. The rudder button lists friends of
 * friends, and the empty version of that sheet links to the add-friend screen. A check-in
 * highlight card moves the camera, opens the place tooltip and shows the check-in's marker view.
 * View models are read with the sheet as ViewModelProvider owner, so the test sees the sheet's own
 * state. mainNavigation finds the bottom navigation view.
 */
package app.whoo.map

import android.view.View
import android.widget.FrameLayout
import androidx.core.view.children
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import androidx.lifecycle.ViewModelProvider
import app.whoo.R
import app.whoo.host.tap
import app.whoo.host.befriend
import app.whoo.host.call
import app.whoo.host.checkIn
import app.whoo.host.createUser
import app.whoo.host.clickWhenReady
import app.whoo.host.idleUntil
import app.whoo.host.launchMain
import app.whoo.host.postLocation
import app.whoo.host.reaches
import app.whoo.host.shown
import app.whoo.host.tapMarkerOf
import app.whoo.host.writeScreen
import app.whoo.host.requestedByIds
import app.whoo.host.shownFragment
import app.whoo.host.shot
import app.whoo.host.shownOrNull
import app.whoo.host.shownView
import app.whoo.host.rowWith
import app.whoo.host.resting
import app.whoo.host.signedInOnMap
import app.whoo.host.standInServer
import app.whoo.ui.addfriend.RequestFriendFragment
import app.whoo.ui.maps.MapsFragment
import app.whoo.ui.checkin.accommodation.tooltips.AutoCheckInAccommodationSpotToolTipsFragment
import app.whoo.ui.maps.friend.recommend.RecommendedFriendListFragment
import app.whoo.ui.maps.friend.recommend.RecommendedFriendListViewModel
import app.whoo.ui.maps.friend.recommend.RecommendedFriendListViewModel.UiState
import app.whoo.ui.maps.friend_list.MapsFriendListFragment
import app.whoo.ui.maps.friend_list.MapsFriendListViewModel
import app.whoo.ui.maps.navigation.MainNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The friend sheets of the map (friend list, recommended friends, check-in highlights). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MapFriendSheetsTest {

    @Test
    fun theUserButtonOfAFocusedFriendOpensTheFriendListWhichRequestsARecommendedUser() = standInServer().use {
        val (first, me) = signedInOnMap("lister")
        val friend = createUser("listfriend")
        befriend(me, friend)
        friend.postLocation(35.6581, 139.7017)
        val stranger = createUser("stranger")
        val other = createUser("other")
        // Closing the first map makes launchMain start one that loads the friend's posted
        // location.
        first.finish()

        // At rest the right-hand button offers recommended friends; a tap on a friend's marker
        // focuses the friend and the side menu offers the friend's friend list.
        val activity = launchMain()
        val maps = activity.shownFragment() as MapsFragment
        // lock_button is the right-hand button; what it offers switches from RUDDER at rest to
        // CHECK_IN when a friend is focused.
        val rightButton = maps.requireView().findViewById<View>(R.id.lock_button)!!
        // The navigation is only read once the current user has loaded.
        idleUntil { maps.viewModel.currentUser.value != null }
        assertEquals(MainNavigationView.NavigationRightItem.RUDDER, maps.mainNavigation().rightItem)
        // The user button stays hidden until a marker is tapped; it is clicked after the focus
        // below.
        assertEquals(View.GONE, maps.requireView().findViewById<View>(R.id.user_button)!!.visibility)
        maps.tapMarkerOf(friend)
        assertEquals(MainNavigationView.NavigationRightItem.CHECK_IN, maps.mainNavigation().rightItem)
        assertTrue(rightButton.isShown)
        activity.writeScreen(File("target/screens/map-focused"))
        clickWhenReady(maps, R.id.user_button)
        assertTrue(activity.reaches(R.id.maps_friend_list_fragment))

        val sheet = activity.shown<MapsFriendListFragment>()
        // With the sheet as owner, the provider hands back the view model from the sheet's store
        // instead of a new one.
        val list = ViewModelProvider(sheet)[MapsFriendListViewModel::class.java]
        idleUntil { list.recommendations.value != null }
        // The list belongs to the friend whose marker was focused, not to the signed-in user.
        assertEquals(friend.user.id, list.userDetail.value!!.user.id)
        // The friend's friends show by name; a recommended user's add button sends the request at once.
        sheet.requireView().findViewById<RecyclerView>(R.id.friend_recyclerView)!!.rowWith(R.id.display_name_text, me.user.displayName)
        val recommended = sheet.requireView().findViewById<RecyclerView>(R.id.recommendation_recyclerView)!!
        activity.shot("map-friend-list")
        recommended.rowWith(R.id.name, stranger.user.displayName).findViewById<View>(R.id.button)!!.tap()
        // The request goes out from the inline button without leaving the sheet.
        idleUntil { stranger.requestedByIds().isNotEmpty() }
        assertEquals(listOf(me.user.id), stranger.requestedByIds())
        // The row is found again on every call, because the list may rebind its rows after the
        // request.
        fun button() = recommended.rowWith(R.id.name, stranger.user.displayName).findViewById<TextView>(R.id.button)!!.text.toString()
        idleUntil { button() == activity.getString(R.string.friend__requesting) }
        assertEquals(activity.getString(R.string.friend__requesting), button())

        // Another's row opens the request sheet, whose button sends it.
        recommended.rowWith(R.id.name, other.user.displayName).tap()
        assertTrue(activity.reaches(R.id.RequestFriendFragment))
        activity.shot("map-friend-request")
        clickWhenReady(activity.shown<RequestFriendFragment>(), R.id.request_button)
        idleUntil { other.requestedByIds().isNotEmpty() }
        assertEquals(listOf(me.user.id), other.requestedByIds())
    }

    @Test
    fun theRudderButtonListsFriendsOfFriendsAndSendsARequest() = standInServer().use {
        val (activity, me) = signedInOnMap("rudder")
        val friend = createUser("go_between")
        befriend(me, friend)
        val friendOfFriend = createUser("someone")
        befriend(friend, friendOfFriend)

        val maps = activity.shownFragment() as MapsFragment
        // The wait makes sure the lock button offers recommended friends before it is clicked.
        idleUntil { maps.mainNavigation().rightItem == MainNavigationView.NavigationRightItem.RUDDER }
        clickWhenReady(maps, R.id.lock_button)
        idleUntil { activity.shownOrNull() is RecommendedFriendListFragment }
        val sheet = ViewModelProvider(activity.shownFragment())[RecommendedFriendListViewModel::class.java]
        idleUntil { sheet.uiState.value is UiState.Loaded }
        // The sheet reports found friends because the friend's own friend exists.
        assertTrue((sheet.uiState.value as UiState.Loaded).recommendedFriendPagingDataLoadState.isRecommendedFriendsFound)
        activity.shot("map-recommended-friends")

        // Only the friend of a friend is expected here, not the direct friend.
        activity.shownView<RecyclerView>(R.id.recommended_friend_list).rowWith(R.id.name_view, friendOfFriend.user.displayName)
            .findViewById<View>(R.id.add_button)!!.tap()
        idleUntil { friendOfFriend.requestedByIds().isNotEmpty() }
        assertEquals(listOf(me.user.id), friendOfFriend.requestedByIds())
    }

    @Test
    fun theEmptyRecommendedSheetsAddFriendOpensTheAddFriendScreen() = standInServer().use {
        // A user with no friends gets the empty recommended sheet.
        val (activity, _) = signedInOnMap("loner")
        val maps = activity.shownFragment() as MapsFragment
        idleUntil { maps.mainNavigation().rightItem == MainNavigationView.NavigationRightItem.RUDDER }
        clickWhenReady(maps, R.id.lock_button)
        idleUntil { activity.shownOrNull() is RecommendedFriendListFragment }
        val add = activity.shownView<View>(R.id.recommend_add_friends_view).findViewById<View>(R.id.add_button)!!
        idleUntil { add.isShown }
        activity.shot("map-recommended-friends-empty")
        add.resting().tap()
        assertTrue(activity.reaches(R.id.addFriendFragment))
    }

    /**
     * It fails through !! if the map's view has no navigation view.
     */
    private fun MapsFragment.mainNavigation() = requireView().findViewById<MainNavigationView>(R.id.main_navigation_view)!!

    @Test
    fun aCheckInHighlightTappedOnTheMapShowsItsCheckInThere() = standInServer().use {
        val (first, me) = signedInOnMap("highlit")
        val friend = createUser("traveller")
        befriend(me, friend)
        // The returned check-in id is used in the highlight path and, as an Int, as the marker
        // view's id below.
        val checkIn = friend.checkIn("Harbour Cafe", 35.45, 139.63)
        // friend_ids tags the signed-in user, which puts the check-in into their highlights.
        friend.call("POST", "checkins/$checkIn/highlights", """{"user_checkin":{"stayed_at":"2026-12-01 10:00:00 +0000","friend_ids":"${me.user.id}"}}""")
        first.finish()

        // The map's highlights list the friend's check-in; its card takes the map there and opens its tooltip.
        val activity = launchMain()
        val map = activity.shown<MapsFragment>()
        val cards = map.requireView().findViewById<RecyclerView>(R.id.histories_recycler_view)!!
        // Cards come in after the map loads its highlights, so tapping child 0 must wait for one.
        idleUntil { cards.childCount > 0 }
        activity.writeScreen(File("target/screens/map-check-in-highlights"))
        cards.getChildAt(0).findViewById<View>(R.id.checkInHighlightCard)!!.tap()
        // The lookup is repeated each time, since the tooltip fragment is added only after the
        // tap.
        fun tip() = map.childFragmentManager.fragments.filterIsInstance<AutoCheckInAccommodationSpotToolTipsFragment>().firstOrNull()
        idleUntil { tip()?.dialog?.isShowing == true }
        val place = tip()!!.requireDialog().findViewById<TextView>(R.id.auto_check_in_accommodation_map_place)!!
        assertEquals("Harbour Cafe", place.text.toString())
        // The camera must end exactly on the check-in's coordinates.
        assertEquals(LatLng(35.45, 139.63), map.googleMap.cameraPosition.target)
        val overlay = map.requireView().findViewById<FrameLayout>(R.id.map_overlay)!!
        // The marker view carries the check-in id as its view id; toInt() keeps the low 32 bits of
        // the Long id.
        fun markerShown() = overlay.children.any { it.id == checkIn.toInt() && it.isShown }
        idleUntil { markerShown() }
        assertTrue(markerShown())
        activity.shot("map-check-in-highlight-tapped")
    }
}
