/*
 * Collects the Boolean flow into a SwitchCameraCollector, which shows or hides the camera-switch
 * view.
 */
package app.whoo.ui.message

import kotlinx.coroutines.flow.Flow

class SwitchCameraCollectAction constructor(
    private val flow: Flow<Boolean>,
    private val activity: CameraActivity
) {
    suspend fun collect() {
        flow.collect(SwitchCameraCollector<Boolean>(activity))
    }
}
