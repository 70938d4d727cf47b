/*
 * Image view whose four corners all use one Bézier corner treatment, which gives a rounded-square
 * outline. The treatment comes from XML attributes at construction when buildBezierCurveTreatment
 * returns one, and update can later resize the view and rebuild the treatment at run time.
 */
package app.whoo.ui.common

import android.content.Context
import android.util.AttributeSet
import app.whoo.extensions.buildBezierCurveTreatment
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel

class SuperEllipsizedImage : ShapeableImageView {

    constructor(context: Context) : super(context) {
        init(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init(context, attrs, defStyle)
    }

    private fun init(context: Context, attrs: AttributeSet?, defStyle: Int) {
        // When no treatment is returned, the default shape appearance stays in place.
        buildBezierCurveTreatment(context, attrs, defStyle)?.let {
            shapeAppearanceModel = ShapeAppearanceModel.builder()
                .setTopRightCorner(it)
                .setTopLeftCorner(it)
                .setBottomLeftCorner(it)
                .setBottomRightCorner(it)
                .build()
        }
    }

    fun update(size: Int, exponent: Float) {
        // The corner radius is half the side; for example size 120 gives 60.
        val eRadius = size / 2f
        // Changes the existing layout params and sets them back so a new layout is requested. The
        // view must already have layout params, as it does once added to a parent.
        layoutParams.apply {
            width = size
            height = size
        }.let(::setLayoutParams)

        val cornerTreatment = buildBezierCurveTreatment(eRadius, exponent)
        shapeAppearanceModel = ShapeAppearanceModel.builder()
            .setTopRightCorner(cornerTreatment)
            .setTopLeftCorner(cornerTreatment)
            .setBottomLeftCorner(cornerTreatment)
            .setBottomRightCorner(cornerTreatment)
            .build()
    }
}
