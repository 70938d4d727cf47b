package app.whoo.map

import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.net.Uri
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.whoo.R
import app.whoo.api.response.User
import app.whoo.host.befriend
import app.whoo.host.clickWhenReady
import app.whoo.host.createUser
import app.whoo.host.directRoomWith
import app.whoo.host.idleUntil
import app.whoo.host.launchMain
import app.whoo.host.mapWithFriendsAt
import app.whoo.host.navController
import app.whoo.host.openRoom
import app.whoo.host.postLocation
import app.whoo.host.reaches
import app.whoo.host.receivePush
import app.whoo.host.rowTexts
import app.whoo.host.say
import app.whoo.host.shot
import app.whoo.host.shown
import app.whoo.host.shownFragment
import app.whoo.host.signedInOnMap
import app.whoo.host.standInServer
import app.whoo.host.tap
import app.whoo.host.tapMarkerOf
import app.whoo.host.tapNewestNotification
import app.whoo.host.withNewUi
import app.whoo.host.writeScreen
import app.whoo.ui.MainActivity
import app.whoo.ui.maps.MapsFragment
import app.whoo.ui.message.MessageListFragment
import app.whoo.ui.stamp.StampFragment
import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.File
import java.util.Locale

/** What the map takes in and hands on: a link's or a notification tap's target, chat's back-to-map, its bar's screens, a friend's route. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MapHandOffsTest {

    @Test
    fun aUsersLinkOpensTheFriendRequestOfTheUserNamed() = standInServer().use {
        val (first, _) = signedInOnMap("linkreader")
        val named = createUser("linkedone")
        first.finish()

        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.share.example/users/${named.user.username}"))
        val activity = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        assertTrue(activity.reaches(R.id.RequestFriendFragment))
        val user = activity.navController().currentBackStackEntry!!.arguments!!.getParcelable<User>("user")!!
        assertEquals(named.user.id, user.id)
        activity.writeScreen(File("target/screens/map-link-friend-request"))
    }

    @Test
    fun aRoomNotificationTapOpensTheRoomsMessages() = standInServer().use {
        val (first, me) = signedInOnMap("roomreader")
        val friend = createUser("roomwriter")
        befriend(me, friend)
        val app = first.application
        // The logged-in app's next start sends the device's push token.
        launchMain()

        val roomId = friend.directRoomWith(me)
        friend.say(roomId, "lunch?")
        app.receivePush("room")
        val activity = app.tapNewestNotification()

        assertTrue(activity.reaches(R.id.MessageListFragment))
        val room = activity.shown<MessageListFragment>()
        assertEquals(roomId, room.params.roomId)
        val rows = room.requireView().findViewById<RecyclerView>(R.id.message_list)!!
        idleUntil { rows.rowTexts().any { "lunch?" in it } && rows.itemAnimator?.isRunning == false }
        assertTrue(rows.rowTexts().any { "lunch?" in it })
        activity.writeScreen(File("target/screens/map-room-tap"))
    }

    /**
     * Two friends' messages, sent while the map is open, light the chat button's badge; each friend's room then leads
     * back to the map, centred on that friend, one after the other, and with both rooms read the badge is off, even
     * where the server reads each room only after the map looked. The room names where the friend stays (Robolectric's
     * own geocoder names no place); its name leads back to the map.
     */
    @Test
    @Config(shadows = [NamingGeocoder::class])
    fun friendsMessagesLightTheChatBadgeAndEachChatLeadsBackToItsFriend() = standInServer().use { server ->
        val (first, me) = signedInOnMap("backtomap")
        val friends = listOf(createUser("faraway") to LatLng(34.6937, 135.5023), createUser("nearby") to LatLng(35.0116, 135.7681))
        for ((friend, at) in friends) {
            befriend(me, friend)
            friend.postLocation(at.latitude, at.longitude)
        }
        first.finish()

        val activity = launchMain()
        val connected = activity.shown<MapsFragment>().viewModel.socketConnected.also { live -> live.observeForever {} }
        idleUntil { connected.value == true }
        for ((friend, _) in friends) friend.say(friend.directRoomWith(me), "where are you?")
        fun badge() = activity.shown<MapsFragment>().requireView().findViewById<View>(R.id.badge_count)!!
        val badge = badge()
        idleUntil { badge.isShown }
        assertTrue(badge.isShown)
        activity.writeScreen(File("target/screens/map-chat-badge"))
        server.firstPageLateMs = 2000
        for ((friend, at) in friends) {
            clickWhenReady(activity.shown<MapsFragment>(), R.id.chat_button)
            assertTrue(activity.reaches(R.id.MessageRoomListFragment))
            val asked = server.firstPagesAsked.get()
            val room = activity.openRoom(activity.shown(), friend.user.displayName)
            // The room is left once its first page was asked for (a room left before that is not read).
            idleUntil { server.firstPagesAsked.get() > asked }
            clickWhenReady(room, R.id.input_user_icon)
            assertTrue(activity.reaches(R.id.MapsFragment))
            val maps = activity.shownFragment() as MapsFragment
            idleUntil { maps.googleMap.cameraPosition.target == at }
            assertEquals(at, maps.googleMap.cameraPosition.target)
        }
        idleUntil { !badge().isShown }
        assertFalse(badge().isShown)
        activity.writeScreen(File("target/screens/map-chat-back-to-map"))
    }

    /** The new UI's navigation bar: each button shows its word and opens its screen, whose back leads to the map. */
    @Test
    fun theNewUisBarButtonsShowTheirWordsAndOpenTheirScreens() = standInServer().use { server ->
        val (first, me) = signedInOnMap("barhopper")
        server.withNewUi(first, me) { activity ->
            idleUntil(1000)
            activity.shot("map-new-ui-bar")
            for ((button, screen) in listOf(R.id.renewal_rudder_button to R.id.RecommendedFriendListFragment, R.id.renewal_search_button to R.id.SearchFragment,
                R.id.renewal_chat_button to R.id.MessageRoomListFragment, R.id.renewal_mypage_button to R.id.RenewalMyPageFragment)) {
                clickWhenReady(activity.shown<MapsFragment>(), button)
                assertTrue(activity.reaches(screen))
                (activity.shownFragment() as? DialogFragment)?.dialog?.onBackPressed() ?: activity.onBackPressedDispatcher.onBackPressed()
                assertTrue(activity.reaches(R.id.MapsFragment))
            }
        }
    }

    /**
     * A friend's stamp sheet over the map: its directions hand the way to the friend's place to a maps app, and leave
     * the side menu's button to the friend's friend list free.
     */
    @Test
    fun theStampSheetsDirectionsStartTheRouteToTheFriendsPlace() = standInServer().use {
        val (first, me) = signedInOnMap("wayfinder")
        val friend = createUser("destination")
        val (activity, maps) = mapWithFriendsAt(first, me, listOf(friend to LatLng(35.6581, 139.7017)))
        me.directRoomWith(friend)
        maps.tapMarkerOf(friend)
        fun sheet() = maps.childFragmentManager.findFragmentById(R.id.bottom_sheet_fragment) as? StampFragment
        idleUntil { sheet()?.viewModel?.selectedRoom?.value != null }
        activity.shot("stamp-directions")
        sheet()!!.requireView().findViewById<View>(R.id.map_navigation_area)!!.tap()
        var route: Intent? = null
        idleUntil { generateSequence { shadowOf(activity.application).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }?.also { route = it } != null }
        assertEquals(Uri.parse("geo:35.6581,139.7017?q=35.6581,139.7017"), route?.data)
        clickWhenReady(maps, R.id.user_button)
        assertTrue(activity.reaches(R.id.maps_friend_list_fragment))
    }
}

/** A geocoder that names every place it is asked about Namba, as a phone's geocoder names a place in Osaka. */
@Implements(Geocoder::class)
class NamingGeocoder {
    @Implementation
    protected fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int, listener: Geocoder.GeocodeListener) =
        listener.onGeocode(listOf(Address(Locale.getDefault()).apply { setAddressLine(0, "Namba") }))
}
