/*
 * Drives the search screen end to end against the server from standInServer(). A second user
 * checks in at a cafe, and the signed-in user's location is set near it. The test then opens
 * search from the map, reads the single result row, opens the place and marks it as a favourite.
 * The final check reads the server's own record of the place, using the id that checkIn returned.
 */
package app.whoo.map

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.whoo.R
import app.whoo.host.call
import app.whoo.host.tap
import app.whoo.host.checkIn
import app.whoo.host.clickWhenReady
import app.whoo.host.createUser
import app.whoo.host.idleUntil
import app.whoo.host.rowTexts
import app.whoo.host.runLocationService
import app.whoo.host.shown
import app.whoo.host.signedInOnMap
import app.whoo.host.standIn
import app.whoo.host.standInServer
import app.whoo.host.writeScreen
import app.whoo.ui.maps.MapsFragment
import app.whoo.ui.search.PlaceDetailFragment
import app.whoo.ui.search.SearchFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Places near the user, a place's details, and keeping it as a favourite. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SearchPlacesTest {

    @Test
    fun aNearbyPlaceIsListedWithItsNameAndMetresOpenedAndKeptAsFavourite() = standInServer().use {
        val (activity, me) = signedInOnMap("seeker")
        // checkIn's result, turned into a string, is the id used in the location_places path at
        // the end of the test.
        val place = createUser("owner").checkIn("Scramble Cafe", 35.6595, 139.7005).toString()
        // About 100 m south of the cafe.
        val service = activity.runLocationService(35.6586, 139.7005)

        // The search button lives on the map fragment, so search is reached only through the map
        // that signedInOnMap left shown.
        clickWhenReady(activity.shown<MapsFragment>(), R.id.search_button)
        val search = activity.shown<SearchFragment>()
        val rows = search.requireView().findViewById<RecyclerView>(R.id.places_recyclerView)!!
        idleUntil { rows.childCount > 0 }
        // single() fails unless the list holds exactly one row, so any other place in range would
        // break the test.
        val row = rows.rowTexts().single()
        assertEquals("Scramble Cafe", row.first())
        // Exactly one text in the row must end in m; its number is parsed once the unit is
        // dropped.
        val metres = row.single { it.endsWith("m") }.removeSuffix("m").toInt()
        // The two points differ only in latitude, by 0.0009 degrees. At about 111 km per degree
        // that is roughly 100 m, so 95..105 leaves room for rounding in the shown distance.
        assertTrue("$metres m", metres in 95..105)
        // Its picture comes from the server, which finds none for a place it does not hold.
        val thumbnail = rows.getChildAt(0).findViewById<ImageView>(R.id.thumbnail)!!
        idleUntil { thumbnail.drawable != null }
        assertNotNull(thumbnail.drawable)
        assertEquals(404, standIn("GET", "static/places/999999.png").first)
        activity.writeScreen(File("target/screens/search-places"))

        // Only the first row is tapped, which the single() check above proved is the cafe.
        rows.getChildAt(0).tap()
        val detail = activity.shown<PlaceDetailFragment>()
        idleUntil { detail.view?.findViewById<TextView>(R.id.title)?.text == "Scramble Cafe" }
        activity.writeScreen(File("target/screens/place-detail"))
        clickWhenReady(detail, R.id.favorite)
        // Each poll reads is_favorite afresh from the server, so the wait ends only once the tap
        // has reached it.
        idleUntil { me.call("GET", "location_places/$place").getAsJsonObject("location_place").get("is_favorite").asBoolean }
        // The location service is stopped only after the favourite is stored, so it runs through
        // the whole flow.
        service.destroy()
        assertTrue(me.call("GET", "location_places/$place").getAsJsonObject("location_place").get("is_favorite").asBoolean)
    }
}
