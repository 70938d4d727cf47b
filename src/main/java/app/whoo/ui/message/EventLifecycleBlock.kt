/*
 * Ties event collection to a lifecycle: invoking suspends in repeatOnLifecycle, which starts a
 * fresh EventCollectBlock each time the owner reaches STARTED and cancels it when the owner drops
 * below that state, returning only once the owner is destroyed.
 */
package app.whoo.ui.message

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.whoo.ui.stamp.StampCameraPagerAdapter
import kotlinx.coroutines.flow.Flow

class EventLifecycleBlock(
    val owner: LifecycleOwner,
    val flow: Flow<MessageListViewModel.Event>,
    val fragment: MessageListFragment,
    val topAnchorAdapter: TopAnchorAdapter,
    val cameraAdapter: StampCameraPagerAdapter
) {
    // Collects the events only while the owner is at least STARTED.
    suspend operator fun invoke() {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            EventCollectBlock(flow, fragment, topAnchorAdapter, cameraAdapter).invoke()
        }
    }
}
