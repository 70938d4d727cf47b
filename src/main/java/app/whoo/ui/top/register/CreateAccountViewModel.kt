/*
 * Gathers the fields of a multi-step account sign-up and submits them as one account-creation
 * request. Each field lives in the SavedStateHandle rather than in a backing field, so every read
 * and write goes straight to the handle and values survive saved-state restoration. Screens call
 * the setters as the user moves through the steps, then call createAccount, which runs validate
 * first and only reaches the repository when all six values are non-empty.
 */
package app.whoo.ui.top.register

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.whoo.api.response.UserResponse
import app.whoo.model.LoadState
import app.whoo.model.toLoadState
import app.whoo.repository.AccountRepository

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

import timber.log.Timber

@HiltViewModel
class CreateAccountViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
    private val stateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Each getter reads the handle afresh, so the public mailAddress and the other read-only views
     * always show the latest stored value.
     */
    private var _mailAddress: String?
        get() = stateHandle.get<String>(savedStateKeyMailAddress)
        set(value) {
            stateHandle.set(savedStateKeyMailAddress, value)
        }
    val mailAddress get() = _mailAddress

    private var _password: String?
        get() = stateHandle.get<String>(savedStateKeyPassword)
        set(value) {
            stateHandle.set(savedStateKeyPassword, value)
        }
    val password get() = _password

    private var _userName: String?
        get() = stateHandle.get<String>(savedStateKeyUserName)
        set(value) {
            stateHandle.set(savedStateKeyUserName, value)
        }
    val userName get() = _userName

    private var _displayName: String?
        get() = stateHandle.get<String>(savedStateKeyDisplayName)
        set(value) {
            stateHandle.set(savedStateKeyDisplayName, value)
        }
    val displayName get() = _displayName

    private var _birthDay: String?
        get() = stateHandle.get<String>(savedStateKeyBirthDay)
        set(value) {
            stateHandle.set(savedStateKeyBirthDay, value)
        }
    val birthDay get() = _birthDay

    private var _profileImagePath: String?
        get() = stateHandle.get<String>(savedStateKeyProfileImagePath)
        set(value) {
            stateHandle.set(savedStateKeyProfileImagePath, value)
        }
    val profileImagePath get() = _profileImagePath

    fun setMailAddress(mailAddress: String) {
        _mailAddress = mailAddress
    }

    fun setPassword(password: String) {
        _password = password
    }

    /**
     * Stores the given ID under the user-name key, and createAccount later sends it as userName.
     */
    fun setUserId(userId: String) {
        _userName = userId
    }

    /**
     * Accepts null, but validate rejects a null or empty display name, so createAccount would then
     * return null.
     */
    fun setDisplayName(displayName: String?) {
        _displayName = displayName
    }

    fun setBirthDay(birthday: String) {
        _birthDay = birthday
    }

    fun setProfileImagePath(profileImagePath: String?) {
        _profileImagePath = profileImagePath
    }

    fun validate(): Boolean {
        Timber.d("@mailAddress: $mailAddress")
        // Masks a set password as "****". A null or empty password is logged unmasked, so the log
        // shows whether one was entered.
        Timber.d("@password: ${if (password.isNullOrEmpty()) password else "****"}")
        Timber.d("@userName: $userName")
        Timber.d("@displayName: $displayName")
        Timber.d("@birthday: $birthDay")
        Timber.d("@profileImagePath: $profileImagePath")
        // Checks run in field order and stop at the first missing value. With only mailAddress
        // set, validate returns false at the password check.
        if (mailAddress.isNullOrEmpty()) return false
        if (password.isNullOrEmpty()) return false
        if (userName.isNullOrEmpty()) return false
        if (displayName.isNullOrEmpty()) return false
        if (birthDay.isNullOrEmpty()) return false
        if (profileImagePath.isNullOrEmpty()) return false
        return true
    }

    /**
     * Returns null instead of a flow when any field is missing.
     */
    fun createAccount(): StateFlow<LoadState<UserResponse>>? {
        if (!validate()) return null
        // Every value passed here has just passed the non-empty checks in validate, so the !!
        // operators do not throw. The repository takes displayName before userName.
        return accountRepository.createAccount(
            mailAddress!!,
            password!!,
            displayName!!,
            userName!!,
            birthDay!!,
            profileImagePath!!,
        ).toLoadState()
            .stateIn(viewModelScope, SharingStarted.Lazily, LoadState.Loading)
    }

    companion object {
        /**
         * These strings key the SavedStateHandle entries. Renaming one means a value saved under
         * the old key is no longer read back.
         */
        private const val savedStateKeyMailAddress = "mail_address"
        private const val savedStateKeyPassword = "password"
        private const val savedStateKeyUserName = "user_name"
        private const val savedStateKeyDisplayName = "display_name"
        private const val savedStateKeyBirthDay = "birthday"
        private const val savedStateKeyProfileImagePath = "profile_image_path"
    }

    override fun onCleared() {
        Timber.d("onCleared")
        super.onCleared()
    }
}
