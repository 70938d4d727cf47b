/*
 * View helpers, mostly data binding adapters: height from width, backgrounds built from theme
 * attributes, debounced clicks, Glide image loading, press scaling, keyboard control and
 * visibility. The background adapter applies a theme drawable when the attribute resolves to one.
 * Otherwise it builds a drawable from stroke, dash, fill and corner values converted from dp. Each
 * debounced listener keeps its own last-click time in its closure.
 */
package app.whoo.extensions

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import androidx.annotation.AttrRes
import androidx.annotation.Dimension
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide

/**
 * Sets the layout params height to their width times rate, changing the existing params object in
 * place. For example, width 200 with rate 0.5 gives height 100.
 */
@BindingAdapter("setLayoutParams")
fun View.setLayoutParams(rate: Double) {
    layoutParams.apply {
        height = (width * rate).toInt()
    }
}

@SuppressLint("ClickableViewAccessibility")
@BindingAdapter(requireAll = false, value = [
    "background",
    "backgroundStrokeWidthDp",
    "backgroundStrokeColor",
    "backgroundStrokeDshWidthDp",
    "backgroundStrokeDashGapDp",
    "backgroundSolidColor",
    "backgroundCornerRadius",
])
/**
 * Stroke and dash sizes arrive in dp and are converted to pixels with dp before drawing.
 */
fun View.setBackgroundFromBinding(
    @AttrRes backgroundAttribute: Int? = null,
    @Dimension(unit = Dimension.DP) strokeWidth: Int? = null,
    @AttrRes strokeColorAttribute: Int? = null,
    @Dimension(unit = Dimension.DP) strokeDshWidth: Int? = null,
    @Dimension(unit = Dimension.DP) strokeDashGap: Int? = null,
    @AttrRes solidColorAttribute: Int? = null,
    cornerRadius: Float,
) {
    if (backgroundAttribute == null) {
        setBackground(
            strokeWidth = strokeWidth?.dp,
            strokeColorAttribute = strokeColorAttribute,
            solidColorAttribute = solidColorAttribute,
            strokedDshWidth = strokeDshWidth?.dp,
            strokeDashGap = strokeDashGap?.dp,
            cornerRadius = cornerRadius
        )
    } else {
        //try to resolve backgroundAttribute as a reference to drawable first
        context.themeResolveAttribute(backgroundAttribute).apply {
            if (resourceId != 0) {
                setBackgroundResource(resourceId)
            } else {
                //backgroundAttribute is not a reference to a background drawable, so we try to build it from colors/strokes/dashes
                setBackground(
                    strokeWidth = strokeWidth?.dp,
                    strokeColorAttribute = strokeColorAttribute,
                    solidColorAttribute = solidColorAttribute,
                    strokedDshWidth = strokeDshWidth?.dp,
                    strokeDashGap = strokeDashGap?.dp,
                    cornerRadius = cornerRadius
                )
            }
        }
    }
}

private fun View.setBackground(
    strokeWidth: Float? = null,
    @AttrRes strokeColorAttribute: Int? = null,
    @AttrRes solidColorAttribute: Int? = null,
    strokedDshWidth: Float? = null,
    strokeDashGap: Float? = null,
    cornerRadius: Float,

) {
    // Colour attributes are resolved against the theme, and their raw data is used as the colour.
    // Stroke width is truncated to whole pixels, so 2.6 px becomes 2.
    background = context.createBackgroundDrawable(
        strokeWidth = strokeWidth?.toInt(),
        strokeColor = strokeColorAttribute?.let { context.themeResolveAttribute(it).data },
        solidColor = solidColorAttribute?.let { context.themeResolveAttribute(it).data },
        dashWidth = strokedDshWidth,
        dashGap = strokeDashGap,
        cornerRadius = cornerRadius
    )

}

/**
 * Minimum gap in milliseconds between accepted clicks.
 */
private const val DELAY_TIME_MS = 500L
private fun View.setOnSafeClickListenerInternal(withHapticFeedback: Boolean = false, listener: View.OnClickListener) {
    // Held per registration, so each view gets its own timer. Starting at 0 lets the first click
    // through.
    var lastClickTime = 0L
    this.setOnClickListener {
        // A click within 500 ms of the last accepted one is dropped without resetting the timer.
        // For example, taps at 1000 and 1300 ms run once, and a third at 1600 ms runs again.
        if (System.currentTimeMillis() - lastClickTime < DELAY_TIME_MS) {
            return@setOnClickListener
        }
        lastClickTime = System.currentTimeMillis()
        if (withHapticFeedback) {
            performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
        }
        // The listener receives this view, as a normal click listener would.
        listener.onClick(this)
    }
}

@BindingAdapter("android:onSafeClick")
fun View.setOnSafeClickListener(listener: View.OnClickListener) = setOnSafeClickListenerInternal(false, listener)

fun View.setOnSafeClickListenerWithHaptic(listener: View.OnClickListener) = setOnSafeClickListenerInternal(true, listener)

@BindingAdapter(value = ["imageUrl", "placeholder", "error"], requireAll = false)
fun ImageView.imageUrl(url: String?, placeholder: Drawable?, error: Drawable?) {
        // into replaces any earlier Glide request on the same ImageView, so a recycled view shows
        // only the latest url.
        Glide.with(this)
                .load(url)
                .placeholder(placeholder)
                .error(error)
                .into(this)
}

fun View.setScaleAnimation() {
    // On press the view shrinks to 90% around its centre, and on release or cancel it grows back,
    // each over 150 ms. fillAfter holds the shrunken size between the two. This replaces any touch
    // listener set earlier.
    this.setOnTouchListener { v, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val anim: Animation = ScaleAnimation(
                        1.0f, 0.9f,
                        1.0f, 0.9f,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f
                )
                anim.duration = 150L
                anim.repeatCount = 0
                anim.fillAfter = true
                v.startAnimation(anim)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val anim: Animation = ScaleAnimation(
                        0.9f, 1.0f,
                        0.9f, 1.0f,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f
                )
                anim.duration = 150L
                anim.repeatCount = 0
                anim.fillAfter = true
                v.startAnimation(anim)
            }
        }
        // Returning false leaves the event unconsumed, so clicks and other handling still run.
        return@setOnTouchListener false
    }
}

@SuppressLint("ClickableViewAccessibility")
fun EditText.showKeyboard() {
    // From API 30 the window insets controller shows the IME, and nothing happens while it is
    // null. Older versions ask InputMethodManager, which needs this view to be focused.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        windowInsetsController?.show(WindowInsetsCompat.Type.ime())
    } else {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }
}

fun View.hideKeyboard() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        windowInsetsController?.hide(WindowInsetsCompat.Type.ime())
    } else {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides by this view's window token; flag 0 sets no conditions.
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
    }
}

/**
 * Index 0 holds x and index 1 holds y, in window coordinates.
 */
fun View.getLocationInWindow(): IntArray = kotlin.IntArray(2).apply { getLocationInWindow(this) }

/**
 * ViewPager2 keeps its pages in the RecyclerView that is its first child. The result is null when
 * no bound holder exists at that position.
 */
fun <T : RecyclerView.ViewHolder> ViewPager2.findViewHolderForAdapterPosition(position: Int): T? =
    (getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position) as? T

@BindingAdapter("isVisible")
fun View.isVisible(visible: Boolean) {
    // False uses GONE, so the view takes up no space.
    visibility = if (visible) View.VISIBLE else View.GONE
}

@BindingAdapter("isInvisible")
fun View.isInvisible(invisible: Boolean) {
    // True uses INVISIBLE, so the view still keeps its space.
    visibility = if (invisible) View.INVISIBLE else View.VISIBLE
}
