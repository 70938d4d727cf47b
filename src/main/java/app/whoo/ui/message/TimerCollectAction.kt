/*
 * Collects the nullable Int flow into a TimerCollector that drives the timer label.
 */
package app.whoo.ui.message

import kotlinx.coroutines.flow.Flow

class TimerCollectAction(private val flow: Flow<Int?>, private val activity: CameraActivity) {
    suspend fun collect() {
        flow.collect(TimerCollector(activity))
    }
}
