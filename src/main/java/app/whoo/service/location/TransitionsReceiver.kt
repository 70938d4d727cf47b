/*
 * Receives activity transition results and re-sends each transition event as its own app-local
 * broadcast. Each broadcast carries the activity type and the transition type under the
 * companion's keys, so a listener elsewhere in the app reads them with the same constants.
 */
package app.whoo.service.location

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.location.ActivityTransitionResult

/**
 * モーションセンサーを使用した transition のイベント取得時のレシーバ
 */
class TransitionsReceiver : BroadcastReceiver() {
    companion object {
        /**
         * The action and extra keys are shared with whichever receiver handles these broadcasts.
         */
        const val ACTIVITY_TRANSITION_ACTION = "activity_transition_action"
        const val ACTIVITY_TYPE = "activity_type"
        const val TRANSITION_TYPE = "transition_type"
    }

    override fun onReceive(
        context: Context,
        intent: Intent,
    ) {
        // Intents that do not carry a transition result are ignored.
        if (ActivityTransitionResult.hasResult(intent)) {
            // The non-null assertion depends on hasResult having just confirmed that a result is
            // present.
            val result = ActivityTransitionResult.extractResult(intent)!!
            // A batch of several transitions produces one broadcast per event, sent in list order.
            for (event in result.transitionEvents) {
                val localIntent =
                    Intent()
                        .apply { setPackage(context.packageName) }
                        .apply { action = ACTIVITY_TRANSITION_ACTION }
                        .apply { putExtra(ACTIVITY_TYPE, event.activityType) }
                        .apply { putExtra(TRANSITION_TYPE, event.transitionType) }
                // Each broadcast is limited to this app's package by the setPackage call above.
                context.sendBroadcast(localIntent)
            }
        }
    }
}
