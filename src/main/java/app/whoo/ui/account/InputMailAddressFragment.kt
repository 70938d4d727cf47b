/*
 * Runs the email-address step of account creation, pre-filled from the activity-scoped
 * CreateAccountViewModel that the other steps share. Each text change checks the text against
 * Patterns.EMAIL_ADDRESS, which enables the next button and shows or hides the invalid-address
 * hint. Tapping next launches a coroutine that feeds the view model's validation flow into a
 * MailAddressValidationCollector. That collector reads this fragment's binding, view model and
 * mainActivityFunctions, which is why those are internal rather than private.
 */
package app.whoo.ui.account

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.core.view.isInvisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import app.whoo.MainActivityFunctions
import app.whoo.databinding.FragmentInputMailAddressBinding

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InputMailAddressFragment : Fragment(), TextWatcher {

	/**
	 * Scoped to the activity, so a stored address stays visible to the other account screens after
	 * this one is left.
	 */
	internal val createAccountViewModel: CreateAccountViewModel by activityViewModels()

	private var _binding: FragmentInputMailAddressBinding? = null
	/**
	 * Non-null only between onCreateView and onDestroyView, so reading it outside that window
	 * throws, including from the collector.
	 */
	internal val binding: FragmentInputMailAddressBinding get() {
		return _binding!!
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		_binding = FragmentInputMailAddressBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// The listener is added before setText so that a restored address goes through
		// onTextChanged and sets the button and hint right away.
		binding.editTextMailAddress.addTextChangedListener(this)
		binding.editTextMailAddress.setText(createAccountViewModel.getMailAddress())

		val inputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
		if (binding.editTextMailAddress.requestFocus()) {
			inputMethodManager.showSoftInput(binding.editTextMailAddress, InputMethodManager.SHOW_IMPLICIT)
		}

		binding.indicator.isInvisible = true
		binding.buttonNext.setOnClickListener {
			goNextWithValidation()
		}
		binding.buttonBack.setOnClickListener {
			findNavController().popBackStack()
		}
	}

	internal var mainActivityFunctions: MainActivityFunctions? = null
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

	/**
	 * launchWhenResumed suspends the block while the fragment is below RESUMED, so the collector
	 * changes views only while the screen is resumed.
	 */
	private fun goNextWithValidation() = lifecycleScope.launchWhenResumed {
		val mailAddress = binding.editTextMailAddress.text.toString()
		createAccountViewModel.validateMailAddress(mailAddress)
				.collect(MailAddressValidationCollector(
						fragment = this@InputMailAddressFragment,
						mailAddress = mailAddress
				))
	}

	// - Start: TextWatcher
	override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
	override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
		val validMailAddress = s?.let { Patterns.EMAIL_ADDRESS.matcher(it).matches() } == true
		binding.buttonNext.isEnabled = validMailAddress
		// Empty text keeps the hint hidden, so a cleared field disables next without showing an
		// error.
		binding.invalidMailAddress.isInvisible = s.isNullOrEmpty() || validMailAddress
	}

	override fun afterTextChanged(s: Editable?) {}

	// - End: TextWatcher
}
