/*
 * Map marker for a user, either Me or a Friend, built from a layout binding and kept in step with
 * the latest marker through update. The stored marker's state is converted to a ViewState on each
 * refresh, and that variant fills the content, shows or hides accessories and drives the Lottie
 * animation. The stored marker's size chooses between full content, a dot only, or nothing. Zoom
 * changes go through scale, which takes the display type and animation permission from a
 * ZoomSetting, and the display type stays in a field so later popup refreshes reuse it. Friends
 * also get an accuracy circle behind the marker.
 */
package app.whoo.ui.maps.marker

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import app.whoo.R
import app.whoo.common.MovingGradientDrawable
import app.whoo.convertToCorrespondingText
import app.whoo.databinding.LayoutUserMarkerViewBinding
import app.whoo.databinding.ViewMapAmbiguousCircleBinding
import app.whoo.extensions.fromDpToPx
import app.whoo.extensions.truncateWithSuffix
import app.whoo.extensions.updateBackground
import app.whoo.extensions.updateBodyVisibility
import app.whoo.extensions.updateViewVisibility
import app.whoo.ui.userpage.ghostmode.Mode
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class UserMarkerView(
    marker: MarkerItem.User,
    context: Context,
    private val binding: LayoutUserMarkerViewBinding,
    private val listener: (MarkerItem.User) -> Unit,
) : FrameLayout(context), MarkerViewInterface<MarkerItem.User> {

    /**
     * Replaced only by update; the click handlers and the animation methods read this property,
     * not the constructor value.
     */
    var marker: MarkerItem.User = marker
        private set

    /**
     * Pixel size used to cap the decoded profile image in updateProfileImage.
     */
    private val profileSize: Int by lazy { 36.fromDpToPx(context) }
    /**
     * Stays PREVIEW until scale, setWhatsOnYouDisplayType or a profile tap replaces it.
     */
    private var whatsOnYouDisplayType: WhatsOnYouDisplayType = WhatsOnYouDisplayType.PREVIEW

    // Only friends get the accuracy circle drawn behind their marker.
    private val ambiguousCircleView: ImageView? = if (marker is MarkerItem.User.Friend) {
        // Inflated against this view for its layout params but not attached; init adds it before
        // the marker root, so it is drawn underneath.
        ViewMapAmbiguousCircleBinding.inflate(LayoutInflater.from(context), this, false).root
    } else {
        null
    }

    private fun hasAmbiguousLocation(marker: MarkerItem.User): Boolean {
        // The check is inclusive: an accuracy of 100 shows the circle, 99.5 does not.
        return marker.state.horizontalAccuracy >= AMBIGUOUS_LOCATION_ACCURACY_THRESHOLD
    }

    fun setWhatsOnYouDisplayType(type: WhatsOnYouDisplayType) {
        // Stored first, so later calls to updateWhatsOnYou and showItems keep using it.
        whatsOnYouDisplayType = type
        binding.whatsOnYouPopup.updateBodyVisibility(marker.state.whatsOnYou, whatsOnYouDisplayType)
        binding.whatsOnYouPopup.updateViewVisibility(marker.state.whatsOnYou, whatsOnYouDisplayType)
    }

    fun onScaleFactorChanged(factor: Float) {
        // Scales the circle alone and leaves the marker at its own size.
        ambiguousCircleView?.scaleX = factor
        ambiguousCircleView?.scaleY = factor
    }

    private fun updateCircleVisibility(marker: MarkerItem.User) {
        ambiguousCircleView?.visibility = if (hasAmbiguousLocation(marker)) VISIBLE else GONE
    }

    init {
        // The circle is added first, so the marker root draws over it; for Me the circle is null
        // and nothing is added.
        ambiguousCircleView?.let { addView(it) }
        addView(binding.root)

        // Inside init, marker names the constructor parameter, which still equals the property at
        // this point.
        setupContents()
        marker.state.toViewState().setupContents(binding, context)

        with(binding) {
            root.visibility = if (marker.size.isRootVisible) View.VISIBLE else View.GONE
            dotContainer.visibility = if (marker.size.isDotVisible) View.VISIBLE else View.GONE
            detailMarkerContainer.visibility =
                if (marker.size.isProfileVisible) View.VISIBLE else View.GONE
            // INVISIBLE keeps the freeze popup's space in the layout until
            // updateFreezePopupVisibility shows it.
            freezeRoot.visibility = INVISIBLE
        }

        // Lets children such as the scaled circle draw past this view's bounds.
        clipChildren = false
        clipToPadding = false

        updateCircleVisibility(marker)

        binding.profile.setOnClickListener {
            // A profile tap expands the popup to FULL before notifying; the listener gets
            // this.marker, the latest value set by update.
            whatsOnYouDisplayType = WhatsOnYouDisplayType.FULL
            updateWhatsOnYou()
            listener(this.marker)
        }

        binding.dot.setOnClickListener {
            // The dot only notifies and leaves the popup display type unchanged.
            listener(this.marker)
        }
    }

    private fun setupContents() {
        setupCommonAccessories()
        updateBattery()
        updateSpotType()
        updateWhatsOnYou()
        marker.state.toViewState().setupContents(binding, context)

        with(binding) {
            // The direction arrow is shown only on the Me marker.
            direction.visibility = if (marker is MarkerItem.User.Me) View.VISIBLE else View.GONE
        }
    }

    /**
     * Reads the visibility flags from the passed marker's size without storing that marker, so the
     * animation calls still use the state last given to update. Friends change the visibility of
     * the whole view and animate, while Me only refreshes its popup at a Fine size.
     */
    fun scale(marker: MarkerItem.User, setting: ZoomSetting) {
        // Stored so later popup refreshes use this zoom level's type.
        whatsOnYouDisplayType = setting.whatsOnYouDisplayType
        binding.whatsOnYouPopup.whatsOnYouRoot.visibility =
            if (marker.size.isWhatsOnYouVisible) View.VISIBLE else View.GONE

        when (marker) {
            is MarkerItem.User.Friend -> {
                // For friends the outer view is hidden too, not only the binding root.
                visibility = if (marker.size.isRootVisible) View.VISIBLE else View.GONE
                binding.root.visibility = if (marker.size.isRootVisible) View.VISIBLE else View.GONE
                binding.dotContainer.visibility =
                    if (marker.size.isDotVisible) View.VISIBLE else View.GONE
                binding.detailMarkerContainer.visibility =
                    if (marker.size.isProfileVisible) View.VISIBLE else View.GONE

                when (marker.size) {
                    is Size.Fine -> {
                        binding.whatsOnYouPopup.updateBodyVisibility(
                            marker.state.whatsOnYou,
                            whatsOnYouDisplayType
                        )
                        binding.whatsOnYouPopup.updateViewVisibility(
                            marker.state.whatsOnYou,
                            whatsOnYouDisplayType
                        )

                        // Animation needs both the zoom level to allow it and the marker to hold
                        // one of the level's playable slots, which assignZoomSizeToFriendMarkers
                        // hands out.
                        if (setting.markerAnimationSpec.playable && marker.isAnimationPlayable) {
                            playLottieAnimation()
                        } else {
                            pauseLottieViewsAndHide()
                        }

                        // Fine sizes run the scale animation only when the marker asks for it;
                        // Course always runs it.
                        if (marker.shouldScale) {
                            binding.root.startAnimation(marker.getScaleAnimation())
                        }
                    }

                    is Size.Course -> {
                        pauseLottieViewsAndHide()

                        binding.root.startAnimation(marker.getScaleAnimation())
                    }

                    Size.None -> {
                        pauseLottieViewsAndHide()
                    }

                    Size.Fixed -> Unit
                }
            }

            is MarkerItem.User.Me -> {
                when (marker.size) {
                    is Size.Fine -> {
                        binding.whatsOnYouPopup.updateBodyVisibility(
                            marker.state.whatsOnYou,
                            whatsOnYouDisplayType
                        )
                        binding.whatsOnYouPopup.updateViewVisibility(
                            marker.state.whatsOnYou,
                            whatsOnYouDisplayType
                        )
                    }
                    is Size.Course -> Unit
                    Size.None -> Unit
                    Size.Fixed -> Unit
                }
            }
        }
    }

    fun vibrationAnim() {
        // Plays the stamp animation on the detail container only, so the dot and the circle stay
        // still.
        val animation =
            AnimationUtils.loadAnimation(context, R.anim.send_stamp_marker_animator)
        binding.detailMarkerContainer.startAnimation(animation)
    }

    private fun setupCommonAccessories() = with(binding) {
        updateMarkerBackground()
        updateProfileImage()

        // The local copy lets the when smart-cast the mutable property; the ghost icon shows only
        // for a friend sharing in AMBIGUOUS mode.
        when (val marker = marker) {
            is MarkerItem.User.Friend -> {
                ghostIcon.visibility = if (marker.sharingType == Mode.AMBIGUOUS) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
            is MarkerItem.User.Me -> {
                ghostIcon.visibility = View.GONE
            }
        }
    }

    private fun updateProfileImage() {
        // Decodes the image at profileSize square rather than at the source size.
        Glide.with(context)
            .load(marker.imageUrl)
            .apply(
                RequestOptions().override(
                    profileSize,
                    profileSize,
                ),
            )
            .into(binding.profile)
    }

    private fun updateMarkerBackground() {
        // An unread post gets the animated highlight instead of the plain color.
        if (marker.state.whatsOnYou?.isRead == false) {
            MovingGradientDrawable.setBackground(binding.profileBackground)
            binding.markerPin.imageTintList = AppCompatResources.getColorStateList(
                context,
                R.color.blue_78D6FF
            )
            // Returning here skips the plain color below, which would replace the gradient
            // background.
            return
        }

        // A null post or a read one both reach here: friends get black and Me gets blue, used for
        // both the background and the pin tint.
        val backgroundColor = when (marker) {
            is MarkerItem.User.Friend -> R.color.black
            is MarkerItem.User.Me -> R.color.blue_007AFF
        }
        binding.profileBackground.setBackgroundColor(context.getColor(backgroundColor))
        binding.markerPin.imageTintList = AppCompatResources.getColorStateList(context, backgroundColor)
    }

    private fun updateSpotType() = with(binding) {
        val spotType = marker.spotType
        // The spot icon shows only when the user has a spot type.
        if (spotType != null) {
            mySpotContainer.visibility = View.VISIBLE
            context?.let { context ->
                Glide.with(context)
                    .load(spotType.typeImageRes)
                    .into(mySpot)
            }
        } else {
            mySpotContainer.visibility = View.GONE
        }
    }

    private fun updateBattery() {
        // The icon, its tint, the text and the container background all come from the state's
        // battery helpers, so they change together.
        val state = marker.state
        with(binding) {
            Glide.with(context)
                .load(ContextCompat.getDrawable(context, state.batteryImageDrawable()))
                .into(battery)

            battery.setColorFilter(state.batteryColor())

            batteryText.text = state.getBatteryLevelText(resources)
            batteryText.setTextColor(state.batteryColor())
            batteryContainer.setBackgroundResource(state.batteryBackgroundDrawable())
        }
    }

    private fun updateWhatsOnYou() {
        // Body, visibility and background all use the current display type and post.
        binding.whatsOnYouPopup.updateBodyVisibility(marker.state.whatsOnYou, whatsOnYouDisplayType)
        binding.whatsOnYouPopup.updateViewVisibility(marker.state.whatsOnYou, whatsOnYouDisplayType)
        binding.whatsOnYouPopup.updateBackground(marker.state.whatsOnYou)
    }

    override fun update(marker: MarkerItem.User) {
        // Kept for every size, so showItems and the Lottie calls read the latest state too.
        this.marker = marker
        // Fine refreshes every piece of content; Course swaps to the dot without touching content;
        // None hides the root and stops animations; Fixed leaves the view as it is.
        when (marker.size) {
            is Size.Fine -> {
                updateBattery()
                updateSpotType()
                updateWhatsOnYou()
                updateProfileImage()
                updateMarkerBackground()
                marker.state.toViewState().setupContents(binding, context)
            }
            is Size.Course -> {
                binding.detailMarkerContainer.visibility = GONE
                binding.dotContainer.visibility = VISIBLE
            }
            Size.None -> {
                binding.root.visibility = GONE
                pauseLottieViewsAndHide()
            }
            Size.Fixed -> Unit
        }
        // Runs for every size, so accuracy changes show even while the marker is a dot.
        updateCircleVisibility(marker)
    }

    private fun deactivate() {
        // Swaps the live accessories for the inactive block: it hides the online, spot, staying,
        // speed, bearing, battery and ghost views, shows the root, writes the last-update time as
        // text, then stops animations.
        with(binding) {
            inactiveInfoContainer.visibility = View.VISIBLE
            root.visibility = View.VISIBLE
            online.visibility = View.GONE
            backgroundOnline.visibility = View.GONE
            mySpotContainer.visibility = View.GONE
            stayMinutesContainer.visibility = View.GONE
            speedContainer.visibility = View.GONE
            bearing.visibility = View.GONE
            batteryContainer.visibility = View.GONE
            ghostIcon.visibility = View.GONE
            lastUpdatedAt.text = marker.state.lastUpdatedAt.convertToCorrespondingText(
                binding.root.context,
            )
        }

        pauseLottieViewsAndHide()
    }

    /**
     * These three delegate to the stored marker's ViewState; the two pause variants differ only in
     * the flag passed to pauseAnimation.
     */
    override fun playLottieAnimation() = marker.state.toViewState().playAnimation(binding)

    override fun pauseLottieAnimation() = marker.state.toViewState().pauseAnimation(binding, false)

    private fun pauseLottieViewsAndHide() =
        marker.state.toViewState().pauseAnimation(binding, true)

    fun showItems() {
        // Active markers show their ViewState accessories and hide the spot icon, while inactive
        // ones switch to the inactive layout; popup visibility is then refreshed with the current
        // display type.
        if (marker.state.active) {
            marker.state.toViewState().showAccessories(binding)
            binding.mySpotContainer.visibility = GONE
        } else {
            deactivate()
        }
        binding.whatsOnYouPopup.updateViewVisibility(marker.state.whatsOnYou, whatsOnYouDisplayType)
    }

    fun hideItems() {
        // The reverse of showItems: the spot icon comes back and the freeze popup is hidden again
        // while keeping its space.
        marker.state.toViewState().hideAccessories(binding)
        binding.mySpotContainer.visibility = VISIBLE
        binding.freezeRoot.visibility = INVISIBLE
    }

    fun updateDirectionView(bearing: Float) {
        // The pivot is at the bottom centre, so the arrow turns around its base; before layout,
        // width and height are 0 and the pivot sits at the corner.
        binding.direction.pivotX = binding.direction.width / 2f
        binding.direction.pivotY = binding.direction.height.toFloat()
        binding.direction.rotation = bearing
    }

    fun updateFreezePopupVisibility(canShowFreezeOnMapMarker: Boolean) {
        val marker = marker
        // Only friends show the freeze popup; Me returns without changing it.
        if (marker !is MarkerItem.User.Friend) return
        if (canShowFreezeOnMapMarker) {
            // The display name goes through truncateWithSuffix with 15 and an ellipsis before it
            // is formatted into the message.
            binding.freezeText.text = context.getString(
                R.string.superwhoo_freezemode_message,
                marker.displayName.truncateWithSuffix(
                    15,
                    "...",
                )
            )
            binding.freezeRoot.visibility = VISIBLE
        } else {
            binding.freezeRoot.visibility = INVISIBLE
        }
    }

    companion object {
        /**
         * Accuracy value at or above which the circle shows.
         */
        private const val AMBIGUOUS_LOCATION_ACCURACY_THRESHOLD = 100f
    }
}
