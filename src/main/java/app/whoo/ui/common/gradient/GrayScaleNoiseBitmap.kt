/*
 * Builds a gray noise texture: it fills the bitmap with one fixed opaque gray, then paints
 * randomly chosen pixels with lighter gray shades.
 */
package app.whoo.ui.common.gradient

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import kotlin.random.Random

internal object GrayScaleNoiseBitmap {

    private const val NOISE_RATIO = 0.5

    fun generate(width: Int, height: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.parseColor("#FFAAAAAA"))

        val pixelCount = width * height
        // For 60 by 80 this is 2400 draws, truncated toward zero; coordinates are drawn with
        // replacement, so some pixels are hit more than once.
        val pixcelCountToDraw = (pixelCount * NOISE_RATIO).toInt()

        repeat(pixcelCountToDraw) {
            val x = Random.nextInt(0, width)
            val y = Random.nextInt(0, height)
            // The upper bound of nextInt is exclusive, so each channel falls in 0xCC..0xFE.
            val color = Random.nextInt(0xCC, 0xFF)
            bitmap.setPixel(x, y, Color.argb(255, color, color, color))
        }
        return bitmap
    }
}
