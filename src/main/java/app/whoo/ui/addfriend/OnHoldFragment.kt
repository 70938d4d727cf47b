/*
 * Shows a paged list of on-hold friend requests, fed by LiveData from the activity-scoped
 * OnHoldViewModel. onCreateView builds an empty adapter and a scroll pager, and onViewCreated
 * subscribes to the load state and the list before calling viewModel.start(). Row actions either
 * approve at once or open a bottom dialog that offers approve or retire. Each of those paths calls
 * the parent listener's onUpdate(true) and then launches the view model call in the view lifecycle
 * scope. Reaching the bottom of the list asks for more holdings.
 */
package app.whoo.ui.addfriend

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.whoo.R
import app.whoo.common.gatekeeper.GatekeeperFragment
import app.whoo.databinding.FragmentOnHoldBinding
import app.whoo.extensions.fromDpToPx
import app.whoo.model.LoadState
import app.whoo.repository.FragmentPageRepository
import app.whoo.ui.component.MarginItemDecoration
import app.whoo.ui.dialog.BottomDialog
import app.whoo.ui.dialog.ClickedButton
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint(GatekeeperFragment::class)
class OnHoldFragment: Hilt_OnHoldFragment(),
    OnHoldFriendsListRecyclerViewAdapter.OnItemClickListener, RecyclerViewPagingListener.ReachBottomListener {
    private var _binding: FragmentOnHoldBinding? = null
    /**
     * Throws IllegalStateException if used outside the window from onCreateView to onDestroyView,
     * where _binding is non-null.
     */
    private val binding get() = checkNotNull(_binding)

    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository
    override fun setCurrentClassName() {
        // Records this fragment's simple class name as the current page, with null as the second
        // argument.
        fragmentPageRepository.setCurrentPage(this::class.java.simpleName, null)
    }
    override fun setPreClassName() {
        fragmentPageRepository.setCurrentPage()
    }

    private lateinit var adapter: OnHoldFriendsListRecyclerViewAdapter

    /**
     * Set only when the parent is ApplyingOnHoldFriendsListFragment and stays null otherwise, so
     * every onUpdate call below is then skipped.
     */
    private var listener: AddFriendListener? = null

    /**
     * Scoped to the activity, so state outlives this view. start() still runs on every
     * onViewCreated.
     */
    internal val viewModel: OnHoldViewModel by activityViewModels()
    private val addFriendViewModel: AddFriendViewModel by activityViewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (parentFragment is ApplyingOnHoldFriendsListFragment) {
            listener = parentFragment as AddFriendListener
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOnHoldBinding.inflate(inflater, container, false)

        // Starts empty. Rows arrive only through the viewableHoldings observer's update call.
        adapter = OnHoldFriendsListRecyclerViewAdapter(mutableListOf(), this, currentWhooColor)

        binding.recyclerview.run {
            val lm = LinearLayoutManager(this@OnHoldFragment.context)
            layoutManager = lm
            adapter = this@OnHoldFragment.adapter
            addItemDecoration(MarginItemDecoration(16.fromDpToPx(requireContext()), 0, 0, 0))
            // Passes this fragment as the ReachBottomListener, so scrolling near the end calls
            // onReachBottom and then seeMoreHoldings.
            addOnScrollListener(RecyclerViewPagingListener(this@OnHoldFragment, lm, 3))
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Loaded and Error hide the indicator with isInvisible, which keeps its layout space.
        // Error also shows the empty text and a one-button alert.
        viewModel.loadState.observe(viewLifecycleOwner) { res ->
            when (res) {
                is LoadState.Loading -> {
                    binding.indicator.isVisible = true
                }
                is LoadState.Loaded -> {
                    binding.indicator.isInvisible = true
                }
                is LoadState.Error -> {
                    binding.emptyItemTextView.isVisible = true
                    binding.indicator.isInvisible = true

                    AlertDialog.Builder(requireContext())
                        .setTitle(R.string.unexpected_error_msg)
                        .setPositiveButton(R.string.dialog_positive_button_not_released, null)
                        .show()
                }
            }
        }

        // A null value is ignored and leaves the list as it was. An empty list shows the empty
        // text and still reaches update, so old rows are replaced.
        viewModel.viewableHoldings.observe(viewLifecycleOwner) { res ->
            if (res == null) return@observe

            if (res.isEmpty()) {
                binding.emptyItemTextView.isVisible = true
            } else {
                binding.emptyItemTextView.isVisible = false
            }

            (binding.recyclerview.adapter as OnHoldFriendsListRecyclerViewAdapter).update(res)
        }

        viewModel.start()
    }

    override fun onDestroyView() {
        // Detaches the adapter first, so the RecyclerView drops the adapter and the listener it
        // holds before the binding is released.
        binding.recyclerview.adapter = null
        _binding = null
        super.onDestroyView()
    }

    /**
     * The dialog gets title, first, second, a null fourth slot, last, and a close label. Only the
     * First button (approve) and the Last button (retire) act. Any other button, including the
     * second message's, does nothing.
     */
    private fun showBottomDialog(title: String, firstMessage: String, secondMessage: String, lastMessage: String, friend: FriendshipListItem) {
        val bottomDialog = BottomDialog.newInstance(
            title,
            firstMessage,
            secondMessage,
            null,
            lastMessage,
            getString(R.string.dialog_button_close)
        )

        with(bottomDialog) {
            setOnClickListener(object : BottomDialog.OnClickListener {
                override fun onClickListener(clickedButton: ClickedButton) {
                    when (clickedButton) {
                        ClickedButton.First -> {
                            this@OnHoldFragment.listener?.onUpdate(true)
                            this@OnHoldFragment.viewLifecycleOwner.lifecycleScope.launch {
                                this@OnHoldFragment.viewModel.approveFriendship(friend)
                            }
                        }
                        ClickedButton.Last -> {
                            this@OnHoldFragment.listener?.onUpdate(true)
                            this@OnHoldFragment.viewLifecycleOwner.lifecycleScope.launch {
                                this@OnHoldFragment.viewModel.retireFriendship(friend)
                            }
                        }
                        else -> { }
                    }
                }
            })

            show(this@OnHoldFragment.parentFragmentManager)
        }
    }

    /**
     * Approves without a confirmation dialog. The parent is told of the change before the
     * coroutine starts.
     */
    override fun onAddRequest(friend: FriendshipListItem) {
        listener?.onUpdate(true)

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.approveFriendship(friend)
        }
    }

    /**
     * The dialog's first option accepts and its last option rejects. The view model call behind
     * the last option is retireFriendship.
     */
    override fun onRejectRequest(friend: FriendshipListItem) {
        val title = getString(R.string.what_should)
        val firstMessage = getString(R.string.accept)
        val secondMessage = getString(R.string.common_put_on_hold)
        val lastMessage = getString(R.string.common_reject)

        showBottomDialog(title, firstMessage, secondMessage, lastMessage, friend)
    }

    override fun onItemClick(friend: FriendshipListItem) {
        // Forwards only the user id to the activity-scoped AddFriendViewModel.
        addFriendViewModel.onClickUser(friend.userId)
    }

    override fun onReachBottom() {
        viewModel.seeMoreHoldings()
    }

    interface AddFriendListener {
        fun onUpdate(isUpdated: Boolean)
    }
}
