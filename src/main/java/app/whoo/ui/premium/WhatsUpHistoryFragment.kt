/*
 * Shows the user's What's up history in a bottom sheet and lets them save it as a GIF through the
 * view model. Two collectors run while the view exists. One hides the progress bar, toggles the
 * empty image and the download button, and loads the first history's media with Glide. The other
 * reflects the save state in the progress bar and the success message, and shows a toast on
 * failure.
 */
package app.whoo.ui.premium

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment
import app.whoo.databinding.FragmentWhatsUpHistoryBinding
import app.whoo.extensions.setOnSafeClickListener
import app.whoo.repository.FragmentPageRepository
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Bottom sheet of the user's What's up history.
 * `binding` is valid only between onCreateView and onDestroyView.
 */
@AndroidEntryPoint(GatekeeperBottomSheetDialogFragment::class)
class WhatsUpHistoryFragment : Hilt_WhatsUpHistoryFragment() {

    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository

    private var _binding: FragmentWhatsUpHistoryBinding? = null
    private val binding get() = requireNotNull(_binding)

    private val viewModel: WhatsUpHistoryViewModel by viewModels()

    override fun setCurrentClassName() {
        fragmentPageRepository.setCurrentPage(this::class.java.simpleName, null)
    }

    override fun setPreClassName() {
        fragmentPageRepository.setCurrentPage()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWhatsUpHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeView.setOnSafeClickListener { dismiss() }
        binding.download.setOnSafeClickListener { viewModel.createGif(requireContext()) }
        viewLifecycleOwner.lifecycleScope.launch {
            // Any emission, even an empty list, hides the progress bar. With no histories,
            // download is disabled and the image view is not reloaded.
            viewModel.whatsUpHistories.collect { histories ->
                binding.progressBar.isVisible = false
                binding.emptyImage.isVisible = histories.isEmpty()
                binding.download.isEnabled = histories.isNotEmpty()
                // Only the first history is shown; Glide ties the request to the image view's
                // lifecycle.
                histories.firstOrNull()?.let { Glide.with(binding.image).load(it.media).into(binding.image) }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors write progressBar, so the most recent emission from either one
            // decides its visibility.
            viewModel.saveImage.collect {
                // Both flags are recomputed for every state, so any state other than InProgress
                // hides the bar and any state other than Success hides the message.
                binding.progressBar.isVisible = it is WhatsUpHistoryViewModel.SaveImage.InProgress
                binding.saveMessage.isVisible = it is WhatsUpHistoryViewModel.SaveImage.Success
                if (it is WhatsUpHistoryViewModel.SaveImage.Failed) {
                    Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
