/*
 * A login screen that takes a password for the mail address passed in the navigation arguments and
 * sends both to LoginViewModel. The fragment is its own TextWatcher, so the next button is enabled
 * only while the password field has text. Pressing next collects the flow that login returns and
 * shows the indicator until a Loaded or Error state arrives. The view binding is valid from
 * onCreateView to onDestroyView, and the activity helper from onAttach to onDetach.
 */
package app.whoo.ui.account

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.whoo.MainActivityFunctions
import app.whoo.R
import app.whoo.databinding.FragmentInputLoginPasswordBinding
import app.whoo.extensions.navigate
import app.whoo.model.LoadState
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class InputLoginPasswordFragment : Fragment(), TextWatcher {
    private var _binding: FragmentInputLoginPasswordBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding: FragmentInputLoginPasswordBinding get() = _binding!!
    private val navArgs by navArgs<InputLoginPasswordFragmentArgs>()

    private val viewModel: LoginViewModel by viewModels()

    var mainActivityFunctions: MainActivityFunctions? = null

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentInputLoginPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment holds no destroyed views; any later binding access throws.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.indicator.visibility = View.INVISIBLE

        binding.editTextPassword.addTextChangedListener(this)
        // The listener is attached first, so this empty text goes through onTextChanged and the
        // next button starts disabled.
        binding.editTextPassword.setText("")

        (requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).also { inputMethodManager ->
            if (binding.editTextPassword.requestFocus()) {
                // The keyboard is asked for only when the field actually took focus.
                inputMethodManager.showSoftInput(binding.editTextPassword, InputMethodManager.SHOW_IMPLICIT)
            }
        }

        binding.buttonNext.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                // A null result means there is nothing to observe, so the coroutine ends and the
                // indicator stays hidden.
                val result = viewModel.login(navArgs.mailAddress, binding.editTextPassword.text.toString()) ?: return@launch
                result.collect { response ->
                    when (response) {
                        is LoadState.Loaded -> {
                            binding.indicator.visibility = View.INVISIBLE
                            val errors = response.value.errors
                            // A null or empty error list, for example [], means success and
                            // navigates on. A list such as ["a", "b"] shows only "a".
                            if (errors.isNullOrEmpty()) {
                                navigate(InputLoginPasswordFragmentDirections.actionLoginSuccessful())
                            } else {
                                mainActivityFunctions?.showAlertDialog(R.string.error_title, errors.first())
                            }
                        }
                        is LoadState.Error -> {
                            binding.indicator.visibility = View.INVISIBLE
                            mainActivityFunctions?.showAlertDialog(
                                R.string.error_title,
                                response.t.message ?: getString(R.string.unexpected_error_msg))
                        }
                        else -> {
                            // Any state other than Loaded or Error shows the indicator until a
                            // final state arrives.
                            binding.indicator.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
        binding.buttonBack.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host activity does not implement MainActivityFunctions, the field stays null and
        // the alert calls do nothing.
        if (requireActivity() is MainActivityFunctions) {
            mainActivityFunctions = requireActivity() as MainActivityFunctions
        }
    }

    override fun onDetach() {
        super.onDetach()
        mainActivityFunctions = null
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        // Empty or null text disables next, and a single character enables it.
        val enabled = !text.isNullOrEmpty()
        binding.buttonNext.isEnabled = enabled
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // do nothing
    }

    override fun afterTextChanged(s: Editable?) {
        // do nothing.
    }
}
