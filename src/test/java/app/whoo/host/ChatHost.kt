package app.whoo.host

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.whoo.R
import app.whoo.ui.maps.MapsFragment
import app.whoo.ui.message.MessageListFragment
import app.whoo.ui.message.MessageRoomListFragment
import com.google.gson.JsonObject

/** The direct room of this account and [friend] (made on first use); its id. */
fun SignedIn.directRoomWith(friend: SignedIn): Long =
    call("POST", "rooms", """{"room":{"add_user_ids":[${friend.user.id}]}}""").getAsJsonObject("room")["id"].asLong

/** Posts [text] to room [roomId] as this account. */
fun SignedIn.say(roomId: Long, text: String) {
    call("POST", "rooms/$roomId/messages", """{"message":{"body":"$text","uid":"${java.util.UUID.randomUUID()}"}}""")
}

/** The messages of room [roomId] as this account reads them, newest first. */
fun SignedIn.messagesOf(roomId: Long): List<JsonObject> =
    call("GET", "rooms/$roomId/messages").getAsJsonArray("messages").map { it.asJsonObject }

/** The rooms this account sees. */
fun SignedIn.rooms(): List<JsonObject> = call("GET", "rooms").getAsJsonArray("rooms").map { it.asJsonObject }

/** The texts every row of a list shows. */
fun RecyclerView.rowTexts(): List<List<String>> = (0 until childCount).map { i ->
    val texts = mutableListOf<String>()
    fun walk(v: android.view.View) {
        if (v.visibility != android.view.View.VISIBLE) return
        if (v is TextView && v.text.isNotEmpty()) texts += v.text.toString()
        if (v is android.view.ViewGroup) for (c in 0 until v.childCount) walk(v.getChildAt(c))
    }
    walk(getChildAt(i))
    texts
}

/** Opens the chat room list as the map's chat button does. */
fun FragmentActivity.openRoomList(): MessageRoomListFragment {
    shown<MapsFragment>().onChatButtonClick()
    check(reaches(R.id.MessageRoomListFragment)) { "the room list did not open" }
    return shown()
}

/** Taps the row of the room list that shows [name]; answers the opened room. */
fun FragmentActivity.openRoom(list: MessageRoomListFragment, name: String): MessageListFragment {
    val rows = list.requireView().findViewById<RecyclerView>(R.id.message_room_list)!!
    idleUntil { rows.rowTexts().any { name in it } && list.viewModel.user != null }
    val row = rows.getChildAt(rows.rowTexts().indexOfFirst { name in it })!!
    check(row.findViewById<android.view.View>(R.id.container)!!.performClick())
    check(reaches(R.id.MessageListFragment)) { "the room of $name did not open" }
    return shown()
}
