package app.whoo.ui.message

import kotlinx.coroutines.CoroutineScope

/**
 * The timeout started for each typing event: after the wait, the state from before typing comes
 * back.
 */
internal fun TypingTimeoutTask(viewModel: MessageListViewModel): suspend CoroutineScope.() -> Unit = {
    viewModel.awaitTypingStateReset()
}
