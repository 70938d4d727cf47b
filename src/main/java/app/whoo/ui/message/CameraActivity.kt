/*
 * A full-screen CameraX camera that takes photos or records videos, shows a preview dialog for
 * each capture, and hands the chosen media back to the caller as a Parcelable result. The caller
 * builds the intent with createIntent and a From value, which sets the video length limit and is
 * also passed to the view model. The view model holds the mode, recording, mic, torch and
 * visibility state, and onCreate collects that state into the views. Each onStart loads the sounds
 * and binds the camera, or asks for camera permission, and each onStop releases the sounds and
 * unbinds the use cases. The preview dialog calls back through OnCameraResultListener, and each
 * callback sets RESULT_OK with a Result under KEY_RESULT and finishes.
 */
package app.whoo.ui.message

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaActionSound
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.MediaStore
import android.text.format.DateUtils
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.FallbackStrategy
import androidx.camera.video.MediaStoreOutputOptions
import androidx.camera.video.Quality
import androidx.camera.video.QualitySelector
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.camera.video.VideoRecordEvent
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.withStarted
import app.whoo.R
import app.whoo.common.AudioController
import app.whoo.databinding.ActivityCameraBinding
import app.whoo.extensions.hasPermission
import app.whoo.extensions.openAppSetting
import app.whoo.extensions.setOnSafeClickListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import permissions.dispatcher.ktx.constructPermissionsRequest

/**
 * With the base class named in the annotation, the activity extends the Hilt-generated
 * Hilt_CameraActivity, which in turn extends AppCompatActivity.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class CameraActivity : Hilt_CameraActivity(), PreviewMediaDialogFragment.OnCameraResultListener {

    internal val viewModel: CameraViewModel by viewModels()

    /**
     * Null until the provider future in startCamera completes, so onStop and onDestroy reach it
     * only through safe calls.
     */
    private var cameraProvider: ProcessCameraProvider? = null

    /**
     * A new instance is loaded in every onStart and released in every onStop, so takePicture and
     * captureVideo may only run while the screen is started.
     */
    private lateinit var shutterSound: MediaActionSound
    /**
     * Set in onCreate; until then the binding getter throws from checkNotNull.
     */
    private var _binding: ActivityCameraBinding? = null
    /**
     * Image-save callbacks and recording events run on this single thread, one at a time and off
     * the main thread; it is shut down in onDestroy.
     */
    private lateinit var cameraExecutor: ExecutorService
    /**
     * Read from the intent on first use; requireNotNull throws if the caller did not go through
     * createIntent.
     */
    private val from: From by lazy { requireNotNull(intent.getParcelableExtra<From>(KEY_FROM)) }
    private var imageCapture: ImageCapture? = null
    private var videoCapture: VideoCapture<Recorder>? = null
    /**
     * Non-null while a recording runs; captureVideo uses it to decide whether a tap starts or
     * stops, and the Finalize event clears it.
     */
    private var recording: Recording? = null
    private var camera: Camera? = null
    private var preview: Preview? = null
    internal lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Assigned only on API 34 and above, and onStart and onStop touch it only under the same
     * version check.
     */
    private lateinit var screenCaptureCallback: Activity.ScreenCaptureCallback

    /**
     * Flipped by flipCamera and kept across rebinds, so every startCamera reopens the lens the
     * user last chose.
     */
    private var lensFacing: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

    /**
     * Every From case sets 30 seconds, so recordings stop at 30 s.
     */
    internal val videoMaxLength: Long get() = from.videoMaxLengthSeconds
    internal val binding: ActivityCameraBinding get() = checkNotNull(_binding)
    private val audioController by lazy { AudioController(this) }

    /**
     * Registered as a property initializer so it exists before the activity starts. A grant posts
     * startCamera to the preview view, which runs once the view is attached and its display
     * rotation can be read. A denial does nothing, so the permission panel stays visible.
     */
    private val cameraPermissionLauncher = registerForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        callback = { isGranted ->
            if (isGranted) {
                binding.preview.post {
                    startCamera()
                }
            }
        }
    )

    @SuppressLint("UnsafeOptInUsageError")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityCameraBinding.inflate(layoutInflater)
        setContentView(binding.root)
        overridePendingTransition(R.anim.slide_up, R.anim.slide_down)

        cameraExecutor = Executors.newSingleThreadExecutor()

        binding.photo.setOnClickListener {
            viewModel.selectMode(CameraModeState.Photo)
        }

        binding.video.setOnClickListener {
            viewModel.selectMode(CameraModeState.Video.Ready)
        }

        // from is a lazy delegated property, so the type check cannot smart-cast it and the
        // explicit cast is needed.
        if (from is From.WhatsUpReaction) {
            binding.reactionName.visibility = View.VISIBLE
            binding.reactionName.text = getString(
                R.string.room_message_camera_replying,
                (from as From.WhatsUpReaction).displayName,
            )
        }

        viewModel.setFrom(from)

        binding.close.setOnClickListener {
            finish()
        }

        // The shutter's action follows the current mode. On API 28 and below, writing the video
        // into MediaStore's external collection needs WRITE_EXTERNAL_STORAGE, so that permission
        // is requested first. If it was permanently denied, a toast appears and app settings open.
        binding.cameraShutter.setOnSafeClickListener {
            when (viewModel.cameraMode.value) {
                CameraModeState.Photo -> {
                    takePicture()
                }
                is CameraModeState.Video -> {
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                        if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            captureVideo()
                        } else {
                            constructPermissionsRequest(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                onNeverAskAgain = {
                                    Toast.makeText(this@CameraActivity, R.string.request_permission_album, Toast.LENGTH_SHORT).show()
                                    openAppSetting()
                                },
                                requiresPermission = { captureVideo() },
                            ).launch()
                        }
                    } else {
                        captureVideo()
                    }
                }
            }
        }

        binding.album.setOnSafeClickListener {
            AlbumBottomSheetDialogFragment.show(supportFragmentManager)
        }

        binding.switchCamera.setOnClickListener {
            flipCamera()
        }

        // Sets the torch to the opposite of touchMode, then flips touchMode. For example, false
        // turns the torch on and sets true. If no camera is bound yet, only the flag changes.
        binding.flash.setOnClickListener {
            val mode = viewModel.touchMode.value
            camera?.cameraControl?.enableTorch(!mode)
            viewModel.touchMode.update { !it }
        }

        // Each tap that passes the permission check toggles micEnable. The flag takes effect only
        // when the next recording starts in captureVideo.
        binding.mic.setOnClickListener {
            constructPermissionsRequest(
                Manifest.permission.RECORD_AUDIO,
                onNeverAskAgain = {
                    openAppSetting()
                },
                requiresPermission = {
                    viewModel.enableMic(!viewModel.micEnable.value)
                },
            ).launch()
        }

        // Without the permission, the panel's button sends the user to app settings instead of
        // asking again.
        binding.permit.setOnClickListener {
            if (hasPermission(Manifest.permission.CAMERA)) {
                binding.preview.post {
                    startCamera()
                }
            } else {
                openAppSetting()
            }
        }

        // Each collector runs only while the screen is started and starts collecting again on
        // every return, so the views are written only while visible.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.cameraMode.collect { mode ->
                    binding.photo.isSelected = mode is CameraModeState.Photo
                    binding.video.isSelected = mode is CameraModeState.Video
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.inRecording.collect { inRecording ->
                    binding.cameraShutter.isActivated = inRecording
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.recordingTimeSeconds.collect { seconds ->
                    binding.recordingTime.text = DateUtils.formatElapsedTime((seconds ?: 0).toLong())
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.switchVisibility.collect { visible ->
                    binding.switchCamera.isVisible = visible
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.albumVisibility.collect { visible ->
                    binding.album.isVisible = visible
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.flashVisibility.collect { visible ->
                    binding.flash.isVisible = visible
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.touchMode.collect { enabled ->
                    binding.flash.isSelected = enabled
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.micEnable.collect { enabled ->
                    binding.mic.isSelected = enabled
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.micIconVisibility.collect { visible ->
                    binding.mic.isVisible = visible
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.loadingVisibility.collect { visible ->
                    binding.loading.isVisible = visible
                }
            }
        }

        // Analytics is set first because the screen-capture callback logs through
        // firebaseAnalytics.
        initFirebaseAnalytics()
        initScreenCaptureCallback()
    }

    override fun onDestroy() {
        super.onDestroy()
        // shutdown stops new tasks but lets queued save and record callbacks finish.
        cameraExecutor.shutdown()
        imageCapture = null
        videoCapture = null
        cameraProvider?.unbindAll()
        audioController.abandonAudioFocusRequest()
    }

    override fun onStart() {
        super.onStart()

        // All three sounds are loaded up front so the later play calls in takePicture and
        // captureVideo do not wait on loading.
        shutterSound = MediaActionSound().apply {
            load(MediaActionSound.SHUTTER_CLICK)
            load(MediaActionSound.START_VIDEO_RECORDING)
            load(MediaActionSound.STOP_VIDEO_RECORDING)
        }

        // Permission is checked on every start, so a grant made in settings takes effect on
        // return; otherwise the panel shows and the system request is launched.
        if (hasPermission(Manifest.permission.CAMERA)) {
            binding.preview.post {
                startCamera()
            }
        } else {
            binding.permissionPanel.visibility = View.VISIBLE
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            registerScreenCaptureCallback(mainExecutor, screenCaptureCallback)
        }

        // Audio focus is requested on every start and given up only in onDestroy.
        audioController.requestAudioFocus()
    }

    override fun onStop() {
        super.onStop()
        // Release MediaActionSound
        if (::shutterSound.isInitialized) shutterSound.release()
        // Unbinding releases the camera while stopped; the next onStart binds the use cases again.
        cameraProvider?.unbindAll()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            unregisterScreenCaptureCallback(screenCaptureCallback)
        }
    }

    /**
     * Toggles between the two default selectors. Going to the front camera also clears touchMode
     * so the flash button reads off. Then the camera is rebound with the new selector.
     */
    private fun flipCamera() {
        if (lensFacing == CameraSelector.DEFAULT_FRONT_CAMERA) {
            viewModel.cameraIsBack.value = true
            lensFacing = CameraSelector.DEFAULT_BACK_CAMERA
        } else if (lensFacing == CameraSelector.DEFAULT_BACK_CAMERA) {
            viewModel.cameraIsBack.value = false
            viewModel.touchMode.value = false
            lensFacing = CameraSelector.DEFAULT_FRONT_CAMERA
        }
        startCamera()
    }

    @SuppressLint("UnsafeOptInUsageError")
    private fun startCamera() {
        binding.permissionPanel.visibility = View.GONE

        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)

        cameraProviderFuture.addListener(
            {
                // CameraProvider
                cameraProvider?.unbindAll()
                cameraProvider = cameraProviderFuture.get()

                // Preview
                preview = Preview.Builder()
                    .setTargetAspectRatio(AspectRatio.RATIO_4_3)
                    .setTargetRotation(binding.preview.display.rotation)
                    .build()

                // ImageCapture
                imageCapture = ImageCapture.Builder()
                    .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                    .setTargetAspectRatio(AspectRatio.RATIO_4_3)
                    .setTargetRotation(binding.preview.display.rotation)
                    .build()

                // HD is tried first, then SD. If the camera supports neither, the fallback picks
                // the nearest quality below SD, or else above it.
                val qualitySelector = QualitySelector.fromOrderedList(
                    listOf(Quality.HD, Quality.SD),
                    FallbackStrategy.lowerQualityOrHigherThan(Quality.SD),
                )

                // VideoCapture
                videoCapture = VideoCapture.withOutput(
                    Recorder.Builder()
                        .setQualitySelector(qualitySelector)
                        .build(),
                )

                // Bind the use cases to the selected camera
                camera = cameraProvider?.bindToLifecycle(
                    this,
                    lensFacing,
                    preview,
                    imageCapture,
                    videoCapture,
                )

                // torchEnable is only ever set to true here, and only when the bound camera
                // reports a flash unit.
                camera?.cameraInfo?.also { info ->
                    if (info.hasFlashUnit()) viewModel.torchEnable.value = true
                }

                preview?.setSurfaceProvider(binding.preview.surfaceProvider)
            },
            ContextCompat.getMainExecutor(this),
        )
    }

    /**
     * Plays the shutter sound and saves a JPEG into the app's message_media directory. Once the
     * save succeeds, the photo preview dialog opens with the saved Uri.
     */
    private fun takePicture() {
        // Play a capture sound.
        shutterSound.play(MediaActionSound.SHUTTER_CLICK)

        val photoFile = createImageTempFile(this)
        val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile)
            .build()

        // If no use case is bound yet, nothing is captured, although the sound has already played.
        imageCapture?.takePicture(
            outputOptions,
            cameraExecutor,
            object : ImageCapture.OnImageSavedCallback {
                override fun onError(exc: ImageCaptureException) { }

                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    // When the saved Uri is null, no preview is shown.
                    output.savedUri?.also { uri ->
                        when (from) {
                            From.Message -> null
                            is From.WhatsUp -> (from as From.WhatsUp).parentId
                            is From.WhatsUpReaction -> (from as From.WhatsUpReaction).parentId
                        }.also {
                            // On the main thread, and once the screen is started: a photo saved
                            // while it is stopped gets its preview when the user comes back.
                            lifecycleScope.launch {
                                withStarted {
                                    PreviewMediaDialogFragment.showPhotoPreview(
                                        supportFragmentManager,
                                        uri,
                                        PreviewMediaDialogFragment.PreviewType.MediaSend,
                                    )
                                }
                            }
                        }
                    }
                }
            },
        )
    }

    @SuppressLint("MissingPermission", "UnsafeOptInUsageError")
    private fun captureVideo() {
        // Returns without recording until startCamera has built a video use case.
        val videoCapture = videoCapture ?: return

        val curRecording = recording
        // The mode is set to Recording at zero seconds before branching, so the stop branch sets
        // it straight back to Ready.
        viewModel.selectMode(CameraModeState.Video.Recording(recordingDurationSeconds = 0))

        // Stopping only asks the recorder to finish. Loading stays visible until the Finalize
        // event dismisses it.
        if (curRecording != null) { // Stop the current recording session.
            viewModel.showLoading()
            shutterSound.play(MediaActionSound.STOP_VIDEO_RECORDING)
            curRecording.stop()
            viewModel.selectMode(CameraModeState.Video.Ready)
            return
        }

        // Play the video recording sound.
        shutterSound.play(MediaActionSound.START_VIDEO_RECORDING)

        val outputOptions = createVideoFile(this)
        val pendingRecording = videoCapture.output.prepareRecording(this, outputOptions)
        // This runtime check is what the MissingPermission suppression rests on. withAudioEnabled
        // changes the pending recording in place, so the result of the call is not needed.
        if (viewModel.micEnable.value && PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)) pendingRecording.withAudioEnabled()

        // Events arrive on cameraExecutor. Finalize work is moved to the UI thread because it
        // touches the view model and the fragment manager.
        recording = pendingRecording
            .start(cameraExecutor) { recordEvent ->
                when (recordEvent) {
                    is VideoRecordEvent.Start -> { }
                    is VideoRecordEvent.Finalize -> runOnUiThread {
                        viewModel.dismissLoading()
                        viewModel.selectMode(CameraModeState.Video.Ready)
                        // On success the output Uri is the MediaStore entry made by
                        // createVideoFile.
                        if (!recordEvent.hasError()) {
                            val uri = recordEvent.outputResults.outputUri

                            when (from) {
                                From.Message -> null
                                is From.WhatsUp -> (from as From.WhatsUp).parentId
                                is From.WhatsUpReaction -> (from as From.WhatsUpReaction).parentId
                            }.also {
                                lifecycleScope.launch {
                                    withStarted {
                                        PreviewMediaDialogFragment.showVideoPreview(
                                            supportFragmentManager,
                                            uri,
                                            PreviewMediaDialogFragment.PreviewType.MediaSend,
                                        )
                                    }
                                }
                            }
                        } else {
                            recording?.close()
                        }
                        // Cleared on both paths, so the next shutter tap starts a new recording.
                        recording = null
                    }
                    is VideoRecordEvent.Status -> {
                        // Status events arrive repeatedly while recording. For example,
                        // 12_700_000_000 ns shows as 12 s. At 30_200_000_000 ns the 30 s limit of
                        // 30_000_000_000 ns is reached, so the recording stops as if the user had
                        // tapped.
                        val recordedDurationNanos = recordEvent.recordingStats.recordedDurationNanos
                        val recordingDurationNanos = videoMaxLength * 1_000_000_000L
                        viewModel.setVideoCaptureDurationSecond((recordedDurationNanos / 1_000_000_000L).toInt())

                        if (recordedDurationNanos >= recordingDurationNanos) {
                            viewModel.showLoading()
                            shutterSound.play(MediaActionSound.STOP_VIDEO_RECORDING)
                            recording?.stop()
                            viewModel.selectMode(CameraModeState.Video.Ready)
                        }
                    }
                }
            }
    }

    /**
     * Creates a single-level message_media folder under the app's files dir; mkdir needs no parent
     * folders, since filesDir is the parent.
     */
    private fun createTempDir(context: Context): File {
        // The directory where temporary files will be stored.
        val dir = File(context.filesDir, "message_media")
        if (!dir.exists()) dir.mkdir()
        return dir
    }

    private fun createImageTempFile(context: Context): File {
        val dir = createTempDir(context)
        // The name is the current millisecond timestamp, so a new file is created for each shot.
        return File(dir, "temp_${System.currentTimeMillis()}.jpg")
    }

    /**
     * Builds options that make the recorder insert a new row into the external video collection,
     * with a display name from the current millisecond timestamp.
     */
    private fun createVideoFile(context: Context): MediaStoreOutputOptions {
        val name = "movie_${System.currentTimeMillis()}.mp4"

        val contentValues = ContentValues().apply { put(MediaStore.Video.Media.DISPLAY_NAME, name) }
        val mediaStoreOutputOptions = MediaStoreOutputOptions
            .Builder(context.contentResolver, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
            .setContentValues(contentValues)
            .build()

        return mediaStoreOutputOptions
    }

    /**
     * Photo and the two Video states are the modes the shutter acts on. Checks written as is Video
     * match both Ready and Recording.
     */
    sealed class CameraModeState {
        object Photo : CameraModeState()
        sealed class Video : CameraModeState() {
            object Ready : Video()
            data class Recording(val recordingDurationSeconds: Int) : Video()
        }
    }

    /**
     * Each entry point fixes the video length limit and whether the album can be used. Parcelable
     * lets it travel in the launch intent and back inside a Result.
     */
    @Parcelize
    sealed class From(
        val videoMaxLengthSeconds: Long,
        val isAlbumSelectable: Boolean,
    ) : Parcelable {
        data class WhatsUpReaction(
            val displayName: String,
            val parentId: Long,
        ) : From(videoMaxLengthSeconds = 30, isAlbumSelectable = false)

        object Message : From(videoMaxLengthSeconds = 30, isAlbumSelectable = true)
        data class WhatsUp(val parentId: Long) : From(videoMaxLengthSeconds = 30, isAlbumSelectable = false)
    }

    /**
     * The payload put under KEY_RESULT: one photo, one video, or a list of media, each tagged with
     * the From that opened the camera.
     */
    @Parcelize
    internal sealed class Result : Parcelable {
        data class OnPictureCaptured(val from: From, val uri: Uri) : Result()
        data class OnVideoCaptured(val from: From, val uri: Uri) : Result()
        data class OnMediaListCaptured(val from: From, val mediaList: List<SelectedMedia>) : Result()
    }

    /**
     * Every way out, including close and the result callbacks, plays the reverse slide animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.slide_down_reverse, R.anim.slide_up_reverse)
    }

    /**
     * Called by the photo preview dialog when the user sends; returns the photo Uri and closes the
     * camera.
     */
    override fun onPhotoPreviewAction(uri: Uri) {
        val result = Result.OnPictureCaptured(from, uri)
        val resultIntent = Intent().apply { putExtra(KEY_RESULT, result) }
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    /**
     * Called by the video preview dialog when the user sends; returns the video Uri and closes the
     * camera.
     */
    override fun onVideoPreviewAction(uri: Uri) {
        val result = Result.OnVideoCaptured(from, uri)
        val resultIntent = Intent().apply { putExtra(KEY_RESULT, result) }
        setResult(RESULT_OK, resultIntent)
        finish()
    }
    /**
     * Returns a list of selected media in the same way as the single-capture callbacks.
     */
    override fun onMediaSendAction(uriList: List<SelectedMedia>) {
        val result = Result.OnMediaListCaptured(from, uriList)
        val resultIntent = Intent().apply { putExtra(KEY_RESULT, result) }
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    private fun initFirebaseAnalytics() {
        // Obtain FirebaseAnalytics instance using KTX
        firebaseAnalytics = Firebase.analytics
    }

    /**
     * On API 34 and above, logs a screen_capture event for each screenshot taken while the
     * callback is registered, which is between onStart and onStop.
     */
    private fun initScreenCaptureCallback() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            screenCaptureCallback = Activity.ScreenCaptureCallback {
                lifecycleScope.launch {
                    firebaseAnalytics.logEvent("screen_capture", null)
                }
            }
        }
    }

    companion object {
        private const val KEY_FROM = "KEY_FROM"
        const val KEY_RESULT = "KEY_RESULT"

        /**
         * The only way callers should build the launch intent, since the from property requires
         * KEY_FROM to be present.
         */
        fun createIntent(context: Context, from: From): Intent {
            return Intent(context, CameraActivity::class.java).apply {
                putExtra(KEY_FROM, from)
            }
        }
    }
}
