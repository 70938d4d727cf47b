/*
 * Shows a screen for editing the user's display name and reacts to the view model's load state for
 * as long as the view exists. Tapping the update button sends the text field's contents to the
 * view model. A Loaded state publishes the name under RESULT_KEY, pops the screen if asked to, and
 * writes the name back into the field. An Error state shows an alert, with the exception's message
 * only for validation errors, and Loading does nothing.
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
import app.whoo.databinding.FragmentEditUserNameBinding
import app.whoo.exception.ApiValidationException
import app.whoo.extensions.fullScreen
import app.whoo.extensions.setResult
import app.whoo.model.LoadState
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class EditUserNameFragment: Hilt_EditUserNameFragment() {

    private val viewModel: EditUserNameViewModel by viewModels()
    /**
     * Assigned in onCreateView, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentEditUserNameBinding

    companion object {
        /**
         * Key under which the new display name is sent back; a listener must use this same string.
         */
        const val RESULT_KEY = "app.whoo.ui.my_page.profile_edit.EditUserNameFragment.RESULT_KEY"
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogIOSAligned
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentEditUserNameBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fullScreen(0.95f, true)
        // Full screen from this fragment. Don't touch
        binding.root.layoutParams = binding.root.layoutParams.apply {
            height = resources.displayMetrics.heightPixels
        }

        // The collection is tied to the view lifecycle, so it stops before the view is destroyed
        // and never touches a stale binding.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect { uiState ->
                when (uiState) {
                    is LoadState.Error -> {
                        // Validation failures show their own message; any other throwable gets
                        // only a generic title.
                        if (uiState.t is ApiValidationException) {
                            AlertDialog.Builder(requireContext())
                                .setTitle(R.string.error_title)
                                .setMessage(uiState.t.message)
                                .setPositiveButton(R.string.dialog_positive_button_not_released, null)
                                .show()
                        } else {
                            AlertDialog.Builder(requireContext())
                                .setTitle(R.string.unexpected_error_msg)
                                .setPositiveButton(R.string.dialog_positive_button_not_released, null)
                                .show()
                        }
                    }

                    is LoadState.Loaded -> {
                        // The result is set before popBackStack, so the listener still receives
                        // the name when the screen closes.
                        setResult(RESULT_KEY, uiState.value.displayName)

                        if (uiState.value.shouldCloseScreen) {
                            findNavController().popBackStack()
                        }

                        // update text field
                        binding.userNameEditText.setText(uiState.value.displayName)
                    }

                    LoadState.Loading -> {}
                }
            }
        }

        binding.updateButton.setOnClickListener {
            // The raw text is passed as typed, with no trimming or checks here.
            viewModel.updateUserName(binding.userNameEditText.text.toString())
        }
    }
}
