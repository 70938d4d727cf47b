/*
 * Pushes every emitted reaction list into a SymbolListCollector bound to the fragment and adapter.
 */
package app.whoo.ui.message.reaction

import app.whoo.api.response.ReactionList
import kotlinx.coroutines.flow.Flow

suspend fun Flow<List<ReactionList.Reaction>>.collectSymbolFlow(
    fragment: EditReactionDialogFragment,
    adapter: EditReactionListAdapter
) {
    // Suspends until the flow ends or is cancelled.
    collect(
        SymbolListCollector(
            fragment,
            adapter
        )
    )
}
