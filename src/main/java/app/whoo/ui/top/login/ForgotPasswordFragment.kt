/*
 * Runs the bottom-sheet form where a user enters an email address to request a password reset. The
 * address is checked locally first: a text watcher clears the error styling once the input matches
 * the pattern, and the done button either shows that styling or starts the request. A valid
 * address is sent through the view model, whose load states drive a progress indicator and then an
 * alert. The host-activity reference is held only between attach and detach and is used just for
 * the generic failure alert.
 */
package app.whoo.ui.top.login

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.whoo.R
import app.whoo.databinding.FragmentForgotPasswordBinding
import app.whoo.extensions.openNavigationHalfModal
import app.whoo.extensions.showKeyboard
import app.whoo.model.LoadState
import app.whoo.repository.FragmentPageRepository
import app.whoo.ui.userpage.MainActivityFunctions
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment

/**
 * Hilt generates Hilt_ForgotPasswordFragment as a subclass of the given base, so this class
 * inherits the gatekeeper bottom-sheet behaviour through it.
 */
@AndroidEntryPoint(GatekeeperBottomSheetDialogFragment::class)
class ForgotPasswordFragment : Hilt_ForgotPasswordFragment() {
    private var _binding: FragmentForgotPasswordBinding? = null

    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository

    /**
     * Throws IllegalStateException if read before onCreateView has inflated the layout.
     */
    private val binding get() = checkNotNull(_binding)

    private val viewModel: ForgotPasswordViewModel by viewModels()

    /**
     * Stays null when the host activity does not implement MainActivityFunctions, and in that case
     * the error branch below shows no alert.
     */
    var mainActivityFunctions: MainActivityFunctions? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val activity = requireActivity()
        if (activity is MainActivityFunctions) {
            mainActivityFunctions = activity
        }
    }

    /**
     * Records this screen's simple class name, with a null second argument, as the current page.
     */
    override fun setCurrentClassName() {
        val currentClassName = this::class.java.simpleName
        fragmentPageRepository.setCurrentPage(currentClassName, null)
    }

    override fun setPreClassName() {
        fragmentPageRepository.setCurrentPage()
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    /**
     * Returns the same container that is handed to openNavigationHalfModal in onViewCreated.
     */
    override fun getContent(): View {
        return binding.contents
    }

    override fun onDetach() {
        super.onDetach()
        mainActivityFunctions = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentForgotPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        openNavigationHalfModal(
            binding.contents,
            heightRatio = 0.9f,
            handle = binding.forgotPasswordBottomSheetHandle
        )
        // The keyboard is opened only when the field actually receives focus.
        if (binding.email.requestFocus()) {
            binding.email.showKeyboard()
        }

        binding.email.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Clear the error state as soon as the input becomes a valid address
                s?.let {
                    // The watcher only clears the error and never sets it. An error shown after a
                    // tap therefore stays visible while the user types, until the whole input
                    // matches.
                    if (regexEmail.matches(it)) {
                        binding.email.background =
                            ContextCompat.getDrawable(requireContext(), R.drawable.shape_rounded_corners_12dp_edit_text)
                        binding.loginEmailError.visibility = View.INVISIBLE
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.btnDone.setOnClickListener {
            val email = binding.email.text.toString()
            val isEmailValid = regexEmail.matches(email)
            if (!isEmailValid) {
                binding.email.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.shape_rounded_corners_12dp_edit_text_error)
                binding.loginEmailError.visibility = View.VISIBLE
            } else {
                binding.email.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.shape_rounded_corners_12dp_edit_text)
                binding.loginEmailError.visibility = View.INVISIBLE

                // Each tap on a valid address launches a new coroutine with its own request flow.
                // Collection pauses whenever the fragment is not resumed.
                lifecycleScope.launchWhenResumed {
                    // A StateFlow never completes, so this collector runs until lifecycleScope is
                    // cancelled.
                    viewModel.forgetPassword(email).collect { loadState ->
                        when (loadState) {
                            is LoadState.Loading -> {
                                // Loading is the flow's initial value, so the indicator appears as
                                // soon as collection starts.
                                binding.indicator.visibility = View.VISIBLE
                            }

                            is LoadState.Error -> {
                                binding.indicator.visibility = View.INVISIBLE
                                mainActivityFunctions?.showAlertDialog(
                                    R.string.error_title,
                                    R.string.unexpected_error_msg
                                )
                            }

                            is LoadState.Loaded -> {
                                binding.indicator.visibility = View.INVISIBLE
                                // A response that loads with a non-empty error list is still
                                // treated as a failure. Only the first entry is shown.
                                val errors = loadState.value.errors
                                if (!errors.isNullOrEmpty()) {
                                    val firstError = errors.first()
                                    AlertDialog.Builder(requireContext())
                                        .setTitle(R.string.error_title)
                                        .setMessage(firstError)
                                        .setPositiveButton(
                                            R.string.dialog_positive_button_not_released,
                                            null
                                        )
                                        .setOnDismissListener {
                                        }
                                        .show()
                                } else {
                                    // An empty or null error list counts as success.
                                    AlertDialog.Builder(requireContext())
                                        .setTitle(R.string.complete_alert_title)
                                        .setMessage(R.string.forgot_password_alert_body)
                                        .setPositiveButton(
                                            R.string.dialog_positive_button_not_released,
                                            null
                                        )
                                        .setOnDismissListener {
                                        }
                                        .show()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Accepts a local part of letters, digits and _.+-, then @, then one or more labels that
         * each end in a dot, then a top-level part of at least two letters.
         */
        private val regexEmail = """^[a-zA-Z0-9_.+-]+@([a-zA-Z0-9][a-zA-Z0-9-]*[a-zA-Z0-9]*\.)+[a-zA-Z]{2,}${'$'}""".toRegex()
    }
}
