/*
 * A Robolectric test that chooses satellite in the settings' map-option sheet. It checks that the
 * choice is selected in the sheet and stored in EncryptedSpHelper. It then checks that the current
 * map's type is MAP_TYPE_HYBRID, and that a map launched after the activity finishes starts in
 * that same type.
 */
package app.whoo.map

import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.whoo.EncryptedSpHelper
import app.whoo.R
import app.whoo.host.idleUntil
import app.whoo.host.tap
import app.whoo.host.launchMain
import app.whoo.host.openSettingsRow
import app.whoo.host.reaches
import app.whoo.host.shownFragment
import app.whoo.host.signedInOnMap
import app.whoo.host.standInServer
import app.whoo.host.writeScreen
import app.whoo.ui.maps.MapsFragment
import com.google.android.gms.maps.GoogleMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The map style chosen in the settings' map option is shown on the map and kept for it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MapStyleTest {

    @Test
    fun satelliteChosenInTheSettingsShowsOnTheMapAndStays() = standInServer().use {
        val (activity, _) = signedInOnMap("styler")
        val maps = activity.shownFragment() as MapsFragment
        activity.openSettingsRow(R.string.settings_map_option)
        assertTrue(activity.reaches(R.id.MapOptionFragment))
        val sheet = activity.shownFragment().requireView()
        // A user without premium has no dark map.
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.render_type_dark)!!.visibility)
        // Standard is the selection before any choice is made.
        idleUntil { sheet.findViewById<View>(R.id.view_standard_check)!!.isSelected }
        activity.writeScreen(File("target/screens/map-option"))

        sheet.findViewById<View>(R.id.render_type_satellite)!!.tap()
        idleUntil { sheet.findViewById<View>(R.id.view_satellite_check)!!.isSelected }
        assertEquals(false, sheet.findViewById<View>(R.id.view_standard_check)!!.isSelected)
        // The stored value is the word "satellite", while the map's own type for it is
        // MAP_TYPE_HYBRID.
        assertEquals("satellite", EncryptedSpHelper(ApplicationProvider.getApplicationContext()).read("selected_map_option"))
        assertEquals(GoogleMap.MAP_TYPE_HYBRID, maps.googleMap.mapType)

        // The map opened later starts in the stored style.
        activity.finish()
        val next = launchMain().shownFragment() as MapsFragment
        // The new map throws on `googleMap` until it is ready.
        idleUntil { runCatching { next.googleMap }.isSuccess }
        assertEquals(GoogleMap.MAP_TYPE_HYBRID, next.googleMap.mapType)
    }
}
