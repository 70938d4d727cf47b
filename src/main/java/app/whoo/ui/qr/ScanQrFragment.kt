/*
 * Shows the back camera in a PreviewView and runs frames through an ML Kit scanner limited to QR
 * codes. It reports the first raw value found, a permission refusal, or errors to the listener set
 * by setQrScanListener. On view creation it makes a single-thread analysis executor, then starts
 * the camera at once if CAMERA is granted, or after the permission request succeeds. onDestroyView
 * shuts the executor and drops the preview view, and onDestroy closes the scanner.
 */
package app.whoo.ui.qr

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import app.whoo.common.gatekeeper.GatekeeperFragment
import app.whoo.extensions.hasPermission
import app.whoo.repository.FragmentPageRepository
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.inject.Inject

/**
 * Camera preview that reads QR codes and reports them to its ScanQrListener.
 */
@AndroidEntryPoint(GatekeeperFragment::class)
class ScanQrFragment : Hilt_ScanQrFragment() {

    /**
     * Nothing stops analysis after a hit, so onQrCodeDetected can fire for frame after frame while
     * a code stays in view.
     */
    interface ScanQrListener {
        fun onQrCodeDetected(value: String)
        fun onPermissionDenied()
        fun onError(t: Throwable)
    }

    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository

    /**
     * Null until setQrScanListener is called; every callback is skipped while it is null.
     */
    private var listener: ScanQrListener? = null
    private var previewView: PreviewView? = null
    /**
     * Created for each view and shut down in onDestroyView; startCamera returns early while it is
     * null.
     */
    private var analysisExecutor: ExecutorService? = null

    private val scanner = BarcodeScanning.getClient(
        BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_QR_CODE).build()
    )

    /**
     * Registered in a field initializer, so it exists before the fragment starts, as
     * registerForActivityResult requires.
     */
    private val requestPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) startCamera() else listener?.onPermissionDenied()
        }

    fun setQrScanListener(listener: ScanQrListener) {
        this.listener = listener
    }

    override fun setCurrentClassName() {
        fragmentPageRepository.setCurrentPage(this::class.java.simpleName, null)
    }

    override fun setPreClassName() {
        fragmentPageRepository.setCurrentPage()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The preview view is the whole layout. It is kept so the provider callback can attach the
        // preview surface to it.
        return PreviewView(inflater.context).also { previewView = it }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new executor is made each time the view is created, matching the shutdown in
        // onDestroyView.
        analysisExecutor = Executors.newSingleThreadExecutor()
        if (requireContext().hasPermission(Manifest.permission.CAMERA)) {
            startCamera()
        } else {
            requestPermission.launch(Manifest.permission.CAMERA)
        }
    }

    @androidx.annotation.OptIn(androidx.camera.core.ExperimentalGetImage::class)
    private fun startCamera() {
        // After onDestroyView the executor is null, so a permission grant arriving late does not
        // start the camera.
        val executor = analysisExecutor ?: return
        val providerFuture = ProcessCameraProvider.getInstance(requireContext())
        // The callback runs on the main executor once the provider is ready. The view may already
        // be gone by then, which the null previewView check catches.
        providerFuture.addListener({
            val view = previewView ?: return@addListener
            try {
                val provider = providerFuture.get()
                val preview = Preview.Builder().build().also { it.surfaceProvider = view.surfaceProvider }
                val analysis = ImageAnalysis.Builder()
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                    .build()
                analysis.setAnalyzer(executor) { imageProxy ->
                    val mediaImage = imageProxy.image
                    // Every frame must be closed or CameraX stops delivering new ones. This path
                    // closes it directly; the scanner path closes it in the completion listener.
                    if (mediaImage == null) {
                        imageProxy.close()
                        return@setAnalyzer
                    }
                    val image = InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)
                    // A successful scan with no code reports nothing. With several codes, the
                    // first with a non-null raw value is reported.
                    scanner.process(image)
                        .addOnSuccessListener { barcodes ->
                            barcodes.firstNotNullOfOrNull { it.rawValue }?.let { listener?.onQrCodeDetected(it) }
                        }
                        .addOnFailureListener { listener?.onError(it) }
                        .addOnCompleteListener { imageProxy.close() }
                }
                // unbindAll clears earlier use cases, so starting again after the view is
                // recreated does not bind on top of them.
                provider.unbindAll()
                // Binding to viewLifecycleOwner stops the camera when the view is destroyed.
                provider.bindToLifecycle(viewLifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis)
            } catch (e: Exception) {
                // Failures from get() or from binding go to the listener instead of propagating
                // out of the callback.
                listener?.onError(e)
            }
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        analysisExecutor?.shutdown()
        analysisExecutor = null
        previewView = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // The scanner lives as long as the fragment, across view recreations, so it is closed here
        // rather than in onDestroyView.
        scanner.close()
    }
}
