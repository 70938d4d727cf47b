/*
 * A chat room screen in a bottom-sheet dialog theme that lists messages in a reversed list, sends
 * typed text through the view model and reacts to live message events. The view model owns all
 * state. onCreateView wires the list, the input field and the submit button. onViewCreated
 * collects uiState to refresh the adapter, scroll and show the typing indicator, and collects
 * messageEvent to trigger fetches, read marks and typing updates. Both collectors run in the view
 * lifecycle scope, so they end with the view.
 */
package app.whoo.ui.chat

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.whoo.R
import app.whoo.api.response.MessageEvent
import app.whoo.databinding.FragmentMessageRoomBinding
import app.whoo.extensions.fullScreen
import app.whoo.extensions.setResult
import app.whoo.ui.chat.RoomMessageViewModel.FetchAction.ReceivedMessage
import app.whoo.ui.chat.RoomMessageViewModel.FetchAction.ScrollToTop
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RoomMessageFragment : Hilt_RoomMessageFragment(), TextWatcher {
    override fun getTheme(): Int = R.style.BottomSheetDialogIOSAligned

    private var _binding: FragmentMessageRoomBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, when the backing field is null.
     */
    private val binding get() = _binding!!

    /**
     * Adapter position of the lowest-indexed visible row; it is passed to the view model with
     * submits and received-message fetches.
     */
    private val firstVisibleItemPosition: Int get() = (binding.recyclerview.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
    private val viewModel by viewModels<RoomMessageViewModel>()

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMessageRoomBinding.inflate(inflater, container, false)
        // With reverseLayout, item 0 is drawn at the bottom, so index 0 is the message nearest the
        // input field.
        val layoutManager = LinearLayoutManager(context).apply {
            stackFromEnd = true
            reverseLayout = true
        }

        binding.recyclerview.apply {
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // The layout is reversed, so the last message sits at the top; load older ones there.
                    if (firstVisibleItemPosition == viewModel.uiState.value.messages.lastIndex) {
                        viewModel.fetch(ScrollToTop, 0)
                    }
                }
            })
            this.layoutManager = layoutManager
            // Starts empty; the uiState collector fills it through update().
            adapter = RoomMessageRecyclerViewAdapter(mutableListOf())
        }

        // The fragment is its own TextWatcher, so onTextChanged runs on every edit, including the
        // programmatic clear after a submit.
        binding.editText.addTextChangedListener(this)

        binding.submit.setOnClickListener {
            val message = binding.editText.text.toString()
            viewModel.submit(message, firstVisibleItemPosition)
            // Clearing the field fires onTextChanged with empty text, which swaps the submit
            // button back to close and publishes an empty typing event.
            binding.editText.setText("")
        }

        // Both avatars come from viewModel.item and are loaded once per view creation; later state
        // changes do not reload them.
        Glide.with(binding.root.context).load(viewModel.item.user.icon).into(binding.userIcon)
        Glide.with(binding.root.context).load(viewModel.item.user.icon).into(binding.inputUserIcon)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fullScreen(.95f, true)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect { state ->
                binding.run {
                    (recyclerview.adapter as RoomMessageRecyclerViewAdapter).update(state.messages)
                    if (state.shouldScrollToBottom) {
                        // Position 0 is the bottom row in the reversed layout, so this jumps to
                        // the newest end of the list.
                        recyclerview.scrollToPosition(0)
                    }
                    typingStatusText.visibility = if (state.showTypingLayout) View.VISIBLE else View.GONE
                    // Written on every state emission, so the value left when the screen closes is
                    // the latest one.
                    setResult(SHOULD_REFRESH_ROOM_LIST, state.shouldRefreshRoomList)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.messageEvent.collect { event ->
                when (event) {
                    is MessageEvent.NewMessage -> viewModel.fetch(ReceivedMessage, firstVisibleItemPosition)
                    is MessageEvent.Read -> viewModel.markAsRead(event)
                    is MessageEvent.Typing -> viewModel.updateTypingState(event)
                    is MessageEvent.Undefined -> {}
                    else -> {}
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held while the fragment
        // instance lives on.
        _binding = null
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        // Empty text shows close and hides submit. For a null sequence the length comparison is
        // false, so submit is shown.
        binding.submit.visibility = if (p0?.length == 0) View.GONE else View.VISIBLE
        binding.close.visibility = if (p0?.length == 0) View.VISIBLE else View.GONE
        viewModel.publishTypingEvent(p0.toString())
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

    override fun afterTextChanged(p0: Editable?) {}

    companion object {
        const val SHOULD_REFRESH_ROOM_LIST = "app.whoo.ui.chat.RoomMessageFragment.SHOULD_REFRESH_ROOM_LIST"
    }
}
