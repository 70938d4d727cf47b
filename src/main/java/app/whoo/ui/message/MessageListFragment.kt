/*
 * Shows one chat room as a full-screen dialog: a reversed, paged message list, a text input with a
 * stamp sheet pager and a camera/what's-up pager, and an overlay listing new messages. Room data
 * arrives as a hand-parceled Params from the navigation arguments. onViewCreated wires the views
 * and launches one coroutine per view-model flow in the view lifecycle scope, handing most flows
 * to helper blocks that receive this fragment; user actions go back as view-model calls. The
 * message adapter is built once, asynchronously after a charge-status lookup, and every use awaits
 * it. onResume connects to and enters the room and registers a screen capture callback; onPause
 * reverses both and saves the input text.
 */
package app.whoo.ui.message

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.graphics.LinearGradient
import android.graphics.Rect
import android.graphics.Shader
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.widget.TextView
import android.widget.Toast
import androidx.activity.ComponentDialog
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.whoo.R
import app.whoo.api.response.MessageEvent
import app.whoo.common.MovingGradientDrawable
import app.whoo.common.gatekeeper.GatekeeperDialogFragment
import app.whoo.database.entity.MessageEntity
import app.whoo.databinding.FragmentMessageListBinding
import app.whoo.databinding.ItemMessageStampOgpAtBinding
import app.whoo.extensions.fromDpToPx
import app.whoo.extensions.hideKeyboard
import app.whoo.extensions.isJapan
import app.whoo.extensions.navigate
import app.whoo.extensions.postDelayed
import app.whoo.extensions.recyclerViewToViewPager
import app.whoo.extensions.registerSendScreenCaptureCallback
import app.whoo.extensions.resolveAttributeFromTheme
import app.whoo.extensions.setOnSafeClickListenerWithHaptic
import app.whoo.extensions.showKeyboard
import app.whoo.extensions.unregisterScreenCaptureCallback
import app.whoo.model.RoomInfo
import app.whoo.model.UserType
import app.whoo.model.toEditGroupChatParams
import app.whoo.repository.FragmentPageRepository
import app.whoo.ui.common.animation.EaseOutScroller
import app.whoo.ui.component.NewMessageListLinearLayoutManager
import app.whoo.ui.message.reaction.EditReactionDialogFragment
import app.whoo.ui.stamp.StampCameraPagerAdapter
import app.whoo.ui.stamp.StampCameraPagerScrollListener
import app.whoo.ui.stamp.StampSound
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import timber.log.Timber
import android.Manifest
import android.os.Build
import androidx.fragment.app.Fragment
import app.whoo.database.entity.MessageEntity.MediaType
import app.whoo.extensions.hasPermission
import app.whoo.extensions.openAppSetting
import app.whoo.extensions.tapArchiveWhatsUp
import app.whoo.model.MessageListItem
import app.whoo.model.UserCharge
import app.whoo.ui.message.PreviewMediaDialogFragment.PreviewType
import kotlinx.coroutines.flow.Flow
import permissions.dispatcher.ktx.constructPermissionsRequest

@AndroidEntryPoint(GatekeeperDialogFragment::class)
class MessageListFragment
    : Hilt_MessageListFragment(),
        PreviewMediaDialogFragment.OnPreviewReplayListener,
        EditReactionDialogFragment.EditReactionDialogFragmentListener {

    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository

    // Records this fragment's simple class name as the current page, with null as the second
    // argument; setPreClassName instead calls setCurrentPage with its defaults.
    override fun setCurrentClassName() {
        val page = javaClass.simpleName
        fragmentPageRepository.setCurrentPage(
            page, null)
    }

    override fun setPreClassName() {
        fragmentPageRepository.setCurrentPage()
    }

    // Runs in the view lifecycle scope because it must await the asynchronously built adapter; if
    // the id is not found in the adapter, nothing scrolls.
    fun scrollToMessage(id: Long) {
        viewLifecycleOwner.lifecycleScope.launch {
            getMessageAdapter().findPositionById(id)?.let {
                viewModel.scrollToPosition(it)
            }
        }
    }

    // Parceled by hand, so createFromParcel must read the fields in exactly the order
    // writeToParcel writes them; changing one side without the other shifts every later field.
    data class Params(
        val requestKey: String? = null,
        val roomId: Long,
        val roomUid: Long,
        val userSelf: RoomInfo.MessageUser,
        val members: List<RoomInfo.MessageUser>,
        val lastMessageId: Long?,
        val displayName: String,
        val icon: String,
        val userLastReads: List<Pair<Long, String>>,
        val isGroupChat: Boolean = false,
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Params> = object : Parcelable.Creator<Params> {
                override fun createFromParcel(parcel: Parcel): Params {
                    return Params(
                        requestKey = parcel.readString(),
                        roomId = parcel.readLong(),
                        roomUid = parcel.readLong(),
                        userSelf = parcel.readParcelable(Params::class.java.classLoader)!!,
                        members = List(parcel.readInt()) {
                            parcel.readParcelable<RoomInfo.MessageUser>(Params::class.java.classLoader)
                        } as List<RoomInfo.MessageUser>,
                        lastMessageId = if (parcel.readInt() == 0) null else parcel.readLong(),
                        displayName = parcel.readString()!!,
                        icon = parcel.readString()!!,
                        userLastReads = List(parcel.readInt()) {
                            // Each pair was written with writeSerializable, so it comes back as a
                            // Serializable and the whole list is cast to the pair type.
                            parcel.readSerializable()
                        } as List<Pair<Long, String>>,
                        isGroupChat = parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<Params?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(requestKey)
            writeLong(roomId)
            writeLong(roomUid)
            writeParcelable(userSelf, flags)
            writeInt(members.size)
            members.forEach { writeParcelable(it, flags) }
            // Example: a lastMessageId of 42 writes 1 and then 42, while null writes only 0, so
            // the reader knows whether to consume a long.
            lastMessageId.let {
                if (it == null) writeInt(0) else {
                    writeInt(1)
                    writeLong(it)
                }
            }
            writeString(displayName)
            writeString(icon)
            writeInt(userLastReads.size)
            // Kotlin Pair implements Serializable, which is what lets each entry go through
            // writeSerializable.
            userLastReads.forEach {
                writeSerializable(it)
            }
            // isGroupChat becomes 1 or 0; the reader treats any non-zero int as true.
            writeInt(if (isGroupChat) 1 else 0)
        }
    }

    private var _binding: FragmentMessageListBinding? = null
    // checkNotNull throws IllegalStateException while _binding is null, which is the case before
    // onCreateView has inflated the layout.
    internal val binding: FragmentMessageListBinding get() = checkNotNull(_binding)
    // Both positions come from the LinearLayoutManager set in onViewCreated and index the
    // ConcatAdapter, where position 0 is the first topAnchorAdapter item; with reverseLayout, that
    // item sits at the bottom edge.
    internal val firstVisibleItemPosition: Int
        get() = (binding.messageList.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
    internal val completelyFirstVisibleItemPosition: Int
        get() = (binding.messageList.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()

    internal val args: MessageListFragmentArgs by navArgs()
    // Built once, on first access, as an async job in the view lifecycle scope, so the first
    // access must come after a view exists. Every user awaits it through getMessageAdapter.
    private val messageAdapter: Deferred<MessageListAdapter> by lazy {
        viewLifecycleOwner.lifecycleScope.async {
            loadMessageAdapter()
        }
    }
    internal lateinit var newMessageListAdapter: NewMessageListAdapter
    // Handles a tap on a stamp. In the Dismiss or Send state, it shows the tapped stamp. In the
    // Show state, tapping the same stamp sends it and tapping a different one only dismisses.
    // Example: tapping A shows A, tapping A again sends it, and tapping B while A is shown closes
    // the preview. The second lambda sends without a preview.
    internal val stampListAdapter: MessageStampSheetAdapter by lazy {
        MessageStampSheetAdapter(
            { stampId, sheetId, stampHash ->
                when (val state = viewModel.stampPreviewState.value) {
                    is MessageListViewModel.StampPreviewState.Dismiss -> {
                        viewModel.setStampPreviewShow(stampId, sheetId, stampHash)
                    }

                    is MessageListViewModel.StampPreviewState.Show -> {
                        if (state.stampId != stampId) {
                            viewModel.stampPreviewDismiss()
                        } else {
                            viewModel.setStampPreviewSend(stampId, sheetId, stampHash)
                        }
                    }

                    is MessageListViewModel.StampPreviewState.Send -> {
                        viewModel.setStampPreviewShow(stampId, sheetId, stampHash)
                    }
                }
            },
            { stampId, sheetId, stampHash ->
                viewModel.setStampPreviewSend(stampId, sheetId, stampHash)
            }
        )
    }
    internal val recommendStampAdapter: MessageStampSheetAdAdapter by lazy {
        MessageStampSheetAdAdapter {}
    }
    // Filled by the stampList observer in onViewCreated; onDoubleClickStamp checks it to see which
    // sheets are already listed.
    internal var stampSheetIdList: List<Long?> = emptyList()

    // Captured in onCreate from the current back stack entry and passed to the screen capture
    // callback in onResume.
    private var pageBackStackEntryId: String? = null

    @Inject
    lateinit var viewModelFactory: MessageListViewModel.Factory
    // Scoped to this fragment through ViewModelProvider(this) and created with
    // MessageListViewModelFactory on first access; every later access returns the same instance.
    internal val viewModel: MessageListViewModel by lazy {
        ViewModelProvider(this, MessageListViewModelFactory(this))[MessageListViewModel::class.java]
    }

    internal val firebaseAnalytics: FirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(requireContext())
    }

    // Set from the navigation arguments in onCreateView; reading it earlier throws
    // UninitializedPropertyAccessException.
    lateinit var params: Params

    // Registered in onResume and unregistered in onPause, so it exists only while the fragment is
    // resumed.
    private var screenCaptureCallback: Activity.ScreenCaptureCallback? = null

    // Looked up lazily by downloadFromUrl and dropped in onStop, so the next download after a stop
    // looks the service up again.
    private var downloadManager: DownloadManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logs and stores the entry id; if there is no current entry, the id stays null.
        findNavController().currentBackStackEntry?.let {
            Timber.d(it.id)
            pageBackStackEntryId = it.id
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMessageListBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        params = args.params

        // The indicator is sized to the full display height in pixels but starts invisible.
        binding.indicator.updateLayoutParams {
            height = resources.displayMetrics.heightPixels
        }
        binding.indicator.visibility = View.INVISIBLE

        return binding.root
    }

    // The dialog is themed from currentWhooColor. A back press first closes an open stamp area and
    // pops the navigation back stack only when the stamp area is already hidden. Registering with
    // the fragment as owner ties the callback to the fragment's lifecycle.
    override fun onCreateDialog(savedInstanceState: Bundle?): ComponentDialog =
        MessageListDialog(
            themeResId = currentWhooColor.getFragmentTheme(this),
            context = requireContext(),
            fragment = this
        ).apply {
            onBackPressedDispatcher.addCallback(this@MessageListFragment) {
                if (viewModel.stampAreaVisibility.value) {
                    viewModel.stampAreaVisibility.value = false
                } else {
                    findNavController().popBackStack()
                }
            }
        }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Keeps the content above whichever bottom inset is active: the keyboard height while the
        // IME is shown, otherwise the navigation bar. Example: an IME bottom of 840 gives padding
        // 840, and an IME of 0 with a navigation bar of 63 gives 63. The insets are returned
        // unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val imeInsetsBottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            val paddingBottom = if (imeInsetsBottom != 0) {
                imeInsetsBottom
            } else {
                insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            }
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, paddingBottom)
            insets
        }

        // The camera item opens CameraActivity for this chat, and its result comes back through
        // cameraLauncher; the what's-up item goes straight to the view model. The pager's initial
        // what's-up state comes from getWhatsUp for this room.
        val stampCameraPagerAdapter = StampCameraPagerAdapter(
            iconSizeDp = 28,
            coroutineScope = viewLifecycleOwner.lifecycleScope,
            onCountDownCompleted = {},
            onClickItem = {
                when (it) {
                    is StampCameraPagerAdapter.SelectItem.Camera -> {
                        val intent = CameraActivity.createIntent(
                            requireContext(),
                            CameraActivity.From.Message
                        )
                        cameraLauncher.launch(intent)
                    }
                    is StampCameraPagerAdapter.SelectItem.Whatsup -> {
                        viewModel.whatsUp()
                    }
                }
            },
        ).apply {
            setWhatsUp(viewModel.getWhatsUp(params.roomId))
        }
        binding.cameraSwitchPager.adapter = stampCameraPagerAdapter
        binding.cameraSwitchPager.layoutManager = LinearLayoutManager(context)
        binding.cameraSwitchPager.recyclerViewToViewPager()
        binding.cameraSwitchPager.addOnScrollListener(
            StampCameraPagerScrollListener(binding.cameraSwitchPager, viewLifecycleOwner.lifecycleScope)
        )
        // Detects the soft keyboard from the activity's root content view: whatever lies below the
        // visible frame counts as keyboard when it exceeds 15% of the root height. Example: a root
        // of 2000 px with a visible bottom of 1150 gives 850 > 300, so the margin is 850 and the
        // keyboard counts as visible; a visible bottom of 1900 gives 100, so the margin is 0 and
        // the keyboard counts as hidden.
        requireActivity().findViewById<View>(android.R.id.content).let {
            (it as ViewGroup).getChildAt(0).let { view: View ->
                val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
                    val rect = Rect()
                    view.getWindowVisibleDisplayFrame(rect)
                    val keypadHeight = view.rootView.height - rect.bottom
                    val margin = if (keypadHeight > view.rootView.height * 0.15) {
                        keypadHeight
                    } else {
                        0
                    }
                    viewModel.setKeyboardVisibility(margin != 0)
                    viewModel.setKeyboardBottomMargin(margin)
                }
                view.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
                // The listener sits on an activity view that outlives this fragment's view, so it
                // is removed when the view lifecycle is destroyed; otherwise it would keep calling
                // into the view model after the view is gone.
                viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        view.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
                    }
                })
            }
        }
        // Applies only to a child that exists at this moment; before the first layout, getChildAt
        // returns null and this step is skipped.
        binding.cameraSwitchPager.getChildAt(0)?.apply {
            isNestedScrollingEnabled = false
            overScrollMode = View.OVER_SCROLL_NEVER
        }
        val topAnchorAdapter = TopAnchorAdapter()

        // With change animations off, items updated in place are rebound without a crossfade.
        binding.messageList.itemAnimator = binding.messageList.itemAnimator?.apply {
            if (this is DefaultItemAnimator) {
                supportsChangeAnimations = false
                changeDuration = 100L
            }
        }
        // reverseLayout puts adapter position 0 at the bottom, so scrolling to position 0 moves
        // the list to its bottom end.
        binding.messageList.layoutManager = LinearLayoutManager(context).apply {
            reverseLayout = true
        }

        // The adapter is attached only after the message adapter finishes building; until then the
        // list has no adapter and shows nothing.
        viewLifecycleOwner.lifecycleScope.launch {
            binding.messageList.adapter = ConcatAdapter(topAnchorAdapter, getMessageAdapter())
        }

        binding.messageList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // At position 0 the fade-out runs before the flag is cleared, because
                // setNewMessageListFadeOutAnimation returns early unless newMessageListVisibility
                // is still true. Clearing the flag afterwards keeps later scroll events from
                // starting the fade again.
                if (completelyFirstVisibleItemPosition == 0) {
                    binding.scrollButton.visibility = View.GONE
                    setNewMessageListFadeOutAnimation()
                    viewModel.newMessageListVisibility.value = false
                } else {
                    // Away from position 0, the scroll button and the new-message list are never
                    // shown together.
                    binding.scrollButton.visibility = if (binding.newMessageListContainer.isVisible) View.GONE else View.VISIBLE
                }
            }
        })

        binding.scrollButton.setOnClickListener {
            binding.scrollButton.visibility = View.GONE
            viewModel.scrollToTop(0)
        }

        binding.newMessageListOverlay.setOnClickListener {
            setNewMessageListFadeOutAnimation()
            viewModel.scrollToTop(0)
        }

        // Long names are cut for the hint. Example: a 14-character name keeps its first 11
        // characters plus "...", while a name of 11 characters or fewer is used whole.
        val roomDisplayName = if (params.displayName.length > 11) {
            params.displayName.take(11) + "..."
        } else {
            params.displayName
        }
        // The cached text is set before the watcher is attached, so restoring it does not call
        // setInputText; every later edit does, including the clear after a submit.
        binding.editText.setText(viewModel.getCacheRoomsText())
        binding.editText.hint = view.context.getString(R.string.room_message_text_input_hint, roomDisplayName)
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
            override fun afterTextChanged(s: Editable?) {
                viewModel.setInputText(s?.toString())
            }
        })
        // Caps the input at 500 characters, both when typing and when pasting.
        binding.editText.filters = arrayOf(InputFilter.LengthFilter(500))
        binding.root.context?.let {
            // members.first() throws NoSuchElementException on an empty member list, so Params
            // must carry at least one member here and in the other first() calls below.
            Glide.with(it)
                .load(params.members.first().icon)
                .into(binding.inputUserIcon)
        }
        // close
        binding.close.setOnSafeClickListenerWithHaptic {
            dismiss()
        }
        currentWhooColor.runIfStandard {
            MovingGradientDrawable.setBackground(binding.submit)
        }
        // text submit
        binding.submit.setOnSafeClickListenerWithHaptic {
            // Sends the current text, with null becoming an empty string, then clears the field;
            // the clear reports the empty text to the view model through the watcher.
            viewModel.submitTextMessage(binding.editText.text?.toString() ?: "")
            binding.editText.setText("")
        }

        binding.userButton.setOnSafeClickListenerWithHaptic {
            navigate(MessageListFragmentDirections.messageListToUserPage(params.members.first().userId))
        }
        
        binding.roomSettingButton.setOnSafeClickListenerWithHaptic {
            navigate(MessageListFragmentDirections.toSettingGroupChat(
                viewModel.roomInfo.toEditGroupChatParams()
            ))
        }

        // Focusing the input hides the stamp area view directly, without changing
        // stampAreaVisibility.
        binding.editText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) binding.stampArea.visibility = View.GONE
        }

        binding.previewStamp.setOnSafeClickListenerWithHaptic {
            viewModel.setStampPreviewSend(null, null, null)
        }
        binding.previewClose.setOnSafeClickListenerWithHaptic {
            viewModel.stampPreviewDismiss()
        }
        // The stamp pager pages through the stamp sheets first and then the recommended sheets.
        val stampSheetAdapter = ConcatAdapter(stampListAdapter, recommendStampAdapter)
        binding.stampPager.adapter = stampSheetAdapter
        // Tabs get a custom icon only once the stamp state is Fetched; otherwise the default tab
        // stays. Tab 0 shows the history drawable, and tab n loads the image of ogpItems[n];
        // getOrNull gives null when the list is shorter.
        TabLayoutMediator(binding.tabs, binding.stampPager) { tab, position ->
            val currentStampState = viewModel.stampUiState.value as? MessageListViewModel.StampUiState.Fetched ?: return@TabLayoutMediator
            val tabItemBinding = ItemMessageStampOgpAtBinding.inflate(layoutInflater)
            val drawableUrl = if (position > 0) {
                currentStampState.ogpItems.getOrNull(position)?.imageUrl
            } else {
                R.drawable.stamp_history
            }
            Glide.with(tabItemBinding.image)
                .load(drawableUrl)
                .into(tabItemBinding.image)
            tab.customView = tabItemBinding.root
        }.attach()

        binding.stampPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Page 0 is the history page, so it is refreshed every time it is selected.
                if (position == 0) {
                    viewModel.refreshStampHistory()
                }
            }
        })

        binding.stamp.setOnSafeClickListenerWithHaptic {
            // The keyboard is hidden and the pager is moved to page 1 without animation; the stamp
            // area is shown 100 ms later.
            it!!.hideKeyboard()
            binding.stampPager.setCurrentItem(1, false)
            postDelayed(100L) {
                viewModel.stampAreaVisibility.value = true
            }
        }

        binding.stampRetry.setOnSafeClickListenerWithHaptic {
            viewModel.refreshStamp(null)
        }

        binding.keyboard.setOnSafeClickListenerWithHaptic {
            // Undoes the stamp button: opens the keyboard on the input and hides the stamp area,
            // then recomputes the input row.
            binding.editText.showKeyboard()
            binding.editText.requestFocus()
            viewModel.stampAreaVisibility.value = false
            refreshInputArea()
        }

        // Each visibility flow that affects the input row is collected in its own coroutine
        // through the same helper.
        val stampAreaVisibility = viewModel.stampAreaVisibility
        viewLifecycleOwner.lifecycleScope.launch {
            collectInputAreaRefreshWhileStarted(viewLifecycleOwner, stampAreaVisibility)
        }

        val stampPickerVisibility = viewModel.stampPickerVisibility
        viewLifecycleOwner.lifecycleScope.launch {
            collectInputAreaRefreshWhileStarted(viewLifecycleOwner, stampPickerVisibility)
        }

        // Group rooms show the room title, icon and settings entry points; one-to-one rooms show
        // the user button and the user status area instead.
        binding.roomSettingButton.visibility = if (args.params.isGroupChat) View.VISIBLE else View.GONE
        binding.roomStatusArea.visibility = if (args.params.isGroupChat) View.VISIBLE else View.GONE
        binding.userButton.visibility = if (!args.params.isGroupChat) View.VISIBLE else View.GONE
        binding.userStatusArea.visibility = if (!args.params.isGroupChat) View.VISIBLE else View.GONE

        if (args.params.isGroupChat) {
            binding.roomTitle.text = args.params.displayName
            binding.roomStatusArea.setOnSafeClickListenerWithHaptic {
                navigate(MessageListFragmentDirections.toSettingGroupChat(
                    viewModel.roomInfo.toEditGroupChatParams()
                ))
            }
            Glide.with(binding.root.context).load(args.params.icon).into(binding.roomIcon)
        } else {
            // In a one-to-one room, this loads params.icon into the same input icon view that was
            // loaded above with the first member's icon.
            Glide.with(binding.root.context).load(args.params.icon).into(binding.inputUserIcon)
        }

        val keyboardVisibility = viewModel.keyboardVisibility
        viewLifecycleOwner.lifecycleScope.launch {
            collectInputAreaRefreshWhileStarted(viewLifecycleOwner, keyboardVisibility)
        }

        val closeButtonVisibility = viewModel.closeButtonVisibility
        viewLifecycleOwner.lifecycleScope.launch {
            closeButtonLifecycle(viewLifecycleOwner, closeButtonVisibility)
        }

        val submitButtonVisibility = viewModel.submitButtonVisibility
        viewLifecycleOwner.lifecycleScope.launch {
            submitLifecycle(viewLifecycleOwner, submitButtonVisibility)
        }

        val stampPreviewState = viewModel.stampPreviewState
        viewLifecycleOwner.lifecycleScope.launch {
            StampPreviewLifecycleBlock(viewLifecycleOwner, stampPreviewState, this@MessageListFragment)()
        }

        val event = viewModel.event
        viewLifecycleOwner.lifecycleScope.launch {
            EventLifecycleBlock(viewLifecycleOwner, event, this@MessageListFragment, topAnchorAdapter, stampCameraPagerAdapter)()
        }

        // 新着メッセージ一覧リスト
        newMessageListAdapter = NewMessageListAdapter(ArrayList<MessageEvent.NewMessage>())
        binding.newMessageList.adapter = newMessageListAdapter
        binding.newMessageList.layoutManager = NewMessageListLinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)

        val messageList = viewModel.messageList
        viewLifecycleOwner.lifecycleScope.launch {
            with(PagingDataLifecycleBlock(viewLifecycleOwner, messageList, this@MessageListFragment)) { invoke() }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // distinctUntilChanged skips repeated load states, and collectLatest cancels the
            // handling of a state that is still running when a newer one arrives.
            MessageListLoadStateMapFlow(getMessageAdapter().loadStateFlow).distinctUntilChanged().collectLatest {
                MessageListLoadStateCoroutine(this@MessageListFragment).execute(it)
            }
        }

        val uiState = viewModel.uiState
        viewLifecycleOwner.lifecycleScope.launch {
            with(UiStateLifecycleBlock(viewLifecycleOwner, uiState, this@MessageListFragment, view)) { invoke() }
        }

        val messageEvent = viewModel.messageEvent
        viewLifecycleOwner.lifecycleScope.launch {
            collectMessageEvents(viewLifecycleOwner, messageEvent)
        }

        val stampUiState = viewModel.stampUiState
        viewLifecycleOwner.lifecycleScope.launch {
            collectStampUiState(viewLifecycleOwner, stampUiState)
        }

        // Both branches leave the camera pager on item 1: while shouldCameraButtonAnimate is true
        // it animates there from item 0, and otherwise it jumps straight there.
        if (viewModel.shouldCameraButtonAnimate) {
            startAnimation()
        } else {
            binding.cameraSwitchPager.scrollToPosition(1)
        }

        // Keeps only the sheet ids, with null for products that have no sheet.
        viewModel.stampList.observe(viewLifecycleOwner) {
            it?.let { stampSheetProducts ->
                stampSheetIdList = stampSheetProducts.map { it.stampSheet?.id }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.messageReads.collect(MessageListReadEventCollector(this@MessageListFragment))
        }
    }

    // Recomputes the input row from four flags, and every stamp control also needs isJapan().
    // Example: with the picker shown, the area hidden and submit hidden, only the stamp button
    // appears. With the area shown, the keyboard button and the stamp area appear. A visible
    // submit button hides both buttons and the camera pager.
    internal fun refreshInputArea() {
        val stampAreaVisibility = viewModel.stampAreaVisibility.value
        val stampPickerVisibility = viewModel.stampPickerVisibility.value
        val japan = isJapan()
        val submitButtonVisibility = viewModel.submitButtonVisibility.value
        binding.stamp.isVisible = stampPickerVisibility && !stampAreaVisibility && japan && !submitButtonVisibility
        binding.keyboard.isVisible = stampAreaVisibility && japan && !submitButtonVisibility
        binding.stampArea.isVisible = stampAreaVisibility && japan
        // An open stamp area always hides the keyboard, whichever flag opened it.
        if (binding.stampArea.isVisible) {
            binding.editText.hideKeyboard()
        }
        binding.cameraSwitchPager.isVisible = !submitButtonVisibility
        // Padding depends on the measured widths of the buttons beside the input, so wait for layout
        binding.submit.post {
            // Start padding is 52 dp beside the camera pager, else 12 dp. End padding is the
            // submit width plus 16 dp when submit shows, otherwise the stamp button width plus 8
            // dp. Example: at density 3 with a 120 px submit button, 120 + 48 = 168 px.
            val paddingStart = (if (binding.cameraSwitchPager.isVisible) 52 else 12).fromDpToPx(requireContext())
            val paddingEnd = if (binding.submit.isVisible) {
                binding.submit.width + 8.fromDpToPx(requireContext()) * 2
            } else {
                binding.stamp.width + 8.fromDpToPx(requireContext())
            }
            binding.editText.setPadding(paddingStart, binding.editText.paddingTop, paddingEnd, binding.editText.paddingBottom)
        }
        // The notice appears only for a room with exactly one member whose type is OFFICIAL.
        binding.whooofficialAiMessage.isVisible =
            params.members.size == 1 && params.members[0].userType == UserType.OFFICIAL
        currentWhooColor.runIfStandard {
            binding.scrollButtonBackground.visibility = View.VISIBLE
        }
    }

    // Ignored while stamps are in the Error state; otherwise it plays the sheet's sound, selects
    // the sheet and opens the stamp area. toInt keeps only the low 32 bits of the sheet id.
    internal fun onClickStamp(stampSheetId: Long, stampHash: String) {
        if (viewModel.stampUiState.value is MessageListViewModel.StampUiState.Error) {
            return
        }
        viewModel.playSoundEffect(requireActivity(), stampSheetId.toInt(), stampHash)
        viewModel.selectStampSheet(stampSheetId)
        viewModel.stampAreaVisibility.value = true
    }

    // Registered as a property initializer because registerForActivityResult must be called before
    // the fragment is created. Only RESULT_OK with a CameraActivity.Result under "KEY_RESULT"
    // reaches onCameraResult; anything else is dropped.
    internal val cameraLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val cameraResult: CameraActivity.Result? = result.data?.getParcelableExtra("KEY_RESULT")
            cameraResult?.let {
                onCameraResult(it)
            }
        }
    }

    // The first call starts building the adapter; callers suspend until it is ready, and later
    // calls get the same instance.
    internal suspend fun getMessageAdapter(): MessageListAdapter {
        return messageAdapter.await()
    }

    // A capture started from this chat is uploaded as a single-item media list. A capture for a
    // what's-up or a what's-up reaction goes to onSelectWhatsUpUser with no rooms and the parent
    // id carried by its origin. A media list is uploaded as it is.
    private fun onCameraResult(result: CameraActivity.Result) {
        when (result) {
            is CameraActivity.Result.OnPictureCaptured -> {
                when (result.from) {
                    CameraActivity.From.Message -> viewModel.uploadMedias(listOf(SelectedMedia.Photo(result.uri)))
                    is CameraActivity.From.WhatsUp, is CameraActivity.From.WhatsUpReaction -> {
                        // The outer branch already limits from to these two cases, so the else
                        // return is never taken.
                        val parentId = when (val from = result.from) {
                            is CameraActivity.From.WhatsUp -> from.parentId
                            is CameraActivity.From.WhatsUpReaction -> from.parentId
                            else -> return
                        }
                        viewModel.onSelectWhatsUpUser(
                            rooms = emptyList(),
                            media = MessageEntity.MediaMessage(null, result.uri.toString(), MessageEntity.MediaType.Image.type),
                            parentId = parentId
                        )
                    }
                }
            }
            is CameraActivity.Result.OnVideoCaptured -> {
                when (result.from) {
                    CameraActivity.From.Message -> viewModel.uploadMedias(listOf(SelectedMedia.Video(result.uri)))
                    is CameraActivity.From.WhatsUp, is CameraActivity.From.WhatsUpReaction -> {
                        val parentId = when (val from = result.from) {
                            is CameraActivity.From.WhatsUp -> from.parentId
                            is CameraActivity.From.WhatsUpReaction -> from.parentId
                            else -> return
                        }
                        viewModel.onSelectWhatsUpUser(
                            rooms = emptyList(),
                            media = MessageEntity.MediaMessage(null, result.uri.toString(), MessageEntity.MediaType.Video.type),
                            parentId = parentId
                        )
                    }
                }
            }
            is CameraActivity.Result.OnMediaListCaptured -> {
                viewModel.uploadMedias(result.mediaList)
            }
        }
    }

    // Opens the camera as a reaction to parentId, labelled with the first member's display name;
    // the result comes back through cameraLauncher.
    override fun onClickPreviewReplay(parentId: Long) {
        val intent = CameraActivity.createIntent(
            requireContext(),
            CameraActivity.From.WhatsUpReaction(
                params.members.first().displayName,
                parentId
            )
        )
        cameraLauncher.launch(intent)
    }

    // Queues a download into the public Downloads folder, named by the current time in
    // milliseconds with a .mp4 or .jpg extension, over mobile or Wi-Fi, with a notification on
    // completion. Any exception, such as a malformed URL or a detached fragment in
    // requireActivity, shows the failure toast instead.
    internal fun downloadFromUrl(url: String, isVideo: Boolean) {
        try {
            val request = DownloadManager.Request(Uri.parse(url))
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI)
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            request.setTitle("Download")
            if (isVideo) {
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "${System.currentTimeMillis()}.mp4")
            } else {
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "${System.currentTimeMillis()}.jpg")
            }
            // The service is cached across calls until onStop clears it; if the lookup gives null,
            // the request is not queued.
            if (downloadManager == null) {
                downloadManager = requireActivity().baseContext.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager
            }
            downloadManager?.enqueue(request)
        } catch (e: Exception) {
            Toast.makeText(
                context,
                context?.getString(R.string.room_message_menu_download_failure) ?: "",
                Toast.LENGTH_LONG
            ).show()
        }
    }

    // Paints the text with a linear gradient from the theme's colorful-text color array, spanning
    // the measured width horizontally and the text size vertically; CLAMP extends the edge colors
    // past those bounds.
    internal fun TextView.setColorfulText(newText: String) {
        text = newText
        val textWidth = paint.measureText(newText)
        val colors = requireContext().resources.getIntArray(
            this@MessageListFragment.theme.resolveAttributeFromTheme(requireContext(), R.attr.userStatusColorfulTextColor)
        )
        paint.shader = LinearGradient(0f, 0f, textWidth, textSize, colors, null, Shader.TileMode.CLAMP)
    }

    // Sound is best effort: errors are logged and the stamp is still sent. The player releases
    // itself when playback completes, and a null from create skips playback.
    internal fun sendStamp(sheetId: Long, stampId: Long, stampHash: String = "") {
        runCatching {
            try {
                val sound = StampSound.getSound(sheetId.toInt(), stampHash)
                MediaPlayer.create(activity, sound)?.apply {
                    setOnCompletionListener { it.release() }
                    start()
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
        viewModel.sendStamp(stampId, stampHash)
    }

    // Tries the store app URI first and falls back to the web store page when starting it throws,
    // for example when no app handles the market scheme.
    internal fun openPlayStore() {
        try {
            requireContext().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=app.whoo")))
        } catch (e: Exception) {
            requireContext().startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=app.whoo"))
            )
        }
    }

    // Snaps to item 0, waits 400 ms, then eases to item 1. onButtonAnimated is called as soon as
    // the scroll starts, and after that onViewCreated jumps straight to item 1.
    private fun startAnimation() {
        viewLifecycleOwner.lifecycleScope.launch {
            val layoutManager = binding.cameraSwitchPager.layoutManager as? LinearLayoutManager ?: return@launch
            val scroller = EaseOutScroller(requireContext())
            binding.cameraSwitchPager.scrollToPosition(0)
            delay(400L)
            scroller.targetPosition = 1
            layoutManager.startSmoothScroll(scroller)
            viewModel.onButtonAnimated()
        }
    }

    // The container becomes visible when the animation starts, but newMessageListVisibility turns
    // true only when it ends, so a fade-out requested mid-fade is skipped.
    internal fun setNewMessageListFadeInAnimation() {
        val set = AnimationSet(true)
        val animation = AnimationUtils.loadAnimation(binding.root.context, R.anim.new_message_fadein_duration_350)
        val newMessageListContainer = binding.newMessageListContainer
        set.addAnimation(animation)
        set.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                newMessageListContainer.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {
                viewModel.newMessageListVisibility.value = true
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        newMessageListContainer.startAnimation(set)
    }

    // Does nothing unless the list is flagged visible; it hides the container when the animation
    // ends but leaves the flag for the caller to clear.
    private fun setNewMessageListFadeOutAnimation() {
        if (!viewModel.newMessageListVisibility.value) {
            return
        }
        val set = AnimationSet(true)
        set.addAnimation(AnimationUtils.loadAnimation(binding.root.context, R.anim.new_message_fadeout_duration_350))
        set.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                binding.newMessageListContainer.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {}

            override fun onAnimationStart(animation: Animation) {}
        })
        binding.newMessageListContainer.startAnimation(set)
    }

    // Chains a fade-out into a fade-in on the list itself, not its container. The fade-in set is
    // filled after the fade-out starts but before it ends, and the end of the fade-in clears
    // isNewMessageScrolling.
    internal fun setNewMessageListFadeOutAndFadeInAnimation() {
        val context = binding.root.context
        val fadeInSet = AnimationSet(true)
        val fadeOutSet = AnimationSet(true)
        val newMessageList = binding.newMessageList
        fadeOutSet.addAnimation(AnimationUtils.loadAnimation(context, R.anim.new_message_fadeout_duration_100))
        fadeOutSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                newMessageList.startAnimation(fadeInSet)
            }

            override fun onAnimationRepeat(animation: Animation) {}

            override fun onAnimationStart(animation: Animation) {}
        })
        newMessageList.startAnimation(fadeOutSet)
        fadeInSet.addAnimation(AnimationUtils.loadAnimation(context, R.anim.new_message_fadein_duration_280))
        fadeInSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                viewModel.isNewMessageScrolling.value = false
            }

            override fun onAnimationRepeat(animation: Animation) {}

            override fun onAnimationStart(animation: Animation) {}
        })
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the fragment reconnects, re-enters the room and
        // fetches the latest messages; onPause undoes the first two.
        viewModel.apply {
            connect()
            enterRoom()
            this.fetchLatest()
        }
        screenCaptureCallback = registerSendScreenCaptureCallback(
            pageBackStackEntryId,
            params.members.first().userId
        )
    }

    override fun onPause() {
        super.onPause()
        viewModel.apply {
            disconnect()
            leaveRoom()
            // Saves the current input text, or an empty string if there is none, when the fragment
            // pauses.
            updateRoomsBusyText(binding.editText.text?.toString() ?: "")
        }
        unregisterScreenCaptureCallback(screenCaptureCallback)
    }

    override fun onStop() {
        super.onStop()
        // Forces a fresh DownloadManager lookup on the next download.
        downloadManager = null
    }

    override fun onClickReaction(messageId: Long, stampId: Long, reactionImageUrl: String) {
        viewModel.onClickReactionFromEditReaction(messageId, stampId, reactionImageUrl)
    }

    internal fun playWhatupSound(context: Context, delay: Long = 0L) {
        runCatching {
            try {
                // The sound starts after delay milliseconds, the player releases itself on
                // completion, and a null from create skips playback.
                postDelayed(delay) {
                    MediaPlayer.create(context, R.raw.whatsup)?.apply {
                        setOnCompletionListener { it.release() }
                        start()
                    }
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    companion object {
        const val KEY_PARAMS = "PARAM"
        const val RESULT_KEY_NEEDS_REFRESH = "RESULT_KEY_NEEDS_REFRESH"
    }


  // Waits for the charge status before building the adapter, which is why the adapter is created
  // asynchronously. Each callback routes a list interaction to the view model, a preview dialog,
  // the camera or navigation.
  private suspend fun loadMessageAdapter(): MessageListAdapter {
    val isPremium = viewModel.getChargeStatus() is UserCharge.Premium
    return MessageListAdapter(
      coroutineScope = viewLifecycleOwner.lifecycleScope,
      charged = false,
      onClickImage = { url, isMine, messageId, durationMilliSec ->
        viewModel.updateAlreadyOpened(messageId)
        PreviewMediaDialogFragment.showPhotoPreview(
          fragmentManager = childFragmentManager,
          uri = Uri.parse(url),
          previewType = if (isMine) PreviewType.WhatsUpReply(messageId) else PreviewType.PreviewOnly,
          whatsUpCount = durationMilliSec,
        )
      },
      onClickVideo = { url, isMine, messageId, durationMilliSec ->
        PreviewMediaDialogFragment.showVideoPreview(
          fragmentManager = childFragmentManager,
          uri = Uri.parse(url),
          previewType = if (isMine) PreviewType.WhatsUpReply(messageId) else PreviewType.PreviewOnly,
          whatsUpCount = durationMilliSec,
        )
      },
      onClickWhatsUpReaction = { messageId, timeSent ->
        val intent = CameraActivity.createIntent(
          requireContext(),
          CameraActivity.From.WhatsUpReaction(
            displayName = messageId,
            parentId = timeSent,
          )
        )
        cameraLauncher.launch(intent)
      },
      onClickUrl = { url ->
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
      },
      onUndoSend = { messageInfo ->
        viewModel.cancelMessage(messageInfo.messageInfo.id)
      },
      onLongClickDownload = { path, isVideo ->
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
          // On Android 9 and lower, writing to the public Downloads folder needs
          // WRITE_EXTERNAL_STORAGE. If it is granted, the download starts at once. If no rationale
          // is due, the permission is requested and the download runs once it is granted. If a
          // rationale is due, the app settings open instead.
          if (requireContext().hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            downloadFromUrl(path, isVideo)
          } else {
            if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
              val writeStoragePermissionRequest = constructPermissionsRequest(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
              ) {
                downloadFromUrl(path, isVideo)
              }

              writeStoragePermissionRequest.launch()
            } else {
              requireActivity().openAppSetting()
            }
          }
        } else {
          // From Android 10 on, the download is queued without a permission check.
          downloadFromUrl(path, isVideo)
        }
      },
      onDoubleClickStamp = { messageListItem ->
        when (messageListItem) {
          is MessageListItem.MyStamp -> {
            onClickStamp(messageListItem.stampSheetId, messageListItem.stampHash)
          }

          is MessageListItem.OtherStamp -> {
            // find returns the matching id or null, so the stamp is applied only when its sheet is
            // not in stampSheetIdList. Example: with a list of [3, 5], a stamp from sheet 5 does
            // nothing, while one from sheet 7 calls onClickStamp.
            stampSheetIdList.find { it == messageListItem.stampSheetId }
              ?: onClickStamp(messageListItem.stampSheetId, messageListItem.stampHash)
          }

          else -> Unit
        }
      },
      onClickStamp = { stampSheetId, stampHash ->
        onClickStamp(stampSheetId, stampHash)
      },
      onClickCancelUpload = {
        viewModel.cancelUploadMedia(it)
      },
      onClickRetryUpload = {
        viewModel.retryUpload(it)
      },
      onClickReadMarks = { userIds ->
        val members = params.members.filter { it.userId in userIds }
        val bottomSheetFragment = ReadUsersFragment.newInstance(members)
        bottomSheetFragment.show(childFragmentManager, null)
      },
      onShowReactionPopup = {
        viewModel.selectedReactions
      },
      onClickReaction = { selectedStampId, messageId, reactionText ->
        viewModel.sendReaction(selectedStampId, messageId, reactionText)
      },
      onClickAddReaction = { stampId ->
        EditReactionDialogFragment.show(childFragmentManager, stampId)
      },
      onClickCancelReaction = { messageId, reaction ->
        viewModel.deleteReaction(messageId, reaction)
      },
      onClickUpdate = {
        openPlayStore()
      },
      onReply = { item ->
        viewModel.setReplying(item)
      },
      onClickReplyItem = { replyable ->
        scrollToMessage(replyable.messageId)
      },
      onDoubleTapWhatsUp = { item, count ->
        firebaseAnalytics.tapArchiveWhatsUp()
        viewLifecycleOwner.lifecycleScope.launch {
          val archivesUpResult = viewModel.getArchivedWhatsUp(item)

          // On a failed fetch or a missing what's-up, nothing is shown, and an unknown media type
          // also stops here.
          archivesUpResult.getOrNull()?.whatsUp?.let { whatsUp ->
            when (
              MediaType.fromType(whatsUp.mediaType)
                ?: return@let
            ) {
              MediaType.Image -> {
                // Images are marked as opened before the preview, while the video branch below
                // does not mark them; both preview the thumbnail URL with the tapped count.
                viewModel.updateAlreadyOpened(whatsUp.id)
                PreviewMediaDialogFragment.showPhotoPreview(
                  fragmentManager = childFragmentManager,
                  uri = Uri.parse(whatsUp.thumbnailImageUrl),
                  previewType = PreviewType.WhatsUpReply(whatsUp.id),
                  whatsUpCount = count,
                )
              }

              MediaType.Video -> {
                PreviewMediaDialogFragment.showVideoPreview(
                  fragmentManager = childFragmentManager,
                  uri = Uri.parse(whatsUp.thumbnailImageUrl),
                  previewType = PreviewType.WhatsUpReply(whatsUp.id),
                  whatsUpCount = count,
                )
              }
            }
          }
        }
      },
    )
  }

  internal suspend fun collectInputAreaRefresh(sharedFlow: Flow<Boolean>) {
    // Calls refreshInputArea on every emission, ignoring the emitted value, and suspends until the
    // flow completes or the collecting scope is cancelled.
    sharedFlow.collect {
      refreshInputArea()
    }
  }
}
