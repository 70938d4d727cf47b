package app.whoo.host

import android.app.Activity
import android.app.Application
import android.content.Intent
import app.whoo.service.MessagingService
import com.google.firebase.messaging.FirebaseMessagingService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Waits for the next push that the Firebase Messaging stand-in delivers (it starts the app's messaging
 * service; Robolectric only records the start) and runs the service with it, as the system would. With a
 * [name], every push before the first push of that name is received too.
 */
fun Application.receivePush(name: String? = null): Intent {
    var push: Intent? = null
    idleUntil {
        push = generateSequence { shadowOf(this).nextStartedService }
            .firstOrNull { it.action == FirebaseMessagingService.ACTION_MESSAGING_EVENT }
        push != null
    }
    Robolectric.buildService(MessagingService::class.java, checkNotNull(push) { "no push arrived" }).create().startCommand(0, 1)
    idleUntil(500)
    return if (name == null || push!!.getStringExtra("name") == name) push!! else receivePush(name)
}

/** The system's notice that the user took a screenshot (Robolectric has no screen capture): the activity's screen capture callbacks run. */
fun Activity.takeScreenshot() {
    val handler = Activity::class.java.getDeclaredField("mScreenCaptureCallbackHandler").apply { isAccessible = true }.get(this)!!
    val observer = handler.javaClass.getDeclaredField("mObserver").apply { isAccessible = true }.get(handler)!!
    observer.javaClass.getMethod("onScreenCaptured").invoke(observer)
}
