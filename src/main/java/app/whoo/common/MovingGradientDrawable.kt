/*
 * Builds an animated, rounded background for a view from four stacked layers: a static gradient, a
 * looping back gradient animation, a front animation that cross-fades between diagonal gradients
 * and a transparent frame, and a tiled grayscale noise overlay at partial alpha. setBackground is
 * the only public entry point. Each call builds new drawables and starts both animations, while
 * the noise bitmap is generated once and shared by every call.
 */
package app.whoo.common

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Color
import android.graphics.Shader
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.TypedValue
import android.view.View
import app.whoo.ui.common.gradient.GrayScaleNoiseBitmap

object MovingGradientDrawable {

    private val gradientPurpleColor = Color.parseColor("#E381FF")
    private val gradientLightPurpleColor = Color.parseColor("#78D6FF")
    private val gradientGreenColor = Color.parseColor("#42FFC5")
    private val gradientLightGreenColor = Color.parseColor("#85D4FF")
    /**
     * Generated once, when this object is first used, and shared by every background built
     * afterwards; the shader tiles it.
     */
    private val noiseCache: Bitmap = GrayScaleNoiseBitmap.generate(60,80)
    /**
     * 8dp converted with the system display metrics; for example density 2.75 gives 22px.
     */
    private val CORNER_RADIUS = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        8f,
        Resources.getSystem().displayMetrics
    )

    private fun frontDrawable(): AnimationDrawable {
        // d2 and d3 share the same colors, as do d4 and d5, so each pair shows as a single
        // 2-second hold.
        val d1 = GradientDrawable( GradientDrawable.Orientation.BL_TR, intArrayOf(gradientPurpleColor, gradientGreenColor)  )
        val d2 = GradientDrawable( GradientDrawable.Orientation.BL_TR, intArrayOf(gradientGreenColor, gradientPurpleColor) )
        val d3 = GradientDrawable( GradientDrawable.Orientation.BL_TR, intArrayOf(gradientGreenColor, gradientPurpleColor) )
        val d4 = GradientDrawable( GradientDrawable.Orientation.BL_TR, intArrayOf(gradientGreenColor, gradientLightGreenColor) )
        val d5 = GradientDrawable( GradientDrawable.Orientation.BL_TR, intArrayOf(gradientGreenColor, gradientLightGreenColor) )
        val d6 = GradientDrawable( GradientDrawable.Orientation.BL_TR, intArrayOf(gradientPurpleColor, gradientGreenColor) )
        val d7 = ColorDrawable(Color.TRANSPARENT)

        d1.cornerRadius = CORNER_RADIUS
        d2.cornerRadius = CORNER_RADIUS
        d3.cornerRadius = CORNER_RADIUS
        d4.cornerRadius = CORNER_RADIUS
        d5.cornerRadius = CORNER_RADIUS
        d6.cornerRadius = CORNER_RADIUS

        val animationDrawable = AnimationDrawable()
        // Loops forever, and the 500ms enter and exit fades make neighboring frames cross-fade.
        animationDrawable.isOneShot = false
        animationDrawable.setEnterFadeDuration(500)
        animationDrawable.setExitFadeDuration(500)
        // One loop lasts 3000 + 6×1000 + 1000 = 10000ms. Because the last and first frames are
        // both transparent, each loop boundary shows about 4 seconds of the layers below.
        animationDrawable.addFrame(d7, 3000)
        animationDrawable.addFrame(d1, 1000)
        animationDrawable.addFrame(d2, 1000)
        animationDrawable.addFrame(d3, 1000)
        animationDrawable.addFrame(d4, 1000)
        animationDrawable.addFrame(d5, 1000)
        animationDrawable.addFrame(d6, 1000)
        animationDrawable.addFrame(d7, 1000)
        return animationDrawable
    }

    private fun backDrawable(): AnimationDrawable {
        // The back layer cycles four top-to-bottom gradients, 4 seconds per loop, with a
        // near-instant fade in and a 1-second fade out.
        val d1 = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(gradientPurpleColor, gradientGreenColor))
        val d2 = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(gradientLightPurpleColor, gradientPurpleColor))
        val d3 = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(gradientLightPurpleColor, gradientPurpleColor))
        val d4 = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(gradientPurpleColor, gradientGreenColor))

        d1.cornerRadius = CORNER_RADIUS
        d2.cornerRadius = CORNER_RADIUS
        d3.cornerRadius = CORNER_RADIUS
        d4.cornerRadius = CORNER_RADIUS

        val animationDrawable = AnimationDrawable()
        animationDrawable.isOneShot = false
        animationDrawable.setEnterFadeDuration(10)
        animationDrawable.setExitFadeDuration(1000)
        animationDrawable.addFrame(d1, 1000)
        animationDrawable.addFrame(d2, 1000)
        animationDrawable.addFrame(d3, 1000)
        animationDrawable.addFrame(d4, 1000)
        return animationDrawable
    }

    fun setBackground(view: View) {
        val backDrawable = backDrawable()
        val frontDrawable = frontDrawable()
        val noiseDrawable = getRoundedNoiseDrawable()
        // Alpha 80 of 255, about 31% opacity, so the noise only textures the gradients underneath.
        noiseDrawable.alpha = 80
        val firstBackgroundDrawable = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(gradientPurpleColor, gradientGreenColor)
        ).also { it.cornerRadius = CORNER_RADIUS }
        // LayerDrawable draws in array order, so the static gradient sits at the bottom and the
        // noise on top. The static gradient shows whenever the animations above it are
        // transparent.
        val background = LayerDrawable( arrayOf(firstBackgroundDrawable, backDrawable, frontDrawable, noiseDrawable) )
        view.background = background
        // The animations run only once started, and each call starts its own new pair.
        backDrawable.start()
        frontDrawable.start()
    }

    private fun getRoundedNoiseDrawable(): Drawable {
        val shader = BitmapShader(noiseCache, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
        return ShapeDrawable().apply {
            // Eight radii, one x/y pair per corner, with no inset, so the noise is clipped to the
            // same rounded corners as the gradients.
            shape = RoundRectShape(FloatArray(8) { CORNER_RADIUS }, null, null)
            paint.shader = shader
        }
    }
}
