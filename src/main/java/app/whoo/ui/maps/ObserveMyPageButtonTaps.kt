/*
 * On each my-page button tap, loads the my-page graph into the bottom sheet with the current
 * user's id as its argument.
 */
package app.whoo.ui.maps

import android.os.Bundle
import androidx.navigation.Navigation
import app.whoo.R

internal suspend fun MapsFragment.observeMyPageButtonTaps() {
  mainActivityViewModel.eventMyPageButtonTapped.collect {
    // Taps that come before a current user is known are dropped.
    val myId = viewModel.currentUser.value?.id ?: return@collect
    Navigation.findNavController(binding.bottomSheet).setGraph(
      R.navigation.mypage_nav_graph,
      Bundle().apply { putLong("userId", myId) }
    )
  }
}
