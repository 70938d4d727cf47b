/*
 * Backs the debug menu. It launches current-user and friend operations in viewModelScope, which
 * cancels them when the ViewModel is cleared, and it reads and writes string entries through
 * encryptedSpHelper.
 */
package app.whoo.ui.menu

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.whoo.EncryptedSpHelper
import app.whoo.api.response.User
import app.whoo.repository.CurrentUserRepository
import app.whoo.repository.FriendRepository
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class DebugMenuViewModel @Inject constructor(
    private val currentUserRepository: CurrentUserRepository,
    private val friendRepository: FriendRepository,
    private val encryptedSpHelper: EncryptedSpHelper,
) : ViewModel() {
    /**
     * 设置当前用户信息
     *
     */
    fun setAccessToken(email: String, password: String) {
        viewModelScope.launch {
            // runCatching swallows any failure from saveCurrentUserData, so the caller gets no
            // signal of success or error.
            kotlin.runCatching {
                currentUserRepository.saveCurrentUserData(email, password)
            }

        }
    }

    /**
     * 删除好友
     *
     */
    fun deleteFriend(userId: Long) {
        viewModelScope.launch {
            // This call has no runCatching, so a failure here propagates inside viewModelScope.
            friendRepository.deleteFriend(userId)
        }
    }

    /**
     * 获取当前的用户信息
     *
     */
    fun getCurrentUser(): User? {
        // A missing key gives null, while stored text that is not valid User JSON makes
        // decodeFromString throw.
        return encryptedSpHelper.read("current_user")?.let {
            Json.decodeFromString<User>(it)
        }
    }

    fun getSpValue(key: String): String {
        // An absent key reads as an empty string, so callers cannot tell it apart from a stored
        // empty value.
        return encryptedSpHelper.read(key) ?: ""
    }

    fun setSpValue(key: String, value: String) {
        encryptedSpHelper.writeString(key, value)
    }

}
