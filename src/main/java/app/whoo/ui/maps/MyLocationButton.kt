/*
 * Map button that animates its inner image view whenever isTracking changes: a quarter turn plus
 * two color fades between the primary color and white. Both fades run together and check
 * isTracking on each frame to choose which tint they drive. Clicks are forwarded to the image
 * view.
 */
package app.whoo.ui.maps

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.whoo.R
import app.whoo.databinding.CustomViewMyLocationButtonBinding

class MyLocationButton : FrameLayout {

    companion object {
        const val ANIMATION_DURATION = 200L
    }

    private lateinit var binding: CustomViewMyLocationButtonBinding

    /**
     * A repeated value returns early; a change restarts all three animations, which need binding
     * to be inflated already.
     */
    var isTracking = false
        set(value) {
            if (field == value) {
                return
            }
            field = value
            startAnimation()
        }

    /**
     * Turns the image from 0 to 90 degrees about its center; with no fill-after set, the image
     * snaps back when the turn ends.
     */
    private val imageAnimation = RotateAnimation(
        0f, 90f,
        RotateAnimation.RELATIVE_TO_SELF, 0.5f,
        RotateAnimation.RELATIVE_TO_SELF, 0.5f
    ).apply {
        duration = ANIMATION_DURATION
    }

    private val primaryToWhiteAnimation = ValueAnimator.ofObject(
        ArgbEvaluator(),
        context.getColor(R.color.colorPrimary),
        context.getColor(R.color.white)
    ).apply {
        duration = ANIMATION_DURATION
        // With tracking on, this fades the icon tint to white; with tracking off, it fades the
        // background tint from primary to white.
        addUpdateListener {
            if (isTracking) {
                val value = it.animatedValue as Int
                binding.ellipsesImageView.imageTintList = ColorStateList.valueOf(value)
            } else {
                val value = it.animatedValue as Int
                binding.ellipsesImageView.backgroundTintList = ColorStateList.valueOf(value)
            }
        }
    }

    private val whiteToPrimaryAnimation = ValueAnimator.ofObject(
        ArgbEvaluator(),
        context.getColor(R.color.white),
        context.getColor(R.color.colorPrimary)
    ).apply {
        duration = ANIMATION_DURATION
        // This mirrors the listener above, so tracking ends with a white icon on a primary
        // background and non-tracking ends with a primary icon on white.
        addUpdateListener {
            if (isTracking) {
                val value = it.animatedValue as Int
                binding.ellipsesImageView.backgroundTintList = ColorStateList.valueOf(value)
            } else {
                val value = it.animatedValue as Int
                binding.ellipsesImageView.imageTintList = ColorStateList.valueOf(value)
            }
        }
    }

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        // Binding is inflated before the attribute is read because a true initial value calls
        // startAnimation, which uses binding; the animators already exist because property
        // initializers run before this constructor body.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.custom_view_my_location_button,
            this,
            true
        )

        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.MyLocationButton, 0, 0
        ).apply {
            try {
                // first attribute of the MyLocationButton styleable: initial tracking state
                isTracking = getBoolean(R.styleable.MyLocationButton_isTracking, false)
            } finally {
                recycle()
            }
        }
    }

    private fun startAnimation() {
        binding.ellipsesImageView.startAnimation(imageAnimation)
        primaryToWhiteAnimation.start()
        whiteToPrimaryAnimation.start()
    }

    /**
     * Routes clicks to the inner image view instead of this frame layout.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        binding.ellipsesImageView.setOnClickListener(listener)
    }
}
