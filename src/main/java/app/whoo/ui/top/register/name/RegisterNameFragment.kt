/*
 * Collects a display name for account creation. Enter on the field and the done button run the
 * same check: a blank name switches to the error background and shows the error text, while any
 * non-blank typing restores the normal look. A valid name is saved in the activity-scoped account
 * view model before navigating to the ID step.
 */
package app.whoo.ui.top.register.name

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.whoo.R
import app.whoo.common.gatekeeper.GatekeeperFragment
import app.whoo.databinding.FragmentRegisterNameBinding
import app.whoo.extensions.navigate
import app.whoo.extensions.showKeyboard
import app.whoo.repository.FragmentPageRepository
import app.whoo.ui.top.register.CreateAccountViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(GatekeeperFragment::class)
class RegisterNameFragment : Hilt_RegisterNameFragment() {

    /**
     * Holds the inflated binding; it is set to null in onDestroyView so the fragment does not keep
     * the view tree after the view is gone.
     */
    private var _binding: FragmentRegisterNameBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = checkNotNull(_binding)

    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository

    private val viewModel: RegisterNameViewModel by viewModels()
    /**
     * Scoped to the activity, so the display name set here stays available to other fragments of
     * the same activity after this one is gone.
     */
    private val createAccountViewModel: CreateAccountViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRegisterNameBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The keyboard is shown only if the field actually took focus.
        if (binding.name.requestFocus()) {
            binding.name.showKeyboard()
        }
        binding.name.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // This only clears the error state; blanking the field again does not bring the
                // error back, which happens only in doneAction.
                if (!s.isNullOrBlank()) {
                    binding.name.background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.shape_rounded_corners_12dp_edit_text
                    )
                    binding.nameError.visibility = View.INVISIBLE
                }
            }

            override fun afterTextChanged(s: Editable?) {}

        })
        // Reacts only to the key-down of Enter, so one press runs doneAction once; every other
        // event returns false and the field handles it as usual.
        binding.name.setOnKeyListener { _, keyCode, keyEvent ->
            if (keyEvent.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                doneAction()
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }
        binding.btnDone.setOnClickListener {
            doneAction()
        }
    }

    private fun doneAction() {
        val displayName = binding.name.text.toString()
        // Whitespace-only input counts as empty, so "  " shows the error.
        if (displayName.isBlank()) {
            binding.name.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.shape_rounded_corners_12dp_edit_text_error
            )
            binding.nameError.visibility = View.VISIBLE
        } else {
            binding.name.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.shape_rounded_corners_12dp_edit_text
            )
            binding.nameError.visibility = View.INVISIBLE

            // The name is stored untrimmed, so " Ann " keeps its spaces.
            createAccountViewModel.setDisplayName(displayName)

            // Navigation runs in a coroutine tied to the view lifecycle, so it is cancelled if the
            // view is destroyed first.
            viewLifecycleOwner.lifecycleScope.launch {
                navigate(RegisterNameFragmentDirections.actionToWhooId())
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun setCurrentClassName() {
        val className = javaClass.simpleName
        fragmentPageRepository.setCurrentPage(className, null)
    }

    override fun setPreClassName() {
        fragmentPageRepository.setCurrentPage()
    }
}
