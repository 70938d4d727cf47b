/*
 * Shows a list of friendship requests held in a view model shared with the host activity, and
 * switches a loading indicator, an empty-state label and an error alert to match its load state.
 * When the paging scroll listener reports the bottom, the fragment asks the view model for more
 * requests. Tapping a row passes the user id to the add-friend view model. The applying action
 * opens a bottom dialog whose first button approves the friendship and whose last button retires
 * it. The binding exists only between onCreateView and onDestroyView.
 */
package app.whoo.ui.addfriend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.whoo.R
import app.whoo.databinding.FragmentApplyingBinding
import app.whoo.extensions.fromDpToPx
import app.whoo.model.LoadState
import app.whoo.repository.FragmentPageRepository
import app.whoo.ui.component.MarginItemDecoration
import app.whoo.ui.dialog.BottomDialog
import app.whoo.ui.dialog.ClickedButton
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.whoo.common.gatekeeper.GatekeeperFragment

@AndroidEntryPoint(GatekeeperFragment::class)
class ApplyingFragment :
    Hilt_ApplyingFragment(), ApplyingFriendsListRecyclerViewAdapter.OnItemClickListener, RecyclerViewPagingListener.ReachBottomListener {

    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository

    override fun setCurrentClassName() {
        // Records this fragment's simple class name as the current page, passing null as the
        // second argument.
        fragmentPageRepository.setCurrentPage(javaClass.simpleName,null)
    }

    override fun setPreClassName() {
        fragmentPageRepository.setCurrentPage()
    }

    private var _binding: FragmentApplyingBinding? = null
    /**
     * Fails with IllegalStateException if read before onCreateView or after onDestroyView.
     */
    private val binding get() = checkNotNull(_binding)

    /**
     * Both view models are activity-scoped, so their state outlives this fragment's view and is
     * shared with other fragments of the same activity.
     */
    internal val viewModel: ApplyingViewModel by activityViewModels()
    private val addFriendViewModel: AddFriendViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentApplyingBinding.inflate(inflater, container, false)

        binding.recyclerview.layoutManager = LinearLayoutManager(context)
        // The adapter starts empty; its rows arrive only through update in the viewableRequests
        // observer.
        binding.recyclerview.adapter = ApplyingFriendsListRecyclerViewAdapter(mutableListOf(), this)
        binding.recyclerview.addItemDecoration(
            MarginItemDecoration(16.fromDpToPx(requireContext()), 0, 0, 0)
        )
        // The cast holds because the layout manager was set just above. The value 3 is handed to
        // the paging listener as given.
        binding.recyclerview.addOnScrollListener(
            RecyclerViewPagingListener(
                this, binding.recyclerview.layoutManager as LinearLayoutManager,
                3
            )
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers use viewLifecycleOwner, so they stop before onDestroyView clears the binding.
        viewModel.loadState.observe(viewLifecycleOwner) { loadState ->
            when (loadState) {
                is LoadState.Loading -> {
                    binding.indicator.visibility = View.VISIBLE
                }
                is LoadState.Loaded -> {
                    binding.indicator.visibility = View.INVISIBLE
                }
                is LoadState.Error -> {
                    binding.indicator.visibility = View.INVISIBLE
                    // On error the empty label is shown, but the adapter's existing rows are left
                    // as they were.
                    binding.emptyItemTextView.visibility = View.VISIBLE
                    AlertDialog.Builder(requireContext())
                        .setTitle(R.string.unexpected_error_msg)
                        .setPositiveButton(R.string.dialog_positive_button_not_released, null)
                        .show()
                }
            }
        }

        // A null value changes nothing. An empty list shows the label and is still passed to the
        // adapter's update.
        viewModel.viewableRequests.observe(viewLifecycleOwner) { friends ->
            if (friends == null) return@observe
            if (friends.isEmpty()) {
                binding.emptyItemTextView.visibility = View.VISIBLE
            } else {
                binding.emptyItemTextView.visibility = View.GONE
            }
            (binding.recyclerview.adapter as ApplyingFriendsListRecyclerViewAdapter)
                .update(friends)
        }

        // Runs on every view creation, after both observers are attached.
        viewModel.start()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the destroyed view hierarchy is not kept alive while the fragment
        // instance remains.
        _binding = null
    }

    private fun showBottomDialog(title: String, firstMessage: String, lastMessage: String, friend: FriendshipListItem) {
        // The close label becomes the dialog's check string; the other arguments are passed
        // exactly as written.
        val checkString = getString(R.string.dialog_button_close)
        BottomDialog.newInstance(title, firstMessage, null, null, lastMessage, checkString, false).apply {

            setOnClickListener(object : BottomDialog.OnClickListener {
                override fun onClickListener(clickedButton: ClickedButton) {
                    when (clickedButton) {
                        ClickedButton.First -> {
                            // The coroutine is scoped to the view lifecycle, so the approval is
                            // cancelled if the view is destroyed before it finishes.
                            this@ApplyingFragment.viewLifecycleOwner.lifecycleScope.launch {
                                this@ApplyingFragment.viewModel.approveFriendship(friend)
                            }
                        }
                        ClickedButton.Last -> {
                            this@ApplyingFragment.viewLifecycleOwner.lifecycleScope.launch {
                                this@ApplyingFragment.viewModel.retireFriendship(friend)
                            }
                        }
                        else -> {
                            // Any other button does nothing here.
                            return
                        }
                    }
                }

            })
            show(this@ApplyingFragment.parentFragmentManager)
        }
    }

    /**
     * The first message's button leads to approveFriendship and the last message's button leads to
     * retireFriendship, as wired in showBottomDialog.
     */
    override fun onApplyingRequest(friend: FriendshipListItem) {
        showBottomDialog(
            getString(R.string.what_should),
            getString(R.string.add_friend_apply_again),
            getString(R.string.common_cancel_an_application),
            friend
        )
    }

    override fun onItemClick(friend: FriendshipListItem) {
        // Only the user id is forwarded, not the whole list item.
        addFriendViewModel.onClickUser(friend.userId)
    }

    override fun onReachBottom() {
        // Every bottom report is forwarded; any guard against repeated loads would have to live in
        // the view model.
        viewModel.seeMoreRequests()
    }

}
