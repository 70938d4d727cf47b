/*
 * Shows the user's my page as a half-height modal: a full-screen loading indicator covers it until
 * the loaded layout is revealed. The page holds panels for best friends, the highlight, pops and
 * watch counts, a countdown and the user's world. onCreateView inflates the binding and sets the
 * loading state. onViewCreated then opens the modal, wires the click handlers and, while the
 * fragment is resumed, hands itself to MyPageObserver; the internal observe functions collect view
 * model flows into the binding. Fragment results from other screens trigger user detail reloads,
 * and onDestroy logs the time on page to analytics.
 */
package app.whoo.ui.mypage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.appcompat.app.AlertDialog

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import app.whoo.R
import app.whoo.common.MovingGradientDrawable
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment
import app.whoo.databinding.FragmentMyPageBinding
import app.whoo.extensions.BackgroundScheme
import app.whoo.extensions.navigate
import app.whoo.extensions.openNavigationHalfModal
import app.whoo.extensions.setOnSafeClickListener
import app.whoo.repository.FragmentPageRepository
import app.whoo.ui.mypage.browse.NotBrowsedFragment

import com.google.firebase.analytics.FirebaseAnalytics

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch

/**
 * Hilt injects the repository and supplies the view model; the class is built on
 * GatekeeperBottomSheetDialogFragment, whose methods setCurrentClassName, setPreClassName and
 * getContent are overridden below.
 */
@AndroidEntryPoint(GatekeeperBottomSheetDialogFragment::class)
class MyPageFragment : Hilt_MyPageFragment() {
    /**
     * Set in onCreateView; it is null before that, so the binding getter fails until the view has
     * been inflated.
     */
    private var _binding: FragmentMyPageBinding? = null

    /**
     * checkNotNull throws IllegalStateException if this is read before onCreateView has set the
     * binding.
     */
    internal val binding get() = checkNotNull(_binding)

    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository

    internal val viewModel: MyPageViewModel by viewModels()

    /**
     * Created on first use, which in the code shown is onDestroy; requireContext there needs the
     * fragment to still be attached.
     */
    private val firebaseAnalytics: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(requireContext()) }

    override fun setCurrentClassName() {
        // Records this screen's simple class name as the current page, passing null as the second
        // value.
        fragmentPageRepository.setCurrentPage(javaClass.simpleName, null)
    }

    override fun setPreClassName() {
        fragmentPageRepository.setCurrentPage()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentMyPageBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // Specify the current fragment as the lifecycle owner of the binding. This is used so that
        // the binding can observe LiveData updates
        binding.lifecycleOwner = this

        // Stretches the loading indicator to the full display height in pixels; assigning
        // layoutParams back makes the view request a new layout.
        binding.indicator.layoutParams = binding.indicator.layoutParams.apply {
            this.height = resources.displayMetrics.heightPixels
        }

        // The indicator shows and the loaded content stays hidden until observeLoadedLayout
        // reveals it.
        binding.indicator.visibility = View.VISIBLE
        binding.loadedLayout.visibility = View.GONE

        // The moving gradient background on the open-your-world button is only set when the
        // current color passes runIfStandard.
        currentWhooColor.runIfStandard {
            MovingGradientDrawable.setBackground(binding.openYourWorld)
        }

        binding.recyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // Makes the content a half modal at 90 percent of the height, with its close button
            // and handle; the close listener adds nothing.
            openNavigationHalfModal(
                contents = contents,
                heightRatio = 0.9f,
                closeButton = closeButton,
                handle = handle,
                closeListener = {},
                backgroundScheme = BackgroundScheme.WhooColor
            )

            initializeOnClickListener()

            // The outer launch is tied to the view lifecycle, while the inner block restarts each
            // time the fragment reaches RESUMED and is cancelled whenever it drops below that
            // state.
            viewLifecycleOwner.lifecycleScope.launch {
                this@MyPageFragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    viewCreatedRepeatBlock()
                }
            }
        }

        // Results posted under this class name reload user details only when USER_DATA_UPDATED is
        // true; a bundle without that key reads as false.
        setFragmentResultListener(MyPageFragment::class.java.name) { _, bundle ->
            val userDataUpdated: Boolean = bundle.getBoolean("USER_DATA_UPDATED")
            if (userDataUpdated) {
                viewModel.loadUserDetail()
            }
        }

        // Closing the dialog always reloads user details. The self-only block runs only when the
        // scope flag is set, once the reload has finished, so it reads the new scope.
        setFragmentResultListener("CLOSE_SHARE_YOUR_WORLD_DIALOG") { _, bundle ->
            val reload = viewModel.loadUserDetail()
            if (bundle.getBoolean("IS_SCOPE_SELF_ONLY")) {
                lifecycleScope.launch {
                    reload.join()
                    shareYourWorldSelfOnlyBlock()
                }
            }
        }
    }


    override fun getContent(): View = binding.contents

    private fun initializeOnClickListener() = with(binding) {

        // Each click launches on the view lifecycle scope, so its work is cancelled if the view is
        // destroyed first.
        userImageView.setOnSafeClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                navigate(MyPageFragmentDirections.actionMyPageToIconChange())
            }

        }

        nameTextView.setOnSafeClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                navigate(
                    MyPageFragmentDirections.actionMyPageToAccountEdit(
                        R.string.settings_name_change_title,
                        1
                    )
                )
            }
        }

        closeButton.setOnSafeClickListener {
            findNavController().popBackStack()
        }

        myQrButton.setOnSafeClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                myQrButtonBlock()
            }
        }

        remainingTime.setOnSafeClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                remainingTimeBlock()
            }
        }

        openYourWorld.setOnSafeClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                openYourWorldBlock()
            }
        }

        bestFriendLockedPanel.setOnSafeClickListener {
            this@MyPageFragment.viewModel.onBestFriendLockedPanelClicked()
        }

        highLightPanel.setOnSafeClickListener {
            // Reads the flag's value at click time: when time spent is available it opens friend
            // history; otherwise it tells the view model that the locked panel was clicked.
            if (this@MyPageFragment.viewModel.spendTimeAvailable.value) {
                navigate(MyPageFragmentDirections.actionMyPageToFriendHistory())
            } else {
                this@MyPageFragment.viewModel.onLockedHighlightPanelClicked()
            }
        }

        popsPanel.setOnSafeClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                popsPanelBlock()
            }
        }

        watchPanel.setOnSafeClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                // A watch count of 0 or less opens the not-browsed sheet instead; for example, a
                // count of 3 navigates to today's browsed list with this user's whooId.
                if (this@MyPageFragment.viewModel.watchCount.value > 0) {
                    navigate(
                        MyPageFragmentDirections.actionMypageToBrowsedToday(
                            this@MyPageFragment.viewModel.whooId
                        )
                    )
                } else {
                    NotBrowsedFragment().show(parentFragmentManager, "")
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Logs the close event with timeOnPage converted to a string.
        firebaseAnalytics.logEvent("close_my_page", bundleOf(
            "time_on_page" to timeOnPage.toString()
        ))
    }

    /** Runs the my page collectors while the screen is resumed. */
    private suspend fun CoroutineScope.viewCreatedRepeatBlock() {
        // Gives the observer the repeat block's scope, which is cancelled each time the fragment
        // leaves RESUMED.
        MyPageObserver(this@MyPageFragment).observe(this)
    }

    /**
     * The self-only path after the share dialog closes and the open-your-world button both lead to
     * navigateToYourWorld.
     */
    private fun shareYourWorldSelfOnlyBlock() = navigateToYourWorld()

    private fun myQrButtonBlock() = navigateToQr()

    private fun remainingTimeBlock() = showCountDownDialog()

    private fun openYourWorldBlock() = navigateToYourWorld()

    private fun popsPanelBlock() = showPops()

    /** Shows the loaded layout once the name is known. */
    internal suspend fun observeLoadedLayout() = collectDisplayName()

    internal suspend fun observeDisplayName() {
        viewModel.displayName.collect { binding.nameTextView.text = it }
    }

    internal suspend fun observeUserImage() {
        // Empty URLs are skipped, so an image is only loaded once a non-empty icon URL arrives.
        viewModel.iconUrl.filter { it.isNotEmpty() }.collect { loadUserImage(it) }
    }

    /** Counts down to the day your world opens. */
    internal suspend fun observeRegisteredTime() = collectRegisteredTime()

    internal suspend fun observeCountDownText() {
        viewModel.countDownText.collect { binding.remainingTime.text = it }
    }

    /** 1 to 4 best friends show as pictures, 5 or more as the list; with none the lock panel shows. */
    internal suspend fun observeBestFriendPanels() {
        // combine first emits once all three flows have a value, then again on any change. With
        // panel true, list false and 2 friends, the lock panel hides, thumbnails 1 and 2 show, and
        // 3 and 4 hide. With both flags false, only the lock panel shows. A null friend list
        // counts as empty.
        combine(viewModel.isBestFriendPanelExists, viewModel.isBestFriendListExists, viewModel.bestFriends, ::Triple).collect { (panel, list, friends) ->
            binding.bestFriendLockedPanel.isVisible = !panel && !list
            listOf(binding.thumbnail1, binding.thumbnail2, binding.thumbnail3, binding.thumbnail4).forEachIndexed { i, view -> view.isVisible = panel && i < friends.orEmpty().size }
            binding.recyclerView.isVisible = list
        }
    }

    /** The locked panels' messages; the locked highlight's offers the QR code that adds friends. */
    internal suspend fun observeLockedPanelMessages(): Unit = coroutineScope {
        // Both collectors run as children, so this call suspends until both end, and cancelling it
        // cancels both; messages from the two merged flows each open a plain OK dialog.
        launch {
            merge(viewModel.message, viewModel.messageNeedMoreFriend).collect { message ->
                AlertDialog.Builder(requireContext()).setMessage(message).setPositiveButton(android.R.string.ok, null).show()
            }
        }
        launch {
            // This dialog's positive button goes to the QR screen, while cancel only dismisses it.
            viewModel.messageHighlightShowQr.collect { message ->
                AlertDialog.Builder(requireContext()).setMessage(message)
                    .setPositiveButton(R.string.my_page_qr_code) { _, _ -> navigateToQr() }
                    .setNegativeButton(android.R.string.cancel, null).show()
            }
        }
    }

    /** The panels' counts and lock texts, and the title of the user's world. */
    internal suspend fun observePanelTexts() = coroutineScope {
        // Looks each view up from the root by id on every update; the non-null assertion throws if
        // the layout lacks that id.
        fun text(id: Int) = binding.root.findViewById<TextView>(id)!!
        launch { viewModel.bestFriendLockText.collect { text(R.id.best_friend_lock_text).text = it } }
        launch {
            // Shows the time spent when the highlight is unlocked and the lock text otherwise; for
            // example, unlocked false shows highlightLockText whatever spendTime holds.
            combine(viewModel.isHighlightUnlocked, viewModel.spendTime, viewModel.highlightLockText) { unlocked, time, lock ->
                if (unlocked) time else lock
            }.collect { text(R.id.highlight_text).text = it }
        }
        launch { viewModel.popsCount.collect { text(R.id.pops_count_text).text = it.toString() } }
        launch { viewModel.watchCount.collect { text(R.id.watch_count_text).text = it.toString() } }
        launch {
            // Empty titles are dropped, so the last non-empty title stays on screen.
            viewModel.yourWorldTitle.filter { it.isNotEmpty() }
                .collect { text(R.id.your_world_title).text = it }
        }
    }

    companion object {
        const val FROM_MY_PAGE = 6
    }
}
