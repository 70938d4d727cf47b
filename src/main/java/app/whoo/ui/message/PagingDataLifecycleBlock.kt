/*
 * Runs the paging collection only while the owner is at least STARTED. repeatOnLifecycle starts a
 * fresh collect block each time STARTED is reached and cancels it when the owner drops below. It
 * then suspends until the lifecycle is destroyed.
 */
package app.whoo.ui.message

import app.whoo.model.MessageListItem
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.PagingData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class PagingDataLifecycleBlock(
    private val owner: LifecycleOwner,
    private val flow: Flow<PagingData<MessageListItem>>,
    private val fragment: MessageListFragment
) {
    suspend fun CoroutineScope.invoke() {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            with(PagingDataCollectBlock(flow, fragment)) {
                invoke()
            }
        }
    }
}
