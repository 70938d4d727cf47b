/*
 * Shows one user's profile as a half-modal sheet, with the buttons that match the viewer's friend
 * state and a paged list of that user's friends. The target and previous user ids come from
 * navigation args. viewModel.init loads the page, and initializeFlow sends the view model's flows
 * to the collect helpers. Those helpers, and the dialog and click handlers, receive the fragment
 * itself, so its internal binding, viewModel, user and userFriendState are reachable from them.
 * Pages opened from one another are chained through fragment results: when a page pauses, the page
 * that opened it runs init again.
 */
package app.whoo.ui.userpage

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.whoo.FeatureProvider
import app.whoo.R
import app.whoo.api.response.User
import app.whoo.common.MovingGradientDrawable
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment
import app.whoo.databinding.FragmentUserPageBinding
import app.whoo.extensions.BackgroundScheme
import app.whoo.extensions.fromDpToPx
import app.whoo.extensions.navigate
import app.whoo.extensions.openNavigationHalfModal
import app.whoo.extensions.registerSendScreenCaptureCallback
import app.whoo.extensions.setOnSafeClickListener
import app.whoo.extensions.unregisterScreenCaptureCallback
import app.whoo.model.FriendState
import app.whoo.model.UserType
import app.whoo.model.toMessageListFragmentParams
import app.whoo.repository.FragmentPageRepository
import app.whoo.ui.component.MarginItemDecoration
import app.whoo.ui.dialog.BottomDialog
import app.whoo.ui.dialog.ClickedButton
import app.whoo.ui.event.halloween.Halloween
import app.whoo.ui.setting.account.yourworld.YourWorldDisclosureScope
import app.whoo.ui.userpage.ghostmode.GhostModeFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Hilt injects this fragment on top of the base class named in the annotation. It also serves as
 * the click listener for the friends list rows and as the reach-bottom listener for that list's
 * paging scroll listener.
 */
@AndroidEntryPoint(GatekeeperBottomSheetDialogFragment::class)
class UserPageFragment : Hilt_UserPageFragment(),
    UserPageFriendsListRecyclerViewAdapter.OnItemClickListener,
    UserPageRecyclerViewPagingListener.ReachBottomListener {
    /**
     * Set in onCreateView; binding throws a NullPointerException if it is read before then.
     */
    private var _binding: FragmentUserPageBinding? = null
    internal val binding get() = _binding!!
    internal val viewModel: UserPageViewModel by viewModels()
    private val args: UserPageFragmentArgs by navArgs()
    /**
     * Stays 0 when the userId arg is 0. It also makes up the suffix of this page's fragment-result
     * key.
     */
    private var userId: Long = 0L
    /**
     * Stays null when the arg holds the -1 sentinel, which means no earlier user page needs a
     * result on pause.
     */
    private var previousUserId: Long? = null
    /**
     * Taken in onCreate and passed as fromId when the screen capture callback is registered.
     */
    private var pageBackStackEntryId: String? = null
    /**
     * Kept from onResume to onPause so that the same instance that was registered is the one
     * unregistered.
     */
    private var screenCaptureCallback: Activity.ScreenCaptureCallback? = null
    private var mainActivityFunctions: MainActivityFunctions? = null
    /**
     * Neither field is assigned in this file. While user is null, every button handler that reads
     * it does nothing. While userFriendState is null, the code falls back to
     * viewModel.getFriendState(user).
     */
    internal var user: User? = null
    internal var userFriendState: FriendState? = null

    @Inject
    lateinit var featureProvider: FeatureProvider

    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository

    override fun setCurrentClassName() {
        // Reports the simple class name with a null second argument. setPreClassName below calls
        // setCurrentPage with no arguments.
        fragmentPageRepository.setCurrentPage(javaClass.simpleName, null)
    }

    override fun setPreClassName() {
        fragmentPageRepository.setCurrentPage()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Records the id of the back stack entry that is current when the fragment is created.
        // Timber.d logs that id.
        findNavController().currentBackStackEntry?.run {
            Timber.d(id)
            pageBackStackEntryId = id
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val activity = requireActivity()
        // The activity is kept only if it implements MainActivityFunctions; otherwise the field
        // stays null. onDetach clears it.
        if (activity is MainActivityFunctions) {
            mainActivityFunctions = activity
        }
    }

    override fun getContent(): View = binding.contents

    override fun onDetach() {
        super.onDetach()
        mainActivityFunctions = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentUserPageBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        // An arg of 0 is treated as absent, so userId keeps its 0 default.
        if (args.userId != 0L) {
            userId = args.userId
        }

        if (args.previousUserId != -1L) {
            previousUserId = args.previousUserId
        }

        val layoutManager = LinearLayoutManager(context)
        binding.recyclerview.layoutManager = layoutManager
        // The adapter starts with an empty list and receives currentWhooColor.
        binding.recyclerview.adapter = UserPageFriendsListRecyclerViewAdapter(
            arrayListOf(),
            this@UserPageFragment,
            currentWhooColor
        )
        // Adds a 15dp bottom margin to each row, converted to pixels for this device.
        binding.recyclerview.addItemDecoration(
            MarginItemDecoration(0, 0, 0, 15.fromDpToPx(requireContext())))
        // This listener calls onReachBottom on this fragment, which asks the view model for the
        // next page of friends.
        binding.recyclerview.addOnScrollListener(
            UserPageRecyclerViewPagingListener(
        this, layoutManager)
        )
        // userId must already be set here because it makes up the key. For userId 42 the key is
        // the class name followed by 42. A page opened from here with previousUserId 42 sets that
        // key when it pauses, and this page then runs init(42) again.
        setFragmentResultListener(UserPageFragment::class.java.name + userId) { _, _ ->
            viewModel.init(userId)
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        Timber.d("onResume pageBackStackEntryId: $pageBackStackEntryId userId: $userId")
        // Registered on every resume and removed in onPause, so the callback exists only while the
        // page is resumed.
        screenCaptureCallback = registerSendScreenCaptureCallback(
            fromId = pageBackStackEntryId,
            userId = userId
        )
    }

    override fun onPause() {
        super.onPause()
        // Sends the refresh signal to the page that opened this one. For example, page A for user
        // 10 opens page B with previousUserId 10. B pausing sets "<class name>10", which A's
        // listener receives.
        previousUserId?.let {
            setFragmentResult(
                UserPageFragment::class.java.name + previousUserId,
                bundleOf()
            )
        }
        // This result uses the bare class name with no user id suffix, so no user page's own
        // listener above receives it.
        setFragmentResult(UserPageFragment::class.java.name, bundleOf())
        unregisterScreenCaptureCallback(
            screenCaptureCallback = screenCaptureCallback
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Opens the contents as a sheet at 90% of the height. It wires up the close button and the
        // drag handle and uses the WhooColor background.
        openNavigationHalfModal(
            contents = binding.contents,
            heightRatio = 0.9f,
            closeButton = binding.closeButton,
            handle = binding.userPageBottomSheetHandle,
            backgroundScheme = BackgroundScheme.WhooColor
        )

        // Runs on each view creation, so a page whose view is rebuilt from the back stack loads
        // its data again.
        viewModel.init(userId)

        initializeFlow()

        // The dialog follows the friend state. A friend gets the delete-or-block dialog, a user
        // blocked by the viewer gets the unblock dialog, and every other state gets the block
        // dialog. true marks the action as aimed at this page's user rather than at a friends list
        // row.
        binding.settingsButton.setOnSafeClickListener {
            user?.let { user ->
                val state = userFriendState ?: binding.viewModel?.getFriendState(user)
                when (state) {
                    FriendState.Approve -> {
                        showSelectFriendDialog(user, true)
                    }
                    FriendState.Blocking -> {
                        showBlockingDialog(user, true)
                    }
                    else -> {
                        showBlockDialog(user, true)
                    }
                }
            }
        }

        binding.ghostButton.setOnSafeClickListener {
            user?.let {user ->
                if (!navigate(UserPageFragmentDirections.actionUserPageToGhostMode(user))) {
                    GhostModeFragment.show(parentFragmentManager, user)
                }
            }
        }

        binding.messageButton.setOnSafeClickListener {
            binding.viewModel?.run {
                // Acts only when the view model's current user value is set. If a room is
                // selected, the page moves to its message list and returns early. Otherwise it
                // pops this page off the back stack.
                currentUser?.value?.run {
                     binding.viewModel?.selectedRoom?.value?.let {
                         val params = it.toMessageListFragmentParams()
                         navigate(
                             UserPageFragmentDirections.actionUserPageToMessageList(
                                 params
                             )
                         )
                        return@setOnSafeClickListener
                     }
                    findNavController().popBackStack()
                }
            }
        }

        currentWhooColor.runIfStandard {
            MovingGradientDrawable.setBackground(binding.addButton)
        }
        // Like the other status buttons, it passes true, so the request is aimed at this page's
        // user rather than at a list row.
        binding.addButton.setOnSafeClickListener {
            user?.run {
                binding.viewModel?.addFriend(this, true)
            }
        }
        binding.requestedButton.setOnSafeClickListener {
            user?.let {
                showRequestedDialog(it, true)
            }
        }
        binding.requestingButton.setOnSafeClickListener {
            user?.let {
                showRequestingDialog(it, true)
            }
        }

        binding.holdingButton.setOnSafeClickListener {
            user?.let {
                showHoldingDialog(it, true)
            }
        }

        // The handler is a suspending call, so it runs in the view's scope and is cancelled when
        // the view is destroyed.
        binding.remainingTime.setOnSafeClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                handleRemainingTimeClick(binding, this@UserPageFragment)
            }
        }

        currentWhooColor.runIfStandard {
            MovingGradientDrawable.setBackground(binding.openYourWorld)
        }
        binding.openYourWorld.setOnSafeClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                handleOpenYourWorldClick(this@UserPageFragment)
            }
        }

        // The current user is synced on every close of the share dialog. Extra handling follows
        // only when the chosen scope is self-only.
        setFragmentResultListener("CLOSE_SHARE_YOUR_WORLD_DIALOG") { _, bundle ->
            viewModel.syncCurrentUser()

            // getBoolean returns false when the bundle lacks the key, so a bundle without it skips
            // the extra handling.
            val isOnlyMeScope = bundle.getBoolean("IS_SCOPE_SELF_ONLY")

            if (isOnlyMeScope) {
                // This uses the fragment's lifecycleScope, not the view's, unlike the click
                // handlers above.
                lifecycleScope.launch {
                    handleShareYourWorldClosed(this@UserPageFragment)
                }
            }
        }
    }

    private fun initializeFlow() {
        // uiState is collected in the view's scope and stops with the view. The collectors below
        // use the view's scope too. collectLatest drops unfinished handling of an older value when
        // a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collectLatest { uiState ->
                collectUiState(this@UserPageFragment, uiState)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.userFriendState.collectLatest {
                collectUserFriendState(this@UserPageFragment, it)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.totalAndMutualTotalCount.collectLatest { pair ->
                collectTotalAndMutualTotalCount(this@UserPageFragment, pair)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // The block starts each time the view lifecycle reaches RESUMED and is cancelled when
            // it drops below RESUMED.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                observeResumedState(this@UserPageFragment)
            }
        }
    }

    internal fun showYourWorldAndUserFriends(user: User) {
        // Falls back to the view model when no cached state exists. It therefore reads
        // binding.viewModel, which onCreateView set.
        val friendState = userFriendState ?: binding.viewModel?.getFriendState(user)
        // For blocking in either direction, both areas become INVISIBLE, so they keep their layout
        // space but show nothing.
        if (friendState == FriendState.Blocking || friendState == FriendState.Blocked) {
            binding.numberOfFriendsArea.visibility = View.INVISIBLE
            binding.yourWorld.visibility = View.INVISIBLE
        } else {
            // The friend count is made visible only for accounts that are neither the Halloween
            // event account nor the campaign user type. This branch never hides it.
            if (Halloween.isHalloweenEventAccount(user.username).not() &&
                user.userType != UserType.CAMPAIGN.value
            ) {
                binding.numberOfFriendsArea.visibility = View.VISIBLE
            }
            // A null disclosure scope is treated as the YOUR_WORLD_CLOSED ordinal, so the area is
            // hidden.
            when (YourWorldDisclosureScope.getYourWorldScope(
                user.yourWorldDisclosureScope ?: YourWorldDisclosureScope.YOUR_WORLD_CLOSED.ordinal
            )) {
                YourWorldDisclosureScope.YOUR_WORLD_CLOSED -> {
                    binding.yourWorld.visibility = View.GONE
                }

                YourWorldDisclosureScope.YOUR_WORLD_OPENED -> {
                    binding.yourWorld.visibility = View.VISIBLE
                }

                // Shown only on the viewer's own page. For example, a SELF_ONLY scope with state
                // Approve gives GONE.
                YourWorldDisclosureScope.YOUR_WORLD_SELF_ONLY -> {
                    if (friendState == FriendState.Own) {
                        binding.yourWorld.visibility = View.VISIBLE
                    } else {
                        binding.yourWorld.visibility = View.GONE
                    }
                }

                // Shown only to friends. For example, FRIEND_ONLY with state Requested gives GONE.
                YourWorldDisclosureScope.YOUR_WORLD_FRIEND_ONLY -> {
                    if (friendState == FriendState.Approve) {
                        binding.yourWorld.visibility = View.VISIBLE
                    } else {
                        binding.yourWorld.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Hides every status button and the private mode marker, so that showUserStatusButton can
     * reveal just the one for the current state. itIsMe is not reset here.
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

    internal fun showUserStatusButton(friendState: FriendState) {
        // Resets to the not-friend layout first. The settings button is always visible, and ghost
        // and message are hidden unless the state is Approve.
        removeButton()
        binding.friendCardViewRoot.visibility = View.INVISIBLE
        binding.notFriendCardViewRoot.visibility = View.VISIBLE
        binding.settingsButton.visibility = View.VISIBLE
        binding.ghostButton.visibility = View.INVISIBLE
        binding.messageButton.visibility = View.INVISIBLE
        when (friendState) {
            FriendState.Own -> {
                binding.itIsMe.visibility = View.VISIBLE
            }
            FriendState.Requested -> {
                binding.requestedButton.visibility = View.VISIBLE
                currentWhooColor.runIfStandard {
                    MovingGradientDrawable.setBackground(binding.requestedButton)
                }
            }
            FriendState.Requesting -> {
                binding.requestingButton.visibility = View.VISIBLE
            }
            // Only a friend sees the friend card, and only a friend gets the ghost and message
            // buttons.
            FriendState.Approve -> {
                binding.friendCardViewRoot.visibility = View.VISIBLE
                binding.notFriendCardViewRoot.visibility = View.INVISIBLE
                binding.ghostButton.visibility = View.VISIBLE
                binding.messageButton.visibility = View.VISIBLE
            }
            FriendState.Blocked -> {
                binding.blockedButton.visibility = View.VISIBLE
            }
            FriendState.Blocking -> {
                binding.blockingButton.visibility = View.VISIBLE
            }
            FriendState.Nothing -> {
                binding.addButton.visibility = View.VISIBLE
            }
            FriendState.Holding -> {
                binding.holdingButton.visibility = View.VISIBLE
            }
            FriendState.PrivateMode -> {
                binding.privateMode.visibility = View.VISIBLE
            }
            else -> {

            }
        }
    }

    // region UserPageFriendsListRecyclerViewAdapter.OnItemClickListener

    override fun onSelectFriend(user: User) {
        // launch returns at once, so this catch sees only failures before the coroutine starts.
        // Those include viewLifecycleOwner throwing when no view exists. Exceptions inside the
        // coroutine body are not caught here.
        try {
            viewLifecycleOwner.lifecycleScope.launch {
                // Passes this page's userId as the next page's previousUserId. When the next page
                // pauses, that links back to this page's result listener.
                navigate(UserPageFragmentDirections.actionToUserPage(user.id, userId))
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * The title comes first, then the button labels, with null in the unused slots. This dialog
     * offers delete friend, block and close. The clicked button goes to
     * handleSelectFriendDialogClick along with the user and isTargetUser.
     */
    private fun showSelectFriendDialog(user: User, isTargetUser: Boolean = false) {
        val dialog = BottomDialog.newInstance(
            getString(R.string.what_should),
            getString(R.string.common_delete_a_friend),
            null,
            null,
            getString(R.string.common_block_off),
            getString(R.string.dialog_button_close)
        )
        dialog.setOnClickListener(object : BottomDialog.OnClickListener {
            override fun onClickListener(clickedButton: ClickedButton) {
                viewLifecycleOwner.lifecycleScope.launch {
                    handleSelectFriendDialogClick(clickedButton, this@UserPageFragment, user, isTargetUser)
                }
            }
        })
        dialog.show(parentFragmentManager)
    }

    override fun onAddFriend(user: User) {
        viewModel.addFriend(user)
    }

    override fun onBlock(user: User) {
        showBlockDialog(user)
    }

    /**
     * Offers only block and close. It is reached from a list row's onBlock with isTargetUser
     * false, or from the settings button with true.
     */
    private fun showBlockDialog(user: User, isTargetUser: Boolean = false) {
        val dialog = BottomDialog.newInstance(
            getString(R.string.what_should),
            null,
            null,
            null,
            getString(R.string.dialog_positive_button_block),
            getString(R.string.dialog_button_close)
        )
        dialog.setOnClickListener(object : BottomDialog.OnClickListener {
            override fun onClickListener(clickedButton: ClickedButton) {
                viewLifecycleOwner.lifecycleScope.launch {
                    handleBlockDialogClick(clickedButton, this@UserPageFragment, user, isTargetUser)
                }
            }
        })
        dialog.show(parentFragmentManager)
    }

    override fun onRequested(user: User) {
        showRequestedDialog(user)
    }

    /**
     * For a request received from the user: accept, put on hold, reject or close.
     */
    private fun showRequestedDialog(user: User, isTargetUser: Boolean = false) {
        val dialog = BottomDialog.newInstance(
            getString(R.string.what_should),
            getString(R.string.accept),
            getString(R.string.common_put_on_hold),
            null,
            getString(R.string.common_reject),
            getString(R.string.dialog_button_close)
        )
        dialog.setOnClickListener(object : BottomDialog.OnClickListener {
            override fun onClickListener(clickedButton: ClickedButton) {
                viewLifecycleOwner.lifecycleScope.launch {
                    handleRequestedDialogClick(clickedButton, this@UserPageFragment, user, isTargetUser)
                }
            }
        })
        dialog.show(parentFragmentManager)
    }

    override fun onRequesting(user: User) {
        showRequestingDialog(user)
    }

    /**
     * For a request the viewer sent: cancel the application or close.
     */
    private fun showRequestingDialog(user: User, isTargetUser: Boolean = false) {
        val dialog = BottomDialog.newInstance(
            getString(R.string.what_should),
            null,
            null,
            null,
            getString(R.string.common_cancel_an_application),
            getString(R.string.dialog_button_close)
        )
        dialog.setOnClickListener(object : BottomDialog.OnClickListener {
            override fun onClickListener(clickedButton: ClickedButton) {
                viewLifecycleOwner.lifecycleScope.launch {
                    handleRequestingDialogClick(clickedButton, this@UserPageFragment, user, isTargetUser)
                }
            }
        })
        dialog.show(parentFragmentManager)
    }

    override fun onBlocking(user: User) {
        showBlockingDialog(user)
    }

    /**
     * Uses the block-release title. It offers unblock, keep blocked or close.
     */
    private fun showBlockingDialog(user: User, isTargetUser: Boolean = false) {
        val dialog = BottomDialog.newInstance(
            getString(R.string.friend_block_release_title),
            getString(R.string.common_unblocking),
            null,
            null,
            getString(R.string.friend_block_not_release),
            getString(R.string.dialog_button_close)
        )
        dialog.setOnClickListener(object : BottomDialog.OnClickListener {
            override fun onClickListener(clickedButton: ClickedButton) {
                viewLifecycleOwner.lifecycleScope.launch {
                    handleBlockingDialogClick(clickedButton, this@UserPageFragment, user, isTargetUser)
                }
            }
        })
        dialog.show(parentFragmentManager)
    }

    override fun onHolding(user: User) {
        showHoldingDialog(user)
    }

    /**
     * For a request on hold: accept, reject or close. There is no second hold option.
     */
    private fun showHoldingDialog(user: User, isTargetUser: Boolean = false) {
        val dialog = BottomDialog.newInstance(
            getString(R.string.what_should),
            getString(R.string.accept),
            null,
            null,
            getString(R.string.common_reject),
            getString(R.string.dialog_button_close)
        )
        dialog.setOnClickListener(object : BottomDialog.OnClickListener {
            override fun onClickListener(clickedButton: ClickedButton) {
                viewLifecycleOwner.lifecycleScope.launch {
                    handleHoldingDialogClick(clickedButton, this@UserPageFragment, user, isTargetUser)
                }
            }
        })
        dialog.show(parentFragmentManager)
    }

    //endregion

    // region UserPageRecyclerViewPagingListener.ReachBottomListener
    override fun onReachBottom() {
        // Asks the view model for the next page of friends, each time the scroll listener reports
        // reaching the bottom.
        viewModel.getAddNextPageFriends()
    }
    // endregion
}
