/*
 * Shows the user's message rooms in a bottom sheet, where the user can search, page, open, delete,
 * hide, pin and send shared data to rooms. The view model's flows (items, loadingVisibility,
 * deleteErrorEvent, fetchUserError) set the visibility of the list, the empty views and the
 * indicator, and every tap is passed to a view model method. Opening a room collects getRoom,
 * builds MessageListFragment.Params, navigates, and then clears the unread count. When the message
 * list returns a result under REQUEST_KEY_MESSAGE_LIST, the list is reset and reloaded. The view
 * model's connection follows onResume and onStop.
 */
package app.whoo.ui.message

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.whoo.FeatureProvider
import app.whoo.FeatureToggle
import app.whoo.R
import app.whoo.common.MovingGradientDrawable
import app.whoo.databinding.FragmentMessageRoomListBinding
import app.whoo.extensions.BackgroundScheme
import app.whoo.extensions.fromDpToPx
import app.whoo.extensions.fullScreen
import app.whoo.extensions.hideKeyboard
import app.whoo.extensions.navigate
import app.whoo.model.LoadState
import app.whoo.model.MessageRoomListItem
import app.whoo.model.RoomInfo
import app.whoo.model.UserType
import app.whoo.repository.FragmentPageRepository
import app.whoo.ui.addfriend.RecyclerViewPagingListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment

@AndroidEntryPoint(GatekeeperBottomSheetDialogFragment::class)
class MessageRoomListFragment : Hilt_MessageRoomListFragment(), RecyclerViewPagingListener.ReachBottomListener {

    /**
     * Used only to record which page is current, in setCurrentClassName and setPreClassName.
     */
    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository

    private var _binding: FragmentMessageRoomListBinding? = null
    /**
     * Throws IllegalStateException if read before onCreateView has set _binding.
     */
    private val binding get() = checkNotNull(_binding)
    internal val viewModel: MessageRoomListViewModel by viewModels()
    override fun getContent(): View = binding.contents

    @Inject
    lateinit var featureProvider: FeatureProvider

    /**
     * Lazy because requireContext needs an attached fragment; the first use is the add button's
     * click handler.
     */
    private val firebaseAnalytics: FirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(requireContext())
    }

    /**
     * Read once per fragment instance on first access and handed to the adapter, so toggle changes
     * after that don't reach an adapter already built.
     */
    private val isSuperWhooEnabled by lazy { featureProvider.on(FeatureToggle.SuperWhooEnabled) }

    override fun setCurrentClassName() {
        // Records this class's simple name as the current page, with null as the second argument.
        fragmentPageRepository.setCurrentPage(this.javaClass.simpleName, null)
    }

    override fun setPreClassName() {
        // Calls the no-argument overload, so the repository's own defaults decide what is
        // recorded.
        fragmentPageRepository.setCurrentPage()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMessageRoomListBinding.inflate(inflater, container, false)
        // The indicator is stretched to the display's full pixel height and starts INVISIBLE; the
        // loading flow and room taps later switch it between VISIBLE and GONE.
        val layoutParams = binding.indicator.layoutParams
        layoutParams.height = resources.displayMetrics.heightPixels
        binding.indicator.layoutParams = layoutParams
        binding.indicator.visibility = View.INVISIBLE
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The first lambda gets bottom sheet state changes and swaps to the full background only
        // when the sheet is STATE_EXPANDED, using the half background otherwise; the trailing
        // lambda repositions the no-friend image.
        fullScreen(ColorDrawable(Color.TRANSPARENT), 0.6f, 1.0f, { _, newState ->
            if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                binding.contents.setBackgroundResource(BackgroundScheme.WhooColor.fullBackground)
            } else {
                binding.contents.setBackgroundResource(BackgroundScheme.WhooColor.halfBackground)
            }
        }) { _, _ ->
            refreshNoFriendRoomImage()
        }
        // Runs after every layout pass, so the no-friend image follows size changes of the sheet
        // as well as state changes.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener {
            refreshNoFriendRoomImage()
        }

        // MessageListFragment receives this key as its requestKey; a result whose needs-refresh
        // flag is true clears and reloads the room list.
        setFragmentResultListener(REQUEST_KEY_MESSAGE_LIST) { _, bundle ->
            val needsRefresh = bundle.getBoolean(MessageListFragment.RESULT_KEY_NEEDS_REFRESH)
            if (needsRefresh) {
                refresh()
            }
        }
        val adapter =
            MessageRoomListAdapter(
                onClickRoom = { item ->
                    viewModel.user?.let { user ->
                        lifecycleScope.launch {
                            // Each emission is handled in turn: Loaded navigates, Error shows a
                            // dialog, and anything else counts as loading.
                            viewModel.getRoom(item.roomId).collect { state ->
                                when (state) {
                                    is LoadState.Loaded -> {
                                        binding.indicator.visibility = View.GONE
                                        // If the loaded room is null, return@collect drops this
                                        // emission after the indicator is already hidden, so
                                        // nothing opens.
                                        val listItem =
                                            MessageRoomListItem.fromRoom(
                                                state.value.room ?: return@collect,
                                                user
                                            )
                                        // A null userType becomes an empty string before
                                        // UserType.fromString parses it.
                                        val me = RoomInfo.MessageUser.Me(
                                            uid = user.uid,
                                            userId = user.id,
                                            userType = UserType.fromString(user.userType.orEmpty()),
                                            icon = user.profileImage,
                                            displayName = user.displayName,
                                        )
                                        // Passing REQUEST_KEY_MESSAGE_LIST as requestKey ties the
                                        // screen's result back to the listener above.
                                        val args =
                                            MessageListFragment.Params(
                                                requestKey = REQUEST_KEY_MESSAGE_LIST,
                                                roomId = listItem.roomId,
                                                roomUid = listItem.roomUid,
                                                userSelf = me,
                                                members = listItem.roomMembers,
                                                lastMessageId = listItem.lastMessage?.id,
                                                displayName = listItem.roomName,
                                                icon = listItem.roomIcon,
                                                userLastReads = listItem.userLastReads,
                                                isGroupChat = item.isGroupChat
                                            )
                                        navigate(
                                            R.id.action_room_to_message,
                                            MessageListFragmentArgs(args).toBundle()
                                        )
                                        // Called only after navigate, inside the Loaded branch.
                                        viewModel.removeUnReadCount(item.roomId)
                                    }

                                    is LoadState.Error -> {
                                        binding.indicator.visibility = View.GONE
                                        Timber.e("debug/error: ${state.t.message}")
                                        AlertDialog.Builder(requireActivity())
                                            .setTitle(R.string.error_title)
                                            .setMessage(R.string.unexpected_error_msg)
                                            .setPositiveButton(R.string.i_got_it) { _, _ -> }
                                            .create()
                                            .show()
                                    }

                                    else -> {
                                        Timber.d("debug/loading")
                                        binding.indicator.visibility = View.VISIBLE
                                    }
                                }
                            }
                        }
                    }
                },
                onClickDelete = { item ->
                    AlertDialog.Builder(requireActivity())
                        .setMessage(getString(R.string.room_list_title_delete_dialog))
                        .setPositiveButton(R.string.dialog_button_delete) { _, _ ->
                            viewLifecycleOwner.lifecycleScope.launch {
                                // Runs only after the user confirms; the cancel button has a null
                                // listener, so it only closes the dialog.
                                viewModel.deleteRoom(item.roomId)
                            }
                        }
                        .setNegativeButton(R.string.action_cancel, null)
                        .create()
                        .show()
                },
                onClickHide = { item ->
                    AlertDialog.Builder(requireActivity())
                        .setMessage(getString(R.string.room_list_title_hide_dialog))
                        .setPositiveButton(R.string.room_list_text_positive_button) { _, _ ->
                            viewLifecycleOwner.lifecycleScope.launch {
                                viewModel.hideRoom(item.roomId)
                            }
                        }
                        .setNegativeButton(R.string.action_cancel, null)
                        .create()
                        .show()
                },
                onClickAddPin = { item ->
                    viewLifecycleOwner.lifecycleScope.launch {
                        // Pin changes need no confirmation, unlike delete and hide.
                        viewModel.addPin(item.roomId)
                    }
                },
                onClickDeletePin = { item ->
                    viewLifecycleOwner.lifecycleScope.launch {
                        viewModel.deletePin(item.roomId)
                    }
                },
                onClickSendFile = { item ->
                    lifecycleScope.launch {
                        // Both calls run in order inside one coroutine, so updateRoomsSent starts
                        // only after sendDataShareToRoom has returned.
                        viewModel.sendDataShareToRoom(item)
                        viewModel.updateRoomsSent(item.roomId)
                    }
                },
                whooColor = currentWhooColor,
                isSuperWhooEnabled = isSuperWhooEnabled
            )
        binding.messageRoomList.adapter = adapter
        val layoutManager = LinearLayoutManager(context)
        binding.messageRoomList.layoutManager = layoutManager
        // The listener calls onReachBottom on this fragment; the third argument is passed as 0.
        binding.messageRoomList.addOnScrollListener(
            RecyclerViewPagingListener(
                this,
                layoutManager,
                0
            )
        )
        // Enter is consumed on both ACTION_DOWN and ACTION_UP, but the search runs only on
        // ACTION_UP, so one press gives one search. Other keys return false and go on to the
        // EditText.
        binding.editText.setOnKeyListener { v, keyCode, event ->
            if ((event?.keyCode == KeyEvent.KEYCODE_ENTER)) {
                if (event.action == KeyEvent.ACTION_UP) {
                    binding.friendEmptyView.visibility = View.GONE
                    binding.searchEmptyView.visibility = View.GONE
                    binding.messageRoomList.visibility = View.VISIBLE
                    // initItems runs before setFilterQuery, so the filtered list starts from empty
                    // rather than being added to the current items.
                    viewModel.initItems()
                    val text = binding.editText.text?.toString()
                    viewModel.setFilterQuery(text)
                    v.hideKeyboard()
                }
                return@setOnKeyListener true
            }
            false
        }
        binding.closeButton.setOnClickListener {
            dismiss()
        }

        binding.createGroupChatIcon.setOnClickListener {
            navigate(MessageRoomListFragmentDirections.actionToSelectMember())
        }

        // The moving gradient is applied only when runIfStandard runs its block for the current
        // color.
        currentWhooColor.runIfStandard {
            MovingGradientDrawable.setBackground(binding.addButton)
        }
        binding.addButton.setOnClickListener {
            val bundle = Bundle()
            // The event carries a fixed screen_name parameter so this entry point to the QR screen
            // can be told apart.
            bundle.putString("screen_name", "talk_room_list_on_map_page")
            firebaseAnalytics.logEvent("tap_add_more_friends", bundle)
            navigate(MessageRoomListFragmentDirections.actionSettingFriendListToQr())
        }

        viewLifecycleOwner.lifecycleScope.launch {
            val items = viewModel.items
            // Collection restarts each time the view reaches STARTED and is cancelled when it
            // drops below, so no view is touched while stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                items.collect {
                    // A null list means nothing has loaded yet, as opposed to an empty result.
                    if (it == null) { // 初期表示では空表示を出さない
                        binding.editText.visibility = View.VISIBLE
                        binding.searchEmptyView.visibility = View.GONE
                        binding.friendEmptyView.visibility = View.GONE
                    } else {
                        adapter.submitList(it)
                        if (it.isEmpty()) {
                            binding.messageRoomList.visibility = View.GONE
                            // 自身のfriendCountが0なら友達なしの表示、それ以外は検索結果なしの表示
                            if ((viewModel.user?.friendCount ?: 0) == 0) {
                                binding.editText.visibility = View.GONE
                                binding.searchEmptyView.visibility = View.GONE
                                binding.friendEmptyView.visibility = View.VISIBLE
                            } else {
                                binding.editText.visibility = View.VISIBLE
                                binding.searchEmptyView.visibility = View.VISIBLE
                                binding.friendEmptyView.visibility = View.GONE
                            }
                        } else {
                            // Stores the roomId of the final item; for rooms [a, b, c] this writes
                            // c's id.
                            viewModel.lastRoomId.value = it.last().roomId
                            // 取得できていれば全表示
                            binding.editText.visibility = View.VISIBLE
                            binding.messageRoomList.visibility = View.VISIBLE
                            binding.friendEmptyView.visibility = View.GONE
                            binding.searchEmptyView.visibility = View.GONE
                        }
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            val loading = viewModel.loadingVisibility
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                loading.collect {
                    // true maps to VISIBLE and false to GONE.
                    binding.indicator.visibility = if (it) View.VISIBLE else View.GONE
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            val deleteErrorEvent = viewModel.deleteErrorEvent
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                deleteErrorEvent.collect {
                    // A new dialog is built for every emission, so two emissions stack two
                    // dialogs.
                    AlertDialog.Builder(requireActivity())
                        .setTitle(R.string.error_title)
                        .setMessage(R.string.unexpected_error_msg)
                        .setPositiveButton(R.string.i_got_it) { _, _ -> }
                        .create()
                        .show()
                }
            }
        }

        lifecycleScope.launch {
            // This collector uses the fragment's lifecycleScope without repeatOnLifecycle, so it
            // keeps collecting while stopped and ends only when the fragment is destroyed.
            viewModel.fetchUserError.collect {
                AlertDialog.Builder(requireActivity())
                    .setTitle(R.string.error_title)
                    .setMessage(R.string.unexpected_error_msg)
                    .setPositiveButton(R.string.i_got_it) { _, _ -> }
                    .create()
                    .show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reconnects each time the fragment resumes; the disconnect happens in onStop, so the
        // connection stays up between onPause and onStop.
        viewModel.connect()
    }

    override fun onStop() {
        super.onStop()
        viewModel.disconnect()
    }

    /*
    RecyclerViewPagingListener
     */
    override fun onReachBottom() {
        // 追加で読み込む
        val text = binding.editText.text?.toString()
        // Blank text, for example "" or "  ", loads the next page of all rooms; any other text
        // loads the next page of search results for that text.
        if (text.isNullOrBlank()) viewModel.moreRooms() else viewModel.moreSearchRooms(text)
    }

    private fun refresh() {
        // Clears the current items before asking for a reload, so the stale list is not merged
        // with the new one.
        viewModel.initItems()
        viewModel.refresh()
    }

    private fun refreshNoFriendRoomImage() {
        // Only repositions the image while the no-friend view is shown.
        if (binding.friendEmptyView.visibility != View.VISIBLE) return
        // The cast requires the dialog to be a BottomSheetDialog; any other dialog type throws
        // ClassCastException.
        val bottomSheetDialog = dialog as BottomSheetDialog
        val sheet = bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        if (sheet != null) {
            // Example: a sheet 1200 px tall with top 200 gives 1000; with an image 300 px tall and
            // 32 dp converting to 64 px, translationY becomes 1000 - 300 - 64 = 636.
            val bottomSheetSize = sheet.height - sheet.top
            binding.noFriendRoomImage.translationY = (bottomSheetSize - binding.noFriendRoomImage.height - 32.fromDpToPx(requireContext())).toFloat()
        }
    }

    companion object {
        const val REQUEST_KEY_MESSAGE_LIST = "REQUEST_KEY_MESSAGE_LIST"

        fun show(fragmentManager: FragmentManager) {
            // Each call creates a new instance with an empty arguments bundle and shows it under
            // the tag "MessageRoomListFragment".
            MessageRoomListFragment().apply {
                arguments = bundleOf()
            }.show(fragmentManager, "MessageRoomListFragment")
        }
    }
}
