/*
 * Lets a user choose a profile icon during registration, crop and upload it, then create the
 * account. A pick from the camera (after a permission request) or the gallery goes to
 * viewModel.loadImage. The view model's selectImage flow then opens the cropper, and
 * onImageCropped uploads the bitmap. The uploaded path comes back through croppedImage into
 * createAccountViewModel, which the Done button needs before it calls createAccount. The
 * permission flags are shared between the permission callbacks and a delayed check, and
 * requestingCreateAccount is shared between the Done handler and the create-account states.
 */
package app.whoo.ui.top.register.icon

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.whoo.R
import app.whoo.common.AudioController
import app.whoo.common.ImageCropper
import app.whoo.common.gatekeeper.GatekeeperFragment
import app.whoo.databinding.FragmentRegisterIconBinding
import app.whoo.extensions.navigate
import app.whoo.model.LoadState
import app.whoo.repository.FragmentPageRepository
import app.whoo.ui.dialog.BottomDialog
import app.whoo.ui.dialog.ClickedButton
import app.whoo.ui.top.register.CreateAccountViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import permissions.dispatcher.ktx.constructPermissionsRequest

@AndroidEntryPoint(GatekeeperFragment::class)
internal class RegisterIconFragment : Hilt_RegisterIconFragment() {
    override fun setCurrentClassName() = fragmentPageRepository.setCurrentPage(javaClass.simpleName, null)

    override fun setPreClassName() = fragmentPageRepository.setCurrentPage()

    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository

    private var _binding: FragmentRegisterIconBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window checkNotNull throws
     * IllegalStateException.
     */
    private val binding: FragmentRegisterIconBinding
        get() = checkNotNull(_binding)

    private val viewModel: RegisterIconViewModel by viewModels()
    private val createAccountViewModel: CreateAccountViewModel by activityViewModels()
    /**
     * Set in onAttach and read by getTmpFileUri and showAlertDialog, so those must not run before
     * attach.
     */
    private lateinit var _context: Context
    private var alertDialog: AlertDialog? = null
    /**
     * Lazy, so requireContext runs only on first use: in onStart, or when the camera is launched.
     */
    private val audioController: AudioController by lazy { AudioController(requireContext()) }

    /**
     * Written by the permission callbacks and read by the delayed check in showActionsDialog,
     * which resets it to false after each check.
     */
    private var hasPermissionResult = false
    private var isPermissionNotAllowed = false

    /**
     * Registered in onAttach rather than at construction because the ImageCropper contract needs a
     * Context.
     */
    private var imageCropper: ActivityResultLauncher<Uri>? = null
    /**
     * The same URI is given to the camera as its output and then to loadImage after capture. The
     * file name is fixed, so each capture overwrites the last.
     */
    private val cacheUri: Uri by lazy { getTmpFileUri() }
    /**
     * The picker returns null when the user backs out without choosing, and nothing is loaded
     * then.
     */
    private val galleryIntent: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri == null) return@registerForActivityResult
            viewModel.loadImage(uri)
        }


    /**
     * TakePicture writes into cacheUri and reports false when the capture is cancelled, so the
     * file is only read on success.
     */
    private val cameraIntent: ActivityResultLauncher<Uri> =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            if (!success) return@registerForActivityResult
            viewModel.loadImage(cacheUri)
        }

    private val startForResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    /**
     * True while a create-account request is in its Loading state, and false again on Loaded or
     * Error; the Done handler checks it to skip duplicate requests.
     */
    private var requestingCreateAccount = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        _context = context
        imageCropper = registerForActivityResult(ImageCropper(context, R.string.trimming)) { bitmap ->
            onImageCropped(bitmap)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRegisterIconBinding.inflate(inflater, container, false)

        // Collected in the view's lifecycle scope, so it stops when the view is destroyed. Each
        // non-null URI from loadImage opens the cropper.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.selectImage
                .collect { uri: Uri? ->
                    uri?.let { imageCropper?.launch(it) }
                }
        }

        // Error states show a dialog, and Loaded sends a "SETTING" fragment result with
        // USER_DATA_UPDATED set to true; other states are ignored.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState
                .collect { response ->
                    if (response is LoadState.Error) {
                        showAlertDialog(R.string.error_title, getString(R.string.unexpected_error_msg))
                    } else if (response is LoadState.Loaded) {
                        val result = bundleOf("USER_DATA_UPDATED" to true)
                        setFragmentResult("SETTING", result)
                    }
                }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The picker dialog opens as soon as the view is created, and again on each tap of the
        // icon.
        showActionsDialog()
        binding.profileIcon.setOnClickListener { showActionsDialog() }

        // The first part of the pair is the uploaded image path from uploadProfileIcon, which
        // createAccount later uses; a null value is ignored.
        viewModel.croppedImage.observe(viewLifecycleOwner) { image: Pair<String, Bitmap>? ->
            if (image == null) {
                return@observe
            }

            val (uploadedImageResource, bitmap) = image
            createAccountViewModel.setProfileImagePath(uploadedImageResource)
            binding.profileIcon.setImageBitmap(bitmap)
        }

        binding.btnDone.setOnClickListener {
            // A missing or empty path means no icon has been uploaded yet, so account creation is
            // blocked with an alert.
            if (createAccountViewModel.profileImagePath.isNullOrEmpty()) {
                androidx.appcompat.app.AlertDialog.Builder(requireContext())
                    .setTitle(getString(R.string.error_title))
                    .setMessage(getString(R.string.alert_message__missing_icon))
                    .setPositiveButton(R.string.i_got_it, null)
                    .show()

                return@setOnClickListener
            }
            // The block suspends until the fragment is resumed and runs in the fragment's scope,
            // not the view's.
            lifecycleScope.launchWhenResumed {
                if (requestingCreateAccount) {
                    /**
                     * Don't send a duplicate CreateAccount request.
                     */
                    return@launchWhenResumed
                }

                // When createAccount returns null, nothing happens and the indicator is never
                // shown.
                val createAccount = createAccountViewModel.createAccount() ?: return@launchWhenResumed
                createAccount.collect { response ->
                    when (response) {
                        is LoadState.Loaded -> {
                            requestingCreateAccount = false
                            binding.run {
                                indicator.visibility = View.INVISIBLE
                            }

                            // Server-reported errors arrive inside Loaded. Only the first is shown
                            // and the user stays on this screen, so navigation happens only when
                            // errors is null or empty.
                            response.value.errors?.let {
                                if (it.isNotEmpty()) {
                                    binding.run {
                                        errorMessage.visibility = View.VISIBLE
                                        errorMessage.text = it.first()
                                    }

                                    return@collect
                                }
                            }

                            binding.run {
                                errorMessage.visibility = View.INVISIBLE
                            }

                            viewModel.initializeAppealPushNotificationNotYet()
                            navigate(RegisterIconFragmentDirections.actionToQrCodeShare())
                        }

                        is LoadState.Error -> {
                            requestingCreateAccount = false
                            binding.run {
                                indicator.visibility = View.INVISIBLE
                            }

                            // Falls back to the generic message when the throwable carries none.
                            val msg = response.t.message ?: getString(R.string.unexpected_error_msg)
                            Toast.makeText(requireContext(), msg, Toast.LENGTH_LONG).show()
                        }

                        is LoadState.Loading -> {
                            requestingCreateAccount = true
                            binding.run {
                                indicator.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // Releases the audio focus that onRequiresPermission requested when the camera was opened,
        // for example on return from the camera app.
        audioController.abandonAudioFocusRequest()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not kept in memory; later binding reads
        // throw.
        _binding = null
    }

    /**
     * The authority must match a FileProvider declared in the manifest, or getUriForFile throws
     * IllegalArgumentException.
     */
    private fun getTmpFileUri(): Uri {
        return FileProvider.getUriForFile(
            _context,
            "app.whoo.fileprovider",
            _context.cacheDir.toPath().resolve("tmp_profile_image.jpg").toFile()
        )
    }

    private fun onImageCropped(bitmap: Bitmap?) {
        // A null result from the cropper is ignored.
        if (bitmap == null) return

        lifecycleScope.launch {
            viewModel.uploadProfileIcon(bitmap)
                .collect { result ->
                    if (result is LoadState.Loaded) {
                        // Pairs the uploaded image reference with the bitmap so the croppedImage
                        // observer can store the path and show the image.
                        viewModel.setCroppedImage(result.value, bitmap)
                    } else if (result is LoadState.Error) {
                        showAlertDialog(R.string.error_title, getString(R.string.unexpected_error_msg))
                    }
                }
        }
    }

    private fun showAlertDialog(@StringRes titleId: Int, message: String) {
        showAlertDialog(getString(titleId), message)
    }

    private fun showAlertDialog(title: String, message: String) {
        AlertDialog.Builder(_context)
        // Keeps the most recently shown dialog in alertDialog.
        alertDialog = AlertDialog.Builder(_context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.i_got_it, null)
            .show()
    }

    private fun showActionsDialog() {
        // The dialog's click handler treats First as the camera and Last as the album; every other
        // button does nothing.
        val dialog = BottomDialog.newInstance(
            getString(R.string.what_should),
            getString(R.string.settings_icon_change_camera),
            null,
            null,
            getString(R.string.top_register_icon_dialog_album),
            getString(R.string.dialog_button_close),
            false
        )
        dialog.setOnClickListener(object : BottomDialog.OnClickListener {
            override fun onClickListener(clickedButton: ClickedButton) {
                when (clickedButton) {
                    ClickedButton.First -> {
                        // On grant this calls onRequiresPermission; a denial calls
                        // onPermissionDenied, and never-ask-again calls onNeverAskAgain.
                        constructPermissionsRequest(
                            Manifest.permission.CAMERA,
                            onPermissionDenied = ::onPermissionDenied,
                            onNeverAskAgain = ::onNeverAskAgain,
                            requiresPermission = ::onRequiresPermission
                        ).launch()

                        // After 300 ms, a toast appears only if no callback has answered yet and
                        // an earlier denial set isPermissionNotAllowed. For example, a first
                        // denial sets both flags, so the check skips the toast and resets
                        // hasPermissionResult. On the next tap, with no answer within 300 ms, the
                        // state is false/true and the toast shows.
                        lifecycleScope.launch {
                            delay(300)

                            if (!hasPermissionResult && isPermissionNotAllowed) {
                                Toast.makeText(
                                    requireContext(),
                                    R.string.alert_message__missing_camera_permission,
                                    Toast.LENGTH_SHORT
                                )
                                    .show()
                            }

                            hasPermissionResult = false
                        }
                    }
                    ClickedButton.Last -> {
                        lifecycleScope.launch {
                            // The MIME filter limits the picker to images.
                            galleryIntent.launch("image/*")
                        }
                    }
                    else -> {
                    }
                }
            }
        })
        dialog.show(parentFragmentManager)
    }

    private fun onRequiresPermission() {
        // Ignores a grant that arrives after the fragment is detached, since launching then would
        // fail.
        if (activity == null || !isAdded) return

        lifecycleScope.launch {
            cameraIntent.launch(cacheUri)
            // Audio focus is requested as the camera opens and is abandoned again in onStart.
            audioController.requestAudioFocus()
        }

        hasPermissionResult = true
    }

    private fun onPermissionDenied() {
        isPermissionNotAllowed = true
        hasPermissionResult = true
    }

    private fun onNeverAskAgain() {
        // Unlike a plain denial, this case shows its toast at once instead of relying on the
        // delayed check.
        Toast.makeText(requireContext(), R.string.alert_message__missing_camera_permission, Toast.LENGTH_SHORT).show()

        isPermissionNotAllowed = true
        hasPermissionResult = true
    }
}
