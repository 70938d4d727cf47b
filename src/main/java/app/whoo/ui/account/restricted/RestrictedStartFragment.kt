/*
 * Shows how many accounts are registered out of the maximum and lets the user start email sign-up
 * only when the server reports that registration is open. Data comes from RestrictedStartViewModel
 * as StateFlows of LoadState, and both flows drive the shared progress indicator. While the
 * fragment is resumed it collects the count. Tapping the mail button collects a separate
 * validation flow that ends in either account creation or the restricting screen. Error alerts go
 * through the host activity, but only when that activity implements MainActivityFunctions.
 */
package app.whoo.ui.account.restricted

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.whoo.MainActivityFunctions
import app.whoo.R
import app.whoo.databinding.FragmentRestrictedStartBinding
import app.whoo.extensions.navigate
import app.whoo.model.LoadState
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

@AndroidEntryPoint
class RestrictedStartFragment : Hilt_RestrictedStartFragment() {

    private val viewModel: RestrictedStartViewModel by viewModels()

    private var _binding: FragmentRestrictedStartBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    /**
     * Stays null when the activity lacks MainActivityFunctions, so the ?. calls below quietly skip
     * the alert.
     */
    private var mainActivityFunctions: MainActivityFunctions? = null
    /**
     * Kept so onPause can stop the count collection started in onResume.
     */
    private var registeredCountJob: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRestrictedStartBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.startByMailButton.setOnClickListener {
            // Disabling the button right away blocks a second tap from launching another
            // validation collector before this one finishes.
            it.isEnabled = false
            lifecycleScope.launchWhenResumed {
                // Each tap builds a new StateFlow whose initial value is Loading, so the indicator
                // appears at once.
                viewModel.validateRegistration().collect {
                    when (it) {
                        is LoadState.Loading -> {
                            binding.indicator.visibility = View.VISIBLE
                        }
                        is LoadState.Loaded -> {
                            binding.indicator.visibility = View.INVISIBLE
                            binding.startByMailButton.isEnabled = true
                            // A StateFlow never completes, so cancel() is what ends this
                            // collection. The code after it still runs because there is no
                            // suspension point before the navigation.
                            cancel()
                            // Any validation error blocks registration; no errors means the account can be created
                            it.value.errors?.takeIf { errors ->
                                errors.isNotEmpty()
                            }?.run {
                                // Only the first error message is shown, and the navigation
                                // happens only after the dialog is dismissed.
                                AlertDialog.Builder(requireContext())
                                    .setTitle(R.string.error_title)
                                    .setMessage(first())
                                    .setPositiveButton(R.string.dialog_positive_button_not_released, null)
                                    .setOnDismissListener {
                                        navigate(RestrictedStartFragmentDirections.moveToRestricting())
                                    }
                                    .show()
                            } ?: run {
                                navigate(RestrictedStartFragmentDirections.actionCreateAccount())
                            }
                        }
                        is LoadState.Error -> {
                            binding.indicator.visibility = View.INVISIBLE
                            binding.startByMailButton.isEnabled = true
                            cancel()
                            mainActivityFunctions?.showAlertDialog(R.string.error_title, R.string.unexpected_error_msg)
                        }
                    }
                }
            }
        }

        binding.loginButton.setOnClickListener {
            navigate(RestrictedStartFragmentDirections.actionLogin())
        }

        binding.terms.setOnClickListener {
            navigate(RestrictedStartFragmentDirections.moveToTerms())
        }

        binding.privacy.setOnClickListener {
            navigate(RestrictedStartFragmentDirections.moveToPrivacyPolicy())
        }

        // The indicator starts hidden and becomes visible only while a flow reports Loading.
        binding.indicator.visibility = View.INVISIBLE
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        when (requireActivity()) {
            is MainActivityFunctions -> {
                // Any activity that does not implement this interface is ignored.
                mainActivityFunctions = requireActivity() as MainActivityFunctions
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Dropped on detach so the fragment holds no reference to its activity.
        mainActivityFunctions = null
    }

    override fun onResume() {
        super.onResume()
        // The button stays disabled until the count arrives and reports that registration is open,
        // which stops sign-up while the state is unknown.
        binding.startByMailButton.isEnabled = false
        registeredCountJob = lifecycleScope.launchWhenResumed {
            viewModel.registeredCount.collect {
                when (it) {
                    is LoadState.Loading -> {
                        binding.indicator.visibility = View.VISIBLE
                    }
                    is LoadState.Loaded -> {
                        binding.indicator.visibility = View.INVISIBLE
                        // Both numbers get grouping separators from the default locale; for
                        // example, 1234 and 5000 print as "1,234/5,000" in an English locale.
                        binding.registeredCountTextView.text = String.format("%,d/%,d", it.value.currentCount, it.value.maxCount)
                        binding.startByMailButton.isEnabled = it.value.registerable
                        if (!it.value.registerable) {
                            // When registration is closed, the user is sent straight to the
                            // restricting screen instead of seeing a disabled button.
                            navigate(RestrictedStartFragmentDirections.moveToRestricting())
                        }
                    }
                    is LoadState.Error -> {
                        binding.indicator.visibility = View.INVISIBLE
                        mainActivityFunctions?.showAlertDialog(R.string.error_title, R.string.unexpected_error_msg)
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Cancelling here, paired with relaunching in onResume, gives one collector for each
        // resumed period.
        registeredCountJob?.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
