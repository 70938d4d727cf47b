/*
 * Backs a three-page switcher between a camera item and a WhatsUp countdown item: the middle page
 * shows one type and both outer pages show the other. switchCenterViewType flips which type sits
 * in the middle, and getItemViewType reads that choice, so the scroll listener in this package can
 * swap the types and jump back to CENTER_POSITION after a swipe. Each WhatsUp holder gets a
 * Repeater stored in its root view tag when it is created; bind uses it to poll the remaining
 * time, and onViewRecycled cancels it. Taps and touches from either holder go to the constructor
 * callbacks.
 */
package app.whoo.ui.stamp

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.AttrRes
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import app.whoo.R
import app.whoo.common.Repeater
import app.whoo.databinding.LayoutCameraSelectItemBinding
import app.whoo.extensions.fromDpToPx
import app.whoo.extensions.themeResolveAttribute
import app.whoo.model.WhatsUp

/**
 * iconSizeDp sets both the width and height of each item's image, and coroutineScope is given to
 * every Repeater the adapter creates.
 */
class StampCameraPagerAdapter(
    private val iconSizeDp: Int,
    private val coroutineScope: LifecycleCoroutineScope,
    private val onCountDownCompleted: () -> Unit,
    private val onTouch: () -> Unit = {},
    private val onClickItem: (SelectItem) -> Unit,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Middle of the three positions 0, 1 and 2, and the only position that reports
         * centerViewType.
         */
        const val CENTER_POSITION = 1
        private const val VIEW_TYPE_CAMERA = 1
        private const val VIEW_TYPE_WHATS_UP = 2
    }

    // The value is read at bind time, so a value set after a WhatsUp page is bound shows only when
    // that page is bound again. A null value counts as zero remaining time.
    internal var whatsUp: WhatsUp? = null
    // Starts with the camera in the middle and WhatsUp on both sides. The two fields always hold
    // different types.
    private var centerViewType = VIEW_TYPE_CAMERA
    private var outsideViewType = VIEW_TYPE_WHATS_UP

    // Only flips the two fields. Pages that are already bound keep their views until RecyclerView
    // asks getItemViewType again and rebinds them.
    fun switchCenterViewType() {
        if (centerViewType == VIEW_TYPE_CAMERA) {
            centerViewType = VIEW_TYPE_WHATS_UP
            outsideViewType = VIEW_TYPE_CAMERA
        } else {
            centerViewType = VIEW_TYPE_CAMERA
            outsideViewType = VIEW_TYPE_WHATS_UP
        }
    }

    // True while the middle page holds the camera item, which is after an even number of switches.
    fun isCameraViewed(): Boolean {
        return centerViewType == VIEW_TYPE_CAMERA
    }

    override fun getItemViewType(position: Int): Int {
        // Example: with the camera centered, positions 0 and 2 return VIEW_TYPE_WHATS_UP and
        // position 1 returns VIEW_TYPE_CAMERA. After one switch this reverses.
        return if (position == CENTER_POSITION) centerViewType else outsideViewType
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_CAMERA -> {
                CameraViewHolder(
                    LayoutCameraSelectItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ), iconSizeDp
                )
            }
            VIEW_TYPE_WHATS_UP -> {
                WhatsUpViewHolder(
                    LayoutCameraSelectItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ).apply {
                        // Each WhatsUp holder owns its own Repeater on the adapter's scope, and
                        // bind and onViewRecycled find it through this tag.
                        root.tag = Repeater(coroutineScope)
                    },
                    iconSizeDp
                )
            }
            else -> {
                // getItemViewType only yields the two types above, so this branch is reached only
                // if that method changes.
                throw Exception("illegal argument")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The is-checks skip binding when the holder's class does not match the type at this
        // position.
        when (getItemViewType(position)) {
            VIEW_TYPE_CAMERA -> {
                if (holder is CameraViewHolder) {
                    holder.bind(onTouch = onTouch, onClick = { onClickItem(it) })
                }
            }

            VIEW_TYPE_WHATS_UP -> {
                if (holder is WhatsUpViewHolder) {
                    holder.bind(
                        whatsUp = whatsUp,
                        onCountDownCompleted = onCountDownCompleted,
                        onTouch = onTouch,
                        onClick = { onClickItem(it) }
                    )
                }
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // Stops this holder's polling so a recycled page does not keep updating views for an item
        // it no longer shows.
        if (holder is WhatsUpViewHolder) {
            (holder.binding.root.tag as? Repeater)?.cancel()
        }
    }

    fun setWhatsUp(whatsUp: WhatsUp) {
        this.whatsUp = whatsUp
    }

    override fun getItemCount(): Int {
        // Fixed at three: one center page with a page on each side to swipe toward.
        return 3
    }

    // For Camera, imageRes is a theme attribute that CameraViewHolder.bind resolves first.
    // Whatsup's value is passed to setImageResource as is.
    sealed class SelectItem(@AttrRes val imageRes: Int) {
        object Whatsup : SelectItem(R.drawable.ic_whatsup)
        object Camera : SelectItem(R.attr.ic_camera_circle)
    }

    class CameraViewHolder(
        val binding: LayoutCameraSelectItemBinding,
        private val iconSizeDp: Int,
    ) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("ClickableViewAccessibility")
        fun bind(onTouch: () -> Unit, onClick: (SelectItem) -> Unit) {
            // The dp size is converted with fromDpToPx on every bind and applied to both
            // dimensions of the image.
            binding.image.layoutParams.width =
                iconSizeDp.fromDpToPx(binding.image.context)
            binding.image.layoutParams.height =
                iconSizeDp.fromDpToPx(binding.image.context)
            val selectItem = SelectItem.Camera
            binding.image.setOnClickListener {
                onClick(selectItem)
            }
            val context = binding.root.context
            val tintResId = context.themeResolveAttribute(R.attr.iconTintColorOnMessageEdit).resourceId
            // A resolved resource id of zero is treated as no tint defined, so the image keeps its
            // existing tint.
            if (tintResId != 0) {
                binding.image.imageTintList = ColorStateList.valueOf(context.getColor(tintResId))
            }
            // Resolves the camera icon through the current theme, so the drawable can differ from
            // theme to theme.
            val iconResId = context.themeResolveAttribute(selectItem.imageRes).resourceId
            binding.image.setImageResource(iconResId)

            // Returning false leaves the event unconsumed, so the click listener set above still
            // fires after onTouch.
            binding.image.setOnTouchListener { _, _ ->
                onTouch()
                false
            }
        }
    }

    class WhatsUpViewHolder(
        val binding: LayoutCameraSelectItemBinding,
        private val iconSizeDp: Int,
    ) : RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("ClickableViewAccessibility")
        fun bind(
            whatsUp: WhatsUp?,
            onCountDownCompleted: () -> Unit,
            onTouch: () -> Unit,
            onClick: (SelectItem) -> Unit
        ) {
            binding.image.layoutParams.width =
                iconSizeDp.fromDpToPx(binding.image.context)
            binding.image.layoutParams.height =
                iconSizeDp.fromDpToPx(binding.image.context)
            val selectItem = SelectItem.Whatsup
            binding.image.setImageResource(selectItem.imageRes)

            binding.image.setOnTouchListener { _, _ ->
                onTouch()
                false
            }

            // Refresh the countdown every second until it reaches zero
            val repeater = binding.root.tag as? Repeater
            repeater?.repeat(1000) {
                if ((whatsUp?.getRemainingTimeSeconds() ?: 0L) == 0L) {
                    // This branch runs when whatsUp is null or its remaining time is zero. The
                    // click listener goes on the root only here, so the item cannot be chosen
                    // while the countdown runs.
                    binding.root.setOnClickListener {
                        onClick(selectItem)
                    }
                    binding.remainingTime.text = ""
                    binding.remainingTime.visibility = View.GONE
                    binding.image.alpha = 1f
                    // onCountDownCompleted fires once for each bind that reaches zero, and then
                    // the repeater is cancelled so this block stops running.
                    onCountDownCompleted()
                    repeater.cancel()
                } else {
                    // Clears any listener left by an earlier bind or tick and dims the icon while
                    // time remains.
                    binding.root.setOnClickListener(null)
                    binding.image.alpha = 0.3f
                    // The !! holds here, because a null whatsUp yields 0 above and takes the first
                    // branch.
                    binding.remainingTime.text = whatsUp!!.getRemainingTimeText(true)
                    binding.remainingTime.visibility = View.VISIBLE
                }
            }
        }
    }
}
