/*
 * Calling an instance suspends while it collects the event flow, passing every event to one
 * EventCollector built from the stored fragment and adapters.
 */
package app.whoo.ui.message

import app.whoo.ui.stamp.StampCameraPagerAdapter
import kotlinx.coroutines.flow.Flow

class EventCollectBlock(
    val flow: Flow<MessageListViewModel.Event>,
    val fragment: MessageListFragment,
    val topAnchorAdapter: TopAnchorAdapter,
    val cameraAdapter: StampCameraPagerAdapter
) {
    suspend operator fun invoke() {
        flow.collect(EventCollector(fragment, topAnchorAdapter, cameraAdapter))
    }
}
