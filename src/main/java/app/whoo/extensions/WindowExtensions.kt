package app.whoo.extensions

import android.app.Activity
import android.graphics.Point
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.Snackbar

/** The full size of the display in pixels, system bars included. */
val Activity.realDisplaySize: Point
    get() = getRealDisplaySize()

/**
 * Shows [text] in a snackbar at the top of the screen; [showCloseButton] adds a button that
 * closes it.
 */
fun View.showTopSnackbar(text: String, showCloseButton: Boolean = false) {
    val snackbar = Snackbar.make(this, text, Snackbar.LENGTH_LONG)
    val snackbarView = snackbar.view
    when (val params = snackbarView.layoutParams) {
        is CoordinatorLayout.LayoutParams -> {
            params.gravity = Gravity.TOP
            snackbarView.layoutParams = params
        }
        is FrameLayout.LayoutParams -> {
            params.gravity = Gravity.TOP
            snackbarView.layoutParams = params
        }
    }
    if (showCloseButton) {
        snackbar.setAction("\u2715") { snackbar.dismiss() }
    }
    snackbar.show()
}
