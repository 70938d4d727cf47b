/*
 * Onboarding screen that requests fine and coarse location permission and moves to the next
 * destination once both are granted. When the view is created, it shows explanatory text chosen by
 * Android version and launches a PermissionsDispatcher request. A grant reaches
 * onRequiresPermission, which goes through goNextIfPossible. Denial and never-ask-again only log,
 * so the user can open the app's settings page, and returning from it re-checks both permissions
 * through the same path. The binding exists only between onCreateView and onDestroyView.
 */
package app.whoo.ui.account

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import app.whoo.R
import app.whoo.databinding.FragmentSetupLocationPermissionBinding
import app.whoo.extensions.navigate
import dagger.hilt.android.AndroidEntryPoint
import permissions.dispatcher.ktx.constructPermissionsRequest
import timber.log.Timber

@AndroidEntryPoint
class SetupLocationPermissionFragment : Hilt_SetupLocationPermissionFragment() {

    private var _binding: FragmentSetupLocationPermissionBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val binding get() = _binding!!

    /**
     * Created on first access in onViewCreated, so one request object serves the fragment
     * instance. Both branches request the same two permissions with the same callbacks.
     */
    private val locationPermissionLauncher by lazy {
        fun checkLocationPermission() =
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                this.constructPermissionsRequest(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    onShowRationale = null,
                    onPermissionDenied = ::onPermissionDenied,
                    onNeverAskAgain = ::onNeverAskAgain,
                    requiresPermission = ::onRequiresPermission
                )
            } else {
                this.constructPermissionsRequest(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    onShowRationale = null,
                    onPermissionDenied = ::onPermissionDenied,
                    onNeverAskAgain = ::onNeverAskAgain,
                    requiresPermission = ::onRequiresPermission
                )
            }
        checkLocationPermission()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSetupLocationPermissionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonOpenSettings.setOnClickListener {
            // Opens this app's system details page so permissions can be granted by hand after a
            // denial. The result callback below re-checks them when the user returns.
            startForResult.launch(
                Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + requireActivity().packageName)
                )
            )
        }

        // Below Android Q the legacy description and method strings are shown, otherwise the
        // current ones.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            binding.textDescription.setText(getString(R.string.location_permission_description_legacy))
            binding.textMethod.setText(getString(R.string.location_permission_method_legacy))
        } else {
            binding.textDescription.setText(getString(R.string.location_permission_description))
            binding.textMethod.setText(getString(R.string.location_permission_method))
        }

        locationPermissionLauncher.launch()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept beyond the view's
        // lifetime.
        _binding = null
    }

    fun onRequiresPermission() {
        Timber.d("onRequiresPermission")
        // Goes through the shared check rather than navigating directly, so the grant and
        // settings-return paths apply the same rule.
        goNextIfPossible()
    }

    fun onPermissionDenied() {
        Timber.d("onPermissionDenied")
    }

    fun onNeverAskAgain() {
        Timber.d("onNeverAskAgain")
    }

    // Returning from the app settings screen re-checks the permissions
    private val startForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultCallback {
            goNextIfPossible()
        }
    )

    private fun goNextIfPossible() {
        // Navigates only when every listed permission is granted; otherwise the screen stays as it
        // is and nothing else happens.
        if(isPermittedAll()) {
            navigate(
                SetupLocationPermissionFragmentDirections
                    .actionSetupLocationPermissionFragmentToNext()
            )
        }
    }

    private fun isPermittedAll(): Boolean {
        fun Context.checkPermission(permission: String) =
            ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
        val permissions = mutableListOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
        ).toTypedArray()
        // all is true only if each permission reports PERMISSION_GRANTED. For example, fine denied
        // and coarse granted gives false, so no navigation.
        return requireContext().run { permissions.all { this.checkPermission(it) } }
    }
}
