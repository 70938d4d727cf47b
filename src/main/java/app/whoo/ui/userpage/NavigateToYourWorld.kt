/*
 * Navigates from the user page to the your-world screen, tagging the navigation as coming from the
 * shown user.
 */
package app.whoo.ui.userpage

import androidx.core.os.bundleOf
import app.whoo.R
import app.whoo.extensions.navigate
import app.whoo.ui.yourworld.YourWorldActivity

internal fun UserPageFragment.navigateToYourWorld() {
    // If no user has loaded yet, the id sent is 0.
    val bundle = bundleOf("KEY_FROM" to YourWorldActivity.From.User(user?.id ?: 0L))
    navigate(R.id.action_user_page_to_YourWorld, bundle)
}
