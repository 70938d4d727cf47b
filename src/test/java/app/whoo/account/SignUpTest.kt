package app.whoo.account

import android.view.View
import android.widget.TextView
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import app.whoo.EncryptedSpHelper
import app.whoo.R
import app.whoo.host.click
import app.whoo.host.tap
import app.whoo.host.createUser
import app.whoo.host.idleUntil
import app.whoo.host.launchMain
import app.whoo.host.logsIn
import app.whoo.host.reaches
import app.whoo.host.shownView
import app.whoo.host.standIn
import app.whoo.host.standInServer
import app.whoo.host.type
import app.whoo.host.clickInSheet
import app.whoo.host.pickAndCropPicture
import app.whoo.host.shownFragment
import app.whoo.host.writeScreen
import app.whoo.ui.dialog.BottomDialog
import com.google.gson.JsonParser
import java.io.File
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** Sign up with name, ID, birthday, mail, password and icon. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignUpTest {

    @Test
    fun newUserSignsUpThroughTheRegisterScreens() = standInServer().use {
        val activity = launchMain()
        assertTrue(activity.reaches(R.id.TopFragment))
        activity.writeScreen(File("target/screens/top"))
        activity.click(R.id.btn_start)
        assertTrue(activity.reaches(R.id.RegisterNameFragment))
        activity.type(R.id.name, "Alice")
        activity.writeScreen(File("target/screens/register-name"))
        activity.click(R.id.btn_done)
        assertTrue(activity.reaches(R.id.RegisterWhooIdFragment))
        activity.type(R.id.whooId, "alice_01")
        activity.click(R.id.btn_done)
        assertTrue(activity.reaches(R.id.RegisterBirthFragment))
        // The screen opens its date picker; the user picks the day and taps OK.
        idleUntil { ShadowDialog.getLatestDialog() is DatePickerDialog }
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months count from zero, so (2001, 3, 12) is 12 April 2001; this is why the
        // server's birthday is expected as "2001-4-12", without padding.
        picker.updateDate(2001, 3, 12)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).tap()
        // Waiting for the picker to close makes sure the chosen date has been handed back before
        // the screen is written.
        idleUntil { !picker.isShowing }
        activity.writeScreen(File("target/screens/register-birth"))
        activity.click(R.id.btn_done)
        assertTrue(activity.reaches(R.id.RegisterMailFragment))
        activity.type(R.id.email, "alice@example.com")
        activity.click(R.id.btn_done)
        assertTrue(activity.reaches(R.id.RegisterPasswordFragment))
        // The attempt with "short" is only captured as the error screen; the flow moves on to the
        // icon screen after the second password.
        activity.type(R.id.password, "short")
        activity.click(R.id.btn_done)
        activity.writeScreen(File("target/screens/register-password-error"))
        activity.type(R.id.password, "wonderland42")
        activity.click(R.id.btn_done)
        assertTrue(activity.reaches(R.id.RegisterIconFragment))
        // The icon screen opens its chooser; the album leads to the gallery, then to the crop.
        idleUntil { activity.shownFragment().parentFragmentManager.fragments.any { it is BottomDialog } }
        activity.writeScreen(File("target/screens/register-icon-chooser"))
        activity.clickInSheet(R.id.bottom_dialog_Last_button)
        // The source picture is 800 by 600, not square, so the later check that width equals
        // height shows the crop was applied.
        activity.pickAndCropPicture(800, 600)
        val uploaded = {
            JsonParser.parseString(standIn("GET", "_blob/whoo?prefix=profile_images/images/").second).asJsonObject["keys"].asJsonArray
        }
        // The upload finishes asynchronously; the test waits until exactly one key is listed.
        idleUntil { uploaded().size() == 1 }
        // The screen shows the cropped picture in place of the placeholder.
        idleUntil { activity.shownView<ImageView>(R.id.profile_icon).drawable is BitmapDrawable }
        assertTrue(activity.shownView<ImageView>(R.id.profile_icon).drawable is BitmapDrawable)
        activity.writeScreen(File("target/screens/register-icon"))
        activity.click(R.id.btn_done)
        assertTrue(activity.reaches(R.id.RegisterQRCodeShareFragment))
        idleUntil(1000)
        activity.writeScreen(File("target/screens/register-qr-share"))

        // The token the app stored after sign-up lets the test call "user" as the new account; the
        // !! fails the test if nothing was stored.
        val token = EncryptedSpHelper(activity).read("access_token")!!
        val (code, body) = standIn("GET", "user", token)
        assertEquals(200, code)
        val user = JSONObject(body).getJSONObject("user")
        assertEquals("alice_01", user.getString("username"))
        assertEquals("Alice", user.getString("display_name"))
        assertEquals("2001-4-12", user.getString("birthday"))
        // The profile image is the cropped picture the screen uploaded: square, at most 512 pixels a side.
        val key = uploaded().single().asString
        // The profile image URL must end with the uploaded blob's key, tying the user record to
        // the picture this screen sent.
        assertTrue(user.getString("profile_image").endsWith(key))
        val icon = standInBytes("_blob/whoo/$key").let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        assertEquals(icon.width, icon.height)
        assertTrue(icon.width in 1..512)
        assertTrue(logsIn("alice@example.com", "wonderland42"))
    }

    @Test
    fun takenIdIsRefusedOnTheIdScreen() = standInServer().use {
        // This account is what makes "bob_taken" already taken when it is typed on the ID screen.
        createUser("bob_taken")
        val activity = launchMain()
        assertTrue(activity.reaches(R.id.TopFragment))
        activity.click(R.id.btn_start)
        assertTrue(activity.reaches(R.id.RegisterNameFragment))
        activity.type(R.id.name, "Bob")
        activity.click(R.id.btn_done)
        assertTrue(activity.reaches(R.id.RegisterWhooIdFragment))
        activity.type(R.id.whooId, "bob_taken")
        activity.click(R.id.btn_done)
        val message = activity.shownView<TextView>(R.id.id_validation)
        // The ID check answers asynchronously, so the message text is polled before it is asserted
        // along with its visibility.
        idleUntil { message.text.toString() == "This ID is already taken." }
        assertEquals("This ID is already taken.", message.text.toString())
        assertEquals(View.VISIBLE, message.visibility)
    }

    private fun standInBytes(path: String): ByteArray =
        OkHttpClient().newCall(Request.Builder().url("http://localhost:8765/$path").build()).execute().use { it.body!!.bytes() }
}
