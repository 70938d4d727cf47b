/*
 * Animates the adapter item at the event's position; the event must be AnimateItemAtPosition, or
 * the cast throws.
 */
package app.whoo.ui.message

internal class MessageListAnimateItemCoroutine(
    private val fragment: MessageListFragment,
    private val event: MessageListViewModel.Event
) {
    suspend fun execute() {
        fragment.getMessageAdapter().animateAtPos((event as MessageListViewModel.Event.AnimateItemAtPosition).pos)
    }
}
