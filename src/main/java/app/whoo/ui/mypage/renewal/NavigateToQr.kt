/*
 * Navigates from the my page screen to the QR destination.
 */
package app.whoo.ui.mypage.renewal

import app.whoo.extensions.navigate

internal suspend fun MyPageFragment.navigateToQr() {
    navigate(MyPageFragmentDirections.actionMyPageToQr())
}
