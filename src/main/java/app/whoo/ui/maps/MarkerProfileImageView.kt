/*
 * Shows a map-marker profile image clipped to a super-ellipse, with a matching outline for shadows
 * and a tinted background drawable set up at construction. Every constructor runs init. Drawing
 * applies the clip and the outline. Touches play haptic feedback while the view is clickable.
 */
package app.whoo.ui.maps

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Outline
import android.os.Build
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import app.whoo.R
import app.whoo.extensions.superEllipses

class MarkerProfileImageView : AppCompatImageView {

	constructor(context: Context) : super(context) {
		init(context, null, 0)
	}

	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
		init(context, attrs, 0)
	}

	constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
		context,
		attrs,
		defStyleAttr
	) {
		init(context, attrs, defStyleAttr)
	}

	/**
	 * Built on first use and then reused. It reads the view's current width and height each time
	 * the outline is asked for, so the shape follows size changes.
	 */
	private val markerOutlineProvider by lazy {
		object : ViewOutlineProvider() {
			override fun getOutline(view: View?, outline: Outline?) {
				// Super-ellipse paths are only supported as outlines from API 30
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
					outline?.setPath(superEllipses(width.toFloat(), height.toFloat()))
				} else {
					// Below API 30 the corner radius is a third of the width, so a 90 px wide view
					// gets 30 px corners.
					outline?.setRoundRect(0, 0, width, height, width / 3f)
				}
			}
		}
	}

	private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
		// The background drawable is always the same, and only its tint comes from the layout.
		super.setBackground(
			ResourcesCompat.getDrawable(
				resources,
				R.drawable.background_marker_profile,
				null
			)
		)

		// Reads android:backgroundTint as a color resource id. White is used when attrs is null or
		// the attribute holds no resource reference.
		val backgroundTint = attrs?.getAttributeResourceValue(
			"http://schemas.android.com/apk/res/android",
			"backgroundTint",
			R.color.white
		) ?: R.color.white

		super.setBackgroundTintList(
			ColorStateList.valueOf(
				ResourcesCompat.getColor(
					resources,
					backgroundTint,
					null
				)
			)
		)
	}

	override fun onDraw(canvas: Canvas) {
		// Clipping before the base draw keeps the image inside the same super-ellipse shape that
		// the outline uses.
		canvas.clipPath(superEllipses(width.toFloat(), height.toFloat()))
		super.onDraw(canvas)
		outlineProvider = markerOutlineProvider
	}

	override fun onTouchEvent(event: MotionEvent?): Boolean {
		// A view that is not clickable still reports every touch as handled, but skips both the
		// haptics and the base handler.
		if (!isClickable) {
			return true
		}

		return if (event != null) {
			when (event.actionMasked) {
				MotionEvent.ACTION_DOWN -> {
					performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
				}

				MotionEvent.ACTION_UP -> {
					performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY_RELEASE)
				}
			}
			// Feedback plays before the base handling, so click detection still runs normally.
			super.onTouchEvent(event)
		} else {
			super.onTouchEvent(event)
		}
	}
}
