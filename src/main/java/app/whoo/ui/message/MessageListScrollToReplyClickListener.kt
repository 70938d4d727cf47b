/*
 * On click, scrolls to the message being replied to, or does nothing without a reply id.
 */
package app.whoo.ui.message

import android.view.View

internal class MessageListScrollToReplyClickListener(
    private val fragment: MessageListFragment,
    private val uiState: MessageListViewModel.UiState
) : View.OnClickListener {
    override fun onClick(it: View?) {
        // Reads the UiState captured when the listener was built, not the current one.
        uiState.replyMessageId?.let { fragment.scrollToMessage(it) }
    }
}
