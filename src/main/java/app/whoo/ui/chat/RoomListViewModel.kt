/*
 * Holds the room-list screen's state. On creation it starts loading rooms, and syncs the current
 * user. If the sync succeeds, it subscribes to the rooms channel keyed by that user's uid and
 * re-emits each received message through roomEvent. If it fails, roomEvent never emits. lists
 * starts as Loading and takes every LoadState built from the latest room and user results.
 */
package app.whoo.ui.chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.whoo.api.response.MessageReceived
import app.whoo.model.LoadState
import app.whoo.model.toLoadState
import app.whoo.repository.CurrentUserRepository
import app.whoo.repository.RoomEventRepository
import app.whoo.repository.RoomRepository
import app.whoo.repository.action_cable.ActionCableClient
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

@HiltViewModel
class RoomListViewModel @Inject constructor(
    private val roomRepository: RoomRepository,
    private val currentUserRepository: CurrentUserRepository,
    private val roomEventRepository: RoomEventRepository
) : ViewModel() {

    /**
     * With no replay, messages emitted while nothing collects roomEvent are dropped.
     */
    val roomEvent = MutableSharedFlow<MessageReceived>()

    val lists = MutableStateFlow<LoadState<List<RoomListItem>>>(LoadState.Loading)

    init {
        // Room loading starts first and runs alongside the user sync and subscription.
        getRooms()
        viewModelScope.launch {
            currentUserRepository.syncCurrentUser()
                .onFailure { return@launch }
                .onSuccess {
                    // collect suspends for as long as the subscription flow keeps emitting, tying
                    // it to viewModelScope.
                    roomEventRepository.subscribe(
                        identifier = mapOf("uid" to it.uid),
                        channels = listOf(ActionCableClient.CHANNEL.RoomsChannel)
                    ).collect {
                        roomEvent.emit(it)
                    }
                }
        }
    }

    fun getRooms() {
        viewModelScope.launch {
            // combine rebuilds the item list whenever either the rooms flow or the current-user
            // flow emits a new result.
            combine(
                roomRepository.getRooms(),
                currentUserRepository.getCurrentUser()
            ) { roomResult, userResult ->
                roomResult.toRoomListItem(userResult.getOrThrow().id)
            }.toLoadState().collect {
                lists.value = it
            }
        }
    }
}
