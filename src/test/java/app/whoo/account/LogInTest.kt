/*
 * Logs in through the screens with an account created on the server beforehand. The first test
 * checks the stored token against the server, and checks that the preferences file exposes neither
 * the key name nor the token. The second test checks that a wrong password keeps the user on the
 * password screen with the server's message and stores no token.
 */
package app.whoo.account

import android.content.Context
import android.view.View
import android.widget.TextView
import app.whoo.EncryptedSpHelper
import app.whoo.R
import app.whoo.host.createUser
import app.whoo.host.idleUntil
import app.whoo.host.launchMain
import app.whoo.host.logInOnScreens
import app.whoo.host.navController
import app.whoo.host.reaches
import app.whoo.host.shownView
import app.whoo.host.standIn
import app.whoo.host.standInServer
import app.whoo.host.writeScreen
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Log in with mail and password. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LogInTest {

    @Test
    fun userLogsInWithMailAndPassword() = standInServer().use {
        val account = createUser("carol")
        val activity = launchMain()
        activity.logInOnScreens(account)
        assertTrue(activity.reaches(R.id.DoneFragment))

        val token = EncryptedSpHelper(activity).read("access_token")!!
        val (code, body) = standIn("GET", "user", token)
        assertEquals(200, code)
        // The token must belong to the account just created: the id in the body's user object
        // equals the created user's id.
        assertEquals(account.user.id, JSONObject(body).getJSONObject("user").getLong("id"))
        // The file that holds the token shows neither its name nor the token itself.
        val stored = activity.getSharedPreferences("app.whoo.secure_preferences", Context.MODE_PRIVATE).all
        // isNotEmpty keeps the check from passing on an empty file, where none would be true
        // because nothing is stored.
        assertTrue(stored.isNotEmpty() && stored.none { (key, value) -> key == "access_token" || token in value.toString() })
    }

    @Test
    fun wrongPasswordShowsTheServersMessage() = standInServer().use {
        val account = createUser("dora")
        val activity = launchMain()
        // copy changes only the password, so the mail is right and only the password is wrong.
        activity.logInOnScreens(account.copy(password = "notherpassword1"))
        val error = activity.shownView<TextView>(R.id.login_password_error)
        idleUntil { error.text.toString() == "The email address or password is incorrect." }
        assertEquals("The email address or password is incorrect.", error.text.toString())
        activity.writeScreen(File("target/screens/login-password-error"))
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals(R.id.LoginPasswordFragment, activity.navController().currentDestination?.id)
        // A failed log-in writes no token.
        assertNull(EncryptedSpHelper(activity).read("access_token"))
    }
}
