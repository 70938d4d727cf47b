/*
 * Draws a rectangular outline with rounded corners, optional dashes, optional blur, per-edge
 * offsets and inner padding, configured from XML attributes. Either inflate overload copies the
 * attributes into fields through parseTypedArray. On every call, draw rebuilds the shared paint's
 * mask filter, path effect, colour, alpha and stroke width from those fields, then strokes the
 * rectangle. setAlpha stores only a factor that draw combines with the border colour's alpha.
 */
package app.whoo.graphics

import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.ComposePathEffect
import android.graphics.CornerPathEffect
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import app.whoo.R

import org.xmlpull.v1.XmlPullParser

@Suppress("UsePropertyAccessSyntax")
class BlurBorderDrawable : Drawable() {

    /**
     * Anti-aliasing smooths the curved corners, and the stroke style makes drawRect outline the
     * rectangle rather than fill it.
     */
    private val paint = Paint().also {
        it.isAntiAlias = true
        it.style = Paint.Style.STROKE
    }

    /**
     * Until inflation the border is transparent and has zero width.
     */
    private var borderColor = Color.TRANSPARENT
    private var borderWidth = 0f
    private var blurRadius = 0f
    private var cornerRadius = 0f
    private var innerPadding = 0f
    private var offsetLeft = 0f
    private var offsetTop = 0f
    private var offsetRight = 0f
    private var offsetBottom = 0f
    private var dashGap = 0f
    private var dashWidth = 0f
    private var drawableAlpha = 255

    override fun draw(canvas: Canvas) {
        if (blurRadius > 0) {
            paint.maskFilter = BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL)
        }

        // Dashing needs both lengths to be positive; otherwise the outline stays solid. The corner
        // effect is applied first and the dash pattern is laid along the rounded path. With width
        // 6 and gap 4, the pattern repeats every 10 pixels and starts with a dash.
        if (dashWidth > 0f && dashGap > 0f) {
            paint.pathEffect = ComposePathEffect(
                DashPathEffect(
                    floatArrayOf(dashWidth, dashGap),
                    0f
                ),
                CornerPathEffect(cornerRadius)
            )
        } else {
            paint.pathEffect = CornerPathEffect(cornerRadius)
        }

        paint.color = borderColor
        // This is set after the colour, because setting the colour also resets alpha. For example,
        // border alpha 255 with setAlpha(51) gives 255 * 51 / 255 = 51.
        paint.alpha = Color.alpha(borderColor) * drawableAlpha / 255
        // A width of 0 draws a one-pixel hairline rather than nothing.
        paint.strokeWidth = borderWidth

        // Offsets shift each edge independently, and padding pulls both sides inward. For example,
        // right edge 100 with offsetRight 2 and padding 4 gives r = 98. The stroke is centred on this
        // rectangle, so half of borderWidth lies outside it.
        val l = bounds.left + offsetLeft + innerPadding
        val t = bounds.top + offsetTop + innerPadding
        val r = bounds.right + offsetRight - innerPadding
        val b = bounds.bottom + offsetBottom - innerPadding

        canvas.drawRect(l, t, r, b, paint)
    }

    override fun setAlpha(alpha: Int) {
        drawableAlpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun inflate(
        r: Resources,
        parser: XmlPullParser,
        attrs: AttributeSet
    ) {
        super.inflate(r, parser, attrs)
        val array = r.obtainAttributes(attrs, R.styleable.BlurBorderDrawable)
        parseTypedArray(array)
        // The array is recycled only once parseTypedArray has read every attribute.
        array.recycle()
    }

    override fun inflate(
        r: Resources,
        parser: XmlPullParser,
        attrs: AttributeSet,
        theme: Resources.Theme?
    ) {
        super.inflate(r, parser, attrs, theme)
        val array = r.obtainAttributes(attrs, R.styleable.BlurBorderDrawable)
        parseTypedArray(array)
        array.recycle()
    }

    /**
     * A missing border colour falls back to white and every other attribute falls back to 0.
     * blurRadius is read as a plain float, while the rest go through getDimension, which converts
     * units to pixels.
     */
    private fun parseTypedArray(typedArray: TypedArray) {
        borderColor = typedArray.getColor(
            R.styleable.BlurBorderDrawable_borderColor, Color.WHITE
        )
        blurRadius = typedArray.getFloat(
            R.styleable.BlurBorderDrawable_blurRadius, 0f
        )
        cornerRadius = typedArray.getDimension(
            R.styleable.BlurBorderDrawable_cornerRadius, 0f
        )
        borderWidth = typedArray.getDimension(
            R.styleable.BlurBorderDrawable_borderWidth, 0f
        )
        dashGap = typedArray.getDimension(
            R.styleable.BlurBorderDrawable_dashGapPath, 0f
        )
        dashWidth = typedArray.getDimension(
            R.styleable.BlurBorderDrawable_dashWidthPath, 0f
        )
        offsetLeft = typedArray.getDimension(
            R.styleable.BlurBorderDrawable_offsetLeft, 0f
        )
        offsetTop = typedArray.getDimension(
            R.styleable.BlurBorderDrawable_offsetTop, 0f
        )
        offsetRight = typedArray.getDimension(
            R.styleable.BlurBorderDrawable_offsetRight, 0f
        )
        offsetBottom = typedArray.getDimension(
            R.styleable.BlurBorderDrawable_offsetBottom, 0f
        )
        innerPadding = typedArray.getDimension(
            R.styleable.BlurBorderDrawable_innerPadding, 0f
        )
    }

}
