package app.whoo.ui.friendgroup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.whoo.api.response.Room
import app.whoo.repository.MessageRoomRepository
import app.whoo.ui.maps.marker.MarkerItem
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch

/**
 * userMarker is the group of friends staying together, supplied per screen through Factory.create.
 */
class FriendGroupViewModel @AssistedInject constructor(
    @Assisted private val userMarker: MarkerItem.Stayable.Fire,
    private val messageRoomRepository: MessageRoomRepository,
) : ViewModel() {

    @AssistedFactory
    interface Factory {
        fun create(@Assisted userMarker: MarkerItem.Stayable.Fire): FriendGroupViewModel
    }

    val friends: List<MarkerItem.User.Friend>
        get() = userMarker.friends

    /** The rooms the unread counts are read from, fetched when the group opens. */
    val messageRooms = messageRoomRepository.messageRooms

    init {
        viewModelScope.launch { messageRoomRepository.fetchMessageRoom() }
    }

    /** The unread messages of the direct room with [friend] among the rooms held, else the marker's count. */
    fun unreadCount(friend: MarkerItem.User.Friend): Int =
        messageRoomRepository.messageRooms.value.fetchedItems
            ?.firstOrNull { Room.RoomType.from(it.roomType) == Room.RoomType.DIRECT_MESSAGE && it.users.any { u -> u.id == friend.id.toLong() } }
            ?.unreadCount ?: friend.unreadMessagesCount
}
