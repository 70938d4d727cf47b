package app.whoo.account

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import app.whoo.R
import app.whoo.host.click
import app.whoo.host.createUser
import app.whoo.host.idleUntil
import app.whoo.host.logsIn
import app.whoo.host.reaches
import app.whoo.host.shot
import app.whoo.host.standIn
import app.whoo.host.standInServer
import app.whoo.host.type
import app.whoo.host.withAppLinkVerificationService
import app.whoo.host.writeScreen
import app.whoo.ui.MainActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Forgot password, then a new one set from the mailed reset link. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PasswordResetTest {

    @Test
    fun userSetsANewPasswordFromTheMailedLink() = standInServer().use {
        val account = createUser("erin")
        // The lambda passed at the next line reads this variable whenever it is asked, so null
        // means no link domain is allowed until the assignment after the pause.
        var linksAllowed: String? = null
        withAppLinkVerificationService { linksAllowed }
        val app = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = app.get()
        assertTrue(activity.reaches(R.id.TopFragment))
        activity.click(R.id.login)
        assertTrue(activity.reaches(R.id.LoginEmailFragment))
        activity.type(R.id.email, account.email)
        activity.click(R.id.btn_done)
        assertTrue(activity.reaches(R.id.LoginPasswordFragment))

        // The reset mail's link must open the app: the user lets it open the app's links in the system settings first.
        activity.click(R.id.forgot_password_area)
        assertTrue(activity.reaches(R.id.SetupAppLinkPermissionFragment))
        activity.click(R.id.button_open_settings)
        assertEquals(Settings.ACTION_APP_OPEN_BY_DEFAULT_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        // Pausing, changing the allowed domain and resuming stands for a round trip to the system
        // settings; reaching ForgotPasswordFragment afterwards shows the app checks again on
        // return.
        app.pause()
        linksAllowed = "www.share.example"
        app.resume()
        assertTrue(activity.reaches(R.id.ForgotPasswordFragment))
        activity.type(R.id.email, account.email)
        activity.click(R.id.btn_done)
        idleUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        idleUntil(500)
        activity.writeScreen(File("target/screens/forgot-password-sent"))
        ShadowDialog.getLatestDialog().dismiss()

        // The mail's link opens the app (the stand-in hands it out, since it sends no mail).
        val link = JSONObject(standIn("GET", "stand-in/password_resets?email=${account.email}").second).getString("url")
        app.pause()
        // The link arrives as a new intent to the running activity while it is paused, the way a
        // tapped link reaches an app that is already open.
        app.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        app.resume()
        assertTrue(activity.reaches(R.id.ChangePasswordFragment))
        activity.shot("change-password")
        activity.type(R.id.password, "brandnew2025")
        activity.click(R.id.btn_done)

        // The new password may not be accepted at once, so login is polled until it works; the
        // last assertion checks that the password createUser gave no longer works.
        idleUntil { logsIn(account.email, "brandnew2025") }
        assertTrue(logsIn(account.email, "brandnew2025"))
        assertFalse(logsIn(account.email, account.password))
    }
}
