/*
 * Asks for the notification permission, records the outcome with the server, then moves to the
 * background-permission screen. On Android 13 and later the request starts as soon as the view
 * exists. Granting, denying, or returning from the system notification settings all lead to
 * goNext, which saves the messaging token through the view model and navigates once that save
 * loads or fails. Back presses are consumed while the screen is shown.
 */
package app.whoo.ui.top.permission.notification

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.whoo.common.gatekeeper.GatekeeperFragment
import app.whoo.databinding.FragmentPermissionPushNotificationBinding
import app.whoo.extensions.isNotificationPermissionGranted
import app.whoo.extensions.navigate
import app.whoo.model.LoadState
import app.whoo.repository.FragmentPageRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import permissions.dispatcher.ktx.constructPermissionsRequest

@AndroidEntryPoint(GatekeeperFragment::class)
class PermissionPushNotificationFragment : Hilt_PermissionPushNotificationFragment() {

    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository

    private var _binding: FragmentPermissionPushNotificationBinding? = null
    private var backPressedCallback: OnBackPressedCallback? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws
     * IllegalStateException from checkNotNull.
     */
    private val binding get() = checkNotNull(_binding)
    private val viewModel: PermissionPushNotificationViewModel by viewModels()

    override fun setCurrentClassName() {
        val simpleName = javaClass.simpleName
        fragmentPageRepository.setCurrentPage(simpleName, null)
    }

    override fun setPreClassName() {
        fragmentPageRepository.setCurrentPage()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPermissionPushNotificationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU); below that
        // notifications are on by default, so nothing is requested.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            constructPermissionsRequest(
                Manifest.permission.POST_NOTIFICATIONS,
                onPermissionDenied = ::onPermissionDenied,
                onNeverAskAgain = ::onNeverAskAgain,
                requiresPermission = ::onRequiresPermission
            ).launch()
        }
        binding.buttonOpenSettings.setOnClickListener {
            val intent = Intent()
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS

            // Both the plain keys and EXTRA_APP_PACKAGE are set so the settings screen finds the
            // package whichever key it reads.
            intent.putExtra("app_package", requireContext().packageName)
            intent.putExtra("app_uid", requireContext().applicationInfo.uid)

            intent.putExtra(
                Settings.EXTRA_APP_PACKAGE,
                requireContext().packageName
            )
            startForResult.launch(intent)
        }
    }


    override fun onResume() {
        super.onResume()
        // Swallow back presses while this screen is shown
        backPressedCallback?.remove()
        // Removing the previous callback first stops repeated resumes from stacking them; the new
        // one is tied to this fragment's lifecycle.
        backPressedCallback = this.requireActivity().onBackPressedDispatcher.addCallback(this) {}
    }

    /**
     * Registered during construction, before the fragment starts, as the Activity Result API
     * requires; the result code is ignored.
     */
    private val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            goNext()
        }


    private fun goNext() {
        lifecycleScope.launch {
            // The permission state is read at this moment, so a change made in system settings is
            // what gets reported to the server.
            viewModel.saveMessagingToken(requireContext().isNotificationPermissionGranted()).collect {
                when (it) {
                    // Loading needs no UI; navigation waits for Loaded or Error.
                    LoadState.Loading -> {
                    }
                    is LoadState.Loaded, is LoadState.Error -> {
                        navigate(
                            PermissionPushNotificationFragmentDirections.actionToPermissionBackground()
                        )
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }


    fun onRequiresPermission() {
        goNext()
    }

    fun onPermissionDenied() {
        goNext()
    }

    fun onNeverAskAgain() {
        //do nothing
    }

}
