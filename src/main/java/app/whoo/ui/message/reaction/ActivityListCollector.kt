package app.whoo.ui.message.reaction

import androidx.core.view.isVisible
import app.whoo.api.response.ReactionList
import kotlinx.coroutines.flow.FlowCollector

class ActivityListCollector(
    val fragment: EditReactionDialogFragment,
    val activityListAdapter: EditReactionListAdapter
) : FlowCollector<List<ReactionList.Reaction>> {
    override suspend fun emit(value: List<ReactionList.Reaction>) {
        // An empty list hides the activity view; any non-empty list shows it again.
        fragment.binding.activity.isVisible = value.isNotEmpty()
        activityListAdapter.submitList(value)
    }
}
