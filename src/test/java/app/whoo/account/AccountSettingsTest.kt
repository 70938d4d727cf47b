/*
 * Robolectric tests that drive the account settings through the real screens against
 * standInServer. Each test starts the server in a use block, launches MainActivity and signs up a
 * new user. It then checks both what the screens show and what the server holds. The private
 * helpers build on each other: openHelp reaches a help row, editAuthInfo opens a row's change
 * screen, and changePassword walks both password steps. latestDialog waits until the newest dialog
 * is of the wanted type and showing. Screenshots are written under target along the way.
 */
package app.whoo.account

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.whoo.R
import app.whoo.host.click
import app.whoo.host.tap
import app.whoo.host.idleUntil
import app.whoo.host.launchMain
import app.whoo.host.logsIn
import app.whoo.host.openSettingsItem
import app.whoo.host.clickRow
import app.whoo.host.reaches
import app.whoo.host.restingList
import app.whoo.host.rowWith
import app.whoo.host.serverUser
import app.whoo.host.shot
import app.whoo.host.shownFragment
import app.whoo.host.signUpAndLogIn
import app.whoo.host.standIn
import app.whoo.host.standInServer
import app.whoo.host.writeScreen
import app.whoo.host.type
import app.whoo.ui.MainActivity
import app.whoo.ui.MainActivityViewModel
import app.whoo.ui.setting.help.SettingHelpPage
import app.whoo.ui.setting.help.confirm.AuthInfoConfirmPage
import com.google.gson.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** Log out, delete the account, change mail and password (settings, help), and the birthday (settings, account). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccountSettingsTest {

    @Test
    fun logOutLeavesForTheTopScreenWithoutTheSession() = standInServer().use {
        val activity = launchMain()
        signUpAndLogIn(activity, "grace")
        activity.openHelp(SettingHelpPage.SETTINGS_HELP_LOGOUT_ACCOUNT)
        val dialog = latestDialog<AlertDialog>()
        activity.writeScreen(File("target/screens/logout-dialog"))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).tap()
        assertTrue(activity.reaches(R.id.TopFragment))
        // ViewModelProvider on the activity returns the view model the activity already holds, so
        // this reads the app's own session state; a failure means no user remains.
        assertTrue(ViewModelProvider(activity)[MainActivityViewModel::class.java].currentUser().isFailure)
    }

    @Test
    fun deletedAccountIsGoneFromTheServer() = standInServer().use {
        val activity = launchMain()
        val me = signUpAndLogIn(activity, "heidi")
        activity.openHelp(SettingHelpPage.SETTINGS_HELP_DELETE_ACCOUNT)
        assertTrue(activity.reaches(R.id.SettingDeleteFragment))
        activity.writeScreen(File("target/screens/delete-account"))
        activity.click(R.id.delete)
        assertTrue(activity.reaches(R.id.TopFragment))
        // first is the status code: the old token now gets 401, and the old credentials no longer
        // log in.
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

        // The password is changed after the mail in the same session, and the log-in below uses
        // the new mail with the new password, so both changes must have been saved.
        activity.changePassword("secretivan2024", "freshivan2025")
        assertTrue(activity.reaches(R.id.AuthInfoConfirmFragment))
        assertTrue(logsIn("ivan.new@example.com", "freshivan2025"))
        // Back leaves the registration screen for help, past none of the change's sheets.
        (activity.shownFragment() as DialogFragment).dialog!!.onBackPressed()
        assertTrue(activity.reaches(R.id.SettingHelpFragment))
        activity.shot("help-after-auth-info-change")
    }

    @Test
    fun wrongCurrentPasswordIsRefused() = standInServer().use {
        val activity = launchMain()
        val me = signUpAndLogIn(activity, "judy")
        activity.openHelp(SettingHelpPage.SETTINGS_HELP_CONFIRM_REGISTRATION)
        activity.changePassword("notmypassword1", "freshjudy2025")
        // The error arrives as a framework android.app.AlertDialog, not the AppCompat one, so
        // latestDialog waits for that type.
        val message = latestDialog<android.app.AlertDialog>().findViewById<TextView>(android.R.id.message)!!
        assertEquals("The current password is incorrect.", message.text.toString())
        // The original credentials still work, so the refused change left the account as it was.
        assertTrue(logsIn(me.email, me.password))
    }

    @Test
    fun userChangesTheBirthday() = standInServer().use {
        val activity = launchMain()
        val me = signUpAndLogIn(activity, "kate")
        activity.openSettingsItem(R.string.settings_account)
        assertTrue(activity.reaches(R.id.AccountFragment))
        activity.shot("settings-account")
        activity.restingList().clickRow(R.id.text_title, activity.getString(R.string.settings_birthday_change))
        assertTrue(activity.reaches(R.id.AccountEditFragment))
        // The screen opens its date picker; the user picks the day and taps OK, then Done.
        val picker = latestDialog<DatePickerDialog>()
        // The picker's month is zero-based, so month index 6 is the seventh month; that is why the
        // server value below has 7 in the month place, without zero padding.
        picker.updateDate(1999, 6, 3)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).tap()
        idleUntil { !picker.isShowing }
        activity.shot("account-edit-birthday")
        activity.click(R.id.btn_done)
        // The save reaches the server asynchronously, so this polls the server's copy of the user
        // until the new value shows.
        idleUntil { me.serverUser()["birthday"] == JsonPrimitive("1999-7-3") }
        assertEquals(JsonPrimitive("1999-7-3"), me.serverUser()["birthday"])
        // The account row shows the date chosen, and the edit screen opens on it again.
        assertTrue(activity.reaches(R.id.AccountFragment))
        activity.restingList().rowWith(R.id.text_value, "1999-7-3")
        activity.shot("settings-account-birthday")
        activity.restingList().clickRow(R.id.text_title, activity.getString(R.string.settings_birthday_change))
        // Waits for a dialog other than the first picker, so latestDialog cannot return the old
        // instance.
        idleUntil { ShadowDialog.getLatestDialog() !== picker }
        val again = latestDialog<DatePickerDialog>().datePicker
        // Index 6 again: the string read back from the server is turned back into the zero-based
        // month.
        assertEquals(listOf(1999, 6, 3), listOf(again.year, again.month, again.dayOfMonth))
    }

    /** From the map: settings, help, then the help row [page], each by a tap on its row. */
    private fun MainActivity.openHelp(page: SettingHelpPage) {
        openSettingsItem(R.string.settings_help)
        assertTrue(reaches(R.id.SettingHelpFragment))
        writeScreen(File("target/screens/help"))
        restingList().clickRow(R.id.title, getString(page.title))
        // Only the registration page is checked for its landing screen here; callers check the
        // other pages.
        if (page == SettingHelpPage.SETTINGS_HELP_CONFIRM_REGISTRATION) assertTrue(reaches(R.id.AuthInfoConfirmFragment))
    }

    private fun MainActivity.editAuthInfo(page: AuthInfoConfirmPage) {
        shot("auth-info-confirm")
        restingList().clickRow(R.id.title, getString(page.title), R.id.btn_change)
        assertTrue(reaches(R.id.AuthInfoEditFragment))
        shot("auth-info-edit-" + page.name.lowercase())
    }

    /** On the registration screen: the password row, the current password, then the new one. */
    private fun MainActivity.changePassword(old: String, new: String) {
        editAuthInfo(AuthInfoConfirmPage.AUTH_INFO_CONFIRM_PASSWORD)
        // The step shown before Done is kept so that the wait below ends only once a different
        // fragment is shown; typing earlier would fill the current password's field again.
        val oldStep = shownFragment()
        type(R.id.edit_text, old)
        click(R.id.btn_done)
        idleUntil { shownFragment() !== oldStep }
        type(R.id.edit_text, new)
        click(R.id.btn_done)
    }

    private inline fun <reified T : Dialog> latestDialog(): T {
        // T is reified so the is-check works at run time; the dialog must be both of type T and
        // showing.
        idleUntil { ShadowDialog.getLatestDialog() is T && ShadowDialog.getLatestDialog().isShowing }
        return ShadowDialog.getLatestDialog() as T
    }
}
