/*
 * Runs a setup step that asks for notification permission and then moves on, whatever the answer.
 * On Android 13 and later the view requests POST_NOTIFICATIONS at once, and the granted, denied
 * and never-ask-again callbacks all call goNext. A button opens the app's notification settings,
 * and coming back from that screen also calls goNext. goNext reads the current permission state,
 * has the view model save the messaging token with it, and navigates on once the save ends.
 */
package app.whoo.ui.account

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import app.whoo.databinding.FragmentSetupNotificationPermissionBinding
import app.whoo.extensions.isNotificationPermissionGranted
import app.whoo.extensions.navigate
import app.whoo.model.LoadState

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

import permissions.dispatcher.ktx.constructPermissionsRequest

@AndroidEntryPoint
class SetupNotificationPermissionFragment : Fragment() {
    private var _binding: FragmentSetupNotificationPermissionBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * from the !! check.
     */
    private val binding get() = _binding!!

    private val viewModel by viewModels<SetupNotificationPermissionViewModel>()

    /**
     * Registered as a field so it exists before the fragment starts, as the Activity Result API
     * requires; the result is ignored because goNext rechecks the permission itself.
     */
    private val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            goNext()
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSetupNotificationPermissionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Below API 33 no runtime request is made, so only the settings button leads on from this
        // screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            constructPermissionsRequest(
                Manifest.permission.POST_NOTIFICATIONS,
                onPermissionDenied = ::onPermissionDenied,
                onNeverAskAgain = ::onNeverAskAgain,
                requiresPermission = ::onRequiresPermission
            ).launch()
        }

        binding.buttonOpenSettings.setOnClickListener {
            Intent().apply {
                action = "android.settings.APP_NOTIFICATION_SETTINGS"
                putExtra("app_package", this@SetupNotificationPermissionFragment.requireContext().packageName)
                putExtra("app_uid", this@SetupNotificationPermissionFragment.requireContext().applicationInfo.uid)
                putExtra("android.provider.extra.APP_PACKAGE", this@SetupNotificationPermissionFragment.requireContext().packageName)
            }.also {
                startForResult.launch(it)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Clears the binding so the fragment does not hold the destroyed view hierarchy.
        _binding = null
    }

    private fun goNext() {
        lifecycleScope.launch {
            // Each call collects a new flow. Loading is skipped, and both Loaded and Error go to
            // the next screen, so a failed save does not stop setup.
            viewModel.saveMessagingToken(requireContext().isNotificationPermissionGranted()).collect { data ->
                when (data) {
                    is LoadState.Error -> {
                        navigate(SetupNotificationPermissionFragmentDirections.actionSetupNotificationPermissionFragmentToNext())
                    }
                    is LoadState.Loaded -> {
                        navigate(SetupNotificationPermissionFragmentDirections.actionSetupNotificationPermissionFragmentToNext())
                    }
                    LoadState.Loading -> {
                        // Do nothing
                    }
                }
            }
        }
    }

    private fun onRequiresPermission() {
        goNext()
    }

    private fun onPermissionDenied() {
        goNext()
    }

    private fun onNeverAskAgain() {
        goNext()
    }
}
