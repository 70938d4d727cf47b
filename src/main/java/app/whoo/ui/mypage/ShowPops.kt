/*
 * Shows the pops background fragment through the parent fragment manager.
 */
package app.whoo.ui.mypage

import app.whoo.ui.mypage.pops.PopsBackgroundFragment

fun MyPageFragment.showPops() {
    PopsBackgroundFragment.show(parentFragmentManager)
}
