/*
 * Runs the UI state collection only while the owner is at least STARTED. repeatOnLifecycle starts
 * a fresh collect block each time STARTED is reached and cancels it below that. It then suspends
 * until the lifecycle is destroyed, so callers should launch it in its own coroutine.
 */
package app.whoo.ui.message

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.whoo.ui.message.MessageListViewModel.UiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class UiStateLifecycleBlock(
    private val owner: LifecycleOwner,
    private val flow: Flow<UiState>,
    private val fragment: MessageListFragment,
    private val view: View,
) {
    suspend fun CoroutineScope.invoke() {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            with(UiStateCollectBlock(flow, fragment, view)) {
                invoke()
            }
        }
    }
}
