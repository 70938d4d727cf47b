package app.whoo.ui.message

import kotlinx.coroutines.flow.Flow

/**
 * Suspends until the flow completes or the calling coroutine is cancelled.
 */
suspend fun MessageListFragment.collect2Flow(flow: Flow<Boolean>) {
    flow.collect(MessageListFragmentCollect2Collector(this))
}
