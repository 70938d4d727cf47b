/*
 * Collects current-user load states, storing each loaded user on the view model and emitting
 * whether its your-world disclosure scope is closed; loading and failure states are ignored.
 */
package app.whoo.ui.userpage

import app.whoo.api.response.User
import app.whoo.model.LoadState
import app.whoo.ui.setting.account.yourworld.YourWorldDisclosureScope
import kotlinx.coroutines.flow.FlowCollector

internal class CurrentUserCollector(
    private val model: UserPageViewModel,
) : FlowCollector<LoadState<User>> {
    override suspend fun emit(value: LoadState<User>) {
        if (value is LoadState.Loaded) {
            model.currentUser.value = value.value
            // A missing scope counts as closed, so the flag becomes true.
            val yourWorldDisclosureScope = YourWorldDisclosureScope.getYourWorldScope(
                value.value.yourWorldDisclosureScope ?: YourWorldDisclosureScope.YOUR_WORLD_CLOSED.intValue
            )
            model._isYourWorldPrivate.emit(yourWorldDisclosureScope == YourWorldDisclosureScope.YOUR_WORLD_CLOSED)
        }
    }
}
