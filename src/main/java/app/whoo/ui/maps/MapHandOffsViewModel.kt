package app.whoo.ui.maps

import app.whoo.EncryptedSpHelper
import app.whoo.SharedPreferencesHelper
import app.whoo.api.response.User
import app.whoo.model.MapOption
import app.whoo.model.MessageRoomListItem
import app.whoo.model.toMessageListFragmentParams
import app.whoo.pref.BumpPreferences
import app.whoo.repository.BumpRepository
import app.whoo.repository.CurrentUserRepository
import app.whoo.repository.MessageRoomRepository
import app.whoo.repository.UserRepository
import app.whoo.ui.bump.BumpViewDialogFragment
import app.whoo.ui.message.MessageListFragment
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.first
import javax.inject.Inject

/**
 * What the map takes in when it is shown: the targets MainActivity stored for a link or a
 * notification tap (each read once), the bump with a friend, and the map option chosen in the
 * settings.
 */
@HiltViewModel
class MapHandOffsViewModel @Inject constructor(
    private val sharedPreferencesHelper: SharedPreferencesHelper,
    private val userRepository: UserRepository,
    private val messageRoomRepository: MessageRoomRepository,
    private val currentUserRepository: CurrentUserRepository,
    private val bumpRepository: BumpRepository,
    private val bumpPreferences: BumpPreferences,
    private val encryptedSpHelper: EncryptedSpHelper,
) : ViewModel() {
    /** The user a `/users/<name>` link names, fetched as the QR scan fetches it. */
    suspend fun takeFriendRequest(): User? {
        val userName = sharedPreferencesHelper.takeFriendRequestUserName() ?: return null
        return userRepository.getUser(userName).first().getOrNull()?.user
    }

    /** The message list of the room a `room` tap names, built as the room list builds it. */
    suspend fun takeRoom(): MessageListFragment.Params? {
        val roomId = sharedPreferencesHelper.takeRoomId() ?: return null
        val me = currentUserRepository.syncCurrentUser().getOrNull() ?: return null
        val room = messageRoomRepository.fetchRoom(roomId).getOrNull()?.room ?: return null
        return runCatching { MessageRoomListItem.fromRoom(room, me).toMessageListFragmentParams() }.getOrNull()
    }

    fun takeNewFriendId(): Long? = sharedPreferencesHelper.takeNewFriendId()

    fun takeBumpFriendId(): Long? = sharedPreferencesHelper.takeBumpFriendId()

    fun canBump(): Boolean = bumpPreferences.canBump()

    /**
     * Bumps back the friend of a `focus_friend` tap; the sheet shows the friends who bumped this
     * user. Null when the bump fails.
     */
    suspend fun bump(friendId: Long): BumpViewDialogFragment.Params? {
        val me = currentUserRepository.syncCurrentUser().getOrNull() ?: return null
        bumpRepository.create(listOf(friendId)).getOrNull() ?: return null
        bumpPreferences.saveBumpDate()
        bumpRepository.setBumping(true)
        return BumpViewDialogFragment.Params(bumpRepository.checking().getOrDefault(listOf()), me)
    }

    /** The map option chosen in the settings; Normal before any. */
    fun mapOption(): MapOption =
        MapOption.from(encryptedSpHelper.read("selected_map_option") ?: MapOption.Normal.key)

    val isAppealPushNotificationNotYet: Boolean
        get() = sharedPreferencesHelper.isAppealPushNotificationNotYet
}
