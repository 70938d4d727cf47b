package app.whoo.friends

import android.app.Activity
import android.app.AlertDialog
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.whoo.R
import app.whoo.host.clickWhenReady
import app.whoo.host.tap
import app.whoo.host.createUser
import app.whoo.host.idleUntil
import app.whoo.host.launchMain
import app.whoo.host.navController
import app.whoo.host.openFromSideMenu
import app.whoo.host.reaches
import app.whoo.host.requestedByIds
import app.whoo.host.shown
import app.whoo.host.signUpAndLogIn
import app.whoo.host.shot
import app.whoo.host.standInServer
import app.whoo.host.writeScreen
import app.whoo.ui.MainActivity
import app.whoo.ui.addfriend.AddFriendFragment
import app.whoo.ui.addfriend.RequestFriendFragment
import app.whoo.ui.qr.FriendQrViewModel
import app.whoo.ui.qr.QrFragment
import app.whoo.ui.qr.ShareFragment
import app.whoo.ui.qr.toShareQrCodeScreenState
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog

/**
 * One's own QR code and its share, and adding a friend by scanning theirs: a picture of it from the gallery,
 * which the add-friend screen scans. The scan screen's camera cannot run here: its tests hand the code's text over as
 * that screen does when it closes (FriendQrViewModel, the activity's).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AddFriendByQrTest {

    @Test
    fun scanningAFriendsQrPictureSendsTheFriendRequest() = standInServer().use {
        val friend = createUser("kenta")
        val activity = launchMain()
        val me = signUpAndLogIn(activity, "aiko")
        assertTrue(activity.openFromSideMenu(R.id.add_friend_button, R.id.addFriendFragment))

        // An all-white 600 by 600 bitmap holds no code, so this first pick must raise the
        // not-found alert, which is dismissed with its positive button before the real code is
        // tried.
        pickFromGallery(activity, Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) })
        idleUntil { activity.isShowingAlertDialog() }
        val message = ShadowAlertDialog.getLatestAlertDialog().findViewById<TextView>(android.R.id.message)!!.text
        assertEquals(activity.getString(R.string.qr_code_not_found), message.toString())
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).tap()

        // The friend's code as their QR screen draws it.
        val link = Result.success(friend.user).toShareQrCodeScreenState().getOrThrow().shareUrl
        // Encodes that link as a 600 by 600 QR bitmap and feeds it in through the same gallery
        // path as the blank picture.
        pickFromGallery(activity, BarcodeEncoder().encodeBitmap(link, BarcodeFormat.QR_CODE, 600, 600))
        assertTrue(activity.reaches(R.id.RequestFriendFragment))
        clickWhenReady(activity.shown<RequestFriendFragment>(), R.id.request_button)
        idleUntil { me.user.id in friend.requestedByIds() }
        assertEquals(listOf(me.user.id), friend.requestedByIds())
    }

    @Test
    fun scanningAFriendsQrSendsTheFriendRequest() = standInServer().use {
        val friend = createUser("kenta")
        val activity = launchMain()
        val me = signUpAndLogIn(activity, "aiko")

        val qr = openQr(activity)
        val name = qr.requireView().findViewById<TextView>(R.id.user_name)!!
        // The name fills in only after the profile loads, so it is compared once it is non-empty.
        idleUntil { name.text.isNotEmpty() }
        assertEquals(me.user.displayName, name.text.toString())
        activity.writeScreen(File("target/screens/qr"))
        // The expected share link is built from the signed-in user's username, in the same form
        // that the scan below uses for the friend.
        val link = "https://www.share.example/users/${me.user.username}"

        // Share (the user card) hands the link to LINE.
        clickWhenReady(qr, R.id.user_info)
        assertTrue(activity.reaches(R.id.ShareFragment))
        val share = activity.shown<ShareFragment>()
        idleUntil { share.requireView().findViewById<TextView>(R.id.user_name_to_share)!!.text.isNotEmpty() }
        activity.shot("share")
        clickWhenReady(share, R.id.line_button)
        // Robolectric records started activities instead of opening them; the next one is the
        // share intent, an ACTION_VIEW whose data carries the link as its text query parameter.
        val sent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, sent.action)
        assertEquals(link, Uri.parse(sent.dataString).getQueryParameter("text"))
        clickWhenReady(share, R.id.close_button)
        assertTrue(activity.reaches(R.id.QrFragment))

        // The URL is handed to the activity's view model in place of a camera scan, and this is
        // how the request screen is reached here.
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
        // After the alert, the QR screen is expected to leave the back stack; waiting on the
        // current destination avoids racing that navigation.
        idleUntil { activity.navController().currentDestination?.id != R.id.QrFragment }
        assertNotEquals(R.id.QrFragment, activity.navController().currentDestination?.id)
    }

    /** Add friend from the side menu, then its "my QR code" button. */
    private fun openQr(activity: MainActivity): QrFragment {
        assertTrue(activity.openFromSideMenu(R.id.add_friend_button, R.id.addFriendFragment))
        clickWhenReady(activity.shown<AddFriendFragment>(), R.id.my_qrcode_button)
        assertTrue(activity.reaches(R.id.QrFragment))
        return activity.shown()
    }

    /** The add-friend screen's image button, and [image] (a PNG in the device's pictures) picked in the gallery it opens. */
    private fun pickFromGallery(activity: MainActivity, image: Bitmap) {
        clickWhenReady(activity.shown<AddFriendFragment>(), R.id.add_by_image_button)
        // Inserting into the image store returns a content URI; the PNG is then written through
        // that URI at quality 100, which PNG ignores because it is lossless.
        val picked = activity.contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            ContentValues().apply { put(MediaStore.Images.Media.MIME_TYPE, "image/png") },
        )!!
        activity.contentResolver.openOutputStream(picked)!!.use { image.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The image button started an activity for result; answering RESULT_OK with the picked URI
        // as the data gives the picture back to the screen as a gallery would.
        val picker = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(picked))
    }

    /** What the scan screen does with a code it read: it closes and hands the text to the activity's model. */
    private fun scanned(activity: MainActivity, url: String) =
        ViewModelProvider(activity)[FriendQrViewModel::class.java].setDetectedFriendUrl(url)
}
