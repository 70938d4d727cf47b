package app.whoo.repository

import app.whoo.api.RoomApi
import app.whoo.api.request.PinnedRoomRequestBody
import app.whoo.api.request.RoomRequestBody
import app.whoo.api.request.RoomWhatsupBody
import app.whoo.api.request.RoomWhatsupBodyData
import app.whoo.api.response.Room
import app.whoo.api.response.RoomResponse
import app.whoo.api.response.RoomWhatsupResponse
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import kotlin.coroutines.CoroutineContext

@Singleton
class MessageRoomRepository @Inject constructor(
    private val roomApi: RoomApi,
    private val dispatcherProvider: DispatcherProvider,
): CoroutineScope {
    override val coroutineContext: CoroutineContext = dispatcherProvider.default()

    private val _messageRooms: MutableStateFlow<MessageRoomState> = MutableStateFlow(MessageRoomState.Loading(null))
    val messageRooms: StateFlow<MessageRoomState> = _messageRooms.asStateFlow()

    private val cachedUnreadCount: MutableStateFlow<List<Long>> = MutableStateFlow(listOf())

    private val hasUnreadMessage: StateFlow<Boolean> = combine(messageRooms, cachedUnreadCount) { state, cachedRoomIds ->
        cachedRoomIds.isNotEmpty() || state.fetchedItems?.any { it.unreadCount > 0 } == true
    }.stateIn(this, SharingStarted.Eagerly, false)

    val hasUnreadMessagesCountFlow: StateFlow<Boolean>
        get() = hasUnreadMessage

    fun getMessageRooms(): Flow<MessageRoomState> = messageRooms

    fun addCachedUnreadCount(roomId: Long) {
        cachedUnreadCount.update {
            (it + roomId).distinct()
        }
    }
    private val messageRoomsMutex = Mutex()

    suspend fun initMessageRooms() {
        messageRoomsMutex.withLock {
            _messageRooms.emit(MessageRoomState.Loading(null))
        }
    }

    suspend fun fetchMessageRoom(limit: Int = 50) {
        messageRoomsMutex.withLock {
            val fetchResult = runCatching {
                val items = messageRooms.value.fetchedItems
                _messageRooms.emit(
                    MessageRoomState.Loading(items)
                )
                roomApi.list(limit = limit)
            }
            when {
                fetchResult.isSuccess -> {
                    val response = fetchResult.getOrThrow()
                    _messageRooms.emit(MessageRoomState.Fetched(response.rooms))
                    cachedUnreadCount.update {
                        emptyList()
                    }
                }
                fetchResult.isFailure -> {
                    _messageRooms.emit(MessageRoomState.Error(fetchResult.exceptionOrNull()!!))
                }
            }
        }
    }

    suspend fun fetchMoreMessageRoom(limit: Int = 50) {
        messageRoomsMutex.withLock {
            val items = messageRooms.value.fetchedItems
            val fetchResult = runCatching {
                _messageRooms.emit(
                    MessageRoomState.Loading(items)
                )
                val lastRoomId = messageRooms.value.fetchedItems?.lastOrNull()?.id
                roomApi.list(lastId = lastRoomId, limit = limit)
            }
            when {
                fetchResult.isSuccess -> {
                    val response = fetchResult.getOrThrow()
                    _messageRooms.emit(MessageRoomState.Fetched( (items ?: emptyList()) + response.rooms))
                    cachedUnreadCount.update {
                        emptyList()
                    }
                }
                fetchResult.isFailure -> {
                    _messageRooms.emit(MessageRoomState.Error(fetchResult.exceptionOrNull()!!))
                }
            }
        }
    }

    suspend fun searchMessageRoom(perPage: Int, lastRoomId: Long? = null, searchText: String) {
        val searchResult = runCatching {
            _messageRooms.emit(MessageRoomState.Loading(null))
            lastRoomId?.let {
                roomApi.searchList(keyword = searchText, lastId = it, perPage)
            } ?: run {
                roomApi.searchList(keyword = searchText, perPage)
            }
        }
        when {
            searchResult.isSuccess -> {
                val response = searchResult.getOrThrow()
                _messageRooms.emit(MessageRoomState.Fetched(response.rooms))
                cachedUnreadCount.update {
                    emptyList()
                }
            }
            searchResult.isFailure -> {
                _messageRooms.emit(MessageRoomState.Error(searchResult.exceptionOrNull()!!))
            }
        }
    }

    fun deleteUnreadCount(roomId: Long) {
        cachedUnreadCount.update {
            it.filterNot { it == roomId }
        }
        _messageRooms.update {
            if (it is MessageRoomState.Fetched) {
                it.copy(items = it.items.map { if (it.id == roomId) it.copy(unreadCount = 0) else it })
            } else {
                it
            }
        }
    }

    fun getRoom(roomId: Long): Flow<Result<RoomResponse>> = flow {
        try {
            val result = roomApi.getRoom(roomId)
            if (result.errors?.isNotEmpty() == true) {
                emit(Result.failure(Throwable(result.errors.joinToString(","))))
            } else {
                emit(Result.success(result))
            }
        } catch (ex: Exception) {
            emit(Result.failure(ex))
        }
    }

    suspend fun fetchRoom(roomId: Long): Result<RoomResponse?> = withContext(dispatcherProvider.io()){
        try {
            Result.success(roomApi.getRoom(roomId))
        } catch (ex: Exception) {
            when (ex) {
                is HttpException -> {
                    Result.success(null)
                }
                else      -> {
                    Result.failure(ex)
                }
            }
        }
    }

    suspend fun deleteRoom(roomId: Long): Result<Unit> = withContext(dispatcherProvider.io()) {
        try {
            roomApi.delete(roomId)
            Result.success(Unit)
        } catch (ex: Exception) {
            Result.failure(ex)
        }
    }

    suspend fun hideRoom(roomId: Long): Result<Unit> = withContext(dispatcherProvider.io()) {
        try {
            roomApi.hide(roomId)
            Result.success(Unit)
        } catch (ex: Exception) {
            Result.failure(ex)
        }
    }

    suspend fun addPin(body: PinnedRoomRequestBody): Result<Unit> = withContext(dispatcherProvider.io()) {
        try {
            roomApi.addPin(body)
            Result.success(Unit)
        } catch (ex: Exception) {
            Result.failure(ex)
        }
    }

    suspend fun deletePin(roomId: Long): Result<Unit> = withContext(dispatcherProvider.io()) {
        try {
            roomApi.deletePin(roomId)
            Result.success(Unit)
        } catch (ex: Exception) {
            Result.failure(ex)
        }
    }

    fun removeRoom(roomId: Long) {
        _messageRooms.update {
            if (it is MessageRoomState.Fetched) {
                it.copy(items = it.items.filter { it.id != roomId })
            } else {
                it
            }
        }
    }

    fun updatePin(roomId: Long, pinnedAt: String?) {
        _messageRooms.update {
            if (it is MessageRoomState.Fetched) {
                val mutableList = it.items.toMutableList()
                val index = it.items.indexOfFirst { it.id == roomId }
                if (index >= 0) {
                    mutableList[index] = it.items.get(index).copy(pinnedAt = pinnedAt)
                }
                it.copy(items = mutableList)
            } else {
                it
            }
        }
    }

    fun whatsup(roomId: Long): Flow<Result<RoomWhatsupResponse>> = flow<Result<RoomWhatsupResponse>> {
        val uuid = UUID.randomUUID().toString()
        val response = roomApi.whatsup(roomId, RoomWhatsupBody(RoomWhatsupBodyData(uuid)))
        if (response.errors.isNotEmpty()) {
            emit(Result.failure(Throwable(response.errors.joinToString(","))))
        } else {
            emit(Result.success(response))
        }
    }.catch { emit(Result.failure(it)) }

    fun createGroupChat(body: RoomRequestBody): Flow<Result<RoomResponse>> = flow {
        val response = roomApi.create(body)
        if (response.errors?.isNotEmpty() == true) {
            emit(Result.failure(Throwable(response.errors.joinToString(","))))
        } else {
            emit(Result.success(response))
        }
    }.catch { emit(Result.failure(it)) }

    fun updateGroupChat(id: Long, body: RoomRequestBody): Flow<Result<RoomResponse>> = flow {
        val response = roomApi.update(id, body)
        if (response.errors?.isNotEmpty() == true) {
            emit(Result.failure(Throwable(response.errors.joinToString(","))))
        } else {
            emit(Result.success(response))
        }
    }.catch { emit(Result.failure(it)) }

    private val cacheRoomsBusyText = hashMapOf<Long, String>()

    fun getCacheRoomsBusyText(roomId: Long): String {
        return cacheRoomsBusyText.filterKeys { roomId == it }.map {
            it.value
        }.firstOrNull() ?: ""
    }

    fun updateRoomsBusyText(roomId: Long, text: String) {
        cacheRoomsBusyText[roomId] = text
    }

    sealed class MessageRoomState {
        data class Loading(val items: List<Room>?) : MessageRoomState()
        data class Fetched(val items: List<Room>): MessageRoomState()
        data class Error(val throwable: Throwable): MessageRoomState()

        val fetchedItems: List<Room>?
            get() = when (this) {
                is Loading -> items
                is Fetched -> items
                is Error -> null
            }
    }
}
