package app.whoo.account

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.whoo.EncryptedSpHelper
import app.whoo.R
import app.whoo.host.click
import app.whoo.host.createUser
import app.whoo.host.idleUntil
import app.whoo.host.launchMain
import app.whoo.host.logsIn
import app.whoo.host.reaches
import app.whoo.host.shownView
import app.whoo.host.standIn
import app.whoo.host.standInServer
import app.whoo.host.type
import app.whoo.ui.top.register.CreateAccountViewModel
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 1: sign up with name, ID, birthday, mail, password and icon. */
@RunWith(RobolectricTestRunner::class)
class SignUpTest {

    @Test
    fun newUserSignsUpThroughTheRegisterScreens() = standInServer().use {
        val activity = launchMain()
        assertTrue(activity.reaches(R.id.TopFragment))
        activity.click(R.id.btn_start)
        assertTrue(activity.reaches(R.id.RegisterNameFragment))
        activity.type(R.id.name, "Alice")
        activity.click(R.id.btn_done)
        assertTrue(activity.reaches(R.id.RegisterWhooIdFragment))
        activity.type(R.id.whooId, "alice_01")
        activity.click(R.id.btn_done)
        assertTrue(activity.reaches(R.id.RegisterBirthFragment))
        activity.type(R.id.txt_year, "2001")
        activity.type(R.id.txt_month, "4")
        activity.type(R.id.txt_date, "12")
        activity.click(R.id.btn_done)
        assertTrue(activity.reaches(R.id.RegisterMailFragment))
        activity.type(R.id.email, "alice@example.com")
        activity.click(R.id.btn_done)
        assertTrue(activity.reaches(R.id.RegisterPasswordFragment))
        activity.type(R.id.password, "wonderland42")
        activity.click(R.id.btn_done)
        assertTrue(activity.reaches(R.id.RegisterIconFragment))
        // The icon screen keeps the key its upload answers; the upload itself goes to S3, outside the stand-in.
        ViewModelProvider(activity)[CreateAccountViewModel::class.java].setProfileImagePath("profile_images/images/alice.jpeg")
        activity.click(R.id.btn_done)
        assertTrue(activity.reaches(R.id.RegisterQRCodeShareFragment))

        val token = EncryptedSpHelper(activity).read("access_token")!!
        val (code, body) = standIn("GET", "user", token)
        assertEquals(200, code)
        val user = JSONObject(body).getJSONObject("user")
        assertEquals("alice_01", user.getString("username"))
        assertEquals("Alice", user.getString("display_name"))
        assertTrue(user.getString("profile_image").endsWith("profile_images/images/alice.jpeg"))
        assertTrue(logsIn("alice@example.com", "wonderland42"))
    }

    @Test
    fun takenIdIsRefusedOnTheIdScreen() = standInServer().use {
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
        idleUntil { message.text.toString() == "This ID is already taken." }
        assertEquals("This ID is already taken.", message.text.toString())
        assertEquals(View.VISIBLE, message.visibility)
    }
}
