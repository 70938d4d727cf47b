package app.whoo.ui.message.reaction

import androidx.core.view.isVisible
import kotlinx.coroutines.flow.FlowCollector

/** 検索結果 */
internal class SearchResultCollector(
    private val fragment: EditReactionDialogFragment,
    private val adapter: EditReactionListAdapter,
) : FlowCollector<List<kotlin.Pair<IMessageStamp, String>>> {
    override suspend fun emit(value: List<kotlin.Pair<IMessageStamp, String>>) {
        // Hidden when empty; submitting the empty list still clears earlier results.
        fragment.binding.searched.isVisible = value.isNotEmpty()
        adapter.submitList(value)
    }
}
