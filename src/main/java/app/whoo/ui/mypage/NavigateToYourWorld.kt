/*
 * Opens the your-world screen, or a share dialog instead while the view model reports that world
 * as private.
 */
package app.whoo.ui.mypage

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController

import app.whoo.R
import app.whoo.extensions.navigate
import app.whoo.ui.yourworld.YourWorldActivity

fun MyPageFragment.navigateToYourWorld() {
    if (viewModel.isYourWorldPrivate.value) {
        navigate(MyPageFragmentDirections.actionMyPageToShareYourWorldDialog())
    } else {
        // The public case navigates by resource id and puts From.Own in the bundle under KEY_FROM.
        findNavController().navigate(
            R.id.action_myPage_to_YourWorld,
            bundleOf("KEY_FROM" to YourWorldActivity.From.Own)
        )
    }
}
