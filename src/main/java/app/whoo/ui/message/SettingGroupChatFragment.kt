/*
 * Shows a bottom sheet for creating a group chat or editing one, where the user sets a room name,
 * an icon and members and then saves. The navigation argument's Params value, in its New or Edit
 * form, picks the title, the button text and the starting name. Edits to the name, icon and member
 * list are pushed into SettingGroupChatViewModel flows, and the save button asks it to create or
 * update the room. Icon and member choices come back from other screens as fragment results under
 * the companion's keys. The view model's uiState then leads to the message list, the room list or
 * an error dialog.
 */
package app.whoo.ui.message

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment
import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.whoo.R
import app.whoo.common.MovingGradientDrawable
import app.whoo.databinding.FragmentSettingGroupChatBinding
import app.whoo.extensions.fullScreen
import app.whoo.extensions.getRealDisplaySize
import app.whoo.extensions.getSerialize
import app.whoo.extensions.navigate
import app.whoo.extensions.showKeyboard
import app.whoo.model.LoadState
import app.whoo.model.RoomInfo
import app.whoo.repository.FragmentPageRepository
import app.whoo.repository.toMessageListParams
import app.whoo.ui.setting.account.iconChange.IconChangeFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

/**
 * Hilt generates Hilt_SettingGroupChatFragment as a subclass of the named base, so this class gets
 * injection while keeping GatekeeperBottomSheetDialogFragment behaviour.
 */
@AndroidEntryPoint(GatekeeperBottomSheetDialogFragment::class)
class SettingGroupChatFragment : Hilt_SettingGroupChatFragment() {
    private var _binding: FragmentSettingGroupChatBinding? = null
    /**
     * The getter unwraps with !!, so any read before onCreateView assigns _binding throws.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository

    /**
     * Hands the inflated root to the base class, so it depends on onCreateView having already set
     * the binding.
     */
    override fun getContent(): View = binding.root

    override fun setCurrentClassName() {
        // Records this screen's simple class name, with a null second argument, as the current
        // page.
        fragmentPageRepository.setCurrentPage(this::class.java.simpleName, null)
    }

    override fun setPreClassName() {
        // Uses the no-argument form, leaving the resulting page value to the repository's
        // defaults.
        fragmentPageRepository.setCurrentPage()
    }

    private val viewModel by viewModels<SettingGroupChatViewModel>()

    override fun getTheme() = R.style.BottomSheetDialogTheme

    /**
     * Each subclass overrides the open properties, so reads return the subclass values. New passes
     * only title and button text, so its roomId, roomName and roomIcon stay null.
     */
    sealed class Params(
        open val headerTitle: Int?,
        open val buttonText: Int,
        open val roomId: Long? = null,
        open val roomName: String? = null,
        open val roomIcon: String? = null,
        open val selectedFriendItems: SelectFriendItems = SelectFriendItems(),
    ) : Parcelable {
        /**
         * Returns null when headerTitle is null, which is Edit's default.
         */
        fun pageTitle(context: Context) = headerTitle?.let { context.getString(it) }

        @Parcelize
        data class New(
            override val headerTitle: Int? = R.string.create_group,
            override val buttonText: Int = R.string.create,
            override val selectedFriendItems: SelectFriendItems,
        ) : Params(headerTitle, buttonText)

        @Parcelize
        data class Edit(
            override val headerTitle: Int? = null,
            override val buttonText: Int = R.string.setting,
            override val roomId: Long,
            override val roomName: String,
            override val roomIcon: String,
            override val selectedFriendItems: SelectFriendItems,
        ) : Params(headerTitle, buttonText, roomId, roomName, roomIcon)
    }

    /**
     * A named ArrayList subtype so the member list can travel as a Parcelable navigation argument
     * and be read back by class from a result bundle.
     */
    @Parcelize
    class SelectFriendItems :
        ArrayList<RoomInfo.MessageUser>(), Parcelable

    val args: SettingGroupChatFragmentArgs by navArgs()

    /**
     * Built lazily on first use in onCreateView. Its callbacks launch on the view lifecycle scope,
     * so a pending remove is cancelled once the view is destroyed.
     */
    private val adapter by lazy {
        // The add callback casts the view model's current selection to SelectFriendItems for the
        // member picker, whose answer returns under SELECT_ROOM_MEMBER_RESULT_KEY.
        HorizontalSelectMemberAdapter(
            onClickRemoveMember = { item ->
                viewLifecycleOwner.lifecycleScope.launch {
                    viewModel.remove(item)
                }
            },
            onClickAddMember = {
                navigate(
                    SettingGroupChatFragmentDirections.actionToSelectMember(viewModel.selectedFriendItems.value as SelectFriendItems),
                )
            },
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentSettingGroupChatBinding.inflate(inflater, container, false)

        binding.recyclerView.run {
            // Lays member items out left to right in rows, wrapping to a new row when one fills.
            layoutManager = FlexboxLayoutManager(requireContext()).apply {
                flexDirection = FlexDirection.ROW
                justifyContent = JustifyContent.FLEX_START
            }
            adapter = this@SettingGroupChatFragment.adapter
        }

        binding.roomImage.setOnClickListener {
            // The picker is shown through the parent fragment manager, and its chosen path returns
            // under EDIT_GROUP_CHAT_REQUEST_KEY.
            val editMessageListRoomIconFragment = IconChangeFragment.newIntent(
                IconChangeFragment.From.SettingGroupChat(),
            )
            editMessageListRoomIconFragment.show(parentFragmentManager)
        }

        binding.save.setOnClickListener {
            // Nothing is returned here; the outcome arrives through uiState below.
            viewModel.createOrUpdateRoom()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Falls back to 0 when there is no activity, which leaves the save button unshifted.
        val displaySizeY = activity?.getRealDisplaySize()?.y ?: 0

        (binding.save).apply {
            // Starting offset before any slide callback: on a display 2000 px tall this is about
            // -100 px, moving the button up.
            translationY = (displaySizeY * -0.050000012f)
        }

        // The sheet takes 95% of the screen height, capped at the full height. In onSlide, bottom
        // minus height reduces to minus top, so a sheet top at 300 px moves the save button up 300
        // px, offsetting the sheet's own drop.
        fullScreen(
            background = ColorDrawable(Color.TRANSPARENT),
            heightRatio = 0.95f,
            maxHeightRatio = 1f,
            onStateChanged = { _, newState ->
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    // Only the expanded state gets the full-black shape; every other state,
                    // dragging included, gets the other one.
                    binding.root.background = ContextCompat.getDrawable(requireContext(), R.drawable.bottom_sheet_top_shape_full_black)
                } else {
                    binding.root.background = ContextCompat.getDrawable(requireContext(), R.drawable.bottom_sheet_top_shape_black)
                }
            },
            onSlide = { bottomSheet, _ ->

                val bottom = (bottomSheet.height - bottomSheet.top)

                // サイズ変更をsaveButtonに適用
                binding.save.translationY = (bottom - bottomSheet.height).toFloat()
            },
        )

        // Edit's default null header leaves the title view empty.
        binding.title.text = args.params.pageTitle(requireContext())
        binding.saveButtonText.setText(args.params.buttonText)
        binding.editText.setText(args.params.roomName)
        binding.editText.requestFocus()
        // Puts the cursor after the existing name, at 5 for "Tokyo", or at 0 when roomName is null
        // as in New.
        binding.editText.setSelection(args.params.roomName?.length ?: 0)
        binding.editText.showKeyboard()
        MovingGradientDrawable.setBackground(binding.saveButtonBackground)

        // Prefixes the returned path with cloudFrontDomain's value, adding no separator, to load
        // the image. It then emits the bare path, not the full URL, into iconPath. Bundles without
        // a string under that key are ignored.
        setFragmentResultListener(EDIT_GROUP_CHAT_REQUEST_KEY) { _, bundle ->
            viewLifecycleOwner.lifecycleScope.launch {
                bundle.getString("image_url_result_key")?.let {
                    Glide.with(binding.root)
                        .load("${viewModel.cloudFrontDomain.value}$it")
                        .into(binding.roomImage)
                    viewModel.iconPath.emit(it)
                }
            }
        }

        // Results whose bundle has no readable SelectFriendItems are skipped.
        setFragmentResultListener(SELECT_ROOM_MEMBER_RESULT_KEY) { _, bundle ->
            viewLifecycleOwner.lifecycleScope.launch {
                SelectFriendItems::class.java.let { clazz ->
                    bundle.getSerialize(SELECTED_FRIENDS_KEY, clazz)
                }?.let {
                    // Computed before the emits so it sees the old addMembers: old [A, B] and new
                    // [B, C] send [A] to removeMembers and make addMembers [B, C].
                    val removeItems = viewModel.addMembers.value - it.toSelectFriendItems()
                    viewModel.addMembers.emit(it.toSelectFriendItems())
                    viewModel.removeMembers.emit(removeItems)
                }
            }
        }

        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) = Unit

            override fun onTextChanged(
                text: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) = Unit

            // Emits the whole text after every change, so title tracks the field's latest content.
            override fun afterTextChanged(s: Editable?) {
                viewLifecycleOwner.lifecycleScope.launch { viewModel.title.emit(s.toString()) }
            }
        })

        val selectFriendAdapterItems = viewModel.selectFriendAdapterItems
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts on return, unlike
            // the two collectors below, which run until the view is destroyed.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                selectFriendAdapterItems.collect { items ->
                    adapter.submitList(items)
                    // The count shown is one less than the adapter's item count, so 4 items give
                    // "3".
                    binding.roomMemberTitle.text = "${getString(R.string.members)}${
                        getString(
                            R.string.friends_count,
                            (items.count() - 1).toString(),
                        )
                    }"
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Each emitted URL reloads the image, replacing any icon drawn from the picker result.
            viewModel.iconUrl.collect { iconUrl ->
                Glide.with(binding.root)
                    .load(iconUrl)
                    .into(binding.roomImage)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect {
                // Loading does nothing. For Loaded, the elvis branch runs whenever the chain
                // before it yields null, so a missing value, room or params leads to the room list
                // instead of the message list.
                when (it) {
                    is LoadState.Loading -> Unit
                    is LoadState.Loaded -> it.value?.room?.let { room ->
                        room.toMessageListParams(viewModel.currentUser?.id)
                    }?.let { params ->
                        navigate(SettingGroupChatFragmentDirections.actionToMessageList(params))
                    } ?: navigate(SettingGroupChatFragmentDirections.actionToRoomList())

                    is LoadState.Error -> {
                        // Titles the dialog with the error's message, or a generic string if it
                        // has none; the single button only dismisses.
                        AlertDialog.Builder(requireContext())
                            .setTitle(it.t.message ?: getString(R.string.unexpected_error_msg))
                            .setPositiveButton(R.string.dialog_positive_button_not_released, null)
                            .show()
                    }
                }
            }
        }
    }

    /**
     * Keys shared with the screens that answer this fragment: the icon result, the member result
     * and the list stored inside the member result's bundle.
     */
    companion object {
        const val EDIT_GROUP_CHAT_REQUEST_KEY =
            "edit_group_chat"
        const val SELECT_ROOM_MEMBER_RESULT_KEY = "select_room_member"
        const val SELECTED_FRIENDS_KEY = "selected_friends"
    }
}
