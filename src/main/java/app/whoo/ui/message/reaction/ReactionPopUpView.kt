/*
 * Shows a popup over a message: a clone of the anchor view, an optional row of up to six favourite
 * reactions with an add button, and copy, reply and undo-send actions. The constructor builds and
 * wires the whole content view and vibrates once. show() then measures the content, positions it
 * so the clone sits over the anchor, dims the window behind it and starts the entry animations.
 * The optional callbacks decide which actions appear, and a non-null onUndoSend also sets
 * isFromMe, which right-aligns the layout. Every action, and any touch on the background that no
 * child handles, closes the popup through dismiss().
 */
package app.whoo.ui.message.reaction

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.core.view.isVisible
import app.whoo.R
import app.whoo.api.response.ReactionList
import app.whoo.databinding.ViewReactionPopupBinding
import app.whoo.extensions.setOnSafeClickListenerWithHaptic
import app.whoo.repository.MessageReactionRepository
import com.bumptech.glide.Glide
import kotlin.math.max
import kotlin.math.min
import timber.log.Timber

class ReactionPopUpView(
    val args: MessageReactionRepository.FavoriteReactionState?,
    val anchor: View,
    val onClickReaction: (ReactionList.Reaction) -> Unit,
    val onClickAdd: () -> Unit,
    val onCopy: (() -> Unit)?,
    val onReply: () -> Unit,
    val onUndoSend: (() -> Unit)? = null
) {

    private val context = anchor.context
    /**
     * The from-me flag comes only from whether an undo-send callback was given, and it selects END
     * gravity here and the right-aligned branch in show().
     */
    private val isFromMe = onUndoSend != null
    private val binding = ViewReactionPopupBinding.inflate(LayoutInflater.from(context))
    private val popupWindow: PopupWindow

    init {
        val allReactionViews = listOf(
            binding.reaction1,
            binding.reaction2,
            binding.reaction3,
            binding.reaction4,
            binding.reaction5,
            binding.reaction6
        )

        if (isFromMe) {
            binding.layoutMain.gravity = Gravity.END
        }

        // The clone takes the anchor's current width and height, so an anchor that has not been
        // laid out yet gives a zero-sized clone.
        binding.message.setCloneView(anchor)
        val messageLayoutParams = binding.message.layoutParams as LinearLayout.LayoutParams
        messageLayoutParams.width = anchor.width
        messageLayoutParams.height = anchor.height

        // A null state hides the reaction row and its spacer, Error shows the row with the error
        // view, and Reactions shows the reaction images.
        binding.reactionsContainer.isVisible = args != null
        binding.reactionSpace.isVisible = args != null

        binding.reactions.isVisible = args is MessageReactionRepository.FavoriteReactionState.Reactions
        binding.error.isVisible = args == MessageReactionRepository.FavoriteReactionState.Error
        binding.otherActions.clipToOutline = true

        if (onCopy == null) {
            binding.copy.isVisible = false
            binding.divider1.isVisible = false
        } else {
            binding.copy.setOnSafeClickListenerWithHaptic {
                dismiss()
                onCopy.invoke()
            }
        }

        binding.reply.setOnSafeClickListenerWithHaptic {
            dismiss()
            onReply()
        }

        if (onUndoSend != null) {
            binding.undoSend.setOnSafeClickListenerWithHaptic {
                dismiss()
                onUndoSend.invoke()
            }
        } else {
            binding.undoSend.isVisible = false
            binding.divider2.isVisible = false
        }

        if (args is MessageReactionRepository.FavoriteReactionState.Reactions) {
            // take limits the count to the six slot views, so any extra reactions are ignored, and
            // getOrNull guards the index as well.
            allReactionViews
                .take(args.reactions.size)
                .forEachIndexed { index, view ->
                    view.isVisible = true
                    args.reactions
                        .getOrNull(index)
                        ?.let { reaction ->
                            Glide.with(view)
                                .load(reaction.imageUrl)
                                .into(view)
                            view.setOnClickListener {
                                onClickReaction(reaction)
                                dismiss()
                            }
                        }

                }
        }

        binding.add.setOnSafeClickListenerWithHaptic {
            onClickAdd()
            dismiss()
        }

        // Only touches that no child consumes reach the root; they close the popup and are
        // consumed.
        binding.root.setOnTouchListener { _, _ ->
            dismiss()
            true
        }

        // Being focusable with outside touches enabled lets taps outside the content and the back
        // key dismiss it. The vibration fires here, when the popup is built, not when show() runs.
        popupWindow = PopupWindow().apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            width = WindowManager.LayoutParams.WRAP_CONTENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            contentView = binding.root
            isOutsideTouchable = true
            isFocusable = true
            animationStyle = android.R.style.Animation
            softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
        }.also {
            this@ReactionPopUpView.playVibrator(context)
        }
    }

    fun show() {
        // Anchor coords relative to screen (includes status bar)
        val baseScreenLoc = IntArray(2)
        anchor.getLocationOnScreen(baseScreenLoc)
        // marginTopPx holds the display width in pixels. It bounds the measurement and is the
        // reference for the horizontal paddings below.
        val marginTopPx = context.resources.displayMetrics.widthPixels
        val screenHeight = context.resources.displayMetrics.heightPixels

        val widthSpec = View.MeasureSpec.makeMeasureSpec(marginTopPx, View.MeasureSpec.AT_MOST)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(screenHeight, View.MeasureSpec.AT_MOST)
        // Measuring first provides the heights of the reaction row and spacer, which the y
        // position needs before the popup is shown.
        binding.root.measure(widthSpec, heightSpec)

        val xPos: Int
        val yPos: Int
        val gravity: Int
        val paddingTopPx = binding.root.paddingTop
        // Both branches use x=0 and place the content through padding. For own messages the right
        // padding is the gap between the anchor's right edge and the screen edge, e.g. a width of
        // 1080 with the anchor at x=300 and 700 wide gives 1080-(300+700)=80.
        if (isFromMe) {
            // Align right space (in px)
            xPos = 0
            // The reaction row, spacer and top padding are subtracted so the message clone lands
            // on the anchor's screen position.
            yPos = baseScreenLoc[1] - binding.reactionsContainer.measuredHeight - binding.reactionSpace.measuredHeight - paddingTopPx
            binding.layoutMain.setPadding(
                0, 0, marginTopPx - (baseScreenLoc[0] + anchor.width), 0
            )
            gravity = Gravity.TOP or Gravity.END
        } else {
            // Align left space (in px)
            xPos = 0
            yPos = baseScreenLoc[1] - binding.reactionsContainer.measuredHeight - binding.reactionSpace.measuredHeight - paddingTopPx
            // The left padding is the anchor's x. The right padding is the room left after the
            // reaction row, capped at the root's top padding, e.g. min(1080-40-700, 24)=24.
            binding.layoutMain.setPadding(
                baseScreenLoc[0], 0, min(marginTopPx - baseScreenLoc[0] - binding.reactionsContainer.measuredWidth, paddingTopPx), 0
            )
            gravity = Gravity.NO_GRAVITY
        }

        Timber.d("showing reactions/actions dialog at x=$xPos, y=$yPos")

        popupWindow.showAtLocation(anchor, gravity, xPos, yPos)

        // This must run after showAtLocation, because only then is the content view attached
        // inside the popup's window, whose layout params receive the dim flag and the 0.8 dim
        // amount.
        dimBehind(popupWindow)
        binding.reactionsContainer.startAnimation(AnimationUtils.loadAnimation(context, R.anim.scale_in_reaction))
        binding.otherActions.startAnimation(AnimationUtils.loadAnimation(context, R.anim.scale_down))

        // If the content would run past the bottom of the screen, the clone starts shifted down by
        // the overflow and slides back to place in 100 ms. For example, top 1800, height 600 and
        // screen 2200 give 200. A negative top is used as it is.
        val overflowBottom = baseScreenLoc[1].let { top ->
            if (top >= 0) max(0, top + binding.root.measuredHeight - screenHeight) else top
        }
        if (overflowBottom != 0) {
            binding.message.translationY = overflowBottom.toFloat()
            binding.message.animate()
                .translationY(0F)
                .setDuration(100)
                .start()
        }
    }

    private fun dimBehind(popupWindow: PopupWindow) {
        // The view that holds the window's layout params is the content's parent when there is no
        // background and its grandparent when there is one.
        val container: View = if (popupWindow.background == null) {
            popupWindow.contentView.parent as View
        } else {
            popupWindow.contentView.parent.parent as View
        }
        val context = popupWindow.contentView.context
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val p = container.layoutParams as WindowManager.LayoutParams
        p.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
        p.dimAmount = 0.8f
        wm.updateViewLayout(container, p)
    }

    private fun playVibrator(context: Context) {
        // Android 12 and later use VibratorManager with a 20 ms one-shot at amplitude 200 out of
        // 255. Older versions use the plain 20 ms vibrate call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val manager = context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            val vibrator = manager.defaultVibrator
            val effect = VibrationEffect.createOneShot(20, 200)
            vibrator.vibrate(effect)
        } else {
            val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            vibrator.vibrate(20)
        }
    }

    fun dismiss() {
        popupWindow.dismiss()
    }

}
