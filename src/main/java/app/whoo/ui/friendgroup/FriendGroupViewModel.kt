package app.whoo.ui.friendgroup

import androidx.lifecycle.ViewModel
import app.whoo.repository.MessageRoomRepository
import app.whoo.ui.maps.marker.MarkerItem
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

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
}
