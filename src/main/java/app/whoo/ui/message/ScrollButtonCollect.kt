/*
 * Passes every value of the flow to a new ScrollButtonCollector for this fragment.
 */
package app.whoo.ui.message

import kotlinx.coroutines.flow.Flow

suspend fun MessageListFragment.scrollButtonCollect(flowSource: Flow<Boolean>) {
    flowSource.collect(ScrollButtonCollector(this))
}
