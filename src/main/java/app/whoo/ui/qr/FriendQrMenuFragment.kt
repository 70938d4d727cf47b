/*
 * Shows a bottom sheet with three actions: opening a QR scan screen, reading a friend QR code from
 * a picked image, or showing the user's own code. For a picked image, the returned Uri is decoded
 * to a bitmap and scanned for QR codes with ML Kit, and the first code's raw text is posted to the
 * activity-scoped FriendQrViewModel. The observer set up in onViewCreated then checks that URL,
 * clears it, and navigates to the friend application screen with the user id taken from the URL's
 * last path segment.
 */
package app.whoo.ui.qr

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.activity.result.contract.ActivityResultContracts
import app.whoo.MainActivityFunctions
import app.whoo.R
import app.whoo.databinding.FragmentFriendQrMenuBinding
import app.whoo.extensions.fullScreen
import app.whoo.extensions.navigate
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FriendQrMenuFragment : BottomSheetDialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so reading binding outside that window
     * throws.
     */
    private var _binding: FragmentFriendQrMenuBinding? = null

    private val binding get() = _binding!!

    /**
     * Stays null if the activity does not implement MainActivityFunctions, and every alert call
     * goes through ?. so alerts are then skipped.
     */
    private var mainActivityFunctions: MainActivityFunctions? = null

    /**
     * Scoped to the activity, so the value outlives this sheet's view and is shared with other
     * fragments of the same activity.
     */
    val viewModel: FriendQrViewModel by activityViewModels()

    /**
     * Registered when the fragment is constructed, because registerForActivityResult must be
     * called before the fragment is started.
     */
    private val startForGalleryResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A missing result Uri is ignored silently, with no alert.
                result.data?.data?.let {
                    val source = ImageDecoder.createSource(requireContext().contentResolver, it)
                    // A decode failure shows the not-found alert and leaves the let block, so no
                    // scanner is created.
                    val bitmap = try {
                        ImageDecoder.decodeBitmap(source)
                    } catch (e: Exception) {
                        mainActivityFunctions?.showAlertDialog(R.string.error_title, R.string.qr_code_not_found)
                        return@let
                    }

                    val options = BarcodeScannerOptions.Builder()
                        .setBarcodeFormats(
                            Barcode.FORMAT_QR_CODE
                        )
                        .build()

                    val detector = BarcodeScanning.getClient(options)

                    // The second argument is the rotation in degrees; 0 treats the bitmap as
                    // upright, and the detector is closed once the task finishes either way.
                    detector.process(bitmap, 0)
                        .addOnSuccessListener {

                            if (it.isNotEmpty()) {
                                // If several codes are found, only the first is used. A null
                                // rawValue posts null, which the observer ignores.
                                val barcode = it.first().rawValue
                                viewModel.setDetectedFriendUrl(barcode)
                            } else {
                                mainActivityFunctions?.showAlertDialog(
                                    R.string.error_title,
                                    R.string.qr_code_not_found
                                )
                            }
                        }
                        .addOnFailureListener {
                            // A scan failure shows the same message as finding no code.
                            mainActivityFunctions?.showAlertDialog(
                                R.string.error_title,
                                R.string.qr_code_not_found
                            )
                        }
                        .addOnCompleteListener { detector.close() }
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentFriendQrMenuBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        requireActivity().let {
            if (it is MainActivityFunctions) {
                mainActivityFunctions = it
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the activity reference so the fragment does not keep it after detaching.
        mainActivityFunctions = null
    }

    override fun getTheme() = R.style.BaseBottomSheetDialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        fullScreen()

        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed.
        viewModel.detectedFriendUrl.observe(viewLifecycleOwner) {
            // Null is the cleared state set below, and it is not an error.
            if (it == null) return@observe

            if (validateFriendUrl(it)) {
                val url = it
                val userId = Uri.parse(url).lastPathSegment

                // Clearing before navigating stops a new view's observer from handling the same
                // URL again. It also lets distinctUntilChanged pass the same URL if it is scanned
                // again later.
                viewModel.setDetectedFriendUrl(null)

                FriendQrMenuFragmentDirections.moveToApplyForFriend(userId!!).apply { navigate(this) }
            } else    mainActivityFunctions?.showAlertDialog(R.string.error_title, R.string.qr_code_not_found)


        }

        binding.scanQr.setOnClickListener {
            FriendQrMenuFragmentDirections.moveToFriendQrCode().apply { navigate(this) }
        }

        binding.selectQrImage.setOnClickListener {
            startForGalleryResult.launch(galleryIntent)
        }

        binding.showQr.setOnClickListener {
            FriendQrMenuFragmentDirections.moveToMyQrCode().apply { navigate(this) }
        }
    }

    /**
     * Builds a fresh GetContent intent for any image type on each read, and limits it to content
     * that can be opened as a stream.
     */
    private val galleryIntent: Intent
        get() =
            ActivityResultContracts.GetContent()
                .createIntent(requireContext(), "image/*")
                .apply {
                    this.addCategory(Intent.CATEGORY_OPENABLE)
                }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    // Accepts only https://<host>/users/<id> with a non-empty id
    private fun validateFriendUrl(friendUrl: String): Boolean {
        // A path such as /users/abc/def has three segments and is rejected, as is any scheme other
        // than https or any other host.
        val url = Uri.parse(friendUrl)
        if ("https" == url.scheme && "www.qr-share.example" == url.host && url.pathSegments.size == 2 &&
            url.pathSegments.first() == "users" && !url.lastPathSegment.isNullOrEmpty()
        ) {
            return true
        }
        return false
    }

}
