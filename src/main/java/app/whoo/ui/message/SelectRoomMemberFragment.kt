/*
 * Shows a bottom sheet where the user picks friends for a new group chat and passes the selection
 * on to the group chat settings screen. The view model supplies a paged friend list for the main
 * list. Checking or unchecking a row changes the view model's selection, and each change of the
 * `selected` flow redraws the chip list and picks a new title. Search text goes into
 * `searchQuery`. A selection can also arrive from another fragment through a fragment result. It
 * is sent out again when this view is torn down while the settings screen is current.
 */
package app.whoo.ui.message

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.whoo.R
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment
import app.whoo.databinding.FragmentSelectRoomMemberBinding
import app.whoo.extensions.fullScreen
import app.whoo.extensions.getRealDisplaySize
import app.whoo.extensions.getSerialize
import app.whoo.extensions.navigate
import app.whoo.repository.FragmentPageRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(GatekeeperBottomSheetDialogFragment::class)
class SelectRoomMemberFragment : Hilt_SelectRoomMemberFragment() {

    companion object {
        /**
         * This fragment listens under this key; a bundle holding "selected_friends" replaces the
         * current selection.
         */
        const val SELECT_ROOM_MEMBER_REQUEST_KEY = "room_member_selected"
    }

    private var _binding: FragmentSelectRoomMemberBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because `_binding` is null.
     */
    private val binding get() = _binding!!

    private val viewModel by viewModels<SelectRoomMemberViewModel>()

    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun getContent(): View = binding.root

    /**
     * Records this class's simple name as the current page in the shared repository.
     */
    override fun setCurrentClassName() {
        val className = this::class.java.simpleName
        fragmentPageRepository.setCurrentPage(className, null)
    }

    override fun setPreClassName() {
        fragmentPageRepository.setCurrentPage()
    }

    /**
     * Built when the fragment is constructed, before any view exists. The callbacks only change
     * view model state, and the UI then reacts through the `selected` collector.
     */
    private val pagingAdapter =
        SelectMemberAdapter(FriendSelectionComparator, onCheckFriend = { selection, checked ->
            if (checked) {
                viewModel.check(selection.user)
            } else {
                viewModel.remove(selection.user)
            }
        })

    /**
     * Tapping delete on a chip removes that user the same way as unchecking the row in the main
     * list.
     */
    private val selectedMemberAdapter =
        SelectedMemberAdapter(onClickDelete = { user -> viewModel.remove(user) })


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentSelectRoomMemberBinding.inflate(inflater, container, false)

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = pagingAdapter

        binding.btnNext.setOnClickListener {
            navigate(
                SelectRoomMemberFragmentDirections.actionToEditGroupChat(
                    SettingGroupChatFragment.Params.New(selectedFriendItems = viewModel.getSelectedFriendItems())
                )
            )
        }
        binding.selectedFriendList.adapter = selectedMemberAdapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back to 0 when there is no activity, which leaves the button with no offset.
        val height = activity?.getRealDisplaySize()?.y ?: 0

        // This is the button's starting offset before any slide; for example, a 2400 px display
        // gives about -120 px.
        binding.btnNext.translationY = height * -0.050000012f
        // `offsetPx - sheet.height` reduces to `-sheet.top`, so while sliding the button moves up
        // by exactly the sheet's top offset; for example, a top of 200 gives a translationY of
        // -200. State 3 uses the full black shape and every other state uses the rounded top
        // shape.
        fullScreen(background = ColorDrawable(Color.TRANSPARENT),
            heightRatio = 0.95f,
            maxHeightRatio = 1f,
            onStateChanged = { _, newState ->
                if (newState == 3) {
                    binding.root.background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.bottom_sheet_top_shape_full_black
                    )
                } else {
                    binding.root.background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.bottom_sheet_top_shape_black
                    )
                }
            },
            onSlide = { sheet, _ ->
                val offsetPx = sheet.height - sheet.top
                binding.btnNext.translationY = (offsetPx - sheet.height).toFloat()
            })

        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // `emit` suspends, so each edit launches a coroutine in the view's scope, which is
                // cancelled when the view goes away.
                viewLifecycleOwner.lifecycleScope.launch {
                    viewModel.searchQuery.emit(s.toString())
                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // A missing or unreadable "selected_friends" entry returns early and leaves the selection
        // unchanged.
        setFragmentResultListener(SELECT_ROOM_MEMBER_REQUEST_KEY) { _, bundle ->
            val items =
                bundle.getSerialize("selected_friends", SettingGroupChatFragment.SelectFriendItems::class.java)
                    ?: return@setFragmentResultListener
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.selected.emit(items)
            }
        }

        // `submitData` suspends until the next page data arrives, so collecting in the view scope
        // stops paging work once the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.selectFriendFlow.collect {
                pagingAdapter.submitData(it)
            }
        }

        binding.title.clipToOutline = true
        // The outer index is the number of friends selected: entry 0 is for none, and counts of 5
        // or more share the last group.
        val txtList = listOf(
            listOf(R.string.select_room_member_title),
            listOf(
                R.string.groupchat_text1, R.string.groupchat_text2, R.string.groupchat_text3,
                R.string.groupchat_text4, R.string.groupchat_text5
            ),
            listOf(
                R.string.groupchat_text6, R.string.groupchat_text7, R.string.groupchat_text8,
                R.string.groupchat_text9, R.string.groupchat_text10
            ),
            listOf(
                R.string.groupchat_text11, R.string.groupchat_text12, R.string.groupchat_text13,
                R.string.groupchat_text14, R.string.groupchat_text15
            ),
            listOf(
                R.string.groupchat_text16, R.string.groupchat_text17, R.string.groupchat_text18,
                R.string.groupchat_text19, R.string.groupchat_text20
            ),
            listOf(
                R.string.groupchat_text21, R.string.groupchat_text22, R.string.groupchat_text23,
                R.string.groupchat_text24, R.string.groupchat_text25
            ),
        )

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.selected.collect {
                // Caps the index at the last group; for example, 3 selected uses group 3 and 7
                // selected uses min(7, 5) = 5.
                val index = minOf(it.size, txtList.size - 1)
                // `random()` runs on every emission, so the title can change even when the count
                // stays the same.
                val title = getString(txtList[index].random())
                binding.title.setText(title)
                selectedMemberAdapter.submitList(it)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The selection is published under "select_room_member" only when the navigation has moved
        // to SettingGroupChatFragment; leaving for any other destination sends nothing.
        if (findNavController().currentDestination?.id == R.id.SettingGroupChatFragment) {
            setFragmentResult(
                "select_room_member",
                bundleOf("selected_friends" to viewModel.getSelectedFriendItems())
            )
        }
        // Cleared last because the steps above still read the view model, and the binding must not
        // outlive the view.
        _binding = null
    }
}
