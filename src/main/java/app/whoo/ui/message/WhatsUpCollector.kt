/*
 * Ignores what each upstream value holds and, on every arrival, saves the current time as the
 * room's sending date.
 */
package app.whoo.ui.message

import java.util.Date
import kotlinx.coroutines.flow.FlowCollector

class WhatsUpCollector(
    private val viewModel: MessageListViewModel
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        viewModel.whatsUpPreferences.saveSendingDate(
            viewModel.roomInfo.roomId,
            Date()
        )
        // The event is sent only after saving the date returns.
        viewModel._event.send(MessageListViewModel.Event.WhatsUp)
    }
}
