/*
 * Fills the user page from a loaded UserPageData result, or shows a one-button error dialog on
 * failure, and does nothing while loading. The loaded user is saved on the fragment, then its user
 * type picks the layout. Normal, company and campaign users get friend counts, a friend list and
 * friend-state controls. Official users get an introduction, and their friend card, buttons and
 * your-world areas are hidden.
 */
package app.whoo.ui.userpage

import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import app.whoo.FeatureToggle
import app.whoo.R
import app.whoo.extensions.setOnSafeClickListener
import app.whoo.model.LoadState
import app.whoo.model.UserPageData
import app.whoo.model.UserType
import app.whoo.ui.message.PreviewMediaDialogFragment
import com.bumptech.glide.Glide

internal fun UserPageFragment.handleLoadState(state: LoadState<UserPageData>) {
    when (state) {
        is LoadState.Loading -> {}
        is LoadState.Error -> AlertDialog.Builder(requireContext())
            .setTitle(R.string.unexpected_error_msg)
            .setPositiveButton(R.string.dialog_positive_button_not_released, null)
            .show()
        is LoadState.Loaded -> {
            val userDetail = state.value.userDetail
            // Saved so handleFriendState and navigateToYourWorld can read this user; until then
            // they see null.
            user = userDetail.user
            binding.loadedLayout.visibility = View.VISIBLE
            binding.closeButton.setOnSafeClickListener { dismiss() }
            binding.nameTextView.text = userDetail.user.displayName
            // A null badge flag counts as false, and SuperWhooEnabled must also be on, so both
            // must hold for the badge to show.
            binding.premiumBadge.isVisible = (userDetail.user.isDisplayPremiumBadge ?: false) &&
                featureProvider.on(FeatureToggle.SuperWhooEnabled)
            binding.root.context?.let { context ->
                Glide.with(context).load(userDetail.user.profileImage).into(binding.userImageView)
            }
            // Tapping the photo opens a preview-only dialog of the same profile image URL.
            binding.userImageView.setOnSafeClickListener {
                PreviewMediaDialogFragment.showPhotoPreview(
                    childFragmentManager,
                    Uri.parse(userDetail.user.profileImage),
                    PreviewMediaDialogFragment.PreviewType.PreviewOnly
                )
            }
            binding.pops.text = getString(R.string.number_of_pops, userDetail.user.popPoints)
            binding.whooId.text = userDetail.user.username
            binding.notFriendWhooId.text = userDetail.user.username
            // A null user type is treated as normal, so such users get the friend layout.
            when (UserType.fromString(userDetail.user.userType ?: "normal")) {
                UserType.NORMAL, UserType.COMPANY, UserType.CAMPAIGN -> {
                    // handleFriendCounts writes these same labels, so whichever handler runs last
                    // sets the shown counts.
                    binding.numberOfFriends.text =
                        getString(R.string.common_number_of_friends, userDetail.totalCount)
                    binding.numberOfCommonFriends.text =
                        getString(R.string.common_number_of_common_friends, userDetail.mutualTotalCount)
                    binding.yourWorldMessage.text =
                        getString(R.string.common_user_your_world, userDetail.user.displayName)
                    (binding.recyclerview.adapter as UserPageFriendsListRecyclerViewAdapter)
                        .update(state.value.userWithFriendStateList)
                    // A friend state loaded on its own takes precedence over the one derived from the user.
                    val friendState = userFriendState ?: binding.viewModel?.getFriendState(userDetail.user)
                    // With no friend state from either source, the status button is left as it
                    // was.
                    if (friendState != null) {
                        showUserStatusButton(friendState)
                    }
                    showYourWorldAndUserFriends(userDetail.user)
                    // These types hide the introduction and badge; only the official branch shows
                    // the introduction.
                    binding.introductionArea.isVisible = false
                    binding.badge.isVisible = false
                }
                UserType.OFFICIAL -> {
                    binding.notFriendCardViewRoot.isVisible = true
                    binding.introductionArea.isVisible = true
                    binding.introduction.text = userDetail.user.introduction
                    // The friend card gives way to the not-friend card, whose username label was
                    // set above.
                    binding.friendCardViewRoot.isVisible = false
                    binding.userButtonArea.isVisible = false
                    binding.yourWorld.isVisible = false
                    binding.numberOfFriendsArea.isVisible = false
                    binding.settingsButton.isVisible = false
                    binding.ghostButton.isVisible = false
                }
            }
        }
    }
}
