/*
 * Hands every emitted list to the adapter unchanged, and the element types are never checked.
 */
package app.whoo.ui.message.reaction

import kotlinx.coroutines.flow.Flow

suspend fun Flow<List<*>>.collectRecentlyList(adapter: EditReactionListAdapter) {
    collect(RecentlyListCollector(adapter))
}
