/*
 * Opens settings from the side menu and checks privacy switches saved on the server, the about
 * page, an app icon change that swaps which launcher alias is enabled, and a locked icon's unlock
 * dialog. openSettings and settingsRow are the shared steps; openSettings fails through check, not
 * an assertion.
 */
package app.whoo.mypage

import android.content.ComponentName
import android.content.pm.PackageManager
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.whoo.R
import app.whoo.host.clickRow
import app.whoo.host.tap
import app.whoo.host.clickWhenReady
import app.whoo.host.idleUntil
import app.whoo.host.launchMain
import app.whoo.host.openFromSideMenu
import app.whoo.host.reaches
import app.whoo.host.serverUser
import app.whoo.host.shown
import app.whoo.host.shownFragment
import app.whoo.host.shownView
import app.whoo.host.signUpAndLogIn
import app.whoo.host.standInServer
import app.whoo.host.writeScreen
import app.whoo.ui.MainActivity
import app.whoo.ui.setting.AppIconGetDialogFragment
import app.whoo.ui.setting.SettingsFragment
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Settings from the map's side menu: privacy switches saved on the server, the about page, the app icon. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsTest {
    @Test
    fun privacySwitchesAreSavedOnTheServer() = standInServer().use {
        val activity = launchMain()
        val alice = signUpAndLogIn(activity, "alice")
        // Read before the tap because the test does not set its starting value; the check is only
        // that it flips, for example true to false.
        val recommended = alice.serverUser()["allow_recommended_users"].asBoolean
        activity.openSettings()
        activity.writeScreen(File("target/screens/settings"))
        activity.settingsRow(R.string.settings_privacy_setting)
        assertTrue(activity.reaches(R.id.PrivacySettingFragment))
        activity.writeScreen(File("target/screens/privacy"))
        activity.shownView<CompoundButton>(R.id.private_mode_switch).tap()
        // Asserting true after one tap means private mode must start off for a new user.
        idleUntil { alice.serverUser()["private_mode"].asBoolean }
        assertTrue(alice.serverUser()["private_mode"].asBoolean)
        activity.shownView<CompoundButton>(R.id.recommendation_switch).tap()
        idleUntil { alice.serverUser()["allow_recommended_users"].asBoolean != recommended }
        assertEquals(!recommended, alice.serverUser()["allow_recommended_users"].asBoolean)
    }

    @Test
    fun aboutPageOpensAndAppIconSwitchesTheLauncherEntry() = standInServer().use {
        val activity = launchMain()
        signUpAndLogIn(activity, "alice")
        activity.openSettings()
        activity.settingsRow(R.string.settings_about)
        assertTrue(activity.reaches(R.id.SettingAboutFragment))
        clickWhenReady(activity.shownFragment(), R.id.close_button)

        check(activity.reaches(R.id.SettingsFragment))
        // ic_stone picks the stone icon and opens its dialog, whose change_icon_button returns to
        // settings.
        clickWhenReady(activity.shownFragment(), R.id.ic_stone)
        assertTrue(activity.reaches(R.id.AppIconChangeDialogFragment))
        clickWhenReady(activity.shownFragment(), R.id.change_icon_button)
        assertTrue(activity.reaches(R.id.SettingsFragment))
        // After the change the stone alias is enabled and the default one disabled, so exactly one
        // of the two launcher entries is on.
        val launcher = activity.packageManager
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            launcher.getComponentEnabledSetting(ComponentName(activity, "app.whoo.MainActivityStone")))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            launcher.getComponentEnabledSetting(ComponentName(activity, "app.whoo.MainActivityDefault")))
    }

    @Test
    fun aLockedIconShowsWhatUnlocksIt() = standInServer().use {
        val activity = launchMain()
        signUpAndLogIn(activity, "alice")
        activity.openSettings()
        val settings = activity.shown<SettingsFragment>()
        // The server's icons arrive with the settings; the round buzz icon asks for 3 friends and 3 login days.
        var dialog: AppIconGetDialogFragment? = null
        // The tap is inside the outer wait because the icons arrive with settings; each try taps,
        // waits up to 300 ms for an attached dialog with a view, and ends true only once one is
        // found.
        idleUntil {
            settings.requireView().findViewById<android.view.View>(R.id.app_icon2)!!.tap()
            idleUntil(300) { settings.childFragmentManager.fragments.any { it is AppIconGetDialogFragment && it.view != null } }
            // firstOrNull leaves dialog null when none is attached, so that try ends false and the
            // tap is repeated.
            dialog = settings.childFragmentManager.fragments.filterIsInstance<AppIconGetDialogFragment>().firstOrNull()
            dialog != null
        }
        // dialog is a var captured by the lambda, so it gets no smart cast; checkNotNull gives the
        // non-null value.
        val view = checkNotNull(dialog).requireView()
        // The expected text is built from the same resource with 3, 3L and the round buzz name, so
        // the message must match that format exactly.
        assertEquals(activity.getString(R.string.icon_unlock_conditions, 3, 3L, activity.getString(R.string.icon_unlock_round_buzz)),
            view.findViewById<TextView>(R.id.message)!!.text.toString())
        // "0/3": a new user has 0 of the 3 friends needed.
        assertEquals("0/3", view.findViewById<TextView>(R.id.friends_number)!!.text.toString())
        activity.writeScreen(File("target/screens/app-icon-get"))
    }

    private fun MainActivity.openSettings() = check(openFromSideMenu(R.id.setting_button, R.id.SettingsFragment))

    /**
     * Rows are matched by the text of [title], a string resource id, with View.NO_ID given as the
     * view id.
     */
    private fun MainActivity.settingsRow(title: Int) = shownView<RecyclerView>(R.id.recyclerView).clickRow(android.view.View.NO_ID, getString(title))
}
