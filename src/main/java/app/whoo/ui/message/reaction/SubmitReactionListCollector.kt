/*
 * Forwards each emitted list of editing reaction items to the adapter's submitList unchanged, with
 * no filtering or copying here.
 */
package app.whoo.ui.message.reaction

import kotlinx.coroutines.flow.FlowCollector

internal class SubmitReactionListCollector(private val adapter: EditingReactionAdapter) : FlowCollector<List<EditReactionViewModel.EditingReactionItem>> {
    override suspend fun emit(reactions: List<EditReactionViewModel.EditingReactionItem>) {
        adapter.submitList(reactions)
    }
}
