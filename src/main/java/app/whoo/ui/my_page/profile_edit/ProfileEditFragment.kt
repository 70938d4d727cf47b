/*
 * Shows a full-height bottom sheet for editing the user's name, ID and profile image. Name and ID
 * edits happen on separate screens reached by navigation, and their string results come back
 * through result LiveData keys into the text views. Tapping the image runs a camera permission
 * request, then asks the host activity to start the image uploader. The cropped image comes back
 * through the shared activity view model, is shown at once, and is uploaded by this fragment's
 * view model, whose loaded result is emitted back to the activity view model.
 */
package app.whoo.ui.my_page.profile_edit

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.whoo.MainActivityFunctions
import app.whoo.MainActivityViewModel
import app.whoo.databinding.FragmentProfileEditBinding
import app.whoo.extensions.getResultLiveData
import app.whoo.extensions.navigate
import app.whoo.model.LoadState
import app.whoo.ui.LauncherMode
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import permissions.dispatcher.ktx.constructPermissionsRequest

@AndroidEntryPoint
class ProfileEditFragment : Hilt_ProfileEditFragment() {

    /**
     * Set only when the host activity implements MainActivityFunctions and cleared in onDetach, so
     * the fragment never keeps the activity after detaching; while null, uploader requests do
     * nothing.
     */
    private var mainActivityFunctions: MainActivityFunctions? = null
    private val viewModel: ProfileEditViewModel by viewModels()
    private val mainActivityViewModel: MainActivityViewModel by activityViewModels()
    lateinit var binding: FragmentProfileEditBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val activity = requireActivity()
        if (activity is MainActivityFunctions) {
            mainActivityFunctions = activity
        }
    }

    override fun onDetach() {
        super.onDetach()
        mainActivityFunctions = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentProfileEditBinding.inflate(inflater, container, false)
        // Stretches the indicator to the screen height in pixels; assigning the layout params back
        // makes the view pick up the new height.
        with(binding.indicator.layoutParams) {
            this.height = resources.displayMetrics.heightPixels
            binding.indicator.layoutParams = this
        }

        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        // Each key appears both here and in the when branch below, so a new edit screen needs an
        // entry in both places.
        arrayOf(
            "app.whoo.ui.my_page.profile_edit.EditUserNameFragment.RESULT_KEY",
            "app.whoo.ui.my_page.profile_edit.EditWhooIdFragment.RESULT_KEY"
        ).forEach {
            // The observer is bound to the fragment view's lifecycle. It
            // copies the new name or ID that the edit screens return into the matching text view.
            getResultLiveData<String>(it)?.observe(viewLifecycleOwner) { result ->
                when (it) {
                    "app.whoo.ui.my_page.profile_edit.EditUserNameFragment.RESULT_KEY" -> {
                        binding.userNameTextView.text = result
                    }

                    "app.whoo.ui.my_page.profile_edit.EditWhooIdFragment.RESULT_KEY" -> {
                        binding.whooIdTextView.text = result
                    }
                }
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mainActivityViewModel.setLauncherMode(LauncherMode.Other)
        // The pair's first value is passed to updateUserImage and its second, a bitmap, is shown;
        // a null first value skips both.
        mainActivityViewModel.croppedImage.observe(viewLifecycleOwner) {
            if (it?.first != null) {
                // Runs in the fragment's lifecycleScope rather than the view's, so the upload
                // keeps being collected until the fragment itself is destroyed.
                lifecycleScope.launch {
                    viewModel.updateUserImage(it.first!!).collect {
                        // Only Loaded states are forwarded; any other LoadState is ignored here.
                        if (it is LoadState.Loaded) {
                            mainActivityViewModel.profileImageUpdated.emit(it.value.profileImage)
                        }
                    }
                }
                // Runs right after launch returns, so the new image is shown before the upload
                // finishes.
                binding.userImageView.setImageBitmap(it.second)
            }
        }

        binding.closeCardView.setOnClickListener {
            dismiss()
        }

        binding.userNameCardView.setOnClickListener {
            navigate(ProfileEditFragmentDirections.moveToEditUserName())
        }

        binding.whooIdCardView.setOnClickListener {
            navigate(ProfileEditFragmentDirections.moveToEditWhooId())
        }

        binding.userImageView.setOnClickListener {
            // All three callbacks lead to the same handler, so the uploader opens whether camera
            // access is granted or denied.
            constructPermissionsRequest(
                Manifest.permission.CAMERA,
                onPermissionDenied = ::onRequiresPermission,
                onNeverAskAgain = ::onRequiresPermission,
                requiresPermission = ::onRequiresPermission
            ).launch()
        }
    }

    /**
     * Opens the sheet fully expanded and turns off dragging, so it cannot be swiped shut and the
     * close card is the way out.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.behavior.run {
            state = BottomSheetBehavior.STATE_EXPANDED
            isDraggable = false
        }
        return dialog
    }

    private fun onRequiresPermission() {
        mainActivityFunctions?.launchProfileImageUploader()
    }
}
