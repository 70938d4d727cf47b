/*
 * Navigates from the my-page screen to the QR screen through the generated action.
 */
package app.whoo.ui.mypage

import app.whoo.extensions.navigate

fun MyPageFragment.navigateToQr() {
    navigate(MyPageFragmentDirections.actionMyPageToQr())
}
