/*
 * Takes a password for the email given in the navigation arguments and checks it locally against
 * an alphanumeric rule. It then passes the password to the view model's login flow, which shows a
 * progress indicator, shows an error line, or moves on to the done screen. On older Android
 * releases the forgot-password link opens its screen directly. On Android 12 and later it first
 * requires link handling to be applied for the app, and otherwise routes to an app-link setup
 * screen. When links are applied, each resume watches the current back-stack entry's saved state
 * for a GRANTED_APPLINK_PERMISSION flag and then opens forgot password.
 */
package app.whoo.ui.top.login

import android.content.pm.verify.domain.DomainVerificationManager
import android.content.pm.verify.domain.DomainVerificationUserState
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat.getDrawable
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.whoo.R
import app.whoo.common.gatekeeper.GatekeeperFragment
import app.whoo.databinding.FragmentLoginPasswordBinding
import app.whoo.extensions.navigate
import app.whoo.extensions.showKeyboard
import app.whoo.model.LoadState
import app.whoo.repository.FragmentPageRepository
import app.whoo.ui.top.permission.always.From
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(GatekeeperFragment::class)
class LoginPasswordFragment: Hilt_LoginPasswordFragment() {
    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository

    /**
     * Registers this screen's simple class name with the page repository, passing null as the
     * second argument.
     */
    override fun setCurrentClassName() {
        fragmentPageRepository.setCurrentPage(javaClass.simpleName, null)
    }

    /**
     * Calls the repository's no-argument setCurrentPage, so what gets recorded is decided inside
     * the repository.
     */
    override fun setPreClassName() {
        fragmentPageRepository.setCurrentPage()
    }

    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, so
     * callbacks that can outlive the view must not touch it.
     */
    private val binding: FragmentLoginPasswordBinding get() = _binding!!
    private var _binding: FragmentLoginPasswordBinding? = null

    private val viewModel by viewModels<LoginPasswordViewModel>()

    private val args: LoginPasswordFragmentArgs by navArgs()

    companion object {
        // Accepts only ASCII letters and digits, eight or more: abc12345 passes, abc1234 fails on
        // length, and abc 12345 fails on the space. The same rule drives both the typing feedback
        // and the done button.
        private val regexPass = Regex("^([a-zA-Z0-9]{8,})\$")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentLoginPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the fragment does not hold on to the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Auto open keyboard
        if(binding.password.requestFocus()) binding.password.showKeyboard()

        // Edit text listener
        binding.password.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Only clears the error state once the text becomes valid. An invalid password is
            // flagged only when done is tapped, so typing alone never raises an error.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if(s != null && s.matches(regexPass)) {
                    binding.password.background = getDrawable(requireContext(), R.drawable.shape_rounded_corners_12dp_edit_text)
                    binding.loginPasswordError.visibility = View.INVISIBLE
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // Forgot password button
        binding.forgotPasswordArea.setOnClickListener {
            // DomainVerificationManager exists only from API 31, so the app-link check runs only
            // behind this gate, and older devices go straight to forgot password.
            if (isAppLinkSupportOS()) {
                if (isApplyAppLink()) {
                    navigate(LoginPasswordFragmentDirections.actionToForgotPassword())
                } else {
                    showAppLinkFragment()
                }
            } else {
                navigate(LoginPasswordFragmentDirections.actionToForgotPassword())
            }
        }


        // done button
        binding.btnDone.setOnClickListener {
            val password = binding.password.text.toString()
            if (!password.matches(regexPass)) {
                binding.password.background = getDrawable(requireContext(), R.drawable.shape_rounded_corners_12dp_edit_text_error)
                binding.loginPasswordError.visibility = View.VISIBLE
            }
            else {
                binding.password.background = getDrawable(requireContext(), R.drawable.shape_rounded_corners_12dp_edit_text)
                binding.loginPasswordError.visibility = View.INVISIBLE

                // Collection runs in the view lifecycle scope, so it is cancelled along with the
                // view. If login returns null, nothing is collected and the indicator is never
                // shown.
                viewLifecycleOwner.lifecycleScope.launch {
                    viewModel.login(args.email, password)?.collect { loadState ->
                        if (loadState is LoadState.Loaded) {
                            binding.indicator.visibility = View.INVISIBLE
                            val apiErrors = loadState.value.errors
                            // A null or empty error list counts as success, and when there are
                            // errors only the first one is displayed.
                            if (!apiErrors.isNullOrEmpty()) {
                                binding.loginPasswordError.visibility = View.VISIBLE
                                binding.loginPasswordError.text = apiErrors.first()
                            }
                            else {
                                binding.loginPasswordError.visibility = View.INVISIBLE
                                viewModel.initializeAppealPushNotificationNotYet()
                                // The done screen is told the user arrived from login.
                                navigate(LoginPasswordFragmentDirections.actionToDone(From.Login))
                            }
                        }
                        else if (loadState is LoadState.Error) {
                            binding.indicator.visibility = View.INVISIBLE
                            binding.loginPasswordError.visibility = View.VISIBLE
                            // Falls back to the generic message when the throwable carries no
                            // message.
                            binding.loginPasswordError.text = loadState.t.message ?: getString(
                                R.string.unexpected_error_msg)
                        }
                        else {
                            // Any state other than Loaded or Error shows the indicator, which both
                            // of those branches hide again.
                            binding.indicator.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Resuming with links applied, for example after returning from the setup screen,
        // registers the observer that watches for the granted flag.
        if (isAppLinkSupportOS() && isApplyAppLink()) {
            backStackCallBack()
        }
    }

    private fun showAppLinkFragment() {
        navigate(LoginPasswordFragmentDirections.actionToSetupAppLinkPermission())
    }

    private fun isAppLinkSupportOS(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            true
        } else
            false
    }

    /**
     * Returns true only when a context is attached, the user allows link handling, and exactly one
     * host is selected or verified. One verified host gives true and two give false. A null user
     * state makes the filtered map null, so the size check is false.
     */
    private fun isApplyAppLink(): Boolean {
        context?.let {
            val manager = it.getSystemService(DomainVerificationManager::class.java) as DomainVerificationManager
            val userState = manager.getDomainVerificationUserState(it.packageName)
            userState?.let {st ->
                if (!st.isLinkHandlingAllowed)
                    return false
            }

            val hostToStateMap = userState?.hostToStateMap?.filterValues {
                it == DomainVerificationUserState.DOMAIN_STATE_SELECTED || it == DomainVerificationUserState.DOMAIN_STATE_VERIFIED
            }

            return (hostToStateMap?.size == 1)
        }
        return false
    }

    private fun backStackCallBack() {
        // Throws if the controller has no current back-stack entry.
        val navBackStackEntry = findNavController().currentBackStackEntry!!
        val savedStateHandle = navBackStackEntry.savedStateHandle
        val liveData = savedStateHandle.getLiveData<Boolean>("GRANTED_APPLINK_PERMISSION")
        // onResume runs repeatedly, so earlier observers are removed first. Without this, each
        // resume would add another observer and a true value would navigate several times.
        liveData.removeObservers(viewLifecycleOwner)
        liveData.observe(viewLifecycleOwner, Observer {
            if (it) {
                // Resetting the flag to false before navigating means a later re-delivery of the
                // same live data, such as on the next resume, does not open forgot password again.
                savedStateHandle["GRANTED_APPLINK_PERMISSION"] = false
                navigate(LoginPasswordFragmentDirections.actionToForgotPassword())
            }
        })
    }
}
