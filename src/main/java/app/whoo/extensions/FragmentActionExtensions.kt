package app.whoo.extensions

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.whoo.R
import app.whoo.ui.SendScreenCaptureLogWorker
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Runs [action] on the main thread after [delayMillis], unless the fragment's view (or, for a
 * fragment without a view, the fragment) is destroyed first.
 */
fun Fragment.postDelayed(delayMillis: Long, action: () -> Unit): Job =
    (if (view != null) viewLifecycleOwner else this).lifecycleScope.launch {
        delay(delayMillis)
        action()
    }

/** [dp] in pixels for this fragment's display, rounded to the nearest pixel. */
fun Fragment.convertDpToPx(dp: Int): Int = dp.fromDpToPx(requireContext())

/** Opens LINE's share screen with [text]. */
fun Fragment.shareToLINE(text: String) =
    openShareUrl("https://line.me/R/share?text=" + Uri.encode(text))

/** Opens X's post screen with [text]. */
fun Fragment.shareToX(text: String) =
    openShareUrl("https://twitter.com/intent/tweet?text=" + Uri.encode(text))

/** Opens Facebook's share screen for the link in [text]. */
fun Fragment.shareToFacebook(text: String) =
    openShareUrl("https://www.facebook.com/sharer/sharer.php?u=" + Uri.encode(text))

/** Opens WhatsApp's send screen with [text]. */
fun Fragment.shareToWhatApp(text: String) =
    openShareUrl("https://wa.me/?text=" + Uri.encode(text))

/**
 * A share URL goes to the app that handles it and, when none does, to a Custom Tab.
 */
private fun Fragment.openShareUrl(url: String) {
    val uri = Uri.parse(url)
    try {
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    } catch (e: ActivityNotFoundException) {
        CustomTabsIntent.Builder().build().launchUrl(requireContext(), uri)
    }
}

/** The app's Instagram account, in the Instagram app when installed, else in a Custom Tab. */
fun Fragment.openInstagram() =
    openInApp(getString(R.string.instagram_package), getString(R.string.instagram_whoo_url))

/** The app's X account, in the X app when installed, else in a Custom Tab. */
fun Fragment.openX() =
    openInApp(getString(R.string.twitter_package), getString(R.string.twitter_url))

/** The app's Discord server in a browser or the Discord app. */
fun Fragment.openDiscord() = openShareUrl(getString(R.string.discord_url))

private fun Fragment.openInApp(packageName: String, url: String) {
    try {
        Intent(Intent.ACTION_VIEW).apply {
            setPackage(packageName)
            data = Uri.parse(url)
            startActivity(this)
        }
    } catch (e: ActivityNotFoundException) {
        CustomTabsIntent.Builder().apply {
            setShowTitle(true)
        }.build().launchUrl(requireContext(), Uri.parse(url))
    }
}

/**
 * On Android 14 and later, registers a screen-capture callback on the activity that, while the
 * navigation entry [fromId] is the current one, sends a screenshot log about [userId] through
 * SendScreenCaptureLogWorker. Returns the callback to pass to unregisterScreenCaptureCallback,
 * or null on older versions.
 */
fun Fragment.registerSendScreenCaptureCallback(fromId: String?, userId: Long): Activity.ScreenCaptureCallback? {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) return null
    val activity = requireActivity()
    val workManager = WorkManager.getInstance(activity.applicationContext)
    val callback = Activity.ScreenCaptureCallback {
        val currentId = runCatching { findNavController().currentBackStackEntry?.id }.getOrNull()
        if (fromId == null || fromId == currentId) {
            val request = OneTimeWorkRequestBuilder<SendScreenCaptureLogWorker>()
                .setInputData(workDataOf(SendScreenCaptureLogWorker.KEY_USER_ID to userId))
                .build()
            workManager.enqueue(request)
        }
    }
    activity.registerScreenCaptureCallback(activity.mainExecutor, callback)
    return callback
}

/** Removes a callback that registerSendScreenCaptureCallback returned; null does nothing. */
fun Fragment.unregisterScreenCaptureCallback(screenCaptureCallback: Activity.ScreenCaptureCallback?) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) return
    screenCaptureCallback ?: return
    activity?.unregisterScreenCaptureCallback(screenCaptureCallback)
}
