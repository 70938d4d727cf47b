/*
 * Publishes a loaded detail's totalCount and mutualTotalCount together as one loaded pair, in that
 * order.
 */
package app.whoo.ui.userpage

import app.whoo.api.response.UserDetail
import app.whoo.model.LoadState
import kotlinx.coroutines.flow.FlowCollector

internal class UserDetailForCountCollector(
    private val model: UserPageViewModel,
) : FlowCollector<LoadState<UserDetail>> {
    override suspend fun emit(value: LoadState<UserDetail>) {
        if (value is LoadState.Loaded) {
            // If either count is null nothing is set and the previous count state stays.
            if (value.value.totalCount != null && value.value.mutualTotalCount != null) {
                model._totalAndMutualTotalCount.value = LoadState.Loaded(
                    Pair(value.value.totalCount, value.value.mutualTotalCount)
                )
            }
        }
    }
}
