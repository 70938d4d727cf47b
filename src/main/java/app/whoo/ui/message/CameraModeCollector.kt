/*
 * Mirrors each emitted camera mode onto the activity's toggle: Photo checks the photo id, and any
 * Video state checks the video id.
 */
package app.whoo.ui.message

import app.whoo.R
import kotlinx.coroutines.flow.FlowCollector

class CameraModeCollector(private val activity: CameraActivity): FlowCollector<CameraActivity.CameraModeState> {

    override suspend fun emit(value: CameraActivity.CameraModeState) {
        when(value) {
            CameraActivity.CameraModeState.Photo -> activity.binding.toggle.check(R.id.photo)
            is CameraActivity.CameraModeState.Video -> activity.binding.toggle.check(R.id.video)
        }
    }
}
