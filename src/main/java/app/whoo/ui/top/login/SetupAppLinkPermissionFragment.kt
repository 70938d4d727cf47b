/*
 * Shows a screen that sends the user to the system "open by default" settings so the app can
 * handle its links, then reports back once link handling is allowed. A button click opens those
 * settings only on Android 12 or later when links are not yet allowed, and it records the click in
 * every case. When the screen resumes with a recorded click and links allowed, it writes
 * GRANTED_APPLINK_PERMISSION = true into the previous back stack entry's saved state and pops back
 * to that entry. The view binding exists only between onCreateView and onDestroyView.
 */
package app.whoo.ui.top.login

import android.content.Intent
import android.content.pm.verify.domain.DomainVerificationManager
import android.content.pm.verify.domain.DomainVerificationUserState
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.whoo.common.gatekeeper.GatekeeperFragment
import app.whoo.databinding.FragmentSetupAppLinkPermissionBinding
import app.whoo.repository.FragmentPageRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(GatekeeperFragment::class)
class SetupAppLinkPermissionFragment : Hilt_SetupAppLinkPermissionFragment() {
    private var _binding: FragmentSetupAppLinkPermissionBinding? = null
    /**
     * checkNotNull throws IllegalStateException if the view is read before onCreateView or after
     * onDestroyView.
     */
    private val binding get() = checkNotNull(_binding)
    /**
     * Any click on the button sets this, even one that did not open settings, so onResume only
     * pops after a click.
     */
    private var clickedButtonSettings = false

    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository

    override fun setCurrentClassName() {
        // Records this fragment's simple class name in the repository as the current page.
        fragmentPageRepository.setCurrentPage(javaClass.simpleName, null)
    }

    override fun setPreClassName() {
        fragmentPageRepository.setCurrentPage()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentSetupAppLinkPermissionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            buttonOpenSettings.setOnClickListener {
                // On an OS below Android 12 a click only sets the flag, and onResume's check also
                // fails there, so the screen never pops on its own.
                if (isAppLinkSupportOS() && !isApplyAppLink()) {
                    showAppLinkSetting()
                }
                clickedButtonSettings = true
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This also runs when the user returns from the settings activity, so it is where the new
        // link state gets rechecked.
        if (isAppLinkSupportOS() && isApplyAppLink() && clickedButtonSettings) {
            // 設定画面から戻ってきたら前の画面にpopして、GRANTED_APPLINK_PERMISSIONを渡す
            val navController = findNavController()
            // The !! throws if this fragment has no previous back stack entry; that entry reads
            // the key from its savedStateHandle.
            navController.previousBackStackEntry!!.savedStateHandle.set(GRANTED_APPLINK_PERMISSION, true)
            navController.popBackStack()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so it does not hold the destroyed view.
        _binding = null
    }

    // AppLinkが許可されているかどうかを返す
    private fun isApplyAppLink(): Boolean {
        // A detached fragment has no context, so it counts as not allowed.
        val context = context ?: return false
        // DomainVerificationManager needs Android 12, and both callers check isAppLinkSupportOS
        // first with a short-circuit &&.
        val manager = context.getSystemService(DomainVerificationManager::class.java) as DomainVerificationManager
        val state = manager.getDomainVerificationUserState(context.packageName)
        // If the user has turned off link handling, the per-host states are ignored.
        if (state != null && !state.isLinkHandlingAllowed) {
            return false
        }
        val newMap = if (state != null) {
            state.hostToStateMap.filterValues {
                it == DomainVerificationUserState.DOMAIN_STATE_VERIFIED ||
                    it == DomainVerificationUserState.DOMAIN_STATE_SELECTED
            }
        } else {
            // A null state gives a null map, and null == 1 is false.
            null
        }
        // 承認済み・選択済みのホストがちょうど1件の場合はAppLinkが許可されているとみなす
        return newMap?.size == 1
    }

    // AppLinkのサポートがあるOSかどうかを返す
    private fun isAppLinkSupportOS(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
    }

    // AppLinkの設定
    private fun showAppLinkSetting() {
        context?.let { context ->
            val intent = Intent(Settings.ACTION_APP_OPEN_BY_DEFAULT_SETTINGS, Uri.parse("package:${context.packageName}"))
            // The flag is needed because startActivity is called from a plain Context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    companion object {
        /**
         * The saved-state key that the previous destination reads to learn the permission was
         * granted.
         */
        const val GRANTED_APPLINK_PERMISSION = "GRANTED_APPLINK_PERMISSION"
    }
}
