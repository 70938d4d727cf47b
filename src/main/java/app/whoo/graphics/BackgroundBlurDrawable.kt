/*
 * Draws a filled rectangle with rounded corners, an optional blurred edge and inner padding, all
 * configured from XML attributes. Either inflate overload copies the attributes into fields
 * through parseTypedArray. On every call, draw rebuilds the paint's mask filter, colour, alpha and
 * corner effect from those fields. setAlpha only stores a factor that draw folds into the colour's
 * own alpha.
 */
package app.whoo.graphics

import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import app.whoo.R

import org.xmlpull.v1.XmlPullParser

class BackgroundBlurDrawable : Drawable() {

    private val paint = Paint()

    /**
     * Before inflation the colour is transparent, so draw paints nothing visible; after inflation,
     * a missing colour attribute becomes white.
     */
    private var colorInt = Color.TRANSPARENT
    private var cornerRadius = 0f
    private var innerPadding = 0f
    private var blurRadius = 0f
    private var drawableAlpha = 255

    override fun draw(canvas: Canvas) {
        if (blurRadius > 0) {
            paint.maskFilter = BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL)
        }

        paint.color = colorInt
        // This has to follow the colour assignment, because setting the colour also replaces the
        // paint's alpha. Integer maths scales the colour's alpha, for example 128 * 128 / 255 =
        // 64.
        paint.alpha = Color.alpha(colorInt) * drawableAlpha / 255
        paint.pathEffect = CornerPathEffect(cornerRadius)

        // Measured from the bounds, and padding pulls both sides inward. For example, bounds 0
        // to 100 with padding 8 span 8 to 92.
        val l = bounds.left + innerPadding
        val t = bounds.top + innerPadding
        val r = bounds.right - innerPadding
        val b = bounds.bottom - innerPadding

        canvas.drawRect(l, t, r, b, paint)
    }

    override fun setAlpha(alpha: Int) {
        drawableAlpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    /**
     * Always reported as translucent, whatever colour or alpha is configured.
     */
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun inflate(
        r: Resources,
        parser: XmlPullParser,
        attrs: AttributeSet
    ) {
        super.inflate(r, parser, attrs)
        val array = r.obtainAttributes(attrs, R.styleable.BackgroundBlurDrawable)
        parseTypedArray(array)
        // The array is recycled only after parseTypedArray has copied every value out of it.
        array.recycle()
    }

    override fun inflate(
        r: Resources,
        parser: XmlPullParser,
        attrs: AttributeSet,
        theme: Resources.Theme?
    ) {
        super.inflate(r, parser, attrs, theme)
        val array = r.obtainAttributes(attrs, R.styleable.BackgroundBlurDrawable)
        parseTypedArray(array)
        array.recycle()
    }

    private fun parseTypedArray(typedArray: TypedArray) {
        colorInt = typedArray.getColor(
            R.styleable.BackgroundBlurDrawable_android_color, Color.WHITE
        )
        blurRadius = typedArray.getFloat(
            R.styleable.BackgroundBlurDrawable_blurRadius, 0f
        )
        cornerRadius = typedArray.getDimension(
            R.styleable.BackgroundBlurDrawable_cornerRadius, 0f
        )
        innerPadding = typedArray.getDimension(
            R.styleable.BackgroundBlurDrawable_innerPadding, 0f
        )
    }

}
