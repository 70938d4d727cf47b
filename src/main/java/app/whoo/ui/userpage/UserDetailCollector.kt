/*
 * Collects loaded user details into the view model: rebuilds page state, stores the next-page
 * cursor and the detail for later page rebuilds, and emits the user's registration time.
 */
package app.whoo.ui.userpage

import app.whoo.DateTimeHelper
import app.whoo.api.response.UserDetail
import app.whoo.model.LoadState
import java.time.ZoneOffset
import kotlinx.coroutines.flow.FlowCollector

internal class UserDetailCollector(
    private val model: UserPageViewModel,
) : FlowCollector<LoadState<UserDetail>> {
    override suspend fun emit(value: LoadState<UserDetail>) {
        if (value is LoadState.Loaded) {
            model._uiState.value = model.getUserPageData(value.value)
            model.currentPage.value = value.value.nextPage
            model.savedUserDetail.value = value.value
            // createdAt is read as a UTC local time and turned into epoch seconds.
            val registeredTime = DateTimeHelper.formatRawDate(value.value.user.createdAt).toEpochSecond(ZoneOffset.UTC)
            model._registeredTime.emit(registeredTime)
        }
    }
}
