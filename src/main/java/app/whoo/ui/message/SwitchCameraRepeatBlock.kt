/*
 * Ties the switchCamera visibility collection to the owner's lifecycle.
 */
package app.whoo.ui.message

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

class SwitchCameraRepeatBlock constructor(
    private val owner: LifecycleOwner,
    private val flow: Flow<Boolean>,
    private val activity: CameraActivity
) {
    suspend fun run() {
        // The collection is cancelled when the owner drops below STARTED and starts anew each time
        // it returns. run suspends until the owner is destroyed.
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            SwitchCameraCollectAction(flow, activity).collect()
        }
    }
}
