/*
 * Navigates from the my page screen to the icon change destination.
 */
package app.whoo.ui.mypage.renewal

import app.whoo.extensions.navigate

internal suspend fun MyPageFragment.navigateToIconChange() {
    navigate(MyPageFragmentDirections.actionMyPageToIconChange())
}
