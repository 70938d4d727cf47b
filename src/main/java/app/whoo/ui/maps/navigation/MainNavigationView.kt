/*
 * Bottom map navigation bar that shows one of two button layouts, picked once from the UIRenewal
 * feature toggle: a renewal container with search, chat, my-page and rudder buttons, or an older
 * container with search, chat, a switchable right-hand button and a grey lock button. Callers set
 * a listener, then drive the older layout through setIsYourWorld and changeNavigationMode, which
 * together choose the right-hand item and which buttons are visible. Both methods return at once
 * when the renewal layout is on. Clicks read the listener field when they happen, so
 * removeListener silences them without unwiring the buttons.
 */
package app.whoo.ui.maps.navigation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import app.whoo.FeatureProvider
import app.whoo.FeatureToggle
import app.whoo.R
import app.whoo.databinding.LayoutMapNavigationViewBinding
import app.whoo.extensions.setOnSafeClickListener
import app.whoo.extensions.themeResolveAttribute
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(FrameLayout::class)
class MainNavigationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : Hilt_MainNavigationView(context, attrs, defStyleAttr) {

    private var _binding: LayoutMapNavigationViewBinding? = null
    /**
     * Throws if read before init has inflated the layout; init runs from the constructor, so
     * members called after construction get a non-null binding.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var featureProvider: FeatureProvider

    /**
     * Read on first use and cached, so later changes to the toggle are not seen by this view.
     */
    private val isRenewalOn by lazy { featureProvider.on(FeatureToggle.UIRenewal) }

    /**
     * icon holds a theme attribute, not a drawable, and is resolved against the current theme when
     * shown; label is the word shown under it.
     */
    enum class NavigationRightItem(@AttrRes val icon: Int, @StringRes val label: Int) {
        LOCK(R.attr.ic_lock_button, R.string.settings_ghost_mode),
        RUDDER(R.attr.ic_rudder, R.string.map_navigation_recommended),
        CHECK_IN(R.attr.ic_check_in, R.string.auto_check_in_item_check_in)
    }

    private var listener: OnClickListener? = null
    /**
     * Setting this directly changes the right-hand button's click action but not its icon or text,
     * which only changeRightButtonInternal updates.
     */
    var rightItem: NavigationRightItem = NavigationRightItem.LOCK
    private var isYourWorld:Boolean = false
    private var currentNavigationMode: NavigationMode? = null

    init {
        init(attrs)
    }

    /**
     * Wires only the buttons of the layout chosen by the toggle; each handler looks up listener at
     * click time, so calling this again just swaps the target.
     */
    fun setOnItemClickListener(clickListener: OnClickListener) {
        this.listener = clickListener
        if (isRenewalOn) {
            binding.renewalSearchButton.setOnSafeClickListener { listener?.onSearchButtonClick() }
            binding.renewalChatButton.setOnSafeClickListener { listener?.onChatButtonClick() }
            binding.renewalMypageButton.setOnSafeClickListener { listener?.onMyPageButtonClick() }
            binding.renewalRudderButton.setOnSafeClickListener { listener?.onRudderButtonClick() }
        } else {
            binding.searchButton.setOnSafeClickListener { listener?.onSearchButtonClick() }
            binding.chatButton.setOnSafeClickListener { listener?.onChatButtonClick() }
            // The right-hand button's action depends on the item it currently shows
            binding.lockButton.setOnSafeClickListener {
                when (rightItem) {
                    NavigationRightItem.LOCK -> listener?.onLockButtonClick()
                    NavigationRightItem.RUDDER -> listener?.onRudderButtonClick()
                    NavigationRightItem.CHECK_IN -> listener?.onCheckInButtonClick()
                }
            }
            binding.lockGreyButton.visibility = View.GONE
            binding.lockGreyButton.setOnSafeClickListener { listener?.onLockButtonClick() }
        }
    }

    private fun init(attrs: AttributeSet?) {
        _binding = LayoutMapNavigationViewBinding.inflate(
            LayoutInflater.from(context), this, true
        )
        // Exactly one of the two containers is visible, matching the value of isRenewalOn that
        // every other method branches on.
        binding.navigationContainer.visibility = if (isRenewalOn) GONE else VISIBLE
        binding.renewalNavigationContainer.visibility = if (isRenewalOn) VISIBLE else GONE
    }

    fun changeNavigationMode(mode: NavigationMode) {
        // The renewal layout has no modes, so its buttons stay as init left them.
        if (isRenewalOn) return

        // Resets the older layout to its default before applying the mode, so nothing from the
        // previous mode carries over.
        binding.searchButton.visibility = View.VISIBLE
        binding.chatButton.visibility = View.VISIBLE
        binding.lockButton.visibility = View.VISIBLE
        binding.lockGreyButton.visibility = View.GONE

        // In your-world state Selected keeps the defaults set above, while outside it Selected
        // swaps the three buttons for the grey lock button.
        if (isYourWorld) {
            when (mode) {
                NavigationMode.Unknown -> {
                    changeRightButtonInternal(NavigationRightItem.RUDDER)
                }
                NavigationMode.Focused -> {
                    changeRightButtonInternal(NavigationRightItem.CHECK_IN)
                }
                NavigationMode.Selected -> {
                }
                NavigationMode.AllHidden -> {
                    binding.searchButton.visibility = View.GONE
                    binding.chatButton.visibility = View.GONE
                    binding.lockButton.visibility = View.GONE
                    binding.lockGreyButton.visibility = View.GONE
                }
            }
        } else {
            when (mode) {
                NavigationMode.Unknown -> {
                    changeRightButtonInternal(NavigationRightItem.RUDDER)
                }
                NavigationMode.Focused -> {
                    changeRightButtonInternal(NavigationRightItem.LOCK)
                }
                NavigationMode.Selected -> {
                }
                NavigationMode.AllHidden -> {
                    binding.searchButton.visibility = View.GONE
                    binding.chatButton.visibility = View.GONE
                    binding.lockButton.visibility = View.GONE
                    binding.lockGreyButton.visibility = View.GONE
                }
            }

            // Example: outside your world, Focused sets the right item to LOCK and this block
            // leaves search, chat and the right-hand button visible with the grey button gone;
            // Selected hides those three and shows only the grey button.
            if (mode == NavigationMode.Selected) {
                binding.searchButton.visibility = View.GONE
                binding.chatButton.visibility = View.GONE
                binding.lockButton.visibility = View.GONE
                binding.lockGreyButton.visibility = View.VISIBLE
            } else if (mode != NavigationMode.AllHidden) {
                binding.searchButton.visibility = View.VISIBLE
                binding.chatButton.visibility = View.VISIBLE
                binding.lockButton.visibility = View.VISIBLE
                binding.lockGreyButton.visibility = View.GONE
            }
        }
        currentNavigationMode = mode
    }

    private fun changeRightButtonInternal(item: NavigationRightItem) {
        // Skips the update when the item is unchanged, so with the initial LOCK value the image
        // and text keep what the inflated layout gave them until another item is picked.
        if (rightItem == item) return
        rightItem = item
        // The icon is a theme attribute, resolved here to a drawable resource id for the current
        // theme.
        binding.lockButton.findViewById<ImageView>(R.id.lock_button_image)!!.setImageResource(context.themeResolveAttribute(item.icon).resourceId)
        binding.lockButton.findViewById<TextView>(R.id.lock_button_text)!!.setText(item.label)
    }

    fun setIsYourWorld(enable: Boolean) {
        if (isRenewalOn) return
        if (enable) {
            // Because changeNavigationMode(Unknown) below picks RUDDER in both branches, the right
            // item ends as RUDDER whatever enable is.
            changeRightButtonInternal(NavigationRightItem.RUDDER)
        } else {
            changeRightButtonInternal(NavigationRightItem.LOCK)
        }

        // Stored before the mode change so changeNavigationMode takes the matching branch.
        isYourWorld = enable
        changeNavigationMode(NavigationMode.Unknown)
    }

    /**
     * Shows or hides the badge of whichever layout is active; the other layout's badge is left
     * untouched.
     */
    fun setMessageUnreadBadgeVisibility(visibility: Boolean) {
        if (isRenewalOn) {
            binding.renewalBadgeCount.visibility =
                if (visibility) View.VISIBLE else View.GONE
        } else {
            binding.badgeCount.visibility =
                if (visibility) View.VISIBLE else View.GONE
        }
    }

    interface OnClickListener {
        fun onChatButtonClick()
        fun onSearchButtonClick()
        fun onLockButtonClick()
        fun onRudderButtonClick()
        fun onCheckInButtonClick()
        fun onMyPageButtonClick()
    }

    fun removeListener() {
        this.listener = null
    }
}
