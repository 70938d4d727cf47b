/*
 * Feeds reaction lists from the flow to an ActivityListCollector while the owner is started.
 */
package app.whoo.ui.message.reaction

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.whoo.api.response.ReactionList
import kotlinx.coroutines.flow.Flow

suspend fun LifecycleOwner.collectActivityReactions(
    flow: Flow<List<ReactionList.Reaction>>,
    fragment: EditReactionDialogFragment,
    adapter: EditReactionListAdapter
) = repeatOnLifecycle(Lifecycle.State.STARTED) {
    // Collection is cancelled below STARTED, and each return to STARTED restarts it with a new
    // collector.
    flow.collect(ActivityListCollector(fragment, adapter))
}
