/*
 * Draws a horizontal linear gradient, with color stops supplied by subclasses, and blends a tiled
 * gray noise texture over it. The noise bitmap is built once in the companion object and shared by
 * every instance. Each draw call rebuilds the gradient drawable and a full-size bitmap of tiled
 * noise, then composites both inside an offscreen layer. Bounds come from onBoundsChange, so
 * nothing is drawn until bounds with positive width and height are set. Alpha and color filter
 * given to this drawable go to the layer paint.
 */
package app.whoo.ui.common.gradient

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.PaintDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape

internal abstract class NoisedGradientDrawable : Drawable() {
    companion object {
        /**
         * Created when the companion is first initialized; the 60 by 80 pattern is repeated by
         * tiling rather than scaled to the bounds.
         */
        private val noiseCache = GrayScaleNoiseBitmap.generate(60, 80)
    }

    /**
     * Used only for saveLayer, so its alpha and color filter act on the combined gradient and
     * noise when the layer is restored.
     */
    private var paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }

    private var bounds: Rect = Rect()

    override fun draw(canvas: Canvas) {
        val width = bounds.width()
        val height = bounds.height()
        // Besides skipping empty bounds, this also guards Bitmap.createBitmap below, which throws
        // for a zero or negative size.
        if (width <= 0 || height <= 0) return

        val items = gradientItems
        val gradientDrawable = gradientDrawable(
            items
                .map { it.color }
                .toIntArray(),
            items
                .map { it.offset }
                .toFloatArray(),
        ).apply {
            setBounds(0, 0, width, height)
        }

        // Drawing into an offscreen layer makes the overlay blend mix the noise only with the
        // gradient, not with whatever lies beneath the drawable.
        val saveCount = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), paint)
        gradientDrawable.draw(canvas)

        // Tile the cached noise bitmap over the whole bounds
        val noiseDrawable = BitmapDrawable(null, noiseCache).apply {
            setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
            setBounds(0, 0, width, height)
        }

        // A fresh bitmap the size of the bounds is allocated on every draw, and the tiled noise is
        // rendered into it.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        noiseDrawable.draw(Canvas(bitmap))

        val noisePaint = Paint().apply {
            // OVERLAY lightens or darkens the gradient depending on each noise pixel, and alpha
            // 128 roughly halves that effect.
            xfermode = PorterDuffXfermode(PorterDuff.Mode.OVERLAY)
            alpha = 128
        }
        // Blend the noise over the gradient
        canvas.drawBitmap(bitmap, 0f, 0f, noisePaint)
        canvas.restoreToCount(saveCount)
    }

    private fun gradientDrawable(colors: IntArray, stops: FloatArray) =
        PaintDrawable()
            .apply {
                shape = RectShape()
                shaderFactory = object : ShapeDrawable.ShaderFactory() {
                    // The shader runs from the left edge to the right edge at mid-height, so color
                    // changes only horizontally.
                    override fun resize(width: Int, height: Int): Shader =
                        LinearGradient(
                            0f,
                            height / 2.toFloat(),
                            width.toFloat(),
                            height / 2.toFloat(),
                            colors,
                            stops,
                            Shader.TileMode.REPEAT,
                        )
                }
            }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        // Keeps the passed Rect so that draw can read its width and height.
        this.bounds = bounds
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    /**
     * A color and its position along the gradient width, from 0 at the left edge to 1 at the
     * right.
     */
    protected data class GradientItem(val color: Int, val offset: Float)

    /**
     * Read on every draw, and its colors and offsets become parallel arrays for LinearGradient.
     */
    protected abstract val gradientItems: List<GradientItem>
}
