/*
 * Shows a paged stamp history list inside a half-modal bottom sheet dialog. onCreateView inflates
 * the binding, sets up the modal, the adapter, the scroll-paging listener and the LiveData
 * observers before it returns the root view. onResume then asks the view model for history, and
 * the observers switch between the loading indicator, the list, the empty view and an error
 * dialog. Reaching the list bottom asks the view model to reveal more items, and every pause posts
 * an empty "SETTINGS_NAVIGATION" fragment result.
 */
package app.whoo.ui.setting.account.stamp

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.whoo.R
import app.whoo.common.MovingGradientDrawable
import app.whoo.databinding.FragmentSettingStampHistoryBinding
import app.whoo.extensions.BackgroundScheme
import app.whoo.extensions.openNavigationHalfModal
import app.whoo.model.LoadState
import app.whoo.repository.FragmentPageRepository
import app.whoo.ui.addfriend.RecyclerViewPagingListener
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

/**
 * Both ratios go to openNavigationHalfModal; the width constant is passed as maxHeightRatio, not
 * as a width.
 */
private const val DEFAULT_HEIGHT_PERCENT = 0.9f
private const val DEFAULT_WIDTH_PERCENT = 1.0f
/**
 * Used only as the paging listener's prefetchItemPosition.
 */
private const val INITIAL_LOAD = 15

@AndroidEntryPoint(GatekeeperBottomSheetDialogFragment::class)
class StampHistoryFragment :
    Hilt_StampHistoryFragment(),
    RecyclerViewPagingListener.ReachBottomListener {

    private var _binding: FragmentSettingStampHistoryBinding? = null

    /**
     * Throws IllegalStateException if read before onCreateView assigns _binding.
     */
    private val binding get() = checkNotNull(_binding)

    private val viewModel: StampHistoryViewModel by viewModels()

    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository

    override fun setCurrentClassName() {
        fragmentPageRepository.setCurrentPage(javaClass.simpleName, null)
    }

    override fun setPreClassName() {
        fragmentPageRepository.setCurrentPage()
    }

    override fun getContent(): View = binding.contents

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // A dim amount of 0 keeps the screen behind the dialog from being darkened.
            window?.setDimAmount(0F)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSettingStampHistoryBinding.inflate(inflater, container, false)

        // The indicator is stretched to the full display height in pixels and starts INVISIBLE, so
        // it keeps its layout space while hidden.
        val layoutParams = binding.indicator.layoutParams
        layoutParams.height = resources.displayMetrics.heightPixels

        binding.indicator.layoutParams = layoutParams
        binding.indicator.isInvisible = true

        openNavigationHalfModal(
            contents = binding.contents,
            background = ColorDrawable(Color.TRANSPARENT),
            heightRatio = DEFAULT_HEIGHT_PERCENT,
            maxHeightRatio = DEFAULT_WIDTH_PERCENT,
            closeButton = binding.closeButton,
            handle = binding.halfModalBottomSheetHandle,
            backgroundScheme = BackgroundScheme.WhooColor,
        )

        // Each of these setup steps reads binding, so they must stay after the inflate above.
        setupRecyclerView()
        setupObserver()
        setupButton()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.closeButton.setOnClickListener {
            dismiss()
        }
    }

    override fun onResume() {
        super.onResume()

        // Because this runs in onResume, history is requested again every time the dialog comes
        // back to the foreground. The request runs in the view lifecycle scope, so it is cancelled
        // when the view is destroyed.
        fetchStampHistory()
    }

    override fun onPause() {
        super.onPause()
        // The bundle is empty, so only the key carries meaning. This also fires on short pauses,
        // not just on dismissal.
        setFragmentResult("SETTINGS_NAVIGATION", bundleOf())
    }

    private fun setupRecyclerView() {
        val layoutManger = LinearLayoutManager(context)

        binding.recyclerView.layoutManager = layoutManger
        binding.recyclerView.adapter =
            StampHistoryRecyclerViewAdapter(mutableListOf())
        binding.recyclerView.addOnScrollListener(
            RecyclerViewPagingListener(
                reachBottomListener = this,
                pendingLinearLayoutManager = layoutManger,
                prefetchItemPosition = INITIAL_LOAD
            )
        )
    }

    /**
     * Loaded and Error both hide the indicator with INVISIBLE rather than GONE. Only Error also
     * hides the list and opens the alert.
     */
    private fun setupObserver() {
        viewModel.loadState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is LoadState.Loading -> {
                    binding.indicator.isVisible = true
                }

                is LoadState.Loaded -> {
                    binding.indicator.isInvisible = true
                }

                is LoadState.Error -> {
                    binding.indicator.isInvisible = true
                    binding.recyclerView.isVisible = false
                    Timber.d("debug/error: ${state.t.message}")
                    showErrorDialog()
                }
            }
        }

        // A null list is ignored. An empty list shows the empty view without calling update, so
        // the adapter keeps whatever items it held before.
        viewModel.viewableStampHistories.observe(viewLifecycleOwner) { list ->
            list ?: return@observe
            if (list.isEmpty()) {
                binding.shopItemScrollView.isVisible = false
                binding.recyclerView.isVisible = false
                binding.emptyView.isVisible = true
            } else {
                binding.shopItemScrollView.isVisible = true
                binding.recyclerView.isVisible = true
                binding.emptyView.isVisible = false
                (binding.recyclerView.adapter as StampHistoryRecyclerViewAdapter).update(list)
            }
        }
    }

    private fun setupButton() {
        // The moving gradient is applied to the shop button only when runIfStandard runs this
        // block for the current colour.
        currentWhooColor.runIfStandard {
            MovingGradientDrawable.setBackground(binding.shopButton)
        }
    }

    private fun fetchStampHistory() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getStampHistory()
        }
    }

    /**
     * The positive button has a null listener, so tapping it only closes the alert and the stamp
     * history dialog stays open.
     */
    private fun showErrorDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.unexpected_error_msg)
            .setPositiveButton(R.string.dialog_positive_button_not_released, null)
            .show()
    }

    /**
     * Called by the RecyclerViewPagingListener registered in setupRecyclerView. New items arrive
     * through the viewableStampHistories observer.
     */
    override fun onReachBottom() {
        viewModel.seeStampHistories()
    }
}
