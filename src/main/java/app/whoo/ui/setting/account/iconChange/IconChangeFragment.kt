/*
 * Runs a bottom-sheet dialog where the user picks a new icon from the camera or the gallery, crops
 * it, uploads it and passes the result back. Both pickers hand their Uri to the view model's
 * loadImage. Each Uri that the view model's selectImage flow emits opens the cropper, and
 * onImageCropped uploads the bitmap. The croppedImage observer then either returns a group-chat
 * fragment result or saves the profile image. For the profile, uiState then reports completion and
 * the dialog closes. The camera path shares the cached temp-file Uri, and two permission flags are
 * shared between the click handler and the permission callbacks.
 */
package app.whoo.ui.setting.account.iconChange

import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.whoo.R
import app.whoo.common.AudioController
import app.whoo.common.ImageCropper
import app.whoo.common.MovingGradientDrawable
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment
import app.whoo.databinding.FragmentIconChangeBinding
import app.whoo.extensions.getSerialize
import app.whoo.extensions.resolveAttributeFromTheme
import app.whoo.extensions.setOnSafeClickListener
import app.whoo.model.LoadState
import app.whoo.repository.FragmentPageRepository
import app.whoo.ui.MainActivityViewModel
import app.whoo.ui.dialog.BottomDialog
import app.whoo.ui.mypage.MyPageFragment
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import permissions.dispatcher.ktx.constructPermissionsRequest

/**
 * Hilt generates Hilt_IconChangeFragment as a subclass of GatekeeperBottomSheetDialogFragment, so
 * the injected fields below are set before they are used.
 */
@AndroidEntryPoint(GatekeeperBottomSheetDialogFragment::class)
class IconChangeFragment : Hilt_IconChangeFragment() {

    private var _binding: FragmentIconChangeBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws
     * IllegalStateException.
     */
    private val binding get() = checkNotNull(_binding)

    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository


    override fun setCurrentClassName() {
        // Reports this class as the current page, with null as the second argument;
        // setPreClassName resets it with the no-argument overload.
        fragmentPageRepository.setCurrentPage(javaClass.simpleName, null)
    }

    override fun setPreClassName() {
        fragmentPageRepository.setCurrentPage()
    }

    companion object {
        /**
         * Returns a fragment, not an Intent, with the origin stored in the arguments so that it
         * can be restored by the lazy from property.
         */
        fun newIntent(
            from: From
        ) = IconChangeFragment().apply {
            arguments = bundleOf(FROM to from)
        }

        /**
         * Keys in the "edit_group_chat" result bundle that is sent only for the SettingGroupChat
         * origin.
         */
        const val IMAGE_URL_RESULT_KEY = "image_url_result_key"
        const val BITMAP_RESULT_KEY = "bitmap_result_key"
        private const val FROM = "from"
    }

    private val viewModel: IconChangeViewModel by viewModels()
    private val mainActivityViewModel: MainActivityViewModel by activityViewModels()
    private var alertDialog: AlertDialog? = null
    /**
     * Set true by any permission callback and reset to false 300 ms after each camera click;
     * isPermissionNotAllowed, once set, is never cleared.
     */
    var hasPermissionResult = false
    var isPermissionNotAllowed = false
    private val audioController by lazy { AudioController(requireContext()) }
    private val from: From by lazy {
        // A missing argument falls back to Undefined, which means the profile-icon flow with a
        // visible title.
        arguments?.getSerialize(FROM, From::class.java) ?: From.Undefined()
    }
    /**
     * Stays null until onAttach, and launching while it is null is silently skipped.
     */
    private var imageCropper: ActivityResultLauncher<Uri>? = null

    override fun getContent(): View = binding.contents

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered here because ImageCropper needs a Context, and registration must finish
        // before the fragment reaches STARTED.
        imageCropper =
            registerForActivityResult(ImageCropper(context, R.string.trimming)) { bitmap ->
                onImageCropped(bitmap)
            }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Resolves the drawable from a theme attribute so the window background follows the
            // current theme.
            window?.setBackgroundDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    theme.resolveAttributeFromTheme(
                        requireContext(),
                        R.attr.popup_message_dialog_background
                    )
                )
            )
        }
    }

    fun show(fragmentManager: FragmentManager) = super.show(fragmentManager, BottomDialog.TAG)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentIconChangeBinding.inflate(inflater, container, false)

        // The animated gradient is applied to both cards only when the current color is the
        // standard one.
        currentWhooColor.runIfStandard {
            MovingGradientDrawable.setBackground(binding.cameraCardView)
            MovingGradientDrawable.setBackground(binding.pictureCardView)
        }


        lifecycleScope.launch {
            viewModel.selectImage.collect {
                imageCropper?.launch(it)
            }
        }

        // Ignores a null pair or a pair with a null URL. The group-chat result also puts cacheUri,
        // the camera temp file Uri, under BITMAP_RESULT_KEY.
        viewModel.croppedImage.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            val imageUrl = it.first ?: return@observe

            when (from) {
                is From.SettingGroupChat -> {
                    setFragmentResult(
                        "edit_group_chat", bundleOf(
                            IMAGE_URL_RESULT_KEY to it.first,
                            BITMAP_RESULT_KEY to cacheUri,
                        )
                    )
                    this.dismiss()
                }

                is From.Undefined -> {
                    // The profile path does not dismiss here; dismissal waits for uiState to
                    // report Loaded.
                    viewModel.updateProfileImage(imageUrl)
                }
            }
        }


        lifecycleScope.launch {
            viewModel.uiState.collect {
                // Loading and other states are ignored. Only Error and Loaded react.
                when (it) {
                    is LoadState.Error -> {
                        showAlertDialog(
                            R.string.error_title, getString(R.string.unexpected_error_msg)
                        )
                    }

                    is LoadState.Loaded -> {
                        // The same USER_DATA_UPDATED flag is posted under two request keys so that
                        // both the settings screen and MyPageFragment can refresh.
                        setFragmentResult(
                            "SETTING",
                            bundleOf("USER_DATA_UPDATED" to true)
                        )
                        setFragmentResult(
                            MyPageFragment::class.java.name,
                            bundleOf("USER_DATA_UPDATED" to true)
                        )

                        // emit suspends, so dismiss runs only after the new image has been handed
                        // to the activity-scoped view model.
                        mainActivityViewModel.profileImageUpdated.emit(it.value.profileImage)
                        this@IconChangeFragment.dismiss()

                    }

                    else -> {}
                }
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupButton()

        from.isTitleVisible.let {
            if (it) {
                binding.title.visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the title's space, so the layout height stays
                // the same.
                binding.title.visibility = View.INVISIBLE
            }
        }
    }


    override fun onStart() {
        super.onStart()
        // Releases the audio focus that onRequiresPermission requested before opening the camera,
        // each time the fragment starts again.
        audioController.abandonAudioFocusRequest()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    @kotlinx.serialization.Serializable
    sealed class From(open val isTitleVisible: Boolean) : Serializable {
        data class SettingGroupChat(override val isTitleVisible: Boolean = false) :
            From(isTitleVisible)

        data class Undefined(override val isTitleVisible: Boolean = true) : From(isTitleVisible)
    }


    /**
     * Registered at construction time, which meets the registration timing rule. A cancelled pick
     * yields null and is ignored.
     */
    private val galleryIntent =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            if (uri == null) return@registerForActivityResult
            viewModel.loadImage(uri)
        }

    /**
     * Created on first use and needs a Context. The file name is fixed, so each new photo
     * overwrites the previous one.
     */
    private val cacheUri by lazy { getTmpFileUri() }
    private val cameraIntent =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { success: Boolean ->
            if (!success) return@registerForActivityResult
            viewModel.loadImage(cacheUri)
        }

    private fun getTmpFileUri(): Uri {
        return FileProvider.getUriForFile(
            requireContext(),
            "app.whoo.fileprovider",
            requireContext().cacheDir.toPath().resolve("tmp_profile_image.jpg").toFile()
        )
    }

    /**
     * Called when CAMERA is granted. The camera writes its photo to cacheUri, and a success result
     * sends that Uri to loadImage.
     */
    fun onRequiresPermission() {
        lifecycleScope.launch {
            cameraIntent.launch(cacheUri)
            audioController.requestAudioFocus()
        }
        hasPermissionResult = true
    }

    fun onPermissionDenied() {
        isPermissionNotAllowed = true
        hasPermissionResult = true
    }

    /**
     * Gives the same feedback as the delayed check in setupButton, but only when the user has
     * chosen never to be asked again.
     */
    fun onNeverAskAgain() {
        Toast.makeText(
            requireContext(),
            R.string.alert_message__missing_camera_permission,
            Toast.LENGTH_SHORT
        ).show()
        isPermissionNotAllowed = true
        hasPermissionResult = true
    }

    private fun onImageCropped(bitmap: Bitmap?) {
        // A cancelled crop gives null, and nothing is uploaded.
        bitmap ?: return

        lifecycleScope.launch {
            // The upload target follows the origin: the group-chat icon for SettingGroupChat, the
            // profile icon otherwise.
            val uploadUserIcon = when (from) {
                is From.SettingGroupChat -> viewModel.uploadRoomGroupIcon(bitmap)
                is From.Undefined -> viewModel.uploadProfileIcon(bitmap)
            }

            uploadUserIcon.collect {
                when (it) {
                    is LoadState.Loaded -> viewModel.setCroppedImage(it.value, bitmap)

                    is LoadState.Error -> {
                        showAlertDialog(
                            R.string.error_title, getString(R.string.unexpected_error_msg)
                        )
                    }

                    else -> {}
                }
            }
        }
    }

    private fun showAlertDialog(titleId: Int, message: String) {
        showAlertDialog(getString(titleId), message)
    }

    private fun showAlertDialog(title: String, message: String) {
        AlertDialog.Builder(requireContext())
        // Keeps a reference to the shown dialog. Each error replaces the reference with the newest
        // dialog.
        alertDialog =
            AlertDialog.Builder(requireContext()).setTitle(title).setMessage(message)
                .setPositiveButton(R.string.i_got_it, null).show()
    }


    private fun setupButton() {
        binding.cameraCardView.setOnSafeClickListener {
            // The callbacks are method references, so every outcome updates the shared permission
            // flags.
            constructPermissionsRequest(
                Manifest.permission.CAMERA,
                onPermissionDenied = ::onPermissionDenied,
                onNeverAskAgain = ::onNeverAskAgain,
                requiresPermission = ::onRequiresPermission,
            ).launch()

            lifecycleScope.launch {
                // Example: an earlier denial set isPermissionNotAllowed. If no callback arrives
                // within 300 ms of the next click, the missing-permission toast is shown, then
                // hasPermissionResult is reset for the next click.
                delay(300)
                if (!hasPermissionResult && isPermissionNotAllowed) {
                    Toast.makeText(
                        requireContext(),
                        R.string.alert_message__missing_camera_permission,
                        Toast.LENGTH_SHORT
                    ).show()
                }

                hasPermissionResult = false
            }
        }

        binding.pictureCardView.setOnSafeClickListener {
            lifecycleScope.launch {
                // The MIME filter limits the system picker to images. The chosen Uri goes to
                // loadImage through galleryIntent.
                galleryIntent.launch("image/*")
            }
        }
    }


}
