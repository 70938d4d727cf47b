package app.whoo.ui.message

import android.app.Activity
import android.content.Context
import android.location.Geocoder
import android.media.AudioManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.LoadState
import androidx.paging.asPagingSourceFactory
import androidx.paging.cachedIn
import app.whoo.api.response.MessageEvent
import app.whoo.api.response.RoomEvent
import app.whoo.api.response.UserLocations
import app.whoo.database.entity.MessageEntity
import app.whoo.model.RoomInfo
import app.whoo.repository.MessageRepository
import app.whoo.repository.RoomMessagesEventRepository
import app.whoo.repository.action_cable.ActionCableClient
import app.whoo.repository.locations.LocationsRepository
import com.google.android.gms.maps.model.LatLng
import java.util.Locale
import java.util.UUID
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MessageListViewModel(
    private val roomInfo: RoomInfo,
    private val messageRepository: MessageRepository,
    private val roomMessagesEventRepository: RoomMessagesEventRepository,
    private val locationsRepository: LocationsRepository,
    private val audioDispatcher: AudioDispatcher,
    private val unReadNumRepository: UnReadNumRepository,
    private val heartRepository: HeartRepository,
) : ViewModel() {

    private val _uiState = MutableStateFlow(UiState(roomInfo = roomInfo))

    private val uiState: StateFlow<UiState> = _uiState
    private val inputFormText = MutableStateFlow("")
    private val messageLoadState: MutableStateFlow<LoadState> = MutableStateFlow(LoadState.Loading)
    fun setLoadState(loadState: LoadState) {
        viewModelScope.launch {
            messageLoadState.emit(loadState)
        }
    }

    fun getLocation(context: Context) {
        viewModelScope.launch {
            val roomUserIdList = roomInfo.members.map { it.userId.toInt() }
            val locationsResult = locationsRepository.fetchSync(roomUserIdList)

            if (locationsResult.isSuccess) {
                // The shown status always follows the first member in roomInfo.members. If no
                // location matches that member, the state is left unchanged.
                locationsResult.getOrThrow().locations.find { it.user.id == roomInfo.members.first().userId }
                    ?.let { location ->
                        when (location.stayedAt) {
                            // A null stayedAt means the member is not staying anywhere, so they
                            // are shown as moving and no geocoding is done.
                            null -> {
                                _uiState.update { it.copy(userState = UiState.UserState.Moving) }
                            }

                            else -> {
                                setAddress(context, location)
                            }
                        }
                    }
            }

            // Only a failed fetch marks the location unknown. A success without a matching user
            // keeps the previous state.
            locationsResult.onFailure {
                _uiState.update { it.copy(userState = UiState.UserState.LocationUnknown) }
            }
        }
    }

    private fun setAddress(context: Context, location: UserLocations.UserLocation) {
        // Geocoder.getFromLocation blocks, so it runs on IO. It asks for at most one result, and
        // an empty result leaves the state as it was.
        viewModelScope.launch(Dispatchers.IO) {
            val geocoder = Geocoder(context, Locale.getDefault())
            val addresses = geocoder.getFromLocation(location.latitude, location.longitude, 1)

            if (!addresses.isNullOrEmpty()) {
                val address = addresses.first()

                _uiState.update {
                    it.copy(
                        userState = UiState.UserState.Stayed(
                            address = address,
                            location = LatLng(location.latitude, location.longitude),
                            lastCheckedAt = location.lastCheckedAt,
                            stayedAt = location.stayedAt
                        )
                    )
                }
            }
        }
    }

    private fun getMessagesAsPaging(): Flow<PagingData<MessageEntity>> {
        val pagingSourceFactory = messageRepository.loadMessage()

        return Pager(
            config = PagingConfig(pageSize = 100),
            remoteMediator = MessageListRemoteMediator(
                messageRepository = messageRepository,
                roomId = roomInfo.roomId,
                scope = viewModelScope
            ),
            pagingSourceFactory = pagingSourceFactory.asPagingSourceFactory()
        ).flow.cachedIn(viewModelScope)
    }

    fun playSoundEffect(activity: Activity, sheetId: Int, stampHash: String) {
        if(isSilentMode(activity)) return

        viewModelScope.launch {
            audioDispatcher.playSoundEffect(
                activity = activity,
                roomId = roomInfo.roomId,
                sheetId = sheetId,
                stampHash = stampHash,
                roomUid = roomInfo.roomUid,
            )
        }
    }

    // サイレントモード(無音)とマナーモードにも対応
    private fun isSilentMode(activity: Activity) : Boolean {
        // A missing AudioManager counts as not silent, so the sound still plays.
        val audioManager = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
        return audioManager?.ringerMode == AudioManager.RINGER_MODE_SILENT || audioManager?.ringerMode == AudioManager.RINGER_MODE_VIBRATE
    }


    private fun publishTypingEvent() {
        viewModelScope.launch {
            inputFormText.collect {
                when {
                    // A typing event is sent only for non-empty input, and not while another
                    // member's typing indicator is already showing.
                    it.isNotEmpty() && uiState.value.userState !is UiState.UserState.MessageInputting -> {
                        roomMessagesEventRepository.perform(
                            MessageUserEvent(
                                events = listOf(MessageEvent.Typing(roomInfo.userSelf.userId, roomInfo.roomId)),
                            )
                        )
                    }
                }
            }
        }
    }

    fun updateTypingState(state: MessageEvent.Typing) {
        viewModelScope.launch {
            _uiState.update {
                it.copy(
                    userState = UiState.UserState.MessageInputting(
                        prev = it.userState,
                        userName = roomInfo.members.find { user -> user.userId == state.userId }?.nickName,
                        userId = state.userId
                    )
                )
            }
            // After one second the state rolls back to whatever it was before this event. If two
            // typing events arrive within a second, each timer undoes one layer: A →
            // Inputting(prev=A) → Inputting(prev=Inputting(prev=A)); the first timer restores
            // Inputting(prev=A) and the second restores A.
            delay(1.seconds)
            setInputtingPrevUserState()
        }
    }

    private fun setInputtingPrevUserState() {
        // Only an inputting state is rolled back. If the state has meanwhile become something
        // else, such as a location result, the timer leaves it alone.
        when (val state = uiState.value.userState) {
            is UiState.UserState.MessageInputting -> {
                _uiState.update {
                    it.copy(userState = state.prev)
                }
            }
            else -> {}
        }
    }

    fun connect() {
        viewModelScope.launch {
            roomMessagesEventRepository
                .subscribe(
                    id = mapOf(
                        "uid" to roomInfo.roomUid,
                        "user_id" to roomInfo.userSelf.userId,
                    ),
                    channel = listOf(
                        ActionCableClient.CHANNEL.RoomMessagesChannel,
                    )
                ).collect {
                    when (it) {
                        is ActionCableClient.MessageEventSubscribe -> when (val event = it.event) {
                            is MessageEvent.Read -> {
                                messageRepository.setReadUser(roomId = roomInfo.roomId, data = event.data.toMap())
                            }
                            is MessageEvent.Unread -> {
                                messageRepository.setUnreadCount(
                                    roomId = roomInfo.roomId,
                                    id = event.data.messageId,
                                    unreadUsersCount = event.data.unreadUsersCount
                                )
                            }

                            is MessageEvent.Typing -> if (roomInfo.userSelf.userId != event.userId) {
                                updateTypingState(event)
                            }

                            is MessageEvent.UpdateHeart -> {
                                heartRepository.setHeart(
                                    messageId = event.messageId,
                                    count = event.count,
                                    hearted = event.hearted,
                                )
                            }
                        }

                        is ActionCableClient.RoomEventSubscribe -> when (it.event) {
                            is RoomEvent.Create -> {
                            }
                        }

                        is ActionCableClient.MessageEventSubscribe.Connected -> {
                        }

                        is ActionCableClient.MessageEventSubscribe.Disconnected -> {
                            // A dropped socket is reported through the message load state, so the
                            // UI shows it as a loading error.
                            messageLoadState.value = LoadState.Error(it.throwable)
                        }
                    }
                }
        }
    }

    fun disconnect() {
        roomMessagesEventRepository.disconnect()
    }

    fun submitTextMessage(text: String) {
        viewModelScope.launch {
            val uid = UUID.randomUUID().toString()

            // The message is inserted locally under a client-generated uid before posting. On
            // failure the same uid is used to delete that placeholder.
            insertUploadingText(uid, text)

            // replyMessageId is read at send time, so a reply chosen after submitting is not
            // attached to this message.
            val result = messageRepository.postMessage(
                roomId = roomInfo.roomId,
                uid = uid,
                text = text,
                replyMessageId = _uiState.value.replyMessageId
            )

            result.onSuccess { postMessage ->
                clearReplying()
                scrollToTop()
            }
            // The reply target is cleared whether or not the post succeeds. Only a success scrolls
            // to the top.
            result.onFailure {
                clearReplying()
                messageRepository.delete(uid)
            }
        }
    }

}
