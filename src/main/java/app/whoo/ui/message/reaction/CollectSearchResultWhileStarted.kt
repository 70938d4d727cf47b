/*
 * Feeds search results into a SearchResultCollector only while the owner is STARTED, which toggles
 * the searched section and fills the adapter; collection stops on STOP and resumes on START.
 */
package app.whoo.ui.message.reaction

import app.whoo.api.response.ReactionList
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun collectSearchResultWhileStarted(
    owner: LifecycleOwner,
    flow: Flow<List<ReactionList.Reaction>>,
    fragment: EditReactionDialogFragment,
    adapter: EditReactionListAdapter,
) {
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow.collect(SearchResultCollector(fragment, adapter))
    }
}
