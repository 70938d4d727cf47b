package app.whoo.push

import app.whoo.host.SignedIn
import app.whoo.host.call
import app.whoo.host.controller
import app.whoo.host.friends
import app.whoo.host.idleUntil
import app.whoo.host.runLocationService
import app.whoo.host.standInServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app in the foreground and in the background: the location service tells the server, which friends ask. */
@RunWith(RobolectricTestRunner::class)
class ForegroundTest {

    @Test
    fun aFriendSeesTheUserOfflineWhileTheAppIsInTheBackground() = standInServer().use {
        val (activity, me, friend) = friends()
        val service = activity.runLocationService(35.6812, 139.7671)
        idleUntil { onlineSeenBy(friend, me) == true }
        assertEquals(true, onlineSeenBy(friend, me))

        // Home: the activity stops, and the app goes to the background.
        activity.controller.userLeaving().pause().stop()
        idleUntil { onlineSeenBy(friend, me) == false }
        assertEquals(false, onlineSeenBy(friend, me))

        // Reopened: back in the foreground.
        activity.controller.restart().resume()
        idleUntil { onlineSeenBy(friend, me) == true }
        service.destroy()
        assertEquals(true, onlineSeenBy(friend, me))
    }

    /** Whether [owner] is online in the locations [viewer] gets from the server; null when it has none of [owner]. */
    private fun onlineSeenBy(viewer: SignedIn, owner: SignedIn): Boolean? =
        viewer.call("GET", "locations")["locations"].asJsonArray.map { it.asJsonObject["user"].asJsonObject }
            .firstOrNull { it["id"].asLong == owner.user.id }?.get("online")?.asBoolean
}
