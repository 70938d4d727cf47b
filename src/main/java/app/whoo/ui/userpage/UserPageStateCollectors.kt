package app.whoo.ui.userpage

import app.whoo.model.FriendState
import app.whoo.model.LoadState
import app.whoo.model.UserPageData

/**
 * Collectors of the user page's view model flows, run from the fragment's coroutine scopes.
 */
internal fun collectUiState(fragment: UserPageFragment, uiState: LoadState<UserPageData>) {
    fragment.handleLoadState(uiState)
}

internal fun collectUserFriendState(fragment: UserPageFragment, state: LoadState<FriendState>) {
    fragment.handleFriendState(state)
}

internal fun collectTotalAndMutualTotalCount(fragment: UserPageFragment, state: LoadState<Pair<Int, Int>>) {
    fragment.handleFriendCounts(state)
}

/**
 * Runs the registered-time countdown; suspends until the calling scope is cancelled.
 */
internal suspend fun observeResumedState(fragment: UserPageFragment) {
    fragment.collectRegisteredTime()
}
