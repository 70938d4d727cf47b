/*
 * Activity helpers for opening this app's settings page, measuring the screen and navigation bar,
 * and hiding system bars. Each helper branches on API level: Android R and later read the current
 * WindowMetrics, while older versions use the Display's real size or the resources'
 * DisplayMetrics.
 */
package app.whoo.extensions

import android.app.Activity
import android.content.Intent
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import android.view.WindowInsets

// 設定画面を開く
fun Activity.openAppSetting() {
    val intent = Intent().apply {
        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // The package: URI names this app, so the details screen opens for it.
        data = Uri.parse("package:${packageName}")
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    startActivity(intent)
}

// ナビゲーションバーの高さを取得する
fun Activity.getNavigationBarHeight(): Int {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val metrics = windowManager.currentWindowMetrics
        val windowInsetsCompat = metrics.windowInsets
        val insets =
            windowInsetsCompat.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
        return insets.bottom
    } else {
        // Older versions derive the bar height from the gap between full and usable heights. For
        // example, 2400 real minus 2280 usable gives 120.
        return getRealDisplaySize().y - getApplicationDisplaySize(this).y
    }
}

fun Activity.getRealDisplaySize(): Point {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val metrics = windowManager.currentWindowMetrics
        Point(metrics.bounds.width(), metrics.bounds.height())
    } else {
        Point().apply {
            windowManager.defaultDisplay.getRealSize(this)
        }
    }
}

fun getApplicationDisplaySize(activity: Activity): Point {
    return Point(
        activity.resources.displayMetrics.widthPixels,
        activity.resources.displayMetrics.heightPixels
    )
}

fun Activity.hideSystemUI() {
    // Q and below use sticky immersive flags: the bars hide, layout spans the whole screen, and a
    // swipe shows the bars briefly.
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
        this.window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN)
    } else {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On these versions the bars stay visible; only the system's contrast scrim behind
            // them is switched off.
            this.window.setStatusBarContrastEnforced(false)
            this.window.setNavigationBarContrastEnforced(false)
        }
    }
}

fun Activity.getScreenHeight(): Int {
    val height: Int
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val metrics = windowManager.currentWindowMetrics
        height = metrics.bounds.height()
    } else {
        height = resources.displayMetrics.heightPixels
    }
    // Multiplying by 1f and truncating returns the height unchanged, so 2400 stays 2400. R and
    // later bounds include the system bars, while older DisplayMetrics may not.
    return (1f * height).toInt()
}

fun Activity.getScreenWidth(): Int {
    val width: Int
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val metrics = windowManager.currentWindowMetrics
        width = metrics.bounds.width()
    } else {
        width = resources.displayMetrics.widthPixels
    }
    return (1f * width).toInt()
}
