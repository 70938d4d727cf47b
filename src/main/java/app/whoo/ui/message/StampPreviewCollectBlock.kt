/*
 * Invoking suspends while collecting stamp preview states, handing all of them to one
 * StampPreviewCollector for the fragment.
 */
package app.whoo.ui.message

import kotlinx.coroutines.flow.Flow

class StampPreviewCollectBlock(
    val flow: Flow<MessageListViewModel.StampPreviewState>,
    val fragment: MessageListFragment
) {
    suspend operator fun invoke() {
        flow.collect(StampPreviewCollector(fragment))
    }
}
