/*
 * Fragment helpers for drawing drawables into bitmaps, fading colors, sizing and tracking bottom
 * sheets, guarded navigation, sharing an image to Instagram and passing results between back-stack
 * entries. setResult writes to the previous entry's SavedStateHandle, while getResult and
 * getResultLiveData read the current entry's. A result set by one screen is therefore read by the
 * screen below it once that screen is current again.
 */
package app.whoo.extensions

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.navigation.NavDirections
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.findNavController

import app.whoo.R

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import java.io.File
import java.io.FileOutputStream

import kotlin.math.roundToInt

/**
 * Renders the drawable at its intrinsic size onto a white background, so transparent areas come
 * out white. It returns null only when the resource yields no drawable.
 */
fun Fragment.getBitmap(@DrawableRes drawableRes: Int): Bitmap? {
    val drawable = AppCompatResources.getDrawable(requireContext(), drawableRes) ?: return null
    val canvas = Canvas()
    val bitmap =
        Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
    canvas.setBitmap(bitmap)
    canvas.drawColor(Color.WHITE)
    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    drawable.draw(canvas)
    return bitmap
}

/**
 * Scales only the alpha channel and rounds it, keeping red, green and blue: alpha 200 with factor
 * 0.5 gives 100.
 */
fun Fragment.getAlphaRGB(color: Int, factor: Float): Int {
    return Color.argb(
        (Color.alpha(color) * factor).roundToInt(),
        Color.red(color),
        Color.green(color),
        Color.blue(color)
    )
}

fun BottomSheetDialogFragment.fullScreen(heightWeight: Float = 1f,
                                         shouldAnimateWindowBackground: Boolean = false
) {
    // Does nothing while dialog is null, so call it once the dialog exists. The sizing runs in a
    // show listener, which replaces any show listener set on the dialog before.
    dialog?.let {
        it.setOnShowListener { di ->
            val bottomSheetDialog = di as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(
                app.whoo.R.id.design_bottom_sheet)
                ?: return@setOnShowListener
            bottomSheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            val bsb: BottomSheetBehavior<FrameLayout> = BottomSheetBehavior.from(bottomSheet)
            // Peek and max height share one value, so the sheet opens at that height and cannot
            // grow past it: heightWeight 0.8 on a 2000 px screen gives 1600 px.
            val peekHeight = (resources.displayMetrics.heightPixels * heightWeight).toInt()
            bsb.peekHeight = peekHeight
            bsb.maxHeight = peekHeight
            val onSlideAction: (Float) -> Unit = {
                if (shouldAnimateWindowBackground) {
                    // The factor is 1 + slideOffset, so the pink keeps its full alpha at offset 0
                    // and fades toward transparent as the offset falls to -1 on the way to hidden.
                    val color = getAlphaRGB(
                        resources.getColor(R.color.pink, requireContext().theme),
                        1 + it
                    )
                    val cd = ColorDrawable(color)
                    val window = bottomSheetDialog.window
                    window?.setBackgroundDrawable(cd)
                }
            }
            val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    onSlideAction.invoke(slideOffset)
                }
                override fun onStateChanged(bottomSheet: View, newState: Int) {}
            }
            bsb.addBottomSheetCallback(bottomSheetCallback)
        }
    }
}

/**
 * Returns whether it navigated, so a caller can fall back when this fragment is not the current
 * destination.
 */
fun Fragment.navigate(directions: NavDirections): Boolean {
    // Navigates only if the current fragment or dialog destination is this fragment's class. A
    // second call from a screen that has already left, such as a repeated tap, is then ignored
    // instead of reaching NavController.navigate from the wrong destination.
    val className = (findNavController().currentDestination as? FragmentNavigator.Destination)?.className
        ?: (findNavController().currentDestination as? DialogFragmentNavigator.Destination)?.className
    if (className == this::class.java.name) {
        findNavController().navigate(directions)
        return true
    }
    return false
}

/**
 * Same guard as the NavDirections form, for an action or destination id with its arguments.
 */
fun Fragment.navigate(resId: Int, args: Bundle?) {
    val className = (findNavController().currentDestination as? FragmentNavigator.Destination)?.className
        ?: (findNavController().currentDestination as? DialogFragmentNavigator.Destination)?.className
    if (className == this::class.java.name) {
        findNavController().navigate(resId, args)
    }
}

fun Fragment.shareToInstagram(bitmap: Bitmap) {
    // The bitmap is written as PNG to a temp file in the cache dir. It is shared through
    // FileProvider under the authority packageName plus .fileprovider, which needs a provider
    // declared with that authority.
    val file = File.createTempFile("temp", ".png", context?.cacheDir)
    val fos = FileOutputStream(file)
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
    fos.close()
    val uri = FileProvider.getUriForFile(
        requireContext(),
        requireContext().packageName + ".fileprovider",
        file
    )
    try {
        val intent = Intent("com.instagram.share.ADD_TO_STORY")
        intent.setDataAndType(uri, "image/*")
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.setPackage("com.instagram.android")
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        // Reached when no activity handles the Instagram story intent; opens the instagram_url
        // string in a Custom Tab instead.
        val webUri = Uri.parse(getString(R.string.instagram_url))
        val builder = CustomTabsIntent.Builder()
        builder.setShowTitle(true)
        builder.build().launchUrl(requireContext(), webUri)
    }
}

fun Fragment.setupBottomSheetLayout(layout: View,
                                    onStateChangedAction: (Int) -> Unit,
                                    onSlideAction: (Float) -> Unit) {
    val behavior = BottomSheetBehavior.from(layout)
    behavior.isHideable = true
    // The sheet starts hidden, with a peek of 95 percent of the screen height. Callers show it by
    // setting its state and receive every state change and slide through the two lambdas.
    behavior.state = BottomSheetBehavior.STATE_HIDDEN
    behavior.peekHeight = (resources.displayMetrics.heightPixels * 0.95).toInt()
    val callback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            onStateChangedAction.invoke(newState)
        }
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            onSlideAction.invoke(slideOffset)
        }
    }
    behavior.addBottomSheetCallback(callback)
}

fun <T> Fragment.setResult(key: String, value: T) {
    // Does nothing when there is no previous entry; the value must be a type that SavedStateHandle
    // can store.
    findNavController().previousBackStackEntry?.savedStateHandle?.set(key, value)
}

fun <T> Fragment.getResult(key: String): T? {
    return findNavController().currentBackStackEntry?.savedStateHandle?.get<T>(key)
}

fun <T> Fragment.getResultLiveData(key: String): LiveData<T>? {
    // Returns null when there is no current entry; the LiveData then emits each later setResult
    // made for this key.
    return findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<T>(key)
}
