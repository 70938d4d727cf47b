/*
 * Shows the renewed my page as a half modal at 0.9 of the height ratio and keeps its labels,
 * friend thumbnails and app icon frames in step with MyPageViewModel. onCreateView inflates the
 * binding and starts with a full-screen indicator shown and the loaded layout hidden.
 * onViewCreated installs the modal, then launches one coroutine per view-model flow on the view
 * lifecycle scope, each writing to its own widgets. Taps lead to navigation actions, to dialogs
 * such as the acquire dialog built in showIconGetDialog, or back into view-model calls. The icon
 * list, friend count and login days are read from the view model when a click happens.
 */
package app.whoo.ui.mypage.renewal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.whoo.R
import app.whoo.databinding.FragmentRenewalMyPageBinding
import app.whoo.extensions.navigate
import app.whoo.extensions.openNavigationHalfModal
import app.whoo.extensions.setOnSafeClickListener
import app.whoo.repository.FragmentPageRepository
import app.whoo.ui.mypage.BestFriendsItemDecoration
import app.whoo.ui.mypage.MyPageBestFriendListAdapter
import app.whoo.ui.mypage.browse.NotBrowsedFragment
import app.whoo.ui.mypage.pops.PopsBackgroundFragment
import app.whoo.ui.setting.AppIconGetDialogFragment
import app.whoo.ui.setting.SettingsFragmentDirections
import app.whoo.ui.setting.app_icon.IconState
import app.whoo.ui.setting.app_icon.IconType
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment
import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * マイページ画面 (Renewal)
 */
@AndroidEntryPoint(GatekeeperBottomSheetDialogFragment::class)
class MyPageFragment : Hilt_MyPageFragment() {

    private var _binding: FragmentRenewalMyPageBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window fails in
     * checkNotNull with an IllegalStateException.
     */
    internal val binding get() = checkNotNull(_binding)

    /**
     * Field-injected by Hilt; setCurrentClassName and setPreClassName report through it.
     */
    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository

    /**
     * Scoped to this fragment, so the same instance survives view recreation and is shared with
     * the data-binding layout.
     */
    internal val viewModel: MyPageViewModel by viewModels()

    /**
     * Created on first access, which needs the fragment to be attached because of requireContext.
     */
    internal val firebaseAnalytics by lazy { FirebaseAnalytics.getInstance(requireContext()) }

    internal val friendListAdapter by lazy {
        FriendListAdapter {
        }
    }

    /**
     * These getters read the view model's current value on every access rather than keeping a
     * copy, so the acquire dialog and the sweet-icon setup always use the latest counts and icon
     * list.
     */
    private val friendCount get() = viewModel.friendCount.value
    private val maxLoginDays get() = viewModel.maxLoginDays.value
    private val appIcons get() = viewModel.userAppIcons.value

    companion object {
        /**
         * Passed as the argument of the QR action when the Whoo ID text is tapped.
         */
        const val FROM_MY_PAGE = 6
    }

    override fun setCurrentClassName() {
        fragmentPageRepository.setCurrentPage(javaClass.simpleName, null)
    }

    override fun setPreClassName() {
        fragmentPageRepository.setCurrentPage()
    }

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRenewalMyPageBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // Stretches the indicator to the full screen height in pixels, so it covers the sheet
        // while the loaded layout stays gone.
        binding.indicator.layoutParams =
            binding.indicator.layoutParams.apply { height = resources.displayMetrics.heightPixels }
        binding.indicator.isVisible = true
        binding.loadedLayout.isGone = true
        binding.recyclerView.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // The decoration receives this fragment; the horizontal layout manager above must be set
        // for the best-friend list to scroll sideways.
        binding.recyclerView.addItemDecoration(BestFriendsItemDecoration(this))

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ハーフモーダルに設定
        openNavigationHalfModal(
            contents = binding.contents,
            heightRatio = 0.9f,
            closeButton = binding.closeButton,
            handle = binding.myPageBottomSheetHandle,
            closeListener = {}
        )
        // 初期化
        initializeOnClickListener()

        // Unlike the collectors below, this block starts each time the view reaches RESUMED and is
        // cancelled when it drops below, so observeMyPage is re-run after every resume.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                observeMyPage(this@MyPageFragment)
            }
        }

        // 読み込み後の表示
        viewLifecycleOwner.lifecycleScope.launch { collectDisplayName() }
        // ポップ数
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.popsCount.collect { count -> binding.popsCount.text = count.toString() }
        }
        // 閲覧数
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.watchCount.collect { count -> binding.viewCount.text = count.toString() }
        }
        // WhooID
        viewLifecycleOwner.lifecycleScope.launch {
            // Prefixes the emitted ID with "# " for display.
            viewModel.whooId.collect { id -> binding.whooId.text = "# $id" }
        }
        // ログイン日数
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loginDays.collect { days -> binding.consecutiveLoginDays.text = getString(R.string.login_days, days) }
        }
        // Whoo生成日付
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.createdAt.collect { createdAt ->
                binding.startDay.text = getString(R.string.since_ymd, createdAt)
            }
        }
        // ハート
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.heartInText.collect { text -> binding.heatInText.text = text }
        }
        // アプリアイコン一覧の取得
        viewLifecycleOwner.lifecycleScope.launch {
            // Each new icon list re-runs setupSkySweetsIcon, which reads the list again through
            // the appIcons getter rather than using the emitted value.
            viewModel.userAppIcons.collect { setupSkySweetsIcon() }
        }
        // アプリアイコンの変更
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.changeIcon.collect { currentAppIcon -> showAppIconChangeDialog(currentAppIcon) }
        }
        // フレーム：デフォルト
        binding.icDefault.setOnSafeClickListener { showAppIconChangeDialog(IconType.Default.type) }
        // フレーム：colorful
        binding.icColorful.setOnSafeClickListener { showAppIconChangeDialog(IconType.Buzz.type) }
        // フレーム：ストーン
        binding.icStone.setOnSafeClickListener { showAppIconChangeDialog(IconType.Stone.type) }
        // フレーム：クリスタル
        binding.icCrystal.setOnSafeClickListener { showAppIconChangeDialog(IconType.Crystal.type) }
        // アイコン獲得ダイアログ
        binding.appIcon2.setOnSafeClickListener { showAppIconDialog(appIcons.filterIsInstance<AppIcon.Acquirable.Colorful>().firstOrNull() ?: return@setOnSafeClickListener) }
        // For each of the three buttons, the first acquirable icon of the matching subtype is
        // taken from the current list; if the list has none, the tap does nothing.
        binding.appIcon3.setOnSafeClickListener { showAppIconDialog(appIcons.filterIsInstance<AppIcon.Acquirable.Stone>().firstOrNull() ?: return@setOnSafeClickListener) }
        binding.appIcon4.setOnSafeClickListener { showAppIconDialog(appIcons.filterIsInstance<AppIcon.Acquirable.Crystal>().firstOrNull() ?: return@setOnSafeClickListener) }

        // 友達リスト
        with(binding.friendList) {
            adapter = friendListAdapter
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.friendList.collect { friendList -> friendListAdapter.submitList(friendList) }
        }
        // QRページへ
        binding.whooId.setOnSafeClickListener { navigate(MyPageFragmentDirections.actionMyPageToQr(FROM_MY_PAGE)) }
        // 友達リストへ
        binding.friendListCaption.setOnSafeClickListener { navigate(MyPageFragmentDirections.actionToSettingFriendList()) }
        // 閲覧リストへ遷移
        binding.viewCountContainer.setOnSafeClickListener {
            // With a count of 3 the browsed-today list opens for the current Whoo ID, and if that
            // ID is null nothing happens; with a count of 0 the not-browsed dialog is shown
            // instead.
            if (viewModel.watchCount.value > 0) {
                val action = MyPageFragmentDirections
                    .actionMypageToBrowsedToday(
                        viewModel.whooId.value ?: return@setOnSafeClickListener
                    )
                navigate(action)
            } else {
                NotBrowsedFragment().show(parentFragmentManager, "")
            }
        }
        // スイーツアイコン取得
        viewLifecycleOwner.lifecycleScope.launch {
            // A sweet-icon event re-checks the icon list so the long-press on the default frame
            // can be attached once a SkySweet icon becomes acquirable.
            viewModel.getSweetIcon.collect {
                setupSkySweetsIcon()
            }
        }
        // ハイライト表示
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.highlightState.collect(HighlightStatusCollector(this@MyPageFragment))
        }
        // ベストフレンド: 1-4 show as pictures, 5 or more as the list (the highlight status shows one of them)
        viewLifecycleOwner.lifecycleScope.launch {
            // Each emission fills the four picture slots by index; with 2 friends, slots 1 and 2
            // show images and get click listeners bound to those friends, while slots 3 and 4 are
            // hidden.
            viewModel.bestFriends.collect { friends ->
                listOf(binding.thumbnail1, binding.thumbnail2, binding.thumbnail3, binding.thumbnail4).forEachIndexed { index, thumbnail ->
                    val friend = friends.getOrNull(index)
                    thumbnail.isVisible = friend != null
                    friend ?: return@forEachIndexed
                    Glide.with(thumbnail).load(friend.profileImage).into(thumbnail)
                    thumbnail.setOnSafeClickListener { viewModel.onClickBestFriendList(friend) }
                }
                // A new adapter holding the whole list is installed on every emission, replacing
                // the previous one.
                binding.recyclerView.adapter = MyPageBestFriendListAdapter(friends) { viewModel.onClickBestFriendList(it) }
            }
        }
        // 設定画面へ
        binding.setting.setOnSafeClickListener {
            // Logs the tap before leaving for the settings screen.
            firebaseAnalytics.logEvent("tap_settings_on_renewal_my_page", null)
            navigate(MyPageFragmentDirections.actionToSettings())
        }
    }

    /**
     * アプリアイコン取得ダイアログの表示
     */
    private fun showAppIconDialog(icon: AppIcon.Acquirable) {
        // Lock and Unlock both open the acquire dialog, while an icon already in the Get state
        // ignores the tap.
        when (icon.state) {
            AppIconState.Lock,
            AppIconState.Unlock -> showIconGetDialog(icon)
            AppIconState.Get -> {}
        }
    }

    /**
     * Returns the same contents view handed to openNavigationHalfModal.
     */
    override fun getContent(): View {
        return binding.contents
    }

    private fun initializeOnClickListener() {
        binding.userImageView.setOnSafeClickListener {
            // Each navigation helper runs in a coroutine on the view lifecycle scope, so it is
            // cancelled if the view is destroyed first.
            viewLifecycleOwner.lifecycleScope.launch {
                navigateToIconChange()
            }
        }
        binding.nameTextView.setOnSafeClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                navigateToNameChange()
            }
        }
        // Closing pops this destination off the navigation back stack.
        binding.closeButton.setOnSafeClickListener { findNavController().popBackStack() }
        binding.idButton.setOnSafeClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                navigateToQr()
            }
        }
        binding.bestFriendLockedPanel.setOnSafeClickListener { viewModel.onBestFriendLockedPanelClicked() }
        binding.popsContainer.setOnSafeClickListener { PopsBackgroundFragment.show(parentFragmentManager) }
        binding.historyNavButton.setOnSafeClickListener { navigate(MyPageFragmentDirections.actionMyPageToFriendHistory()) }
    }

    /**
     * Text colours compare the live counts with the icon's conditions: with friendCount 3 and
     * friendsCondition 5, getTextColor receives false for the friends line. Pressing the positive
     * button calls viewModel.getAppIcon with this icon.
     */
    private fun showIconGetDialog(icon: AppIcon.Acquirable) {
        AppIconGetDialogFragment.Builder()
            .setTitleText(requireContext().getString(icon.acquireIconTitleRes))
            .setMessageRes(icon.getAcquireIconDescription(requireContext()))
            .setFriendsText(icon.getFriendText(friendCount))
            .setDaysText(icon.getLoginDaysText(maxLoginDays))
            .setFriendTextColor(icon.getTextColor(requireContext(), friendCount >= icon.friendsCondition))
            .setDayTextColor(icon.getTextColor(requireContext(), maxLoginDays >= icon.loginDaysCondition))
            .setIconState(IconState.fromAppIconState(icon.state))
            .setPositiveButton(icon.getButtonTextRes())
            .setListener(object : AppIconGetDialogFragment.AppIconGetDialogListener {
                override fun onExecute() {
                    viewModel.getAppIcon(icon)
                }
            })
            .build()
            .show(childFragmentManager, "Icon")
    }

    internal fun showAppIconChangeDialog(iconType: String) {
        // Navigates only when the requested type differs from the selected one, so tapping the
        // frame of the icon already in use does nothing.
        if (iconType != viewModel.getSelectAppIcon()) {
            navigate(SettingsFragmentDirections.actionSettingsToAppIconChangeDialog(iconType))
        }
    }

    /**
     * 取得可能なスイーツアイコンがあれば、デフォルトアイコンの長押しで取得ダイアログを開く
     */
    internal fun setupSkySweetsIcon() {
        // Returns without change when the list holds no SkySweet icon.
        val sweet = appIcons.filterIsInstance<AppIcon.Acquirable.SkySweet>().firstOrNull() ?: return
        // Only a state other than Lock or Get attaches the long-press; returning true from the
        // listener consumes the press so no normal click follows.
        if (sweet.state != AppIconState.Lock && sweet.state != AppIconState.Get) {
            binding.icDefault.setOnLongClickListener {
                showAppIconDialog(sweet)
                true
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to release the view
        // hierarchy.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Logs timeOnPage as a string parameter when the fragment itself is destroyed, not just
        // its view.
        val params = bundleOf(
            "time_on_page" to timeOnPage.toString()
        )
        firebaseAnalytics.logEvent("close_renewal_my_page", params)
    }

}
