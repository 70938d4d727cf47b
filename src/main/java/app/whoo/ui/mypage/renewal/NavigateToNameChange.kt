/*
 * Navigates to account edit with the name change title resource and a second argument of 1.
 */
package app.whoo.ui.mypage.renewal

import app.whoo.R
import app.whoo.extensions.navigate

internal suspend fun MyPageFragment.navigateToNameChange() {
    navigate(
        MyPageFragmentDirections.actionMyPageToAccountEdit(
            R.string.settings_name_change_title,
            1
        )
    )
}
