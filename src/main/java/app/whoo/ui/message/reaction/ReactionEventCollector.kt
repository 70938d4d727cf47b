/*
 * Turns view model events into dialog actions: both event kinds close the dialog, and a reaction
 * click first reports the message id and chosen stamp to the listener.
 */
package app.whoo.ui.message.reaction

import kotlinx.coroutines.flow.FlowCollector

/**
 * [EditReactionViewModel.Event] 用の内部 collector。
 * - [EditReactionViewModel.Event.OnEditCompleted] → ダイアログを dismiss
 * - [EditReactionViewModel.Event.OnClickReaction] → listener に伝搬 + dismiss
 */
internal class ReactionEventCollector(
    private val fragment: EditReactionDialogFragment,
    private val listener: EditReactionDialogFragment.EditReactionDialogFragmentListener?,
) : FlowCollector<EditReactionViewModel.Event> {
    override suspend fun emit(value: EditReactionViewModel.Event) {
        when (value) {
            // dismissAllowingStateLoss avoids a crash if the fragment's state was already saved.
            EditReactionViewModel.Event.OnEditCompleted -> fragment.dismissAllowingStateLoss()
            is EditReactionViewModel.Event.OnClickReaction -> {
                // A null listener skips the report, but the dialog still closes.
                listener?.onClickReaction(fragment.messageId, value.stampId, value.reactionImageUrl)
                fragment.dismissAllowingStateLoss()
            }
        }
    }
}
