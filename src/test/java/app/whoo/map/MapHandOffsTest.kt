package app.whoo.map

import android.content.Intent
import android.net.Uri
import app.whoo.R
import app.whoo.api.response.User
import app.whoo.host.createUser
import app.whoo.host.navController
import app.whoo.host.reaches
import app.whoo.host.signedInOnMap
import app.whoo.host.standInServer
import app.whoo.host.writeScreen
import app.whoo.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** What the map takes in: a link's target. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MapHandOffsTest {

    @Test
    fun aUsersLinkOpensTheFriendRequestOfTheUserNamed() = standInServer().use {
        val (first, _) = signedInOnMap("linkreader")
        val named = createUser("linkedone")
        first.finish()

        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.share.example/users/${named.user.username}"))
        val activity = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        assertTrue(activity.reaches(R.id.RequestFriendFragment))
        val user = activity.navController().currentBackStackEntry!!.arguments!!.getParcelable<User>("user")!!
        assertEquals(named.user.id, user.id)
        activity.writeScreen(File("target/screens/map-link-friend-request"))
    }
}
