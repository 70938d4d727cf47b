/*
 * Drives the my page screen from its view model: display flows each get their own coroutine on the
 * given scope, while list-click events are collected in the caller's coroutine. Best friends show
 * as thumbnails or a RecyclerView list, and both click paths navigate to the same best friend
 * screen.
 */
package app.whoo.ui.mypage

import android.view.View
import app.whoo.extensions.navigate
import app.whoo.extensions.setOnSafeClickListener
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Collects the view model's flows for the my page screen; never returns while the scope is active.
class MyPageObserver(private val fragment: MyPageFragment) {

    suspend fun observe(scope: CoroutineScope) {
        scope.launch { fragment.observeLoadedLayout() }
        scope.launch { fragment.observeDisplayName() }
        scope.launch { fragment.observeUserImage() }
        scope.launch { fragment.observeRegisteredTime() }
        scope.launch { fragment.observeCountDownText() }
        scope.launch { fragment.observeBestFriendPanels() }
        scope.launch { fragment.observeLockedPanelMessages() }
        scope.launch { fragment.observePanelTexts() }

        // A null list is skipped, and an empty one changes nothing.
        scope.launch { fragment.viewModel.bestFriends.collect { bfs ->
        if (bfs != null) {
            val friendCount = bfs.size
            // Up to four best friends are shown as thumbnails, more as a list
            if (friendCount in 1..4) {
                // The range check keeps index within 0..3, so the else branch never yields a view
                // here.
                bfs.forEachIndexed { index, bf ->
                    val item = when (index) {
                        0 -> fragment.binding.thumbnail1
                        1 -> fragment.binding.thumbnail2
                        2 -> fragment.binding.thumbnail3
                        3 -> fragment.binding.thumbnail4
                        else -> null
                    }
                    item?.let {
                        fragment.binding.root.context?.let { context ->
                            Glide.with(context)
                                .load(bf.profileImage)
                                .into(it)
                        }
                        it.setOnSafeClickListener {
                            // Name and icon are read from the view model when the thumbnail is
                            // tapped, not when the list was emitted.
                            fragment.navigate(
                                MyPageFragmentDirections.actionMyPageToBestFriend(
                                    fragment.viewModel.displayName.value,
                                    bf.displayName,
                                    fragment.viewModel.iconUrl.value,
                                    bf.profileImage,
                                    fragment.viewModel.whooId,
                                )
                            )
                        }
                    }
                }
            } else if (friendCount >= 5) {
                // List taps go through the view model instead of navigating here; see the
                // bestFriendsListItem collection at the end.
                fragment.binding.recyclerView.adapter =
                    MyPageBestFriendListAdapter(bfs) { bf ->
                        fragment.viewModel.onClickBestFriendList(bf)
                    }
                // Each emission of five or more adds a decoration, so earlier ones are cleared
                // first to stop them piling up.
                while (fragment.binding.recyclerView.itemDecorationCount > 0) {
                    fragment.binding.recyclerView.removeItemDecorationAt(0)
                }
                fragment.binding.recyclerView.addItemDecoration(BestFriendsItemDecoration(fragment))
            }
        }
    } }
        scope.launch { fragment.viewModel.showPremiumBadge.collect {
        fragment.binding.premiumBadge.visibility = if (it) View.VISIBLE else View.GONE
    } }

        // Collected directly instead of launched, so this loop is what suspends observe; each
        // emitted user opens the same best friend screen as a thumbnail tap.
        fragment.viewModel.bestFriendsListItem.collect { user ->
            fragment.navigate(
                MyPageFragmentDirections.actionMyPageToBestFriend(
                    fragment.viewModel.displayName.value,
                    user.displayName,
                    fragment.viewModel.iconUrl.value,
                    user.profileImage,
                    fragment.viewModel.whooId,
                )
            )
        }
    }
}
