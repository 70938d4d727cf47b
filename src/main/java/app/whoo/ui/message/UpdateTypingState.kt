/*
 * Marks the view model's user state as inputting when another user sends non-empty typing text,
 * restarting a timeout job on each such event.
 */
package app.whoo.ui.message

import app.whoo.api.response.MessageEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal suspend fun updateTypingState(
    scope: CoroutineScope,
    state: MessageEvent.Typing,
    viewModel: MessageListViewModel
) {
    // Typing events echoed back for the current user are ignored.
    if (state.uid == viewModel.roomInfo.userSelf.uid)
        return

    // Null or empty text leaves the state and any pending timeout untouched.
    if (state.text.isNullOrEmpty())
        return

    // Cancelling first means only one timeout job stays pending, so every new event restarts the
    // countdown.
    viewModel.textInputtingCancelJob?.cancel()
    viewModel.textInputtingCancelJob = scope.launch(block = TypingTimeoutTask(viewModel))

    // Keep the state from before typing started, not a nested inputting state
    val current = viewModel.uiState.value.userState.let {
        if (it is MessageListViewModel.UiState.UserState.MessageInputting)
            it.prev
        else it
    }

    viewModel._uiState.update {
        it.copy(userState = MessageListViewModel.UiState.UserState.MessageInputting(current))
    }
}
