/*
 * Collects a user ID during account registration and checks it first against a local pattern and
 * then through a remote lookup. The local check runs when the user taps the done button or presses
 * Enter. Only after it passes does the fragment collect the ViewModel's validation flow. If that
 * flow reports no errors, the ID is stored in the activity-scoped CreateAccountViewModel, which
 * outlives this screen, and the app moves to the birth step. Input is forced to lowercase as it is
 * typed, and editing back to a valid ID clears the error styling.
 */
package app.whoo.ui.top.register.whooId

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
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
import app.whoo.databinding.FragmentRegisterWhooIdBinding
import app.whoo.extensions.navigate
import app.whoo.extensions.showKeyboard
import app.whoo.model.LoadState
import app.whoo.repository.FragmentPageRepository
import app.whoo.ui.top.register.CreateAccountViewModel

import dagger.hilt.android.AndroidEntryPoint

import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(GatekeeperFragment::class)
class RegisterWhooIdFragment : Hilt_RegisterWhooIdFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; the binding getter throws an
     * IllegalStateException if it is read outside that window.
     */
    private var _binding: FragmentRegisterWhooIdBinding? = null
    private val binding get() = checkNotNull(_binding)

    @Inject lateinit var fragmentPageRepository: FragmentPageRepository

    private val viewModel: RegisterWhooIdViewModel by viewModels()
    private val createAccountViewModel: CreateAccountViewModel by activityViewModels()
    private var validateJob: Job? = null

    /**
     * Records this class's simple name as the current page in the shared repository.
     */
    override fun setCurrentClassName() =
        fragmentPageRepository.setCurrentPage(javaClass.simpleName, null)

    override fun setPreClassName() = fragmentPageRepository.setCurrentPage()

    companion object {
        // One or more ASCII letters, digits, dots or underscores, with nothing else; an empty
        // string does not match.
        private val regex = Regex("^([a-zA-Z0-9._]+)$")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment

        _binding = FragmentRegisterWhooIdBinding.inflate(inflater, container, false)

        return binding.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The keyboard is shown only if the field actually took focus.
        if (binding.whooId.requestFocus()) binding.whooId.showKeyboard()

        binding.whooId.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Only ever restores the normal look: a matching text clears the red state, but a
            // non-matching one adds no error styling until the user presses done.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    if (it.matches(regex)) {
                        binding.whooId.background = ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.shape_rounded_corners_12dp_edit_text
                        )
                        binding.idValidation.setTextColor(
                            requireContext().getColor(R.color.gray_ff808080)
                        )
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        // Forces typed input to lowercase
        val filter = InputFilter { source, _, _, _, _, _ -> source.toString().lowercase(Locale.ROOT) }
        // This assignment replaces any filters the field already had with this single one.
        binding.whooId.filters = arrayOf(filter)

        binding.whooId.setOnKeyListener { _, keyCode, event ->
            if ((event.action == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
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
        val userId = binding.whooId.text.toString()
        // For example "my.id_1" passes, while "" or "my-id" gets the error border and the guide
        // text in red.
        if (!userId.matches(regex) || userId.isBlank()) {
            binding.whooId.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.shape_rounded_corners_12dp_edit_text_error
            )
            binding.idValidation.setText(getString(R.string.guide_whoo_id))
            binding.idValidation.setTextColor(requireContext().getColor(R.color.red))
            return
        }
        // Cancels a validation still running, so repeated presses never leave two lookups updating
        // the same views.
        validateJob?.cancel()
        // Collection pauses while the fragment is not resumed and ends with the view lifecycle.
        validateJob = viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.validateUserName(userId)
                .collectLatest {
                    when (it) {
                        is LoadState.Loaded -> {
                            var errors = it.value.errors
                            // A null or empty error list counts as a successful check. Otherwise
                            // only the first error is shown.
                            if (!errors.isNullOrEmpty()) {
                                binding.whooId.background = ContextCompat.getDrawable(
                                    requireContext(),
                                    R.drawable.shape_rounded_corners_12dp_edit_text_error
                                )
                                binding.idValidation.setText(errors.first())
                                binding.idValidation.setTextColor(
                                    requireContext().getColor(R.color.red)
                                )
                            } else {
                                binding.whooId.background = ContextCompat.getDrawable(
                                    requireContext(),
                                    R.drawable.shape_rounded_corners_12dp_edit_text
                                )
                                binding.idValidation.setTextColor(
                                    requireContext().getColor(R.color.gray_ff808080)
                                )
                                binding.idValidation.setText(getString(R.string.guide_whoo_id))
                                // The ID must be stored before navigating, because the following
                                // screens read it from the activity-scoped ViewModel.
                                createAccountViewModel.setUserId(userId)
                                // Navigation runs in its own coroutine in the view lifecycle
                                // scope, apart from the collecting block.
                                viewLifecycleOwner.lifecycleScope.launch {
                                    navigate(RegisterWhooIdFragmentDirections.actionToBirth())
                                }
                            }
                        }

                        // No change to the views while the check is pending.
                        LoadState.Loading -> {}

                        is LoadState.Error -> {
                            binding.whooId.background = ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.shape_rounded_corners_12dp_edit_text_error
                            )
                            // Shows the throwable's message, or a generic error text if the
                            // message is null.
                            binding.idValidation.setText(
                                it.t.message ?: getString(R.string.unexpected_error_msg)
                            )
                            binding.idValidation.setTextColor(
                                requireContext().getColor(R.color.red)
                            )
                        }
                    }
                }
        }
    }
}
