/*
 * Refreshes the input area on every emission, ignoring the value, until the flow completes.
 */
package app.whoo.ui.message

import kotlinx.coroutines.flow.Flow

suspend fun MessageListFragment.refreshInputAreaOnEach(flow: Flow<Boolean>) {
    flow.collect(MessageListFragmentInputAreaRefreshCollector(this))
}
