/*
 * Routes each incoming message event to the fragment or its view model. A new message from another
 * user is added to the floating new-message list, with a fade animation, only when no new-message
 * scroll is underway and firstVisibleItemPosition is at least 5. Every new message then triggers
 * fetchLatest. Read, typing, cancel and reaction events update view-model state, and the remaining
 * event types are ignored.
 */
package app.whoo.ui.message

import android.view.View
import app.whoo.api.response.MessageEvent
import kotlinx.coroutines.flow.FlowCollector

class MessageListFragmentMessageEventCollector(
    private val fragment: MessageListFragment
) : FlowCollector<MessageEvent> {

    override suspend fun emit(value: MessageEvent) {
        when (value) {
            is MessageEvent.NewMessage -> {
                // Show the floating new-message list only for others' messages while scrolled away from the bottom
                if (value.text.userId != fragment.params.userSelf.userId
                    && !fragment.viewModel.isNewMessageScrolling.value
                    && fragment.firstVisibleItemPosition >= 5
                ) {
                    val isListHidden = !fragment.viewModel.newMessageListVisibility.value
                    fragment.newMessageListAdapter.update(value, isListHidden, fragment.args.params.isGroupChat)
                    fragment.binding.scrollButton.visibility = View.GONE
                    // Set before scrolling so later new-message events skip this branch while the
                    // flag stays true.
                    fragment.viewModel.isNewMessageScrolling.value = true
                    fragment.binding.newMessageList.smoothScrollToPosition(
                        fragment.newMessageListAdapter.itemCount - 1
                    )
                    // A hidden list only fades in; a visible one fades out and then back in.
                    if (!fragment.viewModel.newMessageListVisibility.value) {
                        fragment.setNewMessageListFadeInAnimation()
                    } else {
                        fragment.setNewMessageListFadeOutAndFadeInAnimation()
                    }
                }
                // Runs for every NewMessage, including the user's own, whether or not the floating
                // list was updated.
                fragment.viewModel.fetchLatest()
            }
            is MessageEvent.Read -> fragment.viewModel.markAsRead(value)
            is MessageEvent.Typing -> fragment.viewModel.updateTypingState(value)
            is MessageEvent.Cancel -> fragment.viewModel.setCancelState(value)
            is MessageEvent.AddReaction -> fragment.viewModel.addReactionToList(
                value.text.messageId,
                value.text.reactionUserId,
                value.text.stampId,
                value.text.messageReactionId,
                value.text.stampUrl
            )
            is MessageEvent.DeleteReaction -> fragment.viewModel.removeReactionFromList(
                value.text.messageId,
                value.text.reactionUserId
            )
            is MessageEvent.NewTextMessageLinkUriInfoList, is MessageEvent.Undefined,
            is MessageEvent.Unread, is MessageEvent.UpdateHeart -> Unit
        }
    }
}
