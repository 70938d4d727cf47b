/*
 * Backs a screen that either creates a new group chat or edits an existing one, depending on the
 * navigation params. Title, icon path, members to add and members to remove are each held in their
 * own flow and combined into a GroupChatForm snapshot. createOrUpdateRoom turns that snapshot into
 * a request body, sends it through MessageRoomRepository, then fetches the saved room and
 * publishes it on uiState. On start, a sample stamp's image URL supplies cloudFrontDomain and,
 * when no room icon was passed in, a default icon. addMembers also drives the horizontal member
 * list, which always ends with an add-friend entry.
 */
package app.whoo.ui.message

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.whoo.api.request.RoomRequestBody
import app.whoo.api.request.RoomRequestBodyFields
import app.whoo.api.response.Room
import app.whoo.api.response.RoomResponse
import app.whoo.api.response.User
import app.whoo.model.LoadState
import app.whoo.model.MessageRoomListItem
import app.whoo.model.RoomInfo
import app.whoo.model.toLoadState
import app.whoo.model.toMessageListFragmentParams
import app.whoo.repository.CurrentUserRepository
import app.whoo.repository.MessageRoomRepository
import app.whoo.repository.StampRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.net.URL
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class SettingGroupChatViewModel @Inject constructor(
    private val roomRepository: MessageRoomRepository,
    private val stampRepository: StampRepository,
    currentUserRepository: CurrentUserRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Parcelled by hand, so the write order in writeToParcel must match the read order in
     * createFromParcel: name, icon, a count-prefixed list of added members, then a count-prefixed
     * list of removed members.
     */
    data class GroupChatForm(
        val name: String,
        val iconImage: String?,
        val addMembers: List<RoomInfo.MessageUser>,
        val removeMembers: List<RoomInfo.MessageUser>
    ) :
        Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<GroupChatForm> = object : Parcelable.Creator<GroupChatForm> {
                @Suppress("UNCHECKED_CAST")
                override fun createFromParcel(parcel: Parcel): GroupChatForm = with(parcel) {
                    // writeToParcel always writes a non-null name first, so the !! holds for
                    // parcels it produced.
                    val name = readString()!!
                    val iconImage = readString()
                    // Reads the count, then exactly that many entries; a count of 2 reads two
                    // parcelables. The nullable list is cast to a non-null element type at
                    // construction, which is why the unchecked-cast warning is suppressed.
                    val addMembers = let {
                        val list = mutableListOf<RoomInfo.MessageUser?>()
                        val size = readInt()
                        repeat(size) {
                            list.add(parcel.readParcelable(GroupChatForm::class.java.classLoader))
                        }
                        list.toList()
                    }
                    // Second count-prefixed list, written from removeMembers.
                    val termUsers = let {
                        val list = mutableListOf<RoomInfo.MessageUser?>()
                        val size = readInt()
                        repeat(size) {
                            list.add(parcel.readParcelable(GroupChatForm::class.java.classLoader))
                        }
                        list.toList()
                    }
                    GroupChatForm(
                        name,
                        iconImage,
                        addMembers as List<RoomInfo.MessageUser>,
                        termUsers as List<RoomInfo.MessageUser>
                    )
                }

                override fun newArray(size: Int): Array<GroupChatForm?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(this.name)
            dest.writeString(this.iconImage)
            dest.writeInt(this.addMembers.size)
            addMembers.forEach {
                dest.writeParcelable(it, flags)
            }
            dest.writeInt(this.removeMembers.size)
            removeMembers.forEach {
                dest.writeParcelable(it, flags)
            }
        }
    }

    /**
     * Resolved once when the view model is built. If it is null, the New-room filter in toBody
     * removes no one.
     */
    val currentUser: User? = currentUserRepository.syncCurrentUser().getOrNull()

    val params = SettingGroupChatFragmentArgs.fromSavedStateHandle(savedStateHandle).params

    /**
     * Stays empty until the sample stamp emits successfully.
     */
    val cloudFrontDomain = MutableStateFlow("")

    init {
        viewModelScope.launch {
            stampRepository.sampleStamp().collect { result ->
                result.getOrNull()?.let {
                    val url = URL(it.imageUrl)
                    cloudFrontDomain.emit(String.format("%s://%s/", url.protocol, url.host))
                    // Only an absent room icon is replaced by the stamp image, so an existing room
                    // keeps its icon.
                    if (params.roomIcon == null) {
                        iconPath.emit(it.imageUrlPath)
                        iconUrl.emit(it.imageUrl)
                    }
                }
            }
        }
    }

    /**
     * Starts as Loading, and only createOrUpdateRoom changes it.
     */
    private val _uiState: MutableStateFlow<LoadState<RoomResponse>> = MutableStateFlow(LoadState.Loading)
    val uiState: StateFlow<LoadState<RoomResponse>> =
        _uiState

    /**
     * Seeded from the friends already selected in the navigation params.
     */
    val addMembers = MutableStateFlow(params.selectedFriendItems.toMessageUserList())

    val removeMembers = MutableStateFlow(listOf<RoomInfo.MessageUser>())

    val title = MutableStateFlow(params.roomName.orEmpty())

    /**
     * iconPath is the value sent in the request, while iconUrl holds the full URL for display.
     */
    val iconPath = MutableStateFlow<String?>(null)
    val iconUrl = MutableStateFlow<String?>(params.roomIcon)

    /**
     * Started eagerly, so form.value already reflects the latest edits when createOrUpdateRoom
     * reads it. The seed value is replaced as soon as combine emits from the four flows.
     */
    private val form: StateFlow<GroupChatForm> =
        combine(title, iconPath, addMembers, removeMembers) { title, imagePath, addMembers, removeMembers ->
            GroupChatForm(title, imagePath, addMembers, removeMembers)
        }.stateIn(
            viewModelScope, SharingStarted.Eagerly,
            GroupChatForm(
                params.roomName.orEmpty(),
                params.roomIcon,
                listOf(),
                listOf()
            )
        )

    /**
     * A fresh SelectFriendItems is built on every change to addMembers instead of being mutated in
     * place.
     */
    val selectedFriendItems: StateFlow<SettingGroupChatFragment.SelectFriendItems> = addMembers.map {
        SettingGroupChatFragment.SelectFriendItems().apply {
            addAll(it)
        }
    }.stateIn(
        viewModelScope, SharingStarted.Eagerly,
        SettingGroupChatFragment.SelectFriendItems()
    )

    /**
     * The AddFriend entry always comes last, so two members give [AddedFriend, AddedFriend,
     * AddFriend].
     */
    val selectFriendAdapterItems: Flow<List<HorizontalSelectMemberAdapter.SelectFriendItem>> =
        selectedFriendItems.map {
            (it.map {
                HorizontalSelectMemberAdapter.SelectFriendItem.AddedFriend(it)
            } + HorizontalSelectMemberAdapter.SelectFriendItem.AddFriend).toList()
        }

    /**
     * Appends the user to the end of the pending additions.
     */
    fun check(user: RoomInfo.MessageUser) {
        viewModelScope.launch {
            addMembers.update {
                it + user
            }
        }
    }

    /**
     * Drops every entry equal to the user from addMembers and records the user in removeMembers,
     * so the request also asks the server to remove them.
     */
    fun remove(user: RoomInfo.MessageUser) {
        viewModelScope.launch {
            addMembers.update {
                it.filterNot { it == user }
            }
            removeMembers.update {
                it + user
            }
        }
    }

    fun createOrUpdateRoom() {
        // A local copy lets the Edit branch smart-cast params and read roomId.
        val params = params
        when (params) {
            is SettingGroupChatFragment.Params.New -> {
                viewModelScope.launch {
                    // Sends the form exactly as it stands at the moment of the call.
                    roomRepository.createGroupChat(form.value.toBody())
                        .toLoadState()
                        .collect {
                            when (it) {
                                is LoadState.Loaded -> {
                                    // On success, the full room is reloaded by id before it is
                                    // published. If the response has no room or the fetch fails,
                                    // uiState keeps its previous value. Loading and error states
                                    // are passed through unchanged.
                                    it.value.room?.let { room ->
                                        roomRepository.fetchRoom(room.id).getOrNull()?.let {
                                            _uiState.emit(LoadState.Loaded(it))
                                        }
                                    }
                                }
                                else -> {
                                    _uiState.emit(it)
                                }
                            }
                        }
                }
            }
            is SettingGroupChatFragment.Params.Edit -> {
                viewModelScope.launch {
                    // Same flow as the New branch, but targets the existing room id.
                    roomRepository.updateGroupChat(params.roomId, form.value.toBody())
                        .toLoadState()
                        .collect {
                            when (it) {
                                is LoadState.Loaded -> {
                                    it.value.room?.let { room ->
                                        roomRepository.fetchRoom(room.id).getOrNull()?.let {
                                            _uiState.emit(LoadState.Loaded(it))
                                        }
                                    }
                                }
                                else -> {
                                    _uiState.emit(it)
                                }
                            }
                        }
                }
            }
        }
    }

    /**
     * Builds the list item for the current user first, then copies its fields one by one into
     * RoomInfo.
     */
    fun Room.toRoomInfo(self: User): RoomInfo {
        val listParams = MessageRoomListItem.fromRoom(this, self).toMessageListFragmentParams()
        return RoomInfo(
            listParams.roomId,
            listParams.roomUid,
            listParams.userSelf,
            listParams.members,
            listParams.lastMessageId,
            listParams.userLastReads,
            listParams.displayName,
            listParams.icon,
            listParams.isGroupChat
        )
    }

    // A new room excludes the current user; an edited room sends only members not already selected.
    private fun GroupChatForm.toBody() = RoomRequestBody(
        RoomRequestBodyFields(
            name,
            iconImage,
            when (params) {
                is SettingGroupChatFragment.Params.New -> {
                    // Members are matched against the current user by userId, and every id is sent
                    // as an Int.
                    addMembers.filterNot { it.userId == currentUser?.id }
                        .map { it.userId.toInt() }
                }
                else -> (addMembers - params.selectedFriendItems).map { it.userId.toInt() }
            },
            removeMembers.map { it.userId.toInt() }
        )
    )

    /**
     * Copies the selected items into a plain list of MessageUser.
     */
    private fun SettingGroupChatFragment.SelectFriendItems.toMessageUserList(): List<RoomInfo.MessageUser> =
        map { it }
}
