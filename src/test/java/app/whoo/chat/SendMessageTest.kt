/*
 * Robolectric tests of a chat room: each test gets an activity, the user and a friend (often with
 * an open room from roomWithAFriend), acts on the room's views, and checks the result by reading
 * the room back through the friend's calls to the server, newest message first. The waits use
 * idleUntil, either on a condition or for a fixed number of milliseconds, and rows are found anew
 * on each check because the list rebinds its views. For the camera test, putPictureOnTheDevice
 * must run before the camera screen opens: it sets DevicePictures.file and only then registers
 * that provider, whose openFile reads the file. aBackCamera registers one camera and one video
 * encoder with Robolectric's services before the camera screen starts.
 */
package app.whoo.chat

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.graphics.ImageFormat
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.util.Size
import android.database.Cursor
import android.database.MatrixCursor
import android.os.ParcelFileDescriptor
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewConfiguration
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.whoo.R
import app.whoo.host.call
import app.whoo.host.tap
import app.whoo.host.clickInWindow
import app.whoo.host.click
import app.whoo.host.directRoomWith
import app.whoo.host.doubleTap
import app.whoo.host.drag
import app.whoo.host.friends
import app.whoo.host.idleUntil
import app.whoo.host.longPress
import app.whoo.host.messagesOf
import app.whoo.host.openCamera
import app.whoo.host.openRoom
import app.whoo.host.openRoomList
import app.whoo.host.perform
import app.whoo.host.roomWithAFriend
import app.whoo.host.rooms
import app.whoo.host.rowTexts
import app.whoo.host.say
import app.whoo.host.sendPicture
import app.whoo.host.sendStamp
import app.whoo.host.sendStampFromPicker
import app.whoo.host.ShadowEglDriver
import app.whoo.host.ShadowGlDriver
import app.whoo.host.shownView
import app.whoo.host.shownViews
import app.whoo.host.standIn
import app.whoo.host.standInServer
import app.whoo.host.swipe
import app.whoo.host.takePicture
import app.whoo.host.type
import app.whoo.host.windowView
import app.whoo.host.writeScreen
import app.whoo.host.shot
import app.whoo.ui.message.MessageListAdapter
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowMediaCodecList
import org.robolectric.shadows.StreamConfigurationMapBuilder
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * In a friend's room the user types and sends a text, replies to the friend's message with a stamp and
 * reacts to it; the friend reads all three from the server. A photo from the camera whose upload fails is sent
 * again from its row, and one still uploading is called off; the friend's typing and reading reach the room over
 * the websocket. A double tap on the friend's message reacts with the default stamp.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SendMessageTest {

    @Test
    @Config(qualifiers = "ja-rJP")
    fun textReplyStampAndReactionReachTheFriend() = standInServer().use {
        // The destructuring yields the activity, the user, the friend, the room id and the open
        // room fragment, with the friend's message "lunch?" already in it.
        val (activity, me, kenta, roomId, room) = roomWithAFriend("lunch?")
        // The id of "lunch?" is kept to match against the reply's reply_message_id and to find its
        // reactions.
        val lunch = kenta.messagesOf(roomId).single()["id"].asLong

        activity.type(R.id.edit_text, "on my way")
        // The submit button is clicked only once the view model shows it, since typing is what
        // turns it on.
        idleUntil { room.viewModel.submitButtonVisibility.value }
        activity.click(R.id.submit)
        idleUntil { kenta.messagesOf(roomId).size == 2 }
        // first() is the newest message, so it is the text just sent.
        assertEquals("on my way", kenta.messagesOf(roomId).first()["text_message"].asJsonObject["body"].asString)

        // A long press on the friend's message offers a reply, which the reply header's close cancels; a swipe on the
        // message starts it again, and the stamp picker then sends a stamp as the reply.
        val rows = room.requireView().findViewById<RecyclerView>(R.id.message_list)!!
        // Matches the exact text of a message row; it returns null while the row is off screen or
        // not yet bound.
        fun lunchRow() = rows.shownViews(R.id.message).firstOrNull { (it as TextView).text.toString() == "lunch?" }
        idleUntil { lunchRow() != null }
        // The long press opens a popup in its own window, so clickInWindow and not the room's
        // views reaches its reply button.
        lunchRow()!!.longPress()
        clickInWindow(R.id.reply)
        val header = room.binding.layoutMessageReplyHeader
        idleUntil { header.root.isShown }
        header.imageClose.tap()
        // The header hiding after the close tap shows the reply was cancelled before the swipe
        // starts it again.
        idleUntil { !header.root.isShown }
        assertFalse(header.root.isShown)
        lunchRow()!!.swipe()
        idleUntil { header.root.isShown }
        activity.shot("room-replying")
        sendStampFromPicker(room)
        activity.writeScreen(File("target/screens/stamp-picker"))
        // Three messages: "lunch?", "on my way" and the stamp reply.
        idleUntil { kenta.messagesOf(roomId).size == 3 }
        val stamp = kenta.messagesOf(roomId).first()
        // The newest message must be of type 4 with stamp id 1 and point back to "lunch?".
        assertEquals(4, stamp["message_type"].asInt)
        assertEquals(1L, stamp["stamp_message"].asJsonObject["id"].asLong)
        assertEquals(lunch, stamp["reply_message_id"].asLong)

        // The popup's add button opens the reaction picker, whose lists offer every reaction.
        lunchRow()!!.longPress()
        activity.writeScreen(File("target/screens/reaction-popup"))
        clickInWindow(R.id.add)
        // The reaction picker is in another window too; the wait holds until its list has at least
        // one child.
        idleUntil { windowView(R.id.people_list)?.let { (it as RecyclerView).childCount > 0 } == true }
        activity.writeScreen(File("target/screens/reaction-picker"))
        val people = windowView(R.id.people_list) as RecyclerView
        // Taps the image of the picker's first item.
        people.getChildAt(0).findViewById<View>(R.id.image)!!.tap()
        // The reply is now newer than "lunch?", so the reactions are found by the message's id
        // rather than by position.
        fun reactions() = kenta.messagesOf(roomId).single { it["id"].asLong == lunch }.getAsJsonArray("message_reactions")
        idleUntil { reactions().size() == 1 }
        // Exactly one reaction, by the user with stamp id 1001.
        assertEquals(me.user.id to 1001L, reactions().single().asJsonObject.let { it["user_id"].asLong to it["stamp_id"].asLong })
    }

    @Test
    fun longPressAfterScrollingTheRoomOpensThePopup() = standInServer().use {
        val (activity, me, kenta) = friends()
        val roomId = kenta.directRoomWith(me)
        (1..30).forEach { kenta.say(roomId, "message $it") }
        val room = activity.openRoom(activity.openRoomList(), kenta.user.displayName)
        val rows = room.requireView().findViewById<RecyclerView>(R.id.message_list)!!
        fun shown(text: String) = rows.shownViews(R.id.message).firstOrNull { (it as TextView).text.toString() == text }
        fun resting() = rows.scrollState == RecyclerView.SCROLL_STATE_IDLE
        // Waits for the newest message and a resting list, so the drags start from the bottom of
        // the room.
        idleUntil { shown("message 30") != null && resting() }

        // Scrolled back two and a half rows and down again, the rows that left come back as the list kept them.
        val rowsAndSlop = (2.5f * rows.getChildAt(rows.childCount / 2).height + ViewConfiguration.get(activity).scaledTouchSlop) / rows.resources.displayMetrics.density
        rows.drag(rowsAndSlop)
        // The second-newest message leaving the screen shows the first drag scrolled the list.
        idleUntil { shown("message 29") == null && resting() }
        assertNull(shown("message 29"))
        rows.drag(-rowsAndSlop)
        idleUntil { shown("message 29") != null && resting() }
        // The long press goes to the row brought back by the second drag, so its popup must work
        // after the row was rebound.
        shown("message 29")!!.longPress()
        idleUntil { windowView(R.id.other_actions) != null }
        assertNotNull(windowView(R.id.other_actions))
    }

    @Test
    fun tapOnOnesOwnStampOpensNothingAndALongPressOpensThePopup() = standInServer().use {
        val (activity, me, kenta) = friends()
        // The stamp is sent by the user, so in the room it is the user's own.
        me.sendStamp(me.directRoomWith(kenta))
        val room = activity.openRoom(activity.openRoomList(), kenta.user.displayName)
        val rows = room.requireView().findViewById<RecyclerView>(R.id.message_list)!!
        idleUntil { rows.shownViews(R.id.stamp).isNotEmpty() }

        // A tap on one's own stamp is expected to open no popup; the two-second idle gives one
        // time to appear before checking it didn't.
        rows.shownViews(R.id.stamp).single().tap()
        idleUntil(2000)
        assertNull(windowView(R.id.other_actions))
        rows.shownViews(R.id.stamp).single().longPress()
        idleUntil { windowView(R.id.other_actions) != null }
        assertNotNull(windowView(R.id.other_actions))
    }

    @Test
    fun swipeOnAFriendsStampAndOnOnesOwnPictureStartsAReply() = standInServer().use {
        val (activity, me, kenta) = friends()
        val roomId = kenta.directRoomWith(me)
        // The friend sends a picture and then a stamp, so the stamp is the newest message and its
        // id is first().
        kenta.sendPicture(roomId)
        kenta.sendStamp(roomId)
        val stamp = kenta.messagesOf(roomId).first()["id"].asLong
        val room = activity.openRoom(activity.openRoomList(), kenta.user.displayName)
        val rows = room.requireView().findViewById<RecyclerView>(R.id.message_list)!!
        val header = room.binding.layoutMessageReplyHeader
        // Waits for the reply header, types and sends the text, waits until that text is the
        // newest message, and returns the id that message replies to.
        fun replyWith(text: String): Long {
            idleUntil { header.root.isShown }
            activity.type(R.id.edit_text, text)
            idleUntil { room.viewModel.submitButtonVisibility.value }
            activity.click(R.id.submit)
            idleUntil { kenta.messagesOf(roomId).first()["text_message"].asJsonObject["body"].asString == text }
            return kenta.messagesOf(roomId).first()["reply_message_id"].asLong
        }
        // Returns the first view holder on screen of the given class, or null if none is bound.
        fun <T> shown(type: Class<T>) = (0 until rows.childCount).map { rows.getChildViewHolder(rows.getChildAt(it)) }.filterIsInstance(type).firstOrNull()
        // The friend's picture and stamp must both be on screen before the stamp is swiped.
        idleUntil { shown(MessageListAdapter.ViewHolder.OtherMediaViewHolder::class.java) != null && rows.shownViews(R.id.stamp).isNotEmpty() }
        rows.shownViews(R.id.stamp).single().swipe()
        assertEquals(stamp, replyWith("cute"))
        idleUntil { shown(MessageListAdapter.ViewHolder.OtherMediaViewHolder::class.java) != null }
        activity.shot("room-stamp-reply")

        // Four messages are then expected: the friend's picture and stamp, "cute" and the user's
        // picture.
        activity.takePicture(room)
        fun myPicture() = shown(MessageListAdapter.ViewHolder.MyMediaViewHolder::class.java)?.binding?.image
        // The swipe waits for the user's picture to be on screen, its upload panel gone and the
        // list at rest, so it lands on a row that is not moving.
        idleUntil { kenta.messagesOf(roomId).size == 4 && myPicture()?.isShown == true && rows.shownViews(R.id.uploading_panel).isEmpty() && rows.scrollState == RecyclerView.SCROLL_STATE_IDLE }
        val picture = kenta.messagesOf(roomId).first()["id"].asLong
        // The newest message is the user's picture, so its id is what the reply must point to.
        myPicture()!!.swipe()
        assertEquals(picture, replyWith("this one"))
        activity.shot("room-picture-reply")
    }

    @Test
    fun failedPhotoUploadIsRetriedAndAnUploadInProgressCancelled() = standInServer().use {
        val (activity, me, kenta, roomId, room) = roomWithAFriend("send me the map")
        val rows = room.requireView().findViewById<RecyclerView>(R.id.message_list)!!

        // With uploads set by fail=1, the photo's row shows its error panel, whose tap sends it
        // again.
        standIn("POST", "stand-in/uploads?fail=1")
        activity.takePicture(room)
        idleUntil { rows.shownViews(R.id.error_panel).isNotEmpty() && rows.scrollState == RecyclerView.SCROLL_STATE_IDLE }
        rows.shownViews(R.id.error_panel).single().tap()
        fun settled() = rows.shownViews(R.id.uploading_panel).isEmpty() && rows.shownViews(R.id.error_panel).isEmpty()
        // Settled means no row has an uploading or error panel; two messages are the friend's and
        // the retried photo.
        idleUntil { kenta.messagesOf(roomId).size == 2 && settled() }
        assertTrue(settled())
        val photo = kenta.messagesOf(roomId).first()
        // The retried photo reaches the friend as type 1 with a media path under the user's id.
        assertEquals(1, photo["message_type"].asInt)
        assertTrue(photo.toString(), "message_medias/${me.user.id}/" in photo.getAsJsonArray("media_messages").single().asJsonObject["media"].asString)

        // With the upload delayed by delay_ms=3000, the uploading panel stays long enough to be
        // tapped.
        standIn("POST", "stand-in/uploads?delay_ms=3000")
        activity.takePicture(room)
        idleUntil { rows.shownViews(R.id.uploading_panel).isNotEmpty() && rows.scrollState == RecyclerView.SCROLL_STATE_IDLE }
        rows.shownViews(R.id.uploading_panel).single().tap()
        // Waiting 4000 ms, longer than the 3000 ms delay, gives an upload that was not cancelled
        // time to arrive, so the count of two shows it was cancelled.
        idleUntil(4000)
        assertEquals(2, kenta.messagesOf(roomId).size)
        assertTrue(settled())
    }

    @Test
    @Config(shadows = [ShadowGlDriver::class, ShadowEglDriver::class])
    fun cameraOpensAndItsAlbumSendsAPictureOnTheDevice() = standInServer().use {
        val (activity, me, kenta, roomId, room) = roomWithAFriend("send me the map")
        val picture = putPictureOnTheDevice(activity)
        aBackCamera(activity)
        // The permissions are granted up front, so the camera screen hides its permission panel.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)

        // The room's camera button opens the camera screen, which starts its camera (no frames come here).
        val (intent, camera) = activity.openCamera(room)
        // A fixed idle, since no frame arrives to wait on.
        idleUntil(2000)
        camera.writeScreen(File("target/screens/camera"))
        assertEquals(View.GONE, camera.findViewById<View>(R.id.permission_panel)!!.visibility)

        // Its album button opens the album sheet, which lists the device's picture; the preview sends it.
        camera.findViewById<View>(R.id.album)!!.tap()
        // The album sheet is found by its tag on the camera's fragment manager.
        fun album() = camera.supportFragmentManager.findFragmentByTag("AlbumBottomSheetDialogFragment")
        // A lambda, so each call finds the list anew as the sheet builds it.
        val media = { album()?.view?.findViewById<RecyclerView>(R.id.media_list) }
        idleUntil { media()?.getChildAt(0)?.isShown == true }
        camera.writeScreen(File("target/screens/album"))
        // One row, matching the one image row that DevicePictures reports.
        assertEquals(1, media()!!.childCount)
        media()!!.getChildAt(0).tap()
        // The preview is a child of the album sheet, so it is looked up on that sheet's own
        // fragment manager.
        fun preview() = album()!!.childFragmentManager.findFragmentByTag("PreviewMediaDialogFragment")
        idleUntil { preview()?.view?.findViewById<View>(R.id.upload)?.isShown == true }
        camera.shot("preview")
        assertFalse(preview()!!.requireView().findViewById<View>(R.id.whats_up_count)!!.isShown)
        preview()!!.requireView().findViewById<View>(R.id.upload)!!.tap()
        // A finishing camera means it set its result; without it there is no result to hand back.
        check(camera.isFinishing) { "the camera did not hand the picture back" }
        // Delivers the camera's result code and intent to the room's activity as the answer to the
        // intent it started.
        shadowOf(activity).receiveResult(intent, shadowOf(camera).resultCode, shadowOf(camera).resultIntent)
        idleUntil { kenta.messagesOf(roomId).size == 2 }
        val photo = kenta.messagesOf(roomId).first()
        assertEquals(1, photo["message_type"].asInt)
        // The sent message carries the user's media path; the failure message shows the device
        // picture's uri.
        assertTrue(picture.toString(), "message_medias/${me.user.id}/" in photo.getAsJsonArray("media_messages").single().asJsonObject["media"].asString)
    }

    /** A JPEG in the device's pictures, as the media store lists it (a row and its bytes); its uri. */
    private fun putPictureOnTheDevice(activity: android.app.Activity): Uri {
        // An 8 by 8 JPEG at quality 90 in the cache dir is the picture's bytes.
        val file = File(activity.cacheDir, "map.jpeg")
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // Set before the provider is registered, since openFile reads this field and it throws
        // while unset.
        DevicePictures.file = file
        // Registering under MediaStore.AUTHORITY sends the app's media store queries and opens to
        // DevicePictures.
        Robolectric.setupContentProvider(DevicePictures::class.java, MediaStore.AUTHORITY)
        // The uri ends in 1, the id that DevicePictures gives its one image row.
        return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1")
    }

    /** The device's back camera, which Robolectric's camera service opens (it gives no frames), and its video encoder. */
    private fun aBackCamera(context: Context) {
        // Characteristics for a back-facing camera with sensor orientation 90, realtime
        // timestamps, limited hardware level and backward-compatible capability.
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).apply {
            set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
            set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
            set(CameraCharacteristics.SENSOR_INFO_TIMESTAMP_SOURCE, CameraCharacteristics.SENSOR_INFO_TIMESTAMP_SOURCE_REALTIME)
            set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED)
            set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES, intArrayOf(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE))
            // its sizes in the camera's internal formats: blob (JPEG), its own (preview) and YUV
            set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder().apply {
                // Each of the three formats gets all six sizes, 18 output sizes in all.
                for (format in listOf(0x21, 0x22, ImageFormat.YUV_420_888)) {
                    for (size in listOf(Size(1920, 1080), Size(1440, 1080), Size(1280, 720), Size(720, 480), Size(640, 480), Size(320, 240))) addOutputSize(format, size)
                }
            }.build())
        }
        // Adds the camera to Robolectric's camera manager under id "0".
        shadowOf(context.getSystemService(CameraManager::class.java)).addCamera("0", characteristics)
        // Adds one encoder to the codec list: AVC at 1280 by 720, taking input from a surface.
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("video.avc.encoder").setIsEncoder(true)
            .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setIsEncoder(true)
                .setMediaFormat(MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1280, 720))
                .setColorFormats(intArrayOf(MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface)).build())
            .build())
    }

    /** The device's media store with one picture (id 1) and no videos. */
    class DevicePictures : ContentProvider() {
        /**
         * Returning true marks the provider as loaded.
         */
        override fun onCreate() = true
        /**
         * The cursor has the requested columns, or only _ID when no projection is given; it gets a
         * row only for image uris, so a query for videos comes back empty.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?): Cursor =
            MatrixCursor(projection ?: arrayOf(MediaStore.MediaColumns._ID)).apply {
                // In the row, _ID and BUCKET_ID are 1, DATE_ADDED is the current time in seconds,
                // and every other column is "Camera".
                if ("images" in uri.pathSegments) addRow(projection!!.map { if (it == MediaStore.MediaColumns._ID || it == MediaStore.MediaColumns.BUCKET_ID) 1L else if (it == MediaStore.MediaColumns.DATE_ADDED) System.currentTimeMillis() / 1000 else "Camera" })
            }
        /**
         * Every uri opens the same file, read-only.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        override fun getType(uri: Uri) = "image/jpeg"
        /**
         * Writes change nothing: insert returns null, and delete and update report 0 rows.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

        companion object {
            /**
             * Shared by every instance, since the provider is built by Robolectric and not by the
             * test.
             */
            lateinit var file: File
        }
    }

    @Test
    fun friendsTypingAndReadingArriveOverTheWebsocket() = standInServer().use {
        // With mine = true the room's first message is the user's, so the friend's read can mark
        // it.
        val (activity, _, kenta, roomId, room) = roomWithAFriend("are you near the station?", mine = true)
        val rows = room.requireView().findViewById<RecyclerView>(R.id.message_list)!!
        idleUntil { rows.rowTexts().any { "are you near the station?" in it } }

        // The friend performs a "received" action in the "typing" state on the room's uid; it
        // reaches the room over the websocket.
        kenta.perform(kenta.rooms().single()["uid"].asLong, JsonObject().apply {
            addProperty("action", "received")
            addProperty("state", "typing")
            addProperty("uid", kenta.user.uid)
            addProperty("text", "y")
        })
        val status = activity.shownView<TextView>(R.id.user_status)
        // The friend's status line shows the message_input string while they type.
        idleUntil { status.text.toString() == activity.getString(R.string.message_input) }
        assertEquals(activity.getString(R.string.message_input), status.text.toString())

        // No read mark before the friend has read anything.
        assertTrue(rows.shownViews(R.id.read_mark).isEmpty())
        Thread.sleep(1100) // the server's times are whole seconds: the friend reads after the message's second
        // The friend fetching the room's messages is the read that the room then shows.
        kenta.messagesOf(roomId)
        idleUntil { rows.shownViews(R.id.read_mark).isNotEmpty() }
        // Exactly one read mark, on the one message.
        assertEquals(1, rows.shownViews(R.id.read_mark).size)
    }

    @Test
    fun theScrollButtonBringsBackTheNewestMessage() = standInServer().use {
        val (activity, me, kenta) = friends()
        val roomId = kenta.directRoomWith(me)
        for (i in 1..30) kenta.say(roomId, "message $i")
        val room = activity.openRoom(activity.openRoomList(), kenta.user.displayName)
        val rows = room.binding.messageList
        // getGlobalVisibleRect is false for a row that is bound but off screen, so only a message
        // that can be seen counts.
        fun newestShows() = rows.shownViews(R.id.message).any { (it as TextView).text.toString() == "message 30" && it.getGlobalVisibleRect(Rect()) }
        // Starts from the newest message on screen and the list at rest.
        idleUntil { newestShows() && rows.scrollState == RecyclerView.SCROLL_STATE_IDLE }

        // Scrolled up by a drag, the newest message leaves the screen and the button shows; its tap brings it back.
        rows.drag(300f)
        idleUntil { rows.scrollState == RecyclerView.SCROLL_STATE_IDLE }
        assertFalse(newestShows())
        activity.shot("room-scroll-button")
        room.binding.scrollButton.tap()
        // The button hides once the newest message is back on screen.
        idleUntil { newestShows() && !room.binding.scrollButton.isShown }
        assertTrue(newestShows())
        assertFalse(room.binding.scrollButton.isShown)
    }

    @Test
    fun doubleTapOnAFriendsMessageReactsWithTheDefaultStamp() = standInServer().use {
        val (_, me, kenta, roomId, room) = roomWithAFriend("lunch?")
        val rows = room.requireView().findViewById<RecyclerView>(R.id.message_list)!!
        // Waits for the friend's message to be on screen before tapping it.
        idleUntil { rows.shownViews(R.id.message).any { (it as TextView).text.toString() == "lunch?" } }

        // single() also fails if more than one row shows "lunch?".
        rows.shownViews(R.id.message).single { (it as TextView).text.toString() == "lunch?" }.doubleTap()
        // Reactions of the room's only message, read back from the server through the friend.
        fun reactions() = kenta.messagesOf(roomId).single().getAsJsonArray("message_reactions")
        idleUntil { reactions().size() == 1 }
        // One reaction by the user, with stamp id 87.
        assertEquals(me.user.id to 87L, reactions().single().asJsonObject.let { it["user_id"].asLong to it["stamp_id"].asLong })
    }
}
