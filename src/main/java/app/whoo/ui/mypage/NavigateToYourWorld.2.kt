package app.whoo.ui.mypage

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.whoo.R
import app.whoo.extensions.navigate
import app.whoo.ui.yourworld.YourWorldActivity

class NavigateToYourWorld(private val fragment: MyPageFragment) {
    fun open() {
        // Passes From.Own under KEY_FROM so the destination knows where it was opened from.
        val bundle = bundleOf("KEY_FROM" to YourWorldActivity.From.Own)
        fragment.findNavController().navigate(R.id.action_myPage_to_YourWorld, bundle)
    }
}
