/*
 * Accepts editor events and discards them, so collecting with it only drains the flow.
 */
package app.whoo.ui.message.reaction

import kotlinx.coroutines.flow.FlowCollector

// イベントを受け取るだけで何もしない collector。
internal class IgnoredEventCollector : FlowCollector<EditReactionViewModel.Event> {
    override suspend fun emit(value: EditReactionViewModel.Event) {
        // イベントは無視する。
    }
}
