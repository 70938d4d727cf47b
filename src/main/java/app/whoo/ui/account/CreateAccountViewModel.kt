/*
 * Holds the sign-up form values across the steps of account creation and runs the server checks
 * and the final create request. Each value is stored in SavedStateHandle under a fixed key, so it
 * survives process recreation, and the public getters and setters read and write through those
 * properties. validateMailAddress and validateUserName turn repository flows into StateFlows of
 * LoadState that start at Loading. createAccount does the same only after validate confirms that
 * all five values are present, and returns null otherwise.
 */
package app.whoo.ui.account

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.whoo.api.response.Errors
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
    private val stateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Keys for the SavedStateHandle entries; changing one loses values saved under the old key.
     */
    companion object {
        private const val savedStateKeyMailAddress = "mail_address"
        private const val savedStateKeyPassword = "password"
        private const val savedStateKeyUserName = "user_name"
        private const val savedStateKeyDisplayName = "display_name"
        private const val savedStateKeyProfileImagePath = "profile_image_path"
    }

    /**
     * There is no backing field: every read and write goes straight to stateHandle, and the value
     * is null until first set.
     */
    private var savedMailAddress: String?
        get() = stateHandle[savedStateKeyMailAddress]
        set(value) {
            stateHandle[savedStateKeyMailAddress] = value
        }

    private var savedPassword: String?
        get() = stateHandle[savedStateKeyPassword]
        set(value) {
            stateHandle[savedStateKeyPassword] = value
        }

    private var savedUserName: String?
        get() = stateHandle[savedStateKeyUserName]
        set(value) {
            stateHandle[savedStateKeyUserName] = value
        }

    private var savedDisplayName: String?
        get() = stateHandle[savedStateKeyDisplayName]
        set(value) {
            stateHandle[savedStateKeyDisplayName] = value
        }

    private var savedProfileImagePath: String?
        get() = stateHandle[savedStateKeyProfileImagePath]
        set(value) {
            stateHandle[savedStateKeyProfileImagePath] = value
        }

    fun getMailAddress() = savedMailAddress
    fun getPassword() = savedPassword
    fun getUserName() = savedUserName
    fun getDisplayName() = savedDisplayName
    fun getProfileImagePath() = savedProfileImagePath

    fun setMailAddress(mailAddress: String) {
        savedMailAddress = mailAddress
    }

    fun setPassword(password: String) {
        savedPassword = password
    }

    /**
     * The user ID is stored under the user name key, so getUserName returns it and createAccount
     * sends it as tag.
     */
    fun setUserId(userId: String) {
        savedUserName = userId
    }

    /**
     * Passing null clears the value, which makes validate return false until it is set again.
     */
    fun setDisplayName(displayName: String?) {
        savedDisplayName = displayName
    }

    fun setProfileImagePath(profileImagePath: String?) {
        savedProfileImagePath = profileImagePath
    }

    /**
     * Logs every value, then checks it. An empty string counts as missing, same as null.
     */
    fun validate(): Boolean {
        Timber.d("@mailAddress: ${getMailAddress()}")
        // パスワードはログに出さない
        Timber.d("@password: ${if (getPassword().isNullOrEmpty()) "" else "****"}")
        Timber.d("@userName: ${getUserName()}")
        Timber.d("@displayName: ${getDisplayName()}")
        Timber.d("@profileImagePath: ${getProfileImagePath()}")

        return !(getMailAddress().isNullOrEmpty())
                && !(getPassword().isNullOrEmpty())
                && !(getUserName().isNullOrEmpty())
                && !(getDisplayName().isNullOrEmpty())
                && !(getProfileImagePath().isNullOrEmpty())
    }

    /**
     * Each call builds a new StateFlow. With SharingStarted.Lazily the request starts on the first
     * collector and stays shared in viewModelScope until the ViewModel is cleared, so calling
     * again starts a separate request.
     */
    fun validateMailAddress(mail: String): StateFlow<LoadState<Errors>> {
        return accountRepository.validateMail(mail).toLoadState().stateIn(
            viewModelScope,
            SharingStarted.Lazily,
            LoadState.Loading
        )
    }

    fun validateUserName(userName: String): StateFlow<LoadState<Errors>> {
        return accountRepository.validateUserName(userName).toLoadState().stateIn(
            viewModelScope,
            SharingStarted.Lazily,
            LoadState.Loading
        )
    }

    /**
     * Returns null instead of a flow when any value is missing, so callers must handle the null
     * case.
     */
    fun createAccount(): StateFlow<LoadState<UserResponse>>? {
        if (!validate()) {
            return null
        }

        // The non-null assertions depend on validate having just found every value non-empty. The
        // display name is sent as username and the stored user name as tag.
        return accountRepository.createAccount(
            mail = getMailAddress()!!,
            password = getPassword()!!,
            username = getDisplayName()!!,
            tag = getUserName()!!,
            profilePhotoPath = getProfileImagePath()!!,
        ).toLoadState().stateIn(
            viewModelScope,
            SharingStarted.Lazily,
            LoadState.Loading
        )
    }

    override fun onCleared() {
        Timber.d("onCleared")
        super.onCleared()
    }
}
