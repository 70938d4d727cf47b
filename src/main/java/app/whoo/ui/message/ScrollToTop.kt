/*
 * Waits the given milliseconds, then sends a scroll-to-top event.
 */
package app.whoo.ui.message

import kotlinx.coroutines.delay

suspend fun MessageListViewModel.scrollToTop(timeMillis: Long) {
    delay(timeMillis)
    _event.send(
        MessageListViewModel.Event.ScrollToTop
    )
}
