/*
 * Shows a screen where the user can start a footprint upload or leave, and reflects the view
 * model's upload state. onCreateView inflates the views, then onViewCreated wires both buttons and
 * starts collecting viewStateFlow. Upload state changes drive the indicator, show an error toast,
 * or pop the back stack on success. Collection runs in the view lifecycle scope, so it stops when
 * the view is destroyed.
 */
package app.whoo.ui.yourworld.footprint.upload

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.whoo.R
import app.whoo.common.gatekeeper.GatekeeperFragment
import app.whoo.databinding.FragmentFootprintsUploadBinding
import app.whoo.repository.FragmentPageRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(GatekeeperFragment::class)
class FootprintsUploadFragment : Hilt_FootprintsUploadFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so the fragment keeps no reference to
     * destroyed views.
     */
    private var _binding: FragmentFootprintsUploadBinding? = null
    /**
     * Throws IllegalStateException if read while no view exists.
     */
    private val binding get() = checkNotNull(_binding)

    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository

    private val viewModel: FootprintsDownloadViewModel by viewModels()

    override fun setCurrentClassName() {
        val className = this.javaClass.simpleName
        // Passes the simple class name, here "FootprintsUploadFragment", with a null second
        // argument.
        fragmentPageRepository.setCurrentPage(className, null)
    }

    override fun setPreClassName() {
        fragmentPageRepository.setCurrentPage()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentFootprintsUploadBinding.inflate(inflater, container, false)
        return binding.root
    }

    companion object {
        fun newInstance() = FootprintsUploadFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both steps read the binding, so they must run after onCreateView has set it.
        initializeOnClickListener()
        initializeFlow()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun initializeOnClickListener() {
        binding.footprintsUploadButton.setOnClickListener {
            viewModel.uploadFootprints()
        }

        binding.footprintsUploadLater.setOnClickListener {
            // Leaves without uploading by popping the activity's back stack.
            requireActivity().supportFragmentManager.popBackStack()
        }
    }

    private fun initializeFlow() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Init, and any other state, falls to the empty else branch and leaves the indicator
            // unchanged.
            viewModel.viewStateFlow.collect { uploadViewState ->
                val activity = requireActivity()
                when (uploadViewState) {
                    FootprintsUploadViewState.Saving -> {
                        showIndicator()
                    }
                    FootprintsUploadViewState.SaveSuccess -> {
                        hideIndicator()
                        requireActivity().supportFragmentManager.popBackStack()
                    }
                    FootprintsUploadViewState.SaveError -> {
                        hideIndicator()
                        Toast
                            .makeText(activity, R.string.your_world_upload_error, Toast.LENGTH_SHORT)
                            .show()
                    }
                    else -> {
                    }
                }
            }
        }
    }

    fun showIndicator() {
        binding.indicator.visibility = View.VISIBLE
    }

    fun hideIndicator() {
        // INVISIBLE keeps the indicator's layout space, so nothing shifts when it hides.
        binding.indicator.visibility = View.INVISIBLE
    }
}
