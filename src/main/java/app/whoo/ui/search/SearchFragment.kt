/*
 * Shows a bottom-sheet search screen with a horizontal paged row of message rooms and a
 * three-column grid of places, both fed by SearchViewModel flows. Each edit in the text field is
 * written to the view model's filterText. Scrolling the outer scroll view to its exact bottom asks
 * the view model for more places, and an Error load state opens an alert dialog. Tapping a room
 * sends it back as a fragment result and pops the navigation back stack, while tapping a place
 * navigates to that place's detail screen.
 */
package app.whoo.ui.search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.whoo.R
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment
import app.whoo.databinding.FragmentSearchBinding
import app.whoo.extensions.convertDpToPx
import app.whoo.extensions.navigate
import app.whoo.extensions.openNavigationHalfModal
import app.whoo.model.MessageRoomListItem
import app.whoo.ui.component.MarginItemDecoration
import app.whoo.ui.maps.friend_list.MapsFriendListItemAdapter
import app.whoo.ui.userpage.UserPageFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint(GatekeeperBottomSheetDialogFragment::class)
class SearchFragment : Hilt_SearchFragment() {
    private var _binding: FragmentSearchBinding? = null
    /**
     * checkNotNull throws IllegalStateException if the binding is read while _binding is still
     * null, for example before onCreateView has run.
     */
    private val binding get() = checkNotNull(_binding)
    private val viewModel: SearchViewModel by viewModels()

    override fun setPreClassName() {

    }

    override fun setCurrentClassName() {
    }

    /**
     * Rows that share a roomId count as the same item, so the adapter updates them in place. Rows
     * whose equals check fails are redrawn.
     */
    private val diffCallback = object : DiffUtil.ItemCallback<MessageRoomListItem>() {
        override fun areItemsTheSame(
            oldItem: MessageRoomListItem,
            newItem: MessageRoomListItem
        ): Boolean {
            // UniqueなkeyはroomIdのみ
            return oldItem.roomId == newItem.roomId
        }

        override fun areContentsTheSame(
            oldItem: MessageRoomListItem,
            newItem: MessageRoomListItem
        ): Boolean {
            return oldItem == newItem
        }
    }
    /**
     * Room icon taps go to onClickRoomIcon, which closes this screen.
     */
    private val pagingAdapter = MapsFriendListItemAdapter(diffCallback, ::onClickRoomIcon)

    override fun getContent(): View {
        return binding.contents
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    companion object {
        // 現状Roomの受け渡ししかないのでRoomだけRelevantにしてる
        const val FRAGMENT_RESULT_KEY = "room"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The inflater is wrapped in a ContextThemeWrapper, so the layout takes the theme that
        // currentWhooColor picks for this fragment instead of the activity's theme.
        _binding = FragmentSearchBinding.inflate(
            LayoutInflater.from(
                ContextThemeWrapper(
                    requireContext(),
                    currentWhooColor.getFragmentTheme(this)
                )
            ), container, false
        )
        // Bottom Modal Sheetの高さをできるだけ高くしようとする下記の対応
        // 幅指定は変わらないが、高さ指定だけ画面の最大値をいれる
        val params = binding.indicator.layoutParams
        params.height = resources.displayMetrics.heightPixels
        binding.indicator.layoutParams = params
        // INVISIBLE still takes up layout space, unlike GONE, so the full-screen height keeps
        // stretching the sheet while nothing is drawn.
        binding.indicator.visibility = View.INVISIBLE

        (parentFragment)?.setFragmentResultListener(
            UserPageFragment::class.java.name
        ) { _: String, _: Bundle ->
            (viewModel::loadCurrentUser)()
        }
        // keyboard表示時部分表示されてるモーダルを押し出す
        requireActivity().window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        return binding.root
    }

    /**
     * The place's uid is the only argument passed to the place detail destination.
     */
    private val pagingSearchAdapter = SearchedPlacesAdapter { place ->
        navigate(SearchFragmentDirections.actionToPlaceDetail(place.uid))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // open modal with gesture action
        openNavigationHalfModal(
            binding.root,
            null,
            0.9f,
            0f,
            null,
            binding.halfModalBottomSheetHandle,
            { },
        )
        initializeObserver()
        binding.friendRecyclerView.adapter = pagingAdapter
        binding.friendRecyclerView.layoutManager =
            LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        binding.friendRecyclerView.addItemDecoration(
            MarginItemDecoration(
                convertDpToPx(8),
                convertDpToPx(8),
                convertDpToPx(8),
                convertDpToPx(8)
            )
        )

        // The places grid uses three columns.
        val layoutManager = GridLayoutManager(binding.root.context, 3)

        binding.placesRecyclerView.adapter = pagingSearchAdapter
        binding.placesRecyclerView.layoutManager = layoutManager

        // scroll listener. detect inner recycler view is the end
        binding.nestedScrollView.viewTreeObserver.addOnScrollChangedListener {
            // diff is the last child's bottom minus the visible bottom edge. With child bottom
            // 2400, height 1800 and scrollY 600, diff is 0 and a fetch runs. Only an exact 0
            // triggers a fetch, and every scroll event that lands there calls fetchPlaces again.
            val view =
                binding.nestedScrollView.getChildAt(binding.nestedScrollView.childCount - 1)
            val diff =
                view.bottom - (binding.nestedScrollView.height + binding.nestedScrollView.scrollY)
            if (diff == 0) {
                viewModel.fetchPlaces()
            }
        }

        // text input ui event handling by observer
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                // The whole current text is sent on every change, so clearing the field sends an
                // empty string.
                viewModel.filterText.value = p0.toString()
            }
        })
    }

    private var backPressedCallback: OnBackPressedCallback? = null

    override fun onResume() {
        super.onResume()
        // Removing the old callback first keeps repeated onResume calls from stacking back
        // handlers. Because the callback is tied to this fragment's lifecycle, it also stops when
        // the fragment is destroyed.
        backPressedCallback?.remove()
        backPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(this) {
            parentFragmentManager.popBackStack()
        }
    }

    private fun initializeObserver() {
        // Updates are skipped while a refresh is loading, so the not-found view does not flash
        // before the first page arrives. After that, a count of 0 shows the not-found view and
        // hides the list.
        pagingAdapter.addLoadStateListener { loadState ->
            if (loadState.refresh == LoadState.Loading) return@addLoadStateListener

            // not found view をvisiblityでハンドリング
            binding.friendNotFoundView.visibility =
                if (pagingAdapter.itemCount == 0) View.VISIBLE else View.GONE
            binding.friendRecyclerView.visibility =
                if (pagingAdapter.itemCount == 0) View.GONE else View.VISIBLE
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels a pending submitData when newer PagingData arrives, so only
            // the latest pager output is shown.
            viewModel.roomPager.collectLatest { pagingData ->
                pagingAdapter.submitData(pagingData)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.places.collectLatest { places ->
                pagingSearchAdapter.update(places)
            }
        }

        // Only Error states react here, and every other load state is ignored.
        viewModel.operationLoadState.observe(viewLifecycleOwner) { loadState ->
            if (loadState is app.whoo.model.LoadState.Error) {
                AlertDialog.Builder(requireContext())
                    .setTitle(R.string.unexpected_error_msg)
                    .setPositiveButton(R.string.dialog_positive_button_not_released, null)
                    .show()
            }
        }
    }

    private fun onClickRoomIcon(room: MessageRoomListItem) {

        // The result key is this class's name, so a listener must register under the same string
        // and read the room from FRAGMENT_RESULT_KEY.
        setFragmentResult(SearchFragment::class.java.name, bundleOf(FRAGMENT_RESULT_KEY to room))
        // The result is set before popping, so it is already stored when the previous screen comes
        // back.
        findNavController().popBackStack()
    }
}
