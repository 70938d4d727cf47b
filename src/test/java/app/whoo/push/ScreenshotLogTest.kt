package app.whoo.push

import app.whoo.host.SignedIn
import app.whoo.host.befriend
import app.whoo.host.call
import app.whoo.host.createUser
import app.whoo.host.idleUntil
import app.whoo.host.openFriendPage
import app.whoo.host.runsWorkInItsProcess
import app.whoo.host.shownOrNull
import app.whoo.host.signedInOnMap
import app.whoo.host.standInServer
import app.whoo.host.takeScreenshot
import app.whoo.ui.userpage.UserPageFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 2 of the push part: a screenshot of a friend's page is logged to the server by the worker. */
@RunWith(RobolectricTestRunner::class)
class ScreenshotLogTest {

    @Test
    fun screenshotOfAFriendsPageIsLogged() = standInServer().use {
        val bob = createUser("bob")
        val (activity, alice) = signedInOnMap("alice")
        activity.runsWorkInItsProcess()
        befriend(alice, bob)
        activity.openFriendPage(bob)
        idleUntil { (activity.shownOrNull() as? UserPageFragment)?.isResumed == true }

        // The server tells bob, in their room, that alice took a screenshot of his page.
        activity.takeScreenshot()
        idleUntil { bob.roomMessages().contains("\"event_type\":\"screenshot\"") }
        assertTrue(bob.roomMessages().contains("\"event_type\":\"screenshot\""))
    }

    private fun SignedIn.roomMessages(): String =
        call("GET", "rooms")["rooms"].asJsonArray.joinToString { call("GET", "rooms/${it.asJsonObject["id"]}/messages").toString() }
}
