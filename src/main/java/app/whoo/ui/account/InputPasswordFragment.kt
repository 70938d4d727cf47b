/*
 * Collects the sign-up password, restoring any earlier value from the activity-scoped
 * CreateAccountViewModel and checking each edit against a pattern of eight or more letters and
 * digits. The Next button is enabled only while the text matches. Next writes the text back to the
 * shared view model and navigates forward, and Back pops the stack, so earlier and later steps
 * read the same shared state.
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
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.whoo.MainActivityFunctions
import app.whoo.databinding.FragmentInputPasswordBinding
import app.whoo.extensions.navigate
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InputPasswordFragment : Hilt_InputPasswordFragment(), TextWatcher {
    private var _binding: FragmentInputPasswordBinding? = null
    private var mainActivityFunctions: MainActivityFunctions? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    /**
     * Scoped to the activity, so the same instance is shared with the other sign-up fragments and
     * outlives this fragment's view.
     */
    private val createAccountViewModel: CreateAccountViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentInputPasswordBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The watcher is attached before setText so the restored value runs through onTextChanged,
        // and Next and the warning start out matching it.
        binding.editTextPassword.addTextChangedListener(this)
        binding.editTextPassword.setText(createAccountViewModel.getPassword())

        // Auto focus on it and show keypad
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        // The keyboard is only requested when the field actually took focus.
        if (binding.editTextPassword.requestFocus()) {
            imm.showSoftInput(binding.editTextPassword, InputMethodManager.SHOW_IMPLICIT)
        }

        binding.buttonNext.setOnClickListener {
            // save password
            createAccountViewModel.setPassword(binding.editTextPassword.text.toString())

            navigate(this, InputPasswordFragmentDirections.actionInputPasswordToNext())
        }

        binding.buttonBack.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Keep the container activity's callbacks if it implements them
        val activity = requireActivity()
        if (activity is MainActivityFunctions) {
            mainActivityFunctions = activity
        }
    }

    override fun onDetach() {
        super.onDetach()

        mainActivityFunctions = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed view; binding throws if read after this.
        _binding = null
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Null text counts as invalid. For example, "abc12345" matches with eight characters,
        // while "abc1234" has only seven and "abc_12345" has an underscore, so both fail.
        val isValidPassword = s?.matches(regex) ?: false

        binding.buttonNext.isEnabled = isValidPassword

        // The warning stays hidden for empty text so a blank field isn't flagged; it shows only
        // for non-empty text that fails the pattern.
        binding.invalidPassword.visibility = when {
            s.isNullOrEmpty() or isValidPassword -> View.INVISIBLE
            else -> View.VISIBLE
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    companion object {
        /**
         * Anchored at both ends, so the whole text must be ASCII letters or digits, with at least
         * eight of them.
         */
        private val regex = Regex("""^([a-zA-Z0-9]{8,})$""")
    }
}
