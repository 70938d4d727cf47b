/*
 * Shows a full-screen, transparent dialog that plays one Lottie "what's up" clip and then
 * dismisses itself. The companion show passes an optional profile icon URL in the arguments, and
 * onViewCreated uses it to choose a path. With no URL, only the clip plays. With a URL, a card
 * holding the icon springs in, the clip plays, and then the card shrinks away. Both paths end in
 * the same callback, which dismisses the dialog.
 */
package app.whoo.ui.stamp

import android.animation.Animator
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.Animation.RELATIVE_TO_SELF
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.core.os.bundleOf
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import androidx.fragment.app.FragmentManager
import app.whoo.R
import app.whoo.extensions.toMMdd
import app.whoo.repository.FragmentPageRepository
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import javax.inject.Inject
import android.animation.AnimatorListenerAdapter
import app.whoo.common.gatekeeper.GatekeeperDialogFragment

@AndroidEntryPoint(GatekeeperDialogFragment::class)
class WhatsUpViewDialogFragment : Hilt_WhatsUpViewDialogFragment() {

    companion object {
        private const val KEY_URL = "KEY_URL"
        /**
         * A null or empty profileIconUrl selects the stamp-only path in onViewCreated, and any
         * other value selects the message path with that image.
         */
        fun show(fragmentManager: FragmentManager, profileIconUrl: String? = null) {
            WhatsUpViewDialogFragment().apply {
                arguments = bundleOf(KEY_URL to profileIconUrl)
            }.show(fragmentManager, "WhatsUpViewDialogFragment")
        }
    }

    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository

    /**
     * Picked at random from nine colour and length variants, once per fragment instance when it is
     * constructed, so a recreated fragment picks again.
     */
    private val json = listOf(
        R.raw.whats_up_blue_long,
        R.raw.whats_up_blue_medium,
        R.raw.whats_up_blue_short,
        R.raw.whats_up_long,
        R.raw.whats_up_medium,
        R.raw.whats_up_short,
        R.raw.whats_up_yellow_long,
        R.raw.whats_up_yellow_medium,
        R.raw.whats_up_yellow_short,
    ).random()

    private val halloweenJson: Int = R.raw.whats_up_halloween_candy

    // MMdd of today, Halloween season runs from October 24 to October 31
    private val isHalloween: Boolean = Date().toMMdd().toInt() in 1024..1031

    /**
     * Read only by the stamp path, because fromMessage plays json directly, so the Halloween clip
     * never appears on the message path.
     */
    private val animationJson: Int get() = if (isHalloween) halloweenJson else json


    override fun setCurrentClassName() {
        fragmentPageRepository.setCurrentPage(
            pageName = this.javaClass.simpleName,
            detail = null,
        )
    }

    /**
     * Calls setCurrentPage with no arguments, so the values come from that method's defaults.
     */
    override fun setPreClassName() {
        fragmentPageRepository.setCurrentPage()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_whats_up, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireActivity()).apply {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setLayout(MATCH_PARENT, MATCH_PARENT)
            window?.setDimAmount(0.1F)
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            // Taps outside do not dismiss the dialog, but isCancelable = true still lets the back
            // key cancel it.
            setCanceledOnTouchOutside(false)
        }.also {
            isCancelable = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! calls throw a NullPointerException at once if dialog_whats_up lacks any of these
        // ids.
        val card = view.findViewById<CardView>(R.id.card)!!
        val userIcon = view.findViewById<ImageView>(R.id.user_icon)!!
        val lottie = view.findViewById<LottieAnimationView>(R.id.lottie)!!
        val url = arguments?.getString(KEY_URL)
        if (url.isNullOrEmpty()) {
            // dismissAllowingStateLoss lets the end callback dismiss the dialog even if it arrives
            // after the host has saved its state, where a plain dismiss would throw.
            fromStamp(lottie) { dismissAllowingStateLoss() }
        } else {
            fromMessage(lottie, card, userIcon, url) { dismissAllowingStateLoss() }
        }
    }

    /**
     * The listener is attached before playAnimation, so the clip's end reliably triggers
     * onComplete.
     */
    private fun fromStamp(lottie: LottieAnimationView, onComplete: () -> Unit) {
        lottie.setAnimation(animationJson)
        lottie.addAnimatorListener(
            object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    onComplete()
                }
            }
        )
        lottie.playAnimation()
    }

    private fun fromMessage(
        lottie: LottieAnimationView,
        card: CardView,
        icon: ImageView,
        url: String,
        onComplete: () -> Unit
    ) {
        card.visibility = View.VISIBLE
        // Glide loads the icon asynchronously, so the image may appear after the bounce has begun.
        Glide.with(icon).load(url).into(icon)

        // Both springs settle at scale 1F. A damping ratio of 0.2 lets the card overshoot and
        // wobble, and low stiffness slows the motion.
        val scaleXAnimation = SpringAnimation(card, DynamicAnimation.SCALE_X)
            .apply {
                spring = SpringForce(1F).apply {
                    dampingRatio = 0.2f
                    stiffness = SpringForce.STIFFNESS_LOW
                }
            }

        val scaleYAnimation = SpringAnimation(card, DynamicAnimation.SCALE_Y)
            .apply {
                spring = SpringForce(1F).apply {
                    dampingRatio = 0.2f
                    stiffness = SpringForce.STIFFNESS_LOW
                }
            }

        // These assignments must come before start(), because a SpringAnimation begins from the
        // property's current value, so the card grows from 60% and bounces around 100%.
        card.scaleX = 0.6F
        card.scaleY = 0.6F

        scaleXAnimation.start()
        scaleYAnimation.start()

        lottie.setAnimation(json)
        lottie.addAnimatorListener(
            object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    ScaleAnimation(
                        1F, 0F, 1F, 0F, RELATIVE_TO_SELF, 0.5f, RELATIVE_TO_SELF, 0.5f
                    ).apply {
                        duration = 200L
                        repeatCount = 0
                        // fillAfter holds the card at scale 0 after the 200 ms shrink, so it does
                        // not snap back to full size before the dismissal.
                        fillAfter = true
                        setAnimationListener(
                            object : Animation.AnimationListener {
                                override fun onAnimationStart(animation: Animation) = Unit
                                override fun onAnimationRepeat(animation: Animation) = Unit
                                override fun onAnimationEnd(animation: Animation) {
                                    onComplete()
                                }
                            }
                        )
                    }.also { scale ->
                        card.startAnimation(scale)
                    }
                }
            }
        )
        lottie.playAnimation()
    }
}
