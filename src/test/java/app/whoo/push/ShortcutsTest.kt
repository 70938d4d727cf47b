package app.whoo.push

import androidx.core.content.pm.ShortcutManagerCompat
import app.whoo.host.signedInOnMap
import app.whoo.host.idleUntil
import app.whoo.host.standInServer
import app.whoo.model.Shortcut
import app.whoo.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The launcher shortcuts exist after the start and hand their link on. */
@RunWith(RobolectricTestRunner::class)
class ShortcutsTest {

    @Test
    fun theStartAddsShortcutsThatOpenTheirAppThroughThisOne() = standInServer().use {
        val (activity, _) = signedInOnMap("alice")
        val shortcuts = ShortcutManagerCompat.getDynamicShortcuts(activity)
        assertEquals(listOf(Shortcut.X.id, Shortcut.Insta.id), shortcuts.map { it.id })

        // Tapping the X shortcut reopens this app, which opens the X link for the signed-in user.
        val tap = shortcuts.first().intent
        assertEquals(MainActivity::class.java.name, tap.component?.className)
        val opened = Robolectric.buildActivity(MainActivity::class.java, tap).setup().get()
        idleUntil(500)
        assertEquals(Shortcut.X.scheme, shadowOf(opened).nextStartedActivity?.dataString)
    }
}
