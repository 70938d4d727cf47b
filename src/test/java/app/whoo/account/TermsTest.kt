/*
 * Checks that the terms and privacy pages open and close from two places. From the top screen,
 * each link reaches its fragment and the close button returns to the top; the privacy page is also
 * checked by the URL its WebView last loaded, since Robolectric's WebView draws nothing. After
 * sign-up, the settings' about page opens each legal row into a shared detail fragment and checks
 * its URL, then the social-account row must start an activity with the twitter URL.
 */
package app.whoo.account

import android.net.Uri
import android.webkit.WebView
import androidx.core.view.allViews
import app.whoo.R
import app.whoo.host.click
import app.whoo.host.clickRow
import app.whoo.host.openSettingsItem
import app.whoo.host.shot
import app.whoo.host.shownView
import app.whoo.host.signUpAndLogIn
import app.whoo.host.idleUntil
import app.whoo.host.launchMain
import app.whoo.host.reaches
import app.whoo.host.restingList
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

/** The terms and the privacy policy open from the top screen and from the settings' about page, and close again. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TermsTest {

    @Test
    fun topScreenOpensTermsAndPrivacyPolicy() = standInServer().use {
        val activity = launchMain()
        assertTrue(activity.reaches(R.id.TopFragment))
        activity.click(R.id.terms)
        // TeamsFragment is the destination the terms link is expected to reach.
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

    @Test
    fun aboutPageOpensTermsPrivacyPolicyAndTheSocialAccount() = standInServer().use {
        val activity = launchMain()
        signUpAndLogIn(activity, "olive")
        activity.openSettingsItem(R.string.settings_about)
        assertTrue(activity.reaches(R.id.SettingAboutFragment))
        activity.shot("settings-about")
        // Each pair links a row title to the URL string its detail page must load; both rows open
        // the same SettingAboutDetailFragment and close back to the about page.
        for ((row, url) in listOf(R.string.settings_about_terms to R.string.terms_url, R.string.settings_about_privacy_policy to R.string.privacy_policy_url)) {
            // The row is chosen by its title text in the R.id.title view, so the test follows the
            // labels as shown.
            activity.restingList().clickRow(R.id.title, activity.getString(row))
            assertTrue(activity.reaches(R.id.SettingAboutDetailFragment))
            activity.shot("settings-about-detail")
            assertEquals(activity.getString(url), shadowOf(activity.shownView<WebView>(R.id.webView)).lastLoadedUrl)
            activity.click(R.id.close_button)
            assertTrue(activity.reaches(R.id.SettingAboutFragment))
        }
        activity.click(R.id.appX)
        // The row does not navigate inside the app: it starts another activity whose data must be
        // the twitter URL.
        assertEquals(Uri.parse(activity.getString(R.string.twitter_url)), shadowOf(activity).nextStartedActivity.data)
    }
}
