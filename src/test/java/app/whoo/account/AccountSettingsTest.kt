package app.whoo.account

import android.app.Dialog
import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import app.whoo.R
import app.whoo.host.click
import app.whoo.host.idleUntil
import app.whoo.host.launchMain
import app.whoo.host.logsIn
import app.whoo.host.reaches
import app.whoo.host.shownFragment
import app.whoo.host.signUpAndLogIn
import app.whoo.host.standIn
import app.whoo.host.standInServer
import app.whoo.host.type
import app.whoo.ui.MainActivity
import app.whoo.ui.MainActivityViewModel
import app.whoo.ui.setting.SettingsViewModel
import app.whoo.ui.setting.help.SettingHelpPage
import app.whoo.ui.setting.help.SettingHelpViewModel
import app.whoo.ui.setting.help.confirm.AuthInfoConfirmPage
import app.whoo.ui.setting.help.confirm.AuthInfoConfirmViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Job 6: log out, delete the account, change mail and password (settings, help). */
@RunWith(RobolectricTestRunner::class)
class AccountSettingsTest {

    @Test
    fun logOutLeavesForTheTopScreenWithoutTheSession() = standInServer().use {
        val activity = launchMain()
        signUpAndLogIn(activity, "grace")
        activity.openHelp(SettingHelpPage.SETTINGS_HELP_LOGOUT_ACCOUNT)
        latestDialog<AlertDialog>().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(activity.reaches(R.id.TopFragment))
        assertTrue(ViewModelProvider(activity)[MainActivityViewModel::class.java].currentUser().isFailure)
    }

    @Test
    fun deletedAccountIsGoneFromTheServer() = standInServer().use {
        val activity = launchMain()
        val me = signUpAndLogIn(activity, "heidi")
        activity.openHelp(SettingHelpPage.SETTINGS_HELP_DELETE_ACCOUNT)
        assertTrue(activity.reaches(R.id.SettingDeleteFragment))
        activity.click(R.id.delete)
        assertTrue(activity.reaches(R.id.TopFragment))
        assertEquals(401, standIn("GET", "user", me.token).first)
        assertFalse(logsIn(me.email, me.password))
    }

    @Test
    fun userChangesMailAndPassword() = standInServer().use {
        val activity = launchMain()
        signUpAndLogIn(activity, "ivan")
        activity.openHelp(SettingHelpPage.SETTINGS_HELP_CONFIRM_REGISTRATION)
        activity.editAuthInfo(AuthInfoConfirmPage.AUTH_INFO_CONFIRM_EMAIL)
        activity.type(R.id.edit_text, "ivan.new@example.com")
        activity.click(R.id.btn_done)
        assertTrue(activity.reaches(R.id.AuthInfoConfirmFragment))

        activity.changePassword("secretivan2024", "freshivan2025")
        assertTrue(activity.reaches(R.id.AuthInfoConfirmFragment))
        assertTrue(logsIn("ivan.new@example.com", "freshivan2025"))
    }

    @Test
    fun wrongCurrentPasswordIsRefused() = standInServer().use {
        val activity = launchMain()
        val me = signUpAndLogIn(activity, "judy")
        activity.openHelp(SettingHelpPage.SETTINGS_HELP_CONFIRM_REGISTRATION)
        activity.changePassword("notmypassword1", "freshjudy2025")
        val message = latestDialog<android.app.AlertDialog>().findViewById<TextView>(android.R.id.message)!!
        assertEquals("The current password is incorrect.", message.text.toString())
        assertTrue(logsIn(me.email, me.password))
    }

    /** From the map: settings, help, then the help row [page]. */
    private fun MainActivity.openHelp(page: SettingHelpPage) {
        // The map's buttons let a tap through only some time after the last one (the test clock starts near zero).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        click(R.id.setting_button)
        assertTrue(reaches(R.id.SettingsFragment))
        ViewModelProvider(shownFragment())[SettingsViewModel::class.java].onClickHelp()
        assertTrue(reaches(R.id.SettingHelpFragment))
        ViewModelProvider(shownFragment())[SettingHelpViewModel::class.java].onClickList(page.ordinal)
        if (page == SettingHelpPage.SETTINGS_HELP_CONFIRM_REGISTRATION) assertTrue(reaches(R.id.AuthInfoConfirmFragment))
    }

    /** On the registration screen: the row [page] opens its edit screen. */
    private fun MainActivity.editAuthInfo(page: AuthInfoConfirmPage) {
        ViewModelProvider(shownFragment())[AuthInfoConfirmViewModel::class.java].onClickList(page.ordinal)
        assertTrue(reaches(R.id.AuthInfoEditFragment))
    }

    /** On the registration screen: the password row, the current password, then the new one. */
    private fun MainActivity.changePassword(old: String, new: String) {
        editAuthInfo(AuthInfoConfirmPage.AUTH_INFO_CONFIRM_PASSWORD)
        val oldStep = shownFragment()
        type(R.id.edit_text, old)
        click(R.id.btn_done)
        idleUntil { shownFragment() !== oldStep }
        type(R.id.edit_text, new)
        click(R.id.btn_done)
    }

    private inline fun <reified T : Dialog> latestDialog(): T {
        idleUntil { ShadowDialog.getLatestDialog() is T && ShadowDialog.getLatestDialog().isShowing }
        return ShadowDialog.getLatestDialog() as T
    }
}
