/*
 * Exercises the debug menu that openDebugMenu opens after sign-up. Its toggle rows store feature
 * flags in DebugMenuViewModel without unlocking premium in settings. Its action rows create a
 * post, upload raw locations and footprints to storage, and change the theme colour. Rows are
 * found by the text of a view inside them, so each test depends on the labels the menu shows.
 * Results are read back from the server, from storage key listings, or from MyPageFragment's
 * current colour.
 */
package app.whoo.mypage

import androidx.appcompat.app.AlertDialog
import app.whoo.FeatureToggle
import app.whoo.R
import app.whoo.debugMenu.DebugMenuViewModel
import app.whoo.host.clickRow
import app.whoo.host.idleUntil
import app.whoo.host.launchMain
import app.whoo.host.navController
import app.whoo.host.openDebugMenu
import app.whoo.host.openFromSideMenu
import app.whoo.host.reaches
import app.whoo.host.call
import app.whoo.host.clickWhenReady
import app.whoo.host.serverUser
import app.whoo.host.writeScreen
import app.whoo.ui.whoocolor.WhooColorChangeFragmentArgs
import java.io.File
import org.robolectric.annotation.GraphicsMode
import app.whoo.host.screenViewModel
import app.whoo.host.shownFragment
import app.whoo.host.signUpAndLogIn
import app.whoo.host.standIn
import app.whoo.host.tap
import app.whoo.host.standInServer
import app.whoo.ui.mypage.MyPageFragment
import app.whoo.ui.setting.SettingsViewModel
import app.whoo.ui.whoocolor.WhooColor
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The debug menu: feature-toggle switches, the test post, the raw-locations upload, the theme colour and its screens. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DebugMenuTest {
    @Test
    fun togglesAreStoredButPremiumStaysLocked() = standInServer().use {
        val activity = launchMain()
        signUpAndLogIn(activity, "alice")
        val menu = activity.openDebugMenu()
        val debug = activity.screenViewModel<DebugMenuViewModel>()
        // The third id picks the toggle inside the row whose title is the flag's key, instead of
        // tapping the row itself.
        menu.clickRow(R.id.title, FeatureToggle.UIRenewal.key, R.id.toggle)
        menu.clickRow(R.id.title, FeatureToggle.SuperWhooEnabled.key, R.id.toggle)
        // The flags are read back through the debug view model, the same store the toggles wrote
        // to.
        assertTrue(debug.getFlag(FeatureToggle.UIRenewal.key))
        assertTrue(debug.getFlag(FeatureToggle.SuperWhooEnabled.key))

        // Backs off the debug menu before the side menu is used.
        activity.navController().popBackStack()
        assertTrue(activity.openFromSideMenu(R.id.setting_button, R.id.SettingsFragment))
        // Read from the settings screen's own view model: the switch set in the debug menu must
        // not reach isSuperWhooEnabled.
        assertFalse("a debug switch does not unlock premium", activity.screenViewModel<SettingsViewModel>().isSuperWhooEnabled())
    }

    @Test
    fun menuActionsPostAndRecolour() = standInServer().use {
        val activity = launchMain()
        val alice = signUpAndLogIn(activity, "alice")
        val menu = activity.openDebugMenu()
        activity.writeScreen(File("target/screens/debug-menu"))
        menu.clickRow(R.id.item_text, "テスト投稿")
        // The post is created on the server asynchronously, so the post list is polled until it is
        // non-empty.
        idleUntil { alice.call("GET", "whats_on_you_posts")["whats_on_you_posts"].asJsonArray.size() > 0 }
        val posts = alice.call("GET", "whats_on_you_posts")["whats_on_you_posts"].asJsonArray
        // Exactly one post must exist, carrying the body the menu action writes.
        assertEquals("whats on youのテスト投稿", posts.single().asJsonObject["body"].asString)

        // The raw locations go to the S3 stand-in under the user's id, as JSON.
        menu.clickRow(R.id.item_text, "upload to S3")
        // Lists the storage keys under the user's raw_locations prefix. It is a lambda, so the
        // wait and the check each fetch a fresh listing.
        val uploads = { JsonParser.parseString(standIn("GET", "_blob/whoo?prefix=raw_locations/${alice.user.id}/").second).asJsonObject["keys"].asJsonArray }
        idleUntil { uploads().size() > 0 }
        // The single uploaded object is fetched by its key and must parse as a JSON array.
        assertTrue(JsonParser.parseString(standIn("GET", "_blob/whoo/" + uploads().single().asString).second).isJsonArray)

        menu.clickRow(R.id.item_text, "Change whoo color")
        idleUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val colours = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        val neon = WhooColor.entries.indexOf(WhooColor.NEON)
        // Waiting for more laid-out children than NEON's index makes sure its row exists before it
        // is tapped.
        idleUntil { colours.childCount > neon }
        // A ListView's children are only its visible rows, so firstVisiblePosition is subtracted
        // from the list position. With NEON at position 3 and the first visible row at 0, child 3
        // is tapped.
        colours.getChildAt(neon - colours.firstVisiblePosition).tap()
        activity.navController().popBackStack()
        assertTrue(activity.openFromSideMenu(R.id.mypage_button, R.id.MyPageFragment))
        // The colour is read from my page, so the choice must outlive leaving the debug menu.
        assertEquals(WhooColor.NEON, (activity.shownFragment() as MyPageFragment).currentWhooColor)

        activity.navController().popBackStack()
        // The debug menu is reopened after my page has been popped, and its row navigates straight
        // to the notifications screen.
        activity.openDebugMenu().clickRow(R.id.item_text, "NotificationsFragment")
        assertTrue(activity.reaches(R.id.NotificationsFragment))
    }

    @Test
    fun footprintUploadsReachStorage() = standInServer().use {
        val activity = launchMain()
        val alice = signUpAndLogIn(activity, "alice")
        val uuid = alice.serverUser()["footprint_uuid"].asString
        // Lists every key in the footprint bucket as strings. It is a lambda, so each wait and
        // check reads storage anew.
        val keys = { JsonParser.parseString(standIn("GET", "_blob/whooprod-footprint?prefix=").second).asJsonObject["keys"].asJsonArray.map { it.asString } }
        val menu = activity.openDebugMenu()
        menu.clickRow(R.id.item_text, "upload footprints source zenly")
        // The first upload must land in the import subfolder of her uuid, under the file name its
        // row names.
        idleUntil { keys().any { it.endsWith("$uuid/zenly/zenly_footprints.txt") } }
        assertTrue(keys().toString(), keys().any { it.endsWith("$uuid/zenly/zenly_footprints.txt") })
        menu.clickRow(R.id.item_text, "upload footprints source whoo")
        // The second upload is recognised as any key under her uuid outside the import subfolder,
        // so it does not depend on the file's name.
        idleUntil { keys().any { it.contains("$uuid/") && !it.contains("/zenly/") } }
        assertTrue(keys().toString(), keys().any { it.contains("$uuid/") && !it.contains("/zenly/") })
    }

    /** The theme colour screen, as the premium feature list opens it (that list stays behind the premium switch). */
    @Test
    fun themeColourScreenAppliesTheColour() = standInServer().use {
        val activity = launchMain()
        signUpAndLogIn(activity, "alice")
        // The POP colour arrives through the fragment's navigation arguments, built with its
        // generated args class.
        activity.navController().navigate(R.id.WhooColorChangeFragment, WhooColorChangeFragmentArgs(WhooColor.POP).toBundle())
        assertTrue(activity.reaches(R.id.WhooColorChangeFragment))
        activity.writeScreen(File("target/screens/whoo-color-change"))
        clickWhenReady(activity.shownFragment(), R.id.change_button)
        // Applying the colour returns to the map, from where the side menu reaches my page to read
        // the colour back.
        assertTrue(activity.reaches(R.id.MapsFragment))
        assertTrue(activity.openFromSideMenu(R.id.mypage_button, R.id.MyPageFragment))
        assertEquals(WhooColor.POP, (activity.shownFragment() as MyPageFragment).currentWhooColor)
    }
}
