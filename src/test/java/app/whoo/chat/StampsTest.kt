package app.whoo.chat

import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.whoo.api.response.StampSheetItem
import app.whoo.host.befriend
import app.whoo.host.createUser
import app.whoo.host.directRoomWith
import app.whoo.host.idleUntil
import app.whoo.host.launchMain
import app.whoo.host.messagesOf
import app.whoo.host.openRoomList
import app.whoo.host.say
import app.whoo.host.signUpAndLogIn
import app.whoo.host.standIn
import app.whoo.host.standInServer
import app.whoo.ui.stamp.StampViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 28: the stamp sheet of a friend (StampFragment from a map marker, through its activity-scoped StampViewModel)
 * sends a stamp, which reaches the friend as a push, and a What's up, which lands in their room; a second What's up
 * within two hours is refused without a call.
 */
@RunWith(RobolectricTestRunner::class)
class StampsTest {

    @Test
    fun stampAndWhatsUpReachTheFriendOnce() = standInServer().use {
        val kenta = createUser("kenta")
        val activity = launchMain()
        val me = signUpAndLogIn(activity, "aiko")
        befriend(me, kenta)
        val roomId = me.directRoomWith(kenta)
        kenta.say(roomId, "hi")
        val list = activity.openRoomList()
        idleUntil { !list.viewModel.items.value.isNullOrEmpty() }
        activity.onBackPressedDispatcher.onBackPressed()

        val stamps = ViewModelProvider(activity)[StampViewModel::class.java]
        val events = mutableListOf<StampViewModel.WhatsUpEvent>()
        stamps.whatsUpEvent.onEach { events += it }.launchIn(activity.lifecycleScope)
        stamps.fetchRoomMessage(kenta.user.id)
        stamps.load(false)
        idleUntil { stamps.selectedRoom.value != null && stamps.stampSheets.value != null }
        assertEquals(roomId, stamps.selectedRoom.value!!.roomId)

        val stamp = stamps.stampSheets.value!!.stampSheets.first().stamps.first()
        stamps.setStamp(StampSheetItem(0, 0, stamp.imageUrl, stamp.id, stamp.stampHash, 1, 0), ImageView(activity))
        fun pushes() = standIn("GET", "stand-in/pushes?user_id=${kenta.user.id}").second
        var received = ""
        idleUntil { pushes().also { received += it }.contains("\"stamp\"") }
        assertTrue(received, received.contains("\"stamp\""))

        stamps.whatsUp()
        idleUntil { stamps.getWhatsUp(roomId).getRemainingTimeSeconds() != null }
        stamps.whatsUp()
        idleUntil { events.isNotEmpty() }
        assertEquals(listOf(3, 0), kenta.messagesOf(roomId).map { it["message_type"].asInt })
        assertTrue(events.toString(), events.single() is StampViewModel.WhatsUpEvent.AlreadySent)
    }
}
