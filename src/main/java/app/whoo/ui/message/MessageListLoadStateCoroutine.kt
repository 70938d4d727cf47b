/*
 * Suspending step that passes a paging load state to the view model.
 */
package app.whoo.ui.message

import androidx.paging.LoadState

internal class MessageListLoadStateCoroutine(private val fragment: MessageListFragment) {
    suspend fun execute(state: LoadState) {
        fragment.viewModel.setLoadState(state)
    }
}
