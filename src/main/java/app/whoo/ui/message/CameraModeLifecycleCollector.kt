/*
 * Collects the camera mode flow only while the owner is at least STARTED; repeatOnLifecycle
 * cancels collection on stop, restarts it with a fresh CameraModeCollector, and suspends until
 * destroyed.
 */
package app.whoo.ui.message

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

class CameraModeLifecycleCollector(
    private val owner: LifecycleOwner,
    private val flow: Flow<CameraActivity.CameraModeState>,
    private val activity: CameraActivity,
) {

    suspend fun collect() {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect(CameraModeCollector(activity))
        }
    }
}
