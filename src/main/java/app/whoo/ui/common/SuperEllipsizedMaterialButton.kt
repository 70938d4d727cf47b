package app.whoo.ui.common

import android.content.Context
import android.util.AttributeSet
import app.whoo.extensions.buildBezierCurveTreatment
import com.google.android.material.button.MaterialButton
import com.google.android.material.shape.ShapeAppearanceModel

/**
 * A MaterialButton whose corners follow the super-ellipse curve given by the EllipseView
 * attributes (as SuperEllipsizedImage does); without them it keeps the button's own shape.
 */
class SuperEllipsizedMaterialButton : MaterialButton {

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
        buildBezierCurveTreatment(context, attrs, defStyle)?.let {
            shapeAppearanceModel = ShapeAppearanceModel.builder()
                .setAllCorners(it)
                .build()
        }
    }
}
