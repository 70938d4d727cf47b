/*
 * Shows a bottom sheet dialog listing recommended friends, driven by
 * RecommendedFriendListViewModel and a paging adapter. onCreateView inflates a themed binding.
 * onViewCreated then connects the view model's state, events and paging data, and the adapter's
 * clicks and load states, to the view lifecycle. It reports the sheet's state and top edge to the
 * view model and only then asks it to build the paging data. updateUi turns each state into the
 * progress bar, the background, floating view offsets and the choice between the list and the
 * add-friends view. The companion object opens the sheet with slide animations and exposes the
 * fragment result used by the add-friends button.
 */
package app.whoo.ui.maps.friend.recommend

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.whoo.R
import app.whoo.api.response.User
import app.whoo.common.MovingGradientDrawable
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment
import app.whoo.databinding.FragmentRecommendedFriendListBinding
import app.whoo.extensions.BackgroundScheme
import app.whoo.extensions.fullScreen
import app.whoo.extensions.isVisible
import app.whoo.repository.FragmentPageRepository
import app.whoo.ui.userpage.UserPageFragmentArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint(GatekeeperBottomSheetDialogFragment::class)
class RecommendedFriendListFragment : Hilt_RecommendedFriendListFragment() {
    /**
     * Records this class's simple name as the current page. setPreClassName calls the repository's
     * no-argument overload instead.
     */
    override fun setCurrentClassName() {
        val pageName = this::class.java.simpleName
        fragmentPageRepository.setCurrentPage(pageName, null)
    }

    override fun setPreClassName() {
        fragmentPageRepository.setCurrentPage()
    }

    private var _binding: FragmentRecommendedFriendListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Outside that window checkNotNull throws
     * IllegalStateException.
     */
    private val binding get() = checkNotNull(_binding)
    /**
     * Recomputed on every access. It throws if the dialog is not a BottomSheetDialog or if the
     * design_bottom_sheet view is not found, so it can only be used once the dialog exists.
     */
    private val bottomSheet get() = checkNotNull((dialog as BottomSheetDialog).findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet))
    private val bottomSheetBehavior get() = BottomSheetBehavior.from(bottomSheet)

    private val viewModel by viewModels<RecommendedFriendListViewModel>()
    /**
     * Lazy and held by the fragment, so one adapter instance outlives view recreation. That is why
     * onDestroyView detaches it from the RecyclerView.
     */
    private val adapter by lazy { RecommendedFriendAdapter(currentWhooColor) }

    /**
     * Cleared on the first onStop. Until then onStart skips invalidation, because
     * createRecommendedFriendPagingData already loads the first display.
     */
    private var isFirstDisplay = true

    override fun getContent(): View = binding.contents

    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflating through a ContextThemeWrapper makes every view in the layout take the theme
        // chosen by currentWhooColor.
        _binding = FragmentRecommendedFriendListBinding
            .inflate(
                LayoutInflater.from(
                    ContextThemeWrapper(
                        requireContext(),
                        currentWhooColor.getFragmentTheme(this)
                    )
                ),
                container,
                false
            )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered with enabled set to false, so this callback does not consume back presses
        // unless it is enabled later. It is removed with the view lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            dismiss()
        }

        // The sheet opens at 0.6 of the height and can expand to the full height. Both state
        // changes and slide offsets are forwarded so the view model always holds the sheet's
        // geometry.
        fullScreen(
            background = ColorDrawable(Color.TRANSPARENT),
            heightRatio = 0.6f,
            maxHeightRatio = 1.0f,
            onStateChanged = { _, newState -> onBottomSheetStateChanged(newState) },
            onSlide = { bottomSheet, _ -> onSlideBottomSheet(bottomSheet) }
        )
        // Every collector uses the view lifecycle scope, so all of them are cancelled when the
        // view is destroyed, even though the adapter itself survives.
        viewModel.uiState.onEach(::updateUi).launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.uiEvent.onEach(::handleUiEvent).launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.recommendedFriendPagingData.filterNotNull()
            .onEach { adapter.submitData(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // flowWithLifecycle collects clicks only while the view is at least STARTED, so navigation
        // is not attempted from a stopped fragment.
        adapter.itemClick
            .flowWithLifecycle(
                lifecycle = viewLifecycleOwner.lifecycle,
                minActiveState = Lifecycle.State.STARTED
            )
            .onEach(::onRecommendedFriendItemClick)
            .launchIn(viewLifecycleOwner.lifecycleScope)
        adapter.addButtonClick
            .flowWithLifecycle(
                lifecycle = viewLifecycleOwner.lifecycle,
                minActiveState = Lifecycle.State.STARTED
            )
            .onEach(::onRecommendedFriendAddButtonClick)
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // On each load state change the source states and current item count go to the view model.
        // The view model derives isRecommendedFriendsFound from them, which updateUi reads.
        adapter.loadStateFlow
            .onEach { viewModel.updateRecommendedFriendPagingDataLoadState(it.source, adapter.itemCount) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        binding.recommendedFriendList.adapter = adapter

        binding.recommendAddFriendsView.addButton.setOnClickListener {
            onRecommendAddFriendsViewAddButtonClick()
        }
        binding.recommendAddFriendsView.closeButton.setOnClickListener { dismiss() }
        currentWhooColor.runIfStandard {
            MovingGradientDrawable.setBackground(binding.recommendAddFriendsView.addButton)
        }

        // Seeds the initial sheet state, because the state callback fires only on later changes.
        viewModel.updateBottomSheetState(bottomSheetBehavior.state)

        // Runs on every layout pass but reports the top only when the height changes after the
        // first measured layout. For example, a first height of 800 is just stored. A later 1000
        // reports the top and stores 1000. A repeated 1000 does nothing.
        bottomSheet.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            private var previousBottomSheetHeight: Int? = null

            override fun onGlobalLayout() {
                val currentBottomSheetHeight = bottomSheet.height
                val previousBottomSheetHeight = previousBottomSheetHeight
                if (previousBottomSheetHeight == null || currentBottomSheetHeight != previousBottomSheetHeight) {
                    if (this.previousBottomSheetHeight != null) {
                        viewModel.updateBottomSheetTop(bottomSheet.top)
                    }
                    this.previousBottomSheetHeight = currentBottomSheetHeight
                }
            }
        })

        // Called last, after all collectors are attached, so the first paging data emission is not
        // missed.
        viewModel.createRecommendedFriendPagingData(PAGE_SIZE)
    }

    override fun onStart() {
        super.onStart()
        if (!isFirstDisplay) {
            viewModel.invalidateRecommendedFriendPagingSource()
        }
    }

    override fun onStop() {
        super.onStop()
        isFirstDisplay = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching stops the RecyclerView and the long-lived adapter from referencing each other
        // after the view is gone.
        binding.recommendedFriendList.adapter = null
    }

    private fun updateUi(state: RecommendedFriendListViewModel.UiState) {
        // The progress bar is visible only in the Loading state.
        if (state is RecommendedFriendListViewModel.UiState.Loading) {
            binding.progressBar.show()
        } else {
            binding.progressBar.hide()
        }

        // Only STATE_EXPANDED gets the full background. Collapsed, dragging, settling and other
        // states all get the half background.
        binding.contents.setBackgroundResource(
            when (state.bottomSheetState) {
                BottomSheetBehavior.STATE_EXPANDED -> BackgroundScheme.WhooColor.fullBackground
                else -> BackgroundScheme.WhooColor.halfBackground
            }
        )

        // A null top leaves the floating views where they are.
        state.bottomSheetTop?.let(::correctFloatingViewPosition)

        // Visibility is switched only in the Loaded state. Other states keep whatever visibility
        // was last set.
        if (state is RecommendedFriendListViewModel.UiState.Loaded) {
            val isRecommendedFriendsFound = state.recommendedFriendPagingDataLoadState.isRecommendedFriendsFound
            binding.delayedDisplayGroup.isVisible(isRecommendedFriendsFound)
            binding.recommendAddFriendsView.root.isVisible(!isRecommendedFriendsFound)
        }
    }

    private fun handleUiEvent(event: RecommendedFriendListViewModel.UiEvent) {
        // Both failure events show the same generic dialog. Every other event is ignored here.
        when (event) {
            is RecommendedFriendListViewModel.UiEvent.FetchRecommendedFriendPageError,
            is RecommendedFriendListViewModel.UiEvent.RequestFriendFailure -> showError()
            else -> Unit
        }
    }

    private fun showError() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.unexpected_error_msg)
            .setPositiveButton(R.string.dialog_positive_button_not_released, null)
            .show()
    }

    private fun onRecommendedFriendItemClick(user: User) {
        // Clicking an item logs the analytics event and then opens that user's page.
        logRecommendedFriendAddButtonClickEvent()
        navigateToUserPageFragment(user)
    }

    private fun onRecommendedFriendAddButtonClick(user: User) {
        viewModel.requestFriend(user)
    }

    private fun onBottomSheetStateChanged(newState: Int) {
        // A hidden sheet is dismissed, but the state is still forwarded to the view model
        // afterwards.
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            dismiss()
        }
        viewModel.updateBottomSheetState(newState)
    }

    /**
     * Called repeatedly while the sheet is dragged, so the floating views follow its top edge.
     */
    private fun onSlideBottomSheet(bottomSheet: View) {
        viewModel.updateBottomSheetTop(bottomSheet.top)
    }

    /**
     * The sheet is dismissed in every case. The result is set only if the state is Loaded at the
     * moment of the tap, so a tap during loading closes the sheet without notifying the listener.
     */
    private fun onRecommendAddFriendsViewAddButtonClick() {
        dismiss()
        if (viewModel.uiState.value is RecommendedFriendListViewModel.UiState.Loaded) {
            setFragmentResult(
                REQUEST_ADD_FRIENDS_BUTTON_CLICKED,
                bundleOf(RESULT_ADD_FRIENDS_BUTTON_CLICKED to true)
            )
        }
    }

    /**
     * With no argument, the current top of the sheet is read. The progress area's bottom margin
     * equals the top, and the image is shifted up by the same amount. For example, a top of 600
     * gives a 600 margin and a translationY of -600.
     */
    private fun correctFloatingViewPosition(bottomSheetTop: Int? = null) {
        val bottomSheetTop = bottomSheetTop ?: bottomSheet.top
        binding.progressBarArea.apply {
            layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                bottomMargin = bottomSheetTop
            }
        }
        binding.recommendAddFriendsView.imageView.translationY = bottomSheetTop.toFloat() * -1
    }

    /**
     * Lazy because requireContext works only once the fragment is attached.
     */
    private val firebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(requireContext())
    }

    private fun logRecommendedFriendAddButtonClickEvent() {
        firebaseAnalytics.logEvent(
            "tap_add_more_friends",
            bundleOf("screen_name" to "register_input_may_know_page")
        )
    }

    private fun navigateToUserPageFragment(user: User) {
        findNavController()
            .navigate(
                R.id.UserPageFragment,
                UserPageFragmentArgs(user.id).toBundle()
            )
    }

    companion object {
        /**
         * Returns false when the bundle has no such key.
         */
        fun getResultAddFriendsButtonClicked(bundle: Bundle): Boolean {
            return bundle.getBoolean(RESULT_ADD_FRIENDS_BUTTON_CLICKED)
        }

        /**
         * The enter/exit pair is repeated for pop animations. show commits the transaction.
         */
        fun show(fragmentManager: FragmentManager) {
            val transaction = fragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.slide_in_top,
                    R.anim.slide_out_bottom,
                    R.anim.slide_in_top,
                    R.anim.slide_out_bottom
                )

            RecommendedFriendListFragment().apply {
                show(transaction, tag)
            }
        }

        /**
         * REQUEST_ADD_FRIENDS_BUTTON_CLICKED is the public request key for result listeners, read
         * back with getResultAddFriendsButtonClicked. PAGE_SIZE is the page size passed to
         * createRecommendedFriendPagingData.
         */
        const val REQUEST_ADD_FRIENDS_BUTTON_CLICKED = "ADD_FRIENDS_BUTTON_CLICKED"
        private const val RESULT_ADD_FRIENDS_BUTTON_CLICKED = "RESULT_ADD_FRIENDS_BUTTON_CLICKED"
        private const val PAGE_SIZE = 30
    }

}
