/*
 * Moves the stamp pager to a SelectStampSheet event's sheet index, scrolling smoothly when the
 * event asks; any other event fails the cast.
 */
package app.whoo.ui.message

internal class MessageListSelectStampSheetRunnable(
    private val fragment: MessageListFragment,
    private val event: MessageListViewModel.Event
) : Runnable {
    override fun run() {
        fragment.binding.stampPager.setCurrentItem(
            (event as MessageListViewModel.Event.SelectStampSheet).sheetIndex,
            event.isSmoothScroll
        )
    }
}
