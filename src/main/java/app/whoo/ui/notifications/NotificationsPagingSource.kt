/*
 * Loads notifications one page at a time from the account API for the paging library and converts
 * each one to a NotificationItem. Page keys are integers starting at 1, and the server's nextPage
 * value decides whether another page follows. When page 1 loads, the first notification in it is
 * also serialized to JSON and stored in shared preferences under a fixed key.
 */
package app.whoo.ui.notifications

import androidx.paging.PagingSource
import androidx.paging.PagingState

import app.whoo.JsonSerializer
import app.whoo.SharedPreferencesHelper
import app.whoo.api.AccountApi
import app.whoo.api.response.Notification

class NotificationsPagingSource(
    private val accountApi: AccountApi,
    private val sharedPreferencesHelper: SharedPreferencesHelper
) : PagingSource<Int, NotificationItem>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, NotificationItem> {
        // A null key means the initial load, so paging starts at page 1.
        val page = params.key ?: 1
        return try {
            val response = accountApi.getNotifications(page)

            // The newest notification of the first page is cached for later comparison
            if (page == 1) {
                response.notifications.firstOrNull()?.let { latestNotification ->
                    with(JsonSerializer.jsonInstance) {
                        sharedPreferencesHelper.writeString(
                            "LATEST_NOTIFICATION",
                            encodeToString(Notification.serializer(), latestNotification)
                        )
                    }
                }
            }

            // prevKey is always null, so the list only pages forward; a null nextPage from the
            // server ends paging.
            LoadResult.Page(
                data = response.notifications.map { it.toDomainModel() },
                prevKey = null,
                nextKey = response.nextPage
            )
        } catch (exception: Exception) {
            // Any exception is returned as an Error result, so the paging library reports the
            // failure instead of it propagating.
            LoadResult.Error(exception)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, NotificationItem>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // The refresh key is recovered from the page nearest the anchor. For example, prevKey
            // 2 gives 3, and with no prevKey, nextKey 4 gives 3. If both keys are null, the result
            // is null and the refresh restarts at page 1.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }
}
