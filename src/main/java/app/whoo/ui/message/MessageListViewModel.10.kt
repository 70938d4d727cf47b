package app.whoo.ui.message

import androidx.lifecycle.ViewModel
import app.whoo.api.response.MessageStampList
import app.whoo.model.MessageListItem
import kotlinx.coroutines.flow.StateFlow

class MessageListViewModel : ViewModel() {
    val closeButtonVisibility: StateFlow<Boolean>

    val submitButtonVisibility: StateFlow<Boolean>

    /**
     * Only Fetched carries data; Loading and Error are singletons with none.
     */
    sealed class StampUiState {
        object Loading : StampUiState()

        object Error : StampUiState()

        data class Fetched(
            val ogpItems: List<OgpItem>,
            val stampSheets: List<MessageStampList.StampSheet>,
            val recommends: List<MessageStampList.RecommendStampSheet>
        ) : StampUiState() {
            data class OgpItem(
                val sheetId: Long,
                val imageUrl: String
            )
        }
    }

    /**
     * Defaults describe a fresh screen: Init user state, no reply target, every visibility and
     * refresh flag false.
     */
    data class UiState(
        val userState: UserState = UserState.Init,
        val shouldRefreshRoomList: Boolean = false,
        val submitButtonVisibility: Boolean = false,
        val closeButtonVisibility: Boolean = false,
        val zeroItemVisibility: Boolean = false,
        val replyingMessage: MessageListItem.ReplyableItem? = null
    ) {
        /**
         * Null when nothing is being replied to or the replied message has no messageInfo;
         * otherwise that message's id.
         */
        val replyMessageId: Long? get() = replyingMessage?.messageInfo?.id

        sealed class UserState {
            object Init : UserState()
            object Moving : UserState()
            object LocationUnknown : UserState()
            /**
             * Keeps the state held before input began in prev, so that state is not lost while
             * inputting.
             */
            data class MessageInputting(val prev: UserState) : UserState()
            data class OnLine(
                val address: String,
                val stayTimeHours: Int?,
            ) : UserState()

            data class Offline(
                val address: String,
                val stayTimeHours: Int?,
            ) : UserState()
        }
    }
}
