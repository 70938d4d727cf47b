/*
 * Hosts YourWorldFragment for either the user's own world or another user's, chosen by the From
 * extra stored under KEY_FROM. onCreate makes the window draw edge to edge, sets the layout,
 * creates the analytics instance, then adds the fragment. That order matters, because adding the
 * fragment may log an analytics event. On API 34 and above it also builds a screen capture
 * callback, which onStart registers and onStop unregisters. Each screenshot logs a "screen_shot"
 * analytics event with the latest page, the current time and the user id.
 */
package app.whoo.ui.yourworld

import android.app.Activity.ScreenCaptureCallback
import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope

import app.whoo.R
import app.whoo.extensions.hideSystemUI
import app.whoo.extensions.openFriendYourWorld
import app.whoo.model.LoadState
import app.whoo.model.toLoadState

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

import timber.log.Timber

@AndroidEntryPoint(AppCompatActivity::class)
class YourWorldActivity : Hilt_YourWorldActivity() {

    /**
     * This is assigned in initFirebaseAnalytics from onCreate, and it must be set before
     * initializeFragment reads it.
     */
    lateinit var firebaseAnalytics: FirebaseAnalytics

    private val viewModel: YourWorldViewModel by viewModels()

    /**
     * This type is Parcelable so it can travel as an intent extra and be handed to
     * YourWorldFragment.newInstance.
     */
    sealed class From : Parcelable {
        @Parcelize
        object Own : From()

        @Parcelize
        data class User(val userId: Long) : From()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContentView(R.layout.activity_your_world)

        initFirebaseAnalytics()

        initializeFragment()

        // onStart and onStop use the lateinit callback under the same API check, so it must be
        // created here first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            initScreenCaptureCallback()
        }
    }

    @RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    private lateinit var screenCaptureCallback: ScreenCaptureCallback

    override fun onStart() {
        super.onStart()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            registerScreenCaptureCallback(mainExecutor, screenCaptureCallback)
        }
    }

    override fun onStop() {
        super.onStop()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            unregisterScreenCaptureCallback(screenCaptureCallback)
        }
    }

    private fun initializeFragment() {

        // If the extra is missing, the method returns early, so no fragment is added and the
        // container stays empty.
        val from = intent.getParcelableExtra<From>(KEY_FROM) ?: return

        // After recreation the fragment manager restores the tagged fragment, and this check keeps
        // a second copy from being added.
        if (supportFragmentManager.findFragmentByTag("your_world") == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.your_world_contents, YourWorldFragment.newInstance(from), "your_world")
                .commit()
        }

        // This sits outside the tag check, so the friend-open event is logged again on every
        // onCreate, including recreation.
        if (from is From.User) {
            firebaseAnalytics.openFriendYourWorld(from.userId)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        // When focus returns, for example after a dialog closes, the system bars are hidden again.
        if (hasFocus) {
            hideSystemUI()
        }
    }

    private fun initFirebaseAnalytics() {
        firebaseAnalytics = Firebase.analytics
    }

    // Logs a screenshot event with the current page and the user's id
    @RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    private fun initScreenCaptureCallback() {
        // The callback runs on mainExecutor and starts a new coroutine for each screenshot.
        // Loading and Error states log nothing, and every Loaded emission logs one event.
        screenCaptureCallback = ScreenCaptureCallback {
            lifecycleScope.launch {
                viewModel.getUserId().toLoadState().collect { loadState ->
                    when (loadState) {
                        is LoadState.Loading -> {}
                        is LoadState.Loaded -> {
                            val bundle = Bundle()

                            // This takes the most recent page entry, or null if there are none,
                            // and getPage turns it into an id and name pair.
                            val pair = viewModel.getPages().lastOrNull()
                            val pagePair = viewModel.getPage(applicationContext, pair)
                            Timber.d("debug/pagePair.first: ${pagePair.first}")
                            Timber.d("debug/pagePair.second: ${pagePair.second}")
                            bundle.putString("screen_id", pagePair.first)
                            bundle.putString("screen_name", pagePair.second)

                            val currentDateTime = viewModel.getCurrentDateTime()
                            bundle.putString("screen_daytime", currentDateTime)
                            Timber.d("debug/currentDateTime: ${currentDateTime}")

                            val userId = loadState.value.id
                            bundle.putString("user_id", userId.toString())

                            firebaseAnalytics.logEvent("screen_shot", bundle)
                        }
                        is LoadState.Error -> {}
                    }
                }
            }
        }
    }

    companion object {

        /**
         * This is the intent extra key that initializeFragment reads the From value from.
         */
        const val KEY_FROM = "KEY_FROM"
    }
}
