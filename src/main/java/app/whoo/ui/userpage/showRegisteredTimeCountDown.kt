/*
 * Opens the countdown dialog on the parent fragment manager with the bound view model's registered
 * time, and shows nothing if the view model or registeredTime is null.
 */
package app.whoo.ui.userpage

import app.whoo.databinding.FragmentUserPageBinding
import app.whoo.ui.mypage.world.YourWorldCountDownDialogFragment

fun UserPageFragment.showRegisteredTimeCountDown(binding: FragmentUserPageBinding) {
    binding.viewModel?.registeredTime?.let { registeredTime ->
        YourWorldCountDownDialogFragment
            .newInstance(registeredTime.value)
            .show(parentFragmentManager, "YourWorldCountDownDialogFragment")
    }
}
