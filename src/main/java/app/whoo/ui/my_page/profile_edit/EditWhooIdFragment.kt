/*
 * Lets the user change their username in a full-height dialog-style screen. The button sends the
 * typed text to EditWhooIdViewModel, and the fragment reacts to that view model's uiState flow.
 * Each loaded state publishes the username as a fragment result and refills the text field. A
 * loaded state flagged for closing also publishes a closed flag and pops the screen. Errors show
 * an alert.
 */
package app.whoo.ui.my_page.profile_edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import app.whoo.R
import app.whoo.databinding.FragmentEditWhooIdBinding
import app.whoo.exception.ApiValidationException
import app.whoo.extensions.fullScreen
import app.whoo.extensions.setResult
import app.whoo.model.LoadState

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

@AndroidEntryPoint
class EditWhooIdFragment : Hilt_EditWhooIdFragment() {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentEditWhooIdBinding

    private val viewModel: EditWhooIdViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEditWhooIdBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fullScreen(0.95f, true)

        // Stretches the root to the full display height in pixels. Reassigning the params is what
        // makes the view apply the new height.
        val layoutParams = binding.root.layoutParams
        layoutParams.height = resources.displayMetrics.heightPixels
        binding.root.layoutParams = layoutParams

        // Collection runs in the view lifecycle's scope, so it is cancelled when the view is
        // destroyed and never touches a stale binding.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect { uiState ->
                when (uiState) {
                    is LoadState.Loading -> {
                    }

                    is LoadState.Loaded -> {
                        // Sent on every loaded emission, so the caller ends up with the most
                        // recent username, not only the one saved on close.
                        setResult(RESULT_KEY, uiState.value.username)
                        if (uiState.value.shouldCloseScreen) {
                            // Set before popBackStack so the closed flag is recorded while this
                            // screen is still on the stack.
                            setResult(DIALOG_CLOSED, true)
                            findNavController().popBackStack()
                        }
                        binding.editWhooId.setText(uiState.value.username)
                    }

                    is LoadState.Error -> {
                        when (uiState.t) {
                            is ApiValidationException -> {
                                // The validation exception's message becomes the dialog body under
                                // the error title.
                                val message = uiState.t.message

                                AlertDialog.Builder(requireContext())
                                    .setTitle(R.string.error_title)
                                    .setMessage(message)
                                    .setPositiveButton(
                                        R.string.dialog_positive_button_not_released,
                                        null
                                    )
                                    .show()
                            }

                            else -> {
                                // Any other failure gets only a generic title and no body text.
                                AlertDialog.Builder(requireContext())
                                    .setTitle(R.string.unexpected_error_msg)
                                    .setPositiveButton(
                                        R.string.dialog_positive_button_not_released,
                                        null
                                    )
                                    .show()
                            }
                        }
                    }
                }
            }
        }

        binding.button.setOnClickListener {
            // The raw field text is sent as typed, with no trimming or checks here.
            viewModel.updateWhooId(binding.editWhooId.text.toString())
        }
    }

    override fun getTheme(): Int = R.style.BottomSheetDialogIOSAligned

    companion object {
        /**
         * Both keys carry the full class path so they are unlikely to clash with other fragment
         * results.
         */
        const val RESULT_KEY = "app.whoo.ui.my_page.profile_edit.EditWhooIdFragment.RESULT_KEY"
        const val DIALOG_CLOSED =
            "app.whoo.ui.my_page.profile_edit.EditWhooIdFragment.DIALOG_CLOSED"
    }
}
