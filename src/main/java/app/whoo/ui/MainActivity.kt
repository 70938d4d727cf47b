/*
 * Hosts the app's navigation and implements MainActivityFunctions for screens, routing incoming
 * intents, server status checks and profile-image picking. onCreate returns early when Google Play
 * services are missing, which leaves _binding null, and the deep-link and resume handlers do
 * nothing in that case. The launch intent (in onStart) and later intents (in onNewIntent) go to
 * DeepLink.parse. Each recognised link stores its payload in the view model and pops the
 * navigation back stack. While resumed, two collectors watch the maintenance and version-control
 * flows and swap MaintenanceFragment or ForceUpdateFragment into the container. A view model flow
 * opens the image chooser, whose URI feeds the cropper, whose bitmap is uploaded.
 */
package app.whoo.ui

import android.app.Activity.ScreenCaptureCallback
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import app.whoo.R
import app.whoo.common.CameraGalleryChooser
import app.whoo.common.ImageCropper
import app.whoo.databinding.ActivityMainBinding
import app.whoo.extensions.getLocationPermission
import app.whoo.extensions.getLocationPrecision
import app.whoo.extensions.hideSystemUI
import app.whoo.extensions.isNotificationPermissionGranted
import app.whoo.model.DeepLink
import app.whoo.model.LoadState
import app.whoo.model.ShareData
import app.whoo.model.Shortcut
import app.whoo.model.toLoadState
import app.whoo.ui.maintenance.MaintenanceFragment
import app.whoo.ui.userpage.MainActivityFunctions
import app.whoo.ui.version_control.ForceUpdateFragment
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.HttpException
import timber.log.Timber

/**
 * Hilt generates the Hilt_MainActivity base, which performs injection during onCreate, so the view
 * model and other injected members are usable from there on.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity : Hilt_MainActivity(), MainActivityFunctions {
    /**
     * Assigned only on Android 14 and newer, in initScreenCaptureCallback. onStart and onStop test
     * isInitialized, so older devices and the early-return onCreate path skip registration.
     */
    private lateinit var screenCaptureCallback: ScreenCaptureCallback
    /**
     * Stays null when onCreate returns early for missing Play services. binding then throws
     * through checkNotNull, so code that may run in that state tests _binding instead.
     */
    private var _binding: ActivityMainBinding? = null

    private val binding: ActivityMainBinding get() = checkNotNull(_binding)

    internal val viewModel: MainActivityViewModel by viewModels()

    /**
     * Activity result launchers must be registered before the activity is started, which a field
     * initializer guarantees. The chosen URI goes to onRawImageChosen.
     */
    internal val imageChooser =
        registerForActivityResult(
            CameraGalleryChooser(this, R.string.choose_image),
            ::onRawImageChosen
        )

    /**
     * Registered as a field for the same reason. The cropped bitmap goes to onImageCropped.
     */
    private val imageCropper = registerForActivityResult(
        ImageCropper(this, R.string.trimming),
        ::onImageCropped
    )

    /**
     * Holds only the most recent dialog from showAlertDialog, and isShowingAlertDialog reports on
     * that one alone.
     */
    private var alertDialog: AlertDialog? = null

    /** The resume collectors; cancelled at pause, launched again at the next resume. */
    private var maintenanceJob: Job? = null
    private var versionControlJob: Job? = null

    /**
     * Created on first use, so the analytics instance is only fetched once an event is logged.
     */
    internal val firebaseAnalytics: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        WindowCompat.setDecorFitsSystemWindows(window, false)

        super.onCreate(savedInstanceState)

        // The stored colour picks the theme. setTheme runs before any view is inflated so the
        // layout resolves that theme's attributes.
        val theme = viewModel.getCurrentWhooColor()
        setTheme(theme.themeResId)

        // Google Play services are required; otherwise show the resolution dialog and stop here.
        val isPlayServiceAvailable = enablePlayServices()
        if (!isPlayServiceAvailable) {
            showPlayServicesErrorDialog()
            return
        }

        // Passes the current location permission, location precision and notification-permission
        // state to the view model along with the token request.
        viewModel.retrieveFcmToken(
            permission = getLocationPermission(),
            precision = getLocationPrecision(),
            notificationGranted = isNotificationPermissionGranted()
        )

        window.setBackgroundDrawableResource(R.color.transparent)

        _binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Starts collecting the uploader trigger flow for the life of lifecycleScope.
        launchProfileImageUploaderFlow()

        initScreenCaptureCallback()

        createShortcut()
    }

    /**
     * Handles intents that are not deep links: ACTION_SEND shares and ACTION_VIEW shortcut
     * launches. A null intent or any other action is ignored.
     */
    private fun handleIntent(intent: Intent?) {
        intent ?: return
        when (intent.action) {
            Intent.ACTION_SEND -> {
                // Plain-text shares carry EXTRA_TEXT, and any other MIME type is read as a stream
                // URI. A missing extra leaves shareData null and nothing happens.
                val shareData = if (intent.type == "text/plain") {
                    intent.getStringExtra(Intent.EXTRA_TEXT)?.let { text ->
                        ShareData(null, text, intent.type)
                    }
                } else {
                    intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)?.let { uri ->
                        ShareData(uri, null, intent.type)
                    }
                }

                shareData?.let {
                    viewModel.setDataShare(it)
                    // Pops back to MapsFragment but keeps it on the stack. If MapsFragment is not
                    // on the stack, nothing is popped.
                    findNavController(R.id.nav_host_fragment).popBackStack(R.id.MapsFragment, false)
                }
            }
            Intent.ACTION_VIEW -> {
                // View intents are dropped when currentUser yields no user.
                val user = viewModel.currentUser().getOrNull() ?: return

                // Builds a new implicit intent carrying only the incoming URI. It drops the
                // explicit MainActivity target set in createShortcut, so the system resolves an
                // app that handles the scheme.
                val data = Intent(Intent.ACTION_VIEW, intent.data)

                // Only the two listed schemes map to an event name. Any other scheme gives null,
                // and the intent is then neither logged nor forwarded.
                val eventName: String? = when (data.data?.scheme) {
                    "twitter" -> {
                        Timber.e("Twitter true")
                        "quickaction.x_talk"
                    }
                    "instagram" -> {
                        "quickaction.insta_talk"
                    }
                    else -> null
                }

                if (eventName != null) {
                    firebaseAnalytics.logEvent(
                        "select_shortcut",
                        Bundle().apply {
                            putString("user_id", user.id.toString())
                            putString("shortcut_type", eventName)
                        }
                    )
                    try {
                        startActivity(data)
                    } catch (e: ActivityNotFoundException) {}
                }
            }
        }
    }

    /**
     * The activity is reused here, so the new intent is handled directly rather than through
     * getIntent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleDeepLink(intent)
    }

    /**
     * Returns at once when onCreate stopped early. Password reset pops to TopFragment and the
     * other link types pop to MapsFragment, each after its payload is stored. Anything
     * DeepLink.parse does not match falls through to handleIntent.
     */
    private fun handleDeepLink(intent: Intent?) {
        if (_binding == null) return
        when (val deepLink = DeepLink.parse(intent = intent)) {
            is DeepLink.ResetPassword -> {
                viewModel.setResetToken(deepLink.token)
                findNavController(R.id.nav_host_fragment).popBackStack(R.id.TopFragment, false)
            }
            is DeepLink.FriendRequest -> {
                viewModel.setFriendRequest(deepLink.userName)
                findNavController(R.id.nav_host_fragment).popBackStack(R.id.MapsFragment, false)
            }
            is DeepLink.BumpFocus -> {
                viewModel.setBumpFriendId(deepLink.friendId)
                findNavController(R.id.nav_host_fragment).popBackStack(R.id.MapsFragment, false)
            }
            is DeepLink.MessageList -> {
                viewModel.setRoomId(deepLink.roomId)
                findNavController(R.id.nav_host_fragment).popBackStack(R.id.MapsFragment, false)
            }
            is DeepLink.NewFriend -> {
                viewModel.setNewFriendId(deepLink.friendId)
                findNavController(R.id.nav_host_fragment).popBackStack(R.id.MapsFragment, false)
            }
            else -> {
                handleIntent(intent)
            }
        }
    }

    override fun launchProfileImageUploader() {
        TODO("Not yet implemented")
    }

    /**
     * A null title shows a dialog without a title bar. The single button only dismisses.
     */
    override fun showAlertDialog(title: String?, message: String) {
        alertDialog = AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.i_got_it, null)
            .show()
    }

    override fun showAlertDialog(titleId: Int, message: String) =
        showAlertDialog(getString(titleId), message)

    override fun showAlertDialog(titleId: Int, messageId: Int) =
        showAlertDialog(getString(titleId), getString(messageId))

    override fun isShowingAlertDialog(): Boolean = alertDialog?.isShowing == true

    /**
     * Both collectors are launched on every resume and cancelled in onPause, so each check reruns
     * whenever the user returns.
     */
    override fun onResume() {
        super.onResume()
        if (_binding == null) return

        maintenanceJob = lifecycleScope.launchWhenResumed {
            viewModel.checkMaintenance().collect {
                // Evaluated per emission: whether MaintenanceFragment currently occupies the
                // container.
                val isTop = supportFragmentManager.findFragmentById(R.id.container) is MaintenanceFragment
                // Loaded means the service responded, so a showing maintenance screen is left by
                // rebooting. An HTTP 5xx error shows the maintenance screen, but only if it is not
                // already on top. Any other HTTP code reboots out of it. Non-HTTP errors and other
                // states change nothing. For example, a 503 while the map is shown swaps in
                // MaintenanceFragment, and a later 404 restarts the app.
                when (it) {
                    is LoadState.Loaded -> {
                        if (isTop) {
                            rebootApp()
                        }
                    }
                    is LoadState.Error -> {
                        when (val t = it.t) {
                            is HttpException -> {
                                if (t.code() >= 500) {
                                    if (!isTop) {
                                        val transaction = supportFragmentManager.beginTransaction()
                                        transaction.replace(R.id.container, MaintenanceFragment())
                                        transaction.commit()
                                    }
                                } else {
                                    if (isTop) {
                                        rebootApp()
                                    }
                                }
                            }
                        }
                    }
                    else -> {}
                }
            }
        }

        versionControlJob = lifecycleScope.launchWhenResumed {
            viewModel.fetchVersionControl().collect {
                when (it) {
                    is LoadState.Loaded -> {
                        val minimumSupportVersion = it.value.minimumSupportVersion
                        // Force an update when the server requires a newer version than this build.
                        if (308 < (minimumSupportVersion ?: 0)) {
                            val transaction = supportFragmentManager.beginTransaction()
                            transaction.replace(R.id.container, ForceUpdateFragment())
                            transaction.commit()
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // Handles the launch intent on every start, then clears it. A later start after returning
        // from the background passes no intent and does not replay the same link.
        handleDeepLink(intent)
        setIntent(null)

        // Screen-capture callbacks exist only from API 34. Registration lasts only while the
        // activity is started and is paired with onStop.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && ::screenCaptureCallback.isInitialized) {
            registerScreenCaptureCallback(mainExecutor, screenCaptureCallback)
        }
    }

    override fun onPause() {
        // The next onResume launches fresh jobs and overwrites these references.
        maintenanceJob?.cancel()
        versionControlJob?.cancel()
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && ::screenCaptureCallback.isInitialized) {
            unregisterScreenCaptureCallback(screenCaptureCallback)
        }
    }

    /**
     * NEW_TASK together with CLEAR_TASK finishes every activity in the current task, and a new
     * MainActivity starts from a fresh onCreate.
     */
    internal fun rebootApp() {
        val intent = Intent(applicationContext, MainActivity::class.java)
        val flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.addFlags(flags)

        startActivity(intent)
    }

    /**
     * A cancelled choice yields null and ends the flow without cropping.
     */
    private fun onRawImageChosen(uri: Uri?) {
        if (uri != null) {
            imageCropper.launch(uri)
        }
    }

    /**
     * A null bitmap means cropping was cancelled. The upload collects in lifecycleScope, so it
     * stops if the activity is destroyed. On success, the loaded value and the local bitmap both
     * go to the view model. On error, a generic alert is shown.
     */
    private fun onImageCropped(bitmap: Bitmap?) {
        if (bitmap == null) return
        lifecycleScope.launch {
            viewModel.uploadProfileIcon(bitmap).collect {
                when (it) {
                    is LoadState.Loaded -> {
                        viewModel.setCroppedImage(it.value, bitmap)
                    }
                    is LoadState.Error -> {
                        showAlertDialog(
                            titleId = R.string.error_title,
                            message = getString(R.string.unexpected_error_msg)
                        )
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Every emission of the uploader flow opens the chooser, and the emitted value itself is
     * ignored.
     */
    private fun launchProfileImageUploaderFlow(){
        lifecycleScope.launch {
            viewModel.getImageUploader().collect {
                imageChooser.launch(null)
            }
        }
    }

    /**
     * Reapplies hideSystemUI each time the window regains focus, for example after a dialog
     * closes.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            hideSystemUI()
        }
    }

    private fun initScreenCaptureCallback() = run {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // On each screenshot, collects the user id as load states. Only a Loaded value logs a
            // screen_shot event. The event holds the id and name that getPage returns for the last
            // recorded page, the current date-time string and the user id. An empty pages list
            // passes null to getPage.
            screenCaptureCallback = ScreenCaptureCallback {
                lifecycleScope.launch {
                    viewModel.getUserId().toLoadState().collect {
                        when (it) {
                            is LoadState.Loading -> {}
                            is LoadState.Loaded -> {
                                val pages = viewModel.pages
                                val pagePair = if (pages.isNotEmpty()) pages.last() else null
                                viewModel.getPage(
                                    context = applicationContext,
                                    page = pagePair
                                ).also { pair ->
                                    firebaseAnalytics.logEvent(
                                        "screen_shot",
                                        Bundle().apply {
                                            Timber.d("debug/pagePair.first: ${pair.first}")
                                            Timber.d("debug/pagePair.second: ${pair.second}")
                                            putString("screen_id", pair.first)
                                            putString("screen_name", pair.second)

                                            viewModel.getCurrentDateTime().also { currentDateTime ->
                                                putString("screen_daytime", currentDateTime)
                                                Timber.d("debug/currentDateTime: $currentDateTime")
                                            }

                                            putString("user_id", it.value.id.toString())
                                        }
                                    )

                                    // A screenshot of the page with this id also logs tap_qr_share
                                    // with the default campaign name.
                                    if (pair.first == "add_friend_qr_code_page") {
                                        firebaseAnalytics.logEvent(
                                            "tap_qr_share",
                                            Bundle().apply {
                                                putString("campaign_name", "default")
                                            }
                                        )
                                    }
                                }
                            }
                            is LoadState.Error -> {}
                        }
                    }
                }
            }
        } else {}
    }

    /**
     * Registers two dynamic launcher shortcuts that reopen this activity with ACTION_VIEW and a
     * URI parsed from each shortcut's scheme, which handleIntent later reads. Shortcuts with an
     * existing id are updated, so calling this on every create does not duplicate them.
     */
    private fun createShortcut() {
        ShortcutManagerCompat.addDynamicShortcuts(
            this,
            listOf(
                Shortcut.X,
                Shortcut.Insta
            ).map {
                ShortcutInfoCompat.Builder(this, it.id)
                    .setIntent(
                        Intent(applicationContext, MainActivity::class.java).apply {
                            action = Intent.ACTION_VIEW
                            data = Uri.parse(it.scheme)
                        }
                    )
                    .setShortLabel(getString(it.shortLabelId))
                    .setLongLabel(getString(it.longLabelId))
                    .setIcon(IconCompat.createWithResource(this, it.iconId))
                    .build()
            }
        )
    }

    /**
     * Receives the result of the Play services error dialog. If services are now available,
     * rebootApp restarts into a full onCreate. Otherwise the dialog is shown again.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PLAY_SERVICE_ERROR_DIALOG_REQUEST_CODE) {
            val isPlayServiceAvailable = enablePlayServices()
            if (isPlayServiceAvailable) {
                rebootApp()
            } else {
                showPlayServicesErrorDialog()
            }
        }
    }

    /**
     * getErrorDialog returns null for a status the user cannot resolve, and then nothing is shown.
     */
    private fun showPlayServicesErrorDialog() {
        val api = GoogleApiAvailability.getInstance()
        val status = api.isGooglePlayServicesAvailable(this)
        val dialog = api.getErrorDialog(this, status, PLAY_SERVICE_ERROR_DIALOG_REQUEST_CODE)
        dialog?.show()
    }

    /**
     * True only for ConnectionResult.SUCCESS. Any other status, such as an update being required,
     * counts as unavailable.
     */
    private fun enablePlayServices(): Boolean {
        val api = GoogleApiAvailability.getInstance()
        val status = api.isGooglePlayServicesAvailable(this)
        return status == ConnectionResult.SUCCESS
    }

    companion object {
        /**
         * The same code is passed to getErrorDialog and checked in onActivityResult.
         */
        private const val PLAY_SERVICE_ERROR_DIALOG_REQUEST_CODE = 1000
    }
}
