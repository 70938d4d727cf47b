/*
 * Mirrors a reaction list flow into the dialog's people section, showing it only for a non-empty
 * list and passing every list to the adapter.
 */
package app.whoo.ui.message.reaction

import app.whoo.api.response.ReactionList
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

suspend fun collectPeopleList(
    owner: LifecycleOwner,
    flow: Flow<List<ReactionList.Reaction>>,
    fragment: EditReactionDialogFragment,
    editReactionListAdapter: EditReactionListAdapter,
) {
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Each return to STARTED begins a fresh collect, which reapplies both the visibility and
        // the adapter contents.
        flow.collect { list ->
            fragment.binding.people.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
            editReactionListAdapter.submitList(list)
        }
    }
}
