/*
 * Shows the countdown dialog, started from the view model's current registered time converted to a
 * Long.
 */
package app.whoo.ui.mypage

import app.whoo.ui.mypage.world.YourWorldCountDownDialogFragment

fun MyPageFragment.showCountDownDialog() {
    YourWorldCountDownDialogFragment.newInstance(
        viewModel.registeredTime.value.toLong()
    ).show(parentFragmentManager, "YourWorldCountDownDialogFragment")
}
