package app.whoo.ui.message

import android.media.MediaPlayer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.PagingData
import app.whoo.FeatureProvider
import app.whoo.SharedPreferencesHelper
import app.whoo.api.response.MessageEvent
import app.whoo.api.response.StampSheetProducts
import app.whoo.model.LoadState
import app.whoo.model.MessageListItem
import app.whoo.model.MessageRead
import app.whoo.model.RoomInfo
import app.whoo.pref.MessageStampHistoryPreferences
import app.whoo.pref.WhatsUpPreferences
import app.whoo.repository.AccountRepository
import app.whoo.repository.AwsS3Repository
import app.whoo.repository.BillingRepositoryImpl
import app.whoo.repository.CurrentRoomRepository
import app.whoo.repository.MessageReactionRepository
import app.whoo.repository.MessageRepository
import app.whoo.repository.MessageRoomRepository
import app.whoo.repository.RoomMessagesEventRepository
import app.whoo.repository.RuntimeDataRepository
import app.whoo.repository.UserRepository
import app.whoo.repository.locations.LocationsRepository
import java.time.LocalDateTime
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class MessageListViewModel : ViewModel {

    /**
     * Field injection with lateinit, so reading this before injection has run throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var featureProvider: FeatureProvider

    private val roomInfo: RoomInfo

    private val messageRepository: MessageRepository

    private val currentRoomRepository: CurrentRoomRepository

    private val whatsUpPreferences: WhatsUpPreferences

    private val messageStampHistoryPreferences: MessageStampHistoryPreferences

    private val userRepository: UserRepository

    private val awsS3Repository: AwsS3Repository

    private val roomMessagesEventRepository: RoomMessagesEventRepository

    private val messageRoomRepository: MessageRoomRepository

    private val reactionRepository: MessageReactionRepository

    private val locationsRepository: LocationsRepository

    private val billingRepository: BillingRepositoryImpl

    private val runtimeRepository: RuntimeDataRepository

    private val accountRepository: AccountRepository

    private val sharedPreferencesHelper: SharedPreferencesHelper

    private val _loadState: MutableLiveData<LoadState<Any>>

    /**
     * A Channel hands each event to a single receiver, and it is not kept after that, unlike the
     * StateFlows here, which replay their latest value to every new collector.
     */
    private val _event: Channel<Event>

    private val _messageEvent: MutableStateFlow<MessageEvent>

    private val _uiState: MutableStateFlow<UiState>

    private val _stampPreviewState: MutableStateFlow<StampPreviewState>

    private val newMessageListVisibility: MutableStateFlow<Boolean>

    private val isNewMessageScrolling: MutableStateFlow<Boolean>

    private val messageReads: MutableStateFlow<List<MessageRead>>

    private val isEnteredBeforeKey: String

    /**
     * Holding the Job lets a later call cancel it. The field starts null, before any upload has
     * been launched.
     */
    private var uploadMediaJob: Job? = null

    private var textInputtingCancelJob: Job? = null

    /**
     * A MediaPlayer keeps native resources until release() is called on it, so dropping the
     * reference alone does not free them.
     */
    var mediaPlayer: MediaPlayer? = null

    var initialLoaded: Boolean = false

    private var entryTime: LocalDateTime

    private var latestMessageFormattedTime: LocalDateTime?

    private var nextPage: Int

    private var seeMoreUnit: Int

    private val stampList: MutableLiveData<List<StampSheetProducts>>

    private val readMarks: MutableList<Pair<Long, String>>

    private val keyboardVisibility: MutableStateFlow<Boolean>

    private val stampAreaVisibility: MutableStateFlow<Boolean>

    private val inputFormText: MutableStateFlow<String>

    /**
     * Written fully qualified because the imported app.whoo.model.LoadState already takes the
     * simple name LoadState in this file.
     */
    private val messageLoadState: MutableStateFlow<androidx.paging.LoadState>

    private val _messageList: Flow<PagingData<MessageListItem>>

    /**
     * A StateFlow always holds a current value, so a new collector gets the latest PagingData at
     * once, while _messageList gives it only after a new emission.
     */
    private val messageList: StateFlow<PagingData<MessageListItem>>

    val openedMessageIds: StateFlow<List<Long>>

    val event: Flow<Event>

    private val messageEvent: StateFlow<MessageEvent>

    private val uiState: StateFlow<UiState>

    private val stampSheetsState: MutableStateFlow<StampState>

    private val stampUiState: StateFlow<StampUiState>

    private val stampPickerVisibility: StateFlow<Boolean>

    private val stampPreviewState: StateFlow<StampPreviewState>

    private val closeButtonVisibility: StateFlow<Boolean>

    private val submitButtonVisibility: StateFlow<Boolean>

    companion object {

        private const val MESSAGE_PAGE_SIZE = 100
    }
}
