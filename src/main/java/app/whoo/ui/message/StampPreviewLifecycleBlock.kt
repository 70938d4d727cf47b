package app.whoo.ui.message

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

class StampPreviewLifecycleBlock(
    val owner: LifecycleOwner,
    val flow: Flow<MessageListViewModel.StampPreviewState>,
    val fragment: MessageListFragment
) {
    // Collects the preview states only while the owner is at least STARTED.
    suspend operator fun invoke() {
        // Stopping cancels collection, and each START begins again with a new collector. This call
        // suspends until the owner is destroyed.
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            StampPreviewCollectBlock(flow, fragment).invoke()
        }
    }
}
