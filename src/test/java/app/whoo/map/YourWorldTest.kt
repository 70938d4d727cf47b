/*
 * Checks three your-world flows against the server from standInServer(). First, footprints put
 * into storage under the user's footprint uuid are downloaded and drawn as clear spots in a mask
 * over the map. Second, an export archive chosen through the document picker is parsed, and its
 * footprints are uploaded under the same uuid. Third, the disclosure scope chosen in account
 * settings is saved on the server, and a closed world then offers to share it again. footprintUuid
 * reads the uuid from the server's user record, and every storage path the tests list or write is
 * built from it.
 */
package app.whoo.map

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.whoo.EncryptedSpHelper
import app.whoo.R
import app.whoo.host.SignedIn
import app.whoo.host.call
import app.whoo.host.clickRow
import app.whoo.host.clickWhenReady
import app.whoo.host.idleUntil
import app.whoo.host.navController
import app.whoo.host.openFromSideMenu
import app.whoo.host.openSettingsRow
import app.whoo.host.reaches
import app.whoo.host.rowWith
import app.whoo.host.runLocationService
import app.whoo.host.runsWorkInItsProcess
import app.whoo.host.serverUser
import app.whoo.host.shown
import app.whoo.host.shownFragment
import app.whoo.host.shot
import app.whoo.host.shownView
import app.whoo.host.signedInOnMap
import app.whoo.host.standIn
import app.whoo.host.standInServer
import app.whoo.host.tap
import app.whoo.host.writeScreen
import app.whoo.ui.setting.account.yourworld.SettingYourWorldDetailFragment
import app.whoo.ui.setting.account.yourworld.YourWorldDisclosureScope
import app.whoo.ui.yourworld.YourWorldActivity
import app.whoo.ui.yourworld.footprint.FootprintsView
import com.google.android.gms.maps.SupportMapFragment
import com.google.gson.JsonParser
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowApplication

/** The footprints of "your world", downloaded from storage or imported from an export file. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class YourWorldTest {

    @Test
    fun yourWorldDownloadsTheUploadedFootprintsAndShowsThem(): Unit = standInServer().use {
        // The app runs in its own (default) process, where WorkManager runs the work it is given.
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Done before signedInOnMap launches the activity, so the process name and the work setup
        // are already in place when the app starts.
        ShadowApplication.setProcessName(app.packageName)
        app.runsWorkInItsProcess()
        val (activity, me) = signedInOnMap("wanderer")
        val service = activity.runLocationService(35.0116, 135.7681)
        // The footprint storage path is keyed by this uuid, so it must be read from the server
        // before the file is put there.
        val uuid = footprintUuid(me)
        // The footprint lies at the very point the location service reports, which is why the
        // clear spot is looked for at the mask's centre below. Its one line holds latitude,
        // longitude and a UTC time.
        standIn("PUT", "_blob/whooprod-footprint/footprint/$uuid/2026_12_01_10_00_00.txt", json = "35.0116,135.7681,2026-12-01T10:00:00Z\n")

        // My page's button opens her world, which downloads her footprints.
        assertTrue(activity.openFromSideMenu(R.id.mypage_button, R.id.MyPageFragment))
        clickWhenReady(activity.shownFragment(), R.id.open_your_world)
        // nextStartedActivity consumes the intent. The same intent then builds both the first
        // activity and the one recreated from saved state.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(YourWorldActivity::class.java.name, started.component?.className)
        val screen = Robolectric.buildActivity(YourWorldActivity::class.java, started).setup()
        val world = screen.get()
        val store = EncryptedSpHelper(app)
        // Completion is read from the flag the app keeps through EncryptedSpHelper. The wait is
        // given a longer limit than the other waits in this file.
        idleUntil(20_000) { store.readBool("is_whoo_footprints_download_completed") }
        assertTrue("the download work has not completed", store.readBool("is_whoo_footprints_download_completed"))

        // Her finger on the edge's zoom strip moves the map, which then shows where she has been through the mask over the rest.
        world.findViewById<View>(R.id.right_effect)!!.tap()
        val mask = world.findViewById<FootprintsView>(R.id.footprints_view)!!
        // clearAt draws the mask into a new bitmap of the mask's own size and reports whether the
        // pixel there is fully transparent. A new full-size bitmap is allocated on every call.
        fun clearAt(x: Int, y: Int) = Bitmap.createBitmap(mask.width, mask.height, Bitmap.Config.ARGB_8888)
            .also { mask.draw(Canvas(it)) }.getPixel(x, y).let(Color::alpha) == 0
        idleUntil { clearAt(mask.width / 2, mask.height / 2) }
        // The centre must be clear while the corner pixel (4, 4) stays covered, so a mask that is
        // wholly clear or wholly drawn fails one of the two checks.
        assertTrue(clearAt(mask.width / 2, mask.height / 2))
        assertFalse(clearAt(4, 4))
        world.writeScreen(File("target/screens/your-world"))

        // Made anew from its saved state, as when the phone turns, her world keeps one map.
        val state = Bundle().also { screen.saveInstanceState(it).pause().stop().destroy() }
        // The bundle was filled by saveInstanceState before the first activity was paused, stopped
        // and destroyed. The new activity is built from the same intent and that bundle.
        val turned = Robolectric.buildActivity(YourWorldActivity::class.java, started).setup(state).get()
        // Only the child fragments of the fragment tagged your_world are counted. Restoring must
        // not add a second map beside the restored one.
        val maps = turned.supportFragmentManager.findFragmentByTag("your_world")!!.childFragmentManager.fragments
        assertEquals(1, maps.count { it is SupportMapFragment })
        turned.findViewById<View>(R.id.close_button)!!.tap()
        // isFinishing is read right after the tap, so the close button must finish the activity
        // without waiting on anything.
        assertTrue(turned.isFinishing)
        service.destroy()
    }

    @Test
    fun anExportFileIsImportedAndItsFootprintsUploaded() = standInServer().use {
        val (activity, me) = signedInOnMap("importer")
        // The archive is written to the app's cache directory, so a plain file Uri can point to it
        // when the picker answers.
        val export = File(activity.cacheDir, "export.zip")
        ZipOutputStream(export.outputStream()).use { zip ->
            zip.putNextEntry(ZipEntry("export/locations/2022-10-03.html"))
            // Eighteen cells make up the one table row: a time, a latitude and a longitude, then
            // fifteen zeros.
            val cells = listOf("14:05:09", "35.0116", "135.7681") + List(15) { "0" }
            // The table id and the html entry under export/locations are the layout the import is
            // expected to read.
            zip.write("<table id=\"dailylocation\"><tbody><tr>${cells.joinToString("") { "<td>$it</td>" }}</tr></tbody></table>".toByteArray())
            zip.closeEntry()
        }

        // Settings, about, the import row; its button opens the document picker, which answers with the export.
        activity.openSettingsRow(R.string.settings_about)
        assertTrue(activity.reaches(R.id.SettingAboutFragment))
        activity.shownView<RecyclerView>(R.id.recyclerView).clickRow(R.id.title, activity.getString(R.string.zenly_migration))
        assertTrue(activity.reaches(R.id.ZenlyMigrationFragment))
        clickWhenReady(activity.shownFragment(), R.id.upload_zenly_migration_text)
        // nextStartedActivityForResult takes the picker request the button made, so its intent can
        // be checked and then answered.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        // The picker is answered with RESULT_OK and the archive's file Uri, as if the user had
        // chosen it.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(export)))

        val complete = activity.shownView<TextView>(R.id.upload_zenly_migration_complete_text)
        // The completion text appearing is the signal that parsing and uploading finished; it has
        // a longer limit than the default wait.
        idleUntil(20_000) { complete.isShown }
        assertTrue(complete.isShown)
        activity.writeScreen(File("target/screens/import-complete"))
        // Lists the storage keys under the import folder of her footprint path.
        val keys = JsonParser.parseString(standIn("GET", "_blob/whooprod-footprint?prefix=footprint/${footprintUuid(me)}/zenly/").second)
            .asJsonObject.getAsJsonArray("keys")
        // Exactly one key must be there, the footprints file the import wrote; the key list is the
        // failure message.
        assertTrue(keys.toString(), keys.single().asString.endsWith("zenly_footprints.txt"))
    }

    @Test
    fun theChosenScopeIsSavedAndAClosedWorldOffersToShareIt() = standInServer().use {
        val (activity, me) = signedInOnMap("wanderer")
        assertTrue(activity.openFromSideMenu(R.id.setting_button, R.id.SettingsFragment))
        activity.shownView<RecyclerView>(R.id.recyclerView).clickRow(android.view.View.NO_ID, activity.getString(R.string.settings_account))
        assertTrue(activity.reaches(R.id.AccountFragment))
        val rows = activity.shownView<RecyclerView>(R.id.recyclerView)
        // The account rows load asynchronously, so the list must have items before a row can be
        // looked up by its title.
        idleUntil { rows.adapter!!.itemCount > 0 }
        // A new account's world is open to friends: once the row shows so (it shows closed until the user loads), it opens the scope sheet.
        val world = activity.getString(R.string.settings_your_world)
        val private = activity.getString(R.string.settings_your_world_private)
        // worldValue looks the row up by its title on each call, so it reads the current row even
        // after the list rebinds.
        fun worldValue() = rows.rowWith(R.id.text_title, world).findViewById<TextView>(R.id.text_value)!!.text.toString()
        idleUntil { worldValue() != private }
        rows.clickRow(R.id.text_title, world)
        val sheet = activity.shown<SettingYourWorldDetailFragment>()
        idleUntil { sheet.view != null }
        activity.writeScreen(File("target/screens/your-world-scope"))
        clickWhenReady(sheet, R.id.settings_your_world_private)
        // The server keeps the scope as an integer, so the enum entry's intValue is what is
        // compared with the user record.
        val closed = YourWorldDisclosureScope.YOUR_WORLD_CLOSED.intValue
        // The wait ends only once the server's user record reads closed; the tap alone proves
        // nothing.
        idleUntil { me.serverUser()["your_world_disclosure_scope"].asInt == closed }
        assertEquals(closed, me.serverUser()["your_world_disclosure_scope"].asInt)

        // Once the row shows the closed world, it offers to share it instead.
        idleUntil { sheet.view == null && worldValue() == private }
        // Waiting for both the sheet to close and the row to read closed keeps the second click
        // from landing on the old row state and opening the scope sheet again.
        rows.clickRow(R.id.text_title, world)
        assertTrue(activity.reaches(R.id.ShareYourWorldDialogFragment))
        activity.shot("share-your-world")
        // Sharing from the dialog sets the scope back, and the server's user record is polled
        // until it reads friends-only.
        clickWhenReady(activity.shownFragment(), R.id.share_card_view)
        val friendsOnly = YourWorldDisclosureScope.YOUR_WORLD_FRIEND_ONLY.intValue
        idleUntil { me.serverUser()["your_world_disclosure_scope"].asInt == friendsOnly }
        assertEquals(friendsOnly, me.serverUser()["your_world_disclosure_scope"].asInt)
    }

    /**
     * Reads footprint_uuid from the server's user record under the user's own token; every
     * footprint storage path in these tests starts from it.
     */
    private fun footprintUuid(user: SignedIn): String =
        user.call("GET", "user").getAsJsonObject("user").get("footprint_uuid").asString
}
