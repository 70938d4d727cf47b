/*
 * Draws each corner as a single cubic Bézier from (r, 0) to (2r, r), where r is ellipseRadius,
 * ignoring the angle, interpolation and radius the shape system passes in.
 */
package app.whoo.common

import com.google.android.material.shape.CornerTreatment
import com.google.android.material.shape.ShapePath

class BezierApproximationCurveTreatment(private val ellipseRadius: Float,
                                        private val rate: Float) : CornerTreatment() {

    override fun getCornerPath(shapePath: ShapePath, angle: Float, interpolation: Float, radius: Float) {
        shapePath.reset(ellipseRadius, 0f)
        // rate sets how far the control points sit along the end tangents; for example r=10 and
        // rate=0.5 give controls (15, 0) and (20, 5).
        shapePath.cubicToPoint(
                /* control1X = */ ellipseRadius * (1f + rate),
                /* control1Y = */ 0f,
                /* control2X = */ ellipseRadius * 2f,
                /* control2Y = */ ellipseRadius * (1f - rate),
                /* toX = */ ellipseRadius * 2f,
                /* toY = */ ellipseRadius
        )
    }

}
