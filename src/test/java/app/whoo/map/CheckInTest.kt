package app.whoo.map

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.whoo.R
import app.whoo.host.SignedIn
import app.whoo.host.call
import app.whoo.host.checkIn
import app.whoo.host.idleUntil
import app.whoo.host.runLocationService
import app.whoo.host.shownFragment
import app.whoo.host.shownOrNull
import app.whoo.host.signedInOnMap
import app.whoo.host.standInServer
import app.whoo.ui.checkin.CheckInFragment
import app.whoo.ui.checkin.accommodation.AutoCheckInAccommodationSpotViewModel
import app.whoo.ui.checkin.accommodation.CheckInAction
import app.whoo.ui.checkin.myspot.AutoCheckInMySpotViewModel
import app.whoo.ui.checkin.myspot.MySpotAction
import app.whoo.ui.checkin.place.CheckInPlaceFragment
import app.whoo.ui.maps.MapsFragment
import com.google.gson.JsonObject
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 13 and 14: checking in at a place, and turning check-ins into my spots automatically. */
@RunWith(RobolectricTestRunner::class)
class CheckInTest {

    @Test
    fun checkInFromTheMapIsSavedAtTheDevicesPlace() = standInServer().use {
        val (activity, me) = signedInOnMap("checker")
        val service = activity.runLocationService(35.6586, 139.7454)

        (activity.shownFragment() as MapsFragment).onCheckInButtonClick()
        idleUntil { (activity.shownOrNull() as? CheckInFragment)?.view != null }
        val screen = activity.shownFragment()
        // What the place picker hands back when a cafe is named.
        screen.parentFragmentManager.setFragmentResult(
            CheckInPlaceFragment::class.java.name, bundleOf("category" to "cafe", "spotName" to "Tower Cafe")
        )
        idleUntil()
        screen.requireView().findViewById<View>(R.id.at_place_area)!!.performClick()
        idleUntil { checkInsOf(me).isNotEmpty() }
        service.destroy()

        val saved = checkInsOf(me).single()
        assertEquals("Tower Cafe", saved.get("spot_name").asString)
        assertEquals("cafe", saved.getAsJsonObject("spot_category").get("value").asString)
        assertEquals(35.6586, saved.get("latitude").asDouble, 1e-6)
    }

    @Test
    fun aCheckInBecomesMySpotAndTheSpotCanBeRemoved() = standInServer().use {
        val (activity, me) = signedInOnMap("homebody")
        val checkIn = me.checkIn("Home", 35.60, 139.60)
        val mySpot = ViewModelProvider(activity)[AutoCheckInMySpotViewModel::class.java]
        val actions = mutableListOf<MySpotAction>()
        activity.lifecycleScope.launch { mySpot.action.collect { actions.add(it) } }

        activity.lifecycleScope.launch { mySpot.postSpots(checkIn, "house") }
        idleUntil { actions.any { it is MySpotAction.CREATED } }
        val spot = (actions.first { it is MySpotAction.CREATED } as MySpotAction.CREATED).userSpot
        val onServer = me.call("GET", "user/spots").getAsJsonArray("spots").single().asJsonObject
        assertEquals(spot.id, onServer.get("id").asLong)
        assertEquals("HOUSE", onServer.get("spotType").asString)

        mySpot.deleteMySpot(spot.id)
        idleUntil { actions.any { it is MySpotAction.DELETED } }
        assertEquals(0, me.call("GET", "user/spots").getAsJsonArray("spots").size())
    }

    @Test
    fun aStayCheckInCanBeRemoved() = standInServer().use {
        val (activity, me) = signedInOnMap("sleeper")
        val checkIn = me.checkIn("Hotel", 34.70, 135.50)
        val stay = ViewModelProvider(activity)[AutoCheckInAccommodationSpotViewModel::class.java]
        val actions = mutableListOf<CheckInAction>()
        activity.lifecycleScope.launch { stay.action.collect { actions.add(it) } }

        activity.lifecycleScope.launch { stay.deleteCheckIn(checkIn) }
        idleUntil { actions.any { it !is CheckInAction.LOADING } }
        assertEquals(CheckInAction.DELETED(checkIn), actions.last())
        assertTrue(checkInsOf(me).isEmpty())
    }

    private fun checkInsOf(user: SignedIn): List<JsonObject> =
        user.call("GET", "checkins").getAsJsonArray("user_checkins").map { it.asJsonObject }
}
