/*
 * Onboarding screen that gets the user to turn on GPS and grant location access, plus background
 * location on Android 10 and later, before moving on. The first resume either skips ahead at once
 * or starts the foreground request. After that, the button checks each requirement in a fixed
 * order and opens system settings or launches the next permission request. Grant callbacks and the
 * return from settings re-check isCompletedLocationSettingForAppUse and then call nextStep. The
 * flags shared between callbacks and the click handler decide when the user is sent to app
 * settings, and every analytics event uses one session id.
 */
package app.whoo.ui.top.permission.always

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import app.whoo.R
import app.whoo.common.gatekeeper.GatekeeperFragment
import app.whoo.databinding.FragmentPermissionAlwaysBinding
import app.whoo.extensions.completeLocationSetting
import app.whoo.extensions.d
import app.whoo.extensions.isAccessBackgroundLocationPermissionGranted
import app.whoo.extensions.isCompletedLocationSettingForAppUse
import app.whoo.extensions.isGpsEnabled
import app.whoo.extensions.isLocationPermissionGranted
import app.whoo.extensions.isNotificationPermissionGranted
import app.whoo.extensions.navigate
import app.whoo.extensions.openRequestLocationPermission
import app.whoo.extensions.tapLocationSettingAllow
import app.whoo.repository.FragmentPageRepository
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID
import javax.inject.Inject
import permissions.dispatcher.ktx.constructPermissionsRequest
import timber.log.Timber

/**
 * Hilt generates Hilt_PermissionAlwaysFragment with GatekeeperFragment as its superclass, so this
 * class inherits the setCurrentClassName and setPreClassName hooks overridden below.
 */
@AndroidEntryPoint(GatekeeperFragment::class)
class PermissionAlwaysFragment : Hilt_PermissionAlwaysFragment() {
    private val viewModel: PermissionAlwaysViewModel by viewModels()
    private var _binding: FragmentPermissionAlwaysBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; any access outside that window makes
     * requireNotNull throw.
     */
    private val binding get() = requireNotNull(_binding)

    private val firebaseAnalytics by lazy { FirebaseAnalytics.getInstance(requireContext()) }
    /**
     * Created on first use and kept for this fragment instance, so the open, tap and complete
     * events from one visit share the same id.
     */
    private val trackingSessionId by lazy { UUID.randomUUID().toString() }

    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository
    /**
     * Set by either never-ask-again callback and never cleared; once true, the button opens app
     * details settings instead of asking again.
     */
    private var isCalledNeverAskAgain = false
    /**
     * Limits the automatic check in onResume to the first resume of this instance, so returning
     * from a dialog or settings does not re-trigger it.
     */
    private var isInitialPermissionRequested = false
    /**
     * Set when the rationale callback runs for the background request; the background
     * never-ask-again handler reads it.
     */
    private var isCalledShowAccessBackgroundLocationRationale = false

    /**
     * Built lazily on the first launch call. The rationale callback shows no UI of its own: it
     * records the flag and immediately continues the request.
     */
    private val backgroundLocationPermissionLauncher by lazy {
        Timber.d(this, "backgroundLocationPermissionLauncher")
        constructPermissionsRequest(
            Manifest.permission.ACCESS_BACKGROUND_LOCATION,
            onShowRationale = { request ->
                Timber.d(this, "onShowRationale")
                isCalledShowAccessBackgroundLocationRationale = true
                request.proceed()
            },
            onPermissionDenied = this::onPermissionDenied,
            onNeverAskAgain = this::onAccessBackgroundLocationPermissionNeverAskAgain,
            requiresPermission = this::onAccessBackgroundLocationPermissionGranted
        )
    }

    /**
     * The permission set depends on the OS version; see locationRequestPermissions.
     */
    private val locationPermissionLauncher by lazy {
        Timber.d(this, "locationPermissionLauncher")
        constructPermissionsRequest(
            *locationRequestPermissions,
            onPermissionDenied = this::onPermissionDenied,
            onNeverAskAgain = this::onLocationPermissionNeverAskAgain,
            requiresPermission = this::onLocationPermissionGranted
        )
    }

    /**
     * A grant alone does not advance the flow: nextStep runs only if the combined check passes,
     * otherwise the user stays on this screen.
     */
    private fun onAccessBackgroundLocationPermissionGranted() {
        Timber.d(this, "onAccessBackgroundLocationPermissionGranted")
        if(requireContext().isCompletedLocationSettingForAppUse()) {
            firebaseAnalytics.completeLocationSetting(requireContext(), trackingSessionId)
            nextStep()
        }
    }

    private fun onLocationPermissionGranted() {
        Timber.d(this, "onLocationPermissionGranted")
        // Above Q, background location must be requested in a second step after the foreground
        // grant. On Q and below it is either bundled into the foreground request or does not
        // exist, so only the completion check is made.
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.Q && !requireContext().isAccessBackgroundLocationPermissionGranted()) {
            backgroundLocationPermissionLauncher.launch()
        }else if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q && requireContext().isCompletedLocationSettingForAppUse()){
            firebaseAnalytics.completeLocationSetting(requireContext(), trackingSessionId)
            nextStep()
        }
    }

    private fun onPermissionDenied() {
        Timber.d(this, "onPermissionDenied")
    }

    private fun onLocationPermissionNeverAskAgain() {
        isCalledNeverAskAgain = true
        Timber.d(this, "onLocationPermissionNeverAskAgain")
    }

    private fun onAccessBackgroundLocationPermissionNeverAskAgain() {
        // Jumps straight to app settings only when no rationale was shown in this flow and
        // foreground location is already granted.
        if(!isCalledShowAccessBackgroundLocationRationale && requireContext().isLocationPermissionGranted()) {
            openSettings()
        }
        isCalledNeverAskAgain = true
        Timber.d(this, "onAccessBackgroundLocationPermissionNeverAskAgain")
    }

    override fun setCurrentClassName() {
        val className = this.javaClass.simpleName
        fragmentPageRepository.setCurrentPage(className, null)
    }

    override fun setPreClassName() {
        // Called with no arguments, which relies on the repository's default parameters.
        fragmentPageRepository.setCurrentPage()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Logged on every attach, before the view exists.
        firebaseAnalytics.openRequestLocationPermission(context, trackingSessionId)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPermissionAlwaysBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Picks the title variant for API 29 and later versus older versions.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            binding.title.setText(R.string.top_permission_always_title1)
        else
            binding.title.setText(R.string.top_permission_always_title1_for_android_os_version_less_than_10)
        updateLocationSettingViews()
        // Swallow back presses while this screen is shown
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {}
        // The checks run in order: GPS, then never-ask-again, then foreground, then background on
        // Q and later. For example, with GPS on and foreground granted on API 29 but background
        // missing, the background launcher runs. When every check passes, nextStep runs directly,
        // with no completion event logged.
        binding.btnAlways.setOnClickListener {
            firebaseAnalytics.tapLocationSettingAllow(requireContext(), trackingSessionId)
            if(!requireContext().isGpsEnabled()) {
                openLocationSourceSettings()
                return@setOnClickListener
            } else if(isCalledNeverAskAgain) {
                openSettings()
                return@setOnClickListener
            } else if(!requireContext().isLocationPermissionGranted()) {
                locationPermissionLauncher.launch()
                return@setOnClickListener
            } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !requireContext().isAccessBackgroundLocationPermissionGranted()) {
                backgroundLocationPermissionLauncher.launch()
                return@setOnClickListener
            }
            nextStep()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume so the indicators reflect changes made in system settings or
        // permission dialogs.
        updateLocationSettingViews()
        if(!isInitialPermissionRequested) {
            isInitialPermissionRequested = true
            // If everything is already satisfied on first display, the screen is skipped right
            // away.
            if(requireContext().isCompletedLocationSettingForAppUse()) {
                firebaseAnalytics.completeLocationSetting(requireContext(), trackingSessionId)
                nextStep()
            } else if(!requireContext().isLocationPermissionGranted()) {
                locationPermissionLauncher.launch()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the binding does not outlive the destroyed view.
        _binding = null
    }

    /**
     * Registered during property initialization, before the fragment is created, as the Activity
     * Result API requires. The result code is ignored; the state is simply re-checked after
     * returning from either settings screen.
     */
    private val startForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if(requireContext().isCompletedLocationSettingForAppUse()) {
            firebaseAnalytics.completeLocationSetting(requireContext(), trackingSessionId)
            nextStep()
        }
    }

    /**
     * Each requirement has an enable/disable view pair, and exactly one view of each pair is
     * visible. Before Q, the whole background row is hidden instead.
     */
    private fun updateLocationSettingViews() {
        val isGpsEnable = requireContext().isGpsEnabled()
        binding.gpsEnable.visibility = if(isGpsEnable) View.VISIBLE else View.GONE
        binding.gpsDisable.visibility = if(isGpsEnable) View.GONE else View.VISIBLE

        val isLocationPermissionEnable = requireContext().isLocationPermissionGranted()
        binding.locationPermissionEnable.visibility = if(isLocationPermissionEnable) View.VISIBLE else View.GONE
        binding.locationPermissionDisable.visibility = if(isLocationPermissionEnable) View.GONE else View.VISIBLE

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val isBackgroundLocationPermissionEnable = requireContext().isAccessBackgroundLocationPermissionGranted()
            binding.backgroundLocationPermissionEnable.visibility = if(isBackgroundLocationPermissionEnable) View.VISIBLE else View.GONE
            binding.backgroundLocationPermissionDisable.visibility = if(isBackgroundLocationPermissionEnable) View.GONE else View.VISIBLE
        } else {
            binding.backgroundLocationPermissionSetting.visibility = View.GONE
        }
    }

    /**
     * Recomputed on each access. Only on Q (API 29) is background location bundled with the
     * foreground pair; the other two branches return the same two permissions.
     */
    private val locationRequestPermissions: Array<String> get() {
        return if(Build.VERSION.SDK_INT > Build.VERSION_CODES.Q)
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        else if(Build.VERSION.SDK_INT == Build.VERSION_CODES.Q)
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        else
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    private fun nextStep() {
        // After logout, or when notification permission is already granted, the push-notification
        // screen is skipped and the flow goes straight to the background screen.
        if(viewModel.isAfterLogout() || requireContext().isNotificationPermissionGranted()) {
            navigate(PermissionAlwaysFragmentDirections.actionToPermissionBackground())
        } else {
            navigate(PermissionAlwaysFragmentDirections.actionToPermissionPushNotification())
        }
    }

    private fun openSettings() {
        // Opens this app's own details page; the return is handled by startForResult, which
        // re-checks completion.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.parse("package:" + requireActivity().packageName))
        startForResult.launch(intent)
    }

    private fun openLocationSourceSettings() {
        // Used when GPS is off; the return is likewise handled by startForResult.
        val locationSourceIntent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        startForResult.launch(locationSourceIntent)
    }
}
