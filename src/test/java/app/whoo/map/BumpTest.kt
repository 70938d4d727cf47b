package app.whoo.map

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.whoo.R
import app.whoo.SharedPreferencesHelper
import app.whoo.host.befriend
import app.whoo.host.createUser
import app.whoo.host.idleUntil
import app.whoo.host.reaches
import app.whoo.host.signedInOnMap
import app.whoo.host.standInServer
import app.whoo.ui.MainActivity
import app.whoo.ui.bump.BumpViewDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Job 18: a bump push brings the user to the map with the friend to focus, and the bump animation plays and closes. */
@RunWith(RobolectricTestRunner::class)
class BumpTest {

    @Test
    fun aBumpPushOpensTheMapAndTheBumpSheetClosesByItself() = standInServer().use {
        val (first, me) = signedInOnMap("bumper")
        first.finish()
        val friend = createUser("bumpee")
        befriend(me, friend)

        val push = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .putExtra("name", "focus_friend").putExtra("id", "${friend.user.id}")
        val activity = Robolectric.buildActivity(MainActivity::class.java, push).setup().get()
        assertTrue(activity.reaches(R.id.MapsFragment))
        assertEquals(friend.user.id, SharedPreferencesHelper(activity).takeBumpFriendId())

        BumpViewDialogFragment.show(activity.supportFragmentManager, BumpViewDialogFragment.Params(listOf(friend.user), me.user))
        idleUntil { activity.supportFragmentManager.findFragmentByTag("BumpViewDialogFragment") != null }
        val sheet = activity.supportFragmentManager.findFragmentByTag("BumpViewDialogFragment") as BumpViewDialogFragment
        sheet.bumpRepository.setBumping(true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))

        assertTrue(sheet.isRemoving || !sheet.isAdded)
        assertFalse(sheet.bumpRepository.isBumping)
    }
}
