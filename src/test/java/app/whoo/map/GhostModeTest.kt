package app.whoo.map

import android.view.View
import android.widget.CheckBox
import android.view.ViewGroup
import android.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.whoo.R
import app.whoo.host.SignedIn
import app.whoo.host.tap
import app.whoo.host.befriend
import app.whoo.host.call
import app.whoo.host.createUser
import app.whoo.host.idleUntil
import app.whoo.host.clickWhenReady
import app.whoo.host.openFriendPage
import app.whoo.host.shown
import app.whoo.host.openSettingsRow
import app.whoo.host.writeScreen
import app.whoo.host.postLocation
import app.whoo.host.shownFragment
import app.whoo.host.shownOrNull
import app.whoo.host.signedInOnMap
import app.whoo.host.standInServer
import app.whoo.host.mapWithFriendsAt
import app.whoo.host.viewOf
import app.whoo.standin.StandInServer
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonParser
import app.whoo.model.LoadState
import app.whoo.ui.setting.ghostmode.GhostModeListFragment
import app.whoo.ui.setting.ghostmode.GhostModeListViewModel
import app.whoo.ui.userpage.ghostmode.GhostModeFragment
import app.whoo.ui.userpage.ghostmode.Mode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Ghost mode, for the friends picked in the list or for one friend from their page, and a blurring friend's mark on the map. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GhostModeTest {

    @Test
    fun friendsPickedInTheListSeeTheLocationFrozen() = standInServer().use {
        val (activity, me) = signedInOnMap("ghost")
        val friend = createUser("seer")
        befriend(me, friend)
        me.postLocation(35.0, 135.0)

        activity.openSettingsRow(R.string.settings_ghost_mode)
        idleUntil { activity.shownOrNull() is GhostModeListFragment }
        val sheet = activity.shownFragment().requireView()
        // The friend's row in the list of those who see the precise location: its box checked,
        // the modes show, and the frozen one asks for how long (no limit).
        val box = idleUntilFound { sheet.findViewById<RecyclerView>(R.id.recyclerview)!!.allViews().firstOrNull { it.id == R.id.checked } }
        box.tap()
        idleUntil { sheet.findViewById<View>(R.id.setting_ghost_mode_area)!!.isShown }
        activity.writeScreen(File("target/screens/map-ghost-mode"))
        sheet.findViewById<View>(R.id.freeze_area)!!.tap()
        tapLimit(3)
        val list = ViewModelProvider(activity.shownFragment())[GhostModeListViewModel::class.java]
        idleUntil { (list.state.value as? LoadState.Loaded)?.value?.freeze?.users?.isNotEmpty() == true }

        assertEquals(listOf(friend.user.id), (list.state.value as LoadState.Loaded).value.freeze.users.map { it.userId })
        // She moves; the frozen friend still gets her place from the time of freezing.
        me.postLocation(35.5, 135.5)
        assertEquals(Mode.FROZEN.value, sharingSeenBy(friend, me))
        assertEquals(35.0, locationSeenBy(friend, me).get("latitude").asDouble, 0.0)
    }

    /** Taps the row [index] of the dialog that asks for how long the location stays frozen. */
    private fun tapLimit(index: Int) {
        idleUntil { ((ShadowDialog.getLatestDialog() as? AlertDialog)?.listView?.childCount ?: 0) > index }
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.getChildAt(index).tap()
    }

    private fun <T> idleUntilFound(find: () -> T?): T {
        idleUntil { find() != null }
        return checkNotNull(find()) { "not found" }
    }

    private fun View.allViews(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).allViews() } } ?: listOf())

    /** The friend's page, blurred, then frozen for 2 hours: the server (its state kept in [state]) holds the freeze as long. */
    @Test
    fun oneFriendFromTheirPageSeesTheLocationBlurredThenFrozenForTwoHours() = StandInServer(state.toPath(), null).start(8765).use {
        val (activity, me) = signedInOnMap("blurry")
        val friend = createUser("onlooker")
        befriend(me, friend)

        // The friend's page, its ghost button, and the sheet's blurred choice.
        val page = activity.openFriendPage(friend)
        val ghostButton = page.requireView().findViewById<View>(R.id.ghost_button)!!
        idleUntil { ghostButton.visibility == View.VISIBLE }
        clickWhenReady(page, R.id.ghost_button)
        val sheet = activity.shown<GhostModeFragment>()
        val precise = sheet.requireView().findViewById<CheckBox>(R.id.precise_location_check_box)!!
        idleUntil { precise.isChecked }
        clickWhenReady(sheet, R.id.ambiguous_location_check_box)
        val blurred = sheet.requireView().findViewById<CheckBox>(R.id.ambiguous_location_check_box)!!
        idleUntil { blurred.isChecked && !precise.isChecked }
        idleUntil(500)
        sheet.requireView().jumpDrawablesToCurrentState()
        activity.writeScreen(File("target/screens/map-ghost-mode-blurred"))

        assertTrue(blurred.isChecked)
        me.postLocation(35.0, 135.0)
        assertEquals(Mode.AMBIGUOUS.value, sharingSeenBy(friend, me))

        val chosenAt = System.currentTimeMillis()
        clickWhenReady(sheet, R.id.frozen_location_check_box)
        tapLimit(0)
        val frozen = sheet.requireView().findViewById<CheckBox>(R.id.frozen_location_check_box)!!
        idleUntil { frozen.isChecked }
        idleUntil(1000)
        assertTrue(frozen.isChecked)
        assertEquals(Mode.FROZEN.value, sharingSeenBy(friend, me))
        val freeze = JsonParser.parseString(state.readText()).asJsonObject.getAsJsonArray("sharings").single().asJsonObject
        assertEquals("freeze", freeze.get("mode").asString)
        val twoHours = 2 * 60 * 60 * 1000L
        assertTrue(freeze.get("expiresAt").asLong in chosenAt + twoHours..System.currentTimeMillis() + twoHours)
    }

    private val state by lazy { File.createTempFile("stand-in", ".json").apply { deleteOnExit() } }

    /** A friend whose ghost mode blurs their location for the user shows on the map with the ghost mark. */
    @Test
    fun aFriendWhoBlursTheirLocationShowsTheGhostMark() = standInServer().use {
        val (first, me) = signedInOnMap("looker")
        val friend = createUser("hider")
        friend.call("PATCH", "friends/location_sharings", """{"location_sharing":{"mode":${Mode.AMBIGUOUS.value},"user_ids":"${me.user.id}"}}""")
        val (activity, map) = mapWithFriendsAt(first, me, listOf(friend to LatLng(35.0, 135.0)))
        map.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(35.0, 135.0), 15f))
        idleUntil { map.viewOf(friend)?.findViewById<View>(R.id.ghost_icon)?.isShown == true }
        val mark = map.viewOf(friend)!!.findViewById<View>(R.id.ghost_icon)!!
        assertTrue(mark.isShown && mark.width > 0)
        activity.writeScreen(File("target/screens/map-ghost-mark"))
    }

    /** How [owner] shares the location with [viewer], as the server hands it to [viewer]. */
    private fun sharingSeenBy(viewer: SignedIn, owner: SignedIn): Int = locationSeenBy(viewer, owner).get("sharing_type").asInt

    /** [owner]'s location as the server hands it to [viewer]. */
    private fun locationSeenBy(viewer: SignedIn, owner: SignedIn) =
        viewer.call("GET", "api/locations").getAsJsonArray("locations").map { it.asJsonObject }
            .single { it.getAsJsonObject("user").get("id").asLong == owner.user.id }
}
