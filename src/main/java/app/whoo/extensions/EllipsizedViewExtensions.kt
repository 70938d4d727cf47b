/*
 * Builds a BezierApproximationCurveTreatment from either EllipseView styled attributes or plain
 * values, mapping the exponent through 2 * (1 / 2^(1/n) - 0.5) first. Both builders share this
 * mapping.
 */
package app.whoo.extensions

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import app.whoo.R
import app.whoo.common.BezierApproximationCurveTreatment
import kotlin.math.pow

const val FACTOR = 2

// 1 / 2^(1/n)
private fun nRoot2Reciprocal(n: Float): Float {
    return 1f / 2f.pow(1f / n)
}

fun buildBezierCurveTreatment(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int
): BezierApproximationCurveTreatment? {
    val attributes: TypedArray =
        context.theme.obtainStyledAttributes(attrs, R.styleable.EllipseView, defStyle, 0)
    return try {
        val radius: Float = attributes.getDimension(R.styleable.EllipseView_radius, 0f)
        // Worked values: n = 2 gives about 0.414, n = 1 gives 0, and a missing exponent (0) gives
        // 1/0 = infinity, hence -1.
        val exponent = (FACTOR * (nRoot2Reciprocal(
            attributes.getFloat(
                R.styleable.EllipseView_exponent,
                0f
            )
        ) - .5)).toFloat()

        return BezierApproximationCurveTreatment(radius, exponent)
    } catch (e: Exception) {
        null
    } finally {
        // Runs even after the return in try, so the TypedArray is recycled on success and failure.
        attributes.recycle()
    }
}

fun buildBezierCurveTreatment(radius: Float, exponent: Float): BezierApproximationCurveTreatment {
    val newExponent = (FACTOR * (nRoot2Reciprocal(exponent) - .5)).toFloat()

    return BezierApproximationCurveTreatment(radius, newExponent)
}
