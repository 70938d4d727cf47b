/*
 * Starts registered-time collection in a new coroutine on the given scope.
 */
package app.whoo.ui.userpage

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun UserPageFragment.launchCountDown(scope: CoroutineScope) {
    scope.launch { collectRegisteredTime() }
}
