/*
 * Backs the message room list screen. It turns the repository's room state and the current user
 * into a sorted, filtered item list and a loading flag, and passes fetch, paging, search, pin,
 * hide and delete requests to the repository. When the screen opens with share data, choosing a
 * room sends the shared text or media to it, and the room's ID is recorded so its item is built as
 * not selectable. Media uploads run in a launched job through a separate uploader object that is
 * given this ViewModel. connect first syncs the current user, then collects room events.
 */
package app.whoo.ui.message

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.whoo.DateTimeHelper
import app.whoo.api.request.PinnedRoomRequestBody
import app.whoo.api.response.Room
import app.whoo.api.response.RoomResponse
import app.whoo.api.response.User
import app.whoo.database.entity.MessageEntity
import app.whoo.model.LoadState
import app.whoo.model.MessageRoomListItem
import app.whoo.model.ShareData
import app.whoo.repository.AwsS3Repository
import app.whoo.repository.CurrentUserRepository
import app.whoo.repository.currentUser
import app.whoo.repository.MessageRepository
import app.whoo.repository.MessageRoomRepository
import app.whoo.repository.MessageRoomRepository.MessageRoomState
import app.whoo.repository.RoomEventRepository
import app.whoo.repository.action_cable.ActionCableClient
import app.whoo.model.toLoadState
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.util.Date
import java.util.UUID
import javax.inject.Inject

/**
 * messageRepository and awsS3Repository are internal rather than private, so other classes in the
 * module, such as the uploader that receives this ViewModel, can reach them.
 */
@HiltViewModel
class MessageRoomListViewModel @Inject constructor(
    private val messageRoomRepository: MessageRoomRepository,
    private val currentUserRepository: CurrentUserRepository,
    private val roomEventRepository: RoomEventRepository,
    internal val messageRepository: MessageRepository,
    internal val awsS3Repository: AwsS3Repository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Holds the last launched upload job; each new upload replaces the reference without
     * cancelling the earlier job.
     */
    private var uploadMediaJob: Job? = null

    /**
     * Set only when the fetch in init succeeds; it stays null before that fetch finishes or if it
     * fails.
     */
    var user: User? = null

    private val messageRoomsState: StateFlow<MessageRoomState> = messageRoomRepository.messageRooms
    /**
     * Shared by deleteRoom, addPin and deletePin failures. With no replay or buffer, an emission
     * made while nothing collects is dropped.
     */
    val deleteErrorEvent: MutableSharedFlow<Unit> = MutableSharedFlow()
    /**
     * Cursor for moreSearchRooms; nothing in this class sets it, and while it is null no further
     * search page is requested.
     */
    val lastRoomId: MutableStateFlow<Long?> = MutableStateFlow(null)
    /**
     * Read once from the navigation arguments; null means the list is not in share mode.
     */
    val shareData: ShareData? = MessageRoomListFragmentArgs.fromSavedStateHandle(savedStateHandle).shareData

    /**
     * Started eagerly, so it tracks the state from construction, and it is true only while the
     * repository reports Loading.
     */
    val loadingVisibility: StateFlow<Boolean> = messageRoomsState.map {
        it is MessageRoomState.Loading
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = false
    )
    private val _fetchUserError: MutableSharedFlow<Unit> = MutableSharedFlow()
    /**
     * Recomputes whenever either the room state or the current user changes. A failed user result
     * gives null, so no list is shown.
     */
    val items: StateFlow<List<MessageRoomListItem>?> = messageRoomsState.combine(currentUserRepository.currentUser) { state, userResult ->
        val currentUser = userResult.getOrElse { return@combine null }
        // Error gives an empty list, not null. Loading keeps showing fetchedItems, so earlier
        // rooms stay visible during a reload. A null fetchedItems gives null.
        when (state) {
            is MessageRoomState.Error -> emptyList()

            is MessageRoomState.Fetched,
            is MessageRoomState.Loading -> state.fetchedItems
                ?.sortedWith(compareByDescending<Room> { it.pinnedAt }.thenByDescending { it.updatedAt })
                ?.mapNotNull { room ->
                    try {
                        // A room is selectable only while shared data is pending and not yet sent to it
                        MessageRoomListItem.fromRoom(
                            room,
                            currentUser,
                            !roomsSent.contains(room.id) && shareData != null
                        )
                    } catch (e: Exception) {
                        // A room whose conversion throws is dropped so one bad room cannot empty
                        // the whole list. Items are then sorted by pinnedAt descending, where
                        // nulls compare lowest so pinned rooms come first, then by updatedAt
                        // descending. Items whose isEnabled is false are removed.
                        null
                    }
                }?.filter { it.isEnabled }
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = emptyList()
    )

    val fetchUserError: SharedFlow<Unit> = _fetchUserError

    private val _sendFile: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val sendFile: StateFlow<Boolean> = _sendFile.asStateFlow()
    /**
     * A plain list, not a flow, so adding an ID does not by itself rerun items; it is read on the
     * next room-state or user emission.
     */
    private val roomsSent: ArrayList<Long> = arrayListOf()

    /**
     * The room fetch and the user fetch run as independent coroutines with no ordering between
     * them.
     */
    init {
        viewModelScope.launch {
            messageRoomRepository.fetchMessageRoom()
        }

        viewModelScope.launch {
            val result = currentUserRepository.fetch()
            if (result.isSuccess) {
                user = result.getOrNull()
            }
            if (result.isFailure) {
                _fetchUserError.emit(Unit)
            }
        }
    }

    fun initItems() {
        viewModelScope.launch {
            messageRoomRepository.initMessageRooms()
        }
    }

    /**
     * A null query becomes an empty string before the search; for example, clearing the filter
     * with null searches for "".
     */
    fun setFilterQuery(query: String?) {
        viewModelScope.launch {
            searchRooms(query.orEmpty())
        }
    }

    /**
     * The unread count is cleared only while the state is Fetched; during Loading or Error the
     * call is skipped silently.
     */
    fun removeUnReadCount(roomId: Long) {
        viewModelScope.launch {
            if (messageRoomsState.value is MessageRoomState.Fetched) {
                messageRoomRepository.deleteUnreadCount(roomId)
            }
        }
    }

    /**
     * The room is removed locally only after the server call succeeds, so a failed delete leaves
     * the list unchanged and raises deleteErrorEvent.
     */
    suspend fun deleteRoom(roomId: Long) {
        val result = messageRoomRepository.deleteRoom(roomId)
        if (result.isSuccess) {
            messageRoomRepository.removeRoom(roomId)
        }
        if (result.isFailure) {
            deleteErrorEvent.emit(Unit)
        }
    }

    /**
     * Unlike deleteRoom, a failed hide emits no error event.
     */
    suspend fun hideRoom(roomId: Long) {
        val result = messageRoomRepository.hideRoom(roomId)
        if (result.isSuccess) {
            messageRoomRepository.removeRoom(roomId)
        }
    }

    /**
     * The room ID goes to the server as a string. On success the local pin time is set to the
     * current time, which moves the room into the pinned group at the top.
     */
    suspend fun addPin(roomId: Long) {
        val result = messageRoomRepository.addPin(PinnedRoomRequestBody(roomId.toString()))
        if (result.isSuccess) {
            messageRoomRepository.updatePin(roomId, DateTimeHelper.convertToDateTimeString(Date()))
        }
        if (result.isFailure) {
            deleteErrorEvent.emit(Unit)
        }
    }

    /**
     * Clearing pinnedAt locally sorts the room among the unpinned rooms by updatedAt on the next
     * items emission.
     */
    suspend fun deletePin(roomId: Long) {
        val result = messageRoomRepository.deletePin(roomId)
        if (result.isSuccess) {
            messageRoomRepository.updatePin(roomId, null)
        }
        if (result.isFailure) {
            deleteErrorEvent.emit(Unit)
        }
    }

    /**
     * Text takes priority over a URI. A URI that is neither image nor video sends nothing, and
     * without share data the call is a no-op.
     */
    fun sendDataShareToRoom(room: MessageRoomListItem) {
        val shareData = shareData ?: return
        val text = shareData.text
        val uri = shareData.uri
        if (text != null) {
            submitTextMessage(text, room)
        } else if (uri != null) {
            if (shareData.isImage) {
                uploadMedias(listOf(SelectedMedia.Photo(uri)), room)
            } else if (shareData.isVideo) {
                uploadMedias(listOf(SelectedMedia.Video(uri)), room)
            }
        }
    }

    private fun submitTextMessage(text: String, room: MessageRoomListItem) {
        viewModelScope.launch {
            val roomId = room.roomId
            // A fresh random uid is made for each send.
            val uid = UUID.randomUUID().toString()
            val result = messageRepository.postMessage(roomId, uid, text, null)
            result.onSuccess {
            }
            result.onFailure {
            }
        }
    }

    /**
     * Each selected media becomes a MediaMessage holding no ID, its URI string and the type code
     * of Image or Video.
     */
    private fun uploadMedias(mediaList: List<SelectedMedia>, room: MessageRoomListItem) {
        val items = mediaList.map { media ->
            MessageEntity.MediaMessage(
                null,
                media.uri.toString(),
                when (media) {
                    is SelectedMedia.Photo -> MessageEntity.MediaType.Image
                    is SelectedMedia.Video -> MessageEntity.MediaType.Video
                }.type
            )
        }
        uploadMediasInner(mediaList = items, room = room)
    }

    /**
     * uid defaults to a new UUID for each call. An empty list returns before launching, so
     * uploadMediaJob keeps its previous job.
     */
    private fun uploadMediasInner(
        uid: String = UUID.randomUUID().toString(),
        mediaList: List<MessageEntity.MediaMessage>,
        room: MessageRoomListItem,
    ) {
        if (mediaList.isEmpty()) return
        uploadMediaJob = viewModelScope.launch {
            // The uploader is invoked with the launched coroutine's scope, so its work is tied to
            // viewModelScope.
            MessageRoomListViewModelMediaUploader(
                mediaList = mediaList,
                viewModel = this@MessageRoomListViewModel,
                room = room,
                uid = uid
            )(this)
        }
    }

    /**
     * The list allows duplicates, so sending to the same room twice records its ID twice.
     */
    fun updateRoomsSent(roomId: Long) {
        roomsSent.add(roomId)
        viewModelScope.launch {
            _sendFile.emit(true)
        }
    }

    /**
     * Reloads the first page with 30 rooms per page; init calls the same fetch with the
     * repository's default arguments.
     */
    fun refresh() {
        viewModelScope.launch {
            messageRoomRepository.fetchMessageRoom(30)
        }
    }

    fun moreRooms() {
        viewModelScope.launch {
            messageRoomRepository.fetchMoreMessageRoom(30)
        }
    }

    private fun searchRooms(searchText: String) {
        viewModelScope.launch {
            messageRoomRepository.searchMessageRoom(perPage = 30, searchText = searchText)
        }
    }

    fun moreSearchRooms(searchText: String) {
        viewModelScope.launch {
            // With no cursor the launch ends at once and no request is made.
            val roomId = lastRoomId.value ?: return@launch
            messageRoomRepository.searchMessageRoom(30, roomId, searchText)
        }
    }

    /**
     * Each call builds a new StateFlow that starts as Loading, begins on its first subscriber and
     * then runs for the life of viewModelScope.
     */
    fun getRoom(roomId: Long): StateFlow<LoadState<RoomResponse>>  = messageRoomRepository
        .getRoom(roomId)
        .toLoadState()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = LoadState.Loading
        )

    /**
     * If syncing the user fails, nothing is subscribed. Otherwise collect suspends for as long as
     * the event stream runs, passing each event to ConnectRefreshCollector.
     */
    fun connect() {
        viewModelScope.launch {
            val result = currentUserRepository.syncCurrentUser()
            if (result.isFailure) return@launch
            val user = result.getOrThrow()
            roomEventRepository.subscribe(
                mapOf("uid" to user.uid),
                listOf(ActionCableClient.CHANNEL.RoomsChannel)
            ).collect(ConnectRefreshCollector(this@MessageRoomListViewModel))
        }
    }

    fun disconnect() {
        roomEventRepository.disconnect()
    }

    /**
     * Each progress report builds a fresh updater for the given uid and progress.
     */
    internal suspend fun loadStateImage(uid: String, progress: Float) =
        ImageUploadProgressUpdater(this, uid, progress).update()

    internal suspend fun loadStateVideo(uid: String, progress: Float) =
        VideoUploadProgressUpdater(this, uid, progress).update()
}
