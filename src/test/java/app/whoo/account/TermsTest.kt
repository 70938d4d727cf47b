package app.whoo.account

import app.whoo.R
import app.whoo.host.click
import app.whoo.host.launchMain
import app.whoo.host.reaches
import app.whoo.host.standInServer
import app.whoo.host.writeScreen
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Job 4: the terms and the privacy policy open from the top screen and close again. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TermsTest {

    @Test
    fun topScreenOpensTermsAndPrivacyPolicy() = standInServer().use {
        val activity = launchMain()
        assertTrue(activity.reaches(R.id.TopFragment))
        activity.click(R.id.terms)
        assertTrue(activity.reaches(R.id.TeamsFragment))
        activity.writeScreen(File("target/screens/terms"))
        activity.click(R.id.close_icon_button)
        assertTrue(activity.reaches(R.id.TopFragment))
        activity.click(R.id.privacy)
        assertTrue(activity.reaches(R.id.PrivacyPolicyFragment))
        activity.writeScreen(File("target/screens/privacy-policy"))
        activity.click(R.id.close_icon_button)
        assertTrue(activity.reaches(R.id.TopFragment))
    }
}
