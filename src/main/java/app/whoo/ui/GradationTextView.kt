/*
 * Renders its text with a linear gradient whose colors come from the integer-array resource named
 * by the view's `colors` attribute. The shader is built once in the constructor, so the gradient
 * fits the text present at construction.
 */
package app.whoo.ui

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet

import app.whoo.R

class GradationTextView : androidx.appcompat.widget.AppCompatTextView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs,0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val colors: IntArray
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.GradationTextView, 0, 0)
        try {
            val resourceId = typedArray.getResourceId(R.styleable.GradationTextView_colors, 0)
            colors = typedArray.resources.getIntArray(resourceId)
            val width = paint.measureText(text.toString())

            // The gradient runs diagonally from the origin to (text width, text size), with null
            // positions spacing the colors evenly and CLAMP repeating the end colors past that
            // box.
            paint.shader = LinearGradient(0f, 0f, width, textSize, colors, null, Shader.TileMode.CLAMP)
        } finally {
            typedArray.recycle()
        }
    }
}
