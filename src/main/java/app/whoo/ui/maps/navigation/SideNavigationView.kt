/*
 * Side map buttons (settings, my page, user, add friend, debug menu, notification) that forward
 * clicks to an optional listener and hand focus changes to an item manipulator. The manipulator is
 * one of two variants, chosen once from the UIRenewal toggle and built from the inflated binding,
 * so it is first touched only after init has inflated the layout. Callers can then hide some
 * buttons, recolor icons for the map option and toggle the notification badge.
 */
package app.whoo.ui.maps.navigation

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.whoo.FeatureProvider
import app.whoo.FeatureToggle
import app.whoo.R
import app.whoo.databinding.LayoutMapSideNavigationViewBinding
import app.whoo.extensions.setOnSafeClickListener
import app.whoo.model.MapOption
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(FrameLayout::class)
class SideNavigationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : Hilt_SideNavigationView(context, attrs, defStyleAttr) {

    interface OnClickListener {
        fun onSettingButtonClick()
        fun onMyPageButtonClick()
        fun onUserButtonClick()
        fun onAddFriendButtonClick()
        fun onDebugMenuButtonClick()
        fun onNotificationButtonClick()
    }

    private var _binding: LayoutMapSideNavigationViewBinding? = null
    private val binding get() = _binding!!

    /**
     * Null until setOnItemClickListener is called; clicks before that do nothing, since handlers
     * read this field when they fire.
     */
    private var _listener: OnClickListener? = null

    @Inject
    lateinit var featureProvider: FeatureProvider

    private val isRenewalOn by lazy { featureProvider.on(FeatureToggle.UIRenewal) }

    /**
     * Created on first use, which is the manipulator.init() call at the end of init, after the
     * binding exists; touching it earlier would fail on the null binding.
     */
    private val manipulator: ItemManipulator by lazy {
        if (isRenewalOn) ItemManipulator.New(binding) else ItemManipulator.Prev(binding)
    }

    init {
        init(attrs)
    }

    fun updateSideNavigationView(focus: Boolean) {
        manipulator.handleFocusStateChanged(focus)
    }

    fun setOnItemClickListener(listener: OnClickListener) {
        _listener = listener
    }

    private fun init(attrs: AttributeSet?) {
        _binding = LayoutMapSideNavigationViewBinding.inflate(LayoutInflater.from(context), this, true)
        binding.apply {
            settingButton.setOnSafeClickListener {
                _listener?.onSettingButtonClick()
            }
            mypageButton.setOnSafeClickListener {
                _listener?.onMyPageButtonClick()
            }
            userButton.setOnSafeClickListener {
                _listener?.onUserButtonClick()
            }
            addFriendButton.setOnSafeClickListener {
                _listener?.onAddFriendButtonClick()
            }
            // The debug button starts hidden but stays wired, so clicks go to the listener if it
            // is later shown.
            debugMenuButton.visibility = View.GONE
            debugMenuButton.setOnSafeClickListener {
                _listener?.onDebugMenuButtonClick()
            }
            notificationButton.setOnSafeClickListener {
                _listener?.onNotificationButtonClick()
            }
        }
        manipulator.init()
    }

    /**
     * Hides only the user, my-page and add-friend buttons; this class has no matching call that
     * shows them again.
     */
    fun hide() {
        binding.userButton.visibility = View.GONE
        binding.mypageButton.visibility = View.GONE
        binding.addFriendButton.visibility = View.GONE
    }

    fun changeViewColorByMapOption(mapOption: MapOption) {
        // Dark maps get white icons and every other option black, applied to the setting,
        // add-friend and user icons only.
        val defaultColor = if (mapOption == MapOption.Dark) {
            ColorStateList.valueOf(context.getColor(R.color.white))
        } else {
            ColorStateList.valueOf(context.getColor(R.color.black))
        }
        binding.settingImage.imageTintList = defaultColor
        binding.addFriendImage.imageTintList = defaultColor
        binding.userButton.imageTintList = defaultColor
    }

    fun updateNotificationBadgeVisibility(isVisible: Boolean) {
        binding.notificationBadge.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
