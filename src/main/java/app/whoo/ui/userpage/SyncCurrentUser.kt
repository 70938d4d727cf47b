package app.whoo.ui.userpage

import app.whoo.api.response.User
import app.whoo.model.LoadState
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects [flow] for [model], cancelling the running collector whenever a newer value arrives.
 */
internal suspend fun syncCurrentUser(
    flow: StateFlow<LoadState<User>>,
    model: UserPageViewModel,
) = flow.collectLatest { model.syncCurrentUser(it) }
