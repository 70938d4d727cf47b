/*
 * Holds one chat room's screen state: it reads the room from saved state, loads message pages and
 * subscribes to the room's message channel in init, and exposes the result as a StateFlow. Page
 * loads, sends and typing updates all replace the single _uiState value with an updated copy.
 * fetch runs its network work in viewModelScope and keeps the paging cursor in page. Channel
 * events land in messageEvent, and the UI is expected to route them back through fetch, markAsRead
 * or updateTypingState. The subscription is undone in onCleared.
 */
package app.whoo.ui.chat

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.whoo.api.response.MessageEvent
import app.whoo.repository.CurrentUserRepository
import app.whoo.repository.MessageRepository
import app.whoo.repository.RoomMessagesEventRepository
import app.whoo.repository.action_cable.ActionCableClient

import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

@HiltViewModel
class RoomMessageViewModel @Inject constructor(
    private val messageRepository: MessageRepository,
    private val currentUserRepository: CurrentUserRepository,
    private val roomMessagesEventRepository: RoomMessagesEventRepository,
    private val handle: SavedStateHandle,
) : ViewModel() {

    /**
     * Each FetchAction decides whether to fetch, which page to request, whether to move the paging
     * cursor and whether the list should jump to the newest message.
     */
    enum class FetchAction {
        InitialLanding,
        ScrollToTop,
        ReceivedMessage,
        Submit;

        /**
         * InitialLanding always scrolls and ScrollToTop never does. ReceivedMessage scrolls only
         * at position 0, and Submit scrolls below 3, so position 2 scrolls and position 3 does
         * not.
         */
        fun shouldScrollToBottom(firstVisibleItemPosition: Int): Boolean =
            (this == InitialLanding)
                    || (this == ReceivedMessage && firstVisibleItemPosition == 0)
                    || (this == Submit && firstVisibleItemPosition < 3)

        val shouldPaging
            get() = this == InitialLanding || this == ScrollToTop

        /**
         * Paging actions request the stored cursor, while new or sent messages always reload page
         * 1. A null cursor also falls back to page 1.
         */
        fun paramPage(next: Int?): Int {
            if (next == null) return 1
            return when (this) {
                InitialLanding -> next
                ScrollToTop -> next
                ReceivedMessage, Submit -> 1
            }

        }

        // 新規メッセージを取得するとき
        fun shouldFetch(next: Int?): Boolean = if (this == ReceivedMessage) {
            true
        } else {
            if (next == null) false else true
        }
    }

    /**
     * Construction throws if the saved-state entry "roomListItem" is missing or is not a
     * RoomListItem.
     */
    val item: RoomListItem = when (val i = handle.get<RoomListItem>("roomListItem")) {
        is RoomListItem -> i
        else -> throw Exception("illegal state exception")
    }

    /**
     * Holds the next page to load, where null means the server reported no further page. It starts
     * at 1 and only paging actions change it.
     */
    private var page: Int? = 1
    private val _uiState =
        MutableStateFlow(RoomMessagePageState(item.user.icon, emptyList(), true))
    val uiState: StateFlow<RoomMessagePageState> = _uiState

    /**
     * Holds the latest channel event and starts as Undefined.
     */
    val messageEvent = MutableStateFlow<MessageEvent>(MessageEvent.Undefined)

    init {
        // メッセージを初期取得, 既読を更新
        fetch(FetchAction.InitialLanding, 0)

        // Websocket接続
        viewModelScope.launch {
            // A failed current-user result is skipped without subscribing.
            currentUserRepository.getCurrentUser().collect { result ->
                val currentUser = result.getOrNull() ?: return@collect
                // RoomMessagesChannelを購読
                roomMessagesEventRepository.subscribe(
                    mapOf(
                        "uid" to item.roomUid,
                        "user_id" to currentUser.id
                    ),
                    listOf(
                        ActionCableClient.CHANNEL.RoomMessagesChannel
                    )

                ).collect {
                    messageEvent.value = it
                }
            }
        }
    }

    fun submit(text: String, firstVisibleItemPosition: Int) {
        viewModelScope.launch {
            // The random uid is sent with the message and reused for the local item, so the shown
            // entry carries the same uid as the posted one.
            val submitUid = UUID.randomUUID().toString()
            messageRepository.postMessage(
                item.roomId, hashMapOf(
                    "uid" to submitUid,
                    "body" to text,
                )
            ).collect { result ->
                result.getOrNull() ?: return@collect
                // The sent text is shown locally only after a successful post, without refetching
                // page 1.
                _uiState.value = _uiState.value.copy().prependMessageItem(
                    text,
                    submitUid,
                    FetchAction.Submit.shouldScrollToBottom(firstVisibleItemPosition)
                )

            }
        }
    }

    fun fetch(action: FetchAction, firstVisibleItemPosition: Int) {
        // Returns before launching when the action says there is nothing to fetch.
        if (!action.shouldFetch(page)) return
        viewModelScope.launch {

            // combine emits again whenever either flow emits, so one call can update the state
            // more than once.
            combine(
                messageRepository.getMessages(item.roomId, action.paramPage(page)),
                currentUserRepository.getCurrentUser()
            ) { messageItems, currentUser ->
                if (action.shouldPaging) {
                    // The cursor moves only on a successful paging result, and it is set inside
                    // the transform before the state is updated.
                    if (messageItems.isSuccess) page = messageItems.getOrNull()?.nextPage
                }
                mergeCurrentUserData(
                    messageItems,
                    currentUser,
                    item.user.icon
                )
            }.collect { result ->
                result.getOrNull() ?: return@collect

                // This skips a result whose first uid matches the current first message. Two empty
                // lists also match (null equals null), while an empty result against a non-empty
                // list goes on.
                if (result.getOrNull()
                        ?.firstOrNull()?.uid == _uiState.value.messages.getOrNull(0)?.uid
                ) return@collect

                when (action) {
                    FetchAction.InitialLanding -> {
                        // The first page is marked read up to the room's stored last-read time
                        // before it is appended.
                        _uiState.value = _uiState.value.appendMessageItems(
                            result.getOrThrow().markAsRead(item.userLastReadAt),
                            action.shouldScrollToBottom(firstVisibleItemPosition)
                        )
                    }
                    FetchAction.ScrollToTop -> {
                        _uiState.value = _uiState.value.appendMessageItems(
                            result.getOrThrow(),
                            action.shouldScrollToBottom(firstVisibleItemPosition)
                        )
                    }
                    FetchAction.ReceivedMessage -> {
                        _uiState.value = _uiState.value.prependMessageItems(
                            result.getOrThrow(),
                            action.shouldScrollToBottom(firstVisibleItemPosition)
                        )
                    }
                    // Submit results are ignored here, because submit already prepends the sent
                    // message itself.
                    FetchAction.Submit -> {
                    }
                }
            }
        }
    }

    fun markAsRead(event: MessageEvent.Read) {
        // Only read receipts from the room's other user apply, using their openedAt time.
        if (event.text.userId != item.user.userId) return
        _uiState.value =
            _uiState.value.copy(messages = _uiState.value.messages.markAsRead(event.text.openedAt))
    }

    fun publishTypingEvent(text: String) {
        viewModelScope.launch {
            roomMessagesEventRepository.run {
                // A typing event is published for each current-user emission.
                currentUserRepository.getCurrentUser().collect { result ->
                    val currentUser = result.getOrThrow()
                    publish(
                        "received",
                        ActionCableClient.CHANNEL.RoomMessagesChannel,
                        mapOf(
                            "state" to "typing",
                            "uid" to currentUser.uid,
                            "text" to text,
                        )
                    )
                }
            }
        }
    }

    fun updateTypingState(state: MessageEvent.Typing) {
        viewModelScope.launch {
            currentUserRepository.getCurrentUser().collect { result ->
                val currentUser = result.getOrNull() ?: return@collect
                // The user's own typing events are ignored. The typing layout shows only while the
                // other user's text is non-null and non-empty.
                if (state.uid == currentUser.uid) return@collect
                _uiState.value = _uiState.value.copy(
                    showTypingLayout = state.text != null && state.text.isNotEmpty()
                )
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Leaving the room ends the RoomMessagesChannel subscription made in init.
        roomMessagesEventRepository.unsubscribe(ActionCableClient.CHANNEL.RoomMessagesChannel)
    }

}
