package app.whoo.map

import androidx.lifecycle.ViewModelProvider
import app.whoo.R
import app.whoo.host.call
import app.whoo.host.checkIn
import app.whoo.host.createUser
import app.whoo.host.idleUntil
import app.whoo.host.navController
import app.whoo.host.shownFragment
import app.whoo.host.shownOrNull
import app.whoo.host.signedInOnMap
import app.whoo.host.standInServer
import app.whoo.ui.maps.MapsFragment
import app.whoo.ui.search.PlaceDetailFragment
import app.whoo.ui.search.PlaceDetailFragmentArgs
import app.whoo.ui.search.PlaceDetailViewModel
import app.whoo.ui.search.SearchFragment
import app.whoo.ui.search.SearchViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 15: places near the user, a place's details, and keeping it as a favourite. */
@RunWith(RobolectricTestRunner::class)
class SearchPlacesTest {

    @Test
    fun aNearbyPlaceIsFoundOpenedAndKeptAsFavourite() = standInServer().use {
        val (activity, me) = signedInOnMap("seeker")
        val place = createUser("owner").checkIn("Scramble Cafe", 35.6595, 139.7005).toString()

        (activity.shownFragment() as MapsFragment).onSearchButtonClick()
        idleUntil { activity.shownOrNull() is SearchFragment }
        val search = ViewModelProvider(activity.shownFragment())[SearchViewModel::class.java]
        idleUntil { search.places.value.isNotEmpty() }
        assertEquals(listOf(place), search.places.value.map { it.uid })

        activity.navController().navigate(R.id.action_to_place_detail, PlaceDetailFragmentArgs(place).toBundle())
        idleUntil { activity.shownOrNull() is PlaceDetailFragment }
        val detail = ViewModelProvider(activity.shownFragment())[PlaceDetailViewModel::class.java]
        idleUntil { detail.placeDetail.replayCache.firstOrNull() != null }
        val shown = detail.placeDetail.replayCache.single()!!.locationPlace
        assertEquals("Scramble Cafe", shown.name)

        detail.postFavoritePlace(shown.id)
        idleUntil { detail.placeDetail.replayCache.single()!!.locationPlace.isFavorite }
        assertTrue(me.call("GET", "location_places/$place").getAsJsonObject("location_place").get("is_favorite").asBoolean)
    }
}
