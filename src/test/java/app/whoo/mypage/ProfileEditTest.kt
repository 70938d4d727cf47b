/*
 * Edits the signed-in user's profile from my page and checks each change on the server through
 * serverUser. onMyPage signs a user up and waits until my page shows the name. openIdEdit walks
 * from my page back to the map and into the account ID row of settings, and submitEdit waits for
 * the loaded value before typing, so the tests call them in that order. A taken ID is refused with
 * a dialog and leaves the stored username unchanged.
 */
package app.whoo.mypage

import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.whoo.R
import app.whoo.host.SignedIn
import app.whoo.host.click
import app.whoo.host.createUser
import app.whoo.host.idleUntil
import app.whoo.host.launchMain
import app.whoo.host.navController
import app.whoo.host.clickRow
import app.whoo.host.openFromSideMenu
import app.whoo.host.openSettingsItem
import app.whoo.host.reaches
import app.whoo.host.serverUser
import app.whoo.host.shownFragment
import app.whoo.host.shownView
import app.whoo.host.signUpAndLogIn
import app.whoo.host.standInServer
import app.whoo.host.clickWhenReady
import app.whoo.host.pickAndCropPicture
import app.whoo.host.standIn
import app.whoo.host.writeScreen
import com.google.gson.JsonParser
import java.io.File
import app.whoo.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** Name, ID and icon edited from my page, saved on the server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileEditTest {
    @Test
    fun userChangesNameAndId() = standInServer().use {
        val (activity, alice) = onMyPage("alice")
        // Tapping the name opens the same AccountEditFragment as the ID row; the loaded value
        // given is "alice" for both, so signing up as "alice" must leave the name and the ID equal
        // to it.
        clickWhenReady(activity.shownFragment(), R.id.name_textView)
        assertTrue(activity.reaches(R.id.AccountEditFragment))
        activity.submitEdit("alice", "Alice Liddell")
        // The server is updated after the tap returns, so the value is awaited before it is
        // asserted.
        idleUntil { alice.serverUser()["display_name"].asString == "Alice Liddell" }
        assertEquals("Alice Liddell", alice.serverUser()["display_name"].asString)

        // openIdEdit checks that it starts on my page, which still holds after the name was saved.
        activity.openIdEdit()
        activity.submitEdit("alice", "wonderland")
        idleUntil { alice.serverUser()["username"].asString == "wonderland" }
        assertEquals("wonderland", alice.serverUser()["username"].asString)
    }

    @Test
    fun userChangesTheIcon() = standInServer().use {
        val (activity, alice) = onMyPage("alice")
        // The old icon is kept because the test checks a change, not a particular value.
        val before = alice.serverUser()["profile_image"].asString
        clickWhenReady(activity.shownFragment(), R.id.user_imageView)
        assertTrue(activity.reaches(R.id.IconChangeFragment))
        activity.writeScreen(File("target/screens/icon-change"))
        clickWhenReady(activity.shownFragment(), R.id.picture_cardView)
        activity.pickAndCropPicture()
        idleUntil { alice.serverUser()["profile_image"].asString != before }
        val after = alice.serverUser()["profile_image"].asString
        assertNotEquals(before, after)
        // The uploaded image keys are listed from the blob store under the profile image prefix;
        // single() fails unless exactly one image was uploaded.
        val uploaded = JsonParser.parseString(standIn("GET", "_blob/whoo?prefix=profile_images/images/").second).asJsonObject["keys"].asJsonArray
        // The new profile_image must end with that one key, which ties the saved URL to the upload
        // just made.
        assertTrue(after.endsWith(uploaded.single().asString))
    }

    @Test
    fun takenIdIsRefused() = standInServer().use {
        // carol exists before alice asks for her ID, so the ID is already taken.
        createUser("carol")
        val (activity, alice) = onMyPage("alice")
        activity.openIdEdit()
        activity.submitEdit("alice", "carol")
        // The safe cast lets the wait return false rather than throw while the latest dialog is
        // missing or is not an AlertDialog.
        idleUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val message = (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text
        assertEquals("This ID is already taken.", message.toString())
        // The username is still alice: the refused ID was not saved.
        assertEquals("alice", alice.serverUser()["username"].asString)
    }

    /**
     * Uses check, not an assertion, so a failed setup step throws IllegalStateException before the
     * test's own checks begin.
     */
    private fun onMyPage(name: String): Pair<MainActivity, SignedIn> {
        val activity = launchMain()
        val account = signUpAndLogIn(activity, name)
        check(activity.openFromSideMenu(R.id.mypage_button, R.id.MyPageFragment))
        // The name and picture show, and take taps, once the page has loaded the user.
        idleUntil { activity.shownView<TextView>(R.id.name_textView).isShown }
        return activity to account
    }

    /** My page closed, then settings, account and its ID row, each by a tap. */
    private fun MainActivity.openIdEdit() {
        check(reaches(R.id.MyPageFragment))
        // Closing my page lands on the map, where the side menu into settings starts.
        clickWhenReady(shownFragment(), R.id.close_button)
        check(reaches(R.id.MapsFragment))
        openSettingsItem(R.string.settings_account)
        check(reaches(R.id.AccountFragment))
        // The ID row is found by its text_title matching the string resource.
        shownView<RecyclerView>(R.id.recyclerView).clickRow(R.id.text_title, getString(R.string.settings_whoo_id_change))
        check(reaches(R.id.AccountEditFragment))
    }

    /** Waits for the edit screen to show the value it loaded, types [value] and taps done. */
    private fun MainActivity.submitEdit(loaded: String, value: String) {
        // Typing only after the field shows [loaded] keeps the loaded value from being compared
        // with, or set after, the typed one.
        idleUntil { shownView<EditText>(R.id.edit_text).text.toString() == loaded }
        shownView<EditText>(R.id.edit_text).setText(value)
        click(R.id.btn_done)
    }
}
