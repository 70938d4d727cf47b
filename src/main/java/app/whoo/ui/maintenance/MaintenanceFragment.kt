/*
 * Shows a maintenance screen whose three buttons each open an external link through extension
 * functions, and reports this screen to FragmentPageRepository through the page-name hooks it
 * overrides from its GatekeeperFragment base. The view binding lives in a nullable field that is
 * set in onCreateView and cleared in onDestroyView, so views can only be reached between those two
 * calls.
 */
package app.whoo.ui.maintenance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.whoo.common.gatekeeper.GatekeeperFragment
import app.whoo.databinding.FragmentMaintenaceBinding
import app.whoo.extensions.openDiscord
import app.whoo.extensions.openInstagram
import app.whoo.extensions.openX
import app.whoo.repository.FragmentPageRepository

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint(GatekeeperFragment::class)
class MaintenanceFragment : Hilt_MaintenanceFragment(){

    private var _binding: FragmentMaintenaceBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository

    override fun setCurrentClassName() {
        // Records this fragment's simple class name as the current page, passing null as the
        // second argument.
        fragmentPageRepository.setCurrentPage(this.javaClass.simpleName, null)
    }

    override fun setPreClassName() {
        // Uses the repository's no-argument overload, so the repository decides what gets stored
        // here.
        fragmentPageRepository.setCurrentPage()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMaintenaceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.instagramButton.setOnClickListener {
            openInstagram()
        }
        binding.xButton.setOnClickListener {
            openX()
        }
        binding.discordButton.setOnClickListener {
            openDiscord()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed view hierarchy, because the fragment instance can
        // outlive its views.
        _binding = null
    }
}
