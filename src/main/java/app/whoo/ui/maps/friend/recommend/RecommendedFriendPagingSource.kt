/*
 * Loads recommended users one page at a time from the friend repository. Page numbers are the
 * keys, starting at 0, and the next key comes from the server response.
 */
package app.whoo.ui.maps.friend.recommend

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.whoo.api.response.User
import app.whoo.repository.FriendRepository
import kotlinx.coroutines.flow.single

class RecommendedFriendPagingSource(
    private val friendRepository: FriendRepository,
): PagingSource<Int, User>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, User> {
        val position = params.key ?: 0
        // Key 0 gives no previous page, while key 3 gives 2.
        val prevKey = if (position - 1 >= 0) position - 1 else null

        // single() takes the one emitted Result, and a failed Result becomes LoadResult.Error
        // instead of throwing.
        return friendRepository.getRecommend(position).single()
            .map { response ->
                LoadResult.Page(
                    data = response.friends,
                    prevKey = prevKey,
                    nextKey = response.next_page
                )
            }
            .getOrElse { LoadResult.Error(it) }
    }

    override fun getRefreshKey(state: PagingState<Int, User>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val anchorPage = state.closestPageToPosition(anchorPosition) ?: return null
        // Reloads the page that holds the anchor, so a page whose prevKey is 2 is refreshed with
        // key 3.
        return anchorPage.prevKey?.plus(1) ?: anchorPage.nextKey?.minus(1)
    }
}
