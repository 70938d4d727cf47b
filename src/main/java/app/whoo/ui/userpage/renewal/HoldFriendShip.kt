package app.whoo.ui.userpage.renewal

import app.whoo.api.response.User
import app.whoo.model.FriendState
import app.whoo.model.LoadState
import java.util.Date
import kotlinx.coroutines.flow.collectLatest

suspend fun UserPageViewModel.holdFriendShip(targetUser: User? = null) {
    runCatching {
        (targetUser?.let { _uiState } ?: _userFriendState).value = LoadState.Loading
        // With no friendship this yields null, so nothing is collected and the Loading state is
        // never replaced.
        getUser().friendship?.let { friendshipRepository.holdFriendship(it.id) }
    }.onSuccess { result ->
        result?.collectLatest { onHoldFriendShipResult(it, targetUser) }
    }.onFailure {
        _uiState.value = LoadState.Error(Throwable("failed to hold friend"))
    }
}

fun UserPageViewModel.onHoldFriendShipResult(
    result: Result<*>,
    targetUser: User?,
) = result.let {
    // Failed results change nothing, so the state stays Loading.
    if(it.isSuccess) {
        targetUser?.let {
            // Only updated_at changes, set to the current time.
            _uiState.value = getUserPageData(targetUser = it.copy(friendship = it.friendship?.copy(
                updated_at = Date().toString())))
        } ?: run {
            _userFriendState.value = LoadState.Loaded(FriendState.Holding)
        }
    }
}
