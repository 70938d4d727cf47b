package app.whoo.push

import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import app.whoo.R
import app.whoo.host.SignedIn
import app.whoo.host.befriend
import app.whoo.host.call
import app.whoo.host.createUser
import app.whoo.host.idleUntil
import app.whoo.host.openFriendPage
import app.whoo.host.rowWith
import app.whoo.host.runsWorkInItsProcess
import app.whoo.host.shownOrNull
import app.whoo.host.signedInOnMap
import app.whoo.host.standInServer
import app.whoo.host.takeScreenshot
import app.whoo.host.tap
import app.whoo.ui.userpage.UserPageFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 2 of the push part: a screenshot of a friend's page is logged to the server by the worker; one of a non-friend's page ends its work too. */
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

    @Test
    fun screenshotOfANonFriendsPageEndsItsWorkAtTheFirstTry() = standInServer().use {
        val bob = createUser("bob")
        val carol = createUser("carol")
        befriend(bob, carol)
        val (activity, alice) = signedInOnMap("alice")
        activity.runsWorkInItsProcess()
        befriend(alice, bob)
        // carol's page from her row in bob's friends.
        val bobsPage = activity.openFriendPage(bob)
        bobsPage.requireView().findViewById<RecyclerView>(R.id.recyclerview)!!.rowWith(R.id.display_name, "carol").tap()
        idleUntil { (activity.shownOrNull() as? UserPageFragment)?.let { it !== bobsPage && it.isResumed } == true }

        activity.takeScreenshot()
        fun ended() = WorkManager.getInstance(activity).getWorkInfos(WorkQuery.fromStates(WorkInfo.State.SUCCEEDED)).get()
        idleUntil { ended().isNotEmpty() }
        // WorkManager counts the run it starts: one run, no retry.
        assertEquals(1, ended().single().runAttemptCount)
    }

    private fun SignedIn.roomMessages(): String =
        call("GET", "rooms")["rooms"].asJsonArray.joinToString { call("GET", "rooms/${it.asJsonObject["id"]}/messages").toString() }
}
