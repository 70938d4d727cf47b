package app.whoo.friends

import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.whoo.R
import app.whoo.host.clickWhenReady
import app.whoo.host.createUser
import app.whoo.host.idleUntil
import app.whoo.host.launchMain
import app.whoo.host.navController
import app.whoo.host.openFromSideMenu
import app.whoo.host.reaches
import app.whoo.host.requestedByIds
import app.whoo.host.shown
import app.whoo.host.signUpAndLogIn
import app.whoo.host.standInServer
import app.whoo.model.LoadState
import app.whoo.ui.MainActivity
import app.whoo.ui.addfriend.AddFriendFragment
import app.whoo.ui.addfriend.RequestFriendFragment
import app.whoo.ui.addfriend.RequestFriendFragmentArgs
import app.whoo.ui.qr.FriendQrViewModel
import app.whoo.ui.qr.QrFragment
import app.whoo.ui.qr.QrViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog

/**
 * Job 20: one's own QR code, and adding a friend by scanning theirs. The camera and its scanner cannot run here:
 * the tests hand the code's text over as the scan screen does when it closes (FriendQrViewModel, the activity's).
 */
@RunWith(RobolectricTestRunner::class)
class AddFriendByQrTest {

    @Test
    fun scanningAFriendsQrSendsTheFriendRequest() = standInServer().use {
        val friend = createUser("kenta")
        val activity = launchMain()
        val me = signUpAndLogIn(activity, "aiko")

        val qr = openQr(activity)
        val state = ViewModelProvider(qr)[QrViewModel::class.java].uiState
        idleUntil { state.value is LoadState.Loaded }
        assertEquals("https://www.share.example/users/${me.user.username}", (state.value as LoadState.Loaded).value.shareUrl)

        scanned(activity, "https://www.share.example/users/${friend.user.username}")
        assertTrue(activity.reaches(R.id.RequestFriendFragment))
        clickWhenReady(activity.shown<RequestFriendFragment>(), R.id.request_button)
        idleUntil { me.user.id in friend.requestedByIds() }
        assertEquals(listOf(me.user.id), friend.requestedByIds())
    }

    @Test
    fun aQrOfNoUserSaysSoAndClosesTheQrScreen() = standInServer().use {
        val activity = launchMain()
        signUpAndLogIn(activity, "aiko")

        openQr(activity)
        scanned(activity, "https://www.share.example/users/nobody_here")
        idleUntil { activity.isShowingAlertDialog() }
        val message = ShadowAlertDialog.getLatestAlertDialog().findViewById<TextView>(android.R.id.message)!!.text
        assertEquals(activity.getString(R.string.user_not_found), message.toString())
        idleUntil { activity.navController().currentDestination?.id != R.id.QrFragment }
        assertNotEquals(R.id.QrFragment, activity.navController().currentDestination?.id)
    }

    @Test
    fun theAddFriendScreenTakesTheAppsOwnQrCodes() = standInServer().use {
        val friend = createUser("kenta")
        val activity = launchMain()
        signUpAndLogIn(activity, "aiko")

        assertTrue(activity.openFromSideMenu(R.id.add_friend_button, R.id.addFriendFragment))
        scanned(activity, "https://www.share.example/users/${friend.user.username}")

        assertTrue(activity.reaches(R.id.RequestFriendFragment))
        assertEquals(friend.user.id, RequestFriendFragmentArgs.fromBundle(activity.shown<RequestFriendFragment>().requireArguments()).user.id)
    }

    /** Add friend from the side menu, then its "my QR code" button. */
    private fun openQr(activity: MainActivity): QrFragment {
        assertTrue(activity.openFromSideMenu(R.id.add_friend_button, R.id.addFriendFragment))
        clickWhenReady(activity.shown<AddFriendFragment>(), R.id.my_qrcode_button)
        assertTrue(activity.reaches(R.id.QrFragment))
        return activity.shown()
    }

    /** What the scan screen does with a code it read: it closes and hands the text to the activity's model. */
    private fun scanned(activity: MainActivity, url: String) =
        ViewModelProvider(activity)[FriendQrViewModel::class.java].setDetectedFriendUrl(url)
}
