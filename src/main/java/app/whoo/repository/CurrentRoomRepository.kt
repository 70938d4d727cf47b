/*
 * Keeps the current room ID in one StateFlow, so collectors of currentRoom see each change made by
 * enterRoom or leaveRoom. getRoomId reads the latest value, and null means no room.
 */
package app.whoo.repository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import javax.inject.Inject
import javax.inject.Singleton

/**
 * 現在入っているルームのIDを保持するリポジトリ
 */
@Singleton
class CurrentRoomRepository @Inject constructor() {
    private val _currentRoom = MutableStateFlow<Long?>(null)
    val currentRoom: StateFlow<Long?> = _currentRoom.asStateFlow()

    fun getRoomId(): Long? = currentRoom.value

    /**
     * Passing null has the same effect as leaveRoom.
     */
    fun enterRoom(roomId: Long?) {
        _currentRoom.value = roomId
    }

    fun leaveRoom() {
        _currentRoom.value = null
    }
}
