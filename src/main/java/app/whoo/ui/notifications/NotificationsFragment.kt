/*
 * Shows a paged list of notifications in a bottom sheet and lets the user act on the friend
 * requests in it. Paging data from the view model streams into NotificationsAdapter for as long as
 * the view exists. A tap on a request either opens an accept dialog as a child fragment or calls
 * the view model's addFriend directly. Both paths end in the adapter's onRequestStateUpdated with
 * a FriendShipRequestResult; the dialog path delivers it as a fragment result. On destroy, the
 * fragment signals its parent through RESULT_KEY and logs an analytics event.
 */
package app.whoo.ui.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.whoo.R
import app.whoo.api.response.FriendShip
import app.whoo.api.response.User
import app.whoo.databinding.FragmentNotificationsBinding
import app.whoo.extensions.getParcel
import app.whoo.extensions.openNavigationHalfModal
import app.whoo.ui.addfriend.AcceptFriendFragment
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment

@AndroidEntryPoint(GatekeeperBottomSheetDialogFragment::class)
class NotificationsFragment : Hilt_NotificationsFragment() {

    private var _binding: FragmentNotificationsBinding? = null

    /**
     * Throws IllegalStateException if read before onCreateView has assigned _binding.
     */
    private val binding get() = checkNotNull(_binding)

    private val viewModel by viewModels<NotificationsViewModel>()

    override fun getContent(): View {
        return binding.root
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun setCurrentClassName() {
        // Do nothing.
    }

    override fun setPreClassName() {
        // Do nothing.
    }

    private val firebaseAnalytics: FirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(requireContext())
    }

    /**
     * Items match only when they are equal. Because areContentsTheSame always returns false, every
     * matched item counts as changed and is rebound on each diff.
     */
    private val diffCallback = object : DiffUtil.ItemCallback<NotificationItem>() {

        override fun areItemsTheSame(
            oldItem: NotificationItem,
            newItem: NotificationItem
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: NotificationItem,
            newItem: NotificationItem
        ): Boolean {
            return false
        }
    }

    /**
     * The adapter is built when the fragment is constructed, before any view exists. The click
     * references need the view lifecycle, which is only available once the rows are bound and
     * clickable.
     */
    private val notificationsAdapter = NotificationsAdapter(
        diffCallback = diffCallback,
        onClickFriendRequest = this::onClickFriendRequest,
        onClickFriendRequestAccept = this::onClickFriendRequestAccept
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNotificationsBinding.inflate(inflater, container, false)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = notificationsAdapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Wraps the root in the half modal at a 0.9 height ratio, with the sheet handle view.
        // Closing needs no extra work here.
        openNavigationHalfModal(
            contents = binding.root,
            heightRatio = 0.9f,
            handle = binding.bottomSheetHandle,
            closeListener = {
                // Do nothing.
            }
        )

        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops a pending submitData when newer PagingData arrives. The view
            // lifecycle scope stops collection when the view is destroyed.
            viewModel.notificationPager.collectLatest { data ->
                notificationsAdapter.submitData(data)
            }
        }

        // Registered on childFragmentManager because AcceptFriendFragment is shown there. A bundle
        // without a FriendShipRequestResult under "friendship_key" is ignored.
        childFragmentManager.setFragmentResultListener(
            "friendship_fragment_result_key",
            viewLifecycleOwner
        ) { _, bundle ->
            val result =
                bundle.getParcel(
                    key = "friendship_key",
                    mClass = FriendShipRequestResult::class.java
                ) ?: return@setFragmentResultListener
            notificationsAdapter.onRequestStateUpdated(result)
        }
    }

    /**
     * Only Hold and Requested requests open the accept dialog; taps on requests in any other state
     * do nothing.
     */
    private fun onClickFriendRequest(friendRequest: NotificationItem.FriendRequest) = when (friendRequest) {
        is NotificationItem.FriendRequest.Hold,
        is NotificationItem.FriendRequest.Requested -> showAcceptFriendFragment(friendRequest)
        else -> {}
    }

    private fun onClickFriendRequestAccept(friendRequest: NotificationItem.FriendRequest) {
        viewLifecycleOwner.lifecycleScope.launch {
            // take(1) handles just the first emitted result. A failed result leaves the row as it
            // was; a success marks the notification ACCEPT without waiting for a refresh.
            viewModel.addFriend(friendRequest.friend.id.toLong())
                .take(1)
                .collectLatest { result ->
                    if (result.isSuccess) {
                        notificationsAdapter.onRequestStateUpdated(
                            FriendShipRequestResult(
                                notificationId = friendRequest.id,
                                state = FriendshipRequestState.ACCEPT
                            )
                        )
                    }
                }
        }
    }

    private fun showAcceptFriendFragment(friendRequest: NotificationItem.FriendRequest) {
        // The User is built from the notification's friend, with the same id used for both id and
        // uid. Any friendship field that is missing defaults to 0.
        AcceptFriendFragment.Builder()
            .setRequestUser(
                requestUser = User(
                    id = friendRequest.friend.id.toLong(),
                    uid = friendRequest.friend.id.toLong(),
                    username = friendRequest.friend.name,
                    displayName = friendRequest.friend.name,
                    profileImage = friendRequest.friend.profileImage,
                    friendship = FriendShip(
                        id = friendRequest.friend.friendship?.id ?: 0L,
                        friendId = friendRequest.friend.friendship?.friendId?.toInt() ?: 0,
                        userId = friendRequest.friend.friendship?.userId ?: 0L,
                        state = friendRequest.friend.friendship?.state ?: 0
                    )
                ),
                notificationId = friendRequest.id
            )
            .setListener(object : AcceptFriendFragment.AcceptFriendDialogListener {
                override fun onExecute() {
                    // Do nothing.
                }

                override fun onAddFriendExecute() {
                    // Do nothing.
                }
            })
            .build()
            .show(childFragmentManager, "AcceptFriend")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Sends an empty bundle under RESULT_KEY to this fragment's parent fragment manager, so a
        // listener there learns the sheet has closed.
        setFragmentResult(RESULT_KEY, Bundle())
        // Logs "close_notifications" with timeOnPage under the "time_on_page" parameter.
        firebaseAnalytics.logEvent(
            "close_notifications",
            bundleOf("time_on_page" to timeOnPage)
        )
    }

    companion object {
        const val RESULT_KEY = "RESULT_KEY"
    }
}
