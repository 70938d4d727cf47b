/*
 * Shows a screen asking the user to exempt the app from battery optimizations, and navigates away
 * once the exemption is held. The approve button records in the view model that a request was
 * made, then starts the system request through an activity-result launcher. When that activity
 * returns, the launcher callback checks PowerManager again and goes to the done destination with
 * From.CheckInMaps. Separately, each onResume makes the same check and goes to the map
 * destination.
 */
package app.whoo.ui.top.permission.background

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import app.whoo.common.gatekeeper.GatekeeperFragment
import app.whoo.databinding.FragmentPermissionBackgroundBinding
import app.whoo.extensions.navigate
import app.whoo.repository.FragmentPageRepository
import app.whoo.ui.top.permission.always.From
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt generates the base class Hilt_PermissionBackgroundFragment, which extends
 * GatekeeperFragment and injects fragmentPageRepository.
 */
@AndroidEntryPoint(GatekeeperFragment::class)
class PermissionBackgroundFragment : Hilt_PermissionBackgroundFragment() {

    private var _binding: FragmentPermissionBackgroundBinding? = null

    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = checkNotNull(_binding)

    private val viewModel: PermissionBackgroundViewModel by viewModels()

    override fun setCurrentClassName() {
        // Records this fragment's simple class name as the current page, with null as the second
        // argument.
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
        _binding = FragmentPermissionBackgroundBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Registered in a property initializer because registerForActivityResult must be called before
     * the fragment is created. The callback ignores the result code and re-queries PowerManager
     * instead, so only an actual exemption leads to the done screen.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (!shouldRequestIgnoreBatteryOptimization()) {
            navigate(
                PermissionBackgroundFragmentDirections.actionToDone(from = From.CheckInMaps)
            )
        }
    }

    /**
     * Runs on every resume, including the first one. If the exemption is already held when the
     * screen opens, it leaves for the map at once.
     */
    override fun onResume() {
        super.onResume()

        if (!shouldRequestIgnoreBatteryOptimization()) {
            navigate(PermissionBackgroundFragmentDirections.actionToMap())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered disabled, so the empty handler does not intercept back presses. It is bound
        // to this fragment's view lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            false
        ) { }

        binding.btnApprove.setOnClickListener {
            requestIgnoreBatteryOptimization()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, reading binding throws until the next onCreateView.
        _binding = null
    }

    /**
     * Returns true while the package is not exempt from battery optimizations. It needs an
     * attached context, because requireContext throws otherwise.
     */
    private fun shouldRequestIgnoreBatteryOptimization(): Boolean {
        val packageName = requireContext().packageName
        val pm = requireContext().getSystemService(Context.POWER_SERVICE) as PowerManager
        return !pm.isIgnoringBatteryOptimizations(packageName)
    }

    private fun requestIgnoreBatteryOptimization() {
        // Stored before the launch, so the flag is set even if the user declines in the system
        // dialog.
        viewModel.isIgnoreBatteryOptimizationRequested = true
        val packageName = requireContext().packageName
        val intent = Intent().apply {
            action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
            // The "package:" URI names this app as the subject of the system request.
            data = Uri.parse("package:$packageName")
        }
        resultLauncher.launch(intent)
    }
}
