package app.whoo.chat

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.whoo.R
import app.whoo.host.call
import app.whoo.host.tap
import app.whoo.host.click
import app.whoo.host.clickRow
import app.whoo.host.directRoomWith
import app.whoo.host.friends
import app.whoo.host.idleUntil
import app.whoo.host.launchMain
import app.whoo.host.messagesOf
import app.whoo.host.openSettingsRow
import app.whoo.host.postLocation
import app.whoo.host.reaches
import app.whoo.host.rowTexts
import app.whoo.host.say
import app.whoo.host.shownFragment
import app.whoo.host.shownView
import app.whoo.host.shot
import app.whoo.host.signUpAndLogIn
import app.whoo.host.standIn
import app.whoo.host.standInServer
import app.whoo.host.tapMarkerOf
import app.whoo.host.writeScreen
import app.whoo.ui.maps.MapsFragment
import app.whoo.ui.stamp.StampCameraPagerAdapter
import app.whoo.ui.stamp.StampFragment
import app.whoo.ui.stamp.StampSheetFragment
import app.whoo.ui.stamp.WhatsUpViewDialogFragment
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File
import org.robolectric.shadows.ShadowToast

/**
 * The stamp screen of a friend, opened from the friend's marker on the map, sends a stamp tapped on its
 * sheet, which reaches the friend as a push, and a What's up, which lands in their room; a second What's up within
 * two hours is refused without a call, and the screen says when to try again. The account settings' stamp history lists
 * the sheets the user holds.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StampsTest {

    @Test
    fun stampAndWhatsUpReachTheFriendOnce() = standInServer().use {
        val (activity, me, kenta) = friends()
        kenta.postLocation(35.6581, 139.7017)
        val roomId = me.directRoomWith(kenta)
        kenta.say(roomId, "hi")

        // A tap on the friend's marker opens the stamp screen for that friend, which finds their room.
        assertTrue(activity.reaches(R.id.MapsFragment))
        val maps = activity.shownFragment() as MapsFragment
        maps.tapMarkerOf(kenta)
        idleUntil { maps.childFragmentManager.findFragmentById(R.id.bottom_sheet_fragment) is StampFragment }
        val sheet = maps.childFragmentManager.findFragmentById(R.id.bottom_sheet_fragment) as StampFragment
        val stamps = sheet.viewModel
        idleUntil { stamps.selectedRoom.value != null && stamps.stampSheets.value != null }
        assertEquals(roomId, stamps.selectedRoom.value!!.roomId)
        idleUntil(1000)
        activity.writeScreen(File("target/screens/stamp-from-map"))

        // A tap on a stamp of the sheet sends it.
        fun stampButton() = sheet.childFragmentManager.fragments.filterIsInstance<StampSheetFragment>().mapNotNull {
            it.view?.findViewById<RecyclerView>(R.id.rv_stamp)?.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.ib_stamp)
        }.firstOrNull { it.isShown }
        idleUntil { stampButton()?.hasOnClickListeners() == true }
        stampButton()!!.tap()
        fun pushes() = standIn("GET", "stand-in/pushes?user_id=${kenta.user.id}").second
        var received = ""
        idleUntil { pushes().also { received += it }.contains("\"stamp\"") }
        assertTrue(received, received.contains("\"stamp\""))

        // The What's up button of the camera pager sends one and shows its animation; a second tap is refused.
        val pager = sheet.requireView().findViewById<RecyclerView>(R.id.camera_switch_recycler_view)!!
        fun whatsUpButton() = (0 until pager.childCount).map { pager.getChildViewHolder(pager.getChildAt(it)) }
            .filterIsInstance<StampCameraPagerAdapter.WhatsUpViewHolder>().firstOrNull()?.itemView
        idleUntil { whatsUpButton()?.hasOnClickListeners() == true }
        whatsUpButton()!!.tap()
        idleUntil { sheet.childFragmentManager.findFragmentByTag("WhatsUpViewDialogFragment") != null }
        assertTrue(sheet.childFragmentManager.findFragmentByTag("WhatsUpViewDialogFragment") is WhatsUpViewDialogFragment)
        activity.writeScreen(File("target/screens/whats-up"))
        idleUntil { stamps.getWhatsUp(roomId).getRemainingTimeSeconds() != null }
        whatsUpButton()!!.tap()
        val tryLater = Regex(activity.getString(R.string.stamp_whats_up_error_toast_message, "\\d+"))
        idleUntil { ShadowToast.getTextOfLatestToast()?.matches(tryLater) == true }
        assertEquals(listOf(3, 0), kenta.messagesOf(roomId).map { it["message_type"].asInt })
        // The one What's up between them is counted on each one's page.
        assertEquals(1, kenta.call("GET", "users/${me.user.id}").getAsJsonObject("user")["whats_up_count"].asInt)
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().matches(tryLater))

        // The app started anew: the friend's sheet shows the What's up countdown, seconds and all.
        activity.finish()
        val again = launchMain()
        val map = again.shownFragment() as MapsFragment
        map.tapMarkerOf(kenta)
        idleUntil { (map.childFragmentManager.findFragmentById(R.id.bottom_sheet_fragment) as? StampFragment)?.viewModel?.selectedRoom?.value != null }
        again.shot("whats-up-countdown")
    }

    @Test
    fun stampHistoryListsTheSheetTheUserHolds() = standInServer().use {
        val activity = launchMain()
        val me = signUpAndLogIn(activity, "aiko")
        // The sheet is obtained as the app's billing repository does it: product 3 as a multipart form part.
        val obtain = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("product_id", "3").build()
        OkHttpClient().newCall(Request.Builder().url("http://localhost:8765/stamp_sheets/obtain").header("Authorization", "Bearer ${me.token}").post(obtain).build())
            .execute().use { check(it.isSuccessful) { "obtain answered ${it.code}" } }

        activity.openSettingsRow(R.string.settings_account)
        assertTrue(activity.reaches(R.id.AccountFragment))
        activity.shownView<RecyclerView>(R.id.recyclerView).clickRow(R.id.text_title, activity.getString(R.string.settings_stamp))
        assertTrue(activity.reaches(R.id.StampHistoryFragment))
        val rows = activity.shownView<RecyclerView>(R.id.recyclerView)
        idleUntil { rows.rowTexts().isNotEmpty() }
        idleUntil(1000) // the sheet slides up
        activity.writeScreen(File("target/screens/stamp-history"))
        assertEquals(listOf("Greetings"), rows.rowTexts().map { it.first() })
    }
}
