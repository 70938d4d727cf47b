/*
 * Builds the bitmaps for map markers. A profile marker puts a Glide-loaded avatar, clipped to a
 * super-ellipse, over a scaled background drawable. A stateful marker stacks an optional "online"
 * bubble, that profile bitmap, a battery info strip and an optional staying-time or speed badge.
 * Glide loads run synchronously through submit().get(), so the public suspend functions switch to
 * Default or IO, and the private non-suspending helpers run only inside those contexts. The output
 * of createProfileBitmap is meant to be passed into createStatefulBitmap, and all sizes and
 * offsets are fixed pixel values.
 */
package app.whoo.ui.maps

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Typeface

import app.whoo.R
import app.whoo.extensions.superEllipses

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WhooMarkerBitmapFactory(private val context: Context) {
    /**
     * Composes a 465x500 canvas. The background is scaled to 414x504, so its bottom 4 px are cut
     * off. The 360x360 avatar drawn at (27,27) covers pixels 27 to 387 on both axes.
     */
    suspend fun createProfileBitmap(url: String, type: WhooMarker.Type): Bitmap = withContext(Dispatchers.Default) {
        val markerBackground = getMarkerBitmap(type)
        val profileImage = getProfileBitmap(url)

        val bitmap = Bitmap.createBitmap(
            465,
            500,
            markerBackground.config
        )

        Canvas(bitmap).apply {
            drawBitmap(markerBackground, 0.toFloat(), 0.toFloat(), null)
            drawBitmap(profileImage, 27.toFloat(), 27.toFloat(), null)
        }

        return@withContext bitmap
    }

    suspend fun createStatefulBitmap(profileBitmap: Bitmap, state: WhooMarker.MarkerState): Bitmap = withContext(Dispatchers.Default) {
        val infoBitmap = getInfoBitmap(state)
        // A badge is drawn at x=0, so whenever a staying time or speed will be shown, every other
        // layer is shifted 50 px right to leave room for it.
        val offsetX = if (state.stayingMinutes == 0 && state.speed == 0.0) {
            0
        } else {
            50
        }
        // Going online adds 200 px on top for the bubble. For example, with stayingMinutes=90 and
        // online, the canvas is 515x840: bubble at x=76, profile at (50,200), info strip at
        // (80,710) and badge at (0,400).
        val bitmap = Bitmap.createBitmap(
            465 + offsetX,
            if (state.isOnline) {
                840
            } else {
                640
            },
            profileBitmap.config
        )

        // The info strip is 384x96 after scaling. Offline it spans y 510 to 606 inside 640 px, and
        // online it spans 710 to 806 inside 840 px.
        val canvas = Canvas(bitmap)

        if (state.isOnline) {
            canvas.apply {
                val onlineBubble = getOnlineBubbleBitmap()
                drawBitmap(onlineBubble, (26 + offsetX).toFloat(), 0.toFloat(), null)
                drawBitmap(profileBitmap, offsetX.toFloat(), 200.toFloat(), null)
                drawBitmap(infoBitmap, (30 + offsetX).toFloat(), 710.toFloat(), null)
            }
        } else {
            canvas.apply {
                drawBitmap(profileBitmap, offsetX.toFloat(), 0.toFloat(), null)
                drawBitmap(infoBitmap, (20 + offsetX).toFloat(), 510.toFloat(), null)
                infoBitmap.recycle()
            }
        }

        // A staying time takes precedence over speed, so at most one badge is drawn. Either badge
        // sits 200 px below the profile's top edge, and it is recycled once its pixels are on the
        // canvas.
        if (state.stayingMinutes != 0) {
            val stayingTimeBitmap = stayingTimeBitmap(state.stayingMinutes)
            canvas.apply {
                drawBitmap(stayingTimeBitmap, 0.toFloat(), if (state.isOnline) 400.toFloat() else 200.toFloat(), null)
            }
            stayingTimeBitmap.recycle()
        } else if (state.speed != 0.0) {
            val speedBitmap = speedBitmap(state.speed)
            canvas.apply {
                drawBitmap(speedBitmap, 0.toFloat(), if (state.isOnline) 400.toFloat() else 200.toFloat(), null)
            }
            speedBitmap.recycle()
        }

        return@withContext bitmap
    }

    /**
     * Blocks on IO until the ripple drawable for the type is decoded at 1000x1000.
     */
    suspend fun getOverlayBitmap(type: WhooMarker.Type): Bitmap = withContext(Dispatchers.IO) {
        Glide
            .with(context)
            .asBitmap()
            .load(type.ripple)
            .submit(1000, 1000)
            .get()
    }

    /**
     * Decodes the marker drawable at its own size, then resamples it with filtering to the fixed
     * 414x504 used by createProfileBitmap.
     */
    private fun getMarkerBitmap(type: WhooMarker.Type): Bitmap {
        val rawBitmap = BitmapFactory.decodeResource(context.resources, type.marker)
        return Bitmap.createScaledBitmap(rawBitmap, 414, 504, true)
    }

    /**
     * If loading the URL throws anything, the bundled default marker image is used instead, so
     * callers get an avatar unless that fallback also fails.
     */
    private suspend fun getProfileBitmap(url: String): Bitmap = withContext(Dispatchers.IO) {
        val bitmap = try {
            Glide
                .with(context)
                .asBitmap()
                .load(url)
                .centerCrop()
                .submit(360, 360)
                .get()
        } catch (exception: Exception) {
            Glide
                .with(context)
                .asBitmap()
                .load(R.drawable.marker_default)
                .centerCrop()
                .submit(360, 360)
                .get()
        }

        // The cropped image is redrawn onto a fresh 360x360 bitmap through a clip path, so only
        // pixels inside the super-ellipse shape are painted.
        return@withContext Bitmap.createBitmap(
            360,
            360,
            bitmap.config
        ).also { output ->
            Canvas(output).apply {
                clipPath(superEllipses(360.0f, 360.0f))
                drawBitmap(bitmap, 0.toFloat(), 0.toFloat(), null)
            }
        }
    }

    /**
     * Builds the battery strip from a rounded 450x120 background on a 480x120 canvas, a 180x90
     * battery icon at (24,15) and the percentage text at baseline 90.
     */
    private suspend fun getInfoBitmap(state: WhooMarker.MarkerState): Bitmap = withContext(Dispatchers.IO) {
        val backBitmap = Glide
            .with(context)
            .asBitmap()
            .load(R.drawable.marker_state_bottom)
            .apply(RequestOptions().transform(RoundedCorners(60)))
            .submit(450, 120)
            .get()

        val batteryBitmap = Glide
            .with(context)
            .asBitmap()
            .load(batteryResource(state.batteryLevel, state.isBatteryCharging))
            .submit(180, 90)
            .get()

        val statusBitmap = Bitmap.createBitmap(
            480,
            120,
            backBitmap.config
        )

        Canvas(statusBitmap).apply {
            drawBitmap(backBitmap, Matrix(), null)

            drawBitmap(batteryBitmap, 24F, 15F, null)

            val percentagePaint = Paint()
            percentagePaint.textSize = 84.0F
            // batteryLevel is a fraction, and toInt truncates it, so 0.42 gives "42%" and 0.999
            // gives "99%".
            drawText("${(state.batteryLevel * 100).toInt()}%", 228F, 90F, percentagePaint)
        }

        // Shrinks the strip to 80%, giving 384x96, which fits the 510 and 710 y offsets used by
        // createStatefulBitmap.
        return@withContext Bitmap.createScaledBitmap(statusBitmap, (statusBitmap.width * 0.8).toInt(), (statusBitmap.height * 0.8).toInt() , true)
    }

    private fun getOnlineBubbleBitmap(): Bitmap {
        val backBitmap = Bitmap.createScaledBitmap(
            BitmapFactory.decodeResource(context.resources, R.mipmap.online_bubble),
            360,
            120,
            true
        )

        return Bitmap.createBitmap(
            360,
            120,
            backBitmap.config
        ).also {
            Canvas(it).apply {
                drawBitmap(backBitmap, Matrix(), null)

                val textPaint = Paint()
                textPaint.color = context.getColor(R.color.white)
                textPaint.textSize = 60.0F
                textPaint.typeface = Typeface.DEFAULT_BOLD
                textPaint.textAlign = Paint.Align.CENTER

                // The ascent is negative, so subtracting half of (descent + ascent) moves the
                // baseline down far enough to center the text's glyph box vertically.
                drawText(context.getString(R.string.map_online), width / 2f, height / 2f - (textPaint.descent() + textPaint.ascent()) / 2f, textPaint)
            }
        }
    }

    /**
     * Blocks on a Glide load, so it must be called from a background dispatcher, as it is inside
     * createStatefulBitmap.
     */
    private fun stayingTimeBitmap(minutes: Int): Bitmap {
        val backBitmap = Glide
            .with(context)
            .asBitmap()
            .load(R.drawable.marker_staying_minutes_background)
            .submit(240, 240)
            .get()

        return Bitmap.createBitmap(
            240,
            240,
            backBitmap.config
        ).also {
            Canvas(it).apply {
                drawBitmap(backBitmap, Matrix(), null)

                val textPaint = Paint()
                textPaint.color = context.getColor(R.color.white)
                textPaint.textSize = 60.0F
                textPaint.typeface = Typeface.DEFAULT_BOLD
                textPaint.textAlign = Paint.Align.CENTER

                // The formatted string must contain a newline, because index 1 is read. The first
                // baseline is raised by the descent and the second is lowered by the ascent, so
                // the two lines sit just above and just below the center.
                getStringOfStayingTime(minutes).split("\n").apply {
                    // Draw the first line
                    drawText(this[0], width / 2f, height / 2f - textPaint.descent(), textPaint)
                    // Draw the second line
                    drawText(this[1], width / 2f, height / 2f - textPaint.ascent(), textPaint)
                }
            }
        }
    }

    private fun speedBitmap(speed: Double): Bitmap {
        val backBitmap = Glide
            .with(context)
            .asBitmap()
            .load(R.drawable.marker_speed_background)
            .submit(240, 240)
            .get()

        return Bitmap.createBitmap(
            240,
            240,
            backBitmap.config
        ).also {
            Canvas(it).apply {
                drawBitmap(backBitmap, Matrix(), null)

                val textPaint = Paint()
                textPaint.color = context.getColor(R.color.dark_blue)
                textPaint.textSize = 75.0F
                textPaint.typeface = Typeface.DEFAULT_BOLD
                textPaint.textAlign = Paint.Align.CENTER

                // Draw the first line
                drawText(String.format("%,.1f", speed), width / 2f, height / 2f - textPaint.descent(), textPaint)

                // Draw the second line
                textPaint.textSize = 60.0F
                // The unit label is drawn smaller than the number, centered on the same vertical
                // line.
                drawText("km/h", width / 2f, height / 2f - textPaint.ascent(), textPaint)
            }
        }
    }

    /**
     * For example, 45 formats as minutes(45), 135 as hours(2, 15) and 1500 as dates(1, 1), because
     * 1500 / 1440 = 1 and the remainder 60 / 60 = 1.
     */
    private fun getStringOfStayingTime(minutes: Int): String {
        return when {
            minutes < 60 -> context.getString(R.string.map_staying_time__minutes, minutes)
            minutes < (24 * 60) -> context.getString(R.string.map_staying_time__hours, minutes / 60, minutes % 60)
            else -> context.getString(R.string.map_staying_time__dates, minutes / (24 * 60), minutes % (24 * 60) / 60)
        }
    }

    /**
     * A null level selects the unknown icon. Otherwise the fraction is turned into a whole
     * percent, truncated, before a range is picked.
     */
    private fun batteryResource(batteryLevel: Double?, isBatteryCharging: Boolean = false): Int {
        return if (batteryLevel != null) {
            if (isBatteryCharging) {
                batteryChargingResource((batteryLevel * 100).toInt())
            } else {
                batteryResource((batteryLevel * 100).toInt())
            }
        } else {
            R.drawable.battery_unknown
        }
    }

    /**
     * Any value above 90, or below 0, falls through to the full charging icon.
     */
    private fun batteryChargingResource(batteryValue: Int): Int {
        return when {
            batteryValue in 0..20 -> R.drawable.battery_charging_20
            batteryValue in 21..30 -> R.drawable.battery_charging_30
            batteryValue in 31..50 -> R.drawable.battery_charging_50
            batteryValue in 51..60 -> R.drawable.battery_charging_60
            batteryValue in 61..80 -> R.drawable.battery_charging_80
            batteryValue in 81..90 -> R.drawable.battery_charging_90
            else -> R.drawable.battery_charging_full
        }
    }

    /**
     * Levels from 0 to 10 show the alert icon. Levels above 90, and negative ones, fall through to
     * the full icon.
     */
    private fun batteryResource(batteryValue: Int): Int {
        return when {
            batteryValue in 0..10 -> R.drawable.battery_alert
            batteryValue in 11..20 -> R.drawable.battery_20
            batteryValue in 21..30 -> R.drawable.battery_30
            batteryValue in 31..50 -> R.drawable.battery_50
            batteryValue in 51..60 -> R.drawable.battery_60
            batteryValue in 61..80 -> R.drawable.battery_80
            batteryValue in 81..90 -> R.drawable.battery_90
            else -> R.drawable.battery_full
        }
    }
}
