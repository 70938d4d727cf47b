package app.whoo.account

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import app.whoo.R
import app.whoo.host.await
import app.whoo.host.click
import app.whoo.host.createUser
import app.whoo.host.idleUntil
import app.whoo.host.logsIn
import app.whoo.host.reaches
import app.whoo.host.standIn
import app.whoo.host.standInServer
import app.whoo.host.type
import app.whoo.model.LoadState
import app.whoo.ui.MainActivity
import app.whoo.ui.top.login.ForgotPasswordViewModel
import org.json.JSONObject
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 3: forgot password, then a new one set from the mailed reset link. */
@RunWith(RobolectricTestRunner::class)
class PasswordResetTest {

    @Test
    fun userSetsANewPasswordFromTheMailedLink() = standInServer().use {
        val account = createUser("erin")
        val app = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = app.get()
        assertTrue(activity.reaches(R.id.TopFragment))

        val asked = activity.await(ViewModelProvider(activity)[ForgotPasswordViewModel::class.java].forgetPassword(account.email))
        assertTrue(asked is LoadState.Loaded && asked.value.errors.isNullOrEmpty())

        // The mail's link opens the app (the stand-in hands it out, since it sends no mail).
        val link = JSONObject(standIn("GET", "stand-in/password_resets?email=${account.email}").second).getString("url")
        app.pause()
        app.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        app.resume()
        assertTrue(activity.reaches(R.id.ChangePasswordFragment))
        activity.type(R.id.password, "brandnew2025")
        activity.click(R.id.btn_done)

        idleUntil { logsIn(account.email, "brandnew2025") }
        assertTrue(logsIn(account.email, "brandnew2025"))
        assertFalse(logsIn(account.email, account.password))
    }
}
