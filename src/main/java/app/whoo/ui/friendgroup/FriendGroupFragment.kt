/*
 * Shows, in a bottom sheet, the friends gathered in one fire marker taken from the arguments. The
 * view model is built lazily from that marker through the injected assisted factory. Each row is
 * bound from its friends list, with a badge from its unread count. The whole list is redrawn every
 * time the message rooms emit. Tapping a row opens the stamp screen for that friend and closes
 * this sheet.
 */
package app.whoo.ui.friendgroup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment
import app.whoo.databinding.FragmentFriendGroupBinding
import app.whoo.databinding.LayoutFriendGroupItemBinding
import app.whoo.extensions.setOnSafeClickListener
import app.whoo.repository.FragmentPageRepository
import app.whoo.ui.maps.marker.MarkerItem
import app.whoo.ui.stamp.StampFragment
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Sheet listing the friends of one group marker on the map. The marker comes in the arguments
 * under KEY_USER_MARKER.
 */
@AndroidEntryPoint(GatekeeperBottomSheetDialogFragment::class)
class FriendGroupFragment : Hilt_FriendGroupFragment() {

    private var _binding: FragmentFriendGroupBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any other access throws through
     * checkNotNull.
     */
    private val binding get() = checkNotNull(_binding)

    @Inject
    lateinit var factory: FriendGroupViewModel.Factory

    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository

    /**
     * First read in onViewCreated. It throws if the arguments are missing or hold no Fire marker
     * under KEY_USER_MARKER.
     */
    private val viewModel: FriendGroupViewModel by lazy {
        val userMarker = checkNotNull(
            BundleCompat.getParcelable(requireArguments(), KEY_USER_MARKER, MarkerItem.Stayable.Fire::class.java)
        )
        // The provider calls this factory only when the fragment's store has no
        // FriendGroupViewModel yet, so an existing instance is reused.
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            // The cast holds because the only class ever requested here is FriendGroupViewModel.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = factory.create(userMarker) as T
        })[FriendGroupViewModel::class.java]
    }

    override fun setCurrentClassName() {
        fragmentPageRepository.setCurrentPage(this::class.java.simpleName, null)
    }

    override fun setPreClassName() {
        fragmentPageRepository.setCurrentPage()
    }

    override fun getContent(): View {
        return binding.contents
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFriendGroupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read once; it is the marker's own list, so the row count stays fixed while the sheet is
        // open.
        val friends = viewModel.friends
        binding.recyclerview.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerview.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(
                    LayoutFriendGroupItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
                ) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                // Holders keep no binding, so each bind looks up the row's views again.
                val item = LayoutFriendGroupItemBinding.bind(holder.itemView)
                val friend = friends[position]
                item.displayNameText.text = friend.displayName
                Glide.with(holder.itemView).load(friend.imageUrl).into(item.imageView)
                // For example, 3 unread shows a badge reading "3"; 0 hides the badge.
                val unread = viewModel.unreadCount(friend)
                item.batchCount.text = unread.toString()
                item.batch.isVisible = unread > 0
                item.whatsup.visibility = View.GONE
                // As the friend's own marker does, from the fire: the stamp screen for the friend.
                item.root.setOnSafeClickListener {
                    // Uses the parent manager so the stamp screen outlives this sheet, which is
                    // dismissed on the next line.
                    StampFragment.show(parentFragmentManager, StampFragment.From.Marker(friend.id.toLong(), true, friend.displayName), null)
                    dismiss()
                }
            }

            override fun getItemCount(): Int = friends.size
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Counts come from the repository's current rooms, so each emission rebinds every row.
            viewModel.messageRooms.collect { binding.recyclerview.adapter?.notifyDataSetChanged() }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views, which must not outlive onDestroyView.
        _binding = null
    }

    companion object {
        const val KEY_USER_MARKER = "KEY_USER_MARKER"
    }
}
