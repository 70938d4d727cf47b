package app.whoo.ui.message

import androidx.lifecycle.ViewModel
import app.whoo.api.response.MessageStampList
import app.whoo.api.response.WhatsUp
import app.whoo.model.MessageListItem
import app.whoo.model.RoomInfo
import app.whoo.repository.MessageRepository
import app.whoo.repository.RuntimeDataRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * roomInfo is supplied per screen through Factory.create, while the repositories are injected.
 */
class MessageListViewModel @AssistedInject constructor(
    @Assisted private val roomInfo: RoomInfo,
    private val messageRepository: MessageRepository,
    private val runtimeRepository: RuntimeDataRepository,
) : ViewModel() {

    companion object

    @AssistedFactory
    interface Factory {
        fun create(@Assisted roomInfo: RoomInfo): MessageListViewModel
    }

    // isRoomCameraButtonAnimated이 false일 때만 true 변환
    val shouldCameraButtonAnimate
        get() = runtimeRepository.isRoomCameraButtonAnimated.not()

    // 버튼 animation 재생 후 호출 
    fun onButtonAnimated() {
        // Once this is set, shouldCameraButtonAnimate returns false for as long as the runtime
        // repository keeps the flag, so the camera button animation does not replay.
        runtimeRepository.isRoomCameraButtonAnimated = true
    }

    /**
     * The WhatsUp is looked up by the item's message id. The call suspends, so it must run in a
     * coroutine, and the outcome comes back as a Result.
     */
    suspend fun getArchivedWhatsUp(item: MessageListItem): Result<WhatsUp> =
        messageRepository.getWhatsUp(item.messageInfo.id)

    sealed class Event {
        object TypeMessage : Event()
        data class Init(val isFirstLaunch: Boolean) : Event()
        data class ScrollToPosition(val pos: Int) : Event()
        object ScrollToTop : Event()
        data class AnimateItemAtPosition(val pos: Int) : Event()
        object WhatsUp : Event()
        data class OpenWhatsUpCamera(val parentId: Long) : Event()
        data class OpenWhatsUpReplyContent(
            val parentId: Long,
            val url: String,
            val isVideo: Boolean
        ) : Event()

        data class SelectStampSheet(
            val sheetIndex: Int,
            val isSmoothScroll: Boolean,
        ) : Event()
    }

    sealed class StampState {
        object Loading : StampState()
        data class Fetched(
            val stampSheets: List<MessageStampList.StampSheet>,
            val recommendStampSheets: List<MessageStampList.RecommendStampSheet>
        ) : StampState()

        object Error : StampState()
    }

    sealed class StampPreviewState {
        object Dismiss : StampPreviewState()
        /**
         * stampHash may be omitted and then defaults to an empty string. Send carries the same
         * fields.
         */
        data class Show(
            val stampId: Long,
            val sheetId: Long,
            val stampHash: String = "",
        ) : StampPreviewState()

        data class Send(
            val stampId: Long,
            val sheetId: Long,
            val stampHash: String = "",
        ) : StampPreviewState()
    }
}
