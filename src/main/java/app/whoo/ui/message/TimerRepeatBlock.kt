/*
 * Ties the timer label collection to the owner's lifecycle.
 */
package app.whoo.ui.message

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

class TimerRepeatBlock(
    private val owner: LifecycleOwner,
    private val flow: Flow<Int?>,
    private val activity: CameraActivity
) {
    /**
     * The collection runs only while the owner is at least STARTED and restarts on each return.
     * The call suspends until the owner is destroyed.
     */
    suspend fun run() = owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        TimerCollectAction(flow, activity).collect()
    }
}
