/*
 * Passes every value of the flow to a new CloseButtonCollector for this fragment until collection
 * ends.
 */
package app.whoo.ui.message

import kotlinx.coroutines.flow.Flow

suspend fun MessageListFragment.closeButtonCollect(flowSource: Flow<Boolean>) {
    flowSource.collect(CloseButtonCollector(this))
}
