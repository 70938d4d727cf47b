package app.whoo.ui.message.reaction

import androidx.core.view.isVisible
import kotlinx.coroutines.flow.FlowCollector

/** Other スタンプリスト (空でない場合のみ表示) */
internal class OtherListCollector(
    private val fragment: EditReactionDialogFragment,
    private val adapter: EditReactionListAdapter,
) : FlowCollector<List<kotlin.Pair<IMessageStamp, String>>> {
    override suspend fun emit(value: List<kotlin.Pair<IMessageStamp, String>>) {
        // An empty list hides the section, but is still submitted so old items are cleared.
        fragment.binding.other.isVisible = value.isNotEmpty()
        adapter.submitList(value)
    }
}
