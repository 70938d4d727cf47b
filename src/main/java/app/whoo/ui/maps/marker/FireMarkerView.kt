/*
 * Draws a map marker for a fire that holds several users and shows them one after another.
 * Construction inflates the layout and shows either the Halloween or the regular Lottie fire. It
 * then starts a coroutine in the owner's lifecycle scope that moves to the next user every two
 * seconds. On each step it loads that user's image and updates the popup and backgrounds from that
 * user's whatsOnYou post. scale only stores a display type, which the loop reads on its next pass.
 * onDetachedFromWindow stops the loop and drops the binding, and after that every binding access
 * throws.
 */
package app.whoo.ui.maps.marker

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.whoo.R
import app.whoo.api.response.WhatsOnYouPost
import app.whoo.common.MovingGradientDrawable
import app.whoo.databinding.LayoutFireMarkerViewBinding
import app.whoo.extensions.anyUnread
import app.whoo.extensions.updateBackground
import app.whoo.extensions.updateBodyVisibility
import app.whoo.extensions.updateViewVisibility
import app.whoo.ui.event.halloween.Halloween
import com.airbnb.lottie.RenderMode
import com.bumptech.glide.Glide
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

@SuppressLint("ViewConstructor")
class FireMarkerView(
    val marker: MarkerItem.Stayable.Fire,
    val lifecycleOwner: LifecycleOwner,
    context: Context,
    private val listener: (MarkerItem) -> Unit,
) : FrameLayout(context), MarkerViewInterface<MarkerItem.Stayable.Fire> {

    private var _binding: LayoutFireMarkerViewBinding? =
        LayoutFireMarkerViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * checkNotNull throws IllegalStateException once _binding has been cleared in
     * onDetachedFromWindow, so nothing may touch binding after detach.
     */
    private val binding: LayoutFireMarkerViewBinding get() = checkNotNull(_binding)

    private var whatsOnYouDisplayType: WhatsOnYouDisplayType = WhatsOnYouDisplayType.PREVIEW

    /**
     * The loop moves index forward before its first load, so with three users the order shown is
     * 1, 2, 0, 1 and so on. With one user, 0 equals size - 1, so index stays 0.
     */
    var index = 0
    private var job: Job? = null

    init {
        // The count is written only here, and update does nothing, so it keeps the user count from
        // construction.
        binding.count.text = marker.users.size.toString()
        updateMarkerUserCount()
        // Exactly one of the two Lottie views stays visible and the other is GONE.
        // playLottieAnimation repeats this check to choose which one to start.
        if (Halloween.isHalloweenDayBefore()) {
            binding.fireHalloween.visibility = VISIBLE
            binding.fire.visibility = GONE
            binding.fireHalloween.setRenderMode(RenderMode.HARDWARE)
        } else {
            binding.fire.visibility = VISIBLE
            binding.fireHalloween.visibility = GONE
            binding.fire.setRenderMode(RenderMode.HARDWARE)
        }

        binding.profile.setOnClickListener {
            // Taps reach the listener only when the marker has a size other than Size.None.
            if (marker.size !is Size.None) {
                listener.invoke(marker)
            }
        }
        // The loop starts at construction and is tied to the owner's lifecycle, not to when the
        // view is attached.
        updateViews()
    }

    fun scale(setting: ZoomSetting) {
        Timber.d("FireMarkerView scale : $setting")
        // The new type takes effect on the loop's next pass, up to two seconds later.
        whatsOnYouDisplayType = setting.whatsOnYouDisplayType
    }

    override fun update(marker: MarkerItem.Stayable.Fire) = Unit

    override fun playLottieAnimation() {
        if (Halloween.isHalloweenDayBefore()) {
            binding.fireHalloween.playAnimation()
        } else {
            binding.fire.playAnimation()
        }
    }

    override fun pauseLottieAnimation() {
        // Both views are paused, so the caller does not need to know which one was chosen in init.
        binding.fire.pauseAnimation()
        binding.fireHalloween.pauseAnimation()
    }

    // Cycles through the users of this fire every two seconds.
    private fun updateViews() {
        job = lifecycleOwner.lifecycleScope.launch {
            while (true) {
                // With four users, index 3 equals size - 1, so it wraps to 0.
                index = if (index == marker.users.size - 1) 0 else index + 1

                Glide.with(context)
                    .load(marker.users[index].imageUrl)
                    .into(binding.profile)

                val whatsOnYou = marker.users[index].state.whatsOnYou

                binding.whatsOnYouPopup.updateViewVisibility(
                    whatsOnYou = whatsOnYou,
                    whatsOnYouDisplayType = whatsOnYouDisplayType
                )
                binding.whatsOnYouPopup.updateBodyVisibility(
                    whatsOnYou = whatsOnYou,
                    whatsOnYouDisplayType = whatsOnYouDisplayType
                )
                binding.whatsOnYouPopup.updateBackground(
                    whatsOnYou = whatsOnYou
                )

                // The marker background follows the user shown now, while the count container
                // below reflects every user of the fire.
                updateMarkerBackground(
                    whatsOnYou = whatsOnYou
                )
                updateMarkerUserCount()

                delay(2_000)
            }
        }
    }

    private fun updateMarkerBackground(whatsOnYou: WhatsOnYouPost?) {
        // An unread post gives the moving gradient; a null or read post gives plain black.
        if (whatsOnYou != null && !whatsOnYou.isRead) {
            MovingGradientDrawable.setBackground(binding.background)
        } else {
            binding.background.setBackgroundColor(context.getColor(R.color.black))
        }
    }

    private fun updateMarkerUserCount() {
        if (anyUnreadWhatsOnYou()) {
            MovingGradientDrawable.setBackground(binding.countContainer)
        } else {
            binding.countContainer.setBackgroundResource(R.drawable.background_fire_count)
        }
    }

    private fun anyUnreadWhatsOnYou(): Boolean {
        // Each user's post, which may be null, is passed to anyUnread.
        return marker.users.map { it.state.whatsOnYou }.anyUnread()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The job is cancelled and the animations paused while binding is still set, and only then
        // is the binding cleared.
        job?.cancel()
        pauseLottieAnimation()
        job = null
        _binding = null
    }
}
