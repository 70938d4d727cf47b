/*
 * Shows a theme-styled dialog that asks the user to share their world, then reports the outcome to
 * whoever opened it. Tapping share suspends on the view model's updateYourWorldScope flow: a true
 * first value sets isScopeSelfOnly and closes the dialog, anything else shows an error alert that
 * closes it on confirm. "Not now" and the back button close it directly. Every close path ends in
 * onDismiss, which publishes isScopeSelfOnly and a settings-updated flag as fragment results.
 */
package app.whoo.ui.mypage.world

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.whoo.R
import app.whoo.common.MovingGradientDrawable
import app.whoo.databinding.FragmentShareYourWorldDialogBinding
import app.whoo.extensions.resolveAttributeFromTheme
import app.whoo.repository.FragmentPageRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment

@AndroidEntryPoint(GatekeeperBottomSheetDialogFragment::class)
class ShareYourWorldDialogFragment : Hilt_ShareYourWorldDialogFragment() {

    companion object {
        /**
         * Request key that listeners register for to receive the IS_SCOPE_SELF_ONLY result sent
         * from onDismiss.
         */
        const val SHARE_YOUR_WORLD_DIALOG = "CLOSE_SHARE_YOUR_WORLD_DIALOG"
        const val IS_SCOPE_SELF_ONLY = "IS_SCOPE_SELF_ONLY"
    }

    private var _binding: FragmentShareYourWorldDialogBinding? = null
    /**
     * Throws if read before onCreateView has inflated the binding.
     */
    private val binding get() = _binding!!
    val viewModel: ShareYourWorldDialogViewModel by viewModels()
    /**
     * Stays false unless the share update succeeds, so a dismissal by back, "not now" or the error
     * alert reports false.
     */
    var isScopeSelfOnly = false

    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository

    /**
     * Records this dialog's simple class name as the current page in the repository.
     */
    override fun setCurrentClassName() =
        fragmentPageRepository.setCurrentPage(this::class.java.simpleName, null)

    override fun setPreClassName() = fragmentPageRepository.setCurrentPage()

    override fun getContent(): View = binding.contents

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Resolves the background drawable from a theme attribute, so the window follows
            // whichever theme is active.
            window?.setBackgroundDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    theme.resolveAttributeFromTheme(
                        requireContext(),
                        R.attr.share_your_world_dialog_background
                    )
                )
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentShareYourWorldDialogBinding.inflate(inflater, container, false)
        // Only the standard style gets the moving gradient on the share card, and only the neon
        // style gets the purple background on the not-now card.
        currentWhooColor.run {
            runIfStandard {
                MovingGradientDrawable.setBackground(binding.shareCardView)
            }
            runIfNeon {
                binding.notNowCardView.setBackgroundResource(R.drawable.background_neon_purple)
            }
        }

        // Tied to this fragment's lifecycle, so back presses pop the nav back stack only while it
        // is alive.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            findNavController().popBackStack()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            shareCardView.setOnClickListener {
                // Uses the view lifecycle scope so the update is cancelled if the view is
                // destroyed mid-request.
                viewLifecycleOwner.lifecycleScope.launch {
                    viewModel.updateYourWorldScope().let {
                        // first() suspends until the flow emits once, then stops collecting.
                        if (it.first()) {
                            isScopeSelfOnly = true
                            findNavController().popBackStack()
                        } else {
                            // The dialog stays open behind the alert and closes only when the
                            // positive button is pressed.
                            AlertDialog.Builder(requireContext())
                                .setTitle(R.string.unexpected_error_msg)
                                .setPositiveButton(R.string.dialog_positive_button_not_released) { _, _ ->
                                    findNavController().popBackStack()
                                }
                                .show()
                        }
                    }
                }
            }
            notNowCardView.setOnClickListener {
                findNavController().popBackStack()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, so the listener always gets a result, true only after a
        // successful share.
        setFragmentResult(SHARE_YOUR_WORLD_DIALOG, bundleOf(IS_SCOPE_SELF_ONLY to isScopeSelfOnly))
        // Sent unconditionally with true, even when nothing was changed.
        setFragmentResult("SETTING", bundleOf("USER_DATA_UPDATED" to true))
    }
}
