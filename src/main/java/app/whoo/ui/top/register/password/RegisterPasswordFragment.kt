/*
 * Runs the password step of account registration. onCreateView inflates the binding and
 * onViewCreated focuses the field, shows the keyboard and wires a text watcher and the done
 * button. The watcher only clears the error styling once the text becomes valid, while the button
 * either shows the error or stores the password in the activity-scoped CreateAccountViewModel and
 * navigates to the icon step. The binding is usable only between onCreateView and onDestroyView.
 */
package app.whoo.ui.top.register.password

import android.os.Bundle
import android.text.Editable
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
import app.whoo.databinding.FragmentRegisterPasswordBinding
import app.whoo.extensions.navigate
import app.whoo.extensions.showKeyboard
import app.whoo.repository.FragmentPageRepository
import app.whoo.ui.top.register.CreateAccountViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(GatekeeperFragment::class)
class RegisterPasswordFragment : Hilt_RegisterPasswordFragment() {
    private var _binding: FragmentRegisterPasswordBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView has set _binding to null.
     */
    private val binding get() = _binding!!

    private val viewModel: RegisterPasswordViewModel by viewModels()
    /**
     * Scoped to the activity, so the password set here outlives this fragment and can be read by
     * other fragments of the same activity.
     */
    private val createAccountViewModel: CreateAccountViewModel by activityViewModels()

    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository

    override fun setCurrentClassName() {
        // Records this class's simple name, "RegisterPasswordFragment", with null as the second
        // argument.
        fragmentPageRepository.setCurrentPage(this::class.java.simpleName, null)
    }

    override fun setPreClassName() {
        fragmentPageRepository.setCurrentPage()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            FragmentRegisterPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The keyboard is shown only if the field actually took focus.
        if (binding.password.requestFocus()) {
            binding.password.showKeyboard()
        }

        // Clear the error state as soon as the input becomes a valid password
        binding.password.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null) {
                    // Only clears the error and never sets it, so typing "abc" leaves any earlier
                    // error visible, while "abc12345" removes it.
                    if (s.matches(regexPass)) {
                        binding.password.background = ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.shape_rounded_corners_12dp_edit_text
                        )
                        binding.loginPasswordError.visibility = View.INVISIBLE
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
        })

        binding.btnDone.setOnClickListener {
            val pw = binding.password.text.toString()
            // Rejects anything that is not at least eight ASCII letters or digits, so "pass word1"
            // fails on the space.
            if (!pw.matches(regexPass) || pw.isBlank()) {
                binding.password.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.shape_rounded_corners_12dp_edit_text_error
                )
                binding.loginPasswordError.visibility = View.VISIBLE
                return@setOnClickListener
            }

            // Resets the styling because an earlier failed click may have left the error shown.
            binding.password.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.shape_rounded_corners_12dp_edit_text
            )
            binding.loginPasswordError.visibility = View.INVISIBLE

            createAccountViewModel.setPassword(pw)

            // Launched in the view lifecycle scope, so it is cancelled if the view is destroyed
            // first.
            viewLifecycleOwner.lifecycleScope.launch {
                navigate(
                    RegisterPasswordFragmentDirections.actionToIcon()
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to stop it holding the
        // destroyed views.
        _binding = null
    }

    companion object {
        /**
         * Anchored to the whole string, with a minimum of eight characters and no upper limit.
         */
        private val regexPass = "^([a-zA-Z0-9]{8,})$".toRegex()
    }

}
