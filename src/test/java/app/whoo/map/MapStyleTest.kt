package app.whoo.map

import android.view.View
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import app.whoo.EncryptedSpHelper
import app.whoo.R
import app.whoo.host.idleUntil
import app.whoo.host.navController
import app.whoo.host.shownFragment
import app.whoo.host.shownOrNull
import app.whoo.host.signedInOnMap
import app.whoo.host.standInServer
import app.whoo.ui.setting.mapOption.MapOptionFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 9: the map style chosen in the settings is kept for the map. */
@RunWith(RobolectricTestRunner::class)
class MapStyleTest {

    @Test
    fun choosingSatelliteIsStoredAndShownWithDarkHidden() = standInServer().use {
        val (activity, _) = signedInOnMap("styler")
        // The sheet the settings' map option opens (action_settings_to_map_option_fragment) for a user without premium.
        activity.navController().navigate(R.id.MapOptionFragment, bundleOf("canShowDarkMode" to false))
        idleUntil { (activity.shownOrNull() as? MapOptionFragment)?.view != null }
        val sheet = activity.shownFragment().requireView()
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.render_type_dark)!!.visibility)

        sheet.findViewById<View>(R.id.render_type_satellite)!!.performClick()
        idleUntil { sheet.findViewById<View>(R.id.view_satellite_check)!!.isSelected }

        assertTrue(sheet.findViewById<View>(R.id.view_satellite_check)!!.isSelected)
        assertEquals(false, sheet.findViewById<View>(R.id.view_standard_check)!!.isSelected)
        assertEquals("satellite", EncryptedSpHelper(ApplicationProvider.getApplicationContext()).read("selected_map_option"))
    }
}
