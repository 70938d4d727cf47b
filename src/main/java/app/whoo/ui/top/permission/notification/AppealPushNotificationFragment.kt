/*
 * Shows a screen asking the user to turn on push notifications, records that it has been shown,
 * and opens the system notification settings. When the user returns from settings, the result
 * callback checks the permission again. Only if it is granted, goNext saves the messaging token
 * through the view model and then moves to the done screen. The close button goes to the map
 * instead. The binding exists only between onCreateView and onDestroyView, and the two page
 * overrides report this class to the page repository.
 */
package app.whoo.ui.top.permission.notification

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import app.whoo.common.gatekeeper.GatekeeperFragment
import app.whoo.databinding.FragmentAppealPushNotificationBinding
import app.whoo.extensions.isNotificationPermissionGranted
import app.whoo.extensions.navigate
import app.whoo.model.LoadState
import app.whoo.repository.FragmentPageRepository
import app.whoo.ui.top.permission.always.From

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch

@AndroidEntryPoint(GatekeeperFragment::class)
class AppealPushNotificationFragment : Hilt_AppealPushNotificationFragment() {

    private var _binding: FragmentAppealPushNotificationBinding? = null
    /**
     * Throws IllegalStateException if read before onCreateView or after onDestroyView, so view
     * code must not touch it outside that window.
     */
    private val binding get() = checkNotNull(_binding)

    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository
    private val viewModel: PermissionPushNotificationViewModel by viewModels()

    override fun setCurrentClassName() {
        // Records this class's simple name as the current page, with null for the second value.
        fragmentPageRepository.setCurrentPage(javaClass.simpleName, null)
    }

    override fun setPreClassName() {
        fragmentPageRepository.setCurrentPage()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAppealPushNotificationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs every time the view is created, including when the fragment comes back from the
        // back stack.
        viewModel.setAppealPushNotificationAlready()

        // Registered disabled, so back still leaves this screen as before.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {}

        binding.buttonOpenSettings.setOnClickListener {
            // Opens the system notification settings for this app
            val intent = Intent()
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            // The "app_package" and "app_uid" extras serve older Android releases, and the
            // provider extra serves newer ones, so all three are set.
            intent.putExtra("app_package", requireContext().packageName)
            intent.putExtra("app_uid", requireContext().applicationInfo.uid)
            intent.putExtra("android.provider.extra.APP_PACKAGE", requireContext().packageName)
            // The result callback ignores the returned code and checks the permission itself,
            // since leaving settings says nothing about what the user chose.
            startForResult.launch(intent)
        }

        binding.closeButton.setOnClickListener {
            navigate(AppealPushNotificationFragmentDirections.actionToMap())
        }
    }

    override fun onResume() {
        // Nothing is checked here; only the settings result callback decides whether to move on.
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }

    /**
     * Registered as a property initializer so registration happens while the fragment is being
     * created, before it starts, as the Activity Result API requires. If permission is still off,
     * the user simply stays on this screen.
     */
    private val startForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->
        if (requireContext().isNotificationPermissionGranted()) {
            goNext()
        }
    }

    private fun goNext() {
        lifecycleScope.launch {
            // The flag passed here is true in practice, because goNext is only reached after the
            // same check succeeded.
            viewModel.saveMessagingToken(requireContext().isNotificationPermissionGranted()).collect {
                when (it) {
                    // Loading does nothing and waits for a final state.
                    LoadState.Loading -> {}
                    is LoadState.Error -> {
                        // Error and Loaded navigate the same way, so a failed token save never
                        // keeps the user on this screen.
                        navigate(
                            AppealPushNotificationFragmentDirections.actionToDone(
                                From.CheckInMaps
                            )
                        )
                    }

                    is LoadState.Loaded -> {
                        navigate(
                            AppealPushNotificationFragmentDirections.actionToDone(
                                From.CheckInMaps
                            )
                        )
                    }
                }
            }
        }
    }
}
