/*
 * Turns the view model's userId flow into load states and hands each one to
 * ScreenCaptureStateCollector.
 */
package app.whoo.ui.message

import app.whoo.model.toLoadState

internal class ScreenCaptureStateLoader(private val activity: CameraActivity) {

    suspend fun load() {
        activity.viewModel.userId.toLoadState()
            .collect(ScreenCaptureStateCollector(activity))
    }
}
