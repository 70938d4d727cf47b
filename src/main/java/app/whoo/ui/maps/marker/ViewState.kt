/*
 * Models the four states a user's map marker can be in and applies each one to a
 * LayoutUserMarkerViewBinding by setting view visibility, text and rotation, and by starting or
 * pausing the two animated views, backgroundOnline and bearing. Each method switches on the sealed
 * subtype, and Undefined is a no-op in all five. setupContents fills in state-specific content,
 * showAccessories and hideAccessories swap between an expanded and a collapsed set of containers,
 * and playAnimation and pauseAnimation drive the animations. Nothing is stored here besides the
 * data fields, so a view hidden by one call stays hidden until a later call shows it.
 */
package app.whoo.ui.maps.marker

import android.content.Context
import android.view.View
import app.whoo.convertToCorrespondingText
import app.whoo.databinding.LayoutUserMarkerViewBinding
import app.whoo.ui.userpage.ghostmode.Mode
import java.time.LocalDateTime

sealed interface ViewState {
    /**
     * Suppresses the online label and the inactive info panel in showAccessories. For example, a
     * Moving state with isOnline true and hasWhatsOnYou true gets onlineTextContainer GONE.
     */
    val hasWhatsOnYou: Boolean

    data class Staying(
        val isOnline: Boolean,
        val sharingType: Mode,
        val stayingMinutes: Int,
        override val hasWhatsOnYou: Boolean,
    ) : ViewState

    data class Moving(
        val isOnline: Boolean,
        val sharingType: Mode,
        val movingBearing: Float,
        val speedKiloMetersPerHour: Int,
        override val hasWhatsOnYou: Boolean,
    ) : ViewState

    data class InActive(
        val lastUpdatedAt: LocalDateTime,
        override val hasWhatsOnYou: Boolean,
    ) : ViewState

    data object Undefined : ViewState {
        /**
         * Undefined always reports false, though none of the methods below read it for Undefined.
         */
        override val hasWhatsOnYou: Boolean get() = false
    }

    /**
     * Only hides the other state's containers and fills in text or rotation; it never makes this
     * state's own containers VISIBLE. showAccessories has to be called for those to appear.
     */
    fun setupContents(binding: LayoutUserMarkerViewBinding, context: Context) {
        when (this) {
            is InActive -> {
                binding.lastUpdatedAt.text = lastUpdatedAt.convertToCorrespondingText(context)
            }

            is Moving -> {
                binding.stayMinutesContainer.visibility = View.GONE
                binding.speed.text = speedKiloMetersPerHour.getSpeed()
                // View.rotation is in degrees, applied clockwise, so the bearing is passed through
                // toClockWise before it is assigned.
                binding.bearing.rotation = movingBearing.toClockWise()
            }

            is Staying -> {
                binding.speedContainer.visibility = View.GONE
                binding.bearing.visibility = View.GONE
                // The arrow is paused as well as hidden, so a GONE bearing view is not left
                // running its animation.
                binding.bearing.pauseAnimation()
                binding.stayMinutes.text =
                    stayingMinutes.getStringOfStayingTime(context)
            }

            Undefined -> Unit
        }
    }


    /**
     * Shows the expanded set of views for the state, gated by isOnline, hasWhatsOnYou and
     * sharingType.
     */
    fun showAccessories(binding: LayoutUserMarkerViewBinding) {
        when (this) {
            is InActive -> {
                binding.onlineTextContainer.visibility = View.GONE
                binding.inactiveInfoContainer.visibility =
                    if (hasWhatsOnYou) View.GONE else View.VISIBLE
            }

            is Moving -> {
                binding.onlineTextContainer.visibility =
                    if (this.isOnline && hasWhatsOnYou.not()) View.VISIBLE else View.GONE
                binding.speedContainer.visibility = View.VISIBLE
                binding.speed.visibility = View.VISIBLE
                binding.bearing.visibility = View.VISIBLE
                binding.bearing.playAnimation()
                binding.batteryContainer.visibility = View.VISIBLE
                // The ghost icon appears only when sharingType is Mode.AMBIGUOUS; every other mode
                // hides it.
                binding.ghostIcon.visibility =
                    if (sharingType == Mode.AMBIGUOUS) View.VISIBLE else View.GONE
            }

            is Staying -> {
                binding.onlineTextContainer.visibility =
                    if (this.isOnline && hasWhatsOnYou.not()) View.VISIBLE else View.GONE
                // mySpotContainer is the collapsed counterpart of the stay details: it is hidden
                // here and made VISIBLE again in hideAccessories.
                binding.mySpotContainer.visibility = View.GONE
                binding.stayMinutesContainer.visibility = View.VISIBLE
                binding.stayMinutes.visibility = View.VISIBLE
                binding.batteryContainer.visibility = View.VISIBLE
                binding.ghostIcon.visibility =
                    if (sharingType == Mode.AMBIGUOUS) View.VISIBLE else View.GONE
            }

            Undefined -> Unit
        }
    }

    /**
     * Collapses what showAccessories expanded. For Moving and Staying it also hides and pauses
     * backgroundOnline, which playAnimation may have started. InActive leaves onlineTextContainer
     * untouched.
     */
    fun hideAccessories(binding: LayoutUserMarkerViewBinding) {
        when (this) {
            is InActive -> {
                binding.inactiveInfoContainer.visibility = View.GONE
                binding.ghostIcon.visibility = View.GONE
            }

            is Moving -> {
                binding.onlineTextContainer.visibility = View.GONE
                binding.speedContainer.visibility = View.GONE
                binding.speed.visibility = View.GONE
                binding.bearing.visibility = View.GONE
                binding.bearing.pauseAnimation()
                binding.backgroundOnline.visibility = View.GONE
                binding.backgroundOnline.pauseAnimation()
                binding.inactiveInfoContainer.visibility = View.GONE
                binding.batteryContainer.visibility = View.GONE
                binding.ghostIcon.visibility = View.GONE
            }

            is Staying -> {
                binding.onlineTextContainer.visibility = View.GONE
                binding.mySpotContainer.visibility = View.VISIBLE
                binding.stayMinutesContainer.visibility = View.GONE
                binding.stayMinutes.visibility = View.GONE
                binding.backgroundOnline.visibility = View.GONE
                binding.backgroundOnline.pauseAnimation()
                binding.inactiveInfoContainer.visibility = View.GONE
                binding.batteryContainer.visibility = View.GONE
                binding.ghostIcon.visibility = View.GONE
            }

            Undefined -> Unit
        }
    }

    /**
     * backgroundOnline runs only when isOnline is true. Moving also always shows and starts the
     * bearing arrow, while Staying never touches bearing and leaves it as setupContents hid it.
     */
    fun playAnimation(binding: LayoutUserMarkerViewBinding) {
        when (this) {
            is InActive -> Unit
            is Moving -> {
                if (this.isOnline) {
                    binding.backgroundOnline.visibility = View.VISIBLE
                    binding.backgroundOnline.playAnimation()
                }
                binding.bearing.visibility = View.VISIBLE
                binding.bearing.playAnimation()
            }

            is Staying -> {
                if (this.isOnline) {
                    binding.backgroundOnline.visibility = View.VISIBLE
                    binding.backgroundOnline.playAnimation()
                }
            }

            Undefined -> Unit
        }
    }

    /**
     * When shouldHide is false, the views stay visible but frozen on their current frame; when it
     * is true, they are also set to GONE. InActive and Moving take the same steps.
     */
    fun pauseAnimation(binding: LayoutUserMarkerViewBinding, shouldHide: Boolean) {
        when (this) {
            is InActive -> {
                if (shouldHide) {
                    binding.backgroundOnline.visibility = View.GONE
                    binding.bearing.visibility = View.GONE
                }
                binding.backgroundOnline.pauseAnimation()
                binding.bearing.pauseAnimation()
            }

            is Moving -> {
                if (shouldHide) {
                    binding.backgroundOnline.visibility = View.GONE
                    binding.bearing.visibility = View.GONE
                }
                binding.backgroundOnline.pauseAnimation()
                binding.bearing.pauseAnimation()
            }

            is Staying -> {
                // Staying touches only backgroundOnline here, because its bearing was already
                // hidden and paused in setupContents.
                if (shouldHide) {
                    binding.backgroundOnline.visibility = View.GONE
                }
                binding.backgroundOnline.pauseAnimation()
            }

            Undefined -> Unit
        }
    }
}
