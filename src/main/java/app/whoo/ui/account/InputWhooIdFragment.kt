/*
 * Collects the user's whoo ID during sign-up and checks it before moving on. Each edit is matched
 * locally against a pattern of letters, digits, dots and underscores, and that match gates the
 * Next button. Next then collects the state flow from CreateAccountViewModel.validateUserName. It
 * shows a progress indicator while pending, raises an alert for a thrown error or reported errors,
 * and otherwise stores the name with setUserId and navigates. The view model is activity-scoped,
 * so the name restored into the field comes from the shared sign-up state.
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
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.whoo.MainActivityFunctions
import app.whoo.R
import app.whoo.databinding.FragmentInputWhooIdBinding
import app.whoo.extensions.navigate
import app.whoo.model.LoadState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InputWhooIdFragment : Hilt_InputWhooIdFragment(), TextWatcher {
    private var _binding: FragmentInputWhooIdBinding? = null
    private var mainActivityFunctions: MainActivityFunctions? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    private val createAccountViewModel: CreateAccountViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentInputWhooIdBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered before setText so the restored name is checked at once and Next reflects it.
        binding.editTextUserName.addTextChangedListener(this)
        binding.editTextUserName.setText(createAccountViewModel.getUserName())

        // Auto focus on it and show keypad
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        if (binding.editTextUserName.requestFocus()) {
            imm.showSoftInput(binding.editTextUserName, InputMethodManager.SHOW_IMPLICIT)
        }

        // Stays hidden until a validation run emits a state other than Loaded or Error.
        binding.indicator.visibility = View.INVISIBLE
        binding.buttonNext.setOnClickListener {
            goNextWithValidation()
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
        _binding = null
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Null text counts as not matching. For example, "abc.d_1" matches, while "ab c" fails
        // because the space is outside the allowed characters.
        val isValidPassword = s?.matches(regex) ?: false

        binding.buttonNext.isEnabled = isValidPassword

        // Hidden for empty text so a blank field isn't flagged; shown only for non-empty text that
        // fails the pattern.
        binding.invalidWhooId.visibility = when {
            s.isNullOrEmpty() or isValidPassword -> View.INVISIBLE
            else -> View.VISIBLE
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
    }

    /**
     * Runs in the fragment's lifecycle scope and only while resumed, so collection pauses when the
     * fragment leaves the resumed state. Each tap launches a new collection.
     */
    private fun goNextWithValidation() = lifecycleScope.launchWhenResumed {
        val userName = binding.editTextUserName.text.toString()

        // Every emitted state sets the button and indicator. The Loaded and Error branches
        // re-enable Next, while the remaining branch disables it and shows the indicator, so no
        // further tap can start another run while one is pending.
        createAccountViewModel.validateUserName(userName).collect { state ->
            when (state) {
                is LoadState.Loaded -> {
                    binding.buttonNext.isEnabled = true
                    binding.indicator.visibility = View.INVISIBLE

                    // A Loaded state can still carry errors; a null or empty list lets the flow go
                    // on to store the name.
                    state.value.errors?.let { errors ->
                        if (errors.isNotEmpty()) {
                            // Only the first error is shown, and the alert is skipped when the
                            // activity doesn't implement MainActivityFunctions.
                            mainActivityFunctions?.showAlertDialog(
                                R.string.error_title,
                                errors.first()
                            )

                            // Exits only this emission's lambda, so the name is not stored and no
                            // navigation happens, while collection carries on.
                            return@collect
                        }
                    }
                    // Saved only after a Loaded state with no errors, so later steps read a name
                    // that passed validation.
                    createAccountViewModel.setUserId(userName)

                    navigate(this@InputWhooIdFragment, InputWhooIdFragmentDirections.actionInputWhooIdFragmentToNext())
                }
                is LoadState.Error -> {
                    binding.buttonNext.isEnabled = true
                    binding.indicator.visibility = View.INVISIBLE
                    // Falls back to a generic message when the throwable carries none.
                    mainActivityFunctions?.showAlertDialog(
                        R.string.error_title,

                        state.t.message ?: getString(R.string.unexpected_error_msg)
                    )
                }
                else -> {
                    binding.buttonNext.isEnabled = false
                    binding.indicator.visibility = View.VISIBLE
                }
            }
        }
    }

    companion object {
        /**
         * Anchored at both ends with at least one character, so the whole text must be ASCII
         * letters, digits, dots or underscores.
         */
        private val regex = Regex("""^([a-zA-Z0-9._]+)$""")
    }
}
