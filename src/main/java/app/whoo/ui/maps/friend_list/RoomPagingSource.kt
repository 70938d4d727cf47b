/*
 * Loads pages of message rooms from RoomApi and turns each room into a list item for the current
 * user, optionally dropping rooms where any member is an official account. Each page's key is the
 * id of the last room returned, and pages have no previous key, so paging only moves forward from
 * the first load.
 */
package app.whoo.ui.maps.friend_list

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.whoo.api.RoomApi
import app.whoo.api.response.User
import app.whoo.model.MessageRoomListItem
import app.whoo.model.UserType

class RoomPagingSource(
    private val roomApi: RoomApi,
    private val currentUser: User?,
    private val includeDisabledRooms: Boolean,
    private val searchText: String?,
    private val excludeOfficialAccount: Boolean
) : PagingSource<Long, MessageRoomListItem>() {

    companion object{
        private const val PAGE_SIZE = 20
    }

    override suspend fun load(params: LoadParams<Long>): LoadResult<Long, MessageRoomListItem> {

        try {
            // A missing user produces an error page instead of an empty one, because every item is
            // built from that user.
            if(currentUser == null) return  LoadResult.Error(Exception("currentUser is null"))
            val response = roomApi.paging(PAGE_SIZE, searchText, params.key, includeDisabledRooms)

            val shownRooms = response.rooms.filter {
                !excludeOfficialAccount || it.users.none { user ->
                    user.userType == UserType.OFFICIAL.value }
            }

            val rooms = shownRooms.map{
                MessageRoomListItem.fromRoom(it, currentUser)
            }
            // The raw response size is used, not the filtered one, so filtering does not end
            // paging early: with 20 rooms fetched and 3 dropped, the next key is still the id of
            // the 20th room.
            val nextKey = if (response.rooms.size >= PAGE_SIZE) response.rooms.lastOrNull()?.id else null

            return LoadResult.Page(rooms, null, nextKey)
        }catch (e:Exception){
            return LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Long, MessageRoomListItem>): Long? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // load never sets prevKey, so this falls back to nextKey minus one.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

}
