/*
 * Pushes each other-stamp list into the adapter and shows the other section only when the list has
 * entries.
 */
package app.whoo.ui.message.reaction

import app.whoo.api.response.ReactionList
import androidx.core.view.isVisible
import kotlinx.coroutines.flow.FlowCollector

/** Other スタンプリスト (空でない場合のみ表示) */
internal class OtherListCollector(
    private val fragment: EditReactionDialogFragment,
    private val adapter: EditReactionListAdapter,
) : FlowCollector<List<ReactionList.Reaction>> {
    override suspend fun emit(value: List<ReactionList.Reaction>) {
        // An empty list hides the section but is still submitted below.
        fragment.binding.other.isVisible = value.isNotEmpty()
        adapter.submitList(value)
    }
}
