/*
 * Shows a bottom-sheet privacy screen whose two switches, private mode and recommendation opt-in,
 * forward each change to PrivacySettingViewModel. When the view is created, it attaches the switch
 * listeners, starts collecting the view model's uiState, and then fills the switches from the
 * fetched user. The collector hides the loading indicator on every emission and shows an alert for
 * error states. Page tracking goes to FragmentPageRepository through the base class hooks, and
 * pausing sends an empty fragment result under a navigation key.
 */
package app.whoo.ui.setting.privacy

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.whoo.R
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment
import app.whoo.databinding.FragmentPrivacySettingBinding
import app.whoo.exception.ApiValidationException
import app.whoo.extensions.BackgroundScheme
import app.whoo.extensions.openNavigationHalfModal
import app.whoo.model.LoadState
import app.whoo.repository.FragmentPageRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(GatekeeperBottomSheetDialogFragment::class)
class PrivacySettingFragment : Hilt_PrivacySettingFragment() {
    private var _binding: FragmentPrivacySettingBinding? = null
    /**
     * Throws IllegalStateException if used while _binding is null, such as before onCreateView.
     */
    private val binding get() = checkNotNull(_binding)

    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository

    /**
     * Records this fragment's simple class name as the current page, with a null second argument.
     */
    override fun setCurrentClassName() {
        val simpleName = this.javaClass.simpleName
        fragmentPageRepository.setCurrentPage(simpleName, null)
    }

    /**
     * Calls the no-argument overload to hand the current page back when this sheet stops being it.
     */
    override fun setPreClassName() {
        fragmentPageRepository.setCurrentPage()
    }

    override fun getContent() = binding.contents

    private val viewModel: PrivacySettingViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentPrivacySettingBinding.inflate(inflater, container, false)
        // The indicator is stretched to the full screen height and starts INVISIBLE rather than
        // GONE, so it keeps its space until the first uiState hides it.
        binding.indicator.layoutParams = binding.indicator.layoutParams.apply {
            height = resources.displayMetrics.heightPixels
        }
        binding.indicator.visibility = View.INVISIBLE

        // Wraps the contents in half-modal behaviour, with the close button and handle attached
        // and a transparent background.
        openNavigationHalfModal(
            binding.contents,
            ColorDrawable(Color.TRANSPARENT),
            0.9f,
            1.0f,
            binding.closeButton,
            binding.halfModalBottomSheetHandle,
            backgroundScheme = BackgroundScheme.WhooColor,
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.privateModeSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.updatePrivateMode(isChecked)
        }
        binding.recommendationSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.updateAllowRecommended(isChecked)
        }

        initializeFlow()

        // When fetch gives no user, the switches keep their layout defaults, and a null flag on
        // the user counts as off.
        viewModel.fetch().getOrNull()?.let { user ->
            binding.privateModeSwitch.isChecked = user.privateMode ?: false
            binding.recommendationSwitch.isChecked = user.allowRecommendedUsers ?: false
        }

        binding.closeButton.setOnClickListener {
            dismiss()
        }
    }

    private fun initializeFlow() {
        // Collection is tied to the view lifecycle, so it stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect { uiState ->
                binding.indicator.visibility = View.GONE
                if (uiState is LoadState.Error) {
                    // Validation errors show the server's message, and every other failure gets a
                    // generic title with no message.
                    if (uiState.t is ApiValidationException) {
                        AlertDialog.Builder(requireContext())
                            .setTitle(R.string.error_title)
                            .setMessage(uiState.t.message)
                            .setPositiveButton(R.string.dialog_positive_button_not_released, null)
                            .show()
                    } else {
                        AlertDialog.Builder(requireContext())
                            .setTitle(R.string.unexpected_error_msg)
                            .setPositiveButton(R.string.dialog_positive_button_not_released, null)
                            .show()
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // An empty bundle is sent on every pause, including on dismiss, so any listener on this
        // key is notified.
        setFragmentResult("SETTINGS_NAVIGATION", bundleOf())
    }
}
