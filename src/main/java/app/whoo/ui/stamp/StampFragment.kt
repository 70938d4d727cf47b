/*
 * Shows a bottom sheet of stamp sheets aimed at one friend or one message room, sends stamps with
 * on-screen animations, and offers a camera and what's-up strip plus what's-on-you reactions. The
 * From argument decides whether the activity-scoped StampViewModel fetches a room by friend id or
 * takes the given room item. onViewCreated then reloads sheet data and wires view-model flows and
 * LiveData to snackbars, toasts, list updates and animations. A sent stamp flies from its sheet
 * position toward the map, and counts of 25, 50 or 75, or counts the view model accepts as over
 * 100, add rows of spreading stamp images whose AnimatorSets are tracked in animatorSetList.
 * setUpStampBottomSheet builds the sheet pager and tab icons from the sheet lists it is given. The
 * binding is usable only between onCreateView and view destruction, and the bottom-sheet callback
 * added in onCreateView is removed in onDestroyView.
 */
package app.whoo.ui.stamp

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2

import app.whoo.FeatureProvider
import app.whoo.FeatureToggle
import app.whoo.R
import app.whoo.api.response.StampSheet
import app.whoo.api.response.StampSheetItem
import app.whoo.api.response.WhatsOnYouPost
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment
import app.whoo.databinding.FragmentStampBinding
import app.whoo.extensions.getParcel
import app.whoo.extensions.getScreenWidth
import app.whoo.extensions.openStampModal
import app.whoo.extensions.postDelayed
import app.whoo.extensions.recyclerViewToViewPager
import app.whoo.extensions.setOnSafeClickListener
import app.whoo.extensions.settingStampModal
import app.whoo.extensions.showTopSnackbar
import app.whoo.model.MessageRoomListItem
import app.whoo.model.getOpponentPicture
import app.whoo.model.lastLine
import app.whoo.model.toMessageListFragmentParams
import app.whoo.repository.FragmentPageRepository
import app.whoo.ui.common.animation.EaseOutScroller
import app.whoo.ui.component.ScrollableLinearLayoutManager
import app.whoo.ui.message.CameraActivity
import app.whoo.ui.message.MessageListFragmentArgs
import app.whoo.ui.message.SelectedMedia
import app.whoo.ui.userpage.MainActivityFunctions

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayoutMediator

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

import timber.log.Timber

@AndroidEntryPoint(GatekeeperBottomSheetDialogFragment::class)
class StampFragment : Hilt_StampFragment() {

    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository

    /**
     * Records this fragment's simple class name as the current page in the repository;
     * setPreClassName calls setCurrentPage with its default arguments instead.
     */
    override fun setCurrentClassName() {
        fragmentPageRepository.setCurrentPage(this::class.java.simpleName, null)
    }

    override fun setPreClassName() {
        fragmentPageRepository.setCurrentPage()
    }
    /**
     * Sheet id that setUpStampBottomSheet looks up in stampSheetsAtBottomSheets to restore the
     * pager page; with no match, currentPosition keeps its value.
     */
    private var currentStampSheetId: Long = 0

    @Inject
    lateinit var featureProvider: FeatureProvider

    /**
     * Set in onCreateView; all reads go through the checked binding property.
     */
    private var _binding: FragmentStampBinding? = null
    private var backPressedCallback: OnBackPressedCallback? = null
    /**
     * Pager page to reopen; 0 makes setUpStampBottomSheet select page 1 after layout instead.
     */
    private var currentPosition: Int = 0
    /**
     * Set in onAttach only when the host activity implements MainActivityFunctions; it stays null
     * otherwise.
     */
    internal var mainActivityFunctions: MainActivityFunctions? = null
    private val stampEvent = StampEvent()
    /**
     * Scoped to the activity, so its state outlives this fragment's view and is shared with
     * anything else in the same activity that uses StampViewModel.
     */
    internal val viewModel: StampViewModel by activityViewModels()

    /**
     * Registered at construction, because the Activity Result API requires registration before the
     * fragment reaches STARTED. Only RESULT_OK results that carry a CameraActivity.Result under
     * KEY_RESULT reach onCameraResult.
     */
    private val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                activityResult.data?.getParcelableExtra<CameraActivity.Result>("KEY_RESULT")
                    ?.let { onCameraResult(it) }
            }
        }

    /**
     * Resolved on first access through requireActivity, so reading it before attach throws
     * IllegalStateException.
     */
    val screenWidth by lazy {
        requireActivity().getScreenWidth()
    }

    /**
     * Required argument. A missing or wrong-typed FROM entry makes the first access throw
     * IllegalArgumentException, and onViewCreated reads it right away.
     */
    val from: From by lazy {
        arguments?.getParcelable<From>(FROM) as? From ?: throw IllegalArgumentException()
    }

    /**
     * Optional; a null value hides the reaction panel in onViewCreated.
     */
    val whatsOnYou: WhatsOnYouPost? by lazy {
        arguments?.getParcel(WHATS_ON_YOU, WhatsOnYouPost::class.java)
    }

    /**
     * Photos and videos are uploaded only when the camera was opened from a message; a captured
     * media list is uploaded whatever its source.
     */
    private fun onCameraResult(result: CameraActivity.Result) {
        when (result) {
            is CameraActivity.Result.OnPictureCaptured -> {
                result.run {
                    if (this.from == CameraActivity.From.Message) {
                        viewModel.uploadMedias(listOf(SelectedMedia.Photo(uri)))
                    }
                }
            }
            is CameraActivity.Result.OnVideoCaptured -> {
                result.run {
                    if (this.from == CameraActivity.From.Message) {
                        viewModel.uploadMedias(listOf(SelectedMedia.Video(uri)))
                    }
                }
            }
            is CameraActivity.Result.OnMediaListCaptured -> {
                viewModel.uploadMedias(result.mediaList)
            }
        }
    }

    /**
     * Parcelable launch source. Marker identifies a friend by id, and Room carries the room item;
     * both supply the name shown on the map and in the message hint.
     */
    sealed class From(open val displayName: String) : Parcelable {
        @Parcelize
        data class Marker(
            val friendId: Long,
            val fromFire: Boolean,
            override val displayName: String
        ) : From(displayName)

        @Parcelize
        data class Room(
            val roomItem: MessageRoomListItem,
            override val displayName: String
        ) : From(displayName)
    }

    /**
     * Created lazily once per fragment instance, so the same object is added in onCreateView and
     * removed in onDestroyView.
     */
    val callback: BottomSheetBehavior.BottomSheetCallback by lazy {
        StampBottomSheetCallback(this)
    }

    /**
     * Spread AnimatorSets that are still running; isAllAnimationsEnded removes each finished one
     * and reports when none remain.
     */
    private var animatorSetList = mutableListOf<AnimatorSet>()

    /**
     * Throws IllegalStateException when read while _binding is null, such as before onCreateView.
     */
    internal val binding
        get() = checkNotNull(_binding)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflates through a ContextThemeWrapper so the layout resolves its attributes from the
        // theme that currentWhooColor gives for this fragment.
        _binding = FragmentStampBinding.inflate(
            LayoutInflater.from(
                ContextThemeWrapper(
                    requireContext(),
                    currentWhooColor.getFragmentTheme(this)
                )
            ), container, false
        )
        // The indicator is sized to the full display height and starts invisible.
        val layoutParams = binding.indicator.layoutParams
        layoutParams.height = resources.displayMetrics.heightPixels
        binding.indicator.layoutParams = layoutParams
        binding.indicator.isInvisible = true
        // The view model is reset and the sheet state starts as HALF_EXPANDED; getInitialY,
        // sendStampAnimation and the count observer read this state to choose their vertical
        // targets and counter view.
        viewModel.initalData()
        viewModel.expandedStatus.value = BottomSheetExpandedStatus.HALF_EXPANDED
        // The float dimension resource is handed to settingStampModal as maxHeightWeight for the
        // contents view.
        val maxWeight = ResourcesCompat.getFloat(
            requireContext().resources, R.dimen.stamp_fragment_max_height_weight
        )
        settingStampModal(
            binding.contents,
            maxHeightWeight = maxWeight
        )

        // Paired with removeBottomSheetCallback in onDestroyView, so a recreated view does not
        // stack callbacks on the sheet.
        BottomSheetBehavior.from(binding.contents).addBottomSheetCallback(callback)

        // When StampSheetFragment posts a result to the parent under its class name, sheet data
        // reloads with isReload true; without a parent fragment no listener is set.
        parentFragment?.also {
            it.setFragmentResultListener(StampSheetFragment::class.java.name) { _, _ ->
                reload(true)
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Opens the modal before data loads; reload(false) then requests sheet products, the
        // loading action, the current user and the stamp data.
        binding.contents.openStampModal()

        reload(false)

        // Marker asks the view model to fetch the room for the friend id, while Room sets the
        // given room item as selected directly.
        when (from) {
            is From.Marker -> viewModel.fetchRoomMessage((from as From.Marker).friendId)
            is From.Room -> viewModel.setSelectedRoom((from as From.Room).roomItem)
        }

        // The camera strip adapter gets 24 and the view lifecycle scope, plus three callbacks:
        // reset the strip to its narrow layout, stop parents from intercepting touches on the
        // strip, and act on a chosen item.
        val cameraSwitchAdapter = StampCameraPagerAdapter(
            24,
            viewLifecycleOwner.lifecycleScope,
            {
                updateRecyclerViewLayout(null)
            },
            {
                binding.cameraSwitchRecyclerView.parent.requestDisallowInterceptTouchEvent(true)
            },
            {
                // Camera opens CameraActivity for a message result. Whatsup schedules the sound
                // and asks the view model to send; the outcome arrives later on whatsUpEvent.
                when (it) {
                    StampCameraPagerAdapter.SelectItem.Camera -> {
                        cameraLauncher.launch(
                            CameraActivity.createIntent(
                                requireContext(),
                                CameraActivity.From.Message
                            )
                        )
                    }
                    StampCameraPagerAdapter.SelectItem.Whatsup -> {
                        // The sound is scheduled before the request, so it plays after 2000 ms
                        // whatever the outcome.
                        requireContext().playWhatupSound()
                        viewModel.whatsUp()
                    }
                }
            }
        )

        (binding.contents.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
            screenWidthMargin, 0, screenWidthMargin, 0
        )

        binding.displayNameOnMap.text = from.displayName
        // The friend or room name fades from 0.8 to 0 alpha, starting 2000 ms after the view is
        // created and lasting 2000 ms.
        val displayNameAnimator = ObjectAnimator.ofFloat(
            binding.displayNameOnMapPanel, "alpha", 0.8f, 0.0f
        )
        displayNameAnimator.startDelay = 2000
        displayNameAnimator.duration = 2000
        displayNameAnimator.start()

        binding.textInMessageForm.text =
            getString(R.string.room_message_text_input_hint, from.displayName)

        // In the neon colour scheme the navigation area gets the purple neon background.
        currentWhooColor.runIfNeon {
            binding.mapNavigationArea.setBackgroundResource(R.drawable.background_neon_purple)
        }
        // Nothing happens while userIds is null; otherwise the locations for those ids are fetched
        // and handled in getUriStringForMap.
        binding.mapNavigationArea.setOnClickListener {
            viewModel.userIds?.let {
                getUriStringForMap(it)
            }
        }
        binding.cameraSwitchRecyclerView.adapter = cameraSwitchAdapter
        binding.cameraSwitchRecyclerView.layoutManager =
            ScrollableLinearLayoutManager(context)
        // Starts at CENTER_POSITION, the same position the AlreadySent handler looks up to find
        // the Lottie view.
        binding.cameraSwitchRecyclerView.scrollToPosition(StampCameraPagerAdapter.CENTER_POSITION)
        binding.cameraSwitchRecyclerView.recyclerViewToViewPager()
        binding.cameraSwitchRecyclerView.addOnScrollListener(
            StampCameraPagerScrollListener(
                binding.cameraSwitchRecyclerView, viewLifecycleOwner.lifecycleScope
            )
        )
        // Opens the message list for the selected room; nothing happens if no room is selected or
        // the room yields no params.
        binding.messageForm.setOnSafeClickListener {
            viewModel.selectedRoom.value?.toMessageListFragmentParams()?.let {
                findNavController().navigate(
                    R.id.MessageListFragment,
                    MessageListFragmentArgs(it).toBundle()
                )
            }
        }

        // Reactions show only when a post was passed and the WhatsOnYou toggle is on. In that case
        // a three-column grid is set up, then the available reactions and those received for the
        // post's id are requested. Otherwise the panel is set to GONE.
        whatsOnYou?.also {
            if (featureProvider.on(FeatureToggle.WhatsOnYou)) {
                with(binding.whatsOnYouReactionList) {
                    layoutManager =
                        GridLayoutManager(requireContext(), 3, GridLayoutManager.VERTICAL, false)
                }
                viewModel.getWhatsOnYouReactionList()
                viewModel.getWhatsOnYouReceiveReactionList(it.id)
            } else {
                binding.whatsOnYouReactionPanel.visibility = View.GONE
            }

        } ?: run {
            binding.whatsOnYouReactionPanel.visibility = View.GONE
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // 受け取ったスタンプを通知する
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each received stamp becomes a top snackbar with a close button; collection stops
                // below STARTED and restarts when the view returns to STARTED.
                viewModel.receiveStamps.collect {
                    view.showTopSnackbar(
                        text = it.getNotificationText(requireContext()), showCloseButton = true
                    )
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // WhatsUpのエラーを通知する
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.whatsUpEvent.collect {
                    // AlreadySent widens the strip for the remaining time, replays the Lottie view
                    // inside the centre item if that holder is laid out, and shows the time in a
                    // toast. The other failures show their own toasts, and WhatsUp opens the
                    // dialog in the child fragment manager.
                    when (it) {
                        is StampViewModel.WhatsUpEvent.AlreadySent -> {
                            updateRecyclerViewLayout(it.remainingTime)
                            ((binding.cameraSwitchRecyclerView.findViewHolderForAdapterPosition(StampCameraPagerAdapter.CENTER_POSITION)?.itemView as? ViewGroup)?.getChildAt(0) as? LottieAnimationView)?.let {
                                lifecycleScope.launch {
                                    it.playAnimation()
                                }
                            }
                            Toast.makeText(
                                requireContext(),
                                getString(
                                    R.string.stamp_whats_up_error_toast_message,
                                    it.remainingTime
                                ),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        StampViewModel.WhatsUpEvent.Fail -> {
                            Toast.makeText(
                                requireContext(),
                                getString(R.string.stamp_whats_up_error_toast_occurred_error_message),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        StampViewModel.WhatsUpEvent.NotAuthorized -> {
                            Toast.makeText(
                                requireContext(),
                                getString(R.string.stamp_whats_up_not_authorized),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        StampViewModel.WhatsUpEvent.NotEnoughRegisterFriends -> {
                            Toast.makeText(
                                requireContext(),
                                getString(R.string.stamp_whats_up_not_enough_number_of_friends_error_message),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        StampViewModel.WhatsUpEvent.WhatsUp -> WhatsUpViewDialogFragment.show(childFragmentManager)
                    }
                }
            }
        }
        // A non-null pair of sheet item and source ImageView starts the send animation.
        viewModel.stamp.observe(viewLifecycleOwner) { stamp ->
            stamp?.apply {
                sendStampAnimation(
                    first,
                    second
                )
            }
        }
        viewModel.stampCount.observe(viewLifecycleOwner) {
            // The counter view matches the sheet state: the full-sheet counter when EXPANDED, and
            // the half-sheet one otherwise.
            val stampCount = if (viewModel.expandedStatus.value == BottomSheetExpandedStatus.EXPANDED) {
                binding.stampSendCount
            } else binding.stampSendCountHalf
            stampEvent.showSendStampCountAnimation(
                stampCount, it.first, it.second.isLast
            )
            // The spread effect runs only with a non-null count and an image URL;
            // showSpreadStampAnimation then filters the count itself.
            it.first?.apply {
                if (it.second.imageUrl != null) {
                    showSpreadStampAnimation(it.second, this)
                }
            }
        }

        viewModel.historyRefresh()

        // The pages are laid out each time the sheets arrive.
        viewLifecycleOwner.lifecycleScope.launch {
            // Only whether the sheet list is non-null is passed on, not the list itself.
            StampSheetsCollection(
                viewLifecycleOwner,
                viewModel.stampSheetList.map { it != null },
                this@StampFragment
            ).collect()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // For each selected room, the description shows its last line and the opponent's
            // picture cropped to a circle. The camera strip also gets that room's what's-up state.
            viewModel.selectedRoom.collect { message ->
                message?.let { item ->
                    with(binding) {
                        descriptionText.text = item.lastLine
                        Glide.with(userIconImage).load(item.getOpponentPicture()).circleCrop().into(userIconImage)
                    }
                }
                message?.let {
                    cameraSwitchAdapter.setWhatsUp(viewModel.getWhatsUp(it.roomId))
                    // A countdown still running shows in the wide strip, as after a refused tap.
                    updateRecyclerViewLayout(viewModel.getWhatsUp(it.roomId).getRemainingTimeSeconds())
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Reaction lists are handed to collector objects that hold this fragment.
            viewModel.whatsOnYouReactionList.collect(WhatsOnYouReactionCollector(this@StampFragment))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.whatsOnYouReceiveReactionList.collect(
                WhatsOnYouReactionReceiver(this@StampFragment)
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super.onDestroyView while _binding is still set, and removes the callback
        // added in onCreateView.
        BottomSheetBehavior.from(binding.contents).removeBottomSheetCallback(callback)
    }

    /**
     * Sets the strip width and start margin from dp values converted with the system display
     * metrics. Null gives 27 dp wide with a 16 dp margin, and any remaining time gives 53 dp with
     * 6 dp. At density 3.0 that is 81 px and 48 px, against 159 px and 18 px.
     */
    internal fun updateRecyclerViewLayout(remainingTimeSeconds: Long?) {
        val params =
            binding.cameraSwitchRecyclerView.layoutParams as ViewGroup.MarginLayoutParams
        params.width =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, if (remainingTimeSeconds == null) 27F else 53F, Resources.getSystem().displayMetrics).roundToInt()
        params.marginStart =  TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, if (remainingTimeSeconds == null) 16F else 6F, Resources.getSystem().displayMetrics).roundToInt()
        binding.cameraSwitchRecyclerView.layoutParams = params
    }

    /**
     * Jumps without animation to fromPosition, then smooth-scrolls to toPosition with
     * EaseOutScroller and suspends for 100 ms. If the layout manager is not a LinearLayoutManager,
     * only the jump happens.
     */
    internal suspend fun startAnimation(fromPosition: Int, toPosition: Int) {
        binding.cameraSwitchRecyclerView.scrollToPosition(fromPosition)
        (binding.cameraSwitchRecyclerView.layoutManager as? LinearLayoutManager)?.also {
            val easeOutScroller = EaseOutScroller(requireContext())
            easeOutScroller.targetPosition = toPosition
            it.startSmoothScroll(easeOutScroller)
            delay(100)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireActivity() as? MainActivityFunctions)?.also {
            mainActivityFunctions = it
        }
    }

    override fun onResume() {
        super.onResume()
        // Removing the previous callback first keeps one callback per fragment, even though
        // onResume runs on every return. Back tells the view model the sheet is hidden, then pops
        // the parent back stack. The pop is skipped once state is saved, because popping then
        // throws IllegalStateException.
        backPressedCallback?.remove()
        backPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(this) {
            viewModel.stampFragmentStateHiddenAction()
            if (!parentFragmentManager.isStateSaved) parentFragmentManager.popBackStack()
        }
    }

    internal fun setUpStampBottomSheet(
        stampSheets: List<StampSheet>,
        numberOfFriends: Int,
    ) {
        // Reads the sheet lists and history flags from the view model. The loop keeps the last
        // index whose id matches currentStampSheetId.
        val stampSheetsAtBottomSheets = viewModel.stampSheetsAtBottomSheets
        val hasStampHistory = viewModel.hasStampHistory
        val stampLength = viewModel.stampLength

        stampSheetsAtBottomSheets.forEachIndexed { index, sheet ->
            if (sheet.id == currentStampSheetId) {
                currentPosition = index
            }
        }
        with(binding) {
            // A new adapter is attached on every call, and the mediator rebuilds the tab icons
            // through the callback below.
            pager.adapter =
                StampSheetsAdapter(this@StampFragment, hasStampHistory, stampLength)
            // Positions at or beyond the MONST kind index show the sheet's dot image when it has a
            // URL, and the plain page icon otherwise. For earlier positions, 0 is history; a
            // present non-MONST sheet or a met unlock condition shows the page icon; anything else
            // shows the lock icon.
            TabLayoutMediator(indicatorTab, pager) { tab, position ->
                if (position >= StampSheetKind.STAMP_SHEET_MONST.index) {
                    val dotImageUrl = viewModel.stampSheetsAtBottomSheets.getOrNull(position)?.dotImageUrl
                    if (dotImageUrl != null) {
                        tab.setCustomView(R.layout.tablayout_custom_icon)
                        tab.customView?.let {
                            val imageView = it.findViewById<ImageView>(R.id.tab_icon)
                            imageView?.let { iv ->
                                Glide.with(requireContext()).load(dotImageUrl).into(iv)
                            }
                        }
                    } else {
                        tab.icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_stamp_page)
                    }
                    return@TabLayoutMediator
                }

                val stampSheet = stampSheets.getOrNull(position)
                // A missing sheet is checked as id 0.
                val isMonstStampSheetId = StampSheetKind.isMonstStampSheetId(stampSheet?.id ?: 0L)
                val pagerIcon =
                    if (position == 0) R.drawable.stamp_history else if ((stampSheet != null && !isMonstStampSheetId) || getUnlockIcon(
                            position,
                            stampSheets,
                            numberOfFriends
                        )
                    ) R.drawable.ic_stamp_page else R.drawable.ic_stamp_lock
                tab.icon = ContextCompat.getDrawable(requireContext(), pagerIcon)
            }.attach()

            // Selecting page 1, when no sheet position was restored, is posted until after
            // layout. view?.run skips it if the view is gone by then.
            pager.post {
                view?.run {
                    if (currentPosition == 0) pager.setCurrentItem(1, false)
                }
            }

            // Each page change launches onStampPageSelected in the view lifecycle scope, but only
            // when the strip uses ScrollableLinearLayoutManager and StampCameraPagerAdapter.
            pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    cameraSwitchRecyclerView.layoutManager?.let { layoutManager ->
                        (layoutManager as? ScrollableLinearLayoutManager)?.also { manager ->
                            (cameraSwitchRecyclerView.adapter as? StampCameraPagerAdapter)?.let { adapter ->
                                viewLifecycleOwner.lifecycleScope.launch {
                                    onStampPageSelected(position, adapter, this@StampFragment, manager)
                                }
                            }
                        }
                    }
                }
            })
            // A restored position is selected right away with the default smooth scroll, while
            // position 0 is left to the posted block above.
            if (currentPosition != 0) {
                pager.setCurrentItem(currentPosition)
            }
        }

    }

    /**
     * Decides between the page icon and the lock icon for a position. Up to the MONST index, the
     * friend count must reach the threshold stored at the kind's friendsNumberPosition, taken as 0
     * when that index is out of range. For example, 3 friends against a threshold of 5 gives -2
     * and the lock. Beyond that index, the result is whether a sheet with the kind's name exists.
     */
    private fun getUnlockIcon(position: Int, stampSheets: List<StampSheet>, numberOfFriends: Int): Boolean {
        val type = StampSheetKind.getStampSheetKindByIndex(position)
        val sheet = stampSheets.firstOrNull { type.sheetName == it.name }
        val conditions = viewModel.unlockFriendCountConditions.value
        val conditionPosition = StampSheetKind.getStampSheetKindByIndex(position).friendsNumberPosition
        return if (position <= StampSheetKind.STAMP_SHEET_MONST.index) {
            val condition = if (conditionPosition in (conditions.indices)) conditions[conditionPosition] else 0
            val unRegisterFriendsCount = numberOfFriends - condition
            unRegisterFriendsCount >= 0
        } else sheet != null
    }

    /**
     * Runs in the fragment's lifecycleScope rather than the view's. collectLatest cancels the
     * handling of an earlier location list when a newer one arrives.
     */
    private fun getUriStringForMap(userIds: List<Int>): Job = lifecycleScope.launch {
        viewModel.fetchUserLocations(userIds).collectLatest { StampMapUriHandler(this@StampFragment).handle(it) }
    }

    /**
     * Builds a temporary 300 by 300 px image of the sent stamp in stampArea and animates it toward
     * the map. X goes from the item's absolute startX to 36% of the parent width. Y goes from
     * startY plus 160 minus the source image height, to 35% of the parent height when EXPANDED or
     * 47% otherwise. With startY 500 and a 120 px source image, Y starts at 540.
     */
    private fun sendStampAnimation(stampSheetItem: StampSheetItem, stampImageView: ImageView) {
        val animateStampImageView = ImageView(context)
        animateStampImageView.layoutParams = ViewGroup.LayoutParams(
            STAMP_IMAGE_SIZE, STAMP_IMAGE_SIZE
        )
        Glide.with(requireContext()).load(stampSheetItem.imageUrl).into(animateStampImageView)
        binding.stampArea.addView(animateStampImageView)
        animateStampImageView.id = View.generateViewId()
        val scaleAnimation = AnimationUtils.loadAnimation(
            requireContext(),
            R.anim.send_stamp_on_map_animator
        )

        val translateAnimation = TranslateAnimation(
            Animation.ABSOLUTE,
            stampSheetItem.startX.toFloat(),
            Animation.RELATIVE_TO_PARENT,
            STAMP_START_TARGET_X_AXIS,
            Animation.ABSOLUTE,
            stampSheetItem.startY.toFloat() + REST_OF_MARGIN_STAMP_START_Y_AXIS - stampImageView.height,
            Animation.RELATIVE_TO_PARENT,
            if (viewModel.expandedStatus.value == BottomSheetExpandedStatus.EXPANDED) STAMP_START_TARGET_Y_AXIS else STAMP_START_TARGET_Y_AXIS_HALF_EXPANDED
        ).also {
            it.duration = SENDING_STAMP_TRANSLATION_ANIMATION_DURATION
        }

        // Scales to 0.3 around the image centre; the pivot constant is used for both axes.
        val scaleChangeAnimation = ScaleAnimation(
            SENDING_STAMP_FIRST_SCALE_ANIMATION_SIZE,
            SENDING_STAMP_FIRST_SCALE_ANIMATION_SIZE,
            SENDING_STAMP_FIRST_SCALE_ANIMATION_SIZE,
            SENDING_STAMP_FIRST_SCALE_ANIMATION_SIZE,
            Animation.RELATIVE_TO_SELF,
            ANIMATION_PIVOT_X_VALUE,
            Animation.RELATIVE_TO_SELF,
            ANIMATION_PIVOT_X_VALUE
        ).also {
            it.duration = SENDING_STAMP_SCALE_ANIMATION_DURATION
        }
        // Removal is posted, so it runs after the animation end callback returns rather than
        // inside the drawing pass that reports the end.
        translateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                binding.stampArea.post {
                    binding.stampArea.removeView(animateStampImageView)
                }
            }
            override fun onAnimationRepeat(animation: Animation?) {}
        })

        // The set shares one interpolator, and its 800 ms duration is pushed down to all three
        // children in place of their own durations.
        val animationSet = AnimationSet(true).also {
            it.addAnimation(scaleChangeAnimation)
            it.addAnimation(scaleAnimation)
            it.addAnimation(translateAnimation)
            it.duration = SENDING_STAMP_ANIMATION_SET_DURATION
        }
        animateStampImageView.startAnimation(animationSet)
        viewModel.clearStamp()
        viewModel.vibrateMarkerForSendingStampAction()
    }

    /**
     * Returns at once unless count is 25, 50 or 75, or the view model accepts it as an over-100
     * count. Each pass adds a row of 14 images to spreadStampArea. For 25 the run stops on the
     * fifth pass, giving 4 rows (56 images); 50 and 75 stop on the fourth pass, giving 3 rows
     * (42). Other accepted counts run 5 rows (70). Rows are 100 ms apart for 25 and 67 ms apart
     * otherwise.
     */
    private fun showSpreadStampAnimation(stampSheetItem: StampSheetItem, count: Int) {
        if (listOf(COUNT_TWENTY_FIVE, COUNT_FIFTY, COUNT_SEVENTY_FIVE).contains(count).not()
            && viewModel.isOver100Animation(count).not()
        ) return
        viewLifecycleOwner.lifecycleScope.launch {
            val containerRotationAnimatorSet = AnimatorSet()
            // For counts other than 25, the container turns from 0 to 90 degrees over 2400 ms
            // while the images spread.
            showContainerRotationAnimation(count, containerRotationAnimatorSet)
            repeat(5) { columnSize ->
                repeat(NUMBER_OF_IMAGE_VIEW) {
                    val animateStampImageView = ImageView(context)
                    animateStampImageView.layoutParams = ViewGroup.LayoutParams(
                        STAMP_IMAGE_SIZE, STAMP_IMAGE_SIZE
                    )

                    Glide.with(requireContext()).load(stampSheetItem.imageUrl)
                        .into(animateStampImageView)

                    binding.spreadStampArea.addView(animateStampImageView)
                    animateStampImageView.id = View.generateViewId()

                    val animatorSet = AnimatorSet()

                    if (count == COUNT_TWENTY_FIVE) {
                        // On the stopping pass, the image just added is removed, then
                        // return@launch ends the whole coroutine and skips the remaining rows and
                        // delays.
                        if (columnSize == 4) {
                            binding.spreadStampArea.removeView(animateStampImageView)
                            return@launch
                        }
                        showSpreadAnimationForTwentyFive(
                            animateStampImageView, animatorSet, it
                        )
                    } else if (listOf(COUNT_FIFTY, COUNT_SEVENTY_FIVE)
                            .contains(count) && columnSize > 2
                    ) {
                        binding.spreadStampArea.removeView(animateStampImageView)
                        return@launch
                    }
                    else {
                        showSpreadAnimationOverFifty(animateStampImageView, animatorSet, it)
                    }
                    animatorSet.addListener(
                        SpreadStampAnimationListener(
                            animatorSet, this@StampFragment, containerRotationAnimatorSet, animateStampImageView
                        )
                    )

                    // Over-100 counts add one centre animation for each image that reaches this
                    // point.
                    if (viewModel.isOver100Animation(count)) {
                        val animatorSet = AnimatorSet()
                        showCenterAnimation(animatorSet, stampSheetItem)
                    }
                }
                if (count == COUNT_TWENTY_FIVE) {
                    delay(100)
                } else {
                    delay(67)
                }
            }
        }
        // The sound effect is requested right after the coroutine is launched, so it does not wait
        // for the rows.
        viewModel.playSoundEffect(requireActivity(), stampSheetItem.sheetId.toInt(), stampSheetItem.stampHash)
    }

    /**
     * Moves one image outward along its angle from the spread origin. It starts 0.4 × 300 = 120 px
     * out and ends 2 × 300 = 600 px out, fading from 1 to 0 and scaling from 0.4 to 1.5 over 500
     * ms. The set is added to animatorSetList before it starts.
     */
    private fun showSpreadAnimationForTwentyFive(
        animateStampImageView: ImageView, animatorSet: AnimatorSet, place: Int
    ) {
        // the angle step is computed with integer division
        val radian = Math.toRadians((place * 360 / NUMBER_OF_IMAGE_VIEW).toDouble())
        val initialX = getInitialX()
        val initialY = getInitialY()

        val distance = 300.0

        val startRatio = 0.4

        // Place 1 gives 360 / 14 = 25 degrees, and place 13 gives 4680 / 14 = 334 degrees.
        var finalX = initialX + distance * cos(radian) * 2
        var finalY = initialY + distance * sin(radian) * 2

        val mapTranslationXAnimator = ObjectAnimator.ofFloat(
            animateStampImageView,
            View.TRANSLATION_X,
            (initialX + distance * cos(radian) * startRatio).toFloat(),
            finalX.toFloat()
        )

        val mapTranslationYAnimator = ObjectAnimator.ofFloat(
            animateStampImageView,
            View.TRANSLATION_Y,
            (initialY + distance * sin(radian) * startRatio).toFloat(),
            finalY.toFloat()
        )

        val mapAnimatorSet = AnimatorSet().apply {
            playTogether(mapTranslationXAnimator, mapTranslationYAnimator)
            interpolator = AccelerateDecelerateInterpolator()
        }

        val alphaAnimator = ObjectAnimator.ofFloat(
            animateStampImageView, View.ALPHA, 1f, 0f
        )
        alphaAnimator.interpolator = AccelerateDecelerateInterpolator()
        val alphaScaleXAnimator = ObjectAnimator.ofFloat(
            animateStampImageView, View.SCALE_X,
            startRatio.toFloat(),
            (startRatio + 1.1).toFloat()
        )
        val alphaScaleYAnimator = ObjectAnimator.ofFloat(
            animateStampImageView, View.SCALE_Y,
            startRatio.toFloat(),
            (startRatio + 1.1).toFloat()
        )

        val scaleAnimationSet = AnimatorSet().apply {
            playTogether(alphaScaleXAnimator, alphaScaleYAnimator)
            interpolator = AccelerateDecelerateInterpolator()
        }
        animatorSet.apply {
            playTogether(
                mapAnimatorSet, alphaAnimator, scaleAnimationSet
            )
            duration = TWENTY_FIVE_SPREAD_STAMP_ANIMATION_SET_DURATION
        }
        animatorSetList.add(animatorSet)
        animatorSet.start()
    }

    /**
     * Flies one image farther than the 25-count version. It starts 120 px out along its angle and
     * ends at a distance of 1200 px from the origin. Over 800 ms it also turns from 0 to -30
     * degrees, fades out and scales from 0.4 to 2.0.
     */
    private fun showSpreadAnimationOverFifty(
        animateStampImageView: ImageView, animatorSet: AnimatorSet, place: Int
    ) {
        // the angle step is computed with integer division
        val radian = Math.toRadians((place * 360 / NUMBER_OF_IMAGE_VIEW).toDouble())

        val initialX = getInitialX()
        val initialY = getInitialY()

        val distance = 300.0

        val startRatio = 0.4

        // The end point uses the angle minus 30 in radians, the unit that cos and sin take, so the
        // start and end directions differ.
        var finalX = initialX + distance * cos(radian - 30) * 4
        var finalY = initialY + distance * sin(radian - 30) * 4

        val mapTranslationXAnimator = ObjectAnimator.ofFloat(
            animateStampImageView,
            View.TRANSLATION_X,
            (initialX + distance * cos(radian) * startRatio).toFloat(),
            finalX.toFloat()
        )

        val mapTranslationYAnimator = ObjectAnimator.ofFloat(
            animateStampImageView,
            View.TRANSLATION_Y,
            (initialY + distance * sin(radian) * startRatio).toFloat(),
            finalY.toFloat()
        )

        val mapAnimatorSet = AnimatorSet().apply {
            playTogether(mapTranslationXAnimator, mapTranslationYAnimator)
            interpolator = AccelerateDecelerateInterpolator()
        }

        val rotateAnimator = ObjectAnimator.ofFloat(
            animateStampImageView, View.ROTATION, 0F, -30F
        ).apply {
            interpolator = AccelerateDecelerateInterpolator()
        }
        val alphaAnimator = ObjectAnimator.ofFloat(
            animateStampImageView, View.ALPHA, 1f, 0f
        )
        alphaAnimator.interpolator = AccelerateDecelerateInterpolator()
        val alphaScaleXAnimator = ObjectAnimator.ofFloat(
            animateStampImageView, View.SCALE_X,
            startRatio.toFloat(),
            (startRatio + 1.6).toFloat()
        )
        val alphaScaleYAnimator = ObjectAnimator.ofFloat(
            animateStampImageView, View.SCALE_Y,
            startRatio.toFloat(),
            (startRatio + 1.6).toFloat()
        )

        val scaleAnimationSet = AnimatorSet().apply {
            playTogether(alphaScaleXAnimator, alphaScaleYAnimator)
            interpolator = AccelerateDecelerateInterpolator()
        }
        animatorSet.apply {
            playTogether(
                rotateAnimator, mapAnimatorSet, alphaAnimator, scaleAnimationSet
            )
            duration = OVER_FIFTY_SPREAD_STAMP_ANIMATION_SET_DURATION
        }
        animatorSetList.add(animatorSet)
        animatorSet.start()
    }

    /**
     * Adds a 300 px image at the spread origin in centerStampArea. Without moving, it grows from
     * scale 0.4 to 4.0 while fading from 0.15 alpha to 0 over 600 ms. Unlike the spread sets, it
     * is not added to animatorSetList.
     */
    private fun showCenterAnimation(animatorSet: AnimatorSet, stampSheetItem: StampSheetItem) {
        val animateStampImageView = ImageView(context)
        animateStampImageView.layoutParams = ViewGroup.LayoutParams(
            STAMP_IMAGE_SIZE, STAMP_IMAGE_SIZE
        )

        Glide.with(requireContext()).load(stampSheetItem.imageUrl)
            .into(animateStampImageView)

        binding.centerStampArea.addView(animateStampImageView)
        animateStampImageView.id = View.generateViewId()

        val endScale = 4.0

        val scaleXAnimator = ObjectAnimator.ofFloat(
            animateStampImageView, View.SCALE_X, (endScale - 3.6).toFloat(), endScale.toFloat()
        )

        val scaleYAnimator = ObjectAnimator.ofFloat(
            animateStampImageView, View.SCALE_Y, (endScale - 3.6).toFloat(), endScale.toFloat()
        )

        val initialX = getInitialX()
        val initialY = getInitialY()

        val finalX = initialX
        val finalY = initialY

        val translationXAnimator = ObjectAnimator.ofFloat(
            animateStampImageView, View.TRANSLATION_X, initialX.toFloat(), finalX.toFloat()
        )

        val translationYAnimator = ObjectAnimator.ofFloat(
            animateStampImageView, View.TRANSLATION_Y, initialY, finalY
        )

        val alphaAnimator = ObjectAnimator.ofFloat(
            animateStampImageView, View.ALPHA, 0.15f, 0f
        ).apply {
            interpolator = AccelerateDecelerateInterpolator()
        }

        animatorSet.apply {
            playTogether(
                scaleXAnimator, scaleYAnimator, translationXAnimator, translationYAnimator, alphaAnimator
            )
            interpolator = AccelerateDecelerateInterpolator()
            duration = 600L
            start()
        }

        animatorSet.addListener(CenterAnimationListener(animatorSet, this@StampFragment, animateStampImageView))
    }

    // horizontal start position that centers a stamp image in the spread area
    private fun getInitialX(): Int {
        // For a 1080 px wide area this gives 540 - 150 = 390.
        return binding.spreadStampArea.width / 2 - (STAMP_IMAGE_SIZE / 2)
    }

    ///  StampFragmentのパーセンテージによって適宜対応しないといけない
    private fun getInitialY(): Float {
        // Uses 35% of the area height when EXPANDED and 47% otherwise, plus 4 px; a 2000 px tall
        // expanded area gives 704.
        return binding.spreadStampArea.height * (if (viewModel.expandedStatus.value == BottomSheetExpandedStatus.EXPANDED) STAMP_START_TARGET_Y_AXIS else STAMP_START_TARGET_Y_AXIS_HALF_EXPANDED) + 4
    }

    /**
     * For 25 the rotation runs from 0 to 0, so the container stays still for the 2400 ms.
     */
    private fun showContainerRotationAnimation(count: Int, animatorSet: AnimatorSet) {
        val rotationAnimationForContainer = ObjectAnimator.ofFloat(
            binding.spreadStampArea, View.ROTATION, 0f, if (count == COUNT_TWENTY_FIVE) 0f else 90f
        ).apply {
            duration = 2400L
        }
        animatorSet.play(rotationAnimationForContainer)
        animatorSet.start()
    }

    /**
     * Called with a finished set. It removes the set and returns true only when the list becomes
     * empty, after swapping in a fresh list. A set that is not in the list leaves the list
     * unchanged.
     */
    internal fun isAllAnimationsEnded(endedAnimatorSet: AnimatorSet): Boolean {
        animatorSetList.remove(endedAnimatorSet)
        return if (animatorSetList.isEmpty()) {
            animatorSetList = mutableListOf()
            true
        } else {
            false
        }
    }

    /**
     * One twenty-fifth of the window width, truncated; 1080 px gives 43. It uses
     * currentWindowMetrics from API 30 (R) and display metrics before that, and returns
     * DEFAULT_WIDTH_MARGIN when no activity is attached.
     */
    private val screenWidthMargin: Int
        get() {
            val activity = activity ?: return DEFAULT_WIDTH_MARGIN
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val windowMetrics = activity.windowManager.currentWindowMetrics
                (windowMetrics.bounds.width() * 1.0f).toInt() / 25
            } else (resources.displayMetrics.widthPixels * 1.0f).toInt() / 25
        }

    /**
     * isReload false is the first load from onViewCreated, and true comes from the
     * StampSheetFragment result.
     */
    private fun reload(isReload: Boolean) {
        viewModel.getStampSheetProducts(isReload)
        viewModel.loadingStampSheetPageAction()
        viewModel.getCurrentUser()
        viewModel.load(isReload)
    }

    /**
     * Plays the raw whatsup sound 2000 ms after the call and releases the player when playback
     * completes. Exceptions thrown while scheduling are logged through Timber.
     */
    internal fun Context.playWhatupSound() {
        runCatching {
            try {
                postDelayed(2000L) {
                    MediaPlayer.create(
                        this, R.raw.whatsup
                    ).apply {
                        setOnCompletionListener { it.release() }
                    }.start()
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    companion object {
        private const val FROM = "FROM"
        private const val WHATS_ON_YOU = "WHATS_ON_YOU"
        /**
         * Returned by screenWidthMargin when no activity is attached.
         */
        const val DEFAULT_WIDTH_MARGIN = 43
        /**
         * Side length in pixels of each temporary stamp image; getInitialX also uses it to centre
         * the image.
         */
        const val STAMP_IMAGE_SIZE = 300
        const val PACKAGE_NAME_GOOGLE_MAPS = "com.google.android.apps.maps"
        /**
         * Counts that trigger the spread effect; any other count needs isOver100Animation to
         * accept it.
         */
        const val COUNT_TWENTY_FIVE = 25
        const val COUNT_FIFTY = 50
        const val COUNT_SEVENTY_FIVE = 75
        const val SENDING_STAMP_ANIMATION_SET_DURATION = 800L
        const val OVER_FIFTY_SPREAD_STAMP_ANIMATION_SET_DURATION = 800L
        const val TWENTY_FIVE_SPREAD_STAMP_ANIMATION_SET_DURATION = 500L
        const val SENDING_STAMP_TRANSLATION_ANIMATION_DURATION = 200L
        const val SENDING_STAMP_FIRST_SCALE_ANIMATION_SIZE = 0.3f
        const val SENDING_STAMP_SCALE_ANIMATION_DURATION = 2L
        const val REST_OF_MARGIN_STAMP_START_Y_AXIS = 160
        /**
         * Translation targets as fractions of the parent size; getInitialY uses the Y pair as
         * well.
         */
        const val STAMP_START_TARGET_X_AXIS = 0.36f
        const val STAMP_START_TARGET_Y_AXIS_HALF_EXPANDED = 0.47f
        const val STAMP_START_TARGET_Y_AXIS = 0.35f
        const val ANIMATION_PIVOT_X_VALUE = 0.5f

        const val NUMBER_OF_ANIMATION = 4
        /**
         * Images per spread row, and also the divisor for each image's angle.
         */
        const val NUMBER_OF_IMAGE_VIEW = 14

        /**
         * Replaces whatever sits in bottom_sheet_fragment with a new StampFragment carrying from
         * and the optional post. The transaction is added to the back stack so that back can pop
         * it.
         */
        fun show(fragmentManager: FragmentManager, from: From, whatsOnYou: WhatsOnYouPost?) {
            fragmentManager.beginTransaction()
                .replace(
                    R.id.bottom_sheet_fragment,
                    StampFragment().apply {
                        arguments = bundleOf(
                            FROM to from,
                            WHATS_ON_YOU to whatsOnYou
                        )
                    }
                )
                .addToBackStack(null)
                .commit()
        }
    }
}
