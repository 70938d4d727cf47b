package app.whoo.map

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.whoo.R
import app.whoo.host.SignedIn
import app.whoo.host.tap
import app.whoo.host.call
import app.whoo.host.checkIn
import app.whoo.host.clickWhenReady
import app.whoo.host.createUser
import app.whoo.host.idleUntil
import app.whoo.host.launchMain
import app.whoo.host.mapWithFriendsAt
import app.whoo.host.reaches
import app.whoo.host.rowWith
import app.whoo.host.shown
import app.whoo.host.shot
import app.whoo.host.signedInOnMap
import app.whoo.host.standInServer
import app.whoo.ui.checkin.AutoCheckInMenuFragment
import app.whoo.ui.checkin.accommodation.AutoCheckInAccommodationSpotFragment
import app.whoo.ui.checkin.accommodation.tooltips.AutoCheckInAccommodationSpotToolTipsFragment
import app.whoo.ui.checkin.myspot.AutoCheckInMySpotFragment
import app.whoo.ui.checkin.myspot.tooltips.AutoCheckInMySpotToolTipsFragment
import app.whoo.ui.dialog.GradientMessageDialogFragment
import app.whoo.ui.maps.MapsFragment
import app.whoo.ui.maps.myspot.MySpotGroupFragment
import app.whoo.ui.stamp.StampFragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The user's my spots and check-ins on the map, their tooltips and sheets, and the auto check-in menu. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MapSpotsTest {

    @Test
    fun aCheckInAskingWhatThePlaceIsBecomesMyHouseFromItsMenu() = standInServer().use {
        val (first, me) = signedInOnMap("settler")
        // A check-in whose spot category is "question_checkin"; its id sits inside the response's
        // "user_checkin" object.
        val checkIn = me.call("POST", "checkins", """{"user_checkin":{"latitude":35.60,"longitude":139.60,"spot_category":"question_checkin"}}""")
            .getAsJsonObject("user_checkin").get("id").asLong
        first.finish()

        val activity = launchMain()
        val map = activity.shown<MapsFragment>()
        map.tapMarker(checkIn, LatLng(35.60, 139.60))
        assertTrue(activity.reaches(R.id.AutoCheckInMenuFragment))
        val rows = activity.shown<AutoCheckInMenuFragment>().requireView().findViewById<RecyclerView>(R.id.menus_recycler_view)!!
        // The menu row whose title text equals the my-house string.
        val house = rows.rowWith(R.id.title_text, activity.getString(R.string.auto_check_in_item_my_house))
        activity.shot("auto-check-in-menu")
        house.findViewById<View>(R.id.row_card_view)!!.tap()

        // The marker set must equal exactly the one new spot's id, so the wait goes on while any
        // other marker is still on the map, including the check-in's own.
        idleUntil { me.spots().isNotEmpty() && map.markerIds() == setOf(me.spots().single().get("id").asLong) }
        assertEquals("HOUSE", me.spots().single().get("spotType").asString)
        assertEquals(setOf(me.spots().single().get("id").asLong), map.markerIds())
    }

    @Test
    fun mySpotWithNobodyThereOpensItsTooltipAndSheetWhichRemovesIt() = standInServer().use {
        val (first, me) = signedInOnMap("homer")
        // Spots come back with their id at the response's top level, unlike check-ins.
        val spot = me.call("POST", "user/spots", """{"user_spot":{"latitude":35.61,"longitude":139.61,"spot_type":"house","name":"Home"}}""")
            .get("id").asLong
        first.finish()

        val activity = launchMain()
        val map = activity.shown<MapsFragment>()
        map.tapMarker(spot, LatLng(35.61, 139.61))
        val tip = map.sheet<AutoCheckInMySpotToolTipsFragment>()
        val place = tip.requireDialog().findViewById<TextView>(R.id.auto_check_in_my_spot_map_place)!!
        // The tooltip shows the house label from the app's strings, not the posted name "Home".
        assertEquals(activity.getString(R.string.settings_my_spot_house), place.text.toString())
        activity.shot("my-spot-tooltip")

        tip.requireDialog().findViewById<View>(R.id.auto_check_in_my_spot_map_place_image)!!.tap()
        assertTrue(activity.reaches(R.id.AutoCheckInMySpotFragment))
        val sheet = activity.shown<AutoCheckInMySpotFragment>()
        activity.shot("my-spot-sheet")
        // This tap on the sheet's area5 opens a GradientMessageDialogFragment; its execute text
        // confirms the removal.
        clickWhenReady(sheet, R.id.auto_check_in_accommodation_spot_select_area5)
        val confirm = activity.shown<GradientMessageDialogFragment>()
        activity.shot("my-spot-hide-confirm")
        clickWhenReady(confirm, R.id.execute_text_view)

        // Both the server and the map must be emptied before the wait ends.
        idleUntil { me.spots().isEmpty() && map.markerIds().isEmpty() }
        assertEquals(0, me.spots().size)
        assertEquals(emptySet<Long>(), map.markerIds())
    }

    @Test
    fun aCheckInOnTheMapIsRemovedFromItsSheet() = standInServer().use {
        val (first, me) = signedInOnMap("visitor")
        // A long name wraps, so the tooltip's arrow stays on the screen.
        val name = "Grand Riverside Ryokan and Hot Spring Inn, East Annex"
        val checkIn = me.checkIn(name, 35.63, 139.63)
        first.finish()

        val activity = launchMain()
        val map = activity.shown<MapsFragment>()
        map.tapMarker(checkIn, LatLng(35.63, 139.63))
        val tip = map.sheet<AutoCheckInAccommodationSpotToolTipsFragment>()
        assertEquals(name, tip.requireDialog().findViewById<TextView>(R.id.auto_check_in_accommodation_map_place)!!.text.toString())
        activity.shot("check-in-tooltip")
        tip.requireDialog().findViewById<View>(R.id.auto_check_in_accommodation_map_place_image)!!.tap()
        assertTrue(activity.reaches(R.id.AutoCheckInAccommodationSpotFragment))
        activity.shot("check-in-sheet")
        clickWhenReady(activity.shown<AutoCheckInAccommodationSpotFragment>(), R.id.auto_check_in_accommodation_spot_select_area)
        clickWhenReady(activity.shown<GradientMessageDialogFragment>(), R.id.execute_text_view)

        // The checkins endpoint is asked again on every poll, so the wait ends only once the
        // server lists no check-ins and the map has no markers.
        idleUntil { me.call("GET", "checkins").getAsJsonArray("user_checkins").isEmpty && map.markerIds().isEmpty() }
        assertTrue(me.call("GET", "checkins").getAsJsonArray("user_checkins").isEmpty)
        assertEquals(emptySet<Long>(), map.markerIds())
    }

    @Test
    fun aStayCheckInsTooltipCountsTheStaysPostedThere() = standInServer().use {
        val (first, me) = signedInOnMap("sleeper")
        val stay = """{"user_checkin":{"latitude":35.64,"longitude":139.64,"spot_category":"stay_checkin"}}"""
        me.call("POST", "checkins", stay)
        // Two stay check-ins are posted at the same point, but only the second one's id is tapped;
        // the tooltip still counts both.
        val checkIn = me.call("POST", "checkins", stay).getAsJsonObject("user_checkin").get("id").asLong
        first.finish()

        val activity = launchMain()
        val map = activity.shown<MapsFragment>()
        map.tapMarker(checkIn, LatLng(35.64, 139.64))
        val text = map.sheet<AutoCheckInAccommodationSpotToolTipsFragment>().requireDialog().findViewById<TextView>(R.id.auto_check_in_accommodation_map_stay_text)!!
        activity.shot("stay-tooltip")
        // The count string is formatted with 2, one for each stay posted at 35.64, 139.64.
        assertEquals(activity.getString(R.string.check_in_auto_i_am_stayed_here, 2), text.text.toString())
    }

    @Test
    fun mySpotWithFriendsStayingThereOpensTheirGroupWhoseRowsOpenTheSpotAndAFriend() = standInServer().use {
        val (first, me) = signedInOnMap("host")
        val spot = me.call("POST", "user/spots", """{"user_spot":{"latitude":35.62,"longitude":139.62,"spot_type":"house","name":"Home"}}""")
            .get("id").asLong
        val guests = listOf(createUser("guest"), createUser("visitor"))
        // The guests stand at 35.62005 and 35.61995, each 0.00005 degrees of latitude from the
        // spot at 35.62, so both sit next to it.
        val (activity, map) = mapWithFriendsAt(first, me, guests.zip(listOf(LatLng(35.62005, 139.62), LatLng(35.61995, 139.62))))
        map.tapMarker(spot, LatLng(35.62, 139.62))
        val group = map.sheet<MySpotGroupFragment>()
        val list = group.requireView().findViewById<RecyclerView>(R.id.recyclerview)!!
        // The group list must hold at least two rows before each guest's row is looked up by
        // display name.
        idleUntil { list.childCount >= 2 }
        activity.shot("my-spot-group")
        guests.forEach { list.rowWith(R.id.display_name_text, it.user.displayName) }

        // The spot's row opens the spot's tooltip; a friend's row the friend's stamp screen, as the friend's marker does.
        val house = activity.getString(R.string.settings_my_spot_house)
        list.rowWith(R.id.display_name_text, house).tap()
        val tip = map.sheet<AutoCheckInMySpotToolTipsFragment>()
        assertEquals(house, tip.requireDialog().findViewById<TextView>(R.id.auto_check_in_my_spot_map_place)!!.text.toString())
        // Back closes the tooltip, so the marker is tapped again to reopen the group and reach a
        // friend's row.
        tip.requireDialog().onBackPressed()
        map.tapMarker(spot, LatLng(35.62, 139.62))
        val rows = map.sheet<MySpotGroupFragment>().requireView().findViewById<RecyclerView>(R.id.recyclerview)!!
        rows.rowWith(R.id.display_name_text, guests[0].user.displayName).tap()
        // The friend's row replaces the content of the map's bottom sheet container with a
        // StampFragment.
        idleUntil { map.childFragmentManager.findFragmentById(R.id.bottom_sheet_fragment) is StampFragment }
        val stamps = map.childFragmentManager.findFragmentById(R.id.bottom_sheet_fragment) as StampFragment
        @Suppress("DEPRECATION")
        assertEquals(StampFragment.From.Marker(guests[0].user.id, false, guests[0].user.displayName), stamps.requireArguments().getParcelable<StampFragment.From>("FROM"))
        // The stamp sheets are loaded before the screenshot is taken.
        idleUntil { stamps.viewModel.stampSheets.value != null }
        activity.shot("my-spot-group-friend-stamps")
    }

    /**
     * Looks at [at] closely enough for check-ins to show and taps the marker view of the spot or check-in [id]
     * there, as a finger does.
     */
    private fun MapsFragment.tapMarker(id: Long, at: LatLng) {
        // Reading `googleMap` throws until the map is ready, so `runCatching` keeps the wait going
        // until then.
        idleUntil { runCatching { googleMap }.isSuccess }
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(at, 17f))
        val overlay = requireView().findViewById<FrameLayout>(R.id.map_overlay)!!
        // Overlay marker views carry the spot or check-in id, as an Int, as their view id, and
        // they show only after the camera move.
        idleUntil { overlay.children.any { it.id == id.toInt() && it.isShown } }
        val marker = overlay.children.first { it.id == id.toInt() }
        val time = SystemClock.uptimeMillis()
        // A single ACTION_DOWN at (1, 1) in the marker's own coordinates, with down time and event
        // time both set to now.
        marker.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
    }

    /** The ids of the spots and check-ins on the map. */
    private fun MapsFragment.markerIds(): Set<Long> =
        (clusterItemManager.mySpotMarkers + clusterItemManager.checkInMarkers).map { it.id.toLong() }.toSet()

    /** The sheet or tooltip of type [T] the map opened, once it shows. */
    private inline fun <reified T : DialogFragment> MapsFragment.sheet(): T {
        // The wait needs a fragment of type T whose dialog is showing; `single` then throws if the
        // child fragments hold none or more than one of that type.
        idleUntil { childFragmentManager.fragments.any { it is T && it.dialog?.isShowing == true } }
        return childFragmentManager.fragments.filterIsInstance<T>().single()
    }

    /**
     * The user's spots as JSON objects, read from the "spots" array of GET user/spots.
     */
    private fun SignedIn.spots() = call("GET", "user/spots").getAsJsonArray("spots").map { it.asJsonObject }
}
