/*
 * Logs a "screen_shot" analytics event for each Loaded user value and ignores Loading and Error.
 * The event carries the id and name from the page pair the view model resolves for the last page,
 * the view model's current date-time string, and the loaded user's id.
 */
package app.whoo.ui.message

import android.os.Bundle
import app.whoo.api.response.User
import app.whoo.model.LoadState
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class ScreenCaptureStateCollector(private val activity: CameraActivity) : FlowCollector<LoadState<User>> {

    override suspend fun emit(value: LoadState<User>) {
        when(value) {
            is LoadState.Error, is LoadState.Loading -> {}
            is LoadState.Loaded -> {
                activity.firebaseAnalytics.logEvent("screen_shot", Bundle().apply {
                    // With an empty page list, takeIf yields null and let still calls getPage with
                    // a null page.
                    val pagePair = activity.viewModel.pages.takeIf { it.isNotEmpty() }?.last().let { page ->
                        activity.viewModel.getPage(activity.applicationContext, page)
                    }

                    Timber.d("debug/pagePair.first: ${pagePair.first}")
                    Timber.d("debug/pagePair.second: ${pagePair.second}")
                    putString("screen_id", pagePair.first)
                    putString("screen_name", pagePair.second)

                    val currentDateTime = activity.viewModel.getCurrentDateTime()
                    putString("screen_daytime", currentDateTime)
                    Timber.d("debug/currentDateTime: $currentDateTime")
                    putString("user_id", value.value.id.toString())
                })
            }
        }
    }
}
