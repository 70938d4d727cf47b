package app.whoo.ui.version_control

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels

import app.whoo.common.gatekeeper.GatekeeperFragment
import app.whoo.databinding.FragmentForceUpdateBinding
import app.whoo.repository.FragmentPageRepository

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

/**
 * Covers the whole app when the server needs a newer version; its only way on is the update.
 */
@AndroidEntryPoint(GatekeeperFragment::class)
class ForceUpdateFragment : Hilt_ForceUpdateFragment() {

    private var _binding: FragmentForceUpdateBinding? = null
    private val binding get() = _binding!!

    private val viewModel: ForceUpdateFragmentViewModel by viewModels()

    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository

    override fun setCurrentClassName() {
        fragmentPageRepository.setCurrentPage(this.javaClass.simpleName, null)
    }

    override fun setPreClassName() {
        fragmentPageRepository.setCurrentPage()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentForceUpdateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read here so the view model, and its eager updateUrl, start with the screen, not at the first tap.
        val updateUrl = viewModel.updateUrl
        binding.updateButton.setOnClickListener {
            updateUrl.value?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
