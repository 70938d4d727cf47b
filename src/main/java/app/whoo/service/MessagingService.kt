/*
 * Handles Firebase Cloud Messaging callbacks. A new registration token is saved to the current
 * user through the repository. Incoming messages take one of two paths: those whose data "name" is
 * "location" are rebroadcast inside the app with their payload under
 * INTENT_ACTION_LOCATION_PAYLOAD and show nothing. All others become a system notification that
 * opens MainActivity with the message data copied into its extras.
 */
package app.whoo.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.whoo.R
import app.whoo.repository.CurrentUserRepository
import app.whoo.ui.MainActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@AndroidEntryPoint(FirebaseMessagingService::class)
class MessagingService : Hilt_MessagingService() {

    @Inject
    lateinit var currentUserRepository: CurrentUserRepository

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // The update flow is cold, so collect() is what actually sends the token. The scope is
        // created per call and is never cancelled with the service.
        CoroutineScope(Dispatchers.IO).launch { currentUserRepository.update(hashMapOf("fcm_token" to token)).collect() }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        if (handleLocationPush(message)) {
            return
        }

        // default behaviour
        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // The message's data (name, id) are the extras MainActivity reads to open the right screen.
        message.data.forEach { (key, value) -> intent.putExtra(key, value) }

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent, so each new message
        // overwrites the extras of the previous one.
        val pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        val channelId = this.getString(R.string.default_notification_channel_id)
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.notification_icon)
            .setContentTitle(message.notification?.title)
            .setContentText(message.notification?.body)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val channel = NotificationChannel(
            channelId,
            this.getString(R.string.default_notification_channel_id),
            NotificationManager.IMPORTANCE_DEFAULT,
        )

        notificationManager.createNotificationChannel(channel)
        // The notification id is fixed at 0, so a new message replaces the notification already
        // shown instead of stacking beside it.
        notificationManager.notify(0, notificationBuilder.build())
    }

    private fun handleLocationPush(message: RemoteMessage): Boolean {
        // A missing name defaults to an empty string, which fails the match and sends the message
        // down the normal notification path.
        if (!message.data.getOrDefault("name", "").equals("location")) {
            return false
        }

        // A missing payload is forwarded as an empty string rather than null.
        val data = message.data.getOrDefault("payload", "")
        val broadcaster = LocalBroadcastManager.getInstance(applicationContext)
        broadcaster.sendBroadcast(Intent().also {
            it.action = INTENT_ACTION_LOCATION_PAYLOAD
            it.putExtra("data", data)
        })

        return true
    }

    companion object {

        const val INTENT_ACTION_LOCATION_PAYLOAD = "app.whoo.service.intent.action.INTENT_ACTION_LOCATION_PAYLOAD"
    }
}
