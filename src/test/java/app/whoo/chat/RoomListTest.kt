/*
 * Robolectric tests of the room list, each run inside standInServer().use so that server is closed
 * when the test body ends. Each test starts from friends(), which yields the activity and two
 * users, and prepares messages through the friend's own calls. It then drives the views and waits
 * with idleUntil before asserting on the rows or on what the server reports. Rows are read through
 * rowTexts(), which gives each row as a collection of its texts, so the checks test whole-text
 * membership within a row.
 */
package app.whoo.chat

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.whoo.R
import app.whoo.host.befriend
import app.whoo.host.clickWhenReady
import app.whoo.host.tap
import app.whoo.host.createUser
import app.whoo.host.directRoomWith
import app.whoo.host.friends
import app.whoo.host.idleUntil
import app.whoo.host.messagesOf
import app.whoo.host.openRoom
import app.whoo.host.openRoomList
import app.whoo.host.reaches
import app.whoo.host.rooms
import app.whoo.host.rowTexts
import app.whoo.host.say
import app.whoo.host.shown
import app.whoo.host.shot
import app.whoo.host.standInServer
import app.whoo.ui.MainActivity
import app.whoo.ui.message.MessageRoomListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The map's chat button opens the room list, which shows a friend's room with the last message and its
 * unread count; tapping the row opens that room, and the server then counts the message as read. Text or a picture
 * shared from another app opens the room list, whose send button puts it in the room. A search with no match says
 * so; the list's buttons close it and lead to adding friends.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RoomListTest {

    @Test
    fun roomListShowsTheFriendsMessageAndOpensTheRoom() = standInServer().use {
        // The destructuring takes the activity, the signed-in user and the friend.
        val (activity, me, kenta) = friends()
        val roomId = kenta.directRoomWith(me)
        kenta.say(roomId, "see you at eight")

        // The list is opened only after the friend's message exists, so the first load already
        // holds the room.
        val list = activity.openRoomList()
        val rows = list.requireView().findViewById<RecyclerView>(R.id.message_room_list)!!
        // Waits until some row contains the friend's display name, that is, until the list has
        // loaded from the server.
        idleUntil { rows.rowTexts().any { kenta.user.displayName in it } }
        activity.shot("room-list")
        // single() also fails if the list shows more than the one room.
        val row = rows.rowTexts().single()
        // Passes the row as the failure message, so a failing run shows what the row held.
        assertTrue(row.toString(), "see you at eight" in row && "1" in row)

        // Opens the room by tapping the row that holds the friend's name; the room's params must
        // carry the same id the server gave.
        val room = activity.openRoom(list, kenta.user.displayName)
        assertEquals(roomId, room.params.roomId)
        // The unread count is read back from the server, so this waits on the read that opening
        // the room triggers, not on the screen.
        idleUntil { me.rooms().single()["unread_count"].asInt == 0 }
        assertEquals(0, me.rooms().single()["unread_count"].asInt)
    }

    @Test
    fun textAndPictureSharedFromAnotherAppAreSentToThePickedRoom() = standInServer().use {
        // Same setup as the first test; the friend's message makes the room appear in the list
        // that the share opens.
        val (activity, me, kenta) = friends()
        val roomId = kenta.directRoomWith(me)
        kenta.say(roomId, "which song was it?")
        val picture = File(activity.cacheDir, "shared.jpeg")
        // An 8 by 8 bitmap compressed as a quality-90 JPEG into the cache dir; use closes the
        // stream so the file is complete before it is shared.
        picture.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }

        // Two shares, text then picture, each paired with its screenshot name; each pass builds a
        // fresh MainActivity from its intent.
        for ((share, name) in listOf(
            Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "https://example.com/song") to "room-list-share",
            Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(picture)) to "room-list-share-picture",
        )) {
            // setClass points the share intent at MainActivity, and setup() drives it through
            // create, start and resume before the checks.
            val shared = Robolectric.buildActivity(MainActivity::class.java, share.setClass(activity, MainActivity::class.java)).setup().get()
            assertTrue(shared.reaches(R.id.MessageRoomListFragment))
            val rows = shared.shown<MessageRoomListFragment>().requireView().findViewById<RecyclerView>(R.id.message_room_list)!!
            // Looks up the first row's send button on each call, since the row's views can change
            // between idle passes; null until a row exists.
            fun send() = rows.getChildAt(0)?.findViewById<View>(R.id.submit_send)
            idleUntil { send()?.visibility == View.VISIBLE }
            shared.shot(name)
            // The count before sending makes each wait relative, so the text and then the picture
            // each add exactly one message.
            val before = kenta.messagesOf(roomId).size
            send()!!.tap()
            idleUntil { kenta.messagesOf(roomId).size == before + 1 }
        }
        // messagesOf lists the newest first: with the friend's message, the text and then the
        // picture, the picture comes first and the text second.
        val (photo, text) = kenta.messagesOf(roomId)
        assertEquals("https://example.com/song", text["text_message"].asJsonObject["body"].asString)
        // The media path holds the sender's user id, showing the upload was made as the signed-in
        // user.
        assertTrue(photo.toString(), "message_medias/${me.user.id}/" in photo.getAsJsonArray("media_messages").single().asJsonObject["media"].asString)
    }

    @Test
    fun aSearchWithNoMatchSaysSoAndTheListClosesOrLeadsToAddingFriends() = standInServer().use {
        val (activity, me, kenta) = friends()
        kenta.say(kenta.directRoomWith(me), "see you at eight")
        val list = activity.openRoomList()
        val rows = list.requireView().findViewById<RecyclerView>(R.id.message_room_list)!!
        // The search waits for a loaded list, so an empty result comes from the search and not
        // from a list still loading.
        idleUntil { rows.rowTexts().isNotEmpty() }

        // A search for a name no room has, sent with the keyboard's enter key, says that nothing matches.
        val search = list.requireView().findViewById<EditText>(R.id.edit_text)!!
        search.setText("nobody")
        // Both the down and the up events of enter are dispatched, as a real key press sends them.
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) search.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_ENTER))
        val noMatch = list.requireView().findViewById<TextView>(R.id.search_empty_text)!!
        idleUntil { noMatch.isShown }
        activity.shot("room-list-no-match")
        // isShown alone would pass for a view with no size; the height check shows it was laid
        // out.
        assertTrue(noMatch.isShown && noMatch.height > 0)

        // The close button goes back to the map; the add button opens the QR screen that adds friends.
        list.requireView().findViewById<View>(R.id.close_button)!!.tap()
        assertTrue(activity.reaches(R.id.MapsFragment))
        // The list is opened again because the close button left it; clickWhenReady then taps its
        // add button.
        clickWhenReady(activity.openRoomList(), R.id.add_button)
        assertTrue(activity.reaches(R.id.QrFragment))
    }

    @Test
    fun aFriendsNewMessageMovesTheirRoomUpOnce() = standInServer().use {
        val (activity, me, kenta) = friends()
        // A second friend gives a second room, so the order of the two rows can be checked.
        val mika = createUser("mika")
        befriend(me, mika)
        val kentasRoom = kenta.directRoomWith(me)
        kenta.say(kentasRoom, "first")
        // Kenta's message gets an earlier second than mika's, so mika's room starts on top.
        Thread.sleep(1100) // the server's times are whole seconds
        mika.say(mika.directRoomWith(me), "second")

        val list = activity.openRoomList()
        val rows = list.requireView().findViewById<RecyclerView>(R.id.message_room_list)!!
        idleUntil { rows.rowTexts().size == 2 }
        // Waits past one more whole second so "again" is stamped later than mika's "second".
        Thread.sleep(1100)
        kenta.say(kentasRoom, "again")
        // Kenta's room rising to the first row shows the list reordered on the new message.
        idleUntil { rows.rowTexts().firstOrNull()?.any { "again" in it } == true }
        // A fixed two-second idle lets any late second update land before the order and row count
        // are checked.
        idleUntil(2000)
        // The view model's items must be exactly kenta's room then mika's, with no duplicate for
        // kenta.
        assertEquals(listOf(kenta.user.displayName, mika.user.displayName), list.viewModel.items.value!!.map { it.roomName })
        assertEquals(2, rows.rowTexts().size)
    }
}
