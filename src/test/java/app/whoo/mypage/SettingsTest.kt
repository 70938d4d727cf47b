package app.whoo.mypage

import android.content.ComponentName
import android.content.pm.PackageManager
import android.widget.CompoundButton
import androidx.core.os.bundleOf
import app.whoo.R
import app.whoo.host.idleUntil
import app.whoo.host.launchMain
import app.whoo.host.navController
import app.whoo.host.openFromSideMenu
import app.whoo.host.reaches
import app.whoo.host.serverUser
import app.whoo.host.shownFragment
import app.whoo.host.shownView
import app.whoo.host.signUpAndLogIn
import app.whoo.host.standInServer
import app.whoo.host.clickWhenReady
import app.whoo.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 32-33: settings from the map's side menu: privacy switches saved on the server, the about page, the app icon. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @Test
    fun privacySwitchesAreSavedOnTheServer() = standInServer().use {
        val activity = launchMain()
        val alice = signUpAndLogIn(activity, "alice")
        val recommended = alice.serverUser()["allow_recommended_users"].asBoolean
        activity.openSettings()
        activity.navController().navigate(R.id.action_settings_to_privacy_setting_fragment)
        assertTrue(activity.reaches(R.id.PrivacySettingFragment))
        activity.shownView<CompoundButton>(R.id.private_mode_switch).performClick()
        idleUntil { alice.serverUser()["private_mode"].asBoolean }
        assertTrue(alice.serverUser()["private_mode"].asBoolean)
        activity.shownView<CompoundButton>(R.id.recommendation_switch).performClick()
        idleUntil { alice.serverUser()["allow_recommended_users"].asBoolean != recommended }
        assertEquals(!recommended, alice.serverUser()["allow_recommended_users"].asBoolean)
    }

    @Test
    fun aboutPageOpensAndAppIconSwitchesTheLauncherEntry() = standInServer().use {
        val activity = launchMain()
        signUpAndLogIn(activity, "alice")
        activity.openSettings()
        activity.navController().navigate(R.id.action_settings_to_setting_about_fragment)
        assertTrue(activity.reaches(R.id.SettingAboutFragment))
        activity.navController().popBackStack()

        check(activity.reaches(R.id.SettingsFragment))
        activity.navController().navigate(R.id.action_settings_to_appIconChangeDialog, bundleOf("iconType" to "stone"))
        assertTrue(activity.reaches(R.id.AppIconChangeDialogFragment))
        clickWhenReady(activity.shownFragment(), R.id.change_icon_button)
        assertTrue(activity.reaches(R.id.SettingsFragment))
        val launcher = activity.packageManager
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            launcher.getComponentEnabledSetting(ComponentName(activity, "app.whoo.MainActivityStone")))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            launcher.getComponentEnabledSetting(ComponentName(activity, "app.whoo.MainActivityDefault")))
    }

    private fun MainActivity.openSettings() = check(openFromSideMenu(R.id.setting_button, R.id.SettingsFragment))
}
