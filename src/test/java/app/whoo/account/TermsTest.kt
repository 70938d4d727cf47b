package app.whoo.account

import app.whoo.R
import app.whoo.host.click
import app.whoo.host.launchMain
import app.whoo.host.reaches
import app.whoo.host.standInServer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 4: the terms and the privacy policy open from the top screen and close again. */
@RunWith(RobolectricTestRunner::class)
class TermsTest {

    @Test
    fun topScreenOpensTermsAndPrivacyPolicy() = standInServer().use {
        val activity = launchMain()
        assertTrue(activity.reaches(R.id.TopFragment))
        activity.click(R.id.terms)
        assertTrue(activity.reaches(R.id.TeamsFragment))
        activity.click(R.id.close_icon_button)
        assertTrue(activity.reaches(R.id.TopFragment))
        activity.click(R.id.privacy)
        assertTrue(activity.reaches(R.id.PrivacyPolicyFragment))
        activity.click(R.id.close_icon_button)
        assertTrue(activity.reaches(R.id.TopFragment))
    }
}
