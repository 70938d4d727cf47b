/*
 * Waits for the view model's first non-empty display name, then reveals the loaded layout and
 * hides the loading indicator.
 */
package app.whoo.ui.mypage

import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import kotlinx.coroutines.flow.filter

suspend fun MyPageFragment.collectDisplayName() {
    viewModel.displayName
        .filter { it.isNotEmpty() }
        .collect {
            binding.loadedLayout.isVisible = true
            binding.indicator.isInvisible = true
        }
}
