package app.whoo.map

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import app.whoo.R
import app.whoo.host.befriend
import app.whoo.host.call
import app.whoo.host.checkIn
import app.whoo.host.createUser
import app.whoo.host.idleUntil
import app.whoo.host.requestedByIds
import app.whoo.host.shownFragment
import app.whoo.host.shownOrNull
import app.whoo.host.signedInOnMap
import app.whoo.host.standInServer
import app.whoo.ui.maps.MapsFragment
import app.whoo.ui.maps.checkin_highlight.CheckInHighLightViewModel
import app.whoo.ui.maps.friend.recommend.RecommendedFriendListFragment
import app.whoo.ui.maps.friend.recommend.RecommendedFriendListViewModel
import app.whoo.ui.maps.friend.recommend.RecommendedFriendListViewModel.UiState
import app.whoo.ui.maps.friend_list.MapsFriendListFragment
import app.whoo.ui.maps.friend_list.MapsFriendListViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 10 and 11: the friend sheets of the map (friend list, recommended friends, check-in highlights). */
@RunWith(RobolectricTestRunner::class)
class MapFriendSheetsTest {

    @Test
    fun friendListShowsTheFriendAndRequestsARecommendedUser() = standInServer().use {
        val (activity, me) = signedInOnMap("lister")
        val friend = createUser("listfriend")
        befriend(me, friend)
        val stranger = createUser("stranger")

        val sheet = MapsFriendListFragment().apply { arguments = bundleOf("userId" to friend.user.id) }
        sheet.show(activity.supportFragmentManager, null)
        idleUntil { sheet.isAdded }
        val list = ViewModelProvider(sheet)[MapsFriendListViewModel::class.java]
        idleUntil { list.recommendations.value != null }
        assertEquals(friend.user.id, list.userDetail.value!!.user.id)

        sheet.onClickAddFriendButton(list.recommendations.value!!.first { it.userId == stranger.user.id })
        idleUntil { stranger.requestedByIds().isNotEmpty() }
        assertEquals(listOf(me.user.id), stranger.requestedByIds())
        idleUntil { list.recommendations.value!!.first { it.userId == stranger.user.id }.buttonStatus.buttonText == R.string.friend__requesting }
        assertEquals(R.string.friend__requesting, list.recommendations.value!!.first { it.userId == stranger.user.id }.buttonStatus.buttonText)
    }

    @Test
    fun recommendedFriendsSheetFromTheMapSendsARequest() = standInServer().use {
        val (activity, me) = signedInOnMap("rudder")
        val stranger = createUser("someone")

        (activity.shownFragment() as MapsFragment).onRudderButtonClick()
        idleUntil { activity.shownOrNull() is RecommendedFriendListFragment }
        val sheet = ViewModelProvider(activity.shownFragment())[RecommendedFriendListViewModel::class.java]
        idleUntil { sheet.uiState.value is UiState.Loaded }
        assertTrue((sheet.uiState.value as UiState.Loaded).recommendedFriendPagingDataLoadState.isRecommendedFriendsFound)

        sheet.requestFriend(stranger.user)
        idleUntil { stranger.requestedByIds().isNotEmpty() }
        assertEquals(listOf(me.user.id), stranger.requestedByIds())
    }

    @Test
    fun checkInHighlightsOfFriendsAreListed() = standInServer().use {
        val (activity, me) = signedInOnMap("highlit")
        val friend = createUser("traveller")
        befriend(me, friend)
        val checkIn = friend.checkIn("Harbour Cafe", 35.45, 139.63)
        friend.call("POST", "checkins/$checkIn/highlights", """{"user_checkin":{"stayed_at":"2026-12-01 10:00:00 +0000","friend_ids":"${me.user.id}"}}""")

        val highlights = ViewModelProvider(activity)[CheckInHighLightViewModel::class.java]
        highlights.getCheckInHiLights()
        idleUntil { highlights.checkInHistories.value != null }
        assertEquals(listOf("Harbour Cafe"), highlights.checkInHistories.value!!.map { it.checkIn.spot_name })
    }
}
