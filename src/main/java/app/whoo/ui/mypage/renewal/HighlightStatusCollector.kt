/*
 * Maps one highlight status onto the My Page best-friend section. The status's flags set the
 * visibility of three panels and three history buttons, and its text getters fill two texts
 * through the fragment's context. Once the views are updated, the same status goes back to the
 * view model to fetch the friend list.
 */
package app.whoo.ui.mypage.renewal

import androidx.core.view.isVisible

import app.whoo.R

import kotlinx.coroutines.flow.FlowCollector

internal class HighlightStatusCollector(private val fragment: MyPageFragment) : FlowCollector<MyPageViewModel.HighlightStatus> {
    override suspend fun emit(status: MyPageViewModel.HighlightStatus) {
        fragment.binding.bestFriendLockedPanel.isVisible = status.isBestFriendLockedPanelVisible
        fragment.binding.lessBestFriendPanel.isVisible = status.isLessBestFriendPanelVisible
        fragment.binding.recyclerView.isVisible = status.isBestFriendListVisible
        fragment.binding.historyNavButtonLessFriends.isVisible = status.isHistoryLocked
        fragment.binding.historyNavButtonLessBestFriends.isVisible = status.isHistoryPreparing
        fragment.binding.historyNavButton.isVisible = status.isHistoryUnlocked
        fragment.binding.lockText.text = status.getLockText(fragment.requireContext())
        fragment.binding.friendsTimeWithCount.text = status.getTimeWithFriendsText(fragment.requireContext())
        // Only a LessFriends status carries a remaining count, shown through the need-friends
        // string; any other status sets this text to null.
        fragment.binding.historyNavButtonLessFriendsText.text =
            (status as? MyPageViewModel.HighlightStatus.LessFriends)?.let { lessFriendStatus ->
                fragment.requireContext().getString(
                    R.string.newui_view_history_need_friends,
                    lessFriendStatus.remaining.toString()
                )
            }
        fragment.viewModel.fetchFriendList(status)
    }
}
