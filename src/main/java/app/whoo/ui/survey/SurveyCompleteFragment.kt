/*
 * Shows the survey's thanks image and a rating bar, and sends the rating through
 * SurveyCompleteViewModel. On success, and on close, the back stack is popped down to the map
 * screen, which also closes every survey sheet above it. On failure a toast appears and the sheet
 * stays open.
 */
package app.whoo.ui.survey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.whoo.R
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment
import app.whoo.databinding.FragmentSurveyCompleteBinding
import app.whoo.extensions.setOnSafeClickListener
import app.whoo.repository.FragmentPageRepository
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Bottom sheet shown when a survey is answered (args: survey).
 * `binding` is valid only between onCreateView and onDestroyView.
 */
@AndroidEntryPoint(GatekeeperBottomSheetDialogFragment::class)
class SurveyCompleteFragment : Hilt_SurveyCompleteFragment() {

    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository

    private var _binding: FragmentSurveyCompleteBinding? = null
    private val binding get() = requireNotNull(_binding)

    private val viewModel: SurveyCompleteViewModel by viewModels()
    private val args: SurveyCompleteFragmentArgs by navArgs()

    /**
     * The page name recorded is this class's simple name, taken at run time.
     */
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
        _binding = FragmentSurveyCompleteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Glide.with(this).load(args.survey.thanksImageUrl).into(binding.image)
        // With inclusive set to false, the map stays on the stack and every destination above it
        // is removed.
        binding.close.setOnSafeClickListener { findNavController().popBackStack(R.id.MapsFragment, false) }
        // The rating ends the survey on the server; then the survey's sheets close.
        binding.sendRate.setOnSafeClickListener {
            // The view lifecycle scope cancels the request if the view is destroyed before the
            // request returns.
            viewLifecycleOwner.lifecycleScope.launch {
                // The rating bar gives a float that toInt truncates, so 3.5 stars is sent as 3.
                viewModel.sendSurveyRate(args.survey, binding.rate.rating.toInt())
                    .onSuccess { findNavController().popBackStack(R.id.MapsFragment, false) }
                    .onFailure {
                        // The sheet stays open after a failure, so the user can send again.
                        Toast.makeText(requireContext(), getString(R.string.error_something_wrong), Toast.LENGTH_SHORT).show()
                    }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
