package app.whoo.host

import android.graphics.Bitmap
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.whoo.R
import app.whoo.ui.MainActivity
import app.whoo.ui.maps.MapsFragment
import app.whoo.ui.message.CameraActivity
import app.whoo.ui.message.MessageListFragment
import app.whoo.ui.message.MessageRoomListFragment
import app.whoo.ui.message.PreviewMediaDialogFragment
import app.whoo.ui.stamp.StampCameraPagerAdapter
import com.google.gson.JsonObject
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The direct room of this account and [friend] (made on first use); its id. */
fun SignedIn.directRoomWith(friend: SignedIn): Long =
    call("POST", "rooms", """{"room":{"add_user_ids":[${friend.user.id}]}}""").getAsJsonObject("room")["id"].asLong

/** Posts [text] to room [roomId] as this account. */
fun SignedIn.say(roomId: Long, text: String) {
    call("POST", "rooms/$roomId/messages", """{"message":{"body":"$text","uid":"${java.util.UUID.randomUUID()}"}}""")
}

/** Sends stamp 1 to room [roomId] as this account. */
fun SignedIn.sendStamp(roomId: Long) {
    call("POST", "rooms/$roomId/messages", """{"message":{"stamp_id":1,"uid":"${java.util.UUID.randomUUID()}"}}""")
}

/** Sends a picture (one the stand-in server draws) to room [roomId] as this account, in a form as the app does. */
fun SignedIn.sendPicture(roomId: Long) {
    val form = okhttp3.FormBody.Builder().add("message[uid]", java.util.UUID.randomUUID().toString())
        .add("message[media_messages][][media]", "http://localhost:8765/static/pictures/logo.png").add("message[media_messages][][media_type]", "0").build()
    val (code, _) = standIn("POST", "rooms/$roomId/messages", token, form = form)
    check(code in 200..299) { "the picture was refused: $code" }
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

/** Opens the chat room list with a tap on the map's chat button. */
fun FragmentActivity.openRoomList(): MessageRoomListFragment {
    clickWhenReady(shown<MapsFragment>(), R.id.chat_button)
    check(reaches(R.id.MessageRoomListFragment)) { "the room list did not open" }
    return shown()
}

/** Taps the row of the room list that shows [name]; answers the opened room. */
fun FragmentActivity.openRoom(list: MessageRoomListFragment, name: String): MessageListFragment {
    val rows = list.requireView().findViewById<RecyclerView>(R.id.message_room_list)!!
    idleUntil { rows.rowTexts().any { name in it } && list.viewModel.user != null }
    val row = rows.getChildAt(rows.rowTexts().indexOfFirst { name in it })!!
    row.findViewById<android.view.View>(R.id.container)!!.tap()
    check(reaches(R.id.MessageListFragment)) { "the room of $name did not open" }
    return shown()
}

/** The room of a friend as the user opened it from the room list, with the accounts and the room's id. */
data class FriendRoom(val activity: MainActivity, val me: SignedIn, val friend: SignedIn, val roomId: Long, val room: MessageListFragment)

/** aiko signed in with her friend kenta, whose direct room holds [first], sent by kenta (by aiko when [mine]); the room opened from the list. */
fun roomWithAFriend(first: String, mine: Boolean = false): FriendRoom {
    val (activity, me, friend) = friends()
    val roomId = friend.directRoomWith(me)
    (if (mine) me else friend).say(roomId, first)
    return FriendRoom(activity, me, friend, roomId, activity.openRoom(activity.openRoomList(), friend.user.displayName))
}

/** Two taps on the view, 100 ms apart, as a finger gives them through the window. */
fun View.doubleTap() = gesture(Step(MotionEvent.ACTION_DOWN), Step(MotionEvent.ACTION_UP, 50), Step(MotionEvent.ACTION_DOWN, 100), Step(MotionEvent.ACTION_UP, 50))

/** A finger held on the view past the long-press time, then lifted. */
fun View.longPress() = gesture(Step(MotionEvent.ACTION_DOWN), Step(MotionEvent.ACTION_UP, 1000))

/** A finger laid on the view's centre and drawn 96 dp to the right, then lifted. */
fun View.swipe() = (1..6).map { Step(MotionEvent.ACTION_MOVE, 16, it * 16 * resources.displayMetrics.density) }
    .let { gesture(Step(MotionEvent.ACTION_DOWN), *it.toTypedArray(), Step(MotionEvent.ACTION_UP, 16, it.last().dx)) }

/** A finger laid on the view's centre and drawn [dp] dp down (up when negative), then held still and lifted. */
fun View.drag(dp: Float) = (1..8).map { Step(MotionEvent.ACTION_MOVE, 16, dy = it * dp * resources.displayMetrics.density / 8) }
    .let { gesture(Step(MotionEvent.ACTION_DOWN), *it.toTypedArray(), Step(MotionEvent.ACTION_MOVE, 300, dy = it.last().dy), Step(MotionEvent.ACTION_UP, 16, dy = it.last().dy)) }

/** The views [id] of the list's rows that show now. */
fun RecyclerView.shownViews(id: Int): List<View> =
    (0 until childCount).mapNotNull { getChildAt(it).findViewById<View>(id) }.filter { it.visibility == View.VISIBLE }

/**
 * The room's camera button opens CameraActivity. Its camera gives no frames here, so the picture it would save (a
 * small JPEG written here) goes to the preview as its capture callback passes it on; the preview's upload button
 * ends the camera, and the room gets its result.
 */
fun FragmentActivity.takePicture(room: MessageListFragment) {
    val (intent, camera) = openCamera(room)
    val picture = File(cacheDir, "capture-${System.nanoTime()}.jpeg")
    picture.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
    PreviewMediaDialogFragment.showPhotoPreview(camera.supportFragmentManager, Uri.fromFile(picture), PreviewMediaDialogFragment.PreviewType.MediaSend)
    idleUntil { camera.supportFragmentManager.findFragmentByTag("PreviewMediaDialogFragment")?.view?.findViewById<View>(R.id.upload)?.isLaidOut == true }
    val preview = camera.supportFragmentManager.findFragmentByTag("PreviewMediaDialogFragment")!!
    preview.requireView().findViewById<View>(R.id.upload)!!.tap()
    check(camera.isFinishing) { "the camera did not hand the picture back" }
    shadowOf(this).receiveResult(intent, shadowOf(camera).resultCode, shadowOf(camera).resultIntent)
}

/** The room's camera button opens CameraActivity, which runs with the intent the room started; answers both. */
fun FragmentActivity.openCamera(room: MessageListFragment): Pair<android.content.Intent, CameraActivity> {
    val pager = room.requireView().findViewById<RecyclerView>(R.id.camera_switch_pager)!!
    fun button() = (0 until pager.childCount).map { pager.getChildViewHolder(pager.getChildAt(it)) }
        .filterIsInstance<StampCameraPagerAdapter.CameraViewHolder>().firstOrNull()
    idleUntil { button()?.itemView?.top == 0 && pager.scrollState == RecyclerView.SCROLL_STATE_IDLE } // the pager has slid its page into place
    button()!!.binding.image.tap()
    val started = shadowOf(this).nextStartedActivityForResult
    check(started.intent.component?.className == CameraActivity::class.java.name) { "the camera did not open" }
    return started.intent to Robolectric.buildActivity(CameraActivity::class.java, started.intent).setup().get()
}

/** Sends [data] (an action and its values) on the RoomChannel of the room [roomUid] over the websocket, as this account's app does. */
fun SignedIn.perform(roomUid: Long, data: JsonObject) {
    val identifier = JsonObject().apply {
        addProperty("channel", "RoomChannel")
        addProperty("uid", roomUid)
        addProperty("user_id", user.id)
    }.toString()
    val subscribed = CountDownLatch(1)
    val socket = OkHttpClient().newWebSocket(Request.Builder().url("ws://localhost:8765/cable").build(), object : WebSocketListener() {
        override fun onMessage(webSocket: WebSocket, text: String) {
            if ("confirm_subscription" in text) subscribed.countDown()
        }
    })
    fun send(command: String, data: String? = null) = socket.send(JsonObject().apply {
        addProperty("command", command)
        addProperty("identifier", identifier)
        if (data != null) addProperty("data", data)
    }.toString())
    send("subscribe")
    check(subscribed.await(5, TimeUnit.SECONDS)) { "RoomChannel refused the subscription" }
    send("message", data.toString())
    socket.close(1000, null)
}

/** The view [id] in the newest window (popup, dialog, sheet or the activity's) that has one. */
fun windowView(id: Int): View? {
    @Suppress("UNCHECKED_CAST")
    val windows = android.view.WindowManagerGlobal::class.java.getDeclaredField("mViews").apply { isAccessible = true }
        .get(android.view.WindowManagerGlobal.getInstance()) as List<View>
    return windows.reversed().firstNotNullOfOrNull { it.findViewById<View>(id)?.takeIf { v -> v.isShown } }
}

/** Taps the view [id] of the newest window that shows one, once it is there. */
fun clickInWindow(id: Int) {
    idleUntil { windowView(id) != null }
    windowView(id)!!.tap()
}

/** The room's stamp button opens the picker, where a double tap on the first stamp of the sheet sends it. */
fun sendStampFromPicker(room: MessageListFragment) {
    val button = room.binding.stamp
    idleUntil { button.isShown }
    button.tap()
    val pager = room.binding.stampPager
    fun stamp() = pager.findViewById<RecyclerView>(R.id.stamp_list)?.getChildAt(0)
    idleUntil { stamp()?.isShown == true && stamp()!!.width > 0 }
    stamp()!!.doubleTap()
}
