/*
 * Shows a bottom sheet for choosing the disclosure scope of your world, and tells the caller when
 * a change has gone through. Each view id emitted by the view model's openRange flow becomes a
 * YourWorldDisclosureScope value passed to updateYourWorldScope, or closes the sheet. When uiState
 * emits true, the fragment posts a result under SETTINGS_YOUR_WORLD and dismisses itself. Both
 * flows are collected in the view lifecycle scope, started from onCreateView.
 */
package app.whoo.ui.setting.account.yourworld

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.whoo.R
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment
import app.whoo.databinding.FragmentSettingsYourWorldDetailBinding
import app.whoo.repository.FragmentPageRepository
import app.whoo.ui.dialog.BottomDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(GatekeeperBottomSheetDialogFragment::class)
class SettingYourWorldDetailFragment : Hilt_SettingYourWorldDetailFragment() {

    internal val viewModel: SettingYourWorldDetailViewModel by viewModels()

    private var _binding: FragmentSettingsYourWorldDetailBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding
        get() = _binding!!

    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository

    companion object {
        const val SETTINGS_YOUR_WORLD = "SETTINGS_YOUR_WORLD"
        /**
         * Key inside the result bundle, not the result key itself; its value is always true when
         * posted.
         */
        const val SETTINGS_YOUR_WORLD_UPDATED = "YOUR_WORLD_UPDATED"
    }

    override fun setCurrentClassName() {
        fragmentPageRepository.setCurrentPage(this::class.java.simpleName, null)
    }

    override fun setPreClassName() {
        fragmentPageRepository.setCurrentPage()
    }
    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun getContent(): View {
        return binding.contents
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The rainbow background is applied only when the dialog has a window; otherwise the
            // dialog is returned unchanged.
            window?.setBackgroundDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.rainbow_background))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSettingsYourWorldDetailBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // Lets the layout's data-binding expressions observe lifecycle-aware values from
        // viewModel.
        binding.lifecycleOwner = this
        setupFlow()

        return binding.root
    }

    fun show(fragmentManager: FragmentManager) {
        // Always shows under BottomDialog.TAG.
        super.show(fragmentManager, BottomDialog.TAG)
    }

    private fun setupFlow() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.openRange.collect {
                when (it) {
                    // Each ids below must match an id emitted into openRange; any other id is
                    // ignored by this when.
                    R.id.settings_your_world_public -> viewModel.updateYourWorldScope(YourWorldDisclosureScope.YOUR_WORLD_OPENED.value)
                    R.id.settings_your_world_public_for_friend -> viewModel.updateYourWorldScope(YourWorldDisclosureScope.YOUR_WORLD_FRIEND_ONLY.value)
                    R.id.settings_your_world_public_for_me -> viewModel.updateYourWorldScope(YourWorldDisclosureScope.YOUR_WORLD_SELF_ONLY.value)
                    R.id.settings_your_world_private -> viewModel.updateYourWorldScope(YourWorldDisclosureScope.YOUR_WORLD_CLOSED.value)
                    // Closing this way posts no fragment result, so the caller sees no update.
                    R.id.close -> dismiss()
                }

            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect {
                // False emissions are ignored, so the sheet stays open until an update reports
                // true.
                if (it) {
                    setFragmentResult(SETTINGS_YOUR_WORLD, bundleOf(SETTINGS_YOUR_WORLD_UPDATED to true))
                    dismiss()
                }
            }
        }
    }
}
