/*
 * Plays a full-screen, one-off bump celebration. A Lottie animation starts, and half a second into
 * it the back and bump images and up to six user icons (the current user plus up to five friends)
 * spring into view, then burst or slide away. Callers open it through show, which packs a Params
 * into the arguments bundle that onViewCreated later reads through the lazy param. Spring end
 * listeners chain into view animations. The dialog closes when the Lottie animation ends or after
 * six seconds, and onDismiss then clears the repository's bumping flag.
 */
package app.whoo.ui.bump

import android.animation.Animator
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.AnticipateOvershootInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.fragment.app.FragmentManager
import app.whoo.R
import app.whoo.api.response.User
import app.whoo.common.gatekeeper.GatekeeperDialogFragment
import app.whoo.extensions.postDelayed
import app.whoo.repository.BumpRepository
import app.whoo.repository.FragmentPageRepository
import com.airbnb.lottie.LottieAnimationView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.parcelize.Parcelize
import javax.inject.Inject

@AndroidEntryPoint(GatekeeperDialogFragment::class)
class BumpViewDialogFragment : Hilt_BumpViewDialogFragment() {

    @Inject
    lateinit var bumpRepository: BumpRepository
    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository

    /**
     * Resolved on first access, which here is onViewCreated. requireNotNull throws
     * IllegalArgumentException when the fragment was created without show and the key is absent.
     */
    private val param by lazy {
        requireNotNull(arguments?.getParcelable<Params>(KEY_PARAM))
    }

    /**
     * Raw resource id of the Lottie composition, handed to setAnimation in onViewCreated.
     */
    private val json = R.raw.bump

    companion object {
        private const val KEY_PARAM = "KEY_PARAM"

        fun show(
            fragmentManager: FragmentManager,
            param: Params
        ) {
            val bottomSheetsFragment = BumpViewDialogFragment()
            // Params is Parcelable, so keeping it in the arguments bundle lets the framework
            // restore it when it recreates the fragment.
            bottomSheetsFragment.arguments = bundleOf(
                KEY_PARAM to param
            )
            bottomSheetsFragment.show(fragmentManager, "BumpViewDialogFragment")
        }
    }

    override fun setCurrentClassName() {
        fragmentPageRepository.setCurrentPage(javaClass.simpleName, null)
    }

    override fun setPreClassName() {
        fragmentPageRepository.setCurrentPage()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_bump, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Builds a full-window translucent dialog with a transparent background, MATCH_PARENT
        // size, the full-screen flag and a light 0.1 dim over the activity behind it.
        return Dialog(requireActivity(), R.style.TranslucentDialog).apply {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setLayout(MATCH_PARENT, MATCH_PARENT)
            window?.setDimAmount(0.1f)
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            // Touching outside does not close the dialog, but setCancelable(true) below still lets
            // the back key cancel it, which also ends in onDismiss.
            setCanceledOnTouchOutside(false)
        }.also {
            setCancelable(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val me = param.me
        val friends = param.friends

        // User icons are only shown when there are fewer than six friends
        val hasFriends = friends.count() < 6

        // The !! on each lookup turns a missing id in dialog_bump into an immediate crash rather
        // than a null used later.
        val back = view.findViewById<ImageView>(R.id.back)!!
        val bump = view.findViewById<ImageView>(R.id.bump)!!

        // Example: with 3 friends, userMe and friend1 to friend3 get icons, while friend4 and
        // friend5 stay null because getOrNull(3) and getOrNull(4) return null. With 6 or more
        // friends every user view is null and only back and bump animate.
        val userMe = if (hasFriends) {
            view.findViewById<BumpUserView>(R.id.user_me)!!.apply {
                setUserIcon(me.profileImage)
                setBackground(R.drawable.background_marker_me)
            }
        } else {
            null
        }

        val friendEntity1 =  if (hasFriends) friends.getOrNull(0) else null
        val friend1 = if (hasFriends && friendEntity1 != null) {
            view.findViewById<BumpUserView>(R.id.friend1)!!.apply {
                setUserIcon(friendEntity1.profileImage)
            }
        } else {
            null
        }
        val friendEntity2 =  if (hasFriends) friends.getOrNull(1) else null
        val friend2 = if (hasFriends && friendEntity2 != null) {
            view.findViewById<BumpUserView>(R.id.friend2)!!.apply {
                setUserIcon(friendEntity2.profileImage)
            }
        } else {
            null
        }

        val friendEntity3 =  if (hasFriends) friends.getOrNull(2) else null
        val friend3 = if (hasFriends && friendEntity3 != null) {
            view.findViewById<BumpUserView>(R.id.friend3)!!.apply {
                setUserIcon(friendEntity3.profileImage)
            }
        } else {
            null
        }

        val friendEntity4 =  if (hasFriends) friends.getOrNull(3) else null
        val friend4 = if (hasFriends && friendEntity4 != null) {
            view.findViewById<BumpUserView>(R.id.friend4)!!.apply {
                setUserIcon(friendEntity4.profileImage)
            }
        } else {
            null
        }

        val friendEntity5 =  if (hasFriends) friends.getOrNull(4) else null
        val friend5 = if (hasFriends && friendEntity5 != null) {
            view.findViewById<BumpUserView>(R.id.friend5)!!.apply {
                setUserIcon(friendEntity5.profileImage)
            }
        } else {
            null
        }

        val lottie = view.findViewById<LottieAnimationView>(R.id.lottie)!!.apply {
            setAnimation(json)
            scaleX = 2.0f
            scaleY = 2.0f
        }
        // The listener is attached before playAnimation is called, so onAnimationStart is not
        // missed.
        lottie.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                lottie.isVisible = true

                // The images and user icons only appear 500 ms into the Lottie playback. Their
                // spring scale starts in the same step, so they pop in instead of showing at full
                // size first.
                postDelayed(500L) {
                    back.isVisible = true
                    bump.isVisible = true

                    bumpSpringAnimation(back)
                    bumpSpringAnimation(bump)

                    userMe?.isVisible = true
                    friend1?.isVisible = true
                    friend2?.isVisible = true
                    friend3?.isVisible = true
                    friend4?.isVisible = true
                    friend5?.isVisible = true

                    // After each icon's scale-X spring settles, it slides out: the current user,
                    // friend4 and friend5 go right, and friend1 to friend3 go left.
                    userMe?.let {
                        springAnimation(it) { view ->
                            translationX(view, false)
                        }
                    }
                    friend1?.let {
                        springAnimation(it) { view ->
                            translationX(view, true)
                        }
                    }
                    friend2?.let {
                        springAnimation(it) { view ->
                            translationX(view, true)
                        }
                    }
                    friend3?.let {
                        springAnimation(it) { view ->
                            translationX(view, true)
                        }
                    }
                    friend4?.let {
                        springAnimation(it) { view ->
                            translationX(view, false)
                        }
                    }
                    friend5?.let {
                        springAnimation(it) { view ->
                            translationX(view, false)
                        }
                    }
                }
            }

            // The normal end of the Lottie composition closes the dialog. The 6-second timer below
            // also dismisses it if this end does not arrive first.
            override fun onAnimationEnd(animation: Animator) {
                dismissAllowingStateLoss()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        lottie.playAnimation()

        postDelayed(6_000L) {
            dismissAllowingStateLoss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Reached for each way the dialog closes (Lottie end, timer, back key), so the bumping
        // flag is reset in every case.
        bumpRepository.setBumping(false)
    }

    /**
     * Carries the friends list and the current user. At most the first five friends are drawn, and
     * none when the list holds six or more.
     */
    @Parcelize
    data class Params(
        val friends: List<User>,
        val me: User
    ) : Parcelable

    /**
     * Pops the view from 70% to full size with a lightly damped spring (ratio 0.15, so it
     * overshoots and wobbles). Once the X spring settles, it plays a one-second burst that doubles
     * the view's size around its centre while fading it out.
     */
    private fun bumpSpringAnimation(view: View) {
        val springAnimationX = SpringAnimation(view, SpringAnimation.SCALE_X, 1.0f).apply {
            spring.dampingRatio = 0.15f
            spring.stiffness = 200f
            setStartValue(0.7f)
        }

        val springAnimationY = SpringAnimation(view, SpringAnimation.SCALE_Y, 1.0f).apply {
            spring.dampingRatio = 0.15f
            spring.stiffness = 200f
            setStartValue(0.7f)
        }

        springAnimationX.start()
        springAnimationY.start()

        // Only the X spring's end is watched. The Y spring has identical settings and start value,
        // so both settle in step.
        springAnimationX.addEndListener { _, _, _, _ ->
            val centerX = view.width / 2f
            val centerY = view.height / 2f
            val scale = ScaleAnimation(1.0f, 2.0f, 1.0f, 2.0f, centerX, centerY).apply {
                duration = 1_000L
                interpolator = AnticipateOvershootInterpolator()
                // View animations leave the view's own properties unchanged. Without fillAfter,
                // the view would snap back to full size and opacity when the burst ends.
                fillAfter = true
            }
            val fade = AlphaAnimation(1.0f, 0.0f).apply {
                duration = 1_000L
                interpolator = LinearInterpolator()
                fillAfter = true
            }

            // false lets each child keep its own interpolator, so the scale anticipates and
            // overshoots while the fade stays linear.
            val animationSet = AnimationSet(false).apply {
                addAnimation(scale)
                addAnimation(fade)
            }
            view.startAnimation(animationSet)
        }
    }

    /**
     * Gives the same pop-in as bumpSpringAnimation, but from 50% with damping 0.3, so it wobbles
     * less. The caller's onAnimationEnd decides what happens once the X spring settles.
     */
    private fun springAnimation(view: BumpUserView, onAnimationEnd: (view: BumpUserView) -> Unit) {
        val springAnimationX = SpringAnimation(view, SpringAnimation.SCALE_X, 1.0f).apply {
            spring.dampingRatio = 0.3f
            spring.stiffness = 200f
            setStartValue(0.5f)
        }

        val springAnimationY = SpringAnimation(view, SpringAnimation.SCALE_Y, 1.0f).apply {
            spring.dampingRatio = 0.3f
            spring.stiffness = 200f
            setStartValue(0.5f)
        }

        springAnimationX.start()
        springAnimationY.start()

        springAnimationX.addEndListener { _, _, _, _ ->
            onAnimationEnd.invoke(view)
        }
    }

    /**
     * Waits 700 ms, then slides the view 1,000 px sideways (negative x when isLeft) while fading
     * it out. The slide finishes after 300 ms, and the fade keeps running until one second.
     */
    private fun translationX(view: BumpUserView, isLeft: Boolean) {
        postDelayed(700L) {
            // ABSOLUTE values are raw pixel offsets from the laid-out position, so the 1,000 px
            // distance does not scale with screen density.
            val translation = TranslateAnimation(
                TranslateAnimation.ABSOLUTE,
                0f,
                TranslateAnimation.ABSOLUTE,
                if (isLeft) -1_000f else 1_000f,
                TranslateAnimation.ABSOLUTE,
                0f,
                TranslateAnimation.ABSOLUTE,
                0f,
            ).apply {
                duration = 300L
                interpolator = LinearInterpolator()
                // fillAfter keeps the view drawn at its slid-out, transparent end state instead of
                // jumping back once the set finishes.
                fillAfter = true
            }
            val fade = AlphaAnimation(1.0f, 0.0f).apply {
                duration = 1_000L
                interpolator = LinearInterpolator()
                fillAfter = true
            }

            val animationSet = AnimationSet(false).apply {
                addAnimation(translation)
                addAnimation(fade)
            }
            view.startAnimation(animationSet)
        }
    }
}
