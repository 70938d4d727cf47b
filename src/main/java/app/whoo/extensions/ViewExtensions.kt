package app.whoo.extensions

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.whoo.R
import app.whoo.common.BezierApproximationCurveTreatment
import kotlin.math.pow

fun View.buildBezierCurveTreatment(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int,
) : BezierApproximationCurveTreatment? {

    val attributes =  context.theme.obtainStyledAttributes(
        attrs,
        R.styleable.EllipseView,
        defStyle,
        0
    )

    // Any failure yields null. The finally block recycles the attributes on every path.
    return try {
        val posX: Float = attributes.getDimension(R.styleable.EllipseView_EV_posX, 0f)
        // With split s, power = 2(2^(-1/s) - 0.5). s = 1 gives 0, s = 2 gives about 0.414, and a
        // missing value (0) gives -1.
        val power =  2 * (1 / 2.0.pow((1 / attributes.getFloat(R.styleable.EllipseView_EV_splitArc, 0f)).toDouble()) - 0.5).toFloat()
        BezierApproximationCurveTreatment(posX, power)
    } catch (e : Exception) {
        return null
    } finally {
        attributes.recycle()
    }
}

/**
 * The listener is always installed, replacing any earlier one. Only the haptic flag follows the
 * bound value.
 */
/*
 * The binding classes call this through ViewExtensionsKt and others through HapticTouchListenerKt;
 * this plain form keeps both entry points without a second Kotlin extension of the same name.
 */
fun setHapticTouchListener(view: View, isApplied: Boolean){
    view.isHapticFeedbackEnabled = isApplied
    view.setOnTouchListener(HapticTouchListener())
}
