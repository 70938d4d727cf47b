package app.whoo.ui.userpage.renewal

import app.whoo.api.response.User
import app.whoo.model.FriendState
import app.whoo.model.LoadState

suspend fun UserPageViewModel.blockRelease(targetUser: User? = null){
    // A target user puts the whole page state into Loading; without one, only the friend state
    // does.
    runCatching {
        (targetUser?.let { _uiState } ?: _userFriendState).value = LoadState.Loading
        userRepository.blockRelease(getUser().id)
    }
        .onSuccess {
            targetUser?.let {
                // Rebuild the page locally with from_user cleared before getUserDetail refreshes
                // it.
                _uiState.value = getUserPageData(targetUser = it.copy(blockInformation = it.blockInformation?.copy(from_user = false)))
            } ?: run {
                _userFriendState.value = LoadState.Loaded(
                    if(getUser().privateMode == true) FriendState.PrivateMode
                    else FriendState.Nothing
                )
            }
            getUserDetail()
        }
        .onFailure { _uiState.value = LoadState.Error(Throwable("failed to request block release")) }
}
