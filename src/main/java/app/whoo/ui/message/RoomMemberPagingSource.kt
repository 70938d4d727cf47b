/*
 * Pages through the friend list from FriendApi and marks a friend as selected when their id
 * appears in the given selection. Loading only moves forward, keyed by the server's next page
 * value.
 */
package app.whoo.ui.message

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.whoo.api.FriendApi
import app.whoo.model.RoomInfo
import app.whoo.model.toOtherMessageUser

class RoomMemberPagingSource(
    private val friendApi: FriendApi,
    private val selected: List<RoomInfo.MessageUser>
) :
    PagingSource<Int, FriendSelection>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, FriendSelection> {
        return try {
            // On the first load the key is null, and that null is passed through as the page.
            val friends = friendApi.list(page = params.key)
            val items = friends.friends.map {
                FriendSelection(
                    it.toOtherMessageUser(),
                    selected.map { it.userId }.contains(it.id)
                )
            }
            // prevKey is always null, so no earlier pages are loaded. A null next_page ends the
            // list.
            LoadResult.Page(
                data = items,
                prevKey = null,
                nextKey = friends.next_page
            )
        } catch (e: Exception) {
            // Any exception, including a network failure, becomes an error result instead of
            // propagating.
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, FriendSelection>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val anchorPage = state.closestPageToPosition(anchorPosition)
        // Estimates the key of the page nearest the anchor. Because prevKey is always null, this
        // uses nextKey minus one; for example, a nextKey of 3 gives 2.
        return anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
    }

}
