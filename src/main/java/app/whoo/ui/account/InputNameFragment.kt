/*
 * Runs the display-name step of account creation, reading from and saving to the activity-scoped
 * CreateAccountViewModel. Typing enables the next button only while the field is non-empty.
 * Tapping next either stores the name and navigates on, or shows an alert through the host
 * activity. The host is reached through mainActivityFunctions, which onAttach sets only when the
 * activity implements MainActivityFunctions and onDetach clears.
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
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController

import app.whoo.MainActivityFunctions
import app.whoo.R
import app.whoo.databinding.FragmentInputNameBinding
import app.whoo.extensions.navigate

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InputNameFragment : Fragment(), TextWatcher {

	private val createAccountViewModel: CreateAccountViewModel by activityViewModels()

	private var _binding: FragmentInputNameBinding? = null
	/**
	 * Non-null only between onCreateView and onDestroyView, so reading it outside that window
	 * throws.
	 */
	private val binding get() = _binding!!

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		_binding = FragmentInputNameBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding.editTextDisplayName.addTextChangedListener(this)
		// The listener is registered first, so setting a saved name runs onTextChanged and enables
		// next immediately.
		binding.editTextDisplayName.setText(createAccountViewModel.getDisplayName())

		val inputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
		if (binding.editTextDisplayName.requestFocus()) {
			inputMethodManager.showSoftInput(binding.editTextDisplayName, InputMethodManager.SHOW_IMPLICIT)
		}

		binding.buttonNext.setOnClickListener {
			val displayName = binding.editTextDisplayName.text.toString()
			// The text is checked again here without trimming, so a name of only spaces, such as "
			// ", is accepted and stored.
			if (displayName.isNotEmpty()) {
				createAccountViewModel.setDisplayName(displayName)
				navigate(InputNameFragmentDirections.actionInputNameFragmentToNext())
			} else {
				// Does nothing when the host activity does not implement MainActivityFunctions,
				// because the field then stays null.
				mainActivityFunctions?.showAlertDialog(R.string.error_title, R.string.alert_message__empty)
			}
		}
		binding.buttonBack.setOnClickListener {
			findNavController().popBackStack()
		}
	}

	private var mainActivityFunctions: MainActivityFunctions? = null
	override fun onAttach(context: Context) {
		super.onAttach(context)
		val mainActivity = requireActivity()
		if (mainActivity is MainActivityFunctions) {
			mainActivityFunctions = mainActivity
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

	// - Start: TextWatcher
	override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
	override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
		// Disables next for null or empty text, so an empty name normally cannot reach the click
		// handler.
		binding.buttonNext.isEnabled = !s.isNullOrEmpty()
	}

	override fun afterTextChanged(s: Editable?) {}

	// - End: TextWatcher
}
