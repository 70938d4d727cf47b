/*
 * Shows another user's profile as a bottom half-modal and lets the viewer change their friendship
 * with that user from the page's buttons or from rows of the user's friend list. The view model's
 * uiState, userFriendState and totalAndMutualTotalCount flows drive the UI. Each is collected in
 * the view's lifecycle scope and writes into the shared binding, so whichever flow emits last
 * decides what overlapping views show. Button taps and dialog choices call view-model actions. The
 * view model then emits new friend states, and showUserStatusButton redraws the status buttons
 * from them. When the list is scrolled to its end, the paging listener asks the view model for the
 * next page of friends.
 */
package app.whoo.ui.userpage.renewal

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.whoo.FeatureProvider
import app.whoo.FeatureToggle
import app.whoo.R
import app.whoo.api.response.User
import app.whoo.common.MovingGradientDrawable
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment
import app.whoo.databinding.FragmentRenewalUserPageBinding
import app.whoo.extensions.BackgroundScheme
import app.whoo.extensions.fromDpToPx
import app.whoo.extensions.navigate
import app.whoo.extensions.openNavigationHalfModal
import app.whoo.extensions.setOnSafeClickListener
import app.whoo.model.FriendState
import app.whoo.model.LoadState
import app.whoo.model.MessageRoomListItem
import app.whoo.model.UserType
import app.whoo.model.toMessageListFragmentParams
import app.whoo.repository.FragmentPageRepository
import app.whoo.ui.component.MarginItemDecoration
import app.whoo.ui.dialog.BottomDialog
import app.whoo.ui.dialog.ClickedButton
import app.whoo.ui.message.PreviewMediaDialogFragment
import app.whoo.ui.userpage.MainActivityFunctions
import app.whoo.ui.userpage.UserPageFriendsListRecyclerViewAdapter
import app.whoo.ui.userpage.UserPageRecyclerViewPagingListener
import app.whoo.ui.userpage.ghostmode.GhostModeFragment
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Hilt generates the base class named in the annotation. The fragment also serves as the
 * friend-list adapter's row-click callback and as the paging listener's reach-bottom callback, so
 * both are wired to this instance.
 */
@AndroidEntryPoint(GatekeeperBottomSheetDialogFragment::class)
class UserPageFragment : Hilt_UserPageFragment(),
    UserPageFriendsListRecyclerViewAdapter.OnItemClickListener,
    UserPageRecyclerViewPagingListener.ReachBottomListener {

    /**
     * Overrides a base-class hook. It records this fragment's simple class name with a null second
     * argument in the shared page repository, while setPreClassName calls the repository's
     * no-argument form.
     */
    override fun setCurrentClassName() {
        fragmentPageRepository.setCurrentPage(javaClass.simpleName, null)
    }

    override fun setPreClassName() {
        fragmentPageRepository.setCurrentPage()
    }

    @Inject
    lateinit var featureProvider: FeatureProvider

    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository

    /**
     * Holds the view binding only between onCreateView and onDestroyView. It is read through the
     * checked binding property below.
     */
    private var _binding: FragmentRenewalUserPageBinding? = null

    /**
     * Set only when the hosting activity implements MainActivityFunctions, otherwise it stays
     * null. It is cleared in onDetach so the fragment does not keep the activity after detaching.
     */
    private var mainActivityFunctions: MainActivityFunctions? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (requireActivity() is MainActivityFunctions)
            mainActivityFunctions = requireActivity() as MainActivityFunctions
    }

    /**
     * Returns the same contents view that onViewCreated passes to openNavigationHalfModal.
     */
    override fun getContent(): View = binding.contents

    override fun onDetach() {
        super.onDetach()
        mainActivityFunctions = null
    }

    /**
     * Scoped to this fragment, so the view model and its flows outlive view re-creation, such as
     * when returning from the back stack.
     */
    internal val viewModel: UserPageViewModel by viewModels()

    /**
     * Created on first access, which happens in onCreateView, and it reads currentWhooColor at
     * that moment. Because it is a fragment property, the same adapter and its list are attached
     * again to each new RecyclerView when the view is re-created.
     */
    private val adapter by lazy {
        UserPageFriendsListRecyclerViewAdapter(
            mutableListOf(),
            this,
            currentWhooColor
        )
    }

    /**
     * checkNotNull throws IllegalStateException when the binding is read before onCreateView or
     * after onDestroyView. Code that touches views must therefore run inside the view lifecycle,
     * as the collectors and dialog callbacks do.
     */
    internal val binding: FragmentRenewalUserPageBinding
        get() = checkNotNull(_binding)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false, so the fragment machinery adds the root view to the container
        // itself.
        _binding = FragmentRenewalUserPageBinding.inflate(inflater, container, false)

        // 友達一覧をスクロールするとき
        val layoutManager = LinearLayoutManager(context)
        binding.recyclerview.layoutManager = layoutManager
        binding.recyclerview.adapter = adapter
        // A 15 dp gap, converted to pixels for the current screen density, is added below every
        // friend row. The other three sides get zero.
        val margin = 15.fromDpToPx(requireContext())
        binding.recyclerview.addItemDecoration(MarginItemDecoration(0, 0, 0, margin))
        // The listener shares the layout manager set above so it can tell when the last rows are
        // visible. At that point it calls onReachBottom on this fragment.
        binding.recyclerview.addOnScrollListener(
            UserPageRecyclerViewPagingListener(
                reachBottomListener = this,
                pendingLinearLayoutManager = layoutManager
            )
        )

        return binding.root
    }

    /**
     * The result key is the fully qualified class name and the bundle is empty. A listener
     * registered under that key gets a signal on every pause, not only when the page closes.
     */
    override fun onPause() {
        super.onPause()
        // 一時停止をFragmentResultで通知する
        setFragmentResult(UserPageFragment::class.java.name, bundleOf())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy can be freed. Any later binding access
        // throws, which is why the coroutines here use viewLifecycleOwner's scope.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sets this page up as a half modal covering 0.9 of the height, with the given close
        // button and drag handle. The background follows the user's Whoo colour.
        openNavigationHalfModal(
            contents = binding.contents,
            closeButton = binding.closeButton,
            handle = binding.userPageBottomSheetHandle,
            heightRatio = 0.9f,
            backgroundScheme = BackgroundScheme.WhooColor
        )

        // The collectors start before the click listeners are set. Both happen in this same call,
        // so a tap is handled only after the flows are being observed.
        initializeFlow()

        // 各ボタンのクリック処理
        binding.settingsButton.setOnSafeClickListener {
            // Reads the friend state at tap time. A friend gets the delete-or-block dialog, a
            // blocked user gets the unblock dialog, and every other state, including Own, Nothing
            // and Requested, gets the block dialog.
            when (viewModel.getFriendState()) {
                FriendState.Approve -> {
                    showSelectFriendDialog()
                }

                FriendState.Blocking -> {
                    showBlockingDialog()
                }

                else -> {
                    showBlockDialog()
                }
            }
        }
        binding.ghostButton.setOnSafeClickListener {
            // navigate returns false when the navigation action cannot run. In that case the
            // ghost-mode screen is shown directly through the parent fragment manager for the same
            // user.
            if (!navigate(UserPageFragmentDirections.actionUserPageToGhostMode(viewModel.user))) {
                GhostModeFragment.show(parentFragmentManager, viewModel.user)
            }
        }

        binding.messageButton.setOnSafeClickListener {
            // If the view model has no selected room, the null path pops the back stack instead of
            // opening the message list. A present room is turned into message-list parameters and
            // navigated to.
            val messageRoomListItem =
                viewModel.selectedRoom.value as MessageRoomListItem.DirectMessage?
            messageRoomListItem?.let {
                val params = messageRoomListItem.toMessageListFragmentParams()
                navigate(UserPageFragmentDirections.actionUserPageToMessageList(params))
            } ?: findNavController().popBackStack()
        }

        binding.addButton.setOnSafeClickListener {
            // Called with no user, so it acts on this page's user. List rows go through
            // onAddFriend with an explicit user.
            viewModel.addFriend()
        }

        binding.requestedButton.setOnSafeClickListener {
            showRequestedDialog()
        }

        binding.requestingButton.setOnSafeClickListener {
            showRequestingDialog()
        }

        binding.holdingButton.setOnSafeClickListener {
            showHoldingDialog()
        }

        // Runs on every layout pass and is never removed, so the icon's width keeps following the
        // label's current width. For example, a label 120 px wide makes the icon 120 px wide.
        binding.whatsupText.viewTreeObserver.addOnGlobalLayoutListener {
            binding.icWhatsup.layoutParams =
                binding.icWhatsup.layoutParams.apply { width = binding.whatsupText.width }
        }

        binding.bumpText.viewTreeObserver.addOnGlobalLayoutListener {
            binding.icBump.layoutParams =
                binding.icBump.layoutParams.apply { width = binding.bumpText.width }
        }
    }

    /**
     * Launches three independent collectors in the view lifecycle scope. They stop when the view
     * is destroyed and start again on the next onViewCreated. collectLatest drops an unfinished
     * handler run when a newer value arrives.
     */
    private fun initializeFlow() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collectLatest { uiState ->
                when (uiState) {
                    is LoadState.Loading -> {
                        // 何もしない
                    }

                    // ユーザ情報の取得が出来なかった場合とくに情報を表示しない
                    is LoadState.Error -> {
                        // A new alert is shown for each Error emission. Nothing in the page is
                        // cleared, so views keep whatever an earlier Loaded state wrote.
                        AlertDialog.Builder(requireContext())
                            .setTitle(R.string.unexpected_error_msg)
                            .setPositiveButton(R.string.dialog_positive_button_not_released, null)
                            .show()
                    }


                    is LoadState.Loaded -> {
                        // The user detail holds the profile fields plus the friend totals used
                        // below.
                        val responseUserDetail = uiState.value.userDetail

                        binding.friendsTimeCount.text =
                            "今まで" + responseUserDetail.user.friendship?.timeWithHours.toString() + "時間一緒に過ごしました"
                        binding.anniversary.text = responseUserDetail.user.friendship?.anniversary
                            ?: ""
                        binding.friendshipContainer.visibility =
                            if (uiState.value.isFriendshipItemsVisible()) View.VISIBLE else View.GONE

                        /**
                         * お互いにまだwhatsupを送った事がない場合、ロック表示などする
                         */
                        val whatsUpCount = responseUserDetail.user.whatsUpCount ?: 0
                        // A missing count from the server is treated as 0, so the locked styling
                        // below also applies when the count is absent.
                        val bumpCount = responseUserDetail.user.bumpCount ?: 0
                        binding.whatsupCount.text = whatsUpCount.toString()
                        binding.bumpCount.text = bumpCount.toString()
                        // A zero count dims the number and unit with blendOverlay, tints the icon
                        // with the black_73000000 colour and shows the lock icon. The same steps
                        // follow for bumps.
                        if (whatsUpCount == 0) {
                            binding.whatsupCount.blendOverlay()
                            binding.whatsupUnit.blendOverlay()
                            binding.icWhatsup.setColorFilter(
                                ContextCompat.getColor(requireContext(), R.color.black_73000000)
                            )
                            binding.whatsupLock.visibility = View.VISIBLE
                        }

                        if (bumpCount == 0) {
                            binding.bumpCount.blendOverlay()
                            binding.bumpUnit.blendOverlay()
                            binding.icBump.setColorFilter(
                                ContextCompat.getColor(requireContext(), R.color.black_73000000)
                            )
                            binding.bumpLock.visibility = View.VISIBLE
                        }

                        // 読み込み成功
                        binding.loadedLayout.visibility = View.VISIBLE
                        // The close action is bound only after a successful load, so dismiss() can
                        // be reached through this button only once data has arrived.
                        binding.closeButton.setOnSafeClickListener {
                            dismiss()
                        }

                        // 名前
                        binding.nameTextView.text = responseUserDetail.user.displayName
                        // プレミアムバッジ
                        binding.premiumBadge.visibility =
                            if (responseUserDetail.user.isDisplayPremiumBadge == true && featureProvider.on(
                                    FeatureToggle.SuperWhooEnabled
                                )
                            ) View.VISIBLE else View.GONE

                        // UserImage
                        Glide.with(requireContext())
                            .load(responseUserDetail.user.profileImage)
                            .into(binding.userImageView)
                        // Tapping the photo opens a preview-only viewer in the child fragment
                        // manager. It uses the same profileImage string that Glide loaded just
                        // above.
                        binding.userImageView.setOnSafeClickListener {
                            PreviewMediaDialogFragment.showPhotoPreview(
                                fragmentManager = childFragmentManager,
                                uri = Uri.parse(responseUserDetail.user.profileImage),
                                previewType = PreviewMediaDialogFragment.PreviewType.PreviewOnly
                            )
                        }

                        // ポイント
                        binding.popsCount.text = responseUserDetail.user.popPoints.toString()
                        binding.whooId.text = responseUserDetail.user.username
                        binding.notFriendWhooId.text = responseUserDetail.user.username

                        // A null userType is read as "normal". Only OFFICIAL changes the layout,
                        // while NORMAL, COMPANY and CAMPAIGN share one branch.
                        when (UserType.fromString(responseUserDetail.user.userType ?: "normal")) {
                            UserType.NORMAL, UserType.COMPANY, UserType.CAMPAIGN -> {
                                // 一般ユーザの場合
                                // 友達数
                                binding.numberOfFriends.text = getString(
                                    R.string.common_number_of_friends,
                                    responseUserDetail.totalCount
                                )
                                // 共通項目
                                binding.numberOfCommonFriends.text = getString(
                                    R.string.common_number_of_common_friends,
                                    responseUserDetail.mutualTotalCount
                                )

                                // Replaces the adapter's rows with the loaded users and their
                                // friend states. Later pages come through onReachBottom.
                                adapter.update(uiState.value.userWithFriendStateList)
                                // Draws the buttons from the view model's current friend state.
                                // The userFriendState collector redraws them again when that state
                                // changes.
                                showUserStatusButton(viewModel.getFriendState())
                                binding.numberOfFriendsArea.visibility =
                                    if (uiState.value.isFriendsAreaVisible()) View.VISIBLE else View.GONE
                                binding.introductionArea.visibility = View.GONE
                                binding.badge.visibility = View.GONE
                            }

                            UserType.OFFICIAL -> {
                                // 公式アカウントの場合
                                binding.notFriendCardViewRoot.visibility = View.VISIBLE
                                binding.introductionArea.visibility = View.VISIBLE
                                binding.introduction.text = responseUserDetail.user.introduction

                                // Official accounts hide the friend card, the action buttons, the
                                // friend counts, settings and ghost mode. showUserStatusButton
                                // sets the settings button and the not-friend card visible on
                                // every call, so a later userFriendState emission shows the
                                // settings button again.
                                binding.friendCardViewRoot.visibility = View.GONE
                                binding.userButtonArea.visibility = View.GONE
                                binding.numberOfFriendsArea.visibility = View.GONE
                                binding.settingsButton.visibility = View.GONE
                                binding.ghostButton.visibility = View.GONE
                            }

                        }
                    }
                }
            }
        }

        // This runs in the view's lifecycleScope. It redraws the status
        // buttons whenever the friend state changes, such as after a dialog action.
        viewLifecycleOwner.lifecycleScope.launch {
            // Only Loaded values redraw the buttons. Loading does nothing, and Error shows the
            // same alert as a failed page load.
            viewModel.userFriendState.collectLatest { friendState ->
                when (friendState) {
                    is LoadState.Loading -> {
                        // 何もしない
                    }

                    is LoadState.Loaded -> {
                        // The explicit label picks the fragment's method rather than anything in
                        // the coroutine's scope.
                        this@UserPageFragment.showUserStatusButton(friendState.value)
                    }

                    is LoadState.Error ->
                        AlertDialog.Builder(requireContext())
                            .setTitle(R.string.unexpected_error_msg)
                            .setPositiveButton(R.string.dialog_positive_button_not_released, null)
                            .show()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // The pair holds total friends first and mutual friends second. It writes to the same
            // two text views as the uiState branch, so whichever emits later wins. Errors and
            // loading leave the text unchanged.
            viewModel.totalAndMutualTotalCount.collectLatest { countPair ->
                when (countPair) {
                    is LoadState.Error,
                    is LoadState.Loading,
                    -> {
                        // 何もしない
                    }

                    is LoadState.Loaded -> {
                        // 友達数
                        binding.numberOfFriends.text = getString(
                            R.string.common_number_of_friends,
                            countPair.value.first
                        )
                        // 共通項目
                        binding.numberOfCommonFriends.text = getString(
                            R.string.common_number_of_common_friends,
                            countPair.value.second
                        )
                    }
                }
            }
        }
    }

    /**
     * Hides the seven friend-state controls so that showUserStatusButton can reveal exactly one of
     * them.
     */
    private fun removeButton() {
        binding.requestedButton.visibility = View.GONE
        binding.requestingButton.visibility = View.GONE
        binding.blockingButton.visibility = View.GONE
        binding.blockedButton.visibility = View.GONE
        binding.addButton.visibility = View.GONE
        binding.holdingButton.visibility = View.GONE
        binding.privateMode.visibility = View.GONE
    }

    /**
     * Resets the status area to a non-friend layout with settings visible and ghost and message
     * hidden, then reveals the controls for the given state. INVISIBLE keeps the hidden views'
     * space, so the layout does not shift between states.
     */
    internal fun showUserStatusButton(friendState: FriendState) {

        removeButton()
        binding.friendCardViewRoot.visibility = View.INVISIBLE
        binding.notFriendCardViewRoot.visibility = View.VISIBLE
        binding.settingsButton.visibility = View.VISIBLE
        binding.ghostButton.visibility = View.INVISIBLE
        binding.messageButton.visibility = View.INVISIBLE

        when (friendState) {
            // Only friends see the friend card, ghost mode and messaging. Every other state keeps
            // the non-friend card.
            FriendState.Approve -> {
                binding.friendCardViewRoot.visibility = View.VISIBLE
                binding.notFriendCardViewRoot.visibility = View.INVISIBLE
                binding.ghostButton.visibility = View.VISIBLE
                binding.messageButton.visibility = View.VISIBLE
            }

            FriendState.Own -> {
                binding.itIsMe.visibility = View.VISIBLE
            }

            FriendState.Nothing -> {
                binding.addButton.visibility = View.VISIBLE
            }

            FriendState.Requested -> {
                binding.requestedButton.visibility = View.VISIBLE
                // The moving gradient background is applied to the requested button through
                // currentWhooColor.runIfStandard.
                currentWhooColor.runIfStandard {
                    MovingGradientDrawable.setBackground(binding.requestedButton)
                }
            }

            FriendState.Requesting -> {
                binding.requestingButton.visibility = View.VISIBLE
            }

            FriendState.Holding -> {
                binding.holdingButton.visibility = View.VISIBLE
            }

            FriendState.Blocking -> {
                binding.blockingButton.visibility = View.VISIBLE
            }

            FriendState.Blocked -> {
                binding.blockedButton.visibility = View.VISIBLE
            }

            FriendState.PrivateMode -> {
                binding.privateMode.visibility = View.VISIBLE
            }
            // Rejected is not shown on this page.
            FriendState.Rejected -> {}
        }
    }

    /**
     * Opens this page again for the tapped friend's id, so pages stack one per visited user.
     */
    override fun onSelectFriend(user: User) {
        navigate(UserPageFragmentDirections.actionToRenewalUserPage(user.id))
    }

    /**
     * Shown only from the settings button for a friend. First deletes the friendship, Last blocks
     * the page's user, and any other button only closes the dialog.
     */
    private fun showSelectFriendDialog() {
        val dialog = BottomDialog.newInstance(
            title = getString(R.string.what_should),
            firstButtonMessage = getString(R.string.common_delete_a_friend),
            lastButtonMessage = getString(R.string.common_block_off),
            cancelButtonMessage = getString(R.string.dialog_button_close),
        )
        // Each action runs in a coroutine tied to the view lifecycle, so it is cancelled if the
        // view is destroyed first. The same pattern is used in every dialog below.
        dialog.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                when (it) {
                    ClickedButton.First -> {
                        viewModel.deleteFriend()
                    }

                    ClickedButton.Last -> {
                        viewModel.block()
                    }

                    else -> {
                        // 何もしない
                    }
                }
            }
        }
        dialog.show(parentFragmentManager)
    }

    /**
     * A list-row callback: the user from the row is passed straight to the view model.
     */
    override fun onAddFriend(user: User) {
        viewModel.addFriend(user)
    }

    override fun onBlock(user: User) {
        showBlockDialog(user)
    }

    /**
     * Only the Last button blocks. The user is null when opened from the settings button, meaning
     * the page's user, and the row's user when opened from the list.
     */
    private fun showBlockDialog(user: User? = null) {
        val dialog = BottomDialog.newInstance(
            title = getString(R.string.what_should),
            lastButtonMessage = getString(R.string.dialog_positive_button_block),
            cancelButtonMessage = getString(R.string.dialog_button_close),
        )
        dialog.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                when (it) {
                    ClickedButton.Last -> {
                        viewModel.block(user)
                    }

                    else -> {
                        // 何もしない
                    }
                }
            }
        }
        dialog.show(parentFragmentManager)
    }

    override fun onRequested(user: User) {
        showRequestedDialog(user)
    }

    /**
     * Offers accept (First), hold (Second) and reject (Last) for an incoming request. The user is
     * null for this page's user or the row's user from the list.
     */
    private fun showRequestedDialog(user: User? = null) {
        val dialog = BottomDialog.newInstance(
            title = getString(R.string.what_should),
            firstButtonMessage = getString(R.string.accept),
            secondButtonMessage = getString(R.string.common_put_on_hold),
            lastButtonMessage = getString(R.string.common_reject),
            cancelButtonMessage = getString(R.string.dialog_button_close)
        )
        dialog.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                when (it) {
                    ClickedButton.First -> {
                        viewModel.acceptFriendRequest(user)
                    }

                    ClickedButton.Second -> {
                        viewModel.holdFriendShip(user)
                    }

                    ClickedButton.Last -> {
                        viewModel.rejectFriendShip(user)
                    }

                    else -> {
                        // 何もしない
                    }
                }
            }
        }
        dialog.show(parentFragmentManager)
    }

    override fun onRequesting(user: User) {
        showRequestingDialog(user)
    }

    /**
     * Only Last acts, withdrawing the request sent to the user. Close does nothing.
     */
    private fun showRequestingDialog(user: User? = null) {
        val dialog = BottomDialog.newInstance(
            title = getString(R.string.what_should),
            lastButtonMessage = getString(R.string.common_cancel_an_application),
            cancelButtonMessage = getString(R.string.dialog_button_close),
        )
        dialog.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                when (it) {
                    ClickedButton.Last -> {
                        viewModel.retireFriendRequest(user)
                    }

                    else -> {
                        // 何もしない
                    }
                }
            }
        }
        dialog.show(parentFragmentManager)
    }

    override fun onBlocking(user: User) {
        showBlockingDialog(user)
    }

    /**
     * Only First unblocks. The Last button, "do not unblock", closes the dialog the same way Close
     * does.
     */
    private fun showBlockingDialog(user: User? = null) {
        val dialog = BottomDialog.newInstance(
            title = getString(R.string.friend_block_release_title),
            firstButtonMessage = getString(R.string.common_unblocking),
            lastButtonMessage = getString(R.string.friend_block_not_release),
            cancelButtonMessage = getString(R.string.dialog_button_close),
        )
        dialog.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                when (it) {
                    ClickedButton.First -> {
                        viewModel.blockRelease(user)
                    }

                    else -> {
                        // 何もしない
                    }
                }
            }
        }
        dialog.show(parentFragmentManager)
    }

    override fun onHolding(user: User) {
        showHoldingDialog(user)
    }

    /**
     * The same as the requested dialog but without the hold option, since the request is already
     * on hold.
     */
    private fun showHoldingDialog(user: User? = null) {
        val dialog = BottomDialog.newInstance(
            title = getString(R.string.what_should),
            firstButtonMessage = getString(R.string.accept),
            lastButtonMessage = getString(R.string.common_reject),
            cancelButtonMessage = getString(R.string.dialog_button_close),
        )
        dialog.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                when (it) {
                    ClickedButton.First -> {
                        viewModel.acceptFriendRequest(user)
                    }

                    ClickedButton.Last -> {
                        viewModel.rejectFriendShip(user)
                    }

                    else -> {
                        // 何もしない
                    }
                }
            }
        }
        dialog.show(parentFragmentManager)
    }

    // UserPageRecyclerViewPagingListenerから呼ばれる。一番下まで到達した。
    override fun onReachBottom() {
        // Asks the view model to append the next page of friends to the list.
        viewModel.getAddNextPageFriends()
    }
}
