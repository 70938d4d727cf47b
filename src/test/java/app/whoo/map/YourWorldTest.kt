package app.whoo.map

import android.app.Application
import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.test.core.app.ApplicationProvider
import app.whoo.EncryptedSpHelper
import app.whoo.R
import app.whoo.host.SignedIn
import app.whoo.host.call
import app.whoo.host.clickRow
import app.whoo.host.clickWhenReady
import app.whoo.host.openFromSideMenu
import app.whoo.host.reaches
import app.whoo.host.serverUser
import app.whoo.host.shown
import app.whoo.host.shownView
import app.whoo.host.writeScreen
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.whoo.ui.setting.account.yourworld.SettingYourWorldDetailFragment
import app.whoo.ui.setting.account.yourworld.YourWorldDisclosureScope
import org.robolectric.annotation.GraphicsMode
import app.whoo.host.idleUntil
import app.whoo.host.navController
import app.whoo.host.runsWorkInItsProcess
import app.whoo.host.shownFragment
import app.whoo.host.shownOrNull
import app.whoo.host.standIn
import app.whoo.host.signedInOnMap
import app.whoo.host.standInServer
import app.whoo.ui.setting.zenly.migration.ZenlyMigrationFragment
import app.whoo.ui.setting.zenly.migration.ZenlyMigrationState.ProgressState
import app.whoo.ui.setting.zenly.migration.ZenlyMigrationViewModel
import app.whoo.ui.yourworld.YourWorldViewModel
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonParser
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowApplication
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** Jobs 16 and 17: the footprints of "your world", downloaded from storage or imported from an export file. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class YourWorldTest {

    @Test
    fun yourWorldDownloadsTheUploadedFootprints() = standInServer().use {
        // The app runs in its own (default) process, where WorkManager runs the work it is given.
        val app = ApplicationProvider.getApplicationContext<Application>()
        ShadowApplication.setProcessName(app.packageName)
        app.runsWorkInItsProcess()
        val (activity, me) = signedInOnMap("wanderer")
        val uuid = footprintUuid(me)
        standIn("PUT", "_blob/whooprod-footprint/footprint/$uuid/2026_12_01_10_00_00.txt", json = "35.0116,135.7681,2026-12-01T10:00:00Z\n")

        val world = ViewModelProvider(activity)[YourWorldViewModel::class.java]
        world.downloadFootprints()
        val store = EncryptedSpHelper(app)
        idleUntil(20_000) { store.readBool("is_whoo_footprints_download_completed") }
        assertTrue("the download work has not completed", store.readBool("is_whoo_footprints_download_completed"))
        var footprints = listOf<LatLng>()
        activity.lifecycleScope.launch {
            while (footprints.isEmpty()) {
                footprints = world.fetchFootprints()
                delay(100)
            }
        }
        idleUntil { footprints.isNotEmpty() }
        assertEquals(35.0116, footprints.single().latitude, 0.01)
    }

    @Test
    fun anExportFileIsImportedAndItsFootprintsUploaded() = standInServer().use {
        val (activity, me) = signedInOnMap("importer")
        val export = File(activity.cacheDir, "export.zip")
        ZipOutputStream(export.outputStream()).use { zip ->
            zip.putNextEntry(ZipEntry("export/locations/2022-10-03.html"))
            val cells = listOf("14:05:09", "35.0116", "135.7681") + List(15) { "0" }
            zip.write("<table id=\"dailylocation\"><tbody><tr>${cells.joinToString("") { "<td>$it</td>" }}</tr></tbody></table>".toByteArray())
            zip.closeEntry()
        }

        activity.navController().navigate(R.id.SettingAboutFragment)
        activity.navController().navigate(R.id.action_Setting_about_to_setting_zenly_migration)
        idleUntil { (activity.shownOrNull() as? ZenlyMigrationFragment)?.view != null }
        val migration = ViewModelProvider(activity.shownFragment())[ZenlyMigrationViewModel::class.java]
        val state = migration.zenlyUploader.zenlyMigrationStateFlow
        val passed = mutableListOf<String>()
        activity.lifecycleScope.launch { state.collect { passed.add(it.state.javaClass.simpleName) } }
        migration.startZenlyMigration(activity.contentResolver, Uri.fromFile(export))
        idleUntil(20_000) { state.value.state == ProgressState.Uploaded || state.value.state == ProgressState.MigrationFailed }

        assertEquals(passed.toString(), ProgressState.Uploaded, state.value.state)
        activity.writeScreen(File("target/screens/import-complete"))
        val keys = JsonParser.parseString(standIn("GET", "_blob/whooprod-footprint?prefix=footprint/${footprintUuid(me)}/zenly/").second)
            .asJsonObject.getAsJsonArray("keys")
        assertTrue(keys.toString(), keys.single().asString.endsWith("zenly_footprints.txt"))
    }

    @Test
    fun theChosenScopeIsSavedAndAClosedWorldOffersToShareIt() = standInServer().use {
        val (activity, me) = signedInOnMap("wanderer")
        assertTrue(activity.openFromSideMenu(R.id.setting_button, R.id.SettingsFragment))
        activity.shownView<RecyclerView>(R.id.recyclerView).clickRow(android.view.View.NO_ID, activity.getString(R.string.settings_account))
        assertTrue(activity.reaches(R.id.AccountFragment))
        val rows = activity.shownView<RecyclerView>(R.id.recyclerView)
        idleUntil { rows.adapter!!.itemCount > 0 }
        // A new account's world is open to friends: the row opens the scope sheet (tapped again while nothing opens).
        fun onSheet() = activity.navController().currentDestination?.id == R.id.SettingYourWorldDetailFragment
        idleUntil {
            onSheet() || false.also {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                if (!onSheet()) rows.clickRow(R.id.text_title, activity.getString(R.string.settings_your_world))
            }
        }
        val sheet = activity.shown<SettingYourWorldDetailFragment>()
        idleUntil { sheet.view != null }
        activity.writeScreen(File("target/screens/your-world-scope"))
        clickWhenReady(sheet, R.id.settings_your_world_private)
        val closed = YourWorldDisclosureScope.YOUR_WORLD_CLOSED.intValue
        idleUntil { me.serverUser()["your_world_disclosure_scope"].asInt == closed }
        assertEquals(closed, me.serverUser()["your_world_disclosure_scope"].asInt)

        // Once the row shows the closed world, it offers to share it instead.
        val private = activity.getString(R.string.settings_your_world_private)
        idleUntil { sheet.view == null && (0 until rows.childCount).any { rows.getChildAt(it).findViewById<TextView>(R.id.text_value)?.text == private } }
        rows.clickRow(R.id.text_title, activity.getString(R.string.settings_your_world))
        assertTrue(activity.reaches(R.id.ShareYourWorldDialogFragment))
    }

    private fun footprintUuid(user: SignedIn): String =
        user.call("GET", "user").getAsJsonObject("user").get("footprint_uuid").asString
}
