/*
 * Shows a user page as a nearly full-screen sheet, filling a list from UserViewModel's load state
 * and sending list actions back to that view model. onCreateView sizes the loading indicator and
 * attaches an empty adapter, then onViewCreated collects uiState to switch between indicator and
 * list and to push new items. When a loaded state asks to close, the activity-scoped view model is
 * told to remove this user's map marker before the page pops itself. The settings sheet offers
 * block and delete, or only block release, and each of these asks for confirmation first.
 */
package app.whoo.ui.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.whoo.MainActivityViewModel
import app.whoo.R
import app.whoo.databinding.DialogUserPageSettingBinding
import app.whoo.databinding.FragmentUserBinding
import app.whoo.extensions.fullScreen
import app.whoo.extensions.navigate
import app.whoo.model.LoadState
import app.whoo.model.UserPageItem
import app.whoo.ui.maps.RedrawMarkerEvent
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class UserFragment : Hilt_UserFragment(), UserPageItemRecyclerViewAdapter.UserActionListener {
    /**
     * Assigned in onCreateView, so any use before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentUserBinding
    private val viewModel: UserViewModel by viewModels()
    /**
     * Scoped to the hosting activity, so the marker event sent here reaches other screens that
     * share this view model.
     */
    private val mainActivityViewModel: MainActivityViewModel by activityViewModels()
    override fun getTheme() = R.style.BottomSheetDialogIOSAligned

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUserBinding.inflate(inflater, container, false)
        // The params are reassigned rather than only mutated, so the view picks up the new height
        // of one full screen, and the indicator covers the sheet while loading.
        binding.indicator.layoutParams = binding.indicator.layoutParams.apply {
            height = resources.displayMetrics.heightPixels
        }
        binding.recyclerview.apply {
            layoutManager = LinearLayoutManager(this@UserFragment.context)
            // Starts empty; rows arrive only through update() when a Loaded state is collected.
            adapter = UserPageItemRecyclerViewAdapter(arrayListOf(), this@UserFragment)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        fullScreen(this, 0.95f, true)

        // Runs in the view's lifecycle scope, so collection is cancelled when the view is
        // destroyed and stops touching the binding.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect { event ->
                when (event) {
                    is LoadState.Error -> {
                        // Only the indicator is hidden here; the list keeps whatever visibility
                        // the previous state left it with.
                        binding.indicator.visibility = View.GONE
                        AlertDialog.Builder(requireContext())
                            .setTitle(R.string.unexpected_error_msg)
                            .setPositiveButton(R.string.dialog_positive_button_not_released, null)
                            .show()
                    }
                    LoadState.Loading -> {
                        binding.indicator.visibility = View.VISIBLE
                        binding.recyclerview.visibility = View.GONE
                    }
                    is LoadState.Loaded -> {
                        binding.indicator.visibility = View.GONE
                        binding.recyclerview.visibility = View.VISIBLE

                        (binding.recyclerview.adapter as UserPageItemRecyclerViewAdapter).update(event.value.items)

                        // Close View
                        if (event.value.shouldCloseView) {
                            // Sent before popping so the marker removal for viewModel.userId is
                            // queued while this page still exists.
                            mainActivityViewModel.updateRedrawMarkerEvent(RedrawMarkerEvent.Remove(viewModel.userId))
                            findNavController().popBackStack()
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows only a notice dialog and calls nothing on the view model; the chat button below does
     * the same.
     */
    override fun onClickSubtractButton() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.dialog_title_not_released)
            .setPositiveButton(R.string.dialog_positive_button_not_released, null)
            .show()
    }

    override fun onClickChatButton() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.dialog_title_not_released)
            .setPositiveButton(R.string.dialog_positive_button_not_released, null)
            .show()
    }

    override fun onClickSettingButton(user: UserPageItem.Header) {
        val settingBottomSheetDialog = BottomSheetDialog(requireContext())

        val view = DialogUserPageSettingBinding.inflate(LayoutInflater.from(requireContext()))
        // Confirming dismisses the sheet first, then calls the view model, whose result comes back
        // through uiState. Cancelling closes only the alert and leaves the sheet open.
        view.block.setOnClickListener {
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.dialog_title_block)
                .setPositiveButton(R.string.dialog_positive_button_block) { _, _ ->
                    settingBottomSheetDialog.dismiss()
                    viewModel.block()
                }
                .setNegativeButton(R.string.dialog_negative_button_block, null)
                .show()
        }
        view.blockRelease.setOnClickListener {
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.dialog_title_block_release)
                .setPositiveButton(R.string.dialog_positive_button_block_release) { _, _ ->
                    settingBottomSheetDialog.dismiss()
                    viewModel.blockRelease()
                }.setNegativeButton(R.string.dialog_negative_button_block_release, null)
                .show()
        }

        view.delete.setOnClickListener {
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.dialog_title_delete_friend)
                .setPositiveButton(R.string.dialog_positive_button_delete_friend) { _, _ ->
                    settingBottomSheetDialog.dismiss()
                    viewModel.delete()
                }
                .setNegativeButton(R.string.dialog_negative_button_delete_friend, null)
                .show()
        }

        view.cancel.setOnClickListener {
            settingBottomSheetDialog.dismiss()
        }

        // One flag drives all three rows, so the sheet shows either block and delete or block
        // release, never both groups.
        view.block.visibility = if (viewModel.shouldShowBlockReleaseBottomSheet) View.GONE else View.VISIBLE
        view.delete.visibility = if (viewModel.shouldShowBlockReleaseBottomSheet) View.GONE else View.VISIBLE
        view.blockRelease.visibility = if (viewModel.shouldShowBlockReleaseBottomSheet) View.VISIBLE else View.GONE

        settingBottomSheetDialog.setContentView(view.root)
        settingBottomSheetDialog.show()
    }

    override fun onClickAddFriendButton(recommendation: UserPageItem.Recommendation) {
        // Nothing changes on screen here; any new list or close request arrives later through
        // uiState.
        viewModel.addFriend(recommendation.userId)
    }

    override fun onClickRecommendResult(recommendation: UserPageItem.Recommendation) {
        // Only the recommendation's username is passed to the friend-apply page, not its userId.
        navigate(
            this,
            UserFragmentDirections.moveToFriendApplyPage(recommendation.username)
        )
    }
}
