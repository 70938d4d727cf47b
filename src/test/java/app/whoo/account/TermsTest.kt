package app.whoo.account

import android.webkit.WebView
import androidx.core.view.allViews
import app.whoo.R
import app.whoo.host.click
import app.whoo.host.idleUntil
import app.whoo.host.launchMain
import app.whoo.host.reaches
import app.whoo.host.shownFragment
import app.whoo.host.standInServer
import app.whoo.host.writeScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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
        idleUntil(1000)
        activity.writeScreen(File("target/screens/terms"))
        activity.click(R.id.close_icon_button)
        assertTrue(activity.reaches(R.id.TopFragment))
        activity.click(R.id.privacy)
        assertTrue(activity.reaches(R.id.PrivacyPolicyFragment))
        idleUntil(1000)
        activity.writeScreen(File("target/screens/privacy-policy"))
        // The page loads the policy from its URL (Robolectric's WebView draws no page).
        val page = activity.shownFragment().requireView().allViews.filterIsInstance<WebView>().single()
        assertEquals(activity.getString(R.string.privacy_policy_url), shadowOf(page).lastLoadedUrl)
        activity.click(R.id.close_icon_button)
        assertTrue(activity.reaches(R.id.TopFragment))
    }
}
