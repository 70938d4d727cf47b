/*
 * Runs the settings bottom sheet. It shows the login streak, the start day, the heart text, a top
 * banner chosen by the view model, a settings list and four app-icon cards, and recolors them for
 * the current theme. LiveData observers copy view model values into views and into the fields
 * friendCount, maxLoginDays, userIconData and selectIcon. The click handlers read those fields to
 * choose between the icon-change navigation and the unlock dialog. The isNavigation flag blocks a
 * second dialog or navigation until a SETTINGS_NAVIGATION or SuperWhooAppeal fragment result
 * clears it, while other view model events arrive through flows, each handled by a collector
 * object that receives this fragment.
 */
package app.whoo.ui.setting

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.whoo.FeatureProvider
import app.whoo.FeatureToggle
import app.whoo.R
import app.whoo.api.response.AppIconType
import app.whoo.api.response.UserAppIcon
import app.whoo.databinding.FragmentSettingsBinding
import app.whoo.extensions.BackgroundScheme
import app.whoo.extensions.createBackgroundDrawable
import app.whoo.extensions.navigate
import app.whoo.extensions.openHalfModal
import app.whoo.extensions.openNavigationHalfModal
import app.whoo.extensions.resolveAttributeFromTheme
import app.whoo.extensions.setOnSafeClickListener
import app.whoo.extensions.tapSuperWhooAppealBanner
import app.whoo.repository.FragmentPageRepository
import app.whoo.ui.premium.SuperWhooSubscribeFlowParam
import app.whoo.ui.setting.app_icon.IconState
import app.whoo.ui.setting.app_icon.IconType
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(GatekeeperBottomSheetDialogFragment::class)
class SettingsFragment : Hilt_SettingsFragment() {
    /**
     * Backing field for the view binding; it is null until onCreateView inflates the layout.
     */
    private var _binding: FragmentSettingsBinding? = null

    @Inject
    lateinit var featureProvider: FeatureProvider

    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository
    /**
     * Non-null access to _binding; checkNotNull throws IllegalStateException if it is read before
     * onCreateView has run.
     */
    private val binding
        get() = checkNotNull(_binding)

    /**
     * Records this screen in the page repository under its simple class name, with null as the
     * second argument.
     */
    override fun setCurrentClassName() {
        val className = javaClass.simpleName
        fragmentPageRepository.setCurrentPage(className, null)
    }

    /**
     * Calls the argument-less setCurrentPage on the page repository, unlike setCurrentClassName,
     * which passes this class's simple name.
     */
    override fun setPreClassName() {
        fragmentPageRepository.setCurrentPage()
    }

    /**
     * Hands the sheet's content container to the base class; the half-modal helpers below receive
     * the same view.
     */
    override fun getContent(): View = binding.contents

    /**
     * A dim amount of 0 leaves the content behind the sheet undarkened; if the dialog has no
     * window, nothing changes.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            window?.setDimAmount(0f)
        }

    /**
     * Scoped to this fragment through viewModels(), so it survives configuration changes but is
     * cleared when the fragment is removed.
     */
    internal val viewModel: SettingsViewModel by viewModels()
    /**
     * Guard against stacking dialogs: showIconGetDialog and showAppIconChangeDialog do nothing
     * while it is true and set it to true themselves. Only the SETTINGS_NAVIGATION and
     * SuperWhooAppeal result listeners in this class set it back to false, and it is internal, so
     * code outside this class can change it too.
     */
    internal var isNavigation = false
    /**
     * Last list emitted by userAppIcons; the appIcon2 to appIcon4 click handlers search it, and
     * while it is null those taps do nothing.
     */
    private var userIconData: List<UserAppIcon>? = null
    /**
     * Mirrors viewModel.friendCount, stays 0 until the first emission and supplies the numerator
     * of the friends progress text, such as 3 in 3/5.
     */
    private var friendCount: Int = 0
    /**
     * Mirrors viewModel.maxLoginDays in the same way and is compared with each icon's
     * loginDaysCondition.
     */
    private var maxLoginDays: Int = 0
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment machinery adds the returned root to the
        // hierarchy.
        _binding = FragmentSettingsBinding.inflate(inflater, container, false)

        //bottomシートの高さを計算する
        val height = resources.displayMetrics.heightPixels
        // An INVISIBLE view still takes layout space, so an indicator stretched to the full
        // display height in pixels reserves that space without being drawn.
        val layoutParams = binding.indicator.layoutParams
        layoutParams.height = height
        binding.indicator.layoutParams = layoutParams
        binding.indicator.visibility = View.INVISIBLE

        // Data binding expressions read the view model, and the lifecycle owner lets
        // LiveData-backed bindings update while this fragment is active.
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        // The close listener posts the same SETTING_TO_MAP result that onDismiss posts, so a
        // listener on that key sees SETTING_UPDATED as true when the sheet closes this way.
        openNavigationHalfModal(
            binding.contents,
            ColorDrawable(Color.TRANSPARENT),
            0.9f,
            1f,
            binding.closeButton,
            binding.halfModalBottomSheetHandle,
            closeListener = {
                setFragmentResult(
                    requestKey = SETTING_TO_MAP,
                    result = bundleOf(SETTING_UPDATED to true)
                )
            },
            backgroundScheme = BackgroundScheme.WhooColor
        )

        // setupRecyclerView needs the binding inflated above, and onResume later casts the adapter
        // it installs.
        setupFlow()
        setupRecyclerView()
        // The heart container and the start day text follow the same rule written two ways: both
        // are GONE when UIRenewal is on and VISIBLE otherwise.
        binding.heartContainer.visibility =
            if (!featureProvider.on(FeatureToggle.UIRenewal)) View.VISIBLE else View.GONE
        binding.startDay.visibility =
            if (featureProvider.on(FeatureToggle.UIRenewal)) View.GONE else View.VISIBLE
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When a SETTING_APP_ICON result arrives, the sheet content is opened again as a half
        // modal with the same handle and background scheme.
        setFragmentResultListener(SETTING_APP_ICON) { _, _ ->
            openHalfModal(
                binding.contents,
                handle = binding.halfModalBottomSheetHandle,
                backgroundScheme = BackgroundScheme.WhooColor
            )
        }
        // A missing USE_APP_ICON_TYPE leaves everything unchanged. Otherwise the check mark and
        // selectIcon both move to the given type, so tapping the card just chosen no longer opens
        // the change dialog.
        setFragmentResultListener(USE_APP_ICON) { _, bundle ->
            val useAppIcon = bundle.getString(USE_APP_ICON_TYPE)
            useAppIcon?.let {
                viewModel.changeCheckMarc(it)
                selectIcon = it
            }
        }

        // setFragmentResult and setFragmentResultListener both go through the parent fragment
        // manager, so this fragment receives the SETTINGS_NAVIGATION results its own icon dialog
        // listener posts, which clears the guard.
        setFragmentResultListener(SETTINGS_NAVIGATION) { _, _ ->
            isNavigation = false
        }
        // Clears the guard after a SuperWhooAppeal result and asks the view model to refresh the
        // user charge state.
        setFragmentResultListener("SuperWhooAppeal") { _, _ ->
            isNavigation = false
            viewModel.refreshUserCharge()

        }

        // Registers theme-dependent observers on viewLifecycleOwner, so it must run once the view
        // exists.
        initWhooColor()

        // mypage_whoo_open takes the login day count as its format argument.
        viewModel.loginDays.observe(viewLifecycleOwner) { loginDays ->
            binding.consecutiveLoginDays.text =
                getString(R.string.mypage_whoo_open, loginDays)
        }
        viewModel.maxLoginDays.observe(viewLifecycleOwner) { loginDays ->
            maxLoginDays = loginDays
        }
        viewModel.friendCount.observe(viewLifecycleOwner) { friends ->
            friendCount = friends
        }

        // createdAt must have at least 7 characters or substring throws. The first argument is the
        // characters at indices 0 to 3, and the second is the characters at indices 5 and 6
        // without a leading zero.
        viewModel.createdAt.observe(viewLifecycleOwner) { createdAt ->
            binding.startDay.text = getString(
                R.string.mypage_whoo_message,
                createdAt.substring(0, 4), createdAt.substring(5, 7).trimStart('0')
            ) + getString(R.string.mypage_whoo_message2)
        }
        viewModel.heartInText.observe(viewLifecycleOwner) { heartInText ->
            binding.heatInText.text = heartInText
        }
        // setupSkySweetsIcon runs on every emission, including null, and returns early on its own.
        // For a non-null list, first throws NoSuchElementException unless the list holds Buzz,
        // Stone and Crystal entries. Each check is true only when that icon's state equals
        // IconState.Get.state, and the three booleans go to acquiredAppIcon before selectIcon is
        // reloaded from getSelectAppIcon.
        viewModel.userAppIcons.observe(viewLifecycleOwner) { userIcon ->
            userIconData = userIcon
            setupSkySweetsIcon(userIcon)
            if (userIcon != null) {
                val buzzCheck =
                    userIcon.first { it.appIconType?.iconType == IconType.Buzz.type }
                        .iconState == IconState.Get.state
                val spaceStoneCheck =
                    userIcon.first { it.appIconType?.iconType == IconType.Stone.type }
                        .iconState == IconState.Get.state
                val crystalCheck =
                    userIcon.first { it.appIconType?.iconType == IconType.Crystal.type }
                        .iconState == IconState.Get.state

                viewModel.acquiredAppIcon(buzzCheck, spaceStoneCheck, crystalCheck)
                selectIcon = viewModel.getSelectAppIcon()
            }
        }
        // Null emissions are ignored. A non-null type moves the check mark and becomes selectIcon,
        // just as a USE_APP_ICON result does.
        viewModel.changeIcon.observe(viewLifecycleOwner) {
            if (it != null) {
                viewModel.selectedIconCheckMarkVisible(it)
                selectIcon = it
            }
        }

        // Logs the banner tap to Firebase Analytics, then navigates to the SuperWhooAppeal
        // destination with a parameter built for the settings banner entry.
        binding.superWhooBanner.setOnSafeClickListener {
            firebaseAnalytics.tapSuperWhooAppealBanner()
            navigate(
                SettingsFragmentDirections.actionToSuperWhooAppeal(
                    SuperWhooSubscribeFlowParam.createFromSettingsBanner()
                )
            )
        }
        // Tapping the icon that is already selected does nothing. Any other icon opens the change
        // dialog through showAppIconChangeDialog, which also checks isNavigation.
        binding.icDefault.setOnSafeClickListener {
            if (selectIcon != IconType.Default.type) {
                showAppIconChangeDialog(IconType.Default.type)
            }
        }

        binding.icColorful.setOnSafeClickListener {
            if (selectIcon != IconType.Buzz.type) {
                showAppIconChangeDialog(IconType.Buzz.type)
            }
        }

        binding.icStone.setOnSafeClickListener {
            if (selectIcon != IconType.Stone.type) {
                showAppIconChangeDialog(IconType.Stone.type)
            }
        }

        binding.icCrystal.setOnSafeClickListener {
            if (selectIcon != IconType.Crystal.type) {
                showAppIconChangeDialog(IconType.Crystal.type)
            }
        }

        // Buzz card: without a list there is no action, and a null type or state ends the handler.
        // In Unlock state both progress texts use the requirements-met color and the dialog offers
        // Get, passing the icon type so onClickGet can test for SkySweets. In Lock state each line
        // is colored on its own and the dialog only offers OK.
        binding.appIcon2.setOnSafeClickListener {
            val buzzData =
                userIconData?.first { it.appIconType?.iconType == IconType.Buzz.type }
            if (buzzData != null) {
                val appIconTypeData = buzzData.appIconType ?: return@setOnSafeClickListener
                val iconState = buzzData.iconState ?: return@setOnSafeClickListener
                if (iconState == IconState.Get.state) {

                } else if (iconState == IconState.Unlock.state) {
                    val friendsText =
                        "${friendCount}/${appIconTypeData.friendsCondition}"
                    val daysText =
                        "${maxLoginDays}/${appIconTypeData.loginDaysCondition}"
                    showIconGetDialog(
                        getString(R.string.icon_unlock_round_buzz),
                        getString(
                            R.string.icon_unlock_conditions,
                            appIconTypeData.friendsCondition,
                            appIconTypeData.loginDaysCondition,
                            getString(R.string.icon_unlock_round_buzz)
                        ),
                        friendsText = friendsText,
                        dayText = daysText,
                        friendTextColor = getAppIconGetMeetsTheRequirementsTextColor(),
                        dayTextColor = getAppIconGetMeetsTheRequirementsTextColor(),
                        state = IconState.Unlock,
                        buttonText = R.string.icon_unlock_get,
                        appIconTypeData
                    )
                } else if (iconState == IconState.Lock.state) {
                    // A requirement counts as met when the condition is at most the current count.
                    // With friendsCondition 5 and friendCount 7, the text 7/5 takes the
                    // requirements-met color; with friendCount 3, it reads 3/5 in the primary
                    // color. A null condition gives a null color, and the template prints null
                    // after the slash.
                    val friendTextColor = appIconTypeData.friendsCondition?.let { friendsCondition ->
                        if (friendsCondition <= friendCount) {
                            getAppIconGetMeetsTheRequirementsTextColor()
                        } else {
                            getPrimaryTextColor()
                        }
                    }
                    // The same test applies to login days: loginDaysCondition 30 and maxLoginDays
                    // 12 give 12/30 in the primary color.
                    val loginDaysTextColor = appIconTypeData.loginDaysCondition?.let { loginDaysCondition ->
                        if (loginDaysCondition <= maxLoginDays) {
                            getAppIconGetMeetsTheRequirementsTextColor()
                        } else {
                            getPrimaryTextColor()
                        }
                    }
                    // With a null appIconType, onClickGet, if invoked from this dialog, takes the
                    // branch that posts SETTINGS_NAVIGATION and opens the get-app-icon screen.
                    showIconGetDialog(
                        getString(R.string.icon_unlock_round_buzz),
                        getString(
                            R.string.icon_unlock_conditions,
                            appIconTypeData.friendsCondition,
                            appIconTypeData.loginDaysCondition,
                            getString(R.string.icon_unlock_round_buzz)
                        ),
                        friendsText = "${friendCount}/${appIconTypeData.friendsCondition}",
                        dayText = "${maxLoginDays}/${appIconTypeData.loginDaysCondition}",
                        friendTextColor,
                        loginDaysTextColor,
                        state = IconState.Lock,
                        buttonText = R.string.common_ok_lower_case,
                        appIconType = null
                    )
                }
            }
        }

        // The Stone card follows the Buzz card's rules with the space stone strings; the list must
        // contain a Stone entry or first throws.
        binding.appIcon3.setOnSafeClickListener {
            val buzzData =
                userIconData?.first { it.appIconType?.iconType == IconType.Stone.type }
            if (buzzData != null) {
                val appIconTypeData = buzzData.appIconType ?: return@setOnSafeClickListener
                val iconState = buzzData.iconState ?: return@setOnSafeClickListener
                if (iconState == IconState.Get.state) {

                } else if (iconState == IconState.Unlock.state) {
                    val friendsText =
                        "${friendCount}/${appIconTypeData.friendsCondition}"
                    val daysText =
                        "${maxLoginDays}/${appIconTypeData.loginDaysCondition}"
                    showIconGetDialog(
                        getString(R.string.icon_unlock_space_stone),
                        getString(
                            R.string.icon_unlock_conditions,
                            appIconTypeData.friendsCondition,
                            appIconTypeData.loginDaysCondition,
                            getString(R.string.icon_unlock_space_stone)
                        ),
                        friendsText = friendsText,
                        dayText = daysText,
                        friendTextColor = getAppIconGetMeetsTheRequirementsTextColor(),
                        dayTextColor = getAppIconGetMeetsTheRequirementsTextColor(),
                        state = IconState.Unlock,
                        buttonText = R.string.icon_unlock_get,
                        appIconType = buzzData.appIconType
                    )
                } else if (iconState == IconState.Lock.state) {
                    val friendTextColor = appIconTypeData.friendsCondition?.let { friendsCondition ->
                        if (friendsCondition <= friendCount) {
                            getAppIconGetMeetsTheRequirementsTextColor()
                        } else {
                            getPrimaryTextColor()
                        }
                    }
                    val loginDaysTextColor = appIconTypeData.loginDaysCondition?.let { loginDaysCondition ->
                        if (loginDaysCondition <= maxLoginDays) {
                            getAppIconGetMeetsTheRequirementsTextColor()
                        } else {
                            getPrimaryTextColor()
                        }
                    }
                    showIconGetDialog(
                        getString(R.string.icon_unlock_space_stone),
                        getString(
                            R.string.icon_unlock_conditions,
                            appIconTypeData.friendsCondition,
                            appIconTypeData.loginDaysCondition,
                            getString(R.string.icon_unlock_space_stone)
                        ),
                        friendsText = "${friendCount}/${appIconTypeData.friendsCondition}",
                        dayText = "${maxLoginDays}/${appIconTypeData.loginDaysCondition}",
                        friendTextColor,
                        loginDaysTextColor,
                        state = IconState.Lock,
                        buttonText = R.string.common_ok_lower_case,
                        appIconType = null
                    )
                }
            }
        }

        // The Crystal card follows the same rules with the legendary crystal strings; the list
        // must contain a Crystal entry or first throws.
        binding.appIcon4.setOnSafeClickListener {
            val buzzData =
                userIconData?.first { it.appIconType?.iconType == IconType.Crystal.type }
            if (buzzData != null) {
                val appIconTypeData = buzzData.appIconType ?: return@setOnSafeClickListener
                val iconState = buzzData.iconState ?: return@setOnSafeClickListener
                if (iconState == IconState.Get.state) {

                } else if (iconState == IconState.Unlock.state) {
                    val friendsText =
                        "${friendCount}/${appIconTypeData.friendsCondition}"
                    val daysText =
                        "${maxLoginDays}/${appIconTypeData.loginDaysCondition}"
                    showIconGetDialog(
                        getString(R.string.icon_unlock_legendary_crystal),
                        getString(
                            R.string.icon_unlock_conditions,
                            appIconTypeData.friendsCondition,
                            appIconTypeData.loginDaysCondition,
                            getString(R.string.icon_unlock_legendary_crystal)
                        ),
                        friendsText = friendsText,
                        dayText = daysText,
                        friendTextColor = getAppIconGetMeetsTheRequirementsTextColor(),
                        dayTextColor = getAppIconGetMeetsTheRequirementsTextColor(),
                        state = IconState.Unlock,
                        buttonText = R.string.icon_unlock_get,
                        appIconType = buzzData.appIconType
                    )
                } else if (iconState == IconState.Lock.state) {
                    val friendTextColor = appIconTypeData.friendsCondition?.let { friendsCondition ->
                        if (friendsCondition <= friendCount) {
                            getAppIconGetMeetsTheRequirementsTextColor()
                        } else {
                            getPrimaryTextColor()
                        }
                    }
                    val loginDaysTextColor = appIconTypeData.loginDaysCondition?.let { loginDaysCondition ->
                        if (loginDaysCondition <= maxLoginDays) {
                            getAppIconGetMeetsTheRequirementsTextColor()
                        } else {
                            getPrimaryTextColor()
                        }
                    }
                    showIconGetDialog(
                        getString(R.string.icon_unlock_legendary_crystal),
                        getString(
                            R.string.icon_unlock_conditions,
                            appIconTypeData.friendsCondition,
                            appIconTypeData.loginDaysCondition,
                            getString(R.string.icon_unlock_legendary_crystal)
                        ),
                        friendsText = "${friendCount}/${appIconTypeData.friendsCondition}",
                        dayText = "${maxLoginDays}/${appIconTypeData.loginDaysCondition}",
                        friendTextColor,
                        loginDaysTextColor,
                        state = IconState.Lock,
                        buttonText = R.string.common_ok_lower_case,
                        appIconType = null
                    )
                }
            }
        }
        // dismiss() closes the dialog, which leads to onDismiss and its SETTING_TO_MAP result.
        binding.closeButton.setOnSafeClickListener {
            dismiss()
        }
        // Each value leaves one banner group visible: ANNOUNCE shows announce and announceWhoo,
        // ADD_FRIEND shows announce, announceImg and addFriend, and SUPER_WHOO shows only
        // superWhooBanner. The image and alpha changes are wrapped in
        // currentWhooColor.runIfStandard; when that block does not run, announce keeps the look
        // set in initWhooColor.
        viewModel.settingTopBanner.observe(viewLifecycleOwner) { banner ->
            when (banner) {
                SettingsViewModel.SettingTopBanner.ANNOUNCE -> {
                    currentWhooColor.runIfStandard {
                        binding.announce.setImageResource(R.drawable.announce_purple)
                        binding.announce.alpha = 1f
                    }
                    binding.announce.visibility = View.VISIBLE
                    binding.announceWhoo.visibility = View.VISIBLE
                    binding.announceImg.visibility = View.GONE
                    binding.addFriend.visibility = View.GONE
                    binding.superWhooBanner.visibility = View.GONE
                }
                SettingsViewModel.SettingTopBanner.ADD_FRIEND -> {
                    currentWhooColor.runIfStandard {
                        binding.announce.setImageResource(R.drawable.add_friend_background_img)
                        binding.announce.alpha = 0.5f
                    }

                    binding.announce.visibility = View.VISIBLE
                    binding.announceImg.visibility = View.VISIBLE
                    binding.addFriend.visibility = View.VISIBLE
                    binding.announceWhoo.visibility = View.GONE
                    binding.superWhooBanner.visibility = View.GONE
                }
                SettingsViewModel.SettingTopBanner.SUPER_WHOO -> {
                    binding.superWhooBanner.visibility = View.VISIBLE
                    binding.announce.visibility = View.GONE
                    binding.announceWhoo.visibility = View.GONE
                    binding.announceImg.visibility = View.GONE
                    binding.addFriend.visibility = View.GONE
                }

            }
        }

    }

    // テーマカラーに合わせて告知枠とアイコン枠の色を設定する
    private fun initWhooColor() {
        val ctx = requireContext()
        // 獲得済みのアイコンは黒、未獲得のアイコンは colorId の色で枠を塗る
        val applyIconCardColor = { colorId: Int ->
            viewModel.isGetColorful.observe(viewLifecycleOwner) { isGetColorful ->
                binding.appIcon2.setCardBackgroundColor(ctx.getColor(if (isGetColorful) R.color.black else colorId))
            }
            viewModel.isGetStone.observe(viewLifecycleOwner) { isGetStone ->
                binding.appIcon3.setCardBackgroundColor(ctx.getColor(if (isGetStone) R.color.black else colorId))
            }
            viewModel.isGetCrystal.observe(viewLifecycleOwner) { isGetCrystal ->
                binding.appIcon4.setCardBackgroundColor(ctx.getColor(if (isGetCrystal) R.color.black else colorId))
            }
        }
        // applyTheme receives four blocks, in this order. The first sets the add-friend image at
        // half alpha and paints all three cards black without observing anything. The second and
        // third give announce a rounded solid background and let applyIconCardColor register
        // observers with purple or blue for unacquired icons. The fourth uses the neon purple
        // drawable for announce and for each unacquired card.
        currentWhooColor.applyTheme(
            {
                binding.announce.alpha = 0.5f
                binding.announce.scaleType = ImageView.ScaleType.FIT_XY
                binding.announce.setImageResource(R.drawable.add_friend_background_img)
                listOf(
                    binding.appIcon2,
                    binding.appIcon3,
                    binding.appIcon4
                ).forEach { view ->
                    view.setCardBackgroundColor(ctx.getColor(R.color.black))
                }
            },
            {
                binding.announce.background = ctx.createBackgroundDrawable(
                    solidColorResId = R.color.blue_75F4FF,
                    cornerRadiusRedId = R.dimen.radius_12dp
                )
                // Each call adds three LiveData observers on viewLifecycleOwner; they are removed
                // when the view is destroyed.
                applyIconCardColor(R.color.purple_8075ff)
            },
            {
                binding.announce.background = ctx.createBackgroundDrawable(
                    solidColorResId = R.color.pink_FF75AF,
                    cornerRadiusRedId = R.dimen.radius_12dp
                )
                applyIconCardColor(R.color.blue_75F4FF)
            },
            {
                binding.announce.setBackgroundResource(R.drawable.background_neon_purple)
                // An acquired icon first drops any neon drawable set by an earlier emission and
                // then gets the black card color. An unacquired one gets the neon drawable as its
                // background.
                viewModel.isGetColorful.observe(viewLifecycleOwner) { isGetColorful ->
                    if (isGetColorful) {
                        binding.appIcon2.background = null
                        binding.appIcon2.setCardBackgroundColor(ctx.getColor(R.color.black))
                    } else {
                        binding.appIcon2.setBackgroundResource(R.drawable.background_neon_purple)
                    }
                }
                viewModel.isGetStone.observe(viewLifecycleOwner) { isGetStone ->
                    if (isGetStone) {
                        binding.appIcon3.background = null
                        binding.appIcon3.setCardBackgroundColor(ctx.getColor(R.color.black))
                    } else {
                        binding.appIcon3.setBackgroundResource(R.drawable.background_neon_purple)
                    }
                }
                viewModel.isGetCrystal.observe(viewLifecycleOwner) { isGetCrystal ->
                    if (isGetCrystal) {
                        binding.appIcon4.background = null
                        binding.appIcon4.setCardBackgroundColor(ctx.getColor(R.color.black))
                    } else {
                        binding.appIcon4.setBackgroundResource(R.drawable.background_neon_purple)
                    }
                }
            }
        )
    }

    // デフォルトアイコンの長押しで SkySweets アイコンを扱う
    private fun setupSkySweetsIcon(userIconData: List<UserAppIcon>?) {
        // firstOrNull is used here, unlike the card lookups, so a list without a SkySweets entry
        // returns quietly instead of throwing, and no long-press handler is set.
        val skyIconData = userIconData?.firstOrNull {
            it.appIconType?.iconType == IconType.SkySweets.type
        } ?: return
        // A locked SkySweets icon gets no handler. The listener captures skyIconData from this
        // emission, and each later userAppIcons emission calls this method again.
        if (skyIconData.iconState == IconState.Lock.state) return
        // Returning true consumes the long press, so icDefault's click listener does not also fire
        // for it.
        binding.icDefault.setOnLongClickListener {
            val appIconTypeData = skyIconData.appIconType ?: return@setOnLongClickListener true
            val iconState = skyIconData.iconState ?: return@setOnLongClickListener true
            if (iconState == IconState.Get.state) {
                if (selectIcon != IconType.SkySweets.type) {
                    showAppIconChangeDialog(IconType.SkySweets.type)
                }
            } else if (iconState == IconState.Unlock.state) {
                // The SkySweets unlock dialog has no progress lines, so the texts and colors are
                // null. Passing appIconTypeData makes onClickGet open the SkySweets web view.
                showIconGetDialog(
                    getString(R.string.icon_unlock_sky_sweets),
                    getString(R.string.icon_unlock_sky_sweets_description),
                    null,
                    null,
                    null,
                    null,
                    IconState.Unlock,
                    R.string.icon_unlock_get,
                    appIconTypeData
                )
            } else if (iconState == IconState.Lock.state) {

            }
            true
        }
    }

    override fun onResume() {
        super.onResume()
        // The cast holds because setupRecyclerView installed this adapter in onCreateView. The
        // items are rebuilt on each resume so the list follows isSuperWhooEnabled at that moment.
        val adapter = binding.recyclerView.adapter as SettingRecyclerViewAdapter
        adapter.update(SettingItem.getList(viewModel.isSuperWhooEnabled()))
        viewModel.refreshUserCharge()
    }

    /**
     * Dismissing the dialog posts SETTING_TO_MAP with SETTING_UPDATED set to true.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        setFragmentResult(
            requestKey = SETTING_TO_MAP,
            result = bundleOf(SETTING_UPDATED to true)
        )
    }

    /**
     * Starts as TEXT_DEFAULT and is compared with IconType type strings by the card handlers. It
     * changes only through the view model observers and USE_APP_ICON results, never in the
     * handlers themselves.
     */
    private var selectIcon = TEXT_DEFAULT
    private fun setupRecyclerView() {
        // The adapter is built from the view model, the current item list and currentWhooColor;
        // onResume later replaces its items through update.
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter =
            SettingRecyclerViewAdapter(
                viewModel,
                SettingItem.getList(viewModel.isSuperWhooEnabled()),
                currentWhooColor
            )
    }

    /**
     * Builds an AppIconGetDialogFragment and shows it on the child fragment manager with the tag
     * Icon. The call is ignored while isNavigation is true. The texts and colors may be null, as
     * the SkySweets caller passes, and appIconType decides what Get does.
     */
    private fun showIconGetDialog(
        titleText: String,
        message: String,
        friendsText: String?,
        dayText: String?,
        friendTextColor: Int?,
        dayTextColor: Int?,
        state: IconState,
        buttonText: Int,
        appIconType: AppIconType?
    ) {
        if (!isNavigation) {
            isNavigation = true
            val dialog =
                AppIconGetDialogFragment.Builder()
                    .setTitleText(titleText)
                    .setMessageRes(message)
                    .setFriendsText(friendsText)
                    .setDaysText(dayText)
                    .setFriendTextColor(friendTextColor)
                    .setDayTextColor(dayTextColor)
                    .setIconState(state)
                    .setPositiveButton(buttonText)
                    .setListener(object : AppIconGetDialogFragment.AppIconGetDialogListener {
                        // SkySweets opens the web view with the icon URL passed through
                        // toUriOrNull and posts no result here. Every other type, including null,
                        // posts SETTINGS_NAVIGATION to clear isNavigation and then navigates to
                        // the get-app-icon screen.
                        override fun onClickGet() {
                            if (appIconType?.iconType == IconType.SkySweets.type) {
                                navigate(
                                    SettingsFragmentDirections.actionToGetSkySweetsIcon(
                                        AppIconWebviewParam(
                                            appIconType.iconUrl.toUriOrNull(),
                                        )
                                    )
                                )
                            } else {
                                setFragmentResult(
                                    requestKey = SETTINGS_NAVIGATION,
                                    result = bundleOf()
                                )
                                navigate(SettingsFragmentDirections.actionSettingsToGetAppIcon())
                            }
                        }

                        // Posts SETTINGS_NAVIGATION so this fragment's listener clears
                        // isNavigation.
                        override fun onClickDismiss() {
                            setFragmentResult(
                                requestKey = SETTINGS_NAVIGATION,
                                result = bundleOf()
                            )
                        }
                    }).build()
            dialog.show(childFragmentManager, "Icon")
        }
    }

    /**
     * Navigates to the app-icon change dialog with the icon type string as its argument, guarded
     * by isNavigation. The flag stays true until a SETTINGS_NAVIGATION or SuperWhooAppeal result
     * arrives, and the method is internal, so callers outside this class can use it.
     */
    internal fun showAppIconChangeDialog(icon: String) {
        if (!isNavigation) {
            isNavigation = true
            navigate(
                SettingsFragmentDirections.actionSettingsToAppIconChangeDialog(icon)
            )
        }

    }

    /**
     * Each helper launches its own coroutine because collect suspends for as long as the flow
     * runs. Chaining the helpers in one coroutine would leave later flows uncollected until
     * earlier ones complete.
     */
    private fun setupFlow() {
        onClickPopsFlow()
        onClickAccountFlow()
        onClickSuperWhooFlow()
        onClickShopFlow()
        onClickGhostFlow()
        onClickAboutFlow()
        onClickAboutQuestionFlow()
        onClickPrivacyFlow()
        onClickMapOptionFlow()
        onClickHelpFlow()
        onGetSkySweetsIconFlow()
    }

    /**
     * Collection runs in viewLifecycleOwner.lifecycleScope, so it is cancelled when the view is
     * destroyed, and each collector receives this fragment to act on the events.
     */
    private fun onClickPopsFlow() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.pops.collect(PopsFlowCollector(this@SettingsFragment))
        }
    }

    private fun onClickAccountFlow() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.account.collect(AccountFlowCollector(this@SettingsFragment))
        }
    }

    private fun onClickSuperWhooFlow() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.superWhoo.collect(SuperWhooFlowCollector(this@SettingsFragment))
        }
    }

    private fun onClickShopFlow() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.shop.collect(ShopFlowCollector(this@SettingsFragment))
        }
    }

    private fun onClickGhostFlow() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.ghost.collect(GhostFlowCollector(this@SettingsFragment))
        }
    }

    private fun onClickAboutFlow() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.about.collect(AboutFlowCollector(this@SettingsFragment))
        }
    }

    private fun onClickAboutQuestionFlow() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.aboutQuestion.collect(AboutQuestionFlowCollector(this@SettingsFragment))
        }
    }

    private fun onClickPrivacyFlow() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.privacy.collect(PrivacyFlowCollector(this@SettingsFragment))
        }
    }

    private fun onClickMapOptionFlow() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.mapOption.collect(MapOptionFlowCollector(this@SettingsFragment))
        }
    }

    private fun onClickHelpFlow() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.help.collect(HelpFlowCollector(this@SettingsFragment))
        }
    }

    private fun onGetSkySweetsIconFlow() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getSweetIcon.collect(SkySweetsIconFlowCollector(this@SettingsFragment))
        }
    }

    /**
     * Resolves the theme attribute to a color resource id, then to a color int; requireContext
     * throws if the fragment is detached.
     */
    private fun getAppIconGetMeetsTheRequirementsTextColor(): Int {
        val ctx = requireContext()
        val appIconGetMeetsTheRequirementsTextColorId =
            theme.resolveAttributeFromTheme(ctx, R.attr.appIconGetMeetsTheRequirementsTextColor)
        return ctx.getColor(appIconGetMeetsTheRequirementsTextColorId)
    }

    /**
     * Uses the same two-step lookup for primaryTextColor, which marks requirements that are not
     * yet met.
     */
    private fun getPrimaryTextColor(): Int {
        val ctx = requireContext()
        val primaryTextColorId = theme.resolveAttributeFromTheme(ctx, R.attr.primaryTextColor)
        return ctx.getColor(primaryTextColorId)
    }

    /**
     * Created on first use, which is the banner tap, so requireContext runs only while the
     * fragment is attached.
     */
    private val firebaseAnalytics: FirebaseAnalytics by lazy{ FirebaseAnalytics.getInstance(requireContext()) }

    /**
     * Moves the sheet around binding.contents to STATE_HIDDEN. BottomSheetBehavior.from throws
     * unless contents is a CoordinatorLayout child with that behavior.
     */
    private fun hide() {
        val behavior = BottomSheetBehavior.from(binding.contents)
        behavior.state = BottomSheetBehavior.STATE_HIDDEN
    }
    /**
     * Request and bundle keys are public so that the fragments sending or receiving these results
     * can use the same strings.
     */
    companion object {
        // デフォルト
        private const val TEXT_DEFAULT = "default"

        const val SETTING_APP_ICON = "SETTING_APP_ICON"
        const val USE_APP_ICON = "USE_APP_ICON"
        const val USE_APP_ICON_TYPE = "USE_APP_ICON_TYPE"
        const val SETTING = "SETTING"

        const val SETTINGS_NAVIGATION = "SETTINGS_NAVIGATION"

        const val SETTING_TO_MAP = "SETTING_TO_MAP"
        const val SETTING_UPDATED = "SETTING_UPDATED"
    }

}
