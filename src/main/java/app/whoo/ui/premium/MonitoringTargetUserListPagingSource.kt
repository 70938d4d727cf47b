/*
 * Loads pages of friends from FriendApi, filtered by the search query, and turns them into User
 * rows. Within each page, monitored friends come before the rest. Paging runs only forward: the
 * page number comes from params.key and the next key from the response's next_page.
 */
package app.whoo.ui.premium

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.whoo.api.FriendApi

class MonitoringTargetUserListPagingSource(
    private val friendApi: FriendApi,
    private val query: String
): PagingSource<Int, User>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, User> {
        return try {
            val friends = friendApi.list(
                name = query,
                requiredType = "monitoring_user",
                page = params.key
            )
            // Example: friends A, B and C with monitoredUserIds [C] give the page C (monitored =
            // true), then A and B (monitored = false). When monitoredUserIds is null, no friend
            // counts as monitored and the page keeps the API order.
            val monitoredUserIds = friends.monitoredUserIds
            val monitoredUsers = monitoredUserIds?.let {
                friends.friends.filter { friend -> monitoredUserIds.contains(friend.id) }
            }.orEmpty().map { friend ->
                User(
                    id = friend.id,
                    displayName = friend.displayName,
                    icon = friend.profileImage,
                    monitored = true
                )
            }
            val unmonitoredUsers = monitoredUserIds?.let {
                friends.friends.filterNot { friend -> monitoredUserIds.contains(friend.id) }
            }?: friends.friends
            // prevKey is always null, so the list never loads backward from a page.
            LoadResult.Page(
                monitoredUsers + unmonitoredUsers.map { friend ->
                    User(
                        id = friend.id,
                        displayName = friend.displayName,
                        icon = friend.profileImage,
                        monitored = false
                    )
                },
                null,
                friends.next_page
            )
        } catch (e: Exception) {
            // Any exception from the API call or the mapping becomes an Error result, which Paging
            // reports through its load state instead of being thrown.
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, User>): Int? {
        return state.anchorPosition?.let {
            val page = state.closestPageToPosition(it)
            // Because prevKey is always null here, the refresh key comes from the closest page's
            // nextKey minus one, so a page with nextKey 3 refreshes from key 2. A page with no
            // nextKey yields null, and the refresh load then receives a null key.
            page?.prevKey?.plus(1) ?: page?.nextKey?.minus(1)
        }
    }

}
