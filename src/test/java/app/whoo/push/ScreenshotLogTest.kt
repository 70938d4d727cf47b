package app.whoo.push

import android.content.Context
import android.os.Looper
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
import app.whoo.host.standIn
import app.whoo.host.standInServer
import app.whoo.host.takeScreenshot
import app.whoo.host.tap
import app.whoo.standin.StandInServer
import app.whoo.ui.MainActivity
import app.whoo.ui.userpage.UserPageFragment
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A screenshot of a friend's page is logged to the server by the worker; one of a non-friend's page ends its work too,
 * one of a deleted user's page fails its work at once, and one taken while the server is unreachable is retried until it is sent.
 */
@RunWith(RobolectricTestRunner::class)
class ScreenshotLogTest {

    @Test
    fun screenshotOfAFriendsPageIsLogged() = standInServer().use {
        val (activity, bob) = onAFriendsPage()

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

    @Test
    fun screenshotOfADeletedUsersPageFailsAtTheFirstTry() = standInServer().use {
        val (activity, bob) = onAFriendsPage()
        standIn("DELETE", "user", bob.token)

        // The server answers 404 for bob: the work fails at its one run, and is not retried.
        activity.takeScreenshot()
        idleUntil { activity.works(WorkInfo.State.FAILED).isNotEmpty() }
        assertEquals(1, activity.works(WorkInfo.State.FAILED).single().runAttemptCount)
    }

    @Test
    fun screenshotTakenWhileTheServerIsUnreachableIsSentOnceItIsBack() {
        val state = File.createTempFile("stand-in", ".json").apply { deleteOnExit() }
        var server = StandInServer(state.toPath(), null).start(8765)
        try {
            val (activity, bob) = onAFriendsPage()
            server.shutdown()

            activity.takeScreenshot()
            idleUntil { activity.works(WorkInfo.State.ENQUEUED).any { it.runAttemptCount == 1 } }
            assertEquals(1, activity.works(WorkInfo.State.ENQUEUED).single().runAttemptCount)
            server = StandInServer(state.toPath(), null).start(8765)
            // The retry comes after WorkManager's 30 s backoff, timed by the wall clock and posted on the main looper.
            Thread.sleep(30_000)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
            idleUntil { bob.roomMessages().contains("\"event_type\":\"screenshot\"") }
            assertTrue(bob.roomMessages().contains("\"event_type\":\"screenshot\""))
        } finally {
            server.shutdown()
        }
    }

    /** alice, signed in on the map with work run in the app's process, on her friend bob's page; the activity and bob. */
    private fun onAFriendsPage(): Pair<MainActivity, SignedIn> {
        val bob = createUser("bob")
        val (activity, alice) = signedInOnMap("alice")
        activity.runsWorkInItsProcess()
        befriend(alice, bob)
        activity.openFriendPage(bob)
        idleUntil { (activity.shownOrNull() as? UserPageFragment)?.isResumed == true }
        return activity to bob
    }

    private fun Context.works(state: WorkInfo.State) = WorkManager.getInstance(this).getWorkInfos(WorkQuery.fromStates(state)).get()

    private fun SignedIn.roomMessages(): String =
        call("GET", "rooms")["rooms"].asJsonArray.joinToString { call("GET", "rooms/${it.asJsonObject["id"]}/messages").toString() }
}
