package app.whoo

import app.whoo.host.launchMain
import app.whoo.host.reaches
import app.whoo.host.standInServer
import app.whoo.host.writeScreen
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The program's start (README): launches ui.MainActivity against the stand-in server, lets it run, and writes
 * what a new user sees to target/start/screen.png and target/start/views.txt.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    @Test
    fun newUserLandsOnTheTopScreen() {
        standInServer().use {
            val activity = launchMain()
            val onTop = activity.reaches(R.id.TopFragment)
            activity.writeScreen(File("target/start"))
            assertTrue("the map sends a user without an account to the top screen", onTop)
        }
    }
}
