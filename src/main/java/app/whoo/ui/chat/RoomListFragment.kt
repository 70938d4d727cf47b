package app.whoo.ui.chat

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.whoo.MainActivityViewModel
import app.whoo.R
import app.whoo.databinding.FragmentRoomListBinding
import app.whoo.extensions.getAlphaRGB
import app.whoo.extensions.getResultLiveData
import app.whoo.extensions.navigate
import app.whoo.extensions.setupBottomSheetLayout
import app.whoo.model.LoadState
import app.whoo.ui.LauncherMode
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RoomListFragment : Hilt_RoomListFragment(), RoomListRecyclerViewAdapter.UserActionListener {
    private var _binding: FragmentRoomListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    internal val binding get() = _binding!!

    internal val viewModel: RoomListViewModel by viewModels()
    internal val mainActivityViewModel: MainActivityViewModel by activityViewModels()

    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            hide()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRoomListBinding.inflate(inflater, container, false)

        binding.recyclerview.layoutManager = LinearLayoutManager(context)
        binding.recyclerview.adapter = RoomListRecyclerViewAdapter(mutableListOf(), this)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // The event's value is ignored; every emission reloads the rooms, even while the view
            // is stopped.
            viewModel.roomEvent.collect {
                viewModel.getRooms()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                mainActivityViewModel.eventHomeButtonTapped.collect {
                    hide()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.lists.collect { state ->
                when (state) {
                    is LoadState.Error -> AlertDialog.Builder(requireContext())
                        .setTitle(R.string.unexpected_error_msg)
                        .setPositiveButton(R.string.dialog_positive_button_not_released, null)
                        .show()
                    LoadState.Loading -> {
                    }
                    is LoadState.Loaded -> {
                        // The unread flag goes to the activity-scoped model so it is visible
                        // outside this fragment.
                        mainActivityViewModel.onMessageReceivedStateChanged(
                            hasUnreadMessages = state.value.hasUnreadMessages
                        )

                        (binding.recyclerview.adapter as RoomListRecyclerViewAdapter).update(state.value)
                    }
                }
            }
        }

        // The message screen sets this result when the list needs reloading.
        getResultLiveData<Boolean>("app.whoo.ui.chat.RoomMessageFragment.SHOULD_REFRESH_ROOM_LIST")?.observe(viewLifecycleOwner) {
            if (it) {
                viewModel.getRooms()
            }
        }

        setupBottomSheetLayout(
            binding.contents,
            onStateChanged = { newState ->
                when (newState) {
                    BottomSheetBehavior.STATE_HIDDEN -> {
                        // Hiding the sheet by any route (drag, Back, home button) switches the
                        // launcher back to the map.
                        mainActivityViewModel.setLauncherMode(LauncherMode.Map)
                    }
                }
            },
            onSlide = { slideOffset ->
                val backgroundColor = getAlphaRGB(
                    fragment = this,
                    resources.getColor(R.color.pink, requireContext().theme),
                    1 + slideOffset
                )
                val colorDrawable = ColorDrawable(backgroundColor)
                binding.root.background = colorDrawable
            },
        )

        show()
    }

    private fun show() {
        BottomSheetBehavior.from(binding.contents).state = BottomSheetBehavior.STATE_COLLAPSED
        binding.root.background =
            ColorDrawable(
                getAlphaRGB(
                    fragment = this,
                    resources.getColor(R.color.pink, requireContext().theme),
                    0.95f
                )
            )
        // The callback is added without a lifecycle owner, so it stays on the activity's
        // dispatcher until removed; while it is there, Back hides the sheet instead of leaving the
        // screen.
        requireActivity().onBackPressedDispatcher.addCallback(onBackPressedCallback)
        mainActivityViewModel.setLauncherMode(LauncherMode.Chat)
    }

    internal fun hide() {
        BottomSheetBehavior.from(binding.contents).state = BottomSheetBehavior.STATE_HIDDEN
        // Once the sheet is hidden, Back goes to the next handler.
        onBackPressedCallback.remove()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Also removed here so a Back press after the view is gone never reaches hide(), which
        // would throw on the null binding.
        onBackPressedCallback.remove()
    }

    override fun onClickItem(item: RoomListItem) {
        navigate(RoomListFragmentDirections.moveToMessageRoom(item))
    }
}
