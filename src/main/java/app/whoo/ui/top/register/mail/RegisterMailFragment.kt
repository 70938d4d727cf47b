/*
 * Collects an email address during registration and moves to the password step once it is
 * accepted. Typed input is lowercased as it is entered and checked against a local pattern. Only
 * an address that passes is sent to RegisterMailViewModel. The LoadState flow returned by the view
 * model either shows an error under the field or stores the address in the activity-scoped
 * CreateAccountViewModel and then navigates. The view binding exists only between onCreateView and
 * onDestroyView.
 */
package app.whoo.ui.top.register.mail

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.whoo.R
import app.whoo.common.gatekeeper.GatekeeperFragment
import app.whoo.databinding.FragmentRegisterMailBinding
import app.whoo.extensions.navigate
import app.whoo.extensions.showKeyboard
import app.whoo.repository.FragmentPageRepository
import app.whoo.ui.top.register.CreateAccountViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import app.whoo.model.LoadState

@AndroidEntryPoint(GatekeeperFragment::class)
class RegisterMailFragment: Hilt_RegisterMailFragment() {
    /**
     * Records this screen's simple class name as the current page, with a null second argument.
     */
    override fun setCurrentClassName() {
        fragmentPageRepository.setCurrentPage(javaClass.simpleName, null)
    }

    override fun setPreClassName() {
        // Calls setCurrentPage with no arguments, so the repository's own defaults apply.
        fragmentPageRepository.setCurrentPage()
    }

    companion object {
        private val regexEmail = "^[a-zA-Z0-9_.+-]+@([a-zA-Z0-9][a-zA-Z0-9-]*[a-zA-Z0-9]*\\.)+[a-zA-Z]{2,}\$".toRegex()
    }

    private var _binding: FragmentRegisterMailBinding? = null
    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository
    /**
     * Throws if accessed before onCreateView or after onDestroyView, because the backing field is
     * null outside that window.
     */
    private val binding: FragmentRegisterMailBinding
        get() = checkNotNull(_binding)
    private val viewModel: RegisterMailViewModel by viewModels()
    private val createAccountViewModel: CreateAccountViewModel by activityViewModels()
    /**
     * Holds the running validation collection so that the next tap on the button can cancel it.
     */
    private var validateJob: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRegisterMailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shows the keyboard only when the field actually took focus.
        if (binding.email.requestFocus()) {
            binding.email.showKeyboard()
        }

        binding.email.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only clears the error look once the text matches. A non-matching edit does not
                // bring the error back; only the Done button does that.
                if (s != null && s.matches(regexEmail)) {
                    binding.email.background = ContextCompat.getDrawable(requireContext(), R.drawable.shape_rounded_corners_12dp_edit_text)
                    binding.loginEmailError.visibility = View.INVISIBLE
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // Forces the typed address to lowercase
        val filter = InputFilter { source, _, _, _, _, _ ->
            val s = source.toString()
            // Replaces each inserted chunk with its lowercase form. Locale.ROOT avoids
            // locale-specific case rules, such as the Turkish dotless i.
            s.lowercase(Locale.ROOT)
        }
        // Assigning this array replaces any filters set on the field in the layout.
        binding.email.filters = arrayOf<InputFilter>(filter)

        binding.btnDone.setOnClickListener {
            val mail = binding.email.text.toString()
            // Invalid input is rejected here without calling the view model.
            if (!mail.matches(regexEmail) || mail.isBlank()) {
                binding.email.background = ContextCompat.getDrawable(requireContext(), R.drawable.shape_rounded_corners_12dp_edit_text_error)
                binding.loginEmailError.text = getString(R.string.forogot_password_enter_email)
                binding.loginEmailError.visibility = View.VISIBLE
                return@setOnClickListener
            }

            // Each tap replaces any earlier collection, and collection pauses while the view is
            // not resumed.
            validateJob?.cancel()
            validateJob = viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                // collectLatest drops handling of an older emission when a newer one arrives.
                viewModel.validateMailAddress(mail).collectLatest {
                    // Any other LoadState leaves the field and error text unchanged.
                    when (it) {
                        is LoadState.Loaded -> {
                            // A null or empty error list means the address was accepted. Otherwise
                            // only the first message is shown.
                            if (it.value.errors != null && it.value.errors.isNotEmpty()) {
                                binding.email.background = ContextCompat.getDrawable(requireContext(), R.drawable.shape_rounded_corners_12dp_edit_text_error)
                                binding.loginEmailError.text = it.value.errors.first()
                                binding.loginEmailError.visibility = View.VISIBLE
                            } else {
                                binding.email.background = ContextCompat.getDrawable(requireContext(), R.drawable.shape_rounded_corners_12dp_edit_text)
                                binding.loginEmailError.visibility = View.INVISIBLE

                                // Stored before navigating so that later screens sharing the
                                // activity-scoped view model can read it.
                                createAccountViewModel.setMailAddress(mail)
                                navigate(RegisterMailFragmentDirections.actionToPassword())
                            }
                        }
                        is LoadState.Error -> {
                            binding.email.background = ContextCompat.getDrawable(requireContext(), R.drawable.shape_rounded_corners_12dp_edit_text_error)
                            // Falls back to a generic message when the throwable carries none.
                            binding.loginEmailError.text = it.t.message ?: getString(R.string.unexpected_error_msg)
                            binding.loginEmailError.visibility = View.VISIBLE
                        }
                        else -> Unit
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive by the fragment.
        _binding = null
    }
}
