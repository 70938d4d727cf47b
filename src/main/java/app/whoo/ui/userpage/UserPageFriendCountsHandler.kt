/*
 * Writes loaded friend counts into the two count labels, while loading and error states leave the
 * view unchanged.
 */
package app.whoo.ui.userpage

import app.whoo.R
import app.whoo.model.LoadState

internal fun UserPageFragment.handleFriendCounts(state: LoadState<Pair<Int, Int>>) {
    when (state) {
        is LoadState.Loading -> {}
        is LoadState.Error -> {}
        is LoadState.Loaded -> {
            // first holds the friend total and second the mutual-friend total.
            binding.numberOfFriends.text = getString(R.string.common_number_of_friends, state.value.first)
            binding.numberOfCommonFriends.text = getString(R.string.common_number_of_common_friends, state.value.second)
        }
    }
}
