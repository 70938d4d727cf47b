/*
 * Reacts to a user-detail load failure only by emitting Unit into _offlineError via tryEmit.
 */
package app.whoo.ui.mypage.renewal

import app.whoo.api.response.Friends
import app.whoo.api.response.User
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun MyPageViewModel.onLoadUserDetailError(
    collector: FlowCollector<Pair<Result<User>, Result<Friends>>>,
    e: Throwable,
) {
    _offlineError.tryEmit(Unit)
}
